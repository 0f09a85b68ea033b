/*
 * Thin static wrappers over two platform APIs: one builds a NotificationChannel from id, name and
 * importance, the other sets a window's display-cutout layout mode.
 */
package com.dalrilio.assist;

import android.app.NotificationChannel;
import android.view.WindowManager;

public final class AssistUtilApiOutline {
	public static NotificationChannel createNotificationChannel (final String aId, final CharSequence aName, final int aImportance) { return new NotificationChannel(aId, aName, aImportance); }

	public static void setLayoutInDisplayCutoutMode (final WindowManager.LayoutParams aAttr, final int aMode) { aAttr.layoutInDisplayCutoutMode = aMode; }

}
