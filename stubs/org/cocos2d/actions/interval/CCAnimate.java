// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

/** Shows the animation's frames one after the other over its duration. */
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final boolean restore;
	private CCTexture2D original;

	protected CCAnimate(float d, CCAnimation anim, boolean restoreOriginalFrame) {
		super(d);
		animation = anim;
		restore = restoreOriginalFrame;
	}

	public static CCAnimate action(float d, CCAnimation anim, boolean restoreOriginalFrame) {
		return new CCAnimate(d, anim, restoreOriginalFrame);
	}

	@Override public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		original = ((CCSprite) node).getTexture();
	}

	@Override public void update(float t) {
		int n = animation.frames().size();
		if (n == 0) return;
		((CCSprite) target).setTexture(animation.frames().get(Math.min(n - 1, (int) (t * n))));
	}

	@Override public void stop() {
		if (restore) ((CCSprite) target).setTexture(original);
	}

	@Override public CCAnimate copy() { return new CCAnimate(duration, animation, restore); }
}
