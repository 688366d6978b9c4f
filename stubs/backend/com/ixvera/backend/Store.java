/* Part of the backend replacement (stubs/backend): the in-memory state, seeded from the data file. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {

    public String baseUrl;
    public int nextId = 1000;
    /** The data file as loaded; its lists are the live state of each domain (routes change them). */
    public final JSONObject data;
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Verification codes issued, by mobile. */
    public final Map<String, String> codes = new HashMap<>();

    Store(JSONObject data) {
        this.data = data;
        for (Object o : list("users")) {
            JSONObject u = (JSONObject) o;
            users.put(u.getIntValue("uid"), u);
            nextId = Math.max(nextId, u.getIntValue("uid") + 1);
        }
    }

    /** A top-level list of the data file, created empty when the file has none. */
    public JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            data.put(key, a);
        }
        return a;
    }

    public JSONObject obj(String key) {
        JSONObject o = data.getJSONObject(key);
        if (o == null) {
            o = new JSONObject(true);
            data.put(key, o);
        }
        return o;
    }

    /** An image field as the app needs it: an absolute URL to a file this server serves. */
    public String img(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.startsWith("http") ? name : baseUrl + "/files/" + name;
    }

    public JSONObject user(int uid) {
        JSONObject u = users.get(uid);
        if (u == null) throw new BackendServer.ApiError(0, "用户不存在");
        return u;
    }

    public JSONObject userByMobile(String mobile) {
        for (JSONObject u : users.values()) if (mobile.equals(u.getString("mobile"))) return u;
        return null;
    }

    /** A new account: no profile, no balance, no VIP. */
    public JSONObject newUser(String mobile) {
        JSONObject u = new JSONObject(true);
        int uid = nextId++;
        u.put("uid", uid);
        u.put("mobile", mobile);
        u.put("sex", 0);
        u.put("certify", 0);
        u.put("is_certify", 0);
        u.put("user_type", "1");
        u.put("user_nickname", "用户" + uid);
        u.put("balance", "0.00");
        u.put("is_vip", 0);
        u.put("vip_last_time", "0");
        list("users").add(u);
        users.put(uid, u);
        return u;
    }

    public static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString());
    }
}
