package com.ace.googleplayservice;

import androidx.activity.ComponentActivity;

/**
 * An activity signed in to Play Games: with connect-on-start set, sign-in is tried when it
 * starts, and it hears how sign-in ended.
 */
public abstract class BaseGameActivity extends ComponentActivity {
	private final GameHelper m_Helper = new GameHelper();

	public GameHelper getGameHelper() { return m_Helper; }

	@Override protected void onStart() {
		super.onStart();
		m_Helper.onStart();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
