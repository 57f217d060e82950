// Stand-in for the shop's API server: statistics, finance and withdrawals, news, complaints, comments, diaries, cases, coupons.
package shopstub;

import static shopstub.ShopServer.*;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

final class StoreApi {
    static final String COMMENT = "comment_id:0,order_code,order_type:0,user_id:0,user_info_user_name,user_info_user_img,goods_score:0,"
        + "shop_score:0,content,comment_img:[],tag:[],create_time,reply_status:0,reply_info_content,reply_info_shop_account_id:0,"
        + "reply_info_shop_account_name,reply_info_shop_account_img,reply_info_shop_account_melevel_str,reply_time";
    static final String DIARY = "beauty_diary_id:0,user_id:0,order_code,user_info_user_name,user_info_user_img,content,beauty_img:[],"
        + "create_time,reply_status:0,reply_info_content,reply_info_shop_account_id:0,reply_info_shop_account_name,"
        + "reply_info_shop_account_img,reply_info_shop_account_melevel_str,reply_time";
    static final String CASE_COMMENT = "_id,cases_comment_id:0,cases_id:0,shop_id:0,user_info_user_id:0,user_info_user_name,"
        + "user_info_user_img,user_info_user_phone,content,comment_img:[],excellent:0,reply_account_create_id:0,reply_account_create_name,"
        + "reply_account_create_img,reply_account_create_melevel_name,reply_account_create_phone,reply_account_shop_account_id:0,"
        + "reply_account_shop_account_name,reply_account_shop_account_img,reply_account_shop_account_phone,reply_info_reply,"
        + "reply_status:0,create_time,status:0,freeze:0";
    static final String CASE = "_id,cases_id:0,category_id:0,category_name,page_view:0,comment_num:0,excellent:0,status:0,create_time,"
        + "review_status:0,report:[],service_id_list:[],goods_id_list:[]";
    static final String[] SECTIONS = {"product_introduce", "expert_analysis", "expert_suggest", "data_contrast", "operate_process",
        "operate_record", "expert_review"};
    static final String CREATE_USER = "shop_name,shop_id:0,city_name,shop_account_id:0,shop_account_img,shop_account_melevel:0,"
        + "shop_account_melevel_name,shop_account_name,shop_account_phone,shop_dz_phone,shop_dz_img,shop_dz_name";
    static final String CASE_USER = "user_name,user_phone,user_birth,user_height:0,user_job,user_weight:0,skin,diagnosis,pic_before,pic_after";
    static final String COMPLAINT = "_id,complaint_cate,complaint_cause,shop_info_shop_account_name,shop_info_shop_account_phone,"
        + "shop_info_shop_account_id:0,shop_info_shop_account_img,shop_info_shop_name,shop_info_shop_logo,shop_info_shop_id:0,"
        + "shop_info_business_name,shop_info_business_id:0,shop_info_shop_phone,user_info_user_phone,user_info_user_img,"
        + "user_info_user_name,user_info_user_id:0,status:0,create_time,handle_result,handle_handle_time,handle_account_shop_name,"
        + "handle_account_shop_account_name,handle_account_shop_account_phone,handle_account_shop_account_id:0,"
        + "handle_account_shop_account_img,handle_account_address_string,handle_account_shop_account_level:0,"
        + "handle_account_shop_account_mechanic:0,handle_account_shop_account_melevel_str,handle_account_shop_account_melevel:0,"
        + "handle_status:0,comment_comment_time,comment_solve_level:0,comment_satisfaction_level:0,comment_advise,comment_status:0,"
        + "order_num,order_info_order_type:0,order_info_order_user_phone,order_info_order_sale_price:0,order_info_order_online_price:0,"
        + "order_info_order_original_price:0,order_info_order_activity_price:0,order_info_order_coupon_price:0,"
        + "order_info_order_reduce_price:0,order_info_order_pay_time,order_info_order_total_price:0,good_type:0,"
        + "account_info_shop_account_name,account_info_shop_account_phone,account_info_shop_account_id:0,account_info_shop_account_img,"
        + "account_info_shop_account_number:0,account_info_shop_account_melevel:0,score:0,handle_account_shop_account_number:0,"
        + "complaint_pic:[],good_id:[],goods_info:[]";
    static final String NEWS = "news_id:0,title,content,status:0,revise_time,create_time,_id,type:0,link_url,link_type:0,business_on:0,"
        + "pos_on:0,user_on:0,send_to_id:0,type_str,pic:[]";
    static final String COUPON = "coupon_code,coupon_title,coupon_type_name,coupon_img,coupon_desc,full_price:0,reduce_price:0,"
        + "discount:0,coupon_rule_type:0,coupon_channel_limit:0,category_id:0,goods_id:0,coupon_expire:{},coupon_expire_type:0,"
        + "coupon_expire_name,coupon_range_type:0,coupon_view_type,shop_coupon_code,coupon_start_time,coupon_end_time";
    static final String ACTIVITY = "activity_desc,activity_end_time,activity_img,activity_start_time,activity_subject,activity_title,"
        + "shop_activity_code,activity_type_text";
    static final String WALLET = "shop_wallet_id:0,shop_id:0,shop_wallet_amount:0,shop_wallet_freeze:0,shop_wallet_goods_accumulate:0,"
        + "shop_wallet_service_accumulate:0,shop_wallet_ctime,shop_wallet_utime,shop_wallet_status:0";
    static final String BANK_CARD = "bind_card_id:0,user_id:0,bind_card_nu,bind_card_code,bank_name,icon_url,bind_card_user_name,"
        + "bind_card_type:0,bind_card_mobile,bind_card_idcard,bind_card_branch,bind_card_ctime,bind_card_utime,bind_card_status:0,bind_card_is_use:0";
    static final String WITHDRAW = "shop_withdraw_id:0,shop_id:0,admin_id:0,admin_name,bind_card_id:0,shop_withdraw_amount:0,"
        + "shop_withdraw_ctime,shop_withdraw_utime,shop_withdraw_status:0";
    static final String PURCHASE = "purchase_id:0,shop_id:0,shop_user_id:0,purchase_status:0,purchase_remark,purchase_pay_price:0,"
        + "purchase_ctime,purchase_utime,purchase_confirm_time,purchase_finish_time,purchase_cancel_time,shop_user_name,shop_user_phone,"
        + "shop_name,shop_address,shop_location,city_code,business_id:0,purchase_dis_remark,purchase_price_detail:[]";
    static final String PURCHASE_ITEM = "purchase_goods_id:0,purchase_id:0,goods_name,goods_barcode,purchase_goods_remark,goods_num:0,"
        + "goods_cost_price:0,goods_price:0,goods_original_price:0,goods_sale_price:0,goods_type:0,goods_img,sku_code,"
        + "purchase_goods_ctime,sku_type:[]";
    static final String[] NEWS_TYPES = {"", "", "新品上市", "", "门店公告", "行业资讯"};
    static final String[] PURCHASE_STATES = {"", "待确认", "已确认", "已完成", "已取消"};

