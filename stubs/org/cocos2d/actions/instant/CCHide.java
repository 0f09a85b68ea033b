// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.actions.instant;

public class CCHide extends CCInstantAction {
	public static CCHide action() { return new CCHide(); }

	@Override public void update(float t) { target.setVisible(false); }

	@Override public CCHide copy() { return new CCHide(); }
}
