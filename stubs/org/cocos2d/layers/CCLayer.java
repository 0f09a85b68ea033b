// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/** A full-screen node; when touch is enabled the director hands it the view's touches. */
public class CCLayer extends CCNode {
	protected boolean isTouchEnabled;

	protected CCLayer() {
		CGSize s = CCDirector.sharedDirector().winSize();
		setRelativeAnchorPoint(false);
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(s.width, s.height);
	}

	public static CCLayer node() { return new CCLayer(); }

	public void setIsTouchEnabled(boolean enabled) { isTouchEnabled = enabled; }

	public boolean isTouchEnabled() { return isTouchEnabled; }

	public boolean ccTouchesBegan(MotionEvent event) { return false; }

	public boolean ccTouchesMoved(MotionEvent event) { return false; }

	public boolean ccTouchesEnded(MotionEvent event) { return false; }

	public boolean ccTouchesCancelled(MotionEvent event) { return false; }
}
