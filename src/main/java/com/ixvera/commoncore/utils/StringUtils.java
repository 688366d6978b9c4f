package com.ixvera.commoncore.utils;

/**
 * Title: 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null, blank text and the text "null" (what "" + null gives) all count as empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static String getString(Object str) {
        return str == null ? "" : String.valueOf(str);
    }

    public static String getStringDefault(Object str, String def) {
        return isNullOrEmpty(str == null ? null : String.valueOf(str)) ? def : String.valueOf(str);
    }

    /**
     * True when the text is all digits.
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * True when the text is all Latin letters.
     */
    public static boolean isEnglish(String str) {
        return str != null && str.matches("[a-zA-Z]+");
    }
}
