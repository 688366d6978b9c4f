/*
 * Persists the logged-in user's profile, flags and unread counts, plus caches of other users' and
 * groups' names and headers keyed by id. Each setter writes one key and commits synchronously.
 * Getters never return null, and a key absent from the file reads as its default. clearUserInfo
 * drops the own-user keys in a single commit, so a later login starts from defaults while the
 * per-id caches survive.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Title: 本地存储
 * Every instance reads and writes the same SharedPreferences file, opened through the application
 * context, so a value written through one instance is seen by all others.
 * String getters default to "", int getters to 0. Keys of the per-id caches are stored verbatim.
 */
public class PreferenceProvider {

    /**
     * The file name; changing it leaves every earlier value unreachable.
     */
    private static final String PREF_NAME = "harness_user_info";

    /**
     * These constants are the stored key names, so renaming one loses the value already saved
     * under it.
     */
    private static final String TOKEN = "token";
    private static final String UID = "uid";
    private static final String TENCENT_ID = "tencent_id";
    private static final String MOBILE = "mobile";
    private static final String USER_NAME = "user_name";
    private static final String USER_TYPE = "user_type";
    private static final String HEAD_IMG = "head_img";
    private static final String SEX = "sex";
    private static final String IS_VIP = "is_vip";
    private static final String CERTIFY = "certify";
    private static final String IS_CERTIFY = "is_certify";
    private static final String SHIELD = "shield";
    private static final String IS_NEAR = "is_near";
    private static final String IS_SELECTED_AGE = "is_select_age";
    private static final String BLACK_LIST = "black_list";
    private static final String ALBUM = "album";
    private static final String ALBUM_CHANGE = "album_change";
    private static final String LABEL_CONTENT = "label_content";
    private static final String IM_MSG_COUNT = "im_msg_count";
    private static final String SYSTEM_MSG_COUNT = "system_msg_count";
    private static final String IDENTIFY_IMG = "identify_img";
    /**
     * Prefixes joined to an id: "others_header_" + "u42" is the key "others_header_u42", and a
     * null id becomes "others_header_null".
     */
    private static final String OTHERS_HEADER = "others_header_";
    private static final String OTHERS_USER_NAME = "others_user_name_";
    private static final String OTHERS_GROUP_HEADER = "others_group_header_";
    private static final String OTHERS_GROUP_USER_NAME = "others_group_user_name_";

    /**
     * The user values cleared at logout (LoginCheckUtils.clearUserInfo); the per-id caches of
     * other users' names and headers stay.
     */
    private static final String[] USER_KEYS = {TOKEN, UID, TENCENT_ID, MOBILE, USER_NAME, USER_TYPE,
            HEAD_IMG, SEX, IS_VIP, CERTIFY, IS_CERTIFY, SHIELD, IS_NEAR, IS_SELECTED_AGE, BLACK_LIST,
            ALBUM, ALBUM_CHANGE, LABEL_CONTENT, IM_MSG_COUNT, SYSTEM_MSG_COUNT, IDENTIFY_IMG};

    private final SharedPreferences sp;

    public PreferenceProvider(Context context) {
        // Falls back to the given context when getApplicationContext() returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sp = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String getStr(String key) {
        String value = sp.getString(key, "");
        // The extra null check keeps the rule that string getters never return null.
        return value == null ? "" : value;
    }

    private void putStr(String key, String value) {
        // A null value is stored as "", so it reads back the same as an unset key; commit blocks
        // until the write finishes, and its boolean result is dropped.
        sp.edit().putString(key, value == null ? "" : value).commit();
    }

    private void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    /**
     * Removes the logged-in user's values; afterwards getToken() and getUId() return "".
     */
    public void clearUserInfo() {
        // One editor collects every removal so they all apply together in one commit.
        SharedPreferences.Editor editor = sp.edit();
        // Only USER_KEYS go; keys built from the others_ prefixes are untouched.
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }

    public String getToken() {
        return getStr(TOKEN);
    }

    public void setToken(String token) {
        putStr(TOKEN, token);
    }

    public String getUId() {
        return getStr(UID);
    }

    public void setUId(String uid) {
        putStr(UID, uid);
    }

    public String getTencentID() {
        return getStr(TENCENT_ID);
    }

    public void setTencentID(String tencentID) {
        putStr(TENCENT_ID, tencentID);
    }

    public String getMobile() {
        return getStr(MOBILE);
    }

    public void setMobile(String mobile) {
        putStr(MOBILE, mobile);
    }

    public String getUser_name() {
        return getStr(USER_NAME);
    }

    public void setUser_name(String userName) {
        putStr(USER_NAME, userName);
    }

    public String getUserType() {
        return getStr(USER_TYPE);
    }

    public void setUserType(String userType) {
        putStr(USER_TYPE, userType);
    }

