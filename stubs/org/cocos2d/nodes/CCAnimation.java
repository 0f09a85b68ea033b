// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final String name;
	private final List<CCTexture2D> frames = new ArrayList<>();

	protected CCAnimation(String n) { name = n; }

	public static CCAnimation animation(String name) { return new CCAnimation(name); }

	public void addFrame(String path) { frames.add(CCTextureCache.sharedTextureCache().addImage(path)); }

	public List<CCTexture2D> frames() { return frames; }

	public String name() { return name; }
}
