// Stand-in for the shop's API server: login, SMS codes, staff accounts, members' profiles, uploads and QR codes.
package shopstub;

import static shopstub.ShopServer.*;

import com.google.gson.*;
import java.util.*;

final class AccountApi {
    static final String ACCOUNT = "shop_account_id:0,shop_id:0,business_id:0,shop_account_username,shop_account_name,"
        + "shop_account_level:0,shop_account_level_power,shop_account_mechanic:0,category_id:0,shop_account_melevel:0,"
        + "shop_account_number:0,shop_account_power:0,shop_account_purchase:0,shop_account_phone,shop_account_birth,"
        + "shop_account_city,shop_account_adress,shop_account_sex:0,shop_account_img,shop_account_ctime,shop_account_utime,shop_account_status:0";
    static final String SHOP = "shop_id:0,business_id:0,bind_card_id:0,category_name,shop_name,shop_brand_name,shop_pic,"
        + "shop_address,shop_type:0,shop_corporation,shop_phone,shop_sfz_num,shop_sfz_pic_z,shop_sfz_pic_f,shop_licence_num,"
        + "shop_licence_pic,admin_user_id:0,admin_user_name,shop_m_id:0,shop_m_shopNumber,shop_m_orgid,shop_m_code,shop_m_shopid,"
        + "shop_m_accounts,shop_m_password,shop_logo,shop_longitude,shop_latitude,city_code,city_name,address_code,address_string,"
        + "shop_service_phone,shop_cycle,shop_hours,shop_bespeak_cycle,shop_bespeak_hours,shop_introduce,shop_ctime,shop_utime,"
        + "shop_is_use,shop_status,business_username,business_phone,category_id:[]";
    static final String CUSTOMER = "user_address_id:0,user_bind_phone,user_from:0,user_id:0,user_info_birthday,user_info_ctime,"
        + "user_info_gender,user_info_head_img,user_info_home_addr,user_info_home_code:0,user_info_idcard,user_info_nick_name,"
        + "user_info_qq,user_info_real_name,user_info_wechat,user_phone,withdraw_rule_id:0";
    static final String TAG_GROUP = "tag_group_id:0,tag_group_name,tag_group_remark,tag_group_ico,category_id:0,tag_group_fid:0,"
        + "tag_group_path,tag_group_deep:0,tag_group_type";
    static final String TRAIN = "train_address,train_business_on:0,train_content,train_ctime,train_end_time,train_ico,train_id:0,"
        + "train_is_use:0,train_join_end_time,train_join_start_time,train_lecturer_fame,train_lecturer_name,train_phone,train_pic,"
        + "train_price:0,train_shop_on:0,train_start_time,train_status:0,train_title,train_type:0,train_url,train_utime";
    static final String NO_POWER = "你没有此功能操作权限";

    static JsonObject account(ShopServer s, JsonObject a) {
        JsonObject o = pick(a, ACCOUNT);
        JsonObject lv = num(a, "shop_account_mechanic") == 2 ? s.find("mechanic_levels", "mechanic_id", num(a, "shop_account_melevel")) : null;
        JsonObject shop = s.find("shops", "shop_id", num(a, "shop_id"));
        o.addProperty("shop_account_melevel_str", str(lv, "mechanic_name"));
        o.addProperty("shop_name", str(shop, "shop_name"));
        o.addProperty("business_id", num(shop, "business_id"));
        if (str(a, "shop_account_username").isEmpty()) o.add("shop_account_username", o.get("shop_account_phone"));
        return o;
    }

