/*
 * Part of the backend replacement (stubs/backend): the home tab and the offline activities ("dates"):
 * banner, home list, activity detail and ticket quotas, the hall, tickets, write-off and the ticket QR code.
 */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.BackendServer.ApiError;
import com.ixvera.harness.api.NetUrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.ixvera.backend.BackendServer.ok;

/**
 * Serves the home tab and the offline activities from the shared Store, and registers each route
 * on the BackendServer; those routes run under the server's lock on the store, so they read and
 * change its lists without further locking. Registration first turns each seeded activity's hour
 * offsets into absolute epoch-second times counted from server start, keeping booking windows
 * current. It then fills in missing ticket price, creation time and write-off flag, which needs
 * those times to exist already, and raises store.nextId past every seeded ticket id so new ids do
 * not collide. Lookups by id throw an error envelope when nothing matches. Remaining tickets are
 * counted from sold tickets by the buyer's sex against the activity's quotas, and the price comes
 * from sex plus an active VIP. checkCanBuy rejects a repeat buyer, a closed window or a used-up
 * quota, and issueTicket appends a new ticket under the next id. List routes page with slice and
 * pager, treating any page below 1 as page 1.
 */
final class HomeRoutes {

    /** Page sizes: the home list, and the other lists (15, as the callers page). */
    static final int HOME_PAGE = 10;
    static final int PAGE = 15;

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        long start = now();
        // the seed gives the activity times relative to the start (hours), so the windows stay current
        for (Object o : st.list("activities")) {
            JSONObject a = (JSONObject) o;
            if (!a.containsKey("open_time")) {
                a.put("begin_time", String.valueOf(start + a.getLongValue("begin_in_hours") * 3600));
                a.put("buy_abort_time", String.valueOf(start + a.getLongValue("buy_abort_in_hours") * 3600));
                a.put("open_time", fmt(start + a.getLongValue("open_in_hours") * 3600));
                a.put("end_time", String.valueOf(start + a.getLongValue("end_in_hours") * 3600));
            }
        }
        for (Object o : st.list("tickets")) {
            JSONObject t = (JSONObject) o;
            JSONObject a = activity(st, t.getIntValue("on_id"));
            if (!t.containsKey("price")) t.put("price", ticketPrice(a, st.user(t.getIntValue("uid"))));
            if (!t.containsKey("create_time")) t.put("create_time", Math.min(start, a.getLongValue("begin_time")) + 3600);
            if (!t.containsKey("is_write")) t.put("is_write", 0);
            st.nextId = Math.max(st.nextId, t.getIntValue("aid") + 1);
        }

        s.on(NetUrlUtils.GET_BANNER, r -> {
            String type = r.str("typeid", "3");
            JSONArray out = new JSONArray();
            for (Object o : st.list("banners")) {
                JSONObject b = (JSONObject) o;
                if (!type.equals(b.getString("typeid"))) continue;
                JSONObject d = new JSONObject(true);
                d.put("thumb", st.img(b.getString("thumb")));
                d.put("href", String.valueOf(b.getIntValue("aid")));
                out.add(d);
            }
            return out;
        });

