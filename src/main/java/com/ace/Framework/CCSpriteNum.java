package com.ace.Framework;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGSize;

/** A number drawn with the digits of a strip image, each charW by charH, space apart. */
public class CCSpriteNum extends CCLabel {
	private final int m_iCharW, m_iCharH, m_iSpace;

	public CCSpriteNum(String file, int charW, int charH, int startChar, int space) {
		super("", CGSize.make(0, charH), TextAlignment.LEFT, file, charH);
		m_iCharW = charW;
		m_iCharH = charH;
		m_iSpace = space;
	}

	public void SetText(String digits) {
		setString(digits);
		setContentSize(digits.length() * (m_iCharW + m_iSpace), m_iCharH);
	}
}
