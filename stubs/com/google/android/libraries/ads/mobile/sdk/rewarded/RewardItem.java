// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public class RewardItem {
	private final int amount;
	private final String type;

	public RewardItem(int a, String t) {
		amount = a;
		type = t;
	}

	public int getAmount() { return amount; }

	public String getType() { return type; }
}