        s.on(NetUrlUtils.GET_HOME_LIST, r -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object o : st.list("activities")) all.add((JSONObject) o);
            // the latest activities first
            all.sort((x, y) -> y.getString("open_time").compareTo(x.getString("open_time")));
            JSONObject me = r.user();
            int page = Math.max(1, r.num("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject a : slice(all, page, HOME_PAGE)) {
                JSONObject d = new JSONObject(true);
                d.put("id", a.getIntValue("id"));
                d.put("is_big", a.getIntValue("is_big"));
                d.put("title", a.getString("title"));
                d.put("thumb", st.img(a.getString("thumb")));
                d.put("address", a.getString("address"));
                d.put("open_time", a.getString("open_time"));
                d.put("price", me == null ? money(a.getString("price")) : ticketPrice(a, me));
                data.add(d);
            }
            return pager(page, HOME_PAGE, all.size(), data);
        });

        s.on(NetUrlUtils.GET_TICKET_INFO, r -> {
            String aid = r.str("aid");
            JSONObject t = new JSONObject(true);
            if (aid == null) {
                // write-off mode opens the screen without an activity: no prices, no quotas
                for (String k : new String[]{"price", "vip_price", "woman_price", "woman_vip_price"}) t.put(k, "0.00");
                for (String k : new String[]{"residue_man_num", "residue_woman_num", "residue_num"}) t.put(k, "0");
                return t;
            }
            JSONObject a = activity(st, num(aid));
            t.put("price", money(a.getString("price")));
            t.put("vip_price", money(a.getString("vip_price")));
            t.put("woman_price", money(a.getString("woman_price")));
            t.put("woman_vip_price", money(a.getString("woman_vip_price")));
            t.put("residue_man_num", String.valueOf(residue(st, a, 1)));
            t.put("residue_woman_num", String.valueOf(residue(st, a, 2)));
            t.put("residue_num", String.valueOf(residue(st, a, 0)));
            return t;
        });

        s.on(NetUrlUtils.GET_DATE_DETAIL, r -> {
            JSONObject a = activity(st, num(r.need("aid", "活动不存在")));
            return detail(st, a, r.user());
        });

        s.on(NetUrlUtils.WEITE_DETAIL, r -> {
            r.me();
            JSONObject t = ticket(st, r.need("order_sn", "票券不存在"));
            JSONObject d = detail(st, activity(st, t.getIntValue("on_id")), st.user(t.getIntValue("uid")));
            d.put("is_write", t.getIntValue("is_write"));
            return d;
        });

        s.on(NetUrlUtils.WEITE_OPTION, r -> {
            JSONObject me = r.me();
            JSONObject t = ticket(st, r.need("order_sn", "票券不存在"));
            // tickets are written off at the venue by the staff of the partner companies
            if (!"2".equals(me.getString("user_type"))) throw new ApiError(0, "您没有核销权限");
            if (t.getIntValue("is_write") != 0) throw new ApiError(0, "该门票已核销");
            t.put("is_write", 1);
            t.put("update_time", now());
            t.put("write_uid", me.getIntValue("uid"));
            return ok(null, "核销成功");
        });

        s.on(NetUrlUtils.USE_TICKET, r -> {
            JSONObject me = r.me();
            JSONObject a = activity(st, num(r.need("on_id", "活动不存在")));
            if (ticketOf(st, a.getIntValue("id"), me.getIntValue("uid")) == null) throw new ApiError(0, "您还未购票");
            return ok(null, "欢迎进入会场");
        });

        s.on(NetUrlUtils.GET_DATE_HALL_LIST, r -> {
            JSONObject a = activity(st, num(r.need("aid", "活动不存在")));
            JSONObject me = r.user();
            // is_city 1 (the region switch): only members in the viewer's own city
            boolean sameCity = me != null && r.num("is_city", 0) == 1;
            List<JSONObject> members = new ArrayList<>();
            for (JSONObject t : tickets(st, a.getIntValue("id"))) {
                if (me != null && t.getIntValue("uid") == me.getIntValue("uid")) continue;
                JSONObject u = st.user(t.getIntValue("uid"));
                if (sameCity && !AccountRoutes.str(me, "address").equals(AccountRoutes.str(u, "address"))) continue;
                members.add(u);
            }
            int page = Math.max(1, r.num("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject u : slice(members, page, PAGE)) {
                JSONObject d = new JSONObject(true);
                d.put("id", u.getIntValue("uid"));
                d.put("user_name", AccountRoutes.str(u, "user_nickname"));
                d.put("head_img", st.img(u.getString("head_img")));
                d.put("age", AccountRoutes.age(u.getString("birthday")));
                d.put("height", u.getIntValue("height"));
                d.put("address", AccountRoutes.str(u, "address"));
                d.put("company", AccountRoutes.str(u, "company"));
                data.add(d);
            }
            JSONObject out = pager(page, PAGE, members.size(), data);
            JSONObject dating = new JSONObject(true);
            dating.put("video_url", a.getString("video_url"));
            dating.put("top_images", images(st, a.getJSONArray("top_images")));
            dating.put("thumb", st.img(a.getString("thumb")));
            out.put("dating", dating);
            out.put("dat_desc", datDesc(st, a));
            return out;
        });

        s.on(NetUrlUtils.GET_TICKET, r -> {
            JSONObject me = r.me();
            String coupon = r.str("coupon_id");
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : st.list("tickets")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("uid") != me.getIntValue("uid")) continue;
                if (coupon != null && !coupon.equals(String.valueOf(t.getIntValue("aid")))) continue;
                mine.add(0, t);
            }
            JSONArray out = new JSONArray();
            for (JSONObject t : slice(mine, Math.max(1, r.num("page", 1)), PAGE)) out.add(ticketRow(st, t));
            return out;
        });

        s.on(NetUrlUtils.GET_TICKET_SIGN, r -> {
            // the tickets of the sign-up activities (is_big != 0)
            JSONObject me = r.me();
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : st.list("tickets")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("uid") == me.getIntValue("uid")
                        && activity(st, t.getIntValue("on_id")).getIntValue("is_big") != 0) {
                    mine.add(0, t);
                }
            }
            JSONArray out = new JSONArray();
            for (JSONObject t : slice(mine, Math.max(1, r.num("page", 1)), PAGE)) out.add(ticketRow(st, t));
            return out;
        });

        s.on(NetUrlUtils.TAKE_TICKET, r -> {
            JSONObject me = r.me();
            JSONObject t = ticket(st, r.need("aid", "票券不存在"));
            if (t.getIntValue("uid") != me.getIntValue("uid")) throw new ApiError(0, "票券不存在");
            if (t.getIntValue("is_write") != 0) throw new ApiError(0, "该门票已核销");
            return ok(null, "领取成功");
        });

        s.on(NetUrlUtils.ADMISSION_TICKET, r -> {
            JSONObject me = r.me();
            int n = 0;
            for (Object o : st.list("tickets")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("uid") == me.getIntValue("uid") && t.getIntValue("is_write") == 0) n++;
            }
            JSONObject d = new JSONObject(true);
            d.put("num", String.valueOf(n));
            return d;
        });

        s.onRaw(NetUrlUtils.CODE_TICKET, r -> Png.qr(ticket(st, r.need("order_sn", "票券不存在")).getIntValue("aid")
                + "&type=write"));
    }

    /** The activity detail (DateDetialOnLineBean) as the user sees it. */
    static JSONObject detail(Store st, JSONObject a, JSONObject user) {
        JSONObject d = new JSONObject(true);
        d.put("id", a.getIntValue("id"));
        d.put("title", a.getString("title"));
        d.put("address", a.getString("address"));
        d.put("lat", a.getString("lat"));
        d.put("lng", a.getString("lng"));
        d.put("open_time", a.getString("open_time"));
        d.put("begin_time", a.getString("begin_time"));
        d.put("buy_abort_time", a.getString("buy_abort_time"));
        d.put("end_time", a.getString("end_time"));
        d.put("is_unlimited", a.getIntValue("is_unlimited"));
        d.put("is_buy", user != null && ticketOf(st, a.getIntValue("id"), user.getIntValue("uid")) != null ? 1 : 0);
        d.put("is_group", String.valueOf(a.getIntValue("is_group")));
        d.put("is_write", 0);
        // the online event page (DateSignDetailBean) shows the price this user pays and the VIP price
        d.put("price", user == null ? money(a.getString("price")) : ticketPrice(a, user));
        d.put("vip_price", money(a.getString(user != null && user.getIntValue("sex") == 2 ? "woman_vip_price" : "vip_price")));
        d.put("activity_time", a.getString("open_time"));
        d.put("duration", a.getLongValue("end_in_hours") - a.getLongValue("open_in_hours") + "小时");
        for (String html : new String[]{"detail", "notice", "introduce"}) d.put(html, AccountRoutes.str(a, html));
        d.put("video_url", a.getString("video_url"));
        d.put("thumb", st.img(a.getString("thumb")));
        d.put("top_images", images(st, a.getJSONArray("top_images")));
        d.put("dat_desc", datDesc(st, a));
        JSONArray companies = new JSONArray();
        JSONArray ids = a.getJSONArray("enterprise");
        for (Object c : st.list("companies")) {
            JSONObject company = (JSONObject) c;
            if (ids != null && ids.contains(company.getIntValue("aid"))) companies.add(WalletRoutes.company(st, company));
        }
        d.put("enterprise", companies);
        JSONObject img = a.getJSONObject("image");
        JSONObject image = new JSONObject(true);
        image.put("path", st.img(img.getString("path")));
        image.put("width", img.getDoubleValue("width"));
        image.put("height", img.getDoubleValue("height"));
        d.put("image", image);
        return d;
    }

    /** A MyTicketBean row. */
    static JSONObject ticketRow(Store st, JSONObject t) {
        JSONObject a = activity(st, t.getIntValue("on_id"));
        JSONObject d = new JSONObject(true);
        d.put("aid", t.getIntValue("aid"));
        d.put("cid", a.getIntValue("id"));
        d.put("on_id", a.getIntValue("id"));
        d.put("user_id", t.getIntValue("uid"));
        d.put("coupon_name", a.getString("title"));
        d.put("coupon_price", money(t.getString("price")));
        d.put("is_write", t.getIntValue("is_write"));
        d.put("status", now() > a.getLongValue("end_time") ? 2 : 1);
        d.put("type", a.getIntValue("is_big") == 0 ? 1 : 2);
        d.put("use_type", "购买");
        d.put("create_time", t.getIntValue("create_time"));
        d.put("update_time", t.containsKey("update_time") ? t.getIntValue("update_time") : t.getIntValue("create_time"));
        return d;
    }

    static JSONObject activity(Store st, int id) {
        for (Object o : st.list("activities")) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        throw new ApiError(0, "活动不存在");
    }

    static JSONObject ticket(Store st, String aid) {
        for (Object o : st.list("tickets")) {
            if (String.valueOf(((JSONObject) o).getIntValue("aid")).equals(aid.trim())) return (JSONObject) o;
        }
        throw new ApiError(0, "票券不存在");
    }

    static JSONObject ticketOf(Store st, int activityId, int uid) {
        for (JSONObject t : tickets(st, activityId)) if (t.getIntValue("uid") == uid) return t;
        return null;
    }

    static List<JSONObject> tickets(Store st, int activityId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.list("tickets")) {
            if (((JSONObject) o).getIntValue("on_id") == activityId) out.add((JSONObject) o);
        }
        return out;
    }

    /** Tickets left: sex 1 men, 2 women, 0 the whole quota. */
    static int residue(Store st, JSONObject a, int sex) {
        String quota = sex == 1 ? "man_num" : sex == 2 ? "woman_num" : "num";
        int sold = 0;
        for (JSONObject t : tickets(st, a.getIntValue("id"))) {
            int ts = st.user(t.getIntValue("uid")).getIntValue("sex") == 1 ? 1 : 2;
            if (sex == 0 || ts == sex) sold++;
        }
        return Math.max(0, a.getIntValue(quota) - sold);
    }

    /** The price the user pays: by sex (1 men, else women) and VIP, as the detail screen shows it. */
    static String ticketPrice(JSONObject a, JSONObject u) {
        boolean man = u.getIntValue("sex") == 1;
        boolean vip = AccountRoutes.vipActive(u) && u.getIntValue("is_vip") == 1;
        String key = man ? (vip ? "vip_price" : "price") : (vip ? "woman_vip_price" : "woman_price");
        return money(a.getString(key));
    }

    /** Checks that the user may buy a ticket now; an error envelope otherwise. */
    static void checkCanBuy(Store st, JSONObject a, JSONObject u) {
        long t = now();
        if (ticketOf(st, a.getIntValue("id"), u.getIntValue("uid")) != null) throw new ApiError(0, "您已购买过该活动门票");
        if (t < a.getLongValue("begin_time")) throw new ApiError(0, "订票尚未开始");
        if (t >= a.getLongValue("buy_abort_time")) throw new ApiError(0, "订票已截止");
        int left = a.getIntValue("is_unlimited") == 1 ? residue(st, a, 0) : residue(st, a, u.getIntValue("sex") == 1 ? 1 : 2);
        if (left <= 0) throw new ApiError(0, "门票已售罄");
    }

    /** Issues a ticket to the user (the price already settled). */
    static JSONObject issueTicket(Store st, JSONObject a, JSONObject u, String price) {
        JSONObject t = new JSONObject(true);
        t.put("aid", st.nextId++);
        t.put("on_id", a.getIntValue("id"));
        t.put("uid", u.getIntValue("uid"));
        t.put("price", price);
        t.put("is_write", 0);
        t.put("create_time", now());
        st.list("tickets").add(t);
        return t;
    }

    static JSONArray images(Store st, JSONArray names) {
        JSONArray out = new JSONArray();
        if (names != null) for (Object n : names) out.add(st.img(String.valueOf(n)));
        return out;
    }

    /** The marquee: the activity's own lines, then who bought a ticket lately. */
    static JSONArray datDesc(Store st, JSONObject a) {
        JSONArray out = new JSONArray();
        JSONArray lines = a.getJSONArray("dat_desc");
        List<String> texts = new ArrayList<>();
        if (lines != null) for (Object l : lines) texts.add(String.valueOf(l));
        List<JSONObject> sold = tickets(st, a.getIntValue("id"));
        for (int i = sold.size() - 1; i >= 0 && i >= sold.size() - 5; i--) {
            texts.add(AccountRoutes.str(st.user(sold.get(i).getIntValue("uid")), "user_nickname") + " 已购票");
        }
        for (String text : texts) {
            JSONObject c = new JSONObject(true);
            c.put("content", text);
            out.add(c);
        }
        return out;
    }

    /** A paginator object {current_page:"n", last_page, per_page, total, data}. */
    static JSONObject pager(int page, int size, int total, JSONArray data) {
        JSONObject p = new JSONObject(true);
        p.put("current_page", String.valueOf(page));
        p.put("last_page", Math.max(1, (total + size - 1) / size));
        p.put("per_page", size);
        p.put("total", total);
        p.put("data", data);
        return p;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(0, "参数错误");
        }
    }

    /** A price as a numeric string with two decimals ("0.00" when unset). */
    static String money(String v) {
        try {
            return new BigDecimal(v == null || v.isEmpty() ? "0" : v.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds as "yyyy-MM-dd HH:mm:ss". */
    static String fmt(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
