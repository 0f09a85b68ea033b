// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.nodes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Runs the scene: a frame loop on the main looper, posted every animation interval, runs the
 * scheduled updates and the actions of the running scene's nodes. Nothing is drawn; describe()
 * tells what a frame would show.
 */
public class CCDirector {
	private static final CCDirector instance = new CCDirector();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private View view;
	private CCScene runningScene, nextScene;
	private float width = 320, height = 480;
	private double interval = 1 / 60.0;
	private boolean paused, looping, landscape, displayFPS;
	private long lastFrame;

	public static CCDirector sharedDirector() { return instance; }

	public boolean attachInView(View v) {
		view = v;
		return true;
	}

	public Activity getActivity() {
		Context c = view == null ? null : view.getContext();
		while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
		return (Activity) c;
	}

	public void setScreenSize(float w, float h) { width = w; height = h; }

	public CGSize winSize() { return CGSize.make(width, height); }

	public void setLandscape(boolean b) { landscape = b; }

	public void setDisplayFPS(boolean b) { displayFPS = b; }

	public void setAnimationInterval(double seconds) { interval = seconds; }

	public CCScene getRunningScene() { return runningScene; }

	/** The scene starts running with the next frame. */
	public void runWithScene(CCScene scene) {
		nextScene = scene;
		startLoop();
	}

	/** The running scene gives way to this one at the next frame. */
	public void replaceScene(CCScene scene) { nextScene = scene; }

	private void setNextScene() {
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
		}
		runningScene = nextScene;
		nextScene = null;
		runningScene.onEnter();
	}

	public void pause() { paused = true; }

	public void resume() {
		paused = false;
		lastFrame = SystemClock.uptimeMillis();
	}

	public void end() {
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
		}
		runningScene = nextScene = null;
		handler.removeCallbacks(frame);
		looping = false;
		view = null;
	}

	/** A point of the view (y down, in pixels) in GL coordinates (y up, in the screen size). */
	public CGPoint convertToGL(CGPoint p) {
		float vw = view == null || view.getWidth() == 0 ? width : view.getWidth();
		float vh = view == null || view.getHeight() == 0 ? height : view.getHeight();
		return CGPoint.ccp(p.x * width / vw, height - p.y * height / vh);
	}

	private void startLoop() {
		handler.removeCallbacks(frame);
		looping = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, (long) (interval * 1000));
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (!paused && nextScene != null) setNextScene();
		if (!paused && runningScene != null) {
			List<CCNode> nodes = new ArrayList<>();
			collect(runningScene, nodes);
			for (CCNode n : nodes) n.tick(dt);
		}
		if (looping) handler.postDelayed(frame, Math.max(1, (long) (interval * 1000)));
	}

	private static void collect(CCNode node, List<CCNode> out) {
		out.add(node);
		for (CCNode child : node.children) collect(child, out);
	}

	/** The view's touch: every touch-enabled layer of the running scene gets it. */
	public void onTouchEvent(MotionEvent event) {
		if (runningScene == null) return;
		List<CCNode> nodes = new ArrayList<>();
		collect(runningScene, nodes);
		for (CCNode n : nodes) {
			if (!(n instanceof CCLayer) || !((CCLayer) n).isTouchEnabled() || !n.isRunning()) continue;
			CCLayer layer = (CCLayer) n;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: layer.ccTouchesBegan(event); break;
			case MotionEvent.ACTION_MOVE: layer.ccTouchesMoved(event); break;
			case MotionEvent.ACTION_UP: layer.ccTouchesEnded(event); break;
			case MotionEvent.ACTION_CANCEL: layer.ccTouchesCancelled(event); break;
			}
		}
	}

	/**
	 * What the running scene shows, one line a drawn thing in drawing order: what it is, its
	 * centre and its size in screen points (x right, y down from the top left).
	 */
	public List<String> describe() {
		List<String> lines = new ArrayList<>();
		if (runningScene != null) describe(runningScene, lines);
		return lines;
	}

	private void describe(CCNode node, List<String> lines) {
		if (!node.visible) return;
		int i = 0;
		for (; i < node.children.size() && node.children.get(i).zOrder < 0; i++) describe(node.children.get(i), lines);
		String what = node.describe();
		if (what != null) {
			CGPoint c = node.convertToWorldSpace(node.width / 2, node.height / 2);
			float s = node.getWorldScale();
			lines.add(String.format("%s at %d,%d size %dx%d", what, Math.round(c.x), Math.round(height - c.y),
					Math.round(node.width * s), Math.round(node.height * s)));
		}
		for (; i < node.children.size(); i++) describe(node.children.get(i), lines);
	}
}
