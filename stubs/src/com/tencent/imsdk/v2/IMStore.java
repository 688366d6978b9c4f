// Stand-in for the Tencent IM service and the Hyphenate chat service (both need native code and a
// server): one small in-memory IM on this device. The TIM/V2, TUIKit and Hyphenate stand-ins all
// read and change this state; tests and other stand-ins may use it directly (all methods static).
//
// State: the logged-in Tencent user (and the Hyphenate user), per account its conversations
// ("c2c_"+peer / "group_"+groupID) with their messages and unread counts, friends, black list and
// profile; groups with member roles (200 member, 300 admin, 400 owner). Listeners hear about
// changed conversations and force-offline on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStore {

    public static final int ROLE_NONE = 0;
    public static final int ROLE_MEMBER = 200;
    public static final int ROLE_ADMIN = 300;
    public static final int ROLE_OWNER = 400;

    public static final int OK = 0;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_OWNER_CANNOT_QUIT = 10009;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_IN_PEER_BLACKLIST = 20007;

    public static final String C2C_PREFIX = "c2c_";
    public static final String GROUP_PREFIX = "group_";

    /** Hears changes; always called on the main looper. */
    public interface Listener {
        /** Conversations of {@code account} that changed (new message, read, deleted). */
        void onConversationChanged(String account, List<String> conversationIDs);

        /** {@code account} was logged out because it logged in elsewhere. */
        void onForceOffline(String account);
    }

    private static final class Conv {
        final String id;
        final int type;
        final String peer;
        final String groupID;
        int unread;
        long order;
        final List<V2TIMMessage> messages = new ArrayList<>();

        Conv(String id, int type, String peer, String groupID) {
            this.id = id;
            this.type = type;
            this.peer = peer;
            this.groupID = groupID;
        }
    }

    private static final class Account {
        final LinkedHashMap<String, Conv> convs = new LinkedHashMap<>();
        final LinkedHashSet<String> friends = new LinkedHashSet<>();
        final LinkedHashSet<String> black = new LinkedHashSet<>();
        final Map<String, Object> profile = new HashMap<>();
    }

    private static final class Group {
        final String id;
        String name;
        final LinkedHashMap<String, Integer> members = new LinkedHashMap<>();

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }

        String owner() {
            for (Map.Entry<String, Integer> e : members.entrySet()) {
                if (e.getValue() == ROLE_OWNER) {
                    return e.getKey();
                }
            }
            return null;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static String loginUser;
    private static String emUser;
    private static long seq;

    private IMStore() {
    }

    // ---------------------------------------------------------------- delivery

    /** Runs {@code r} later on the main looper (how the SDKs deliver their callbacks). */
    public static void postMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void addListener(Listener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public static void removeListener(Listener l) {
        listeners.remove(l);
    }

    private static void fireChanged(String account, List<String> ids) {
        if (listeners.isEmpty() || ids.isEmpty()) {
            return;
        }
        final List<String> copy = Collections.unmodifiableList(new ArrayList<>(ids));
        postMain(() -> {
            for (Listener l : listeners) {
                l.onConversationChanged(account, copy);
            }
        });
    }

    // ---------------------------------------------------------------- login

    /** Tencent IM login on this device. A user already logged in here is replaced. */
    public static synchronized int login(String userID) {
        if (userID == null || userID.isEmpty()) {
            return ERR_INVALID_PARAMETERS;
        }
        loginUser = userID;
        account(userID);
        return OK;
    }

    public static synchronized void logout() {
        loginUser = null;
    }

    public static synchronized String getLoginUser() {
        return loginUser;
    }

    /** Hyphenate login on this device. */
    public static synchronized int loginEM(String username) {
        if (username == null || username.isEmpty()) {
            return ERR_INVALID_PARAMETERS;
        }
        emUser = username;
        return OK;
    }

    public static synchronized void logoutEM() {
        emUser = null;
    }

    /** The account this device acts for: the Tencent user, else the Hyphenate user, else null. */
    public static synchronized String currentAccount() {
        return loginUser != null ? loginUser : emUser;
    }

    /**
     * The logged-in Tencent user logged in on another device: it is logged out here and the
     * listeners hear onForceOffline. Returns false when nobody was logged in.
     */
    public static boolean forceOffline() {
        final String kicked;
        synchronized (IMStore.class) {
            kicked = loginUser;
            loginUser = null;
        }
        if (kicked == null) {
            return false;
        }
        postMain(() -> {
            for (Listener l : listeners) {
                l.onForceOffline(kicked);
            }
        });
        return true;
    }

    // ---------------------------------------------------------------- messages

    public static V2TIMMessage newText(String text) {
        return V2TIMMessage.text(text);
    }

    public static V2TIMMessage newLocation(String desc, double longitude, double latitude) {
        return V2TIMMessage.location(desc, longitude, latitude);
    }

    /**
     * Sends {@code msg} from {@code from} to user {@code toUser} (C2C) or to {@code groupID} (group;
     * pass toUser null). Stores a copy in the sender's conversation and in each recipient's, adding
     * one unread to each recipient. Returns OK or an error code; on success msg carries its id,
     * sender and time. A group the IM does not know yet is created with the sender as member
     * (its real owner lives on the app's server).
     */
    public static int send(String from, String toUser, String groupID, V2TIMMessage msg) {
        Map<String, List<String>> changed = new LinkedHashMap<>();
        synchronized (IMStore.class) {
            if (from == null || from.isEmpty()) {
                return ERR_NOT_LOGGED_IN;
            }
            if (msg == null || ((toUser == null || toUser.isEmpty()) && (groupID == null || groupID.isEmpty()))) {
                return ERR_INVALID_PARAMETERS;
            }
            long now = System.currentTimeMillis() / 1000;
            seq++;
            if (groupID == null || groupID.isEmpty()) {
                if (account(toUser).black.contains(from)) {
                    msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                    return ERR_IN_PEER_BLACKLIST;
                }
                msg.stamp(from, null, now);
                msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
                deliver(from, C2C_PREFIX + toUser, V2TIMConversation.V2TIM_C2C, toUser, null, msg.copyFor(toUser), false, changed);
                if (!toUser.equals(from)) {
                    deliver(toUser, C2C_PREFIX + from, V2TIMConversation.V2TIM_C2C, from, null, msg.copyFor(from), true, changed);
                }
            } else {
                Group g = groups.get(groupID);
                if (g == null) {
                    g = new Group(groupID, groupID);
                    g.members.put(from, ROLE_MEMBER);
                    groups.put(groupID, g);
                }
                if (!g.members.containsKey(from)) {
                    msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                    return ERR_NOT_GROUP_MEMBER;
                }
                msg.stamp(from, groupID, now);
                msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
                for (String member : g.members.keySet()) {
                    deliver(member, GROUP_PREFIX + groupID, V2TIMConversation.V2TIM_GROUP, null, groupID,
                            msg.copyFor(null), !member.equals(from), changed);
                }
            }
        }
        for (Map.Entry<String, List<String>> e : changed.entrySet()) {
            fireChanged(e.getKey(), e.getValue());
        }
        return OK;
    }

    /** Convenience for tests: a text message from {@code from} to {@code toUser}. */
    public static int sendText(String from, String toUser, String text) {
        return send(from, toUser, null, newText(text));
    }

    /** Convenience for tests: a text message from {@code from} into group {@code groupID}. */
    public static int sendGroupText(String from, String groupID, String text) {
        return send(from, null, groupID, newText(text));
    }

    private static void deliver(String account, String convID, int type, String peer, String groupID,
                                V2TIMMessage copy, boolean unread, Map<String, List<String>> changed) {
        Account a = account(account);
        Conv c = a.convs.get(convID);
        if (c == null) {
            c = new Conv(convID, type, peer, groupID);
            a.convs.put(convID, c);
        }
        c.messages.add(copy);
        c.order = seq;
        if (unread) {
            c.unread++;
        }
        changed.computeIfAbsent(account, k -> new ArrayList<>()).add(convID);
    }

    /** The messages of one conversation of {@code account}, oldest first (copies of the list). */
    public static synchronized List<V2TIMMessage> getMessages(String account, String conversationID) {
        Account a = accounts.get(account);
        Conv c = a == null ? null : a.convs.get(conversationID);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    // ---------------------------------------------------------------- conversations

    /** Snapshots of the conversations of {@code account}, latest activity first. */
    public static synchronized List<V2TIMConversation> getConversations(String account) {
        List<V2TIMConversation> out = new ArrayList<>();
        Account a = accounts.get(account);
        if (a == null) {
            return out;
        }
        List<Conv> convs = new ArrayList<>(a.convs.values());
        convs.sort((x, y) -> Long.compare(y.order, x.order));
        for (Conv c : convs) {
            out.add(snapshot(c));
        }
        return out;
    }

    /** Snapshot of one conversation, or null when {@code account} has no such conversation. */
    public static synchronized V2TIMConversation getConversation(String account, String conversationID) {
        Account a = accounts.get(account);
        Conv c = a == null ? null : a.convs.get(conversationID);
        return c == null ? null : snapshot(c);
    }

    private static V2TIMConversation snapshot(Conv c) {
        String showName;
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            Account peer = accounts.get(c.peer);
            Object nick = peer == null ? null : peer.profile.get("Tag_Profile_IM_Nick");
            showName = nick instanceof String && !((String) nick).isEmpty() ? (String) nick : c.peer;
        } else {
            Group g = groups.get(c.groupID);
            showName = g == null ? c.groupID : g.name;
        }
        V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return new V2TIMConversation(c.id, c.type, c.peer, c.groupID, showName, c.unread, last);
    }

    public static synchronized int getUnreadCount(String account, String conversationID) {
        Account a = accounts.get(account);
        Conv c = a == null ? null : a.convs.get(conversationID);
        return c == null ? 0 : c.unread;
    }

    /** Zeroes the unread count of one conversation; returns whether it existed. */
    public static boolean markRead(String account, String conversationID) {
        boolean had;
        synchronized (IMStore.class) {
            Account a = accounts.get(account);
            Conv c = a == null ? null : a.convs.get(conversationID);
            had = c != null;
            if (c == null || c.unread == 0) {
                return had;
            }
            c.unread = 0;
        }
        fireChanged(account, Collections.singletonList(conversationID));
        return true;
    }

    /** Deletes one conversation of {@code account} with its messages; returns whether it existed. */
    public static boolean deleteConversation(String account, String conversationID) {
        synchronized (IMStore.class) {
            Account a = accounts.get(account);
            if (a == null || a.convs.remove(conversationID) == null) {
                return false;
            }
        }
        fireChanged(account, Collections.singletonList(conversationID));
        return true;
    }

    // ---------------------------------------------------------------- friends, black list, profile

    /** Makes {@code a} and {@code b} friends of each other. */
    public static synchronized void addFriend(String a, String b) {
        account(a).friends.add(b);
        account(b).friends.add(a);
    }

    public static synchronized void removeFriend(String a, String b) {
        account(a).friends.remove(b);
        account(b).friends.remove(a);
    }

    public static synchronized List<String> getFriends(String account) {
        Account a = accounts.get(account);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.friends);
    }

    /** Puts {@code userID} on the black list of {@code account}; a friendship between them ends. */
    public static synchronized int addToBlackList(String account, String userID) {
        if (account == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (userID == null || userID.isEmpty() || userID.equals(account)) {
            return ERR_INVALID_PARAMETERS;
        }
        account(account).black.add(userID);
        removeFriend(account, userID);
        return OK;
    }

    public static synchronized int removeFromBlackList(String account, String userID) {
        if (account == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (userID == null || userID.isEmpty()) {
            return ERR_INVALID_PARAMETERS;
        }
        account(account).black.remove(userID);
        return OK;
    }

    public static synchronized List<String> getBlackList(String account) {
        Account a = accounts.get(account);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.black);
    }

    /** Merges {@code values} into the profile of {@code account} (keys as the SDK's Tag_Profile_*). */
    public static synchronized void setProfile(String account, Map<String, Object> values) {
        account(account).profile.putAll(values);
    }

    // ---------------------------------------------------------------- groups

    /** Creates (or renames) a group with {@code owner} (role 400) and the given plain members (200). */
    public static synchronized void createGroup(String groupID, String name, String owner, String... members) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group(groupID, name);
            groups.put(groupID, g);
        }
        g.name = name;
        if (owner != null) {
            g.members.put(owner, ROLE_OWNER);
        }
        for (String m : members) {
            if (!g.members.containsKey(m)) {
                g.members.put(m, ROLE_MEMBER);
            }
        }
    }

    public static synchronized void setGroupRole(String groupID, String userID, int role) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group(groupID, groupID);
            groups.put(groupID, g);
        }
        if (role == ROLE_NONE) {
            g.members.remove(userID);
        } else {
            g.members.put(userID, role);
        }
    }

    public static synchronized boolean hasGroup(String groupID) {
        return groups.containsKey(groupID);
    }

    /** The role of {@code userID} in the group, ROLE_NONE when not a member or no such group. */
    public static synchronized int getGroupRole(String groupID, String userID) {
        Group g = groups.get(groupID);
        Integer r = g == null ? null : g.members.get(userID);
        return r == null ? ROLE_NONE : r;
    }

    /** Group info as {@code userID} sees it, or null when the IM has no such group. */
    static synchronized V2TIMGroupInfo groupInfo(String groupID, String userID) {
        Group g = groups.get(groupID);
        if (g == null) {
            return null;
        }
        return new V2TIMGroupInfo(g.id, g.name, g.owner(), g.members.size(), getGroupRole(groupID, userID));
    }

    /** {@code userID} leaves the group. The owner cannot leave (dismiss instead). */
    public static synchronized int quitGroup(String userID, String groupID) {
        if (userID == null) {
            return ERR_NOT_LOGGED_IN;
        }
        Group g = groups.get(groupID);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        Integer role = g.members.get(userID);
        if (role == null) {
            return ERR_NOT_GROUP_MEMBER;
        }
        if (role == ROLE_OWNER) {
            return ERR_OWNER_CANNOT_QUIT;
        }
        g.members.remove(userID);
        return OK;
    }

    /** The owner {@code userID} dissolves the group; its members stay with their old conversations. */
    public static synchronized int dismissGroup(String userID, String groupID) {
        Group g = groups.get(groupID);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        if (getGroupRole(groupID, userID) != ROLE_OWNER) {
            return ERR_NOT_GROUP_MEMBER;
        }
        groups.remove(groupID);
        return OK;
    }

    // ---------------------------------------------------------------- misc

    private static Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            a = new Account();
            accounts.put(id, a);
        }
        return a;
    }

    /** Forgets everything (for tests). Listeners stay registered. */
    public static synchronized void reset() {
        accounts.clear();
        groups.clear();
        loginUser = null;
        emUser = null;
        seq = 0;
    }
}
