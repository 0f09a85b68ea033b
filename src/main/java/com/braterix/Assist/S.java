package com.braterix.Assist;

import com.ace.Assist.U;
import com.ace.Manager.ResourcesManager;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Manager.SceneManager;

/** What the activity sets at start, for the whole game to reach. */
public class S {
	public static AppStartActivity MainActivity;
	public static G G;
	public static U U;
	public static SceneManager SceneManager;
	public static ResourcesManager ResourcesManager;
	public static Achievement Achievement_2 = Achievement.GetInstance();
}
