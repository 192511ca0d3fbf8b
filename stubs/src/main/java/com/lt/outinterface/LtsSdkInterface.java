// Stand-in for the LT share SDK's entry point (not served by any registry). Shares go to Android's own share
// sheet, screenshots draw the activity's window, and the system screenshots folder is watched for new images.
package com.lt.outinterface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.lt.shot.LtsSystemShotScreenListener;

import java.util.Arrays;

public class LtsSdkInterface {
	private static final String TAG = "LtsSdk";
	private static final LtsSdkInterface instance = new LtsSdkInterface();
	private Activity activity;
	private boolean inited = false;
	private LtsSystemShotScreenListener shotListen;

	public static LtsSdkInterface getInstance() {
		return instance;
	}

	public void init(Activity activity, InitListener listener) {
		this.activity = activity;
		activity.runOnUiThread(() -> {
			inited = true;
			listener.complete(0, "share init ok");
		});
	}

	public boolean isSupportShare() {
		return inited;
	}

	public void SharePool(String appId, String id2, String id3, String title, String summary, String imageurl,
			ShareListener listener) {
		if (!inited) {
			listener.fail(-1, "share before init");
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title)
				.putExtra(Intent.EXTRA_TEXT, summary + " " + imageurl);
		activity.startActivity(Intent.createChooser(send, title));
		listener.complete(0, "shared");
	}

	public void shotScreen(Activity activity, ShotListener listener) {
		View view = activity.getWindow().getDecorView();
		if (view.getWidth() == 0 || view.getHeight() == 0) {
			listener.fail(-1, "the window has no size");
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		listener.complete(bitmap, 0, "ok");
	}

	public void startShotListen(Activity activity, LtsSystemShotScreenListener.OnScreenShotListener listener) {
		if (shotListen != null) {
			shotListen.stop();
		}
		shotListen = new LtsSystemShotScreenListener(listener);
		shotListen.start();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
				+ " " + Arrays.toString(grantResults));
	}
}
