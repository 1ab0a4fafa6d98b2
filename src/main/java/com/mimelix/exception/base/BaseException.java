/*
 * Unchecked exception that carries an error code of any type alongside its own message field.
 */
package com.mimelix.exception.base;

/**
 * 业务异常基类：带错误码和错误信息
 */
public class BaseException extends RuntimeException {

	protected Object code;
	protected String message;

	public BaseException() {
	}

	public BaseException(Object code, String message) {
		this.code = code;
		this.message = message;
	}

	public Object getCode() {
		return code;
	}

	/**
	 * Returns the subclass field, not the superclass message, because neither constructor passes
	 * the message to super.
	 */
	@Override
	public String getMessage() {
		return message;
	}
}
