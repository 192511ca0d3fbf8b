package com.UE.JYMF;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as Android does before each test; Unity's answers are read from UnityPlayer.messages. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void start() {
		MainActivity.InitSucced = false;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		UnityPlayer.messages.clear();
	}

	protected static String last() {
		return UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
	}

	/** What was logged under the tag, a line each. */
	protected static String log(String tag) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}
}
