/*
 * Drives MainActivity's union SDK calls against the LTUnionSDK stub and checks the
 * "Receiver|Callback|text" messages it produces. The paid answer and the receiver name are static,
 * so reset restores them after each test; otherwise one test would leak into the next.
 */
package com.UE.JYMF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.bh.sdk.Interface.LTUnionSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;

public class UnionSDKTest extends BridgeTest {
	@After
	public void reset() {
		LTUnionSDK.answerPaid(false);
		MainActivity.SDKMan = "SDKMan";
	}

	private static void pay() {
		MainActivity.SDKPay("gem60", "60 gems", "desc", "6", "60", "1", "gem", "10", "order-1");
	}

	@Test
	public void initAnswersLaterFromTheManifestConfiguration() {
		// BridgeTest's setup has already brought init to success from the manifest's meta-data.
		assertTrue(MainActivity.IsInitSucced());
		assertEquals("YOUR_GAME_ID", MainActivity.GetGameID());
		assertEquals("YOUR_CHANNEL_ID", MainActivity.GetChannelID());

		MainActivity.InitSucced = false;
		MainActivity.SDKInit();
		// The answer is posted to the main looper, so nothing arrives until it is idled.
		assertTrue(UnityPlayer.messages.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("SDKMan|InitSuccessCallBack|init ok", last());
		assertTrue(MainActivity.IsInitSucced());
	}

	@Test
	public void withoutConfigurationInitFailsAndLoginAndExitAreRefused() {
		// With the application's meta-data removed, init is expected to fail and GetGameID to give
		// "".
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.UE.JYMF").applicationInfo.metaData = null;
		MainActivity.InitSucced = false;
		MainActivity.SDKInit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(last().startsWith("SDKMan|InitFailCallBack|"));
		assertFalse(MainActivity.IsInitSucced());
		assertEquals("", MainActivity.GetGameID());

		// Login and exit are both expected to be refused while init has not succeeded. The exit
		// failure carries empty text.
		MainActivity.SDKLogin();
		assertTrue(last().startsWith("SDKMan|LoginFailCallBack|"));
		assertFalse(MainActivity.ISSDKExitGame());
		MainActivity.SDKExitGame();
		assertEquals("SDKMan|ExitGameFailCallBack|", last());
	}

	@Test
	public void loginGivesTheGuestAndPayAnswersUnpaidUnlessATestSaysPaid() {
		pay();
		// Paying before any login is refused.
		assertEquals("SDKMan|PayFailCallBack|nobody is signed in", last());

		MainActivity.SDKLogin();
		// The login text is comma-separated. The test checks channel at index 2 and game at index
		// 3, with a stable id at 0 and a per-login value at 1.
		String[] first = last().split("\\|")[2].split(",");
		assertTrue(last().startsWith("SDKMan|LoginSuccessCallBack|"));
		assertEquals("YOUR_CHANNEL_ID", first[2]);
		assertEquals("YOUR_GAME_ID", first[3]);
		MainActivity.SDKLogin();
		String[] second = last().split("\\|")[2].split(",");
		// The same device user signs in again with a new token.
		assertEquals(first[0], second[0]);
		assertNotEquals(first[1], second[1]);

		pay();
		assertTrue(last().startsWith("SDKMan|PayFailCallBack|unpaid"));
		LTUnionSDK.answerPaid(true);
		pay();
		// Once paid answers are switched on, success carries the product id "gem60".
		assertEquals("SDKMan|PaySuccessCallBack|gem60", last());
	}

	@Test
	public void logoutEndsTheSessionOnce() {
		MainActivity.SDKLogin();
		MainActivity.SDKLogout();
		assertTrue(last().startsWith("SDKMan|LogoutSuccessCallBack|"));
		MainActivity.SDKLogout();
		// A second logout finds nobody signed in.
		assertTrue(last().startsWith("SDKMan|LogoutFailCallBack|"));
	}

	@Test
	public void exitGameOnceInitSucceeded() {
		assertTrue(MainActivity.ISSDKExitGame());
		MainActivity.SDKExitGame();
		assertEquals("SDKMan|ExitGameSuccessCallBack|exit", last());
	}

	@Test
	public void reportsReachTheSdkAndNullsAreOnlyLogged() {
		// A null type or role name is expected to be logged under the exception tag and never to
		// reach the SDK.
		MainActivity.SDKDataBreakPoint(null, "{}");
		MainActivity.SDKRoleInfo("enter", "p1", null, "10", "2", "s1", "u1", "server one", "100", "200");
		assertFalse(log("LTUnionSDK").contains("data point"));
		assertFalse(log("LTUnionSDK").contains("role info"));
		assertFalse(log("UE-Java-SDKRoleInfo exception").isEmpty());

		MainActivity.SDKDataBreakPoint("level", "{\"lv\":3}");
		MainActivity.SDKRoleInfo("enter", "p1", "hero", "10", "2", "s1", "u1", "server one", "100", "200");
		MainActivity.PlatformAccountCenter();
		MainActivity.SDKShowWindowManager(false);
		String log = log("LTUnionSDK");
		assertTrue(log.contains("data point level {\"lv\":3}"));
		assertTrue(log.contains("role info enter role p1 hero"));
		assertTrue(log.contains("account centre shown"));
		assertTrue(log.contains("floating window hidden"));
	}

	@Test
	public void laterAnswersGoToTheRenamedReceiver() {
		MainActivity.SDKSetReceiverName("GameRoot");
		MainActivity.SDKLogin();
		// Answers go to the new receiver name instead of "SDKMan".
		assertTrue(last().startsWith("GameRoot|LoginSuccessCallBack|"));
	}

	@Test
	public void lifecycleIsForwardedToTheSdk() {
		Configuration turned = new Configuration(activity.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// One chain covers saving state, restarting, a new intent and a rotation. Back press and
		// activity result follow, then each step is looked for in the SDK's log.
		controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume()
				.newIntent(new Intent("open")).configurationChange(turned);
		activity.onBackPressed();
		shadowOf(activity).callOnActivityResult(7, 0, null);
		String log = log("LTUnionSDK");
		for (String call : new String[] {"onSaveInstanceState", "onRestart", "onNewIntent", "onConfigurationChanged",
				"onBackPressed", "onActivityResult 7 0 null"}) {
			assertTrue(call, log.contains(call));
		}
		controller.destroy();
		assertTrue(log("LTUnionSDK").contains("onDestroy"));
	}
}
