// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after the other; each gets its last update before the next starts. */
public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private int current;
	private float currentStart;

	protected CCSequence(CCFiniteTimeAction[] list) {
		super(total(list));
		actions = list;
	}

	static float total(CCFiniteTimeAction[] list) {
		float d = 0;
		for (CCFiniteTimeAction a : list) d += a.getDuration();
		return d;
	}

	static CCFiniteTimeAction[] join(CCFiniteTimeAction first, CCFiniteTimeAction[] rest) {
		CCFiniteTimeAction[] list = new CCFiniteTimeAction[rest.length + 1];
		list[0] = first;
		System.arraycopy(rest, 0, list, 1, rest.length);
		return list;
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		return new CCSequence(join(first, rest));
	}

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		current = -1;
		currentStart = 0;
	}

	@Override public void update(float t) {
		float time = t * duration;
		while (true) {
			if (current < 0 || (current < actions.length && time >= currentStart + actions[current].getDuration())) {
				if (current >= 0) {
					actions[current].update(1);
					actions[current].stop();
					currentStart += actions[current].getDuration();
				}
				if (++current >= actions.length) return;
				actions[current].startWithTarget(target);
				continue;
			}
			if (current >= actions.length) return;
			float d = actions[current].getDuration();
			actions[current].update(d <= 0 ? 1 : (time - currentStart) / d);
			return;
		}
	}

	@Override public CCSequence copy() {
		CCFiniteTimeAction[] list = new CCFiniteTimeAction[actions.length];
		for (int i = 0; i < list.length; i++) list[i] = actions[i].copy();
		return new CCSequence(list);
	}
}
