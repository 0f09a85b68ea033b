// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCIntervalAction {
	private final float end;
	private float start;

	protected CCRotateTo(float d, float angle) { super(d); end = angle; }

	public static CCRotateTo action(float d, float angle) { return new CCRotateTo(d, angle); }

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		start = node.getRotation();
	}

	@Override public void update(float t) { target.setRotation(start + (end - start) * t); }

	@Override public CCRotateTo copy() { return new CCRotateTo(duration, end); }
}
