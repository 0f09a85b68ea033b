package com.braterix.Assist;

import org.cocos2d.types.ccColor3B;

/** The colours of the popups' texts. */
public class IMG {
	public static final ccColor3B ccPopText = ccColor3B.ccc3(60, 40, 20);
	public static final ccColor3B ccPopGray = ccColor3B.ccc3(130, 130, 130);
}
