// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls the target object's public no-argument method of that name when it is reached. */
public class CCCallFunc extends CCInstantAction {
	private final Object callee;
	private final String selector;

	protected CCCallFunc(Object t, String s) { callee = t; selector = s; }

	public static CCCallFunc action(Object target, String selector) { return new CCCallFunc(target, selector); }

	@Override public void update(float t) {
		try {
			Method m = callee.getClass().getMethod(selector);
			m.invoke(callee);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) throw (RuntimeException) cause;
			throw new RuntimeException(cause);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(callee.getClass().getName() + "." + selector, e);
		}
	}

	@Override public CCCallFunc copy() { return new CCCallFunc(callee, selector); }
}
