// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** A result worked out at once: await gives it, a callback gets it on the main thread. */
public class PendingResult<R extends Result> {
	private final R result;

	public PendingResult(R r) { result = r; }

	public R await() { return result; }

	public void setResultCallback(final ResultCallback<? super R> callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
	}
}
