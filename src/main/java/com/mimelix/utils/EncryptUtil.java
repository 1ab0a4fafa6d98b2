/*
 * Hashes text with MD5 after encoding it in the named charset, and returns the 16-byte digest as
 * lowercase hex, so the result is always 32 characters.
 */
package com.mimelix.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class EncryptUtil {

	/**
	 * MD5加密：按指定字符集取字节，返回32位小写十六进制
	 * @param text
	 * @param charset
	 * @return
	 */
	public static String encryptMD5(String text, String charset) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
			return HexFormat.of().formatHex(digest);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
			// An unknown charset name and a missing algorithm both come out as an unchecked
			// IllegalArgumentException that wraps the cause.
			throw new IllegalArgumentException(ex);
		}
	}
}
