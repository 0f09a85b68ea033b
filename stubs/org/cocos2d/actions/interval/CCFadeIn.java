// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCRGBAProtocol;

/** Fades the node's opacity from 0 up to 255, or up to the given opacity (the game's overload). */
public class CCFadeIn extends CCIntervalAction {
	private final int to;

	protected CCFadeIn(float d, int opacity) { super(d); to = opacity; }

	public static CCFadeIn action(float d) { return new CCFadeIn(d, 255); }

	public static CCFadeIn action(float d, int opacity) { return new CCFadeIn(d, opacity); }

	@Override public void update(float t) {
		if (target instanceof CCRGBAProtocol) ((CCRGBAProtocol) target).setOpacity((int) (to * t));
	}

	@Override public CCFadeIn copy() { return new CCFadeIn(duration, to); }
}
