/*
 * Exercises MainActivity's device calls under Robolectric, each test starting from the activity
 * BridgeTest sets up. CPU figures are checked against the host machine's real /sys and /proc
 * files. Local notifications run on the shadow looper's clock with alarms firing automatically.
 * Push, brightness, clipboard, memory and device strings go through shadowed services, and
 * QuitUnity is checked with System.exit turned into an exception.
 */
package com.UE.JYMF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

public class DeviceTest extends BridgeTest {
	/**
	 * Reads the first line of a cpufreq file as an integer. This gives the expected value
	 * independently of MainActivity.
	 */
	private static int freq(String name) throws Exception {
		return Integer.parseInt(Files.readAllLines(Paths.get("/sys/devices/system/cpu/cpu0/cpufreq", name)).get(0).trim());
	}

	@Test
	public void cpuFiguresComeFromCpu0AndCpuinfo() throws Exception {
		// Hosts without a readable cpufreq folder expect 0 from all three calls. The current
		// frequency is only bounded below, since it can change between reads.
		if (new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").canRead()) {
			assertEquals(freq("cpuinfo_max_freq"), MainActivity.GetMaxCpuFreq());
			assertEquals(freq("cpuinfo_min_freq"), MainActivity.GetMinCpuFreq());
			assertTrue(MainActivity.GetCurCpuFreq() >= MainActivity.GetMinCpuFreq());
		} else {
			assertEquals(0, MainActivity.GetMaxCpuFreq());
			assertEquals(0, MainActivity.GetMinCpuFreq());
			assertEquals(0, MainActivity.GetCurCpuFreq());
		}
		String cpuinfo = new String(Files.readAllBytes(Paths.get("/proc/cpuinfo")));
		String name = MainActivity.GetCurCpuName();
		// (?s) lets .* span lines, and (.*\n)? allows the key at the start of the file or of any
		// line. A match therefore means some line begins with one of the three keys, optional
		// spaces and a colon. The name must then appear after ": ", as in "model name : X".
		if (cpuinfo.matches("(?s)(.*\n)?(model name|Hardware|Processor)\\s*:.*")) {
			assertFalse(name.isEmpty());
			assertTrue(cpuinfo.contains(": " + name));
		} else {
			assertEquals("", name);
		}
	}

	@Test
	public void localNotifyPostsWhenDueRepeatsDailyAndCancelClearsAll() {
		// With auto-schedule, alarms fire as soon as idleFor moves the looper's clock past them.
		ShadowAlarmManager.setAutoSchedule(true);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		NotificationManager nm = activity.getSystemService(NotificationManager.class);
		// The daily one is due at 60 s and the single one at 120 s.
		MainActivity.LocalNotify("daily", "Come back", "Energy is full", 60, true);
		MainActivity.LocalNotify("once", "Gift", "Open it", 120, false);
		looper.idleFor(Duration.ofSeconds(59));
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		// At 61 s only the daily notification exists.
		looper.idleFor(Duration.ofSeconds(2));
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Come back", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Energy is full", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MainActivity.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
		// At 121 s the single one joins it, making 2.
		looper.idleFor(Duration.ofSeconds(60));
		assertEquals(2, shadowOf(nm).getAllNotifications().size());

		// Posted notifications are removed by hand so the next count shows only what the following
		// day brings. That is one repeat of the daily alarm, and the single alarm does not return.
		nm.cancelAll();
		looper.idleFor(Duration.ofDays(1));
		posted = shadowOf(nm).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Come back", posted.get(0).extras.getString(Notification.EXTRA_TITLE));

		// Expected to empty both the posted notifications and the scheduled alarms.
		MainActivity.CancelLocalNotify();
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		assertTrue(shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
	}

	@Test
	public void pushStopsAndResumes() {
		MainActivity.StopPush();
		assertTrue(MainActivity.IsPushStopped());
		MainActivity.ResumePush();
		assertFalse(MainActivity.IsPushStopped());
	}

	@Test
	public void lowBrightnessIsRecoveredAndAutoModeRestoredOnDestroy() {
		ContentResolver settings = activity.getContentResolver();
		// The device starts in automatic mode at 200. RecoverBrightness is expected to give back
		// these values.
		Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 200);
		controller.pause().resume();
		MainActivity.SetLowBrightness(0);
		// A level of 0 is expected to be stored as 1, with the mode switched to manual.
		assertEquals(1, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		controller.pause().stop().restart().resume();
		MainActivity.RecoverBrightness();
		assertEquals(200, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		MainActivity.SetLowBrightness(30);
		// Destroying while brightness is still lowered is expected to put automatic mode back.
		controller.pause().stop().destroy();
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
	}

	@Test
	public void clipboardRoundTrip() {
		// An empty clipboard is expected to read as "".
		assertEquals("", MainActivity.GetTextFromClipboard());
		MainActivity.CopyTextToClipboard("invite code 42");
		assertEquals("invite code 42", MainActivity.GetTextFromClipboard());
	}

	@Test
	public void memoryInKilobytes() throws Exception {
		String first = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
		// The first line of /proc/meminfo is MemTotal in kB. Stripping the non-digits leaves that
		// number, which is the expected result.
		assertEquals(Long.parseLong(first.replaceAll("[^0-9]", "")), MainActivity.GetTotalMemery());
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.availMem = 2147483648L;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
		// 2147483648 bytes / 1024 = 2097152 kB.
		assertEquals(2097152, MainActivity.GetUnUsedMemery());
	}

	@Test
	public void deviceInfo() {
		assertEquals(Build.MODEL, MainActivity.GetDeviceName());
		assertEquals(Build.VERSION.RELEASE, MainActivity.GetSystemVersion());
		// Either empty, or upper-case hex pairs joined by colons.
		assertTrue(MainActivity.GetMacAddress().matches("([0-9A-F]{2}(:[0-9A-F]{2})+)?"));
	}

	@Test
	public void quitUnityEndsTheProcess() {
		SecurityManager before = System.getSecurityManager();
		// Every permission is allowed except exit, which throws. That keeps the test JVM alive and
		// lets the original manager be put back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			MainActivity.QuitUnity();
			fail("the process went on");
		} catch (SecurityException e) {
			// The message carries the exit status, which is expected to be 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(activity.isFinishing());
	}
}
