package com.ace.Framework;

/** Called when a popup closes, with the button that closed it (Popup.BUTTON_*). */
public interface PopupListener {
	void onComplete(Popup_Base popup, int button);
}
