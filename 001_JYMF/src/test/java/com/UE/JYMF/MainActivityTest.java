/*
 * Checks that MainActivity is the launcher activity of package com.UE.JYMF. It also checks that a
 * battery level sent before the activity exists reaches Unity, and that after UnRegisterReceiver
 * no further level does.
 */
package com.UE.JYMF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static Intent battery(int level, int scale) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale);
	}

	@Test
	public void startsFromItsManifestAndAnswersTheStickyBatteryBroadcast() {
		UnityPlayer.messages.clear();
		// This is sent before the activity is built, so it can only arrive because the broadcast
		// is sticky. 45/100 gives 0.45.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(45, 100));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertEquals("com.UE.JYMF", activity.getPackageName());
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.UE.JYMF");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(UnityPlayer.messages.contains("SDKMan|BatterCallBack|0.45"));

		// Once unregistered, no more battery levels, and the activity still closes cleanly.
		activity.UnRegisterReceiver();
		UnityPlayer.messages.clear();
		activity.sendStickyBroadcast(battery(50, 100));
		// Delivers any pending broadcast before checking that nothing reached Unity.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UnityPlayer.messages.isEmpty());
		controller.pause().stop().destroy();
	}
}
