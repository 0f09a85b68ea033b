// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