    /** Active accounts that log in with the same phone, the current one first. */
    static List<JsonObject> siblings(ShopServer s, JsonObject cur) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : s.where("accounts", "shop_account_phone", str(cur, "shop_account_phone")))
            if (num(a, "shop_account_status") == 1) l.add(a);
        l.sort(Comparator.comparing(a -> a != cur));
        return l;
    }

    static JsonObject loginData(ShopServer s, JsonObject cur) {
        JsonArray arr = new JsonArray();
        for (JsonObject a : siblings(s, cur)) {
            JsonObject o = account(s, a), shop = pick(s.find("shops", "shop_id", num(a, "shop_id")), SHOP);
            for (String k : new String[] {"shop_account_id", "shop_account_username", "shop_account_name", "shop_account_phone", "shop_account_img"})
                shop.add(k, o.get(k));
            o.add("shopInfo", shop);
            arr.add(o);
        }
        return obj("login_id", num(cur, "shop_account_id"), "is_login", 1, "login_info_arr", arr);
    }

    static JsonObject login(ShopServer s, Req r, JsonObject a) {
        r.out.put("SID", s.newSession(num(a, "shop_account_id")));
        JsonObject res = ok(loginData(s, a));
        res.addProperty("msg", "登录成功");
        return res;
    }

    static JsonObject byPhone(ShopServer s, String phone) {
        for (JsonObject a : s.where("accounts", "shop_account_phone", phone))
            if (num(a, "shop_account_status") == 1) return a;
        throw new Fail("1", "该手机号未注册");
    }

    static void manager(ShopServer s, Req r) {
        if (num(s.acc(r), "shop_account_level") == 1) throw new Fail("1", NO_POWER);
    }

    static JsonObject user(ShopServer s, Req r, String id) {
        JsonObject u = s.need("users", "user_id", id, "顾客不存在");
        if (num(u, "shop_id") != s.shopId(r)) throw new Fail("1", "顾客不存在");
        return u;
    }

    static List<JsonObject> tags(ShopServer s, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : s.where("tag_groups", "tag_group_type", type))
            for (JsonElement t : arr(g, "tag_list")) l.add(pick(t.getAsJsonObject(), "tag_id:0,tag_name"));
        return l;
    }

    /** Sets the account fields present in the request, ints where the bean has ints. */
    static void apply(ShopServer s, Req r, JsonObject a) {
        for (String f : ACCOUNT.split(",")) {
            String k = f.split(":")[0];
            if (k.equals("shop_account_id") || k.equals("shop_id") || r.s(k).isEmpty()) continue;
            if (f.endsWith(":0")) a.addProperty(k, r.i(k, num(a, k)));
            else a.addProperty(k, r.s(k));
        }
        if (!r.s("shop_account_password").isEmpty()) a.addProperty("password", r.s("shop_account_password"));
        a.addProperty("shop_account_utime", now());
    }

    static void checkPhone(ShopServer s, String phone, int shop, int self) {
        if (!phone.matches("1\\d{10}")) throw new Fail("1", "手机号格式不正确");
        for (JsonObject o : s.where("accounts", "shop_account_phone", phone))
            if (num(o, "shop_id") == shop && num(o, "shop_account_id") != self) throw new Fail("1", "该手机号已存在");
    }

    static void register(ShopServer s) {
        s.on("POST", "login/index", r -> {
            JsonObject a = byPhone(s, r.need("user_name", "请输入手机号"));
            if (!str(a, "password").equals(r.need("user_pwd", "请输入密码"))) throw new Fail("1", "密码错误");
            return login(s, r, a);
        });
        s.on("GET", "login/code", r -> {
            String phone = r.need("phone", "请输入手机号");
            byPhone(s, phone);
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis())});
            // No text message is sent; the code appears only on standard output.
            System.out.println("SMS code for " + phone + ": " + code);
            return done("验证码已发送");
        });
        s.on("POST", "login/phone", r -> {
            String phone = r.need("phone", "请输入手机号"), code = r.need("code", "请输入验证码");
            JsonObject a = byPhone(s, phone);
            String[] c = s.smsCodes.get(phone);
            if (c == null) throw new Fail("1", "请先获取验证码");
            if (System.currentTimeMillis() - Long.parseLong(c[1]) > 5 * 60_000) {
                s.smsCodes.remove(phone);
                throw new Fail("1", "验证码已过期，请重新获取");
            }
            if (!c[0].equals(code)) throw new Fail("1", "验证码错误");
            s.smsCodes.remove(phone);
            return login(s, r, a);
        });
        s.on("GET", "my/getLoginList", r -> ok(loginData(s, s.acc(r))));
        s.on("GET", "my/changeLoginAccount", r -> {
            String id = r.need("shop_account_id", "请选择门店账号");
            for (JsonObject a : siblings(s, s.acc(r)))
                if (str(a, "shop_account_id").equals(id)) {
                    s.sessions.put(r.sid, num(a, "shop_account_id"));
                    return done("切换成功");
                }
            throw new Fail("1", "无权切换到该账号");
        });
        s.on("POST", "my/savePwd", r -> {
            JsonObject a = s.acc(r);
            if (!str(a, "password").equals(r.s("old_pwd"))) throw new Fail("1", "原密码错误");
            String pwd = r.need("new_pwd", "请输入新密码");
            if (pwd.length() < 6) throw new Fail("1", "新密码不能少于6位");
            if (!pwd.equals(r.s("new_pwd2"))) throw new Fail("1", "两次输入的新密码不一致");
            for (JsonObject o : siblings(s, a)) o.addProperty("password", pwd);
            return done("修改密码成功");
        });
        s.on("GET", "my/savePic", r -> {
            s.acc(r).addProperty("shop_account_img", r.need("shop_account_img", "请上传头像"));
            return done("更换成功");
        });
        for (String p : new String[] {"my", "shopaccount"}) {
            s.on("GET", p + "/mechanic", r -> {
                s.acc(r);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : s.all("mechanic_levels"))
                    if (r.s("category_id").isEmpty() || str(m, "category_id").equals(r.s("category_id"))) l.add(m);
                return ok(map(l, m -> pick(m, "mechanic_id:0,mechanic_name,category_id:0")));
            });
            s.on("GET", p + "/getPlateCategory", r -> {
                s.acc(r);
                return ok(map(s.all("categories"), c -> pick(c, "category_id:0,category_name")));
            });
        }
        s.on("GET", "my/mechanicList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("accounts", "shop_id", s.shopId(r)))
                if (num(a, "shop_account_status") == 1 && (!r.s("type").equals("2") || num(a, "shop_account_mechanic") == 2)) l.add(a);
            return ok(map(l, a -> account(s, a)));
        });
        s.on("GET", "shopaccount/index", r -> {
            manager(s, r);
            List<JsonObject> l = s.where("accounts", "shop_id", s.shopId(r));
            return r.s("is_page").equals("1") ? page(r, l, a -> account(s, a), 20) : ok(map(l, a -> account(s, a)));
        });
        s.on("GET", "shopaccount/detail", r -> {
            manager(s, r);
            JsonObject a = s.need("accounts", "shop_account_id", r.s("id"), "账号不存在");
            if (num(a, "shop_id") != s.shopId(r)) throw new Fail("1", "账号不存在");
            return ok(account(s, a));
        });
        s.on("POST", "shopaccount/create", r -> {
            manager(s, r);
            int shop = s.shopId(r);
            r.need("shop_account_name", "请输入姓名");
            checkPhone(s, r.need("shop_account_phone", "请输入手机号"), shop, 0);
            r.need("shop_account_password", "请输入密码");
            int id = s.nextId("accounts", "shop_account_id");
            JsonObject a = obj("shop_account_id", id, "shop_id", shop, "shop_account_level", 1, "shop_account_mechanic", 1, "shop_account_power", 1, "shop_account_status", 1,
                "shop_account_ctime", now());
            apply(s, r, a);
            s.add("accounts", a);
            JsonObject res = ok(obj("shop_account_id", id));
            res.addProperty("msg", "添加成功");
            return res;
        });
        s.on("POST", "shopaccount/modify", r -> {
            manager(s, r);
            JsonObject a = s.need("accounts", "shop_account_id", r.s("id"), "账号不存在");
            if (num(a, "shop_id") != s.shopId(r)) throw new Fail("1", "账号不存在");
            if (r.p.containsKey("shop_account_phone")) checkPhone(s, r.s("shop_account_phone"), num(a, "shop_id"), num(a, "shop_account_id"));
            apply(s, r, a);
            return done("修改成功");
        });
        s.on("POST", "fileupload/image", r -> {
            s.acc(r);
            String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            int fn = body.indexOf("filename=\"");
            if (!r.type.startsWith("multipart/") || fn < 0) throw new Fail("1", "请选择图片");
            String name = body.substring(fn + 10, body.indexOf('"', fn + 10)), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            // the file's bytes run from the blank line after its part headers to the next boundary
            int from = body.indexOf("\r\n\r\n", fn) + 4, to = body.indexOf("\r\n--" + r.type.substring(r.type.indexOf("boundary=") + 9), from);
            String file = "upload-" + UUID.randomUUID().toString().substring(0, 8) + ext;
            s.uploads.put(file, Arrays.copyOfRange(r.body, from, to));
            return ok(obj("url", s.host + "/img/" + file));
        });
        // the staff member's code for new guests, and an order's code for its evaluation
        s.on("GET", "my/qrcode", r -> {
            JsonObject a = s.acc(r);
            return ok(s.qr("qrcode-" + str(a, "shop_account_id") + "-" + r.i("width", 430) + ".png",
                s.host + "/guest?s=" + str(a, "shop_id") + "&e=" + str(a, "shop_account_id"), r.i("width", 430)));
        });
        s.on("GET", "my/commentQrcode", r -> {
            JsonObject o = OrderApi.order(s, r);
            return ok(s.qr("comment-" + str(o, "order_code") + "-" + r.i("width", 430) + ".png",
                s.host + "/comment?order_code=" + str(o, "order_code"), r.i("width", 430)));
        });
        s.on("GET", "my/customers", r -> {
            JsonObject a = s.acc(r);
            int me = num(a, "shop_account_id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : s.where("users", "shop_id", num(a, "shop_id")))
                if (num(a, "shop_account_level") != 1 || num(u, "pull_account_id") == me || arr(u, "waiter").contains(new JsonPrimitive(me))) l.add(u);
            return page(r, sortDesc(l, "user_info_ctime"), u -> pick(u, CUSTOMER), 100);
        });
        s.on("GET", "my/replyModel", r -> {
            s.acc(r);
            String type = r.s("type").isEmpty() ? "1" : r.s("type");
            return ok(map(s.where("reply_models", "type", type), g -> pick(g, "group_name,model_list:[]")));
        });
        s.on("GET", "my/fav", r -> {
            JsonObject u = user(s, r, r.s("user_id"));
            JsonArray sel = arr(u, "fav_tags"), tags = new JsonArray(), waiters = new JsonArray();
            for (JsonObject t : tags(s, "1")) if (sel.contains(t.get("tag_id"))) tags.add(t);
            for (JsonElement id : arr(u, "waiter"))
                waiters.add(pick(s.find("accounts", "shop_account_id", id.getAsInt()), "shop_account_name,shop_account_img"));
            return ok(obj("user_id", num(u, "user_id"), "comment", str(u, "fav_comment"), "tag_selected", sel, "tags", tags, "my_waiter", waiters));
        });
        s.on("POST", "my/setFav", r -> {
            JsonObject u = user(s, r, r.s("user_id"));
            JsonArray sel = new JsonArray();
            List<JsonObject> known = tags(s, "1");
            for (String t : r.s("origin_tags").split(",")) {
                if (t.trim().isEmpty()) continue;
                if (known.stream().noneMatch(k -> str(k, "tag_id").equals(t.trim()))) throw new Fail("1", "标签不存在");
                sel.add(Integer.parseInt(t.trim()));
            }
            u.add("fav_tags", sel);
            u.addProperty("fav_comment", r.s("comment"));
            return done("修改成功");
        });
        s.on("GET", "my/baseInfo", r -> {
            JsonObject u = user(s, r, r.s("user_id"));
            JsonObject o = pick(u, "user_id:0,blood,height,weight,menstruation,career,wed");
            // the app reads codes: gender "1" 男, wed "1" 未婚, blood "0" unknown to "4" AB
            o.addProperty("gender", str(u, "user_info_gender").equals("男") ? "1" : "2");
            o.addProperty("wed", str(u, "wed").equals("未婚") ? "1" : str(u, "wed").isEmpty() ? "" : "2");
            o.addProperty("blood", str(u, "blood").isEmpty() ? "" : String.valueOf(Math.max(0, List.of("A", "B", "O", "AB").indexOf(str(u, "blood")) + 1)));
            o.addProperty("real_name", str(u, "user_info_real_name"));
            o.addProperty("birthday", str(u, "user_info_birthday"));
            o.addProperty("home_addr", str(u, "user_info_home_addr"));
            o.add("tag_selected", arr(u, "fav_tags").deepCopy());
            o.add("tags", json(tags(s, "1")));
            return ok(o);
        });
        s.on("POST", "my/getUserTagList", r -> {
            s.acc(r);
            JsonArray sel = r.s("user_id").isEmpty() ? new JsonArray() : arr(user(s, r, r.s("user_id")), "fav_tags");
            JsonArray out = new JsonArray();
            for (JsonObject g : s.where("tag_groups", "tag_group_type", r.s("type").isEmpty() ? "1" : r.s("type"))) {
                JsonObject o = pick(g, TAG_GROUP);
                o.add("tag_list", map(objs(arr(g, "tag_list")), t -> {
                    JsonObject x = pick(t, "tag_id:0,tag_name");
                    x.addProperty("selected", sel.contains(t.get("tag_id")) ? 1 : 0);
                    return x;
                }));
                out.add(o);
            }
            return ok(out);
        });
        s.on("GET", "train/index", r -> {
            s.acc(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.all("trainings"))
                if (num(t, "train_is_use") == 1 && (r.s("train_type").isEmpty() || str(t, "train_type").equals(r.s("train_type")))) l.add(t);
            return ok(map(sortDesc(l, "train_start_time"), t -> pick(t, TRAIN)));
        });
        s.on("POST", "share/getShareList", r -> {
            JsonObject a = s.acc(r), g = s.need("goods", "good_id", r.s("id"), "商品不存在");
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement e : arr(g, "share_list"))
                // a poster carries the code of the shared page and scene
                out.add(obj("type_name", str(e.getAsJsonObject(), "type_name"), "img_url", s.qr("poster-" + str(g, "good_id") + "-" + (++i)
                    + "-" + str(a, "shop_account_id") + ".png", r.s("page") + "?" + r.s("scene"), 430)));
            return ok(out);
        });
    }
}
