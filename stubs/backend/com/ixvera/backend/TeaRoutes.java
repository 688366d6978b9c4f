/*
 * Part of the backend replacement (stubs/backend): the tea tab (recommendations, same city, the
 * once-a-day random pick), member profiles, and suiyuan (companies, attribute labels, the daily
 * match and the chosen box), the new-user notice.
 */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.BackendServer.ApiError;
import com.ixvera.harness.api.NetUrlUtils;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixvera.backend.BackendServer.ok;

final class TeaRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Members a tea-list page holds. */
    private static final int PAGE_SIZE = 15;

    private TeaRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // personality answers of the seed users (the answers GET_USER_LABEL shows and suiyuan matches on)
        for (Map.Entry<String, Object> e : st.obj("user_labels").entrySet()) {
            JSONObject u = st.users.get(Integer.parseInt(e.getKey()));
            if (u != null && u.getJSONObject("labels") == null) u.put("labels", Store.copy((JSONObject) e.getValue()));
        }

        // ---- tea tab ----

        s.on(NetUrlUtils.BLIND_DATE_LIST, r -> page(st, candidates(st, r.me(), false), r.num("page", 1)));

        s.on(NetUrlUtils.BLIND_DATE_LIST_SEAM_CITY, r -> page(st, candidates(st, r.me(), true), r.num("page", 1)));

        s.on(NetUrlUtils.BLIND_DATE_LIST_VISIT, r -> {
            JSONObject viewer = r.user();
            List<JSONObject> pool = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (!reviewed(u)) continue;
                if (viewer != null && (u == viewer || SocialRoutes.blockedEither(st, uid(viewer), uid(u)))) continue;
                pool.add(u);
            }
            return page(st, pool, r.num("page", 1));
        });

        s.on(NetUrlUtils.GET_BIND_COUNT, r -> {
            JSONObject d = new JSONObject(true);
            d.put("fate", today().equals(r.me().getString("fate_date")) ? 1 : 0);
            return d;
        });

        s.on(NetUrlUtils.BLIND_DATE_LIST_RANDOM, r -> {
            JSONObject me = r.me();
            if (today().equals(me.getString("fate_date"))) throw new ApiError(0, "今天的缘分已经用完了，明天再来吧");
            List<JSONObject> pool = candidates(st, me, false);
            JSONArray out = new JSONArray();
            if (pool.isEmpty()) return ok(out, "暂时没有合适的人选");
            JSONObject pick = pool.get(RANDOM.nextInt(pool.size()));
            me.put("fate_date", today());
            me.put("fate_pick", uid(pick));
            out.add(card(st, pick));
            return ok(out, "为你找到了今天的缘分");
        });

        s.on(NetUrlUtils.BLIND_DATE_DETAIL, r -> {
            JSONObject me = r.me();
            int id = SocialRoutes.uidOf(r.need("user_id", "用户不存在"));
            JSONObject u = st.users.get(id);
            if (u == null || (u != me && !reviewed(u))) throw new ApiError(0, "用户不存在");
            JSONArray out = new JSONArray();
            out.add(detail(st, me, u));
            return out;
        });

        // ---- suiyuan ----

        s.on(NetUrlUtils.GET_YUAN_FIRST, r -> {
            JSONObject me = r.user();
            List<JSONObject> companies = new ArrayList<>();
            for (Object o : st.list("companies")) companies.add((JSONObject) o);
            // the companies with the most members the caller could meet come first
            companies.sort((a, b) -> Integer.compare(matchesIn(st, me, b), matchesIn(st, me, a)));
            JSONArray out = new JSONArray();
            for (int i = 0; i < companies.size() && i < 4; i++) out.add(company(st, companies.get(i)));
            return out;
        });

        s.on(NetUrlUtils.YUAN_SHOW_LABEL, r -> {
            JSONArray out = new JSONArray();
            for (Object o : st.list("suiyuan_labels")) {
                JSONObject l = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("aid", l.getIntValue("aid"));
                row.put("name", l.getString("name"));
                row.put("field", l.getString("field"));
                row.put("selected", 0);
                out.add(row);
            }
            return out;
        });

        s.on(NetUrlUtils.QUERY_IS_YUAN, r -> today().equals(r.me().getString("yuan_date")) ? 1 : 0);

        s.on(NetUrlUtils.SUBMIT_YUAN, r -> {
            JSONObject me = r.me();
            if (today().equals(me.getString("yuan_date"))) throw new ApiError(0, "每天限用一次哦");
            Set<String> units = new HashSet<>();
            for (String aid : r.need("enterprise_ids", "请选择随缘单位").split(",")) {
                for (Object o : st.list("companies")) {
                    JSONObject c = (JSONObject) o;
                    if (c.getString("aid").equals(aid.trim())) units.add(c.getString("work_unit"));
                }
            }
            if (units.isEmpty()) throw new ApiError(0, "请选择随缘单位");
            List<String> fields = new ArrayList<>();
            String attrs = r.str("attribute_ids");
            if (attrs != null) {
                // each label is an object {field: 1}
                for (JSONObject label : JSON.parseArray(attrs, JSONObject.class)) {
                    for (Map.Entry<String, Object> e : label.entrySet()) {
                        if ("1".equals(String.valueOf(e.getValue()))) fields.add(e.getKey());
                    }
                }
            }
            boolean selectAge = r.num("is_select_age", 0) == 1;
            boolean near = r.num("is_near", 0) == 1;
            boolean shield = r.num("is_shield", 0) == 1;
            List<JSONObject> pool = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (!meetable(st, me, u)) continue;
                if (!units.contains(AccountRoutes.str(u, "company"))) continue;
                if (shield && sameCompany(me, u)) continue;
                if (near && !AccountRoutes.str(me, "address").equals(AccountRoutes.str(u, "address"))) continue;
                if (selectAge && !ageFits(me, u)) continue;
                JSONObject answers = u.getJSONObject("labels");
                boolean all = true;
                for (String f : fields) all &= answers != null && answers.getIntValue(f) == 1;
                if (all) pool.add(u);
            }
            Collections.shuffle(pool, RANDOM);
            JSONArray list = new JSONArray();
            JSONArray offer = new JSONArray();
            for (int i = 0; i < pool.size() && i < 3; i++) {
                JSONObject u = pool.get(i);
                JSONObject row = new JSONObject(true);
                row.put("id", uid(u));
                row.put("user_name", SocialRoutes.displayName(st, uid(me), u));
                row.put("head_img", st.img(u.getString("head_img")));
                row.put("age", AccountRoutes.age(u.getString("birthday")));
                row.put("company", AccountRoutes.str(u, "company"));
                list.add(row);
                offer.add(uid(u));
            }
            me.put("yuan_offer", offer);
            JSONObject d = new JSONObject(true);
            d.put("user_list", list);
            return ok(d, list.isEmpty() ? "没有找到合适的人选" : "缘分已送达");
        });

        s.on(NetUrlUtils.SUBMIT_USER, r -> {
            JSONObject me = r.me();
            if (!AccountRoutes.vipActive(me)) throw new ApiError(0, "开通会员后才能打开盲盒");
            if (today().equals(me.getString("yuan_date"))) throw new ApiError(0, "每天只有一次机会哟");
            int id = r.num("user_id", -1);
            JSONArray offer = me.getJSONArray("yuan_offer");
            if (offer == null || !offer.contains(id)) throw new ApiError(0, "请重新随缘");
            me.put("yuan_date", today());
            me.put("yuan_pick", id);
            me.remove("yuan_offer");
            return ok(null, "已为你选定缘分");
        });

        s.on(NetUrlUtils.NEW_USER_LABEL, r -> st.data.getString("new_user_label"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static int uid(JSONObject u) {
        return u.getIntValue("uid");
    }

    /** A finished profile that passed review. */
    static boolean reviewed(JSONObject u) {
        return u.getIntValue("certify") == 1 && u.getIntValue("is_certify") == 1;
    }

    static boolean sameCompany(JSONObject a, JSONObject b) {
        String c = AccountRoutes.str(a, "company");
        return !c.isEmpty() && c.equals(AccountRoutes.str(b, "company"));
    }

    /** Someone the caller may be shown at all: reviewed, of the other sex, no block either way. */
    static boolean meetable(Store st, JSONObject me, JSONObject u) {
        if (u == me || !reviewed(u)) return false;
        int sex = me.getIntValue("sex");
        if ((sex == 1 || sex == 2) && u.getIntValue("sex") == sex) return false;
        return !SocialRoutes.blockedEither(st, uid(me), uid(u));
    }

    /** Within the caller's age range (either bound 0 = open). */
    static boolean ageFits(JSONObject me, JSONObject u) {
        int age = AccountRoutes.age(u.getString("birthday"));
        int from = me.getIntValue("age_start"), to = me.getIntValue("age_end");
        return (from == 0 || age >= from) && (to == 0 || age <= to);
    }

    private static int aid(JSONObject u, String k) {
        try {
            return Integer.parseInt(AccountRoutes.zero(u, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The caller's mate conditions ("0" / 0 = no limit). */
    static boolean conditionsFit(JSONObject me, JSONObject u) {
        String region = AccountRoutes.zero(me, "mate_region");
        if (!"0".equals(region)) {
            String addr = AccountRoutes.str(u, "address"), prov = AccountRoutes.str(u, "province");
            if (addr.isEmpty() || !(region.contains(addr) || addr.contains(region) || region.equals(prov))) return false;
        }
        String home = AccountRoutes.zero(me, "mate_household_register");
        if (!"0".equals(home)) {
            String h = AccountRoutes.str(u, "household_register");
            if (h.isEmpty() || !(home.contains(h) || h.contains(home))) return false;
        }
        int height = u.getIntValue("height");
        if (me.getIntValue("mate_height") > 0 && height < me.getIntValue("mate_height")) return false;
        if (me.getIntValue("mate_height_end") > 0 && height > me.getIntValue("mate_height_end")) return false;
        if (aid(me, "mate_education") > 0 && aid(u, "education") < aid(me, "mate_education")) return false;
        if (aid(me, "mate_income") > 0 && aid(u, "income") < aid(me, "mate_income")) return false;
        if (aid(me, "mate_house") > 0 && aid(u, "house") != aid(me, "mate_house")) return false;
        return aid(me, "mate_history") == 0 || aid(u, "marriage_history") == aid(me, "mate_history");
    }

    /**
     * The members recommended to the caller: meetable, honouring the own flags (shield colleagues,
     * age range, nearby) and mate conditions; same-city only when asked. Most shared interests first.
     */
    static List<JSONObject> candidates(Store st, JSONObject me, boolean sameCity) {
        List<JSONObject> pool = new ArrayList<>();
        String city = AccountRoutes.str(me, "address");
        for (JSONObject u : st.users.values()) {
            if (!meetable(st, me, u)) continue;
            if ((me.getIntValue("is_shield") == 1 || u.getIntValue("is_shield") == 1) && sameCompany(me, u)) continue;
            if (me.getIntValue("is_select_age") == 1 && !ageFits(me, u)) continue;
            if ((sameCity || me.getIntValue("is_near") == 1) && (city.isEmpty() || !city.equals(AccountRoutes.str(u, "address")))) {
                continue;
            }
            if (!conditionsFit(me, u)) continue;
            pool.add(u);
        }
        pool.sort((a, b) -> {
            int c = Integer.compare(shared(me, b), shared(me, a));
            return c != 0 ? c : Integer.compare(uid(a), uid(b));
        });
        return pool;
    }

    private static int shared(JSONObject me, JSONObject u) {
        JSONArray a = me.getJSONArray("interest"), b = u.getJSONArray("interest");
        if (a == null || b == null) return 0;
        int n = 0;
        for (Object o : a) if (b.contains(o)) n++;
        return n;
    }

    /** Members of a company the caller could meet (all reviewed members for a visitor). */
    private static int matchesIn(Store st, JSONObject me, JSONObject company) {
        int n = 0;
        for (JSONObject u : st.users.values()) {
            if (!company.getString("work_unit").equals(AccountRoutes.str(u, "company"))) continue;
            if (me == null ? reviewed(u) : meetable(st, me, u)) n++;
        }
        return n;
    }

    private static JSONObject company(Store st, JSONObject c) {
        JSONObject row = new JSONObject(true);
        row.put("aid", c.getIntValue("aid"));
        row.put("thumb", st.img(c.getString("thumb")));
        row.put("abbreviation", AccountRoutes.str(c, "abbreviation"));
        row.put("work_unit", AccountRoutes.str(c, "work_unit"));
        row.put("selected", 0);
        return row;
    }

    /** A member card (BlindDataListBean.DataBean): id is the user id. */
    static JSONObject card(Store st, JSONObject u) {
        JSONObject c = new JSONObject(true);
        c.put("id", uid(u));
        c.put("user_name", SocialRoutes.name(u));
        c.put("head_img", st.img(u.getString("head_img")));
        c.put("age", AccountRoutes.age(u.getString("birthday")));
        c.put("height", u.getIntValue("height"));
        c.put("address", AccountRoutes.str(u, "address"));
        c.put("company", AccountRoutes.str(u, "company"));
        c.put("position", AccountRoutes.str(u, "position"));
        c.put("education", AccountRoutes.label(st, "edu", "education", u.getString("education")));
        return c;
    }

    /** One 1-based page of member cards: {total, per_page, current_page, last_page, data}. */
    static JSONObject page(Store st, List<JSONObject> pool, int page) {
        int p = Math.max(page, 1);
        JSONArray data = new JSONArray();
        for (int i = (p - 1) * PAGE_SIZE; i < pool.size() && i < p * PAGE_SIZE; i++) data.add(card(st, pool.get(i)));
        JSONObject d = new JSONObject(true);
        d.put("total", pool.size());
        d.put("per_page", PAGE_SIZE);
        d.put("current_page", p);
        d.put("last_page", Math.max(1, (pool.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        d.put("data", data);
        return d;
    }

    /** The full profile as BlindDetailBean reads it, with the caller's relation flags. */
    static JSONObject detail(Store st, JSONObject me, JSONObject u) {
        int my = uid(me), id = uid(u);
        String birthday = u.getString("birthday");
        JSONObject d = new JSONObject(true);
        d.put("user_id", id);
        d.put("id", id);
        d.put("tencent_id", "zyqim" + id);
        d.put("user_name", SocialRoutes.name(u));
        d.put("head_img", st.img(u.getString("head_img")));
        d.put("company", AccountRoutes.str(u, "company"));
        d.put("position", AccountRoutes.str(u, "position"));
        d.put("address", AccountRoutes.str(u, "address"));
        d.put("province", AccountRoutes.str(u, "province"));
        d.put("education", AccountRoutes.label(st, "edu", "education", u.getString("education")));
        d.put("income", AccountRoutes.label(st, "income", "income", u.getString("income")));
        d.put("height", u.getIntValue("height"));
        d.put("age", AccountRoutes.age(birthday));
        d.put("birthday", birthday == null ? "" : birthday);
        d.put("constellation", AccountRoutes.constellation(birthday));
        d.put("household_register", AccountRoutes.str(u, "household_register"));
        d.put("introduce", AccountRoutes.str(u, "introduce"));
        d.put("house", aid(u, "house"));
        d.put("marriage_history", aid(u, "marriage_history"));
        d.put("interest", AccountRoutes.interests(st, u));
        JSONArray attr = new JSONArray();
        JSONObject answers = u.getJSONObject("labels");
        for (Object o : st.list("suiyuan_labels")) {
            JSONObject l = (JSONObject) o;
            if (answers != null && answers.getIntValue(l.getString("field")) == 1) attr.add(l.getString("name"));
        }
        d.put("attr", attr);
        d.put("album", AccountRoutes.album(st, u));
        d.put("mate_region", AccountRoutes.zero(u, "mate_region"));
        d.put("mate_household_register", AccountRoutes.zero(u, "mate_household_register"));
        d.put("mate_income", aid(u, "mate_income"));
        d.put("mate_education", aid(u, "mate_education"));
        d.put("mate_history", aid(u, "mate_history"));
        d.put("mate_house", aid(u, "mate_house"));
        d.put("mate_height", u.getIntValue("mate_height"));
        // text, as the profile compares it with "0" (a JSON number would arrive as a Double)
        d.put("mate_height_end", String.valueOf(u.getIntValue("mate_height_end")));
        d.put("age_start", u.getIntValue("age_start"));
        d.put("age_end", u.getIntValue("age_end"));
        d.put("is_select_age", u.getIntValue("is_select_age"));
        d.put("is_shield", u.getIntValue("is_shield"));
        d.put("is_near", u.getIntValue("is_near"));
        d.put("is_follow", SocialRoutes.friends(st, my, id) ? "1" : "0");
        d.put("is_black", SocialRoutes.blocked(st, my, id) ? "1" : "0");
        d.put("is_apply", SocialRoutes.pendingRequest(st, my, id) != null ? "1" : "0");
        JSONObject theirs = SocialRoutes.pendingRequest(st, id, my);
        d.put("is_other_apply", theirs != null ? "1" : "0");
        d.put("apply_id", theirs != null ? theirs.getString("id") : "");
        d.put("remark", SocialRoutes.remark(st, my, id));
        return d;
    }
}
