// Stand-in for the shop's API server: orders, their status actions, checkout and payment, goods, cards and new-order messages.
package shopstub;

import static shopstub.ShopServer.*;

import com.google.gson.*;
import java.util.*;

final class OrderApi {
    static final String ORDER = "order_code,user_id,order_user_name,order_user_address,order_user_phone,order_user_avatar,"
        + "order_goods_num:0,order_total_price:0,order_sale_price:0,order_online_price:0,order_offline_price:0,order_reduce_price:0,"
        + "order_coupon_price:0,order_ctime,order_type:0,order_dis_type:0,order_service_user_remark,order_remark,order_reserve_time,"
        + "order_service_mechanic_name,order_service_mechanic_id:0,order_pay_time,pay_plat:0,pay_code,seller_profit:0,"
        + "refunding:f,order_reduce_detail:[]";
    static final String ITEM = "goods_name,goods_img,sku_code,goods_price:0,goods_total_price:0,goods_sale_price:0,goods_num:0,"
        + "goods_cost_price:0,sku_type:[]";
    static final String GOOD = "category_id:0,category_name,good_video,good_img_arr:[],good_video_pic,good_type:0,good_id:0,status:0,"
        + "good_ctime,unit,good_ico,sort:0,is_use:0,country,comment_good:0,good_name,good_explain,good_notes,good_utime,good_snap_id:0,"
        + "price_old_high:0,comment_score:0,comment:0,share_card,price_old_low:0,price_high:0,poster_img,price_low:0,"
        + "tag_group_arr:{},beautydiary:0,complaint:0,case:0,cate_id_arr:[],explain_img_arr:[],good_friends:[],show_img_arr:[],"
        + "sku_type_arr:[],tag_yl_id_list:[],tag_group_id_arr:[],tag_id_arr:[],tag_yl_list:[],tag_name_arr:[],share_list:[],"
        + "sku_type_arr_modify:[],goods_shops:[],view:0,_id";
    static final String SKU = "ico_small,sku_str,stock:0,sku_code,price:0,price_cost:0,price_sale:0,sku_id:0,sku,price_pos:0,"
        + "price_total:0,sku_type_arr:[]";
    static final String CARD = "pos_card_id:0,pos_card_name,pos_card_type:0,pos_card_img,pos_card_price:0,remark,admin_user_id:0,"
        + "admin_user_name,status:0,create_time,revise_time,_id";
    static final String USER_COUPON = "coupon_code,discount:0,full_price:0,reduce_price:0,category_id:0,coupon_rule_type:0,"
        + "coupon_expire_name,coupon_channel_limit:0,goods_id:0,coupon_range_type:0,coupon_goods_type:0,coupon_img,coupon_type_name,"
        + "coupon_title,coupon_desc,coupon_view_type,coupon_user_code,coupon_start_time,coupon_end_time";
    static final Map<Integer, String> NAMES = new HashMap<>();
    static {
        String[] n = {"1待付款", "2待确认", "3待到店", "4待评价", "5已评价", "6退款中", "7已退款", "8退款失败", "9已取消",
            "11待处理", "12待提货", "13待发货", "14待收货", "15已评价", "16已取消", "17已完成"};
        for (String x : n) NAMES.put(Integer.parseInt(x.replaceAll("\\D", "")), x.replaceAll("\\d", ""));
    }

    static int status(JsonObject o) { return num(o, "status"); }

    /** Paid and neither refunded nor cancelled. */
    static boolean paid(JsonObject o) {
        int st = status(o);
        return !str(o, "order_pay_time").isEmpty() && st != 7 && st != 9 && st != 16;
    }

    /** What the order brings the shop: the commission for distribution orders, else what was paid online. */
    static long income(JsonObject o) { return num(o, "order_type") == 2 ? num(o, "seller_profit") : num(o, "order_online_price"); }

    static JsonObject[] sku(ShopServer s, String code) {
        for (JsonObject g : s.all("goods"))
            for (JsonObject k : objs(arr(g, "sku_list"))) if (str(k, "sku_code").equals(code)) return new JsonObject[] {g, k};
        return null;
    }

    static void fillAll(ShopServer s) { for (JsonObject o : s.all("orders")) fill(s, o); }

