package com.ace.Framework;

import com.ace.Assist.AceHelper;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

/**
 * A popup over the scene, opened with Popup.Show. While it is the top popup it gets the touches
 * (GL points) and the back key. The Yes and No buttons, when a popup sets them, close it with
 * BUTTON_YES or BUTTON_NO; onClose hands m_iButton to the listener.
 */
public class Popup_Base extends CCLayer implements NodeHelper {
	/** The dialog's centre in the layout. */
	protected int DLG_X, DLG_Y;
	protected CCSprite m_spriteYes, m_spriteNo;
	protected int m_iButton = Popup.BUTTON_NO;
	protected boolean m_bClose;
	protected final PopupListener m_Listener;
	private CCNode m_pressNode;
	private ccColor3B m_PressColor;

	public Popup_Base(int x, int y, PopupListener listener) {
		DLG_X = x;
		DLG_Y = y;
		m_Listener = listener;
	}

	public static ccColor3B ccc3(int r, int g, int b) { return ccColor3B.ccc3(r, g, b); }

	/** Closes the popup once and reports m_iButton to the listener. */
	public void onClose() {
		if (m_bClose) return;
		m_bClose = true;
		AceHelper.m_PopupManager.Close(this);
	}

	/** The back key answers No. */
	public void onKeyBack() {
		m_iButton = Popup.BUTTON_NO;
		onClose();
	}

	public void onPause() {}

	public void onResume() {}

	public void onTouchDown(float x, float y) {
		m_pressNode = null;
		if (m_spriteYes != null && TouchDownCheck(m_spriteYes, x, y)) ButtonDownEffect(m_spriteYes, true);
		else if (m_spriteNo != null && TouchDownCheck(m_spriteNo, x, y)) ButtonDownEffect(m_spriteNo, true);
	}

	public void onTouchUp(float x, float y) {
		Scene_Base.PressedLook.restore(m_pressNode, m_PressColor);
		if (m_spriteYes != null && TouchUpCheck(m_spriteYes, x, y)) {
			m_iButton = Popup.BUTTON_YES;
			onClose();
		} else if (m_spriteNo != null && TouchUpCheck(m_spriteNo, x, y)) {
			m_iButton = Popup.BUTTON_NO;
			onClose();
		}
	}

	public void onTouchMove(float x, float y) {}

	/** Shows the button pressed, with the button sound when asked. */
	public void ButtonDownEffect(CCNode node, boolean sound) {
		if (sound) Sound.PlayEffect(AceHelper.m_iButtonSoundResID);
		m_pressNode = node;
		m_PressColor = Scene_Base.PressedLook.press(node);
	}

	PopupListener GetListener() { return m_Listener; }
}
