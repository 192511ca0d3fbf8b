// Stand-in for the LT union SDK's entry point, a sign-in and billing service that no registry serves.
// It signs in a guest kept for this device, and answers every payment unpaid unless a test calls answerPaid.
package com.bh.sdk.Interface;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.UnionSDKListener;

import java.util.UUID;

public class LTUnionSDK {
	static final String TAG = "LTUnionSDK";
	private static final LTUnionSDK instance = new LTUnionSDK();
	private static boolean paid = false;
	public Activity activity;
	private UnionSDKListener listener;
	private boolean inited = false;
	private LTEntity user;

	public static LTUnionSDK getInstance() {
		return instance;
	}

	/** For tests only: with true, payments of a signed-in user answer paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public void LTUnionSDKInit(Activity activity) {
		this.activity = activity;
		inited = false;
		user = null;
		// Answers once the caller has set its listener, as the real SDK does.
		new Handler(Looper.getMainLooper()).post(() -> {
			UnionSDKInterface config = UnionSDKInterface.getInstance();
			inited = config.getGameID() != null && config.getCurrChannel() != null;
			if (inited) {
				listener.LTUnionSDKInitCallBack(1, "init ok");
			} else {
				listener.LTUnionSDKInitCallBack(2, "no LTGameId or LTChannel meta-data in the manifest");
			}
		});
	}

	public void LTUnionSDKListener(UnionSDKListener listener) {
		this.listener = listener;
	}

	public void LTUnionSDKShowLoginView() {
		if (!inited) {
			listener.LTUnionSDKLoginCallBack(5, "login before init succeeded", null);
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("uid", uid).apply();
		}
		UnionSDKInterface config = UnionSDKInterface.getInstance();
		user = new LTEntity(uid, UUID.randomUUID().toString(), config.getCurrChannel(), config.getGameID());
		listener.LTUnionSDKLoginCallBack(4, "guest signed in", user);
	}

	public void LTUnionSDKLogout() {
		if (user == null) {
			listener.LTUnionSDKLogoutCallBack(10, "nobody is signed in");
		} else {
			user = null;
			listener.LTUnionSDKLogoutCallBack(9, "signed out");
		}
	}

	public void LTUnionSDKPay(LTProduct product) {
		Log.i(TAG, "pay " + product);
		if (user == null) {
			listener.LTUnionSDKPayCallBack(13, "nobody is signed in");
		} else if (paid) {
			listener.LTUnionSDKPayCallBack(11, product.productId);
		} else {
			listener.LTUnionSDKPayCallBack(12, "unpaid: no billing service here");
		}
	}

	public boolean LTUnionSDKIsLTExitGame() {
		return inited;
	}

	public void LTUnionSDKShowExitgame() {
		listener.LTUnionSDKExitgameCallBack(14, "exit");
	}

	public void LTUnionSDKDataBreakpoint(String type, String extention) {
		Log.i(TAG, "data point " + type + " " + extention);
	}

	public void LTUnionSDKRoleInfo(RoleInfo roleInfo) {
		Log.i(TAG, "role info " + roleInfo);
	}

	public void LTUnionSDKShowUserCenter() {
		Log.i(TAG, "account centre shown");
	}

	public void LTUnionSDKShowWindowManager(boolean isShow) {
		Log.i(TAG, "floating window " + (isShow ? "shown" : "hidden"));
	}
}
