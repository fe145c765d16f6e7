/*
 * Checks that SSConf.init yields default settings first and, after saving, yields the saved url,
 * account and password.
 */
package com.norreren.myantrackpro;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SSConfTest {
	@Test
	public void initReadsDefaultsThenSavedSettings() {
		Context context = RuntimeEnvironment.getApplication();
		SSConf.getInstance().init(context);
		assertEquals("http://server.example/", SSConf.getUrl());
		assertEquals("", SSConf.getAccount());
		assertEquals("", SSConf.getPassword());
		SSConf.saveUrl("http://a.example/");
		SSConf.saveAccount("me", "pw");
		// Clearing the in-memory values means the next init must recover them from what saveUrl
		// and saveAccount stored.
		SSConf.setUrl(null);
		SSConf.setAccount(null);
		SSConf.setPassword(null);
		SSConf.getInstance().init(context);
		assertEquals("http://a.example/", SSConf.getUrl());
		assertEquals("me", SSConf.getAccount());
		assertEquals("pw", SSConf.getPassword());
	}
}
