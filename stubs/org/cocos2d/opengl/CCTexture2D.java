// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
// No image is uploaded anywhere: a texture is its asset path and the image's size.
package org.cocos2d.opengl;

public class CCTexture2D {
	public final String path;
	public final int width, height;

	public CCTexture2D(String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}
}
