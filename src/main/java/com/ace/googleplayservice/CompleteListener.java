/*
 * Callback with no arguments, run once an asynchronous load has finished.
 */
package com.ace.googleplayservice;

public interface CompleteListener {
	void onComplete();
}
