/*
 * Builds random strings: a four-digit verification code from SecureRandom, and n-character words
 * or numbers drawn from fixed dictionaries with Math.random.
 */
package com.mimelix.utils;

import java.security.SecureRandom;
import java.util.Random;

public class RandomUtil {
	private static final Integer DEFAULT_LENGTH = 4; 
	
	/**
	 * 生成随机字符串
	 * @return
	 */
	public static String getRandomVerifyCode(){
		// Appends four independent digits from 0 to 9, for example "0372". Leading zeros are kept
		// because digits are joined as text.
		Random random = new SecureRandom();
		String result = "";
		for(int i=0;i<DEFAULT_LENGTH;i++) {
			result += random.nextInt(10);
		}
		return result;
	}

	/**
	 * 随机数 n 位字母和数字的组合的
	 *
	 * @param n
	 *            位数
	 * @return 随机数
	 */
	private static String CHAR_DICTIONARY = "0123456789zaqwsxcderfvbgtyhnmjuiklop";
	public static String newRandomWord(int n) {

		int dictSpace = CHAR_DICTIONARY.length();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < n; i++) {
			// The random double scaled by 1000000, taken modulo 36, gives an index from 0 to 35. A
			// value of n at or below zero returns "".
			char selectChar = CHAR_DICTIONARY.charAt((int) ((Math.random() * 1000000) % dictSpace));
			buffer.append(selectChar);
		}
		return buffer.toString();
	}

	/**
	 * 随机数 n 位数字的组合的
	 *
	 * @param n
	 *            位数
	 * @return 随机数
	 */
	private static String NUM_DICTIONARY = "0123456789";
	public static String newRandomNum(int n) {

		int dictSpace = NUM_DICTIONARY.length();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < n; i++) {
			// Indexes CHAR_DICTIONARY, but modulo 10 keeps the index between 0 and 9, and those
			// ten characters are the digits.
			char selectChar = CHAR_DICTIONARY.charAt((int) ((Math.random() * 1000000) % dictSpace));
			buffer.append(selectChar);
		}
		return buffer.toString();
	}

}
