package com.ace.Interface;

import android.view.MotionEvent;

import com.ace.Framework.Scene_Base;

/** What the framework calls on the game's scene manager. */
public interface SceneManager_Interface {
	void Destroy();

	Scene_Base GetScene();

	void StartFirstScene();

	void CallScene(int sceneid);

	void onPause();

	void onPausePopup();

	void onResume();

	void onResumePopup();

	void onKeyBack();

	void onTouchEvent(MotionEvent event);
}
