/*
 * Starts the Cordova activity, initializes SSConf with this activity, then loads the launch URL.
 */
package com.norreren.myantrackpro;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SSConf.getInstance().init(this);
		loadUrl(launchUrl);
	}
}
