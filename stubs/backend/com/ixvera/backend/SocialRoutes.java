/*
 * Part of the backend replacement (stubs/backend): friends, friend requests, remarks and the black list;
 * groups with members, roles, mute, names, themes and announcements, and the manager console; system
 * messages; complaints; phone change and identity card.
 */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.BackendServer.ApiError;
import com.ixvera.backend.BackendServer.Req;
import com.ixvera.harness.api.NetUrlUtils;
import com.tencent.imsdk.v2.IMStore;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.ixvera.backend.BackendServer.ok;

final class SocialRoutes {

    /** Rows a manager-console page holds. */
    private static final int PAGE_SIZE = 15;

    private SocialRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // the IM service holds the friendships and groups this server made (its server API mirrors them)
        for (Object o : st.list("friends")) {
            JSONObject f = (JSONObject) o;
            IMStore.addFriend("zyqim" + f.getIntValue("user_id"), "zyqim" + f.getIntValue("friend_id"));
        }
        for (Object o : st.list("groups")) imGroup(group(st, ((JSONObject) o).getString("group_id")));

        // ---- friends and friend requests ----

        s.on(NetUrlUtils.APPLY_FRIENDS, r -> {
            JSONObject me = r.me();
            int my = me.getIntValue("uid");
            int peer = uidOf(r.need("user_id", "用户不存在"));
            JSONObject other = st.user(peer);
            if (peer == my) throw new ApiError(0, "不能添加自己为好友");
            if (blocked(st, peer, my)) throw new ApiError(0, "对方拒绝添加好友");
            // adding someone takes them off the own black list (the app does the same on the IM side)
            unblock(st, my, peer);
            // adding makes the two friends at once; a pending request of theirs counts as accepted
            String msg;
            JSONObject theirs = pendingRequest(st, peer, my);
            if (theirs == null && friends(st, my, peer)) {
                msg = "你们已经是好友了";
            } else {
                if (theirs != null) theirs.put("status", 1);
                befriend(st, my, peer);
                notify(st, peer, theirs != null ? "好友申请已通过" : "新的好友",
                        name(me) + (theirs != null ? " 通过了你的好友申请" : " 添加你为好友"), 0, 0, my);
                msg = "已添加好友";
            }
            JSONObject d = new JSONObject(true);
            d.put("user_id", peer);
            d.put("remark", displayName(st, my, other));
            d.put("head_img", st.img(other.getString("head_img")));
            return ok(d, msg);
        });

        s.on(NetUrlUtils.DEAL_WITH_APPLY, r -> {
            int my = r.me().getIntValue("uid");
            int id = r.num("id", -1);
            for (Object o : st.list("friend_requests")) {
                JSONObject req = (JSONObject) o;
                if (req.getIntValue("id") == id && req.getIntValue("to_id") == my) {
                    if (req.getIntValue("status") != 0) throw new ApiError(0, "该申请已处理");
                    req.put("status", 2);
                    return ok(null, "已拒绝");
                }
            }
            throw new ApiError(0, "好友申请不存在");
        });

        s.on(NetUrlUtils.MY_FRIENDS_APPLY_LIST, r -> {
            int my = r.me().getIntValue("uid");
            // with on_id (the hall of an activity): only the requests made there
            int onId = r.num("on_id", -1);
            JSONArray rows = new JSONArray();
            List<Object> reqs = new ArrayList<>(st.list("friend_requests"));
            java.util.Collections.reverse(reqs);
            for (Object o : reqs) {
                JSONObject req = (JSONObject) o;
                if (req.getIntValue("to_id") != my || req.getIntValue("status") == 2) continue;
                if (onId >= 0 && req.getIntValue("on_id") != onId) continue;
                int from = req.getIntValue("user_id");
                JSONObject u = st.users.get(from);
                if (u == null || blockedEither(st, my, from)) continue;
                JSONObject row = new JSONObject(true);
                row.put("id", req.getIntValue("id"));
                row.put("user_id", from);
                row.put("is_friend", friends(st, my, from) ? 1 : 0);
                row.put("head_img", st.img(u.getString("head_img")));
                row.put("remark", displayName(st, my, u));
                rows.add(row);
            }
            return wrap(rows);
        });

