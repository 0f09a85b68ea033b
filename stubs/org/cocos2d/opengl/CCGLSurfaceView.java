// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
// A plain view: no GL renderer is started; it hands its touches to the director.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) { super(context); }

	public void onPause() {}

	public void onResume() {}

	@Override public boolean onTouchEvent(MotionEvent event) {
		CCDirector.sharedDirector().onTouchEvent(event);
		return true;
	}
}
