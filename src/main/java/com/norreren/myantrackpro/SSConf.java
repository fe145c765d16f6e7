/*
 * Holds the server URL, account and password in static fields and mirrors them to a private
 * SharedPreferences file. init must run once with a Context before any save method, since mPrefs
 * stays null until then. getConf then fills the fields, using a default URL and empty account and
 * password when nothing is stored. Setters change memory only, while saveConf, saveUrl and
 * saveAccount commit to disk.
 */
package com.norreren.myantrackpro;

import android.content.Context;
import android.content.SharedPreferences;

public class SSConf {
	private static final String PREFERENCE_NAME = "settings";
	
	private static final String SETTING_URL = "Url";
	private static final String SETTING_ACCOUNT = "Account";
	private static final String SETTING_PASS = "Password";
	
	private static String Url;
	private static String Account;
	private static String Password;
	
	private static final String TAG = "SSConf";
 
	private static Context mContext;

	private static SharedPreferences mPrefs;

	/**
	 * Holder is loaded only on first call, so the single instance is created lazily; the
	 * instance's methods still work on the shared static fields.
	 */
	public static SSConf getInstance() {
		return Holder._INSTANCE;
	}
	public void init(Context context) {
		SSConf.mContext = context;
		mPrefs = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		this.getConf();
	}
	public void getConf(){
		setUrl(mPrefs.getString(SETTING_URL, "http://server.example/"));
		setAccount(mPrefs.getString(SETTING_ACCOUNT, ""));
		setPassword(mPrefs.getString(SETTING_PASS, ""));
	}
	
	public static void saveConf(){
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(SETTING_PASS, Password);
		editor.putString(SETTING_URL, Url);
		editor.putString(SETTING_ACCOUNT, Account);
		// commit writes synchronously, and saveConf rewrites all three keys even when only one has
		// changed.
		editor.commit();
	}
	
	public static void saveUrl(String url){
		SSConf.setUrl(url);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(SETTING_URL, Url);
		editor.commit();
	}
	
	public static void saveAccount(String account, String password){
		SSConf.setAccount(account);
		SSConf.setPassword(password);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(SETTING_PASS, Password);
		editor.putString(SETTING_ACCOUNT, Account);
		editor.commit();
	}

	private static final class Holder {
		public static final SSConf _INSTANCE = new SSConf();
	}

	public static String getUrl() {
		return Url;
	}

	public static void setUrl(String url) {
		Url = url;
	}

	public static String getAccount() {
		return Account;
	}

	public static void setAccount(String account) {
		Account = account;
	}

	public static String getPassword() {
		return Password;
	}

	public static void setPassword(String password) {
		Password = password;
	}
	
}
