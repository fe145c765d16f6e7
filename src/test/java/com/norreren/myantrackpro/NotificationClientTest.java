/*
 * Drives the NotificationClient plugin through a launched MainActivity under Robolectric, calling
 * execute directly with a callback that captures the result. Each launch builds a fresh activity
 * and fetches the plugin by name from its web view's plugin manager. Values saved in one launch
 * are read back by a later launch in the same test. The tests cover config defaults and saving, an
 * alert raised off the main thread, and refusal of unknown actions.
 */
package com.norreren.myantrackpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationClientTest {
	/**
	 * Message string of the latest plugin result; each call overwrites it, so read it right after
	 * the execute that set it.
	 */
	private String result;

	private NotificationClient launch() {
		// Finds the web view with id 100 and checks that it loaded the launch page before the
		// plugin is used.
		SystemWebView view = Robolectric.setupActivity(MainActivity.class).findViewById(100);
		assertEquals("file:///android_asset/www/index.html", view.getUrl());
		return (NotificationClient) view.getCordovaWebView().getPluginManager().getPlugin("NotificationClient");
	}

	private boolean execute(NotificationClient plugin, String action, String... args) throws JSONException {
		// The null web view is never touched, because the overridden sendPluginResult only stores
		// the message.
		return plugin.execute(action, new JSONArray(args), new CallbackContext("1", null) {
			@Override
			public void sendPluginResult(PluginResult pluginResult) {
				result = pluginResult.getStrMessage();
			}
		});
	}

	private void assertConfig(NotificationClient plugin, String url, String account, String password) throws JSONException {
		assertTrue(execute(plugin, "fillconfig"));
		JSONObject conf = new JSONObject(result);
		assertEquals(url, conf.getString("url"));
		assertEquals(account, conf.getString("account"));
		assertEquals(password, conf.getString("password"));
	}

	@Test
	public void fillconfigGivesDefaultsThenSavedValues() throws JSONException {
		NotificationClient plugin = launch();
		assertConfig(plugin, "http://server.example/", "", "");
		assertTrue(execute(plugin, "saveconfig", "http://a.example/"));
		assertTrue(execute(plugin, "saveaccount", "me", "pw"));
		// A fresh activity and plugin must still report the values saved above.
		assertConfig(launch(), "http://a.example/", "me", "pw");
	}

	@Test
	public void alertFromBridgeThreadShowsDialogThatOkDismisses() throws Exception {
		NotificationClient plugin = launch();
		// Runs execute on a worker thread and waits for its boolean; the idle() call below lets
		// work queued on the main looper run before the dialog is looked up.
		assertTrue(Executors.newSingleThreadExecutor().submit(() -> execute(plugin, "alert", "hi")).get());
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("hi", shadowOf(dialog).getMessage());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// Clicking the positive button and idling the looper again must leave the dialog
		// dismissed.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unknownActionIsRefused() throws JSONException {
		assertFalse(execute(launch(), "nope"));
	}
}
