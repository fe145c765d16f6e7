/*
 * Bridges JavaScript calls from a Cordova web view to native code: execute dispatches on the
 * action name to show an alert dialog, to return the stored URL, account and password as a JSON
 * string, or to write them through SSConf's static fields and persist them. All config state lives
 * in SSConf, so its preferences must be loaded by init before these actions run.
 */
package com.norreren.myantrackpro;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClient extends CordovaPlugin {
	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		if (action.equals("alert")) {
			this.alert(args.getString(0), callbackContext);
			return true;
		} else if (action.equals("fillconfig")) {
			this.fillConfig(callbackContext);
			return true;
		} else if (action.equals("saveconfig")) {
			this.saveConfig(args.getString(0),callbackContext);
			return true;
		} else if (action.equals("saveaccount")) {
			this.saveAccount(args.getString(0), args.getString(1),callbackContext);
			return true;
		} else if (action.equals("appexit")) {
			System.exit(0);
			return true;
		} else {
			return false;
		}
	}

	public void fillConfig(CallbackContext callbackContext){
		// JSONObject.quote escapes each value, so a password such as p"q still gives valid JSON,
		// for example {"url":"…","account":"a","password":"p\"q"}.
		callbackContext.success("{\"url\":"+JSONObject.quote(SSConf.getUrl())+",\"account\":"+JSONObject.quote(SSConf.getAccount())+",\"password\":"+JSONObject.quote(SSConf.getPassword())+"}");//得到配置
	}
	
	public void alert(String sAlert, CallbackContext callbackContext) {
		AlertDialog.Builder builder = new AlertDialog.Builder(cordova.getActivity());
		builder.setTitle("提示");
		builder.setMessage(sAlert);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// The builder is set up on the calling thread, but the dialog is shown on the UI thread
		// because Android dialogs must be shown there.
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				builder.create().show();
			}
		});
	}

	public void saveConfig(String sUrl, CallbackContext callbackContext){
		//保存配置，url
		SSConf.setUrl(sUrl);
		SSConf.saveConf();
	}
	
	public void saveAccount(String sAccount, String sPassword, CallbackContext callbackContext){
		SSConf.setAccount(sAccount);
		SSConf.setPassword(sPassword);
		SSConf.saveConf();
	}
}
