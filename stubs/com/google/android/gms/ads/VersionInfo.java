// Stand-in for the Google Mobile Ads mediation adapter API (an ad service, not rebuilt): the types a custom-event adapter implements and calls.
package com.google.android.gms.ads;

public class VersionInfo {
	private final int major, minor, micro;

	public VersionInfo(int major, int minor, int micro) {
		this.major = major;
		this.minor = minor;
		this.micro = micro;
	}

	public int getMajorVersion() { return major; }

	public int getMinorVersion() { return minor; }

	public int getMicroVersion() { return micro; }
}
