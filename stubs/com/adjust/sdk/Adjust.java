// Stand-in for the Adjust attribution SDK (a tracking service, not rebuilt): it keeps what it is given.
package com.adjust.sdk;

import android.content.Context;

public class Adjust {
	private static String pushToken;

	private static final java.util.List<AdjustAdRevenue> revenues = new java.util.ArrayList<>();

	public static void setPushToken(String token, Context context) { pushToken = token; }

	public static void trackAdRevenue(AdjustAdRevenue revenue) { revenues.add(revenue); }

}
