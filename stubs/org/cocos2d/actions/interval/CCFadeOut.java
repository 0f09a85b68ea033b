// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCRGBAProtocol;

public class CCFadeOut extends CCIntervalAction {
	protected CCFadeOut(float d) { super(d); }

	public static CCFadeOut action(float d) { return new CCFadeOut(d); }

	@Override public void update(float t) {
		if (target instanceof CCRGBAProtocol) ((CCRGBAProtocol) target).setOpacity((int) (255 * (1 - t)));
	}

	@Override public CCFadeOut copy() { return new CCFadeOut(duration); }
}
