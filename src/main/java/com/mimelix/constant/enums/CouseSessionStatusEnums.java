/*
 * Lists course-session outcomes, each with a numeric code from 101001 to 101007 and a lowercase
 * label; getEnumByCode scans every constant in order and returns null when no code matches.
 */
package com.mimelix.constant.enums;

public enum CouseSessionStatusEnums {
    COMPLETED(101001, "completed"),   //完成
    LEAVE_TEACHER(101002, "leave_teacher"), //按时取消
    LEAVE_STUDENT(101003, "leave_student"), //非按时取消
    ABSENT_TEACHER(101004, "absent_teacher"), //按时缺席
    ABSENT_STUDENT(101005, "absent_student"), //非按时缺席
    SPECIAL_CASES(101006, "special_cases"), //特殊情况
    UNCONFIRMED(101007, "unconfirmed");  //待确认

    private CouseSessionStatusEnums(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code;
    public String desc;

    public static CouseSessionStatusEnums getEnumByCode(Integer code) {
       for(CouseSessionStatusEnums temp : CouseSessionStatusEnums.values()){
            // Both sides are unboxed, so a null argument throws NullPointerException instead of
            // returning null.
            if(temp.code.intValue()==code.intValue())
                return temp;
        }
        return null;
    }
}