    public String getHead_img() {
        return getStr(HEAD_IMG);
    }

    public void setHead_img(String headImg) {
        putStr(HEAD_IMG, headImg);
    }

    /**
     * 1 男 2 女, 0 unset.
     */
    public int getSex() {
        // Missing keys read 0; a key stored under another type makes getInt throw
        // ClassCastException.
        return sp.getInt(SEX, 0);
    }

    public void setSex(int sex) {
        putInt(SEX, sex);
    }

    /**
     * 1 is a member; anything else is not.
     */
    public int getIsVip() {
        // After clearUserInfo this reads 0, so the user counts as no member.
        return sp.getInt(IS_VIP, 0);
    }

    public void setIsVip(int isVip) {
        putInt(IS_VIP, isVip);
    }

    /**
     * 0: the profile is not finished.
     */
    public int getCertify() {
        return sp.getInt(CERTIFY, 0);
    }

    public void setCertify(int certify) {
        putInt(CERTIFY, certify);
    }

    /**
     * 0 待审核, 1 审核通过, -1 审核未通过.
     */
    public int getIsCertify() {
        // The default 0 means a never-set or cleared value reads as 待审核.
        return sp.getInt(IS_CERTIFY, 0);
    }

    public void setIsCertify(int isCertify) {
        putInt(IS_CERTIFY, isCertify);
    }

    public int getShield() {
        // The shield, near and age-selection flags all default to 0 when unset or cleared.
        return sp.getInt(SHIELD, 0);
    }

    public void setShield(int shield) {
        putInt(SHIELD, shield);
    }

    public int getIsNear() {
        return sp.getInt(IS_NEAR, 0);
    }

    public void setIsNear(int isNear) {
        putInt(IS_NEAR, isNear);
    }

    public int getIsSelectedAge() {
        return sp.getInt(IS_SELECTED_AGE, 0);
    }

    public void setIsSelectedAge(int isSelectedAge) {
        putInt(IS_SELECTED_AGE, isSelectedAge);
    }

    /**
     * A JSON array of id strings; "" means no blacklist is stored.
     */
    public String getBlackList() {
        return getStr(BLACK_LIST);
    }

    /**
     * Stored as given; nothing checks that the text is a JSON array.
     */
    public void saveBlackList(String blackList) {
        putStr(BLACK_LIST, blackList);
    }

    public String getAlbum() {
        // Album text is kept as stored; the album-change flag is a separate key updated on its
        // own.
        return getStr(ALBUM);
    }

    public void setAlbum(String album) {
        putStr(ALBUM, album);
    }

    public boolean getAlbumChange() {
        // A boolean key, false when unset or cleared.
        return sp.getBoolean(ALBUM_CHANGE, false);
    }

    public void setAlbumChange(boolean albumChange) {
        sp.edit().putBoolean(ALBUM_CHANGE, albumChange).commit();
    }

    public String getLabelContent() {
        return getStr(LABEL_CONTENT);
    }

    public void setLabelContent(String labelContent) {
        putStr(LABEL_CONTENT, labelContent);
    }

    public int getIMMsgCount() {
        // Counters are replaced by their setters, not added to; an increment needs a read followed
        // by a write.
        return sp.getInt(IM_MSG_COUNT, 0);
    }

    public void setIMMsgCount(int count) {
        putInt(IM_MSG_COUNT, count);
    }

    public int getSystemMsgCount() {
        return sp.getInt(SYSTEM_MSG_COUNT, 0);
    }

    public void setSystemMsgCount(int count) {
        putInt(SYSTEM_MSG_COUNT, count);
    }

    public String getIdentifyImg() {
        // Like the other string getters, gives "" when no image path was saved.
        return getStr(IDENTIFY_IMG);
    }

    public void setIdentifyImg(String identifyImg) {
        putStr(IDENTIFY_IMG, identifyImg);
    }

    public String getOthersHeader(String imId) {
        // Returns "" for an id with no cached header; these per-id entries outlive logout.
        return getStr(OTHERS_HEADER + imId);
    }

    public void setOthersHeader(String imId, String url) {
        putStr(OTHERS_HEADER + imId, url);
    }

    public String getOthersUserName(String imId) {
        return getStr(OTHERS_USER_NAME + imId);
    }

    public void setOthersUserName(String imId, String name) {
        putStr(OTHERS_USER_NAME + imId, name);
    }

    /**
     * Group entries use their own prefixes, so a group id equal to a user id does not overwrite
     * that user's cached header or name.
     */
    public void setOthersGroupHeader(String groupId, String url) {
        putStr(OTHERS_GROUP_HEADER + groupId, url);
    }

    public void setOthersGroupUserName(String groupId, String name) {
        putStr(OTHERS_GROUP_USER_NAME + groupId, name);
    }
}
