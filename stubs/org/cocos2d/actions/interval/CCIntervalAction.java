// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs over its duration: each frame adds the frame's time and updates with the progress. */
public abstract class CCIntervalAction extends CCFiniteTimeAction {
	protected float elapsed;
	private boolean firstTick;

	protected CCIntervalAction(float d) { duration = d; }

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		elapsed = 0;
		firstTick = true;
	}

	@Override public void step(float dt) {
		if (firstTick) firstTick = false;
		else elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	@Override public boolean isDone() { return elapsed >= duration; }

	@Override public abstract CCIntervalAction copy();
}
