/*
 * BaseException subtype for user errors that passes its code and message straight to the parent
 * constructor.
 */
package com.mimelix.exception;

import com.mimelix.exception.base.BaseException;

public class UserException extends BaseException {

	public UserException(Object code, String message){
		super(code,message);
	}
}