    // ── figures ──

    static String month(Req r) {
        String m = normDate(r.s("month"));
        return m.isEmpty() ? today().toString().substring(0, 7) : m.substring(0, 7);
    }

    static String prevMonth(String ym) { return LocalDate.parse(ym + "-01").minusMonths(1).toString().substring(0, 7); }

    static int rate(long cur, long prev) { return prev == 0 ? (cur == 0 ? 0 : 100) : (int) Math.round(Math.abs(cur - prev) * 100.0 / prev); }

    static int icon(long cur, long prev) { return cur < prev ? 0 : cur == prev ? 1 : 2; }

    static String yuan(long fen) { return String.format("%.2f", fen / 100.0); }

    /** A staff account's figures for a month or day prefix: service sales, distribution sales, commission, their counts, new customers. */
    static long[] perf(ShopServer s, JsonObject a, String when) {
        int me = num(a, "shop_account_id");
        long[] p = new long[6];
        for (JsonObject o : s.all("orders")) {
            if (!OrderApi.paid(o) || !str(o, "order_pay_time").startsWith(when)) continue;
            if (num(o, "order_type") == 1 && num(o, "order_service_mechanic_id") == me) { p[0] += num(o, "order_sale_price"); p[3]++; }
            if (num(o, "order_type") == 2 && num(o, "dist_account_id") == me) { p[1] += num(o, "order_sale_price"); p[2] += num(o, "seller_profit"); p[4]++; }
        }
        for (JsonObject u : s.where("users", "pull_account_id", me)) if (str(u, "user_info_ctime").startsWith(when)) p[5]++;
        return p;
    }

