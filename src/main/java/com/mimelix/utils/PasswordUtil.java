/*
 * Turns a password into an MD5 hash through EncryptUtil, treating any 32-character hex string as
 * already hashed.
 */
package com.mimelix.utils;

public class PasswordUtil {

    private static final String KEYT = "YOUR_KEY_HERE";
    private static final Integer MD5_LENGTH = 32;

    public static String encrypt2(String password){
        // A 32-character hex input such as an existing hash is returned unchanged, so calling
        // encrypt2 a second time does not hash again.
        if(password.matches("[0-9a-fA-F]{" + MD5_LENGTH + "}")) { //已经MD5加密（32位十六进制）
            return password;
        }else{
            return EncryptUtil.encryptMD5(password,"utf-8");
        }
    }

    public static void main(String[] args) {
        System.out.println(PasswordUtil.encrypt2("123"));
    }

}
