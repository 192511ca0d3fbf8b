/*
 * Tests the share calls as Unity sees them through UnityPlayer.messages: the init answer, sharing
 * through Android's chooser, the in-game screenshot as a PNG, and detection of system screenshots.
 * The last test reads the lifecycle calls forwarded to the share SDK from the LtsSdk log.
 */
package com.UE.JYMF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class ShareTest extends BridgeTest {

	private static void shareInit() {
		MainActivity.ShareInit();
		// The init answer is expected to be posted, so the looper is drained before checking.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The user takes a system screenshot: the phone saves it in Pictures/Screenshots. */
	private static String systemScreenshot(String name) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
		folder.mkdirs();
		File shot = new File(folder, name);
		// One byte is enough; the tests expect only the file name to matter.
		Files.write(shot.toPath(), new byte[] {1});
		// Two seconds of looper time for the screenshot listener to notice the new file.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return shot.getAbsolutePath();
	}

	@Test
	public void shareInitAnswersAndListensForSystemScreenshots() throws Exception {
		shareInit();
		assertTrue(UnityPlayer.messages.contains("SDKMan|ShareInitSuccessCallBack|share init ok"));
		assertTrue(MainActivity.SDKIsSupportShare());
		// The message is expected to carry the file's absolute path.
		assertEquals("SDKMan|ScreenShot|" + systemScreenshot("init.png"), last());
	}

	@Test
	public void shareGoesToAndroidsShareSheet() {
		shareInit();
		MainActivity.SDKShare("Title", "Summary", "http://img/1.png");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("SDKMan|ShareSuccessCallBack|shared", last());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the summary, a space, and the image URL.
		assertEquals("Summary http://img/1.png", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void inGameScreenshotIsSavedAsAPng() {
		MainActivity.SDKShotScreen();
		assertTrue(last().startsWith("SDKMan|ScreenShot|"));
		Bitmap png = BitmapFactory.decodeFile(last().split("\\|")[2]);
		// The saved image is expected to be as wide as the window's decor view.
		assertEquals(activity.getWindow().getDecorView().getWidth(), png.getWidth());
	}

	@Test
	public void systemScreenshotListeningReportsEachNewImage() throws Exception {
		MainActivity.SDKIsSystemShotScreen();
		assertEquals("SDKMan|ScreenShot|" + systemScreenshot("shot.jpg"), last());
		UnityPlayer.messages.clear();
		// A file that is not an image is expected to produce no message.
		systemScreenshot("notes.txt");
		assertTrue(UnityPlayer.messages.isEmpty());
	}

	@Test
	public void lifecycleIsForwardedToTheShareSdk() {
		shadowOf(activity).callOnActivityResult(5, 0, null);
		activity.onRequestPermissionsResult(3, new String[] {"android.permission.CAMERA"}, new int[] {0});
		controller.pause().stop();
		// The calls are expected in this exact order and format, one per line.
		assertEquals("onActivityResult 5 0 null\nonRequestPermissionsResult 3 [android.permission.CAMERA] [0]\nonStop\n",
				log("LtsSdk"));
	}
}
