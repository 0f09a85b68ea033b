// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

/** Takes no time: its one update runs in the frame it is reached. */
public abstract class CCInstantAction extends CCFiniteTimeAction {
	private boolean done;

	@Override public void startWithTarget(org.cocos2d.nodes.CCNode node) {
		super.startWithTarget(node);
		done = false;
	}

	@Override public void step(float dt) {
		update(1);
		done = true;
	}

	@Override public boolean isDone() { return done; }
}
