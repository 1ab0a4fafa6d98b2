/*
 * Checks how ExceptionUtil turns exceptions into JSON views and single log lines, and that the
 * exception subclasses keep their code and message. Each ModelAndView is rendered through its own
 * view into a mock response, and the JSON is compared as a tree, so key order and spacing do not
 * matter.
 */
package com.mimelix.exception.base;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.ModelAndView;

import com.mimelix.exception.BusinessException;
import com.mimelix.exception.ManagerException;
import com.mimelix.exception.StudentException;
import com.mimelix.exception.UserException;
import com.mimelix.exception.ValidationException;

class ExceptionUtilTest {

	static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * Reads the body as UTF-8 so that the Chinese messages compare correctly.
	 */
	static String render(ModelAndView mav) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		mav.getView().render(mav.getModel(), new MockHttpServletRequest(), response);
		return response.getContentAsString(StandardCharsets.UTF_8);
	}

	static void assertJson(String expected, ModelAndView mav) throws Exception {
		assertEquals(JSON.readTree(expected), JSON.readTree(render(mav)));
	}

	@Test
	void printErrorInfoRendersCodeAndMessage() throws Exception {
		assertJson("{\"code\":\"B_1\",\"message\":\"余额不足\"}",
				ExceptionUtil.printErrorInfo(new BusinessException("B_1", "余额不足")));
		// An exception that is not a business exception falls back to code 9999 and the message
		// 网络异常, and its own text, db down, does not appear.
		assertJson("{\"code\":\"9999\",\"message\":\"网络异常\"}",
				ExceptionUtil.printErrorInfo(new IllegalStateException("db down")));
	}

	@Test
	void printVasClientErrorInfoRendersNumberCode() throws Exception {
		// The client variant renders the code as a JSON number, so the string "1001" becomes 1001
		// unquoted.
		assertJson("{\"code\":1001,\"message\":\"无此用户\"}",
				ExceptionUtil.printVasClientErrorInfo(new UserException("1001", "无此用户")));
		assertJson("{\"code\":9999,\"message\":\"网络异常\"}",
				ExceptionUtil.printVasClientErrorInfo(new RuntimeException()));
	}

	@Test
	void printStackTraceRendersException() throws Exception {
		// The whole exception is rendered under a key named after its class with a lower-case
		// first letter, and the output includes method names from the stack frames.
		String json = render(ExceptionUtil.printStackTrace(new StudentException("S_1", "无此学生")));
		assertTrue(json.startsWith("{\"studentException\":{"), json);
		assertTrue(json.contains("\"code\":\"S_1\"") && json.contains("\"message\":\"无此学生\"")
				&& json.contains("\"methodName\":\"printStackTraceRendersException\""), json);
	}

	@Test
	void logWritesStackTraceAsOneErrorLine() {
		List<String> lines = new ArrayList<>();
		// A dynamic proxy stands in for the SLF4J Logger and records each invoked method name with
		// its first argument.
		Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] {Logger.class},
				(proxy, method, args) -> {
					lines.add(method.getName() + ":" + args[0]);
					return null;
				});
		ExceptionUtil.log(logger, new IllegalStateException("boom"));
		// Exactly one error call must carry both the exception text and its stack frames.
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("error:java.lang.IllegalStateException: boom"), lines.get(0));
		assertTrue(lines.get(0).contains("at com.mimelix.exception.base.ExceptionUtilTest.logWritesStackTraceAsOneErrorLine"));
	}

	@Test
	void businessExceptionsCarryCodeAndMessage() {
		for (BaseException ex : List.of(new BusinessException("B", "b"), new StudentException("S", "s"),
				new UserException("U", "u"), new ValidationException("V", "v"))) {
			assertInstanceOf(RuntimeException.class, ex);
			// Each exception here is built with a message equal to its lower-cased code, so one
			// check covers both getters.
			assertEquals(ex.getCode().toString().toLowerCase(), ex.getMessage());
		}
		ValidationException validation = new ValidationException();
		// The no-argument ValidationException supplies a default code and message, while
		// ManagerException's no-argument constructor leaves the code null.
		assertEquals("ACCESS_999", validation.getCode());
		assertEquals("访问校验异常", validation.getMessage());
		assertNull(new ManagerException().getCode());
	}
}
