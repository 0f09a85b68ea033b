// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.instant;

public class CCShow extends CCInstantAction {
	public static CCShow action() { return new CCShow(); }

	@Override public void update(float t) { target.setVisible(true); }

	@Override public CCShow copy() { return new CCShow(); }
}