        s.on(NetUrlUtils.GETFRENDSINFO, r -> {
            int my = r.me().getIntValue("uid");
            JSONArray out = new JSONArray();
            List<Integer> seen = new ArrayList<>();
            for (String id : r.str("ids", "").split(",")) {
                int uid = uidOf(id.trim());
                JSONObject u = st.users.get(uid);
                if (u == null || uid == my || seen.contains(uid) || blocked(st, my, uid)) continue;
                seen.add(uid);
                JSONObject f = new JSONObject(true);
                f.put("tencent_id", "zyqim" + uid);
                f.put("im_id", "zyqim" + uid);
                f.put("head_img", st.img(u.getString("head_img")));
                f.put("remark", displayName(st, my, u));
                f.put("education", AccountRoutes.label(st, "edu", "education", u.getString("education")));
                f.put("address", AccountRoutes.str(u, "address"));
                f.put("company", AccountRoutes.str(u, "company"));
                f.put("age", AccountRoutes.age(u.getString("birthday")));
                f.put("user_type", u.getIntValue("user_type"));
                out.add(f);
            }
            return out;
        });

        s.on(NetUrlUtils.CHANGEREMARK, r -> {
            int my = r.me().getIntValue("uid");
            int peer = uidOf(r.need("friend_id", "用户不存在"));
            st.user(peer);
            JSONObject mine = st.obj("remarks").getJSONObject(String.valueOf(my));
            if (mine == null) st.obj("remarks").put(String.valueOf(my), mine = new JSONObject(true));
            mine.put(String.valueOf(peer), r.str("remark", ""));
            return ok(null, "备注已修改");
        });

        s.on(NetUrlUtils.DELETfRIENFDS, r -> {
            int my = r.me().getIntValue("uid");
            int peer = uidOf(r.need("user_id", "用户不存在"));
            st.user(peer);
            // every caller hides the user afterwards: the friendship ends and the user goes on the black list
            unfriend(st, my, peer);
            for (Object o : st.list("friend_requests")) {
                JSONObject req = (JSONObject) o;
                boolean between = req.getIntValue("user_id") == my && req.getIntValue("to_id") == peer
                        || req.getIntValue("user_id") == peer && req.getIntValue("to_id") == my;
                if (between && req.getIntValue("status") == 0) req.put("status", 2);
            }
            if (!blocked(st, my, peer)) {
                JSONObject b = new JSONObject(true);
                b.put("user_id", my);
                b.put("black_id", peer);
                st.list("black_list").add(b);
            }
            return ok(null, "操作成功");
        });

        s.on(NetUrlUtils.BLACK_LIST, r -> {
            int my = r.me().getIntValue("uid");
            JSONArray rows = new JSONArray();
            for (Object o : st.list("black_list")) {
                JSONObject b = (JSONObject) o;
                JSONObject u = st.users.get(b.getIntValue("black_id"));
                if (b.getIntValue("user_id") != my || u == null) continue;
                JSONObject row = new JSONObject(true);
                row.put("id", u.getIntValue("uid"));
                row.put("user_id", u.getIntValue("uid"));
                row.put("is_friend", 0);
                row.put("head_img", st.img(u.getString("head_img")));
                row.put("remark", displayName(st, my, u));
                rows.add(row);
            }
            return wrap(rows);
        });

        s.on(NetUrlUtils.TAKE_OUT_BLACK_LIST, r -> {
            int my = r.me().getIntValue("uid");
            int peer = uidOf(r.need("user_id", "用户不存在"));
            if (!unblock(st, my, peer)) throw new ApiError(0, "该用户不在黑名单中");
            return ok(null, "已移出黑名单");
        });

