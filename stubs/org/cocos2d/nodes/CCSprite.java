// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

/** An image from the app's assets; its content size is the image's size. */
public class CCSprite extends CCNode implements CCRGBAProtocol {
	protected CCTexture2D texture;
	protected ccColor3B color = ccColor3B.ccWHITE;
	protected int opacity = 255;
	protected boolean flipX, flipY;

	protected CCSprite() { setAnchorPoint(0.5f, 0.5f); }

	public static CCSprite sprite(String path) { return sprite(CCTextureCache.sharedTextureCache().addImage(path)); }

	public static CCSprite sprite(CCTexture2D tex) {
		CCSprite s = new CCSprite();
		s.setTexture(tex);
		return s;
	}

	public void setTexture(CCTexture2D tex) {
		texture = tex;
		setContentSize(tex.width, tex.height);
	}

	public CCTexture2D getTexture() { return texture; }

	public void setFlipX(boolean b) { flipX = b; }

	public void setFlipY(boolean b) { flipY = b; }

	@Override public void setColor(ccColor3B c) { color = c; }

	@Override public ccColor3B getColor() { return color; }

	@Override public void setOpacity(int o) { opacity = o; }

	@Override public int getOpacity() { return opacity; }

	@Override protected String describe() { return opacity == 0 ? null : "sprite " + texture.path; }
}
