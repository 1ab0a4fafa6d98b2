/*
 * BaseException subtype that declares nothing and has only the implicit default constructor.
 */
package com.mimelix.exception;

import com.mimelix.exception.base.BaseException;

public class ManagerException extends BaseException {

}
