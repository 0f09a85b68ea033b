// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** Connecting signs the local player in; the callbacks come on the main thread. */
public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public static class Builder {
		private final Context context;
		private ConnectionCallbacks callbacks;

		public Builder(Context c) { context = c; }

		public Builder addConnectionCallbacks(ConnectionCallbacks c) {
			callbacks = c;
			return this;
		}

		public GoogleApiClient build() { return new GoogleApiClient(context, callbacks); }
	}

	private final Context context;
	private final ConnectionCallbacks callbacks;
	private boolean connected;

	GoogleApiClient(Context c, ConnectionCallbacks cb) {
		context = c;
		callbacks = cb;
	}

	public Context getContext() { return context; }

	public void connect() {
		new Handler(Looper.getMainLooper()).post(() -> {
			connected = true;
			if (callbacks != null) callbacks.onConnected(null);
		});
	}

	public void disconnect() { connected = false; }

	public boolean isConnected() { return connected; }
}
