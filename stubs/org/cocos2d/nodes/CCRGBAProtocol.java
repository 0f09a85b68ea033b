// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public interface CCRGBAProtocol {
	void setColor(ccColor3B color);

	ccColor3B getColor();

	void setOpacity(int opacity);

	int getOpacity();
}
