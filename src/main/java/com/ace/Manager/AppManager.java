package com.ace.Manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The main activity and the context the framework works with. The alarm receivers run without
 * the activity and set only the context.
 */
public class AppManager {
	public static int LCD_WIDTH, LCD_HEIGHT;
	public static String MODEL;

	private static Activity m_MainActivity;
	private static Context m_Context;

	public static void SetMainActivity(Activity activity) {
		m_MainActivity = activity;
		m_Context = activity;
	}

	public static Activity GetMainActivity() { return m_MainActivity; }

	public static Activity getCurrentActivity() { return m_MainActivity; }

	public static void SetContext(Context context) { m_Context = context; }

	public static Context GetMainContext() { return m_Context; }

	public static Context getAppContext() { return m_Context.getApplicationContext(); }

	/** The screen's size in pixels and the device model. */
	public static void DeviceInfoSet() {
		DisplayMetrics metrics = m_Context.getResources().getDisplayMetrics();
		LCD_WIDTH = metrics.widthPixels;
		LCD_HEIGHT = metrics.heightPixels;
		MODEL = Build.MODEL;
	}

	public static void Destroy() {
		m_MainActivity = null;
	}
}
