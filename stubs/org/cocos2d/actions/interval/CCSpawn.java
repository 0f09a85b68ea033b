// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions together; it lasts as long as the longest. */
public class CCSpawn extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;

	protected CCSpawn(CCFiniteTimeAction[] list) {
		super(longest(list));
		actions = list;
	}

	static float longest(CCFiniteTimeAction[] list) {
		float d = 0;
		for (CCFiniteTimeAction a : list) d = Math.max(d, a.getDuration());
		return d;
	}

	public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		return new CCSpawn(CCSequence.join(first, rest));
	}

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		for (CCFiniteTimeAction a : actions) a.startWithTarget(node);
	}

	@Override public void update(float t) {
		for (CCFiniteTimeAction a : actions) {
			float d = a.getDuration();
			a.update(d <= 0 ? 1 : Math.min(1, t * duration / d));
		}
	}

	@Override public CCSpawn copy() {
		CCFiniteTimeAction[] list = new CCFiniteTimeAction[actions.length];
		for (int i = 0; i < list.length; i++) list[i] = actions[i].copy();
		return new CCSpawn(list);
	}
}
