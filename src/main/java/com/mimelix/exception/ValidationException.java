/*
 * BaseException subtype for failed checks, built from an explicit code and message or from the
 * generic access error.
 */
package com.mimelix.exception;

import com.mimelix.exception.base.BaseException;
import com.mimelix.exception.base.ErrorCode;

public class ValidationException extends BaseException {
	public ValidationException(Object code, String message) {
		super(code, message);
	}

	/**
	 * The no-argument form reports ErrorCode.Access.ACCESS_ERROR_CODE and its message.
	 */
	public ValidationException() {
		super(ErrorCode.Access.ACCESS_ERROR_CODE, ErrorCode.Access.ACCESS_ERROR_MSG);
	}

	private static final long serialVersionUID = 5350261852807294460L;

}
