package com.ixvera.commoncore.utils;

/**
 * Title: 输入校验
 */
public class InputCheckUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }
}
