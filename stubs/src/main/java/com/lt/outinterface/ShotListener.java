// Stand-in for the LT share SDK (not served by any registry): answers to an in-game screenshot.
package com.lt.outinterface;

import android.graphics.Bitmap;

public interface ShotListener {
	void complete(Bitmap bitmap, int ret, String result);

	void complete(int ret, String result);

	void fail(int ret, String result);
}
