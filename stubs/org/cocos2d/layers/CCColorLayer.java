// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCRGBAProtocol;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer implements CCRGBAProtocol {
	private ccColor3B color;
	private int opacity;

	protected CCColorLayer(ccColor4B c) {
		color = ccColor3B.ccc3(c.r, c.g, c.b);
		opacity = c.a;
	}

	public static CCColorLayer node(ccColor4B color) { return new CCColorLayer(color); }

	public static CCColorLayer node(ccColor4B color, float w, float h) {
		CCColorLayer layer = new CCColorLayer(color);
		layer.setContentSize(w, h);
		return layer;
	}

	/**
	 * This only stores the colour, since nothing is drawn here, while cocos2d also updates the
	 * layer's vertex colours.
	 */
	@Override public void setColor(ccColor3B c) { color = c; }

	@Override public ccColor3B getColor() { return color; }

	@Override public void setOpacity(int o) { opacity = o; }

	@Override public int getOpacity() { return opacity; }

	@Override protected String describe() {
		return opacity == 0 ? null : "layer " + color.r + "," + color.g + "," + color.b + "/" + opacity;
	}
}
