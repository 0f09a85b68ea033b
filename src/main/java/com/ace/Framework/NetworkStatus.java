/*
 * Reports whether an active network is connected, either for a context the caller passes or for
 * the main context that AppManager holds.
 */
package com.ace.Framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ace.Manager.AppManager;

/** Whether the device has a network connection now. */
public class NetworkStatus {
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both count as not connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isConnected() { return isConnected(AppManager.GetMainContext()); }
}
