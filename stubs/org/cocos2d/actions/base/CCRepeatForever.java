// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction inner;

	protected CCRepeatForever(CCIntervalAction action) { inner = action; }

	public static CCRepeatForever action(CCIntervalAction action) { return new CCRepeatForever(action); }

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		inner.startWithTarget(node);
	}

	@Override public void step(float dt) {
		inner.step(dt);
		// Overshoot past the end of a round is dropped here, while cocos2d steps the restarted
		// action with it.
		if (inner.isDone()) {
			inner.stop();
			inner.startWithTarget(target);
		}
	}

	@Override public boolean isDone() { return false; }

	@Override public CCRepeatForever copy() { return new CCRepeatForever(inner.copy()); }
}
