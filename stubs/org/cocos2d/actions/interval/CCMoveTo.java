// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	protected float endX, endY, startX, startY;

	protected CCMoveTo(float d, float x, float y) { super(d); endX = x; endY = y; }

	public static CCMoveTo action(float d, CGPoint p) { return new CCMoveTo(d, p.x, p.y); }

	/** The game's own overload: the end point as two numbers. */
	public static CCMoveTo action(float d, int x, int y) { return new CCMoveTo(d, x, y); }

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		startX = node.getPosition().x;
		startY = node.getPosition().y;
	}

	@Override public void update(float t) {
		target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
	}

	@Override public CCMoveTo copy() { return new CCMoveTo(duration, endX, endY); }
}
