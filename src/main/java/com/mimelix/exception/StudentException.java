/*
 * BaseException subtype for student errors that passes its code and message straight to the parent
 * constructor.
 */
package com.mimelix.exception;

import com.mimelix.exception.base.BaseException;

public class StudentException extends BaseException {

	public StudentException(Object code, String message){
		super(code,message);
	}
}