    static List<JsonObject> staff(ShopServer s, Integer shop) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : s.all("accounts")) if (num(a, "shop_account_status") == 1 && (shop == null || num(a, "shop_id") == shop)) l.add(a);
        return l;
    }

    /** Accounts ranked by a figure, as rank rows. */
    static JsonArray rank(ShopServer s, List<JsonObject> accounts, String ym, int... figures) {
        Map<JsonObject, Long> by = new HashMap<>();
        for (JsonObject a : accounts) {
            long[] p = perf(s, a, ym);
            long v = 0;
            for (int f : figures) v += p[f];
            by.put(a, v);
        }
        accounts.sort((x, y) -> Long.compare(by.get(y), by.get(x)));
        JsonArray out = new JsonArray();
        for (JsonObject a : accounts) {
            JsonObject acc = AccountApi.account(s, a);
            out.add(obj("rank", out.size() + 1, "amount", by.get(a), "shop_account_id", num(a, "shop_account_id"),
                "shop_account_img", str(a, "shop_account_img"), "shop_account_melevel_str", str(acc, "shop_account_melevel_str"),
                "shop_account_name", str(a, "shop_account_name"), "shop_name", str(acc, "shop_name")));
        }
        return out;
    }

    /** Per day of a shop: online paid orders, their online sales, distribution commission, new customers. */
    static Map<String, long[]> days(ShopServer s, int shop) {
        Map<String, long[]> m = new HashMap<>();
        for (JsonObject o : s.where("orders", "shop_id", shop)) {
            if (!OrderApi.paid(o)) continue;
            long[] d = m.computeIfAbsent(str(o, "order_pay_time").substring(0, 10), k -> new long[4]);
            if (num(o, "pay_plat") != 3) { d[0]++; d[1] += num(o, "order_online_price"); }
            if (num(o, "order_type") == 2) d[2] += num(o, "seller_profit");
        }
        for (JsonObject u : s.where("users", "shop_id", shop))
            m.computeIfAbsent(str(u, "user_info_ctime").substring(0, 10), k -> new long[4])[3]++;
        return m;
    }

    static long sum(Map<String, long[]> m, int f, LocalDate end, int n) {
        long v = 0;
        for (int i = 0; i < n; i++) v += m.getOrDefault(end.minusDays(i).toString(), new long[4])[f];
        return v;
    }

    static final String[] METRICS = {"online_order_count", "online_sales_price", "seller_profit", "pull_num"};

    static String fig(int f, long v) { return f == 1 || f == 2 ? yuan(v) : String.valueOf(v); }

    static JsonObject cmp(int f, long cur, long prev) { return obj("num", fig(f, cur), "rate", rate(cur, prev), "rate_icon", String.valueOf(icon(cur, prev))); }

    static JsonObject trend(Map<String, long[]> m, int f, LocalDate end, int n) {
        JsonArray dates = new JsonArray(), data = new JsonArray();
        for (int i = n - 1; i >= 0; i--) {
            long v = m.getOrDefault(end.minusDays(i).toString(), new long[4])[f];
            dates.add(end.minusDays(i).toString());
            data.add(f == 1 || f == 2 ? v / 100 : v);
        }
        long cur = sum(m, f, end, n), prev = sum(m, f, end.minusDays(n), n);
        return obj("total", fig(f, cur), "prev_total", fig(f, prev), "rate", String.valueOf(rate(cur, prev)),
            "rate_icon", String.valueOf(icon(cur, prev)), "date", dates, "data", data);
    }

    // ── shared helpers ──

    static JsonObject mine(ShopServer s, Req r, String coll, String key, String shopKey, String msg) {
        JsonObject o = s.need(coll, key, r.s(key.equals("cases_comment_id") ? key : "id"), msg);
        if (num(o, shopKey) != s.shopId(r)) throw new Fail("1", msg);
        return o;
    }

    /** The caller's shop's comment named by id: its comment_id, or the order_code it was written on (order tags open it so). */
    static JsonObject comment(ShopServer s, Req r) {
        JsonObject c = s.find("comments", "comment_id", r.s("id"));
        if (c == null) c = s.find("comments", "order_code", r.s("id"));
        if (c == null || num(c, "shop_id") != s.shopId(r)) throw new Fail("1", "评价不存在");
        return c;
    }

    static List<JsonObject> ofShop(ShopServer s, Req r, String coll, String shopKey, String filterKey, String filter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.where(coll, shopKey, s.shopId(r))) if (filter.isEmpty() || str(o, filterKey).equals(filter)) l.add(o);
        return l;
    }

    /** Replies to a comment or diary as the caller: reply_status 1 (waiting) becomes 2 (replied). */
    static JsonObject reply(ShopServer s, Req r, JsonObject o) {
        String text = r.need("reply", "回复内容不能为空");
        if (num(o, "reply_status") == 2) throw new Fail("1", "已经回复过了");
        JsonObject a = AccountApi.account(s, s.acc(r));
        o.addProperty("reply_status", 2);
        o.addProperty("reply_info_content", text);
        o.addProperty("reply_time", now());
        for (String k : new String[] {"shop_account_id", "shop_account_name", "shop_account_img", "shop_account_melevel_str"})
            o.add("reply_info_" + k, a.get(k));
        return done("回复成功");
    }

    static boolean expired(JsonObject o, String endKey) { return str(o, endKey).compareTo(today().toString()) < 0; }

    static JsonObject caseDetail(ShopServer s, JsonObject c) {
        JsonObject o = pick(c, CASE);
        o.addProperty("comment_num", s.where("case_comments", "cases_id", num(c, "cases_id")).size());
        o.add("create_user", pick(c.getAsJsonObject("create_user"), CREATE_USER));
        o.add("user_info", pick(c.getAsJsonObject("user_info"), CASE_USER));
        o.add("review_info", pick(c.getAsJsonObject("review_info"), "result,review_time,user_id:0,user_name"));
        for (String k : SECTIONS) o.add(k, pick(c.getAsJsonObject(k), "content,pic_list:[]"));
        return o;
    }

    /** The list form of a case: nested blocks become prefixed fields (create_user.shop_name → create_user_shop_name). */
    static JsonObject flat(JsonObject o) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getValue().isJsonObject())
                for (Map.Entry<String, JsonElement> x : e.getValue().getAsJsonObject().entrySet()) f.add(e.getKey() + "_" + x.getKey(), x.getValue());
            else f.add(e.getKey(), e.getValue());
        return f;
    }

    static void register(ShopServer s) {
        s.on("GET", "stats/index", r -> {
            JsonObject a = s.acc(r);
            String ym = month(r);
            long[] cur = perf(s, a, ym), last = perf(s, a, prevMonth(ym));
            long total = (cur[0] + cur[1]) / 100, lastTotal = (last[0] + last[1]) / 100;
            JsonArray ranked = rank(s, staff(s, num(a, "shop_id")), ym, 0, 1);
            int rank = 0;
            for (JsonElement e : ranked) if (num(e.getAsJsonObject(), "shop_account_id") == num(a, "shop_account_id")) rank = num(e.getAsJsonObject(), "rank");
            LocalDate first = LocalDate.parse(ym + "-01");
            int n = ym.equals(today().toString().substring(0, 7)) ? today().getDayOfMonth() : first.lengthOfMonth();
            JsonArray dates = new JsonArray(), data = new JsonArray();
            for (int i = 0; i < n; i++) {
                long[] d = perf(s, a, first.plusDays(i).toString());
                dates.add(first.plusDays(i).toString());
                data.add((d[0] + d[1]) / 100);
            }
            return ok(obj("total_achievement", total, "last_total_achievement", lastTotal, "total_achievement_rate", rate(total, lastTotal),
                "total_achievement_icon", icon(total, lastTotal), "service_price", cur[0] / 100, "last_service_price", last[0] / 100,
                "service_price_rate", rate(cur[0], last[0]), "service_price_icon", icon(cur[0], last[0]), "goods_price", cur[1] / 100,
                "last_goods_price", last[1] / 100, "goods_price_rate", rate(cur[1], last[1]), "goods_price_icon", icon(cur[1], last[1]),
                "pull_count", cur[5], "last_pull_count", last[5], "pull_count_rate", rate(cur[5], last[5]), "pull_icon", icon(cur[5], last[5]),
                "rank", rank, "this_month_detail", obj("date", dates, "data", data)));
        });
        s.on("GET", "stats/myachievement", r -> {
            JsonObject a = s.acc(r);
            String ym = month(r);
            long[] p = perf(s, a, ym);
            int me = num(a, "shop_account_id"), replies = 0, handled = 0;
            for (String c : new String[] {"comments", "diaries"})
                for (JsonObject o : s.where(c, "reply_info_shop_account_id", me)) if (str(o, "reply_time").startsWith(ym)) replies++;
            for (JsonObject o : s.where("case_comments", "reply_account_shop_account_id", me)) if (str(o, "reply_time").startsWith(ym)) replies++;
            for (JsonObject o : s.where("orders", "handled_by", me)) if (str(o, "handled_time").startsWith(ym)) handled++;
            return ok(obj("achievement_total", p[0] + p[1], "service_order", obj("amount", p[0], "count", p[3]),
                "distribution", obj("amount", p[1], "count", p[4]), "pull_num", p[5], "reply_count", replies, "deal_with_order", handled));
        });
        s.on("GET", "stats/shoprank", r -> ok(rank(s, staff(s, s.shopId(r)), month(r), 0, 1)));
        s.on("GET", "stats/countryrank", r -> {
            s.acc(r);
            return ok(rank(s, staff(s, null), month(r), 2));
        });
        s.on("GET", "stats/onlinesalerank", r -> {
            s.acc(r);
            String ym = month(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : s.all("shops")) {
                long v = 0;
                for (JsonObject o : s.where("orders", "shop_id", num(shop, "shop_id")))
                    if (OrderApi.paid(o) && str(o, "order_pay_time").startsWith(ym)) v += num(o, "order_online_price");
                rows.add(obj("amount", v, "shop_name", str(shop, "shop_name"), "shop_account_img", str(shop, "shop_logo"), "shop_id", num(shop, "shop_id")));
            }
            rows.sort((x, y) -> Long.compare(num(y, "amount"), num(x, "amount")));
            for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
            return ok(rows);
        });
        s.on("GET", "stats/mydistribution", r -> {
            int me = num(s.acc(r), "shop_account_id");
            String ym = today().toString().substring(0, 7);
            long total = 0, all = 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : s.where("orders", "dist_account_id", me))
                if (OrderApi.paid(o)) {
                    l.add(o);
                    all += num(o, "seller_profit");
                    if (str(o, "order_pay_time").startsWith(ym)) total += num(o, "seller_profit");
                }
            JsonObject p = page(r, sortDesc(l, "order_pay_time"), o -> obj("amount", num(o, "seller_profit"), "ctime", str(o, "order_pay_time")), 20);
            return ok(obj("total", total, "accumulate_total", all, "pagination", p.get("pagination"), "record_list", p.get("data")));
        });
        s.on("GET", "stats/shopstats", r -> {
            AccountApi.manager(s, r);
            Map<String, long[]> m = days(s, s.shopId(r));
            String d = normDate(r.s("day"));
            LocalDate day = d.length() == 10 ? LocalDate.parse(d) : today().minusDays(1);
            JsonObject out = new JsonObject();
            for (int f = 0; f < 4; f++)
                out.add(METRICS[f], obj("yesterday", fig(f, sum(m, f, day, 1)), "day", cmp(f, sum(m, f, day, 1), sum(m, f, day.minusDays(1), 1)),
                    "week", cmp(f, sum(m, f, day, 7), sum(m, f, day.minusDays(7), 7)),
                    "month", cmp(f, sum(m, f, day, 30), sum(m, f, day.minusDays(30), 30))));
            return ok(out);
        });
        s.on("GET", "stats/shoptrend", r -> {
            AccountApi.manager(s, r);
            Map<String, long[]> m = days(s, s.shopId(r));
            LocalDate end = today().minusDays(1);
            JsonObject d7 = new JsonObject(), d30 = new JsonObject();
            for (int f = 0; f < 4; f++) {
                d7.add(METRICS[f], trend(m, f, end, 7));
                d30.add(METRICS[f], trend(m, f, end, 30));
            }
            return ok(obj("day7", d7, "day30", d30));
        });
        s.on("GET", "stats/getSellMiniStatus", r -> {
            s.acc(r);
            String from = normDate(r.s("date"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : s.all("shops")) {
                int sold = 0, used = 0;
                Set<String> buyers = new HashSet<>();
                for (JsonObject c : s.where("festival_cards", "shop_id", num(shop, "shop_id")))
                    if (str(c, "user_card_ctime").compareTo(from) >= 0) {
                        sold++;
                        if (arr(c, "records").size() > 0) used++;
                        buyers.add(str(c, "user_id"));
                    }
                JsonObject boss = null;
                for (JsonObject a : staff(s, num(shop, "shop_id"))) if (boss == null || num(a, "shop_account_level") > num(boss, "shop_account_level")) boss = a;
                rows.add(obj("shop_id", str(shop, "shop_id"), "shop_name", str(shop, "shop_name"), "shop_account_name", str(boss, "shop_account_name"),
                    "shop_account_img", str(boss, "shop_account_img"), "pay_num", sold, "finish_num", used, "user_pay_user_num", buyers.size(),
                    "create_date", from.length() == 10 ? from : today().toString()));
            }
            rows.sort((x, y) -> num(y, "pay_num") - num(x, "pay_num"));
            for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("sort", String.valueOf(i + 1));
            return page(r, rows, x -> x, 20);
        });
        s.on("POST", "festival/use", r -> {
            JsonObject c = s.need("festival_cards", "user_card_code", r.need("user_card_code", "请扫描门票二维码"), "无效的门票");
            if (num(c, "shop_id") != s.shopId(r)) throw new Fail("1", "该门票不属于本店");
            if (expired(c, "user_card_expire")) throw new Fail("1", "门票已过期");
            JsonObject u = s.find("users", "user_id", num(c, "user_id"));
            JsonArray recs = arr(c, "records");
            // one entry a day: a ticket already let in today is refused, and the refusal is logged as a failed check
            for (JsonObject x : objs(recs))
                if (num(x, "use_status") == 1 && str(x, "user_card_log_ctime").startsWith(today().toString())) {
                    recs.add(obj("use_status", 0, "use_msg", "门票今日已使用", "user_card_log_ctime", now()));
                    throw new Fail("1", "门票今日已使用");
                }
            recs.add(obj("use_status", 1, "use_msg", recs.size() == 0 ? "首次入场" : "再次入场", "user_card_log_ctime", now()));
            JsonObject d = pick(c, "admin_user_name,order_code,shop_id:0,user_card_code,user_card_ctime,user_card_expire,user_card_name,"
                + "user_card_price:0,user_card_source:0");
            d.addProperty("shop_name", str(s.find("shops", "shop_id", num(c, "shop_id")), "shop_name"));
            d.add("user_info", obj("user_avatar", str(u, "user_info_head_img"), "user_name", str(u, "user_info_real_name"), "user_phone", str(u, "user_phone")));
            JsonArray out = new JsonArray();
            for (int i = recs.size() - 1; i >= 0; i--) {
                JsonObject x = pick(recs.get(i).getAsJsonObject(), "use_msg,use_status:0,user_card_log_ctime");
                x.add("user_avatar", d.getAsJsonObject("user_info").get("user_avatar"));
                x.add("user_name", d.getAsJsonObject("user_info").get("user_name"));
                out.add(x);
            }
            d.add("records", out);
            JsonObject res = ok(d);
            res.addProperty("msg", "验票成功");
            return res;
        });
        s.on("GET", "finance/index", r -> {
            AccountApi.manager(s, r);
            return ok(pick(s.find("finance", "shop_id", s.shopId(r)), WALLET));
        });
        s.on("GET", "my/bindCardInfo", r -> {
            AccountApi.manager(s, r);
            JsonObject c = s.find("bank_cards", "bind_card_id", num(s.find("shops", "shop_id", s.shopId(r)), "bind_card_id"));
            if (c == null) throw new Fail("1", "尚未绑定银行卡");
            return ok(pick(c, BANK_CARD));
        });
        s.on("POST", "withdraw/apply", r -> {
            AccountApi.manager(s, r);
            int shop = s.shopId(r);
            long amount = money(r.s("amount"));
            if (amount <= 0) throw new Fail("1", "提现金额有误");
            JsonObject card = s.find("bank_cards", "bind_card_id", r.s("card_id"));
            if (card == null || num(s.find("shops", "shop_id", shop), "bind_card_id") != num(card, "bind_card_id")) throw new Fail("1", "银行卡信息有误");
            JsonObject w = s.find("finance", "shop_id", shop);
            if (amount > num(w, "shop_wallet_amount")) throw new Fail("1", "提现金额超过可提现金额");
            w.addProperty("shop_wallet_amount", num(w, "shop_wallet_amount") - amount);
            w.addProperty("shop_wallet_freeze", num(w, "shop_wallet_freeze") + amount);
            w.addProperty("shop_wallet_utime", now());
            s.add("withdrawals", obj("shop_withdraw_id", s.nextId("withdrawals", "shop_withdraw_id"), "shop_id", shop, "bind_card_id",
                num(card, "bind_card_id"), "shop_withdraw_amount", amount, "shop_withdraw_ctime", now(), "shop_withdraw_utime", now(),
                "shop_withdraw_status", 1));
            return done("提现申请已提交");
        });
        s.on("POST", "withdraw/index", r -> {
            AccountApi.manager(s, r);
            String[] range = (r.s("date") + ",").split(",", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : s.where("withdrawals", "shop_id", s.shopId(r)))
                if (inRange(str(w, "shop_withdraw_ctime"), range[0], range[1])) l.add(w);
            JsonObject res = page(r, sortDesc(l, "shop_withdraw_ctime"), w -> {
                JsonObject o = pick(w, WITHDRAW), c = s.find("bank_cards", "bind_card_id", num(w, "bind_card_id"));
                o.addProperty("bank_name", str(c, "bank_name"));
                o.addProperty("bank_icon", str(c, "icon_url"));
                return o;
            }, 20);
            res.add("data", group(res.getAsJsonArray("data"), "shop_withdraw_ctime", "shop_withdraw_amount"));
            return res;
        });
        s.on("GET", "stats/incomerecord", r -> {
            AccountApi.manager(s, r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : s.where("orders", "shop_id", s.shopId(r)))
                if (OrderApi.paid(o) && num(o, "pay_plat") != 3 && inRange(str(o, "order_pay_time"), r.s("start_date"), r.s("end_date")))
                    l.add(obj("order_code", str(o, "order_code"), "order_type", num(o, "order_type"), "order_pay_price", num(o, "order_online_price"),
                        "seller_profit", num(o, "seller_profit"), "amount", OrderApi.income(o), "stats_ctime", str(o, "order_pay_time"),
                        "mobile", str(o, "order_user_phone")));
            return ok(group(map(sortDesc(l, "stats_ctime"), x -> x), "stats_ctime", "amount"));
        });
        s.on("GET", "news/index", r -> {
            s.acc(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : s.all("news"))
                if (num(n, "status") == 1 && num(n, "pos_on") == 1 && (r.s("type").isEmpty() || str(n, "type").equals(r.s("type")))) l.add(n);
            return page(r, sortDesc(l, "create_time"), StoreApi::news, 20);
        });
        s.on("GET", "news/detail", r -> {
            s.acc(r);
            JsonObject n = s.need("news", "news_id", r.s("id"), "资讯不存在");
            if (num(n, "status") != 1) throw new Fail("1", "资讯不存在");
            return ok(news(n));
        });
        s.on("GET", "complaint/index", r -> page(r, sortDesc(ofShop(s, r, "complaints", "shop_info_shop_id", "handle_status", r.s("handle_status")),
            "create_time"), c -> pick(c, COMPLAINT), 20));
        s.on("POST", "complaint/handle", r -> {
            JsonObject c = s.need("complaints", "_id", r.s("id"), "投诉不存在");
            if (num(c, "shop_info_shop_id") != s.shopId(r)) throw new Fail("1", "投诉不存在");
            String text = r.need("result", "内容不能为空");
            if (num(c, "handle_status") == 2) throw new Fail("1", "该投诉已处理");
            JsonObject a = AccountApi.account(s, s.acc(r));
            c.addProperty("handle_status", 2);
            c.addProperty("handle_result", text);
            c.addProperty("handle_handle_time", now());
            c.add("handle_account_shop_name", a.get("shop_name"));
            for (String k : new String[] {"shop_account_name", "shop_account_phone", "shop_account_id", "shop_account_img", "shop_account_level",
                "shop_account_mechanic", "shop_account_melevel_str", "shop_account_melevel", "shop_account_number"})
                c.add("handle_account_" + k, a.get(k));
            return done("处理成功");
        });
        s.on("GET", "comment/index", r -> page(r, sortDesc(ofShop(s, r, "comments", "shop_id", "reply_status", r.s("reply_status")), "create_time"),
            c -> pick(c, COMMENT), 20));
        s.on("GET", "comment/detail", r -> {
            JsonObject c = comment(s, r), o = pick(c, COMMENT);
            // the detail bean (ContentInfoBean) reads the two scores from id and type, the name from remark, the text from name
            o.addProperty("id", num(c, "goods_score"));
            o.addProperty("type", num(c, "shop_score"));
            o.addProperty("remark", str(c, "user_info_user_name"));
            o.addProperty("name", str(c, "content"));
            o.addProperty("createTime", str(c, "create_time"));
            return ok(o);
        });
        s.on("POST", "comment/reply", r -> reply(s, r, comment(s, r)));
        s.on("GET", "beautydiary/index", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : ofShop(s, r, "diaries", "shop_id", "reply_status", r.s("reply_status")))
                if (r.s("user_id").isEmpty() || str(d, "user_id").equals(r.s("user_id"))) l.add(d);
            return page(r, sortDesc(l, "create_time"), d -> pick(d, DIARY), 20);
        });
        s.on("GET", "beautydiary/detail", r -> ok(pick(mine(s, r, "diaries", "beauty_diary_id", "shop_id", "美丽日记不存在"), DIARY)));
        s.on("POST", "beautydiary/reply", r -> reply(s, r, mine(s, r, "diaries", "beauty_diary_id", "shop_id", "美丽日记不存在")));
        s.on("GET", "cases/index", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.all("cases")) if (num(c.getAsJsonObject("create_user"), "shop_id") == s.shopId(r)) l.add(c);
            return page(r, sortDesc(l, "create_time"), c -> flat(caseDetail(s, c)), 20);
        });
        s.on("GET", "cases/detail", r -> {
            JsonObject c = s.need("cases", "cases_id", r.s("id"), "案例不存在");
            if (num(c.getAsJsonObject("create_user"), "shop_id") != s.shopId(r)) throw new Fail("1", "案例不存在");
            return ok(caseDetail(s, c));
        });
        s.on("POST", "cases/create", r -> {
            JsonObject a = AccountApi.account(s, s.acc(r)), in;
            String body = new String(r.body, StandardCharsets.UTF_8);
            try {
                in = new JsonParser().parse(body.substring(body.indexOf('{'), body.lastIndexOf('}') + 1)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("1", "案例内容有误");
            }
            JsonObject cat = s.find("categories", "category_id", str(in, "category_id"));
            if (cat == null) throw new Fail("1", "请选择案例所属行业");
            JsonObject shop = s.find("shops", "shop_id", num(a, "shop_id"));
            JsonObject c = obj("cases_id", s.nextId("cases", "cases_id"), "category_id", num(cat, "category_id"), "category_name",
                str(cat, "category_name"), "status", 1, "review_status", 0, "create_time", now(), "report", arr(in, "report"),
                "create_user", obj("shop_name", str(shop, "shop_name"), "shop_id", num(shop, "shop_id"), "city_name", str(shop, "city_name"),
                    "shop_account_id", num(a, "shop_account_id"), "shop_account_img", str(a, "shop_account_img"), "shop_account_melevel",
                    num(a, "shop_account_melevel"), "shop_account_melevel_name", str(a, "shop_account_melevel_str"), "shop_account_name",
                    str(a, "shop_account_name"), "shop_account_phone", str(a, "shop_account_phone")),
                "user_info", pick(in.getAsJsonObject("user_info"), CASE_USER));
            c.addProperty("_id", "case" + num(c, "cases_id"));
            // the app's form sends height and weight as text; the beans read them as numbers
            for (String k : new String[] {"user_height", "user_weight"}) c.getAsJsonObject("user_info").addProperty(k, num(c.getAsJsonObject("user_info"), k));
            for (String k : new String[] {"service_id_list", "goods_id_list"}) {
                JsonArray ids = new JsonArray();
                for (JsonElement e : arr(in, k)) if (e.getAsString().matches("\\d+")) ids.add(e.getAsInt());
                c.add(k, ids);
            }
            for (String k : SECTIONS) c.add(k, pick(in.getAsJsonObject(k), "content,pic_list:[]"));
            s.add("cases", c);
            return done("提交成功，请等待后台审核");
        });
        s.on("GET", "casescomment/index", r -> {
            s.acc(r);
            JsonObject c = s.need("cases", "cases_id", r.s("cases_id"), "案例不存在");
            return page(r, sortDesc(s.where("case_comments", "cases_id", num(c, "cases_id")), "create_time"), x -> pick(x, CASE_COMMENT), 20);
        });
        s.on("POST", "casescomment/reply", r -> {
            JsonObject c = mine(s, r, "case_comments", "cases_comment_id", "shop_id", "评论不存在");
            String text = r.need("reply", "回复内容不能为空");
            if (num(c, "reply_status") == 1) throw new Fail("1", "已经回复过了");
            JsonObject a = s.acc(r);
            c.addProperty("reply_status", 1);
            c.addProperty("reply_info_reply", text);
            c.addProperty("reply_time", now());
            for (String k : new String[] {"id", "name", "img", "phone"}) c.add("reply_account_shop_account_" + k, a.get("shop_account_" + k));
            return done("回复成功");
        });
        s.on("GET", "coupon/index", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("coupons", "shop_id", s.shopId(r))) if (expired(c, "coupon_end_time") == r.s("is_expire").equals("1")) l.add(c);
            return ok(map(sortDesc(l, "coupon_end_time"), c -> pick(c, COUPON)));
        });
        s.on("GET", "activity/index", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("activities", "shop_id", s.shopId(r))) if (expired(c, "activity_end_time") == r.s("is_expire").equals("1")) l.add(c);
            return ok(map(sortDesc(l, "activity_end_time"), c -> pick(c, ACTIVITY)));
        });
        s.on("GET", "purchase/info", r -> {
            JsonObject p = s.need("purchases", "purchase_id", r.s("purchase_id"), "采购单不存在");
            if (num(p, "shop_id") != s.shopId(r)) throw new Fail("1", "采购单不存在");
            JsonObject o = pick(p, PURCHASE);
            long total = 0;
            JsonArray items = new JsonArray();
            for (JsonObject g : objs(arr(p, "goods_list"))) {
                JsonObject x = pick(g, PURCHASE_ITEM);
                x.addProperty("goods_total_price", num(g, "goods_price") * num(g, "goods_num"));
                total += num(x, "goods_total_price");
                items.add(x);
            }
            o.addProperty("purchase_price", total);
            o.addProperty("purchase_status_name", PURCHASE_STATES[num(p, "purchase_status")]);
            o.add("goods_list", items);
            return ok(o);
        });
    }

    static JsonObject news(JsonObject n) {
        JsonObject o = pick(n, NEWS);
        o.addProperty("type_str", NEWS_TYPES[num(n, "type")]);
        return o;
    }

    /** Groups rows by the date of a timestamp field: {date, count, total, data}. */
    static JsonArray group(JsonArray rows, String timeKey, String amountKey) {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject x : objs(rows)) {
            // a group's date reads yyyy.MM.dd, as the app's DateUtil.reformatDate takes it for the group headers
            JsonObject g = by.computeIfAbsent(str(x, timeKey).substring(0, 10).replace('-', '.'), d -> obj("date", d, "count", 0, "total", 0, "data", new JsonArray()));
            g.addProperty("count", num(g, "count") + 1);
            g.addProperty("total", num(g, "total") + num(x, amountKey));
            g.getAsJsonArray("data").add(x);
        }
        return map(by.values(), g -> g);
    }
}
