// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.base;

/** An action with a duration in seconds; update(t) takes its progress from 0 to 1. */
public abstract class CCFiniteTimeAction extends CCAction {
	protected float duration;

	public float getDuration() { return duration; }

	public abstract void update(float t);

	public abstract CCFiniteTimeAction copy();
}
