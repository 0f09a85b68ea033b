package com.ace.Framework;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.ccColor3B;

/** A node of the game with the framework's layout helpers. */
public class Node_Base extends CCNode implements NodeHelper {
	public static ccColor3B ccc3(int r, int g, int b) { return ccColor3B.ccc3(r, g, b); }

	public Node_Base() {}
}
