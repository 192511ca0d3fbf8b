// Stand-in for the Yunva voice SDK, an outside service that no registry serves: it logs what it is given.
package com.yunva.im.sdk.lib;

import android.content.Context;
import android.util.Log;

public class YvLoginInit {
	public static void initApplicationOnCreate(Context context, String appId) {
		Log.i("YunvaVoice", "init " + context.getPackageName() + " appId " + appId);
	}
}
