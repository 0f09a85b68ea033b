package com.ace.Framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ace.Manager.AppManager;

public class Dialog {
	/** A two-button dialog on the main activity, from any thread: button1 on the left, button2 on the right. */
	public static void Show(final String title, final String msg, final String button1, final String button2,
			final DialogInterface.OnClickListener listener1, final DialogInterface.OnClickListener listener2) {
		final Activity activity = AppManager.GetMainActivity();
		activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(msg)
				.setCancelable(false)
				.setNegativeButton(button1, listener1)
				.setPositiveButton(button2, listener2)
				.show());
	}
}
