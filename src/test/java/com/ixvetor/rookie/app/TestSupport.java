/*
 * Helpers shared by the Robolectric tests: backend() starts the backend replacement, and waitFor
 * alternates between running the paused main looper and short real sleeps, so work on background
 * threads can post back and be handled.
 */
package com.ixvetor.rookie.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Starts the backend replacement and waits for worker threads while running the main looper. */
public final class TestSupport {

	private TestSupport() {
	}

	/** A fresh backend with its seed data; the JVM proxy now points the app's hosts at it. */
	public static Backend backend() {
		return Backend.start();
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		// Each pass idles 50 ms of looper time and then sleeps 20 ms of real time, until the 10 s
		// deadline.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling before the check runs posted callbacks first, so a condition they satisfy
			// passes on the first pass.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				// The sleep gives worker threads real time to finish, since idleFor advances only
				// the looper's clock.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
