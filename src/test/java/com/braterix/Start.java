package com.braterix;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The program's start: the app under Robolectric, driven by typed commands (README). */
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartSession.class);
		for (Failure f : result.getFailures()) System.err.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
