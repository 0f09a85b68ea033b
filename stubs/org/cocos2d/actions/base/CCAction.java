// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action runs on one node; the director steps it every frame until it is done. */
public abstract class CCAction {
	protected CCNode target;

	public void startWithTarget(CCNode node) { target = node; }

	public CCNode getTarget() { return target; }

	public abstract void step(float dt);

	public abstract boolean isDone();

	public void stop() {}

	public abstract CCAction copy();
}
