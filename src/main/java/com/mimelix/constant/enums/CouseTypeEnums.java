/*
 * Lists the course types, each with a numeric code from 100001 to 100003 and a display label;
 * getEnumByCode does a linear scan and returns null when nothing matches.
 */
package com.mimelix.constant.enums;

public enum CouseTypeEnums {
    ONE_ON_ON(100001, "One on One"), //One on One
    GROUP_CLASS(100002, "Group Class"), //Group Class
    FREE_TRIAL(100003, "Free Trial");  //Free Trial

    private CouseTypeEnums(Integer code , String desc){
        this.code = code;
        this.desc = desc;
    }

    public Integer code;
    public String desc;

    public static CouseTypeEnums getEnumByCode(Integer code) {
        for(CouseTypeEnums temp : CouseTypeEnums.values()){
            // Unboxing here means a null code throws NullPointerException.
            if(temp.code.intValue()==code.intValue())
                return temp;
        }
        return null;
    }
}
