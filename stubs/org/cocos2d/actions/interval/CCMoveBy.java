// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
	private final float dx, dy;

	protected CCMoveBy(float d, float dx, float dy) { super(d, 0, 0); this.dx = dx; this.dy = dy; }

	public static CCMoveBy action(float d, CGPoint delta) { return new CCMoveBy(d, delta.x, delta.y); }

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		endX = startX + dx;
		endY = startY + dy;
	}

	public CCMoveBy reverse() { return new CCMoveBy(duration, -dx, -dy); }

	@Override public CCMoveBy copy() { return new CCMoveBy(duration, dx, dy); }
}
