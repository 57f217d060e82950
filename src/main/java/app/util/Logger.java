/*
 * A logging facade whose methods all discard their arguments; info forwards to infoWithTag.
 */
package app.util;

/**
 * 日志输出均已关闭，各方法不做任何处理
 */
public class Logger {

    // 封装tag参数的方法
    public static void infoWithTag(String tag, String message) {
    }

    public static void warnWithTag(String tag, String message) {
    }

    public static void errorWithTag(String tag, String message) {
    }

    public static void debugWithTag(String tag, String message) {
    }

    public static void info(String message) {
        infoWithTag("", message);
    }
}