        s.on(NetUrlUtils.ADDSIXINNUM, r -> {
            int my = r.me().getIntValue("uid");
            int peer = uidOf(r.need("user_id", "用户不存在"));
            st.user(peer);
            JSONObject counts = st.obj("private_msg_count");
            counts.put(String.valueOf(my), counts.getIntValue(String.valueOf(my)) + 1);
            return ok(null, "已记录");
        });

        s.on(NetUrlUtils.COMPLAIN_ACCOUNT, r -> {
            JSONObject me = r.me();
            int peer = uidOf(r.need("to_user_id", "请选择投诉对象"));
            st.user(peer);
            complaint(st, me, "user", String.valueOf(peer), r.need("reason", "请选择投诉原因"), r.str("content", ""));
            return ok(null, "投诉成功，我们会尽快处理");
        });

        s.on(NetUrlUtils.COMPLAIN_GROUP, r -> {
            JSONObject me = r.me();
            JSONObject g = group(st, r.need("group_id", "群聊不存在"));
            complaint(st, me, "group", g.getString("group_id"), r.need("reason", "请选择投诉原因"), r.str("content", ""));
            return ok(null, "投诉成功，我们会尽快处理");
        });

        // ---- groups ----

        s.on(NetUrlUtils.GET_GROUP_ALL_LIST, r -> {
            int my = r.me().getIntValue("uid");
            JSONArray out = new JSONArray();
            for (Object o : st.list("groups")) {
                JSONObject g = (JSONObject) o;
                if (member(g, my) == null) continue;
                JSONObject row = new JSONObject(true);
                row.put("group_id", g.getString("group_id"));
                row.put("group_name", AccountRoutes.str(g, "group_name"));
                row.put("avatar", st.img(g.getString("thumb")));
                out.add(row);
            }
            return out;
        });

        s.on(NetUrlUtils.GET_GROUP_DETAIL, r -> {
            r.me();
            JSONObject g = group(st, r.need("group_id", "群聊不存在"));
            JSONObject d = new JSONObject(true);
            d.put("group_name", AccountRoutes.str(g, "group_name"));
            d.put("desc", AccountRoutes.str(g, "desc"));
            d.put("note", AccountRoutes.str(g, "note"));
            d.put("thumb", st.img(g.getString("thumb")));
            d.put("admin_id", String.valueOf(g.getIntValue("admin_id")));
            d.put("users", members(st, g));
            return d;
        });

        s.on(NetUrlUtils.GET_ALL_MEMBER, r -> {
            r.me();
            return wrap(members(st, group(st, r.need("group_id", "群聊不存在"))));
        });

        s.on(NetUrlUtils.CHANGE_GROUP_NAME, r -> {
            JSONObject g = adminGroup(st, r);
            g.put("group_name", r.need("group_name", "请输入群组名称"));
            return ok(null, "群名称已修改");
        });

        s.on(NetUrlUtils.CHANGE_GROUP_THEME, r -> {
            JSONObject g = adminGroup(st, r);
            g.put("desc", r.str("desc", ""));
            return ok(null, "群主题已修改");
        });

        s.on(NetUrlUtils.CHANGE_GROUP_GG, r -> {
            JSONObject g = adminGroup(st, r);
            g.put("note", r.str("note", ""));
            return ok(null, "群公告已发布");
        });

        s.on(NetUrlUtils.SETTING_MUTE, r -> {
            JSONObject g = adminGroup(st, r);
            int uid = uidOf(r.need("mute_member", "请选择群成员"));
            JSONObject m = member(g, uid);
            if (m == null) throw new ApiError(0, "该用户不在群聊中");
            if (uid == g.getIntValue("admin_id")) throw new ApiError(0, "不能对群主禁言");
            int type = r.num("type", 0);
            if (type != 1 && type != 2) throw new ApiError(0, "参数错误");
            m.put("is_mute", type == 1 ? 1 : 0);
            return ok(null, type == 1 ? "已禁言" : "已解除禁言");
        });

