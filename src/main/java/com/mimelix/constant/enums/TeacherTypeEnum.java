/*
 * Maps teacher-type codes 102001 to 102004 to Chinese descriptions through transferTypeToDesc,
 * which scans all constants and returns null when the code is unknown.
 */
package com.mimelix.constant.enums;

public enum TeacherTypeEnum {
    EXCELLENT(102001,"优秀教师"),
    SUPERFINE(102002,"特级教师"),
    EXPERT(102003,"专家级教师"),
    REFUSE(102004,"拒绝");

    private Integer type;

    private String desc;

    TeacherTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static String transferTypeToDesc(Integer type){
        TeacherTypeEnum[] values = TeacherTypeEnum.values();
        for (TeacherTypeEnum value : values) {
            // The comparison uses equals on the constant's code, so a null argument matches
            // nothing and yields null.
            if (value.type.equals(type)){
                return value.desc;
            }
        }
        return null;
    }
}
