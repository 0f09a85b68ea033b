// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
// No audio device here: the game plays its own sounds through the framework's Sound class, and
// this engine only has the release calls the activity makes when it ends.
package org.cocos2d.sound;

public class SoundEngine {
	private static final SoundEngine instance = new SoundEngine();

	public static SoundEngine sharedEngine() { return instance; }

	public void realesAllSounds() {}

	public void realesAllEffects() {}
}