        s.on(NetUrlUtils.ADD_GROUP_BY_CODE, r -> {
            int my = r.me().getIntValue("uid");
            JSONObject g = group(st, r.need("group_id", "群聊不存在"));
            if (member(g, my) != null) throw new ApiError(0, "你已在该群聊中");
            g.getJSONArray("members").add(newMember(my, 0));
            IMStore.setGroupRole(g.getString("group_id"), "zyqim" + my, IMStore.ROLE_MEMBER);
            return ok(null, "已加入群聊 " + AccountRoutes.str(g, "group_name"));
        });

        s.onRaw(NetUrlUtils.GROUP_CODE, r -> Png.qr(group(st, r.need("group_id", "群聊不存在")).getString("group_id")
                + "&type=group"));

        s.on(NetUrlUtils.QUIT_GROUP, r -> {
            int my = r.me().getIntValue("uid");
            JSONObject g = group(st, r.need("group_id", "群聊不存在"));
            JSONObject m = member(g, my);
            if (m == null) throw new ApiError(0, "你不在该群聊中");
            if (g.getIntValue("admin_id") == my) throw new ApiError(0, "群主不能退出群聊，请解散群聊");
            g.getJSONArray("members").remove(m);
            return ok(null, "已退出群聊");
        });

        s.on(NetUrlUtils.DELETE_GROUP, r -> {
            JSONObject g = adminGroup(st, r);
            st.list("groups").remove(g);
            IMStore.dismissGroup("zyqim" + g.getIntValue("admin_id"), g.getString("group_id"));
            return ok(null, "群聊已解散");
        });

        s.on(NetUrlUtils.REMOVE_GROUP_MEMBER, r -> {
            JSONObject g = adminGroup(st, r);
            int removed = 0;
            for (String id : r.need("members", "请选择要移除的成员").split(",")) {
                int uid = uidOf(id.trim());
                JSONObject m = member(g, uid);
                if (m == null || uid == g.getIntValue("admin_id")) continue;
                g.getJSONArray("members").remove(m);
                IMStore.setGroupRole(g.getString("group_id"), "zyqim" + uid, IMStore.ROLE_NONE);
                removed++;
            }
            if (removed == 0) throw new ApiError(0, "请选择要移除的成员");
            return ok(null, "已移除" + removed + "名成员");
        });

        s.on(NetUrlUtils.CREAT_NEW_GROUP, r -> {
            JSONObject me = manager(r);
            String name = r.need("group_name", "请输入群名称");
            JSONObject g = new JSONObject(true);
            int id = st.nextId++;
            g.put("group_id", "g" + id);
            g.put("group_name", name);
            g.put("desc", r.str("desc", ""));
            g.put("note", "");
            g.put("thumb", "group_" + id + ".png");
            g.put("admin_id", me.getIntValue("uid"));
            JSONArray members = new JSONArray();
            members.add(newMember(me.getIntValue("uid"), 2));
            g.put("members", members);
            st.list("groups").add(g);
            imGroup(g);
            JSONObject d = new JSONObject(true);
            d.put("group_id", g.getString("group_id"));
            return ok(d, "群聊创建成功");
        });

        s.on(NetUrlUtils.GET_GROUP_LIST, r -> {
            int my = manager(r).getIntValue("uid");
            JSONArray rows = new JSONArray();
            for (Object o : st.list("groups")) {
                JSONObject g = (JSONObject) o;
                if (g.getIntValue("admin_id") != my) continue;
                JSONObject row = new JSONObject(true);
                row.put("group_id", g.getString("group_id"));
                row.put("group_name", AccountRoutes.str(g, "group_name"));
                row.put("avatar", st.img(g.getString("thumb")));
                row.put("state", g.getJSONArray("members").size() + "人");
                rows.add(row);
            }
            return wrap(page(rows, r.num("page", 1)));
        });

