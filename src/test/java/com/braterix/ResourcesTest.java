package com.braterix;

import static org.junit.Assert.assertEquals;

import com.braterix.gostop_basic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void appResourcesComeFromTheBuild() {
		assertEquals("gostop_basic_noti", RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id));
	}
}
