package com.ace.Framework;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ace.Manager.AppManager;

public class ToastMessage {
	/** Shows the text as a toast, from any thread. */
	public static void Show(final String msg) {
		new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppManager.GetMainContext(), msg, Toast.LENGTH_SHORT).show());
	}
}
