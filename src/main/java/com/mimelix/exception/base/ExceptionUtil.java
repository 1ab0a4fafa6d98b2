/*
 * Turns exceptions into JSON ModelAndView responses and writes each one to the error log first. A
 * BaseException contributes its own code and message, and any other exception is reported as the
 * generic network error from ErrorCode. log renders a full stack trace into a single log entry.
 */
package com.mimelix.exception.base;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

public class ExceptionUtil {

	final static Logger logger = LoggerFactory.getLogger(ExceptionUtil.class);

	/**
	 * 打印错误信息
	 * 
	 * @param ex
	 */
	public static ModelAndView printErrorInfo(Exception ex) {
		ModelAndView mav = new ModelAndView();
		BaseException e = null;
		// Only BaseException subtypes expose code and message, so every other exception is masked
		// behind NETWORK_UNUSUAL_CODE and NETWORK_UNUSUAL_MSG.
		if (ex instanceof BaseException) {
			e = (BaseException) ex;
			logger.error("Error : ", ex);
			mav.addObject("code", e.getCode());
			mav.addObject("message", e.getMessage());
		} else {
			logger.error("Error : ", ex);

			mav.addObject("code", ErrorCode.NETWORK_UNUSUAL_CODE);
			mav.addObject("message", ErrorCode.NETWORK_UNUSUAL_MSG);
		}
		mav.setView(new MappingJackson2JsonView());
		return mav;
	}

	/**
	 * 打印错误信息
	 * @param ex
	 */
	public static ModelAndView printVasClientErrorInfo(Exception ex) {
		ModelAndView mav = new ModelAndView();
		BaseException e = null;
		if (ex instanceof BaseException) {
			e = (BaseException) ex;
			logger.error("Error : ", ex);

			// Sends the code as an integer. A non-numeric code such as "ACCESS_999" makes
			// Integer.parseInt throw NumberFormatException from inside the handler.
			mav.addObject("code", Integer.parseInt(e.getCode().toString()));
			mav.addObject("message", e.getMessage());
		} else {
			logger.error("Error : ", ex);

			mav.addObject("code", Integer.parseInt(ErrorCode.NETWORK_UNUSUAL_CODE));
			mav.addObject("message", ErrorCode.NETWORK_UNUSUAL_MSG);
		}
		mav.setView(new MappingJackson2JsonView());
		return mav;
	}

	/**
	 * 打印堆栈信息
	 */
	public static ModelAndView printStackTrace(Exception ex) {
		ModelAndView mav = new ModelAndView();
		logger.error("Error : ", ex);
		// With no name given, Spring derives the attribute name from the exception's class.
		mav.addObject(ex);
		mav.setView(new MappingJackson2JsonView());
		return mav;
	}

	/**
	 * Prints the stack trace into an in-memory buffer and decodes it with the platform default
	 * charset, then logs it as one error message through the logger the caller passes in.
	 */
	public static void log(Logger logger, Throwable e) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream pout = new PrintStream(out);
		e.printStackTrace(pout);
		String stackTrace = new String(out.toByteArray());
		pout.close();
		try {
			out.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		logger.error(stackTrace);
	}
}
