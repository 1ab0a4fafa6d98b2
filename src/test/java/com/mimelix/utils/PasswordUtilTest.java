/*
 * encrypt2 yields the lowercase MD5 hex of the UTF-8 bytes. An input that is already that hash
 * comes back unchanged, while other 32-character text is still hashed.
 */
package com.mimelix.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PasswordUtilTest {

	@Test
	void encrypt2HashesUtf8AndKeepsHashes() {
		assertEquals("20afc63422f93c1d3adf1ba1802f9049", PasswordUtil.encrypt2("123"));
		assertEquals("a827ee2c010a61c2c42047626973e60a", PasswordUtil.encrypt2("密码"));
		assertEquals("20afc63422f93c1d3adf1ba1802f9049", PasswordUtil.encrypt2("20afc63422f93c1d3adf1ba1802f9049"));
		assertEquals("9e5beab822a26558c838ad081c7e8d4e", PasswordUtil.encrypt2("abcdefghijklmnopqrstuvwxyz123456"));
	}
}
