/*
 * Default methods give every class that implements this interface the same builders and layout
 * calls without a shared base class. Placement and touch tests pass straight to Cocos2dManager, so
 * its coordinate rules apply, and the interface keeps no state of its own.
 */
package com.ace.Framework;

import com.ace.Manager.Cocos2dManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * The helpers the framework's popups, scenes, nodes and effects share: making sprites, labels and
 * layers, and placing them in the game's layout (top left, y down; see Cocos2dManager).
 */
public interface NodeHelper {
	CCLabel.TextAlignment CENTER = CCLabel.TextAlignment.CENTER;
	CCLabel.TextAlignment LEFT = CCLabel.TextAlignment.LEFT;
	CCLabel.TextAlignment RIGHT = CCLabel.TextAlignment.RIGHT;
	ccColor3B ccWHITE3 = ccColor3B.ccWHITE;
	ccColor3B ccBLACK3 = ccColor3B.ccBLACK;
	/**
	 * This black is fully opaque, but the MakeColorLayer overload that takes an opacity overrides
	 * that alpha, so passing 0 starts the layer invisible.
	 */
	ccColor4B ccBLACK4 = ccColor4B.ccc4(0, 0, 0, 255);

	default CCSprite MakeSprite(String path) { return CCSprite.sprite(path); }

	default CCLabel MakeLabel(String text, float w, float h, CCLabel.TextAlignment align, float size, ccColor3B color) {
		return Cocos2dManager.MakeLabel(text, CGSize.make(w, h), align, size, color);
	}

	default CCNode MakeNode(float w, float h) {
		CCNode node = CCNode.node();
		node.setContentSize(w, h);
		return node;
	}

	default CCColorLayer MakeColorLayer(ccColor4B color, float w, float h) { return CCColorLayer.node(color, w, h); }

	/** A colour layer that starts at the given opacity. */
	default CCColorLayer MakeColorLayer(ccColor4B color, float w, float h, int opacity) {
		CCColorLayer layer = CCColorLayer.node(color, w, h);
		layer.setOpacity(opacity);
		return layer;
	}

	default CCSpriteNum MakeSpriteNum(String file, int charW, int charH, int startChar, int space) {
		return new CCSpriteNum(file, charW, charH, startChar, space);
	}

	/**
	 * Without coordinates the child goes to the parent's top left corner, because a layout y of 0
	 * becomes the parent's full height in cocos2d's y.
	 */
	default CCNode AddChild(CCNode parent, CCNode child) { return Cocos2dManager.AddChild(parent, child, 0, 0); }

	default CCNode AddChild(CCNode parent, String path) { return Cocos2dManager.AddChild(parent, path, 0, 0); }

	default CCNode AddChild(CCNode parent, CCNode child, float x, float y) { return Cocos2dManager.AddChild(parent, child, x, y); }

	default CCNode AddChild(CCNode parent, String path, float x, float y) { return Cocos2dManager.AddChild(parent, path, x, y); }

	/**
	 * Unlike AddChild, (x, y) here is the child's centre, with y still counted down from the
	 * parent's top.
	 */
	default CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y) { return Cocos2dManager.AddChildCenter(parent, child, x, y); }

	default void SetPosition(CCNode node, float x, float y) { Cocos2dManager.SetPosition(node, x, y); }

	/**
	 * The shared texture cache loads an image once and reuses it on later swaps to the same path.
	 */
	default void ChangeSpriteTexture(CCSprite sprite, String path) {
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
	}

	/**
	 * Touch down and touch up use the same test: x and y are GL points, and a node that is hidden,
	 * or sits under a hidden parent, never counts as touched.
	 */
	default boolean TouchDownCheck(CCNode node, float x, float y) { return Cocos2dManager.TouchCheck(node, x, y); }

	default boolean TouchUpCheck(CCNode node, float x, float y) { return Cocos2dManager.TouchCheck(node, x, y); }
}