        s.on(NetUrlUtils.GET_USER_LIST_ADD_GROUP, r -> {
            int my = manager(r).getIntValue("uid");
            String search = r.str("search", "").trim();
            JSONArray rows = new JSONArray();
            for (JSONObject u : st.users.values()) {
                int uid = u.getIntValue("uid");
                if (uid == my || blockedEither(st, my, uid)) continue;
                if (!search.isEmpty() && !(AccountRoutes.str(u, "user_nickname").contains(search)
                        || AccountRoutes.str(u, "user_name").contains(search)
                        || AccountRoutes.str(u, "mobile").contains(search))) continue;
                JSONObject row = new JSONObject(true);
                row.put("im_id", String.valueOf(uid));
                row.put("user_name", displayName(st, my, u));
                row.put("head_img", st.img(u.getString("head_img")));
                row.put("state", u.getIntValue("online") == 1 ? "在线" : "离线");
                rows.add(row);
            }
            return page(rows, r.num("page", 1));
        });

        // ---- system messages ----

        s.on(NetUrlUtils.GET_SYSTEM_MSG, r -> {
            int my = r.me().getIntValue("uid");
            int unread = 0;
            for (JSONObject m : messages(st, my)) if (!m.getJSONArray("read_by").contains(my)) unread++;
            JSONObject d = new JSONObject(true);
            d.put("msg_num", unread);
            return d;
        });

