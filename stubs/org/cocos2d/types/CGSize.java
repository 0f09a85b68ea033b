// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.types;

public class CGSize {
	public float width, height;

	public CGSize(float width, float height) { this.width = width; this.height = height; }

	public static CGSize make(float width, float height) { return new CGSize(width, height); }
}
