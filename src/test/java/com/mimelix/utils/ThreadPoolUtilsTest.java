/*
 * Submits a task that reports its thread name through a future, then checks, waiting at most ten
 * seconds, that the task ran on a thread named mimelix-ThreadPoolUtils-thread-N.
 */
package com.mimelix.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ThreadPoolUtilsTest {

	@Test
	void executeRunsOnNamedPoolThread() throws Exception {
		CompletableFuture<String> name = new CompletableFuture<>();
		ThreadPoolUtils.execute(() -> name.complete(Thread.currentThread().getName()));
		assertTrue(name.get(10, TimeUnit.SECONDS).matches("mimelix-ThreadPoolUtils-thread-\\d+"));
	}
}