    /** Derives names, totals and paid amounts of an order from its items, customer and payment. */
    static void fill(ShopServer s, JsonObject o) {
        JsonObject u = s.find("users", "user_id", num(o, "user_id"));
        if (u != null) {
            o.addProperty("order_user_name", str(u, "user_info_real_name"));
            o.addProperty("order_user_phone", str(u, "user_phone"));
            o.addProperty("order_user_avatar", str(u, "user_info_head_img"));
        } else if (!o.has("order_user_name")) o.addProperty("order_user_name", "散客");
        long total = 0, n = 0;
        for (JsonObject it : objs(arr(o, "goods_list"))) {
            JsonObject[] gs = sku(s, str(it, "sku_code"));
            if (gs != null) {
                if (!it.has("goods_name")) it.addProperty("goods_name", str(gs[0], "good_name"));
                if (!it.has("goods_img")) it.addProperty("goods_img", str(gs[0], "good_ico"));
                if (!it.has("goods_price")) it.addProperty("goods_price", num(gs[1], "price"));
                if (!it.has("sku_type")) it.add("sku_type", arr(gs[1], "sku_type_arr").deepCopy());
                it.addProperty("good_id", num(gs[0], "good_id"));
            }
            int cnt = Math.max(1, num(it, "goods_num"));
            long price = num(it, "goods_price");
            it.addProperty("goods_num", cnt);
            it.addProperty("goods_total_price", price * cnt);
            if (!it.has("goods_sale_price")) it.addProperty("goods_sale_price", price * cnt);
            if (!it.has("goods_cost_price")) it.addProperty("goods_cost_price", price);
            total += price * cnt;
            n += cnt;
        }
        if (!o.has("order_total_price")) o.addProperty("order_total_price", total);
        if (!str(o, "order_pay_time").isEmpty() && !o.has("pay_code")) o.addProperty("pay_code", "T" + str(o, "order_code").replaceAll("\\D", ""));
        o.addProperty("order_goods_num", n);
        long reduce = num(o, "order_coupon_price"), sale = num(o, "order_total_price") - reduce;
        boolean paid = !str(o, "order_pay_time").isEmpty();
        o.addProperty("order_reduce_price", reduce);
        o.addProperty("order_sale_price", sale);
        o.addProperty("order_online_price", paid ? sale : 0);
        o.addProperty("order_offline_price", paid && num(o, "pay_plat") == 3 ? sale : 0);
        if (reduce > 0 && !o.has("order_reduce_detail"))
            o.add("order_reduce_detail", json(List.of(obj("type", 1, "title", "优惠券抵扣", "reduce_price", reduce, "icon", ""))));
        JsonObject refund = o.getAsJsonObject("refund");
        o.addProperty("refunding", refund != null && num(refund, "refund_status") == 1);
    }

    static JsonObject out(JsonObject o) {
        JsonObject c = pick(o, ORDER);
        c.addProperty("order_status_all", String.valueOf(status(o)));
        c.addProperty("order_status_name", NAMES.getOrDefault(status(o), ""));
        c.add("goods_list", map(objs(arr(o, "goods_list")), g -> pick(g, ITEM)));
        return c;
    }

    /** The order named by order_code, if it belongs to the caller's shop. */
    static JsonObject order(ShopServer s, Req r) {
        JsonObject o = s.need("orders", "order_code", r.need("order_code", "订单号不能为空"), "订单不存在");
        if (num(o, "shop_id") != s.shopId(r)) throw new Fail("1", "订单不存在");
        return o;
    }

    static boolean statusIn(JsonObject o, String filter) {
        int st = status(o);
        if (filter.isEmpty() || filter.equals("0")) return true;
        if (num(o, "order_type") == 1 && filter.equals("2")) return st == 2 || st == 3;
        if (num(o, "order_type") == 1 && filter.equals("6")) return st >= 6 && st <= 8;
        return String.valueOf(st).equals(filter);
    }

    /** Moves an order along: from one of the given statuses to the next one. */
    static JsonObject move(ShopServer s, Req r, String msg, int... fromTo) {
        JsonObject o = order(s, r);
        for (int i = 0; i < fromTo.length; i += 2)
            if (status(o) == fromTo[i]) {
                o.addProperty("status", fromTo[i + 1]);
                o.addProperty("handled_by", num(s.acc(r), "shop_account_id"));
                o.addProperty("handled_time", now());
                return done(msg);
            }
        throw new Fail("1", "订单当前状态为" + NAMES.get(status(o)) + "，不能进行此操作");
    }

