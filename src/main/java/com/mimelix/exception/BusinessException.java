/*
 * Business-rule exception that sets the inherited code and message fields by direct assignment.
 */
package com.mimelix.exception;

import com.mimelix.exception.base.BaseException;

public class BusinessException extends BaseException {

	public BusinessException(Object code, String message) {
		this.code = code;
		this.message = message;
	}
}
