// Stand-in for the Adjust attribution SDK (a tracking service, not rebuilt): it keeps what it is given.
package com.adjust.sdk;

public class AdjustAdRevenue {
	final String source;
	double revenue;
	String currency, network;

	public AdjustAdRevenue(String s) { source = s; }

	public void setRevenue(double r, String c) {
		revenue = r;
		currency = c;
	}

	public void setAdRevenueNetwork(String n) { network = n; }
}