    static void markPaid(ShopServer s, JsonObject o) {
        o.addProperty("pay_status", "paid");
        o.addProperty("order_pay_time", now());
        o.addProperty("pay_code", "T" + System.currentTimeMillis() + s.random.nextInt(10));
        if (status(o) == 1) o.addProperty("status", num(o, "order_type") == 1 ? 4 : 11);
        fill(s, o);
        if (num(o, "pay_plat") != 3) {
            JsonObject w = s.find("finance", "shop_id", num(o, "shop_id"));
            String acc = num(o, "order_type") == 1 ? "shop_wallet_service_accumulate" : "shop_wallet_goods_accumulate";
            w.addProperty("shop_wallet_amount", num(w, "shop_wallet_amount") + income(o));
            w.addProperty(acc, num(w, acc) + income(o));
            w.addProperty("shop_wallet_utime", now());
        }
    }

    static void paid(ShopServer s, String code) {
        JsonObject o = s.find("orders", "order_code", code);
        if (o == null || !str(o, "pay_status").equals("paying")) throw new IllegalStateException("order " + code + " is not waiting for payment");
        markPaid(s, o);
    }

    /** Starts payment: cash is paid at once, WeChat (1) and AliPay (2) wait for the customer to scan the QR code. */
    static JsonObject charge(ShopServer s, JsonObject o, String payType) {
        int plat = payType.equals("1") ? 2 : payType.equals("2") ? 1 : payType.equals("3") ? 3 : 0;
        if (plat == 0) throw new Fail("1", "请选择支付方式");
        o.addProperty("pay_plat", plat);
        String qr = "";
        if (plat == 3) markPaid(s, o);
        else {
            o.addProperty("pay_status", "paying");
            // the provider's QR image; scanning it leads the customer to host/pay/<order_code> (see ShopServer.serve)
            qr = s.qr("payqr-" + str(o, "order_code") + "-" + plat + ".png", s.host + "/pay/" + str(o, "order_code"), 430);
        }
        JsonObject res = ok(obj("order_code", str(o, "order_code"), "order_pay_price", num(o, "order_sale_price"), "qr_url", qr,
            "pay_status", str(o, "pay_status")));
        res.addProperty("msg", plat == 3 ? "收款成功" : "请顾客扫码支付");
        return res;
    }

    static JsonObject userCoupon(ShopServer s, JsonObject uc) {
        JsonObject c = s.find("coupons", "coupon_code", str(uc, "coupon_code")).deepCopy();
        for (Map.Entry<String, JsonElement> e : uc.entrySet()) c.add(e.getKey(), e.getValue());
        return pick(c, USER_COUPON);
    }

