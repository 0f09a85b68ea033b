package com.ace.Framework;

import com.ace.Assist.AceHelper;

/** Opens popups over the scene through the popup manager. */
public class Popup {
	public static final int BUTTON_YES = 1;
	public static final int BUTTON_NO = 2;
	public static final int BUTTON_SPECIAL = 3;

	/** Opens the popup with the popup sound. */
	public static void Show(Popup_Base popup) {
		Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
		AceHelper.m_PopupManager.Show(popup);
	}

	public static void ShowNoSound(Popup_Base popup) {
		AceHelper.m_PopupManager.Show(popup);
	}
}
