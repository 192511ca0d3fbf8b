// Stand-in for the LT union SDK's configuration and lifecycle interface (a sign-in and billing service that no
// registry serves). The ids are the app's own <meta-data> LTGameId and LTChannel; lifecycle calls are logged.
package com.bh.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bh.sdk.Interface.LTUnionSDK;

public class UnionSDKInterface {
	private static final String TAG = "LTUnionSDK";
	private static final UnionSDKInterface instance = new UnionSDKInterface();

	public static UnionSDKInterface getInstance() {
		return instance;
	}

	private String config(String name) {
		Activity activity = LTUnionSDK.getInstance().activity;
		try {
			Bundle meta = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return meta == null ? null : meta.getString(name);
		} catch (Exception e) {
			return null;
		}
	}

	public String getGameID() {
		return config("LTGameId");
	}

	public String getCurrChannel() {
		return config("LTChannel");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState");
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "onConfigurationChanged " + newConfig);
	}

	public void onStart() { Log.i(TAG, "onStart"); }

	public void onRestart() { Log.i(TAG, "onRestart"); }

	public void onResume() { Log.i(TAG, "onResume"); }

	public void onPause() { Log.i(TAG, "onPause"); }

	public void onStop() { Log.i(TAG, "onStop"); }

	public void onDestroy() { Log.i(TAG, "onDestroy"); }

	public void onBackPressed() { Log.i(TAG, "onBackPressed"); }
}