    /** The customer's coupons that are unused and valid today. */
    static List<JsonObject> coupons(ShopServer s, Object userId) {
        String day = today().toString();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject uc : s.where("user_coupons", "user_id", userId)) {
            JsonObject c = userCoupon(s, uc);
            if (num(uc, "used") == 0 && str(c, "coupon_start_time").compareTo(day + "~") < 0 && str(c, "coupon_end_time").compareTo(day) >= 0) l.add(uc);
        }
        return l;
    }

    static JsonObject mechanic(ShopServer s, Req r, String id) {
        JsonObject m = s.find("accounts", "shop_account_id", id);
        if (m == null || num(m, "shop_id") != s.shopId(r) || num(m, "shop_account_mechanic") != 2) throw new Fail("1", "技师不存在");
        return m;
    }

    static boolean mine(JsonObject o, int me) { return num(o, "order_service_mechanic_id") == me || num(o, "dist_account_id") == me; }

    static void register(ShopServer s) {
        s.on("GET", "order/index", r -> {
            int shop = s.shopId(r);
            String type = r.s("order_type"), q = r.s("search");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : s.where("orders", "shop_id", shop))
                if ((type.isEmpty() || str(o, "order_type").equals(type)) && statusIn(o, r.s("status"))
                    && (q.isEmpty() || (str(o, "order_code") + str(o, "order_user_name") + str(o, "order_user_phone")).contains(q))
                    && inRange(str(o, "order_ctime"), r.s("start_time"), r.s("end_time"))) l.add(o);
            return page(r, sortDesc(l, "order_ctime"), OrderApi::out, 20);
        });
        s.on("GET", "order/counter", r -> {
            String type = r.s("order_type").isEmpty() ? "1" : r.s("order_type");
            int n = 0;
            for (JsonObject o : s.where("orders", "shop_id", s.shopId(r)))
                if (str(o, "order_type").equals(type) && statusIn(o, type.equals("1") ? "2" : "11")) n++;
            return ok(String.valueOf(n));
        });
        s.on("GET", "order/my", r -> {
            int me = num(s.acc(r), "shop_account_id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : s.where("orders", "shop_id", s.shopId(r)))
                if (mine(o, me) && inRange(str(o, "order_ctime"), r.s("start_time"), r.s("end_time"))) l.add(o);
            JsonObject res = page(r, sortDesc(l, "order_ctime"), OrderApi::out, 20);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject o : objs(res.getAsJsonArray("data"))) {
                String t = str(o, "order_ctime");
                o.addProperty("time", t.length() >= 16 ? t.substring(11, 16) : "");
                days.computeIfAbsent(t.substring(0, Math.min(10, t.length())), k -> new JsonArray()).add(o);
            }
            JsonArray groups = new JsonArray();
            days.forEach((d, a) -> groups.add(obj("date", d.replaceFirst("(\\d{4})-(\\d{2})-(\\d{2})", "$1年$2月$3日"), "data", a)));
            res.add("data", groups);
            return res;
        });
        s.on("GET", "order/info", r -> ok(out(order(s, r))));
        s.on("GET", "order/refundInfo", r -> {
            JsonObject o = order(s, r), f = o.getAsJsonObject("refund");
            if (f == null) throw new Fail("1", "该订单没有退款信息");
            JsonObject d = pick(o, "user_id:0,shop_id:0,order_user_name,order_user_phone,order_user_avatar,order_code");
            for (Map.Entry<String, JsonElement> e : pick(f, "order_refund_ctime,refund_price:0,refund_reason,refund_remark,refund_images:[]").entrySet())
                d.add(e.getKey(), e.getValue());
            return ok(d);
        });
        s.on("GET", "order/remarkInfo", r -> {
            JsonObject o = order(s, r);
            JsonObject d = pick(o, "order_code,order_service_time,order_service_mechanic_name,order_service_mechanic_id:0,reserve_time,"
                + "reserve_remark,reserve_mechanic_name,reserve_mechanic_id:0");
            String first = str(o, "reserve_detail").split(",")[0];
            d.add("reserve_detail", obj("default", first.isEmpty() ? 0 : Integer.parseInt(first)));
            return ok(d);
        });
        s.on("POST", "order/remark", r -> {
            JsonObject o = order(s, r);
            boolean any = false;
            if (!r.s("order_service_mechanic_id").isEmpty()) {
                if (num(o, "order_service_mechanic_id") != 0) throw new Fail("1", "服务技师已选择，不可修改");
                JsonObject m = mechanic(s, r, r.s("order_service_mechanic_id"));
                o.addProperty("order_service_mechanic_id", num(m, "shop_account_id"));
                o.addProperty("order_service_mechanic_name", str(m, "shop_account_name"));
                any = true;
            }
            if (!r.s("reserve_mechanic_id").isEmpty()) {
                JsonObject m = mechanic(s, r, r.s("reserve_mechanic_id"));
                o.addProperty("reserve_mechanic_id", num(m, "shop_account_id"));
                o.addProperty("reserve_mechanic_name", str(m, "shop_account_name"));
                any = true;
            }
            for (String k : new String[] {"order_service_time", "reserve_time", "reserve_detail", "reserve_remark"})
                if (r.p.containsKey(k)) {
                    o.addProperty(k, r.s(k));
                    any = true;
                }
            if (!any) throw new Fail("1", "内容不能为空");
            return done("保存成功");
        });
        s.on("GET", "order/connect", r -> {
            JsonObject o = order(s, r);
            return move(s, r, "已核对订单", 11, str(o, "order_dis_type").equals("2") ? 12 : 13);
        });
        // a service order: reservation confirmed (2), customer arrived (3); goods waiting in the shop (3, 12): picked up
        s.on("GET", "order/confirm", r -> num(order(s, r), "order_type") == 1 ? move(s, r, "确认成功", 2, 3, 3, 4)
            : move(s, r, "确认成功", 3, 17, 12, 17));
        s.on("GET", "order/send", r -> {
            if (order(s, r).get("refunding").getAsBoolean()) throw new Fail("1", "用户已退款，不能发货");
            return move(s, r, "发货成功", 13, 14);
        });
        s.on("POST", "order/cancel", r -> move(s, r, "订单已取消", 1, 9));
        s.on("GET", "order/user", r -> {
            int shop = s.shopId(r);
            JsonObject u = null;
            if (!r.s("phone").isEmpty()) {
                for (JsonObject x : s.where("users", "user_phone", r.s("phone"))) if (num(x, "shop_id") == shop) u = x;
                if (u == null) throw new Fail("1", "该顾客还不是本店会员");
            } else if (!r.s("user_id").isEmpty()) u = AccountApi.user(s, r, r.s("user_id"));
            else if (!r.s("order_code").isEmpty()) u = AccountApi.user(s, r, str(order(s, r), "user_id"));
            else throw new Fail("1", "请输入手机号");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : s.where("orders", "user_id", num(u, "user_id"))) if (num(o, "shop_id") == shop) orders.add(o);
            JsonObject info = obj("user_id", str(u, "user_id"), "phone", str(u, "user_phone"), "real_name", str(u, "user_info_real_name"),
                "avatar", str(u, "user_info_head_img"));
            return ok(obj("user_info", info, "order_list", map(sortDesc(orders, "order_ctime"), OrderApi::out),
                "coupon_list", map(coupons(s, num(u, "user_id")), c -> userCoupon(s, c))));
        });
        s.on("GET", "order/couponList", r -> {
            JsonObject u = AccountApi.user(s, r, r.s("user_id"));
            long price = money(r.s("price"));
            // coupons shown as "10" are for cards sold in the shop, which checkout names by the offline (fictitious) service
            boolean offline = num(s.find("goods", "good_id", r.s("goods_id")), "fictitious") == 1;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject uc : coupons(s, num(u, "user_id"))) {
                JsonObject c = userCoupon(s, uc);
                if ((num(c, "goods_id") == 0 || str(c, "goods_id").equals(r.s("goods_id"))) && (price < 0 || num(c, "full_price") <= price)
                    && (offline || !str(c, "coupon_view_type").equals("10"))) l.add(c);
            }
            return ok(map(l, c -> c));
        });
        s.on("POST", "order/create", r -> {
            JsonObject a = s.acc(r);
            long price = money(r.s("price"));
            if (price <= 0) throw new Fail("1", "金额有误");
            JsonObject u = r.s("user_id").isEmpty() ? null : AccountApi.user(s, r, r.s("user_id"));
            JsonObject item;
            if (!r.s("pos_card_id").isEmpty()) {
                JsonObject c = s.need("pos_cards", "pos_card_id", r.s("pos_card_id"), "会员卡不存在");
                if (num(c, "status") != 1) throw new Fail("1", "会员卡不存在");
                if (price != num(c, "pos_card_price")) throw new Fail("1", "金额有误");
                item = obj("sku_code", "CARD-" + str(c, "pos_card_id"), "goods_name", str(c, "pos_card_name"), "goods_img", str(c, "pos_card_img"));
            } else {
                JsonObject[] gs = sku(s, r.need("sku_code", "请选择服务"));
                if (gs == null || num(gs[0], "good_type") != 1) throw new Fail("1", "服务不存在");
                item = obj("sku_code", r.s("sku_code"));
            }
            item.addProperty("goods_price", price);
            item.addProperty("goods_num", 1);
            String code;
            int n = s.all("orders").size();
            do code = String.format("P%04d", ++n); while (s.find("orders", "order_code", code) != null);
            JsonObject o = obj("order_code", code, "shop_id", num(a, "shop_id"), "order_type", 1, "status", 1, "order_ctime", now(),
                "order_total_price", price, "goods_list", List.of(item));
            if (u != null) o.addProperty("user_id", num(u, "user_id"));
            if (!r.s("order_service_mechanic_id").isEmpty()) {
                JsonObject m = mechanic(s, r, r.s("order_service_mechanic_id"));
                o.addProperty("order_service_mechanic_id", num(m, "shop_account_id"));
                o.addProperty("order_service_mechanic_name", str(m, "shop_account_name"));
            }
            JsonObject uc = null;
            if (!r.s("coupon_code").isEmpty()) {
                for (JsonObject x : u == null ? List.<JsonObject>of() : coupons(s, num(u, "user_id")))
                    if (str(x, "coupon_user_code").equals(r.s("coupon_code"))) uc = x;
                if (uc == null || num(userCoupon(s, uc), "full_price") > price) throw new Fail("1", "优惠券不可用");
                // a coupon shown as "10" is for cards sold in the shop only
                if (str(userCoupon(s, uc), "coupon_view_type").equals("10") && r.s("pos_card_id").isEmpty()) throw new Fail("1", "优惠券仅限线下办卡使用");
                o.addProperty("order_coupon_price", Math.min(price, num(userCoupon(s, uc), "reduce_price")));
            }
            if (!r.s("pay_type").matches("[123]")) throw new Fail("1", "请选择支付方式");
            fill(s, o);
            s.add("orders", o);
            if (uc != null) {
                uc.addProperty("used", 1);
                uc.addProperty("order_code", code);
            }
            return charge(s, o, r.s("pay_type"));
        });
        s.on("POST", "order/pay", r -> {
            JsonObject o = order(s, r);
            if (status(o) != 1) throw new Fail("1", "订单不是待付款状态");
            return charge(s, o, r.s("pay_type"));
        });
        s.on("POST", "order/getPayStatus", r -> {
            JsonObject o = order(s, r);
            if (str(o, "order_pay_time").isEmpty()) throw new Fail("1", "等待顾客支付");
            return done("支付成功");
        });
        s.on("GET", "goods/fictitiousServiceDetail", r -> {
            s.acc(r);
            return ok(good(s, s.need("goods", "fictitious", 1, "服务不存在")));
        });
        s.on("POST", "goods/getShopGoodsList", r -> {
            s.acc(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.all("goods"))
                if (num(g, "fictitious") == 0 && num(g, "is_use") == 1 && (r.s("good_type").isEmpty() || str(g, "good_type").equals(r.s("good_type")))
                    && (!r.s("get_type").equals("1") || num(g, "is_dist") == 1)) l.add(g);
            l.sort(Comparator.comparingInt(g -> num(g, "sort")));
            return ok(map(l, g -> good(s, g)));
        });
        s.on("GET", "goods/posCardList", r -> {
            s.acc(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.all("pos_cards"))
                if (num(c, "status") == 1 && (r.s("pos_card_type").isEmpty() || str(c, "pos_card_type").equals(r.s("pos_card_type")))
                    && str(c, "pos_card_name").contains(r.s("pos_card_name"))) l.add(c);
            return ok(map(l, c -> pick(c, CARD)));
        });
        s.on("GET", "message/newOrder", r -> page(r, newOrders(s, r), o -> {
            JsonArray g = arr(o, "goods_list");
            JsonObject first = g.size() == 0 ? new JsonObject() : g.get(0).getAsJsonObject();
            return obj("content", "顾客" + str(o, "order_user_name") + "下单了" + str(first, "goods_name"), "order_code", str(o, "order_code"),
                "created_at", str(o, "order_ctime"), "goods_img", str(first, "goods_img"), "hasRead", num(o, "msg_read") == 1);
        }, 200));
        s.on("POST", "message/readOrder", r -> {
            order(s, r).addProperty("msg_read", 1);
            return done("已读");
        });
        s.on("GET", "message/total", r -> {
            int n = 0;
            for (JsonObject o : newOrders(s, r)) if (num(o, "msg_read") == 0) n++;
            for (JsonObject c : s.where("complaints", "shop_info_shop_id", s.shopId(r))) if (num(c, "handle_status") == 1) n++;
            return ok(String.valueOf(n));
        });
        s.on("GET", "my/buyRecord", r -> {
            JsonObject u = AccountApi.user(s, r, r.s("user_id"));
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject o : sortDesc(s.where("orders", "user_id", num(u, "user_id")), "order_ctime"))
                if (paid(o)) for (JsonObject it : objs(arr(o, "goods_list"))) {
                    JsonObject b = by.computeIfAbsent(str(it, "sku_code"), k -> obj("goods_id", str(it, "good_id"), "goods_img", str(it, "goods_img"),
                        "goods_name", str(it, "goods_name"), "sku_code", k, "total", 0));
                    b.addProperty("total", num(b, "total") + num(it, "goods_num"));
                }
            return ok(map(by.values(), b -> b));
        });
    }

    /** New paid orders waiting for the shop: the new-order messages. */
    static List<JsonObject> newOrders(ShopServer s, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.where("orders", "shop_id", s.shopId(r))) if (status(o) == 2 || status(o) == 11) l.add(o);
        return sortDesc(l, "order_ctime");
    }

    static JsonObject good(ShopServer s, JsonObject g) {
        JsonObject o = pick(g, GOOD);
        o.add("sku_list", map(objs(arr(g, "sku_list")), k -> pick(k, SKU)));
        int sold = num(g, "sell");
        for (JsonObject x : s.all("orders"))
            if (paid(x)) for (JsonObject it : objs(arr(x, "goods_list"))) if (num(it, "good_id") == num(g, "good_id")) sold += num(it, "goods_num");
        o.addProperty("sell", sold);
        return o;
    }
}
