// Stand-in for Google's User Messaging Platform (a consent service, not rebuilt): no consent is required, and ads may be requested.
package com.google.android.ump;

public class FormError {
	private final String message;

	public FormError(String m) { message = m; }

	public String getMessage() { return message; }
}
