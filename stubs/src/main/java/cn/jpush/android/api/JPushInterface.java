// Stand-in for JPush's Android client, an outside push service that no registry serves. It keeps whether
// push is stopped and logs the rest.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
	private static final String TAG = "JPush";
	private static boolean stopped = false;

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void stopPush(Context context) {
		stopped = true;
		Log.i(TAG, "push stopped");
	}

	public static void resumePush(Context context) {
		stopped = false;
		Log.i(TAG, "push resumed");
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}
}
