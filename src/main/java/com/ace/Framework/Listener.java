package com.ace.Framework;

/** Called when an effect or a step of the game has finished. */
public interface Listener {
	void onComplete();
}
