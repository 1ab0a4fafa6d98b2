/*
 * Checks the code lookups of three enums: each lookup resolves a code it defines and returns null
 * for a code it does not define.
 */
package com.mimelix.constant.enums;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumsTest {

	@Test
	void lookupsByCode() {
		assertEquals(CouseSessionStatusEnums.UNCONFIRMED, CouseSessionStatusEnums.getEnumByCode(101007));
		assertNull(CouseSessionStatusEnums.getEnumByCode(100001));
		assertEquals(CouseTypeEnums.FREE_TRIAL, CouseTypeEnums.getEnumByCode(100003));
		assertNull(CouseTypeEnums.getEnumByCode(101001));
		// transferTypeToDesc maps a code straight to its description text, not to an enum
		// constant.
		assertEquals("特级教师", TeacherTypeEnum.transferTypeToDesc(102002));
		assertNull(TeacherTypeEnum.transferTypeToDesc(100001));
	}
}