        s.on(NetUrlUtils.GET_SYSTEM_MSG_LIST, r -> {
            int my = r.me().getIntValue("uid");
            JSONArray rows = new JSONArray();
            List<JSONObject> list = messages(st, my);
            java.util.Collections.reverse(list);
            for (JSONObject m : list) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"title", "desc", "content", "create_time"}) row.put(k, AccountRoutes.str(m, k));
                for (String k : new String[]{"msg_type", "type_status", "user_id", "coupon_id"}) row.put(k, m.getIntValue(k));
                rows.add(row);
            }
            return wrap(rows);
        });

        s.on(NetUrlUtils.CLEAR_MSG, r -> {
            int my = r.me().getIntValue("uid");
            for (JSONObject m : messages(st, my)) {
                if (!m.getJSONArray("read_by").contains(my)) m.getJSONArray("read_by").add(my);
            }
            return ok(null, "已全部标为已读");
        });

        // ---- account extras: phone change, identity card ----

        s.on(NetUrlUtils.CHANGE_PHONE, r -> {
            JSONObject me = r.me();
            String mobile = r.str("mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
            String code = r.str("code");
            if (code == null || !code.equals(st.codes.get(mobile))) throw new ApiError(0, "验证码错误");
            JSONObject owner = st.userByMobile(mobile);
            if (owner != null && owner != me) throw new ApiError(0, "该手机号已被其他账号绑定");
            st.codes.remove(mobile);
            me.put("mobile", mobile);
            return ok(null, "手机号修改成功");
        });

        s.on(NetUrlUtils.UPLOAD_IDCARD, r -> {
            JSONObject me = r.me();
            String name = r.need("name", "请输入姓名");
            String idCard = r.str("id_card", "");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new ApiError(0, "请输入正确的身份证号");
            if (r.files.isEmpty()) throw new ApiError(0, "请上传证件照片");
            JSONObject card = new JSONObject(true);
            card.put("name", name);
            card.put("id_card", idCard.toUpperCase());
            card.put("image", s.saveUpload(r.files.get(0)));
            card.put("status", 0);
            me.put("id_card_info", card);
            return ok(null, "提交成功，等待审核");
        });

        s.on(NetUrlUtils.GET_CARD_INFO, r -> {
            JSONObject card = r.me().getJSONObject("id_card_info");
            if (card == null) return ok(null, "尚未提交");
            JSONObject d = new JSONObject(true);
            d.put("name", card.getString("name"));
            d.put("id_card", card.getString("id_card"));
            d.put("image", st.img(card.getString("image")));
            return d;
        });
    }

    // ---- helpers (also used by TeaRoutes) ----

    /** The uid of an id as the app sends it: bare, or with the Tencent "zyqim" / Hyphenate "zyq" prefix. */
    static int uidOf(String id) {
        if (id == null) return -1;
        String t = id.trim();
        if (t.startsWith("zyqim")) t = t.substring(5);
        else if (t.startsWith("zyq")) t = t.substring(3);
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static boolean blocked(Store st, int by, int whom) {
        for (Object o : st.list("black_list")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("user_id") == by && b.getIntValue("black_id") == whom) return true;
        }
        return false;
    }

    static boolean blockedEither(Store st, int a, int b) {
        return blocked(st, a, b) || blocked(st, b, a);
    }

    private static boolean unblock(Store st, int by, int whom) {
        for (Iterator<Object> it = st.list("black_list").iterator(); it.hasNext(); ) {
            JSONObject b = (JSONObject) it.next();
            if (b.getIntValue("user_id") == by && b.getIntValue("black_id") == whom) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    static boolean friends(Store st, int a, int b) {
        for (Object o : st.list("friends")) {
            JSONObject f = (JSONObject) o;
            int x = f.getIntValue("user_id"), y = f.getIntValue("friend_id");
            if (x == a && y == b || x == b && y == a) return true;
        }
        return false;
    }

    private static void befriend(Store st, int a, int b) {
        if (friends(st, a, b)) return;
        JSONObject f = new JSONObject(true);
        f.put("user_id", a);
        f.put("friend_id", b);
        st.list("friends").add(f);
        IMStore.addFriend("zyqim" + a, "zyqim" + b);
    }

    private static void unfriend(Store st, int a, int b) {
        for (Iterator<Object> it = st.list("friends").iterator(); it.hasNext(); ) {
            JSONObject f = (JSONObject) it.next();
            int x = f.getIntValue("user_id"), y = f.getIntValue("friend_id");
            if (x == a && y == b || x == b && y == a) it.remove();
        }
        IMStore.removeFriend("zyqim" + a, "zyqim" + b);
    }

    /** The group in the IM with the same id, its owner (role 400) and members. */
    private static void imGroup(JSONObject g) {
        List<String> ids = new ArrayList<>();
        for (Object o : g.getJSONArray("members")) ids.add("zyqim" + ((JSONObject) o).getIntValue("uid"));
        IMStore.createGroup(g.getString("group_id"), g.getString("group_name"), "zyqim" + g.getIntValue("admin_id"),
                ids.toArray(new String[0]));
    }

    /** The pending request from one user to another, or null. */
    static JSONObject pendingRequest(Store st, int from, int to) {
        for (Object o : st.list("friend_requests")) {
            JSONObject req = (JSONObject) o;
            if (req.getIntValue("user_id") == from && req.getIntValue("to_id") == to && req.getIntValue("status") == 0) {
                return req;
            }
        }
        return null;
    }

    /** The viewer's remark for a user, "" when none. */
    static String remark(Store st, int viewer, int uid) {
        JSONObject mine = st.obj("remarks").getJSONObject(String.valueOf(viewer));
        String v = mine == null ? null : mine.getString(String.valueOf(uid));
        return v == null ? "" : v;
    }

    static String name(JSONObject u) {
        String n = AccountRoutes.str(u, "user_nickname");
        return n.isEmpty() ? AccountRoutes.str(u, "user_name") : n;
    }

    /** The name the viewer sees: the own remark when set, else the nickname. */
    static String displayName(Store st, int viewer, JSONObject u) {
        String rm = remark(st, viewer, u.getIntValue("uid"));
        return rm.isEmpty() ? name(u) : rm;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** A new system message for one user (msg_type 3: detail screen; else routed by type_status). */
    static void notify(Store st, int to, String title, String desc, int msgType, int typeStatus, int userId) {
        JSONObject m = new JSONObject(true);
        m.put("id", st.nextId++);
        m.put("to_id", to);
        m.put("title", title);
        m.put("desc", desc);
        m.put("content", desc);
        m.put("create_time", now());
        m.put("msg_type", msgType);
        m.put("type_status", typeStatus);
        m.put("user_id", userId);
        m.put("coupon_id", 0);
        m.put("read_by", new JSONArray());
        st.list("system_msgs").add(m);
    }

    /** The system messages a user sees (own and to everyone, to_id 0), oldest first. */
    private static List<JSONObject> messages(Store st, int uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.list("system_msgs")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("to_id") != 0 && m.getIntValue("to_id") != uid) continue;
            if (m.getJSONArray("read_by") == null) m.put("read_by", new JSONArray());
            out.add(m);
        }
        return out;
    }

    private static void complaint(Store st, JSONObject me, String kind, String target, String reason, String content) {
        JSONObject c = new JSONObject(true);
        c.put("id", st.nextId++);
        c.put("user_id", me.getIntValue("uid"));
        c.put("kind", kind);
        c.put("target", target);
        c.put("reason", reason);
        c.put("content", content);
        c.put("create_time", now());
        st.list("complaints").add(c);
        notify(st, me.getIntValue("uid"), "投诉已受理", "你提交的投诉（" + reason
                + "）已受理，我们会尽快处理。", 1, -1, 0);
    }

    /** {data:[…]} as the list beans read it. */
    static JSONObject wrap(JSONArray rows) {
        JSONObject d = new JSONObject(true);
        d.put("data", rows);
        return d;
    }

    /** One 1-based page of PAGE_SIZE rows; past the end an empty page. */
    private static JSONArray page(JSONArray rows, int page) {
        JSONArray out = new JSONArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) out.add(rows.get(i));
        return out;
    }

    /** The caller when a manager (user_type "2"), else an error envelope. */
    private static JSONObject manager(Req r) {
        JSONObject me = r.me();
        if (!"2".equals(me.getString("user_type"))) throw new ApiError(0, "没有管理权限");
        return me;
    }

    static JSONObject group(Store st, String groupId) {
        for (Object o : st.list("groups")) {
            JSONObject g = (JSONObject) o;
            if (g.getString("group_id").equals(groupId)) {
                if (g.getJSONArray("members") == null) g.put("members", new JSONArray());
                return g;
            }
        }
        throw new ApiError(0, "群聊不存在");
    }

    /** The group named by group_id when the caller is its owner, else an error envelope. */
    private static JSONObject adminGroup(Store st, Req r) {
        int my = r.me().getIntValue("uid");
        JSONObject g = group(st, r.need("group_id", "群聊不存在"));
        if (g.getIntValue("admin_id") != my) throw new ApiError(0, "只有群主可以操作");
        return g;
    }

    static JSONObject member(JSONObject g, int uid) {
        for (Object o : g.getJSONArray("members")) {
            if (((JSONObject) o).getIntValue("uid") == uid) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject newMember(int uid, int userType) {
        JSONObject m = new JSONObject(true);
        m.put("uid", uid);
        m.put("user_type", userType);
        m.put("is_mute", 0);
        return m;
    }

    /** The members as GroupBean.users / AllGroupMemberBean read them, the owner first. */
    private static JSONArray members(Store st, JSONObject g) {
        JSONArray out = new JSONArray();
        List<JSONObject> ordered = new ArrayList<>();
        for (Object o : g.getJSONArray("members")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("uid") == g.getIntValue("admin_id")) ordered.add(0, m);
            else ordered.add(m);
        }
        for (JSONObject m : ordered) {
            JSONObject u = st.users.get(m.getIntValue("uid"));
            if (u == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("tencent_id", "zyqim" + u.getIntValue("uid"));
            row.put("user_name", name(u));
            row.put("head_img", st.img(u.getString("head_img")));
            row.put("user_type", m.getIntValue("user_type"));
            row.put("is_mute", m.getIntValue("is_mute"));
            row.put("address", AccountRoutes.str(u, "address"));
            row.put("education", AccountRoutes.label(st, "edu", "education", u.getString("education")));
            row.put("company", AccountRoutes.str(u, "company"));
            row.put("age", AccountRoutes.age(u.getString("birthday")));
            out.add(row);
        }
        return out;
    }
}
