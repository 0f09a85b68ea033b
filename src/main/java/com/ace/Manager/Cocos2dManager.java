package com.ace.Manager;

import java.util.Arrays;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Layout in the game's coordinates: x right and y down from the parent's top left, as in the
 * 960x1600 design, where cocos2d counts y up from the bottom.
 */
public class Cocos2dManager {
	public static String FONT_FILE = "font/font.ttf";

	/** Adds the child with its top left at (x, y) of the parent. */
	public static CCNode AddChild(CCNode parent, CCNode child, float x, float y) {
		if (!(child instanceof CCLayer)) child.setAnchorPoint(0, 1);
		parent.addChild(child);
		SetPosition(child, x, y);
		return child;
	}

	public static CCNode AddChild(CCNode parent, String path, float x, float y) {
		return AddChild(parent, CCSprite.sprite(path), x, y);
	}

	/** Adds the child with its centre at (x, y) of the parent. */
	public static CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y) {
		child.setAnchorPoint(0.5f, 0.5f);
		parent.addChild(child);
		child.setPosition(x, ConvertY(parent, y));
		return child;
	}

	/** Moves the node so its top left is at (x, y) of its parent. */
	public static void SetPosition(CCNode node, float x, float y) {
		CGSize size = node.getContentSize();
		CGPoint anchor = node.getAnchorPoint();
		float bottom = ConvertY(node.getParent(), y) - size.height;
		if (node instanceof CCLayer) node.setPosition(x, bottom);
		else node.setPosition(x + anchor.x * size.width, bottom + anchor.y * size.height);
	}

	/** A y of the game's layout in the parent as cocos2d's y. */
	public static float ConvertY(CCNode parent, float y) {
		return parent.getContentSize().height - y;
	}

	/** Whether the GL point is on the node, and the node and its parents are shown. */
	public static boolean TouchCheck(CCNode node, float x, float y) {
		for (CCNode n = node; n != null; n = n.getParent()) if (!n.getVisible()) return false;
		CGSize size = node.getContentSize();
		CGPoint a = node.convertToWorldSpace(0, 0), b = node.convertToWorldSpace(size.width, size.height);
		return x >= Math.min(a.x, b.x) && x <= Math.max(a.x, b.x) && y >= Math.min(a.y, b.y) && y <= Math.max(a.y, b.y);
	}

	public static CCLabel MakeLabel(String text, CGSize size, CCLabel.TextAlignment align, float fontSize, ccColor3B color) {
		CCLabel label = CCLabel.makeLabel(text, size, align, FONT_FILE, fontSize);
		label.setColor(color);
		return label;
	}

	/** Hides and shows the node count times every t seconds, for ever. */
	public static CCRepeatForever MakeActionBlinkForever(float t, int count) {
		float half = t / count / 2;
		CCFiniteTimeAction[] steps = new CCFiniteTimeAction[count * 4];
		for (int i = 0; i < count; i++) {
			steps[i * 4] = CCHide.action();
			steps[i * 4 + 1] = CCDelayTime.action(half);
			steps[i * 4 + 2] = CCShow.action();
			steps[i * 4 + 3] = CCDelayTime.action(half);
		}
		return CCRepeatForever.action(CCSequence.actions(steps[0], Arrays.copyOfRange(steps, 1, steps.length)));
	}

	/** Grows the node by delta and back over t seconds, for ever. */
	public static CCRepeatForever MakeActionScaleUpDownForever(float t, float delta) {
		return CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(t / 2, 1 + delta), CCScaleTo.action(t / 2, 1)));
	}
}
