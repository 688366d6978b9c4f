/* Part of the backend replacement (stubs/backend): login, registration, config and the own profile. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.BackendServer.ApiError;
import com.ixvera.harness.api.NetUrlUtils;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.UUID;

import static com.ixvera.backend.BackendServer.ok;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on(NetUrlUtils.GETVERIFICATIONCODE, r -> {
            String mobile = r.str("mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            st.codes.put(mobile, code);
            // no SMS here: the issued code goes to the log
            System.out.println("[backend] verification code for " + mobile + ": " + code);
            return ok(null, "验证码已发送");
        });

        s.on(NetUrlUtils.LOGIN, r -> {
            String mobile = r.str("mobile", "");
            String code = r.str("code");
            if (code == null || !code.equals(st.codes.get(mobile))) throw new ApiError(0, "验证码错误");
            st.codes.remove(mobile);
            JSONObject u = st.userByMobile(mobile);
            if (u == null) u = st.newUser(mobile);
            String token = UUID.randomUUID().toString();
            st.tokens.put(token, u.getIntValue("uid"));
            u.put("online", 1);
            JSONObject d = new JSONObject(true);
            d.put("token", token);
            d.put("uid", u.getIntValue("uid"));
            d.put("tencent_id", "zyqim" + u.getIntValue("uid"));
            d.put("mobile", mobile);
            d.put("sex", u.getIntValue("sex"));
            d.put("certify", u.getIntValue("certify"));
            d.put("is_certify", u.getIntValue("is_certify"));
            d.put("is_vip", vipActive(u) ? u.getIntValue("is_vip") : 0);
            d.put("user_type", u.getString("user_type"));
            d.put("head_img", st.img(u.getString("head_img")));
            d.put("user_nickname", u.getString("user_nickname"));
            return ok(d, "登录成功");
        });

        s.on(NetUrlUtils.LOGIN_STATE, r -> {
            JSONObject u = r.me();
            u.put("online", r.num("online", 0));
            if (r.num("online", 0) == 0) st.tokens.remove(r.token);
            return ok(null, "已退出登录");
        });

        s.on(NetUrlUtils.HAS_WECHAT, r -> ok(null, r.me().getBooleanValue("wechat_bound") ? "已绑定" : "未绑定"));

        s.on(NetUrlUtils.WECHAT_BIND_PHONE, r -> {
            JSONObject u = r.me();
            String code = r.str("code");
            String mobile = r.str("mobile", "");
            if (code == null || !code.equals(st.codes.get(mobile))) throw new ApiError(0, "验证码错误");
            if (r.str("unionId") == null) throw new ApiError(0, "微信授权失败");
            st.codes.remove(mobile);
            u.put("wechat_bound", true);
            u.put("wx_openid", r.str("unionId"));
            return ok(null, "绑定成功");
        });

        s.on(NetUrlUtils.IMPROVEINFORMATION, r -> {
            JSONObject u = r.me();
            int sex = r.num("sex", 0);
            if (sex != 1 && sex != 2) throw new ApiError(0, "请选择性别");
            u.put("sex", sex);
            if (r.num("invite_code_type", 2) == 1) {
                String code = r.need("invite_code", "请输入邀请码");
                JSONObject company = null;
                for (Object o : st.list("companies")) {
                    if (code.equals(((JSONObject) o).getString("invite_code"))) company = (JSONObject) o;
                }
                if (company == null) throw new ApiError(0, "邀请码无效");
                u.put("company", company.getString("work_unit"));
                u.put("user_type", "2".equals(company.getString("user_type")) ? "2" : "1");
            }
            return ok(null, "提交成功");
        });

        s.on(NetUrlUtils.IMPROVECOMPANYINFO, r -> {
            JSONObject u = r.me();
            u.put("company", r.need("work_unit", "请输入单位名称"));
            u.put("hr_name", r.str("hr_name"));
            u.put("hr_mobile", r.str("hr_mobile"));
            return ok(null, "提交成功");
        });

        s.on(NetUrlUtils.GET_INTERESTING_TAG, r -> {
            JSONArray all = new JSONArray();
            for (Object g : st.list("interests")) {
                for (Object t : ((JSONObject) g).getJSONArray("list")) {
                    JSONObject tag = new JSONObject(true);
                    tag.put("aid", ((JSONObject) t).getIntValue("aid"));
                    tag.put("name", ((JSONObject) t).getString("name"));
                    all.add(tag);
                }
            }
            return all;
        });

        s.on(NetUrlUtils.GET_INTERESTING_TAG_NEW, r -> st.list("interests"));

        s.on(NetUrlUtils.COMPLETE_INFO, r -> {
            JSONObject u = r.me();
            for (String k : new String[]{"birthday", "address", "income", "house", "marriage_history", "age_start",
                    "age_end", "household_register", "user_name", "user_nickname", "province", "height", "education",
                    "position"}) {
                if (r.str(k) != null) u.put(k, r.str(k));
            }
            if (r.params.containsKey("user_nickname") && r.str("user_nickname") == null) {
                throw new ApiError(0, "请输入昵称");
            }
            if (r.str("interest") != null) u.put("interest", ids(r.str("interest")));
            if (r.str("album") != null) u.put("album", ids(r.str("album")));
            if (u.getIntValue("certify") == 0) {
                // the registration is complete and waits for review
                u.put("certify", 1);
                u.put("is_certify", 0);
            }
            return ok(null, "保存成功");
        });

        s.on(NetUrlUtils.GET_CONFIG_INFO, r -> {
            JSONObject c = Store.copy(st.obj("config"));
            c.put("identity", st.img(c.getString("identity")));
            return c;
        });

        s.on("http://www.regist-service.example/index/index/hw_note", r -> st.obj("texts").getString("agreement"));
        s.on("https://www.harness.example/index/index/huawei", r -> {
            JSONObject d = new JSONObject();
            d.put("huawei", st.obj("config").getString("huawei"));
            return d;
        });

        s.on(NetUrlUtils.GET_USER_INFO, r -> profile(st, r.me()));

        s.on(NetUrlUtils.CHANGE_INTEREST, r -> {
            r.me().put("interest", ids(r.need("interest", "请选择兴趣爱好")));
            return ok(null, "修改成功");
        });

        s.on(NetUrlUtils.CHANGE_INTRODUCE, r -> {
            r.me().put("introduce", r.str("introduce", ""));
            return ok(null, "修改成功");
        });

        s.on(NetUrlUtils.CHANGE_HEADER_IMG, r -> {
            r.me().put("head_img", r.need("head_img", "请选择头像"));
            return ok(null, "修改成功");
        });

        s.on(NetUrlUtils.SHIELD_COMPANY_MATE, r -> {
            JSONObject u = r.me();
            for (String k : new String[]{"is_select_age", "is_near"}) {
                if (r.str(k) != null) u.put(k, r.num(k, 0));
            }
            if (r.str("shield") != null) u.put("is_shield", r.num("shield", 0));
            return ok(null, "设置成功");
        });

        s.on(NetUrlUtils.CHANGE_LIMIT, r -> {
            JSONObject u = r.me();
            for (String k : new String[]{"mate_region", "mate_household_register", "mate_income", "mate_house",
                    "mate_history", "mate_height", "mate_height_end", "age_start", "age_end"}) {
                if (r.str(k) != null) u.put(k, r.str(k));
            }
            if (r.str("mate_education") != null) u.put("mate_education", r.str("mate_education"));
            return ok(null, "修改成功");
        });

        s.on(NetUrlUtils.UPLOAD_IMAGE, r -> {
            r.me();
            if (r.files.isEmpty()) throw new ApiError(0, "请选择图片");
            JSONArray out = new JSONArray();
            for (BackendServer.Upload f : r.files) {
                JSONObject img = new JSONObject(true);
                img.put("id", st.nextId++);
                img.put("path", s.saveUpload(f));
                st.list("images").add(img);
                out.add(img);
            }
            return ok(out, "上传成功");
        });

        s.on(NetUrlUtils.CHANGE_PICTURE, r -> {
            r.me().put("album", ids(r.str("album", "")));
            return ok(null, "保存成功");
        });

        s.on(NetUrlUtils.GET_USER_LABEL, r -> {
            JSONObject answers = r.me().getJSONObject("labels");
            JSONArray out = new JSONArray();
            for (Object o : st.list("labels")) {
                JSONObject l = Store.copy((JSONObject) o);
                String id = l.getString("attribute_id");
                l.put("value", answers != null && answers.containsKey(id) ? answers.getIntValue(id) : -1);
                out.add(l);
            }
            return out;
        });

        s.on(NetUrlUtils.SUBMIT_LABEL_STATE, r -> {
            JSONObject u = r.me();
            JSONObject answers = u.getJSONObject("labels");
            if (answers == null) u.put("labels", answers = new JSONObject());
            answers.putAll(JSON.parseObject(r.need("attribute", "请选择")));
            return ok(null, "提交成功");
        });

        s.on(NetUrlUtils.GET_MY_MARK, r -> {
            // the users I follow ("marks": uids), as member cards, 15 a page
            JSONArray marks = r.me().getJSONArray("marks");
            JSONArray out = new JSONArray();
            int from = (Math.max(r.num("page", 1), 1) - 1) * HomeRoutes.PAGE;
            for (int i = from; marks != null && i < marks.size() && i < from + HomeRoutes.PAGE; i++) {
                JSONObject u = st.user(marks.getIntValue(i));
                JSONObject c = new JSONObject(true);
                c.put("id", u.getIntValue("uid"));
                c.put("user_name", str(u, "user_nickname"));
                c.put("head_img", st.img(u.getString("head_img")));
                c.put("age", age(u.getString("birthday")));
                c.put("height", u.getIntValue("height"));
                c.put("address", str(u, "address"));
                c.put("company", str(u, "company"));
                out.add(c);
            }
            return out;
        });

        s.onRaw(NetUrlUtils.GET_USER_CODE, r -> Png.qr(st.user(r.num("uid", 0)).getIntValue("uid") + "&type=user"));

        s.on(NetUrlUtils.MINE_GET_KEFU, r -> {
            JSONObject k = Store.copy(st.obj("kefu"));
            k.put("head_img", st.img(k.getString("head_img")));
            return k;
        });
    }

    static JSONArray ids(String commaJoined) {
        JSONArray a = new JSONArray();
        for (String p : commaJoined.split(",")) {
            if (!p.trim().isEmpty()) a.add(Integer.parseInt(p.trim()));
        }
        return a;
    }

    static boolean vipActive(JSONObject u) {
        return u.getIntValue("is_vip") > 0 && u.getLongValue("vip_last_time") > System.currentTimeMillis() / 1000;
    }

    /** The label of a config table row (income, edu, marriage, house) by its aid; "" when unset. */
    static String label(Store st, String table, String field, Object aid) {
        String id = String.valueOf(aid);
        for (Object o : st.obj("config").getJSONArray(table)) {
            JSONObject row = (JSONObject) o;
            if (row.getString("aid").equals(id)) return row.getString(field);
        }
        return "";
    }

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String constellation(String birthday) {
        try {
            LocalDate d = LocalDate.parse(birthday);
            int md = d.getMonthValue() * 100 + d.getDayOfMonth();
            int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
            String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                    "天秤座", "天蝎座", "射手座", "摩羯座"};
            int i = 0;
            while (i < starts.length && md >= starts[i]) i++;
            return names[i];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The user's interests resolved from the catalogue: [{aid,name,type,color}]. */
    static JSONArray interests(Store st, JSONObject u) {
        JSONArray out = new JSONArray();
        JSONArray chosen = u.getJSONArray("interest");
        if (chosen == null) return out;
        for (Object g : st.list("interests")) {
            JSONObject group = (JSONObject) g;
            for (Object t : group.getJSONArray("list")) {
                JSONObject tag = (JSONObject) t;
                if (chosen.contains(tag.getIntValue("aid"))) {
                    JSONObject i = new JSONObject(true);
                    i.put("aid", tag.getIntValue("aid"));
                    i.put("name", tag.getString("name"));
                    i.put("type", tag.getIntValue("type"));
                    i.put("color", group.getString("color"));
                    out.add(i);
                }
            }
        }
        return out;
    }

    /** The album: [{id, path}] in the user's order. */
    static JSONArray album(Store st, JSONObject u) {
        JSONArray out = new JSONArray();
        JSONArray ids = u.getJSONArray("album");
        if (ids == null) return out;
        for (Object id : ids) {
            for (Object o : st.list("images")) {
                JSONObject img = (JSONObject) o;
                if (img.getIntValue("id") == ((Number) id).intValue()) {
                    JSONObject a = new JSONObject(true);
                    a.put("id", img.getIntValue("id"));
                    a.put("path", st.img(img.getString("path")));
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** The own profile as GET_USER_INFO answers it (UserInfoBean's keys; labels resolved). */
    static JSONObject profile(Store st, JSONObject u) {
        JSONObject p = new JSONObject(true);
        String birthday = u.getString("birthday");
        p.put("user_nickname", str(u, "user_nickname"));
        p.put("user_name", str(u, "user_name"));
        p.put("head_img", st.img(u.getString("head_img")));
        p.put("company", str(u, "company"));
        p.put("position", str(u, "position"));
        p.put("address", str(u, "address"));
        p.put("household_register", str(u, "household_register"));
        p.put("introduce", str(u, "introduce"));
        p.put("birthday", birthday == null ? "" : birthday);
        p.put("age", age(birthday));
        p.put("height", u.getIntValue("height"));
        p.put("constellation", constellation(birthday));
        p.put("income", label(st, "income", "income", u.getString("income")));
        p.put("education", label(st, "edu", "education", u.getString("education")));
        p.put("house", u.getIntValue("house"));
        p.put("marriage_history", zero(u, "marriage_history"));
        p.put("mate_region", zero(u, "mate_region"));
        String mateIncome = zero(u, "mate_income");
        p.put("mate_income", "0".equals(mateIncome) ? "0" : label(st, "income", "income", mateIncome));
        String mateEducation = zero(u, "mate_education");
        p.put("mate_education", "0".equals(mateEducation) ? "0" : label(st, "edu", "education", mateEducation));
        p.put("mate_history", u.getIntValue("mate_history"));
        p.put("mate_house", u.getIntValue("mate_house"));
        p.put("mate_height", u.getIntValue("mate_height"));
        p.put("mate_height_end", u.getIntValue("mate_height_end"));
        p.put("age_start", u.getIntValue("age_start"));
        p.put("age_end", u.getIntValue("age_end"));
        p.put("mate_household_register", zero(u, "mate_household_register"));
        p.put("certify", u.getIntValue("certify"));
        p.put("is_shield", u.getIntValue("is_shield"));
        p.put("is_select_age", u.getIntValue("is_select_age"));
        p.put("is_near", u.getIntValue("is_near"));
        p.put("interest", interests(st, u));
        p.put("album", album(st, u));
        return p;
    }

    static String str(JSONObject u, String k) {
        String v = u.getString(k);
        return v == null ? "" : v;
    }

    static String zero(JSONObject u, String k) {
        String v = u.getString(k);
        return v == null || v.isEmpty() ? "0" : v;
    }
}
