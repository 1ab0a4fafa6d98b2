/*
 * Holds string error codes and their Chinese messages, grouped into nested classes by area, as
 * code and message pairs that exceptions and ExceptionUtil put into responses. Teacher and Admin
 * declare no constants.
 */
package com.mimelix.exception.base;

public class ErrorCode {

    /**
     * ExceptionUtil falls back to this pair for any exception that is not a BaseException, and
     * printVasClientErrorInfo runs Integer.parseInt on the code, so this value must stay all
     * digits.
     */
    public static final String NETWORK_UNUSUAL_CODE = "9999";
    public static final String NETWORK_UNUSUAL_MSG = "网络异常";


    public static final class Validation {
        public static final String FORM_VALID_ERROR_CODE = "VALID_999";
        public static final String FORM_VALID_ERROR_MSG = "参数校验异常";
        public static final String FORM_USERID_VALID_ERROR_CODE = "VALID_998";
        public static final String FORM_USERID_VALID_ERROR_MSG = "UserId校验异常";
        /**
         * The message repeats the text of FORM_USERID_VALID_ERROR_MSG, so only the code tells the
         * two cases apart.
         */
        public static final String FORM__ERROR_CODE = "VALID_997";
        public static final String FORM__ERROR_MSG = "UserId校验异常";

        public static final String REPEATE_SUBMIT_ERROR_CODE = "REPEATE_SUBMIT_999";
        public static final String REPEATE_SUBMIT_ERROR_MSG = "请不要重复提交";
    }

    /**
     * 访问校验
     */
    public static final class Access {
        /**
         * ValidationException's no-argument constructor uses this pair.
         */
        public static final String ACCESS_ERROR_CODE = "ACCESS_999";
        public static final String ACCESS_ERROR_MSG = "访问校验异常";

        public static final String TOKEN_INVALID_CODE = "TOKENINVALID_999";
        public static final String TOKEN_INVALID_MSG = "访问校验异常";

        public static final String LOGIN_ERROR_CODE = "LOGIN_999";
        public static final String LOGIN_ERROR_MSG = "用户名或密码错误";

        public static final String TYPE_ERROR_CODE = "TYPE_999";
        public static final String TYPE_ERROR_MSG = "身份校验错误";

        public static final String VERIFY_ERROR_CODE = "CODE_999";
        public static final String VERIFY_ERROR_MSG = "验证码输入错误";

        public static final String SALT_CREATE_ERROR_CODE = "SALT_1000";
        public static final String SALT_CREATE_ERROR_MSG = "salt生成异常，请联系管理员";
    }

    /**
     * 校验
     */
    public static final class Student {
        /**
         * Same code string as Access.VERIFY_ERROR_CODE, so a client that reads only the code
         * cannot tell which group raised it.
         */
        public static final String VERIFY_ERROR_CODE = "CODE_999";
        public static final String VERIFY_ERROR_MSG = "验证码输入错误";
    }

    /**
     * 导出
     */
    public static final class Export {
        public static final String EXPORT_FAILED_CODE = "CODE_99999";
        public static final String EXPORT_FAILED_MSG = "数据导出失败";

    }
    /**
     * 老师
     */
    public static final class Teacher {


    }

    /**
     * 管理后台
     */
    public static final class Admin {

    }


}
