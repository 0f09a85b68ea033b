// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.common.api;

public final class Status implements Result {
	public static final Status RESULT_SUCCESS = new Status(0);
	public static final Status RESULT_INTERNAL_ERROR = new Status(8);
	private final int code;

	public Status(int statusCode) { code = statusCode; }

	public boolean isSuccess() { return code == 0; }

	public int getStatusCode() { return code; }

	@Override public Status getStatus() { return this; }
}
