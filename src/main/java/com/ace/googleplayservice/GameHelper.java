package com.ace.googleplayservice;

/** Starts the sign-in when the activity starts, if asked to. */
public class GameHelper {
	private boolean m_bConnectOnStart;

	public void setConnectOnStart(boolean connectOnStart) { m_bConnectOnStart = connectOnStart; }

	void onStart() {
		if (m_bConnectOnStart && !GooglePlayGameService.isLogin()) GooglePlayGameService.Login();
	}
}
