/*
 * Converts money strings between fen and yuan. Fen to yuan divides a BigDecimal by 100; yuan to
 * fen edits the digits of the string. The fen-to-yuan methods return "0" for input that is not a
 * signed integer.
 */
package app.util;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额单位转换
 */
public class MoneyUtils {

    /**
     * 分转换为元
     *
     * @param cent 分
     * @return 元
     */
    public static String fenToYuan(String cent) {
        // Accepts an optional minus sign followed by digits. For example, "12345" gives 123.45,
        // "150" gives 1.5 and "100" gives 1, because the exact quotient keeps only the scale it
        // needs.
        String reg = "\\-?[0-9]+";
        Pattern pattern= Pattern.compile(reg);
        Matcher matcher=pattern.matcher(cent);
        if (!matcher.matches()){
            Logger.info("金额格式有误");
            return "0";
        }
        // 用bigdesimal接收参数
        BigDecimal money = BigDecimal.valueOf(Long.valueOf(cent));
        // 拆分成元和分
        BigDecimal unit = new BigDecimal(100);
        // 再转成字符串输出
        return money.divide(unit).toString();
    }

    /**
     * 分转换为元
     *
     * @param cent 分
     * @return 元
     */
    public static String fenToYuanWithSymbol(String cent) {
        // The same conversion with a leading yen sign; "-5" gives ¥-0.05.
        String reg = "\\-?[0-9]+";
        Pattern pattern= Pattern.compile(reg);
        Matcher matcher=pattern.matcher(cent);
        if (!matcher.matches()){
            Logger.info("金额格式有误");
            return "0";
        }
        // 用bigdesimal接收参数
        BigDecimal money = BigDecimal.valueOf(Long.valueOf(cent));
        // 拆分成元和分
        BigDecimal unit = new BigDecimal(100);
        // 再转成字符串合并输出
        return "\u00a5"+money.divide(unit).toString();
    }

    /**
     * 将元转到分,不考虑超出部分
     */
    public static String yuanToFen(String yuan){

        yuan = yuan.replaceAll("\\$|\\￥|\\,",""); //处理包含, ￥ 或者$的金额
        int index = yuan.indexOf(".");
        int length = yuan.length();

        //Money 单位是分不能有小数了
        Long amLong = 0l;
        if(index == -1){
            // No decimal point: appends two zeros, so "12" gives 1200.
            amLong = Long.valueOf(yuan+"00");
        }else if(length - index >= 3){
            // Two or more decimals: keeps two and drops the point without rounding, so "1.239"
            // gives 123.
            amLong = Long.valueOf((yuan.substring(0, index+3)).replace(".", ""));
        }else if(length - index == 2){
            // One decimal: appends a zero, so "1.5" gives 150.
            amLong = Long.valueOf((yuan.substring(0, index+2)).replace(".", "")+0);
        }else{
            // Trailing point only: "1." gives 100.
            amLong = Long.valueOf((yuan.substring(0, index+1)).replace(".", "")+"00");
        }
        return amLong.toString();
    }
}
