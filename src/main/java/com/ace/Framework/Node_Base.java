package com.ace.Framework;

import org.cocos2d.nodes.CCNode;

/** A node of the game with the framework's layout helpers. */
public class Node_Base extends CCNode implements NodeHelper {
	public Node_Base() {}
}
