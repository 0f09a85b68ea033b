package com.ace.Framework;

import android.view.MotionEvent;

import com.ace.Assist.AceHelper;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCRGBAProtocol;
import org.cocos2d.types.ccColor3B;

/**
 * A scene of the game: a full-screen layer whose touches go to the scene manager, which hands
 * them on as GL points; its frame update comes as onUpdate.
 */
public class Scene_Base extends CCLayer implements NodeHelper {
	/** The node last pressed with ButtonDownEffect, kept until the next touch down. */
	protected CCNode m_pressNode;
	private ccColor3B m_PressColor;

	public Scene_Base() {}

	public static ccColor3B ccc3(int r, int g, int b) { return ccColor3B.ccc3(r, g, b); }

	public void onInit() {}

	/** Called when the scene leaves the screen. */
	public void onDestroy() {}

	public void onPause() {}

	public void onResume() {}

	public void onPausePopup() {}

	public void onResumePopup() {}

	public void onKeyBack() {}

	public void onTouchDown(float x, float y) { m_pressNode = null; }

	public void onTouchUp(float x, float y) { PressedLook.restore(m_pressNode, m_PressColor); }

	public void onTouchMove(float x, float y) {}

	public void onUpdate(float dt) {}

	@Override public void update(float dt) { onUpdate(dt); }

	@Override public void onExit() {
		super.onExit();
		onDestroy();
	}

	/** Shows the node pressed and plays the sound. */
	public void ButtonDownEffect(CCNode node, int soundResId) {
		Sound.PlayEffect(soundResId);
		m_pressNode = node;
		m_PressColor = PressedLook.press(node);
	}

	public void ButtonDownEffect(CCNode node, boolean sound) {
		ButtonDownEffect(node, sound ? AceHelper.m_iButtonSoundResID : 0);
	}

	@Override public boolean ccTouchesBegan(MotionEvent event) { return touch(event); }

	@Override public boolean ccTouchesMoved(MotionEvent event) { return touch(event); }

	@Override public boolean ccTouchesEnded(MotionEvent event) { return touch(event); }

	private boolean touch(MotionEvent event) {
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	/** A pressed node is tinted grey until the touch is released. */
	static final class PressedLook {
		static ccColor3B press(CCNode node) {
			if (!(node instanceof CCRGBAProtocol)) return null;
			ccColor3B old = ((CCRGBAProtocol) node).getColor();
			((CCRGBAProtocol) node).setColor(ccColor3B.ccc3(old.r * 3 / 4, old.g * 3 / 4, old.b * 3 / 4));
			return old;
		}

		static void restore(CCNode node, ccColor3B color) {
			if (node instanceof CCRGBAProtocol && color != null) ((CCRGBAProtocol) node).setColor(color);
		}
	}
}
