/*
 * Samples each generator 200 times and checks its format: 4 digits for verify codes, lowercase
 * letters and digits for words, and digits only for numbers.
 */
package com.mimelix.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RandomUtilTest {

	@Test
	void codesHaveLengthAndAlphabet() {
		for (int i = 0; i < 200; i++) {
			assertTrue(RandomUtil.getRandomVerifyCode().matches("\\d{4}"));
			assertTrue(RandomUtil.newRandomWord(12).matches("[0-9a-z]{12}"));
			assertTrue(RandomUtil.newRandomNum(8).matches("\\d{8}"));
		}
	}
}
