// Stand-in for the LT share SDK's system screenshot listener (not served by any registry). It watches the
// device's screenshots folder, checking it every second from the main looper, and reports each new image.
package com.lt.shot;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LtsSystemShotScreenListener {
	public interface OnScreenShotListener {
		void onSuccess(int code, String message, String imagePath);

		void onError(int code, String message);
	}

	public static final long CHECK_MILLIS = 1000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
	private final Set<String> seen = new HashSet<>();
	private final OnScreenShotListener listener;

	public LtsSystemShotScreenListener(OnScreenShotListener listener) {
		this.listener = listener;
	}

	public void start() {
		folder.mkdirs();
		String[] names = folder.list();
		if (names == null) {
			listener.onError(-1, "can't watch " + folder);
			return;
		}
		seen.addAll(Arrays.asList(names));
		handler.postDelayed(this::check, CHECK_MILLIS);
	}

	public void stop() {
		handler.removeCallbacksAndMessages(null);
	}

	private void check() {
		String[] names = folder.list();
		if (names != null) {
			for (String name : names) {
				String lower = name.toLowerCase();
				if (seen.add(name) && (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg"))) {
					listener.onSuccess(0, "screenshot", new File(folder, name).getAbsolutePath());
				}
			}
		}
		handler.postDelayed(this::check, CHECK_MILLIS);
	}
}
