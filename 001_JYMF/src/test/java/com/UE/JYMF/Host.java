/*
 * Replays a scripted session against MainActivity. main hands the calls file path over through a
 * system property and runs play through JUnitCore, so Robolectric sets up Android first. play
 * seeds the brightness settings and the free memory, starts the activity and reads the file line
 * by line. It handles battery, wait, away and screenshot itself and passes any other name to call,
 * which finds a MainActivity method by reflection. The looper is drained after every line, and the
 * activity is destroyed at the end.
 */
package com.UE.JYMF;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.lt.shot.LtsSystemShotScreenListener;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The start: Android (Robolectric) starts MainActivity, then this host plays Unity's and the device's part
 * from a calls file, one call a line: "Method|arg|arg...", "battery|LEVEL|SCALE", "wait|SECONDS",
 * "away", "screenshot|FILE". Lines starting with # are comments.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
	public static void main(String[] args) {
		// A JUnit test takes no arguments, so the path travels in this property.
		System.setProperty("jymf.calls", args[0]);
		Result result = new JUnitCore().run(Request.method(Host.class, "play"));
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Exits with 1 if play failed, otherwise 0.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Throwable {
		// Android log lines go to stdout, interleaved with the "> " call echoes and "< " results.
		ShadowLog.stream = System.out;
		ShadowAlarmManager.setAutoSchedule(true);
		// The device's own brightness settings, as a phone has them.
		ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
		Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 200);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// The device's free memory, as the phone reports it.
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		for (String meminfo : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			if (meminfo.startsWith("MemAvailable:")) {
				// MemAvailable is given in kB; times 1024 gives the bytes availMem holds, so
				// 8000000 kB becomes 8192000000. If the line is absent, availMem stays 0.
				memory.availMem = 1024 * Long.parseLong(meminfo.replaceAll("[^0-9]", ""));
			}
		}
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("jymf.calls")))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			// The -1 limit keeps trailing empty fields, so "Foo|a|" passes two arguments, "a" and
			// "".
			String[] part = line.split("\\|", -1);
			switch (part[0]) {
			case "battery":
				// Sticky, so receivers registered later still get the last level.
				activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
						.putExtra("level", Integer.parseInt(part[1])).putExtra("scale", Integer.parseInt(part[2])));
				break;
			case "wait":
				looper.idleFor(Duration.ofSeconds(Long.parseLong(part[1])));
				break;
			case "away":
				// The app goes to the background and comes back.
				controller.pause().stop().restart().resume();
				break;
			case "screenshot":
				Path shot = Paths.get(part[1]);
				File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
				folder.mkdirs();
				// The file is copied into the folder ShareTest treats as the phone's screenshot
				// folder. REPLACE_EXISTING lets a script reuse a file name.
				Files.copy(shot, folder.toPath().resolve(shot.getFileName()), StandardCopyOption.REPLACE_EXISTING);
				// Advances the clock by twice the listener's CHECK_MILLIS before the next line.
				looper.idleFor(Duration.ofMillis(2 * LtsSystemShotScreenListener.CHECK_MILLIS));
				break;
			default:
				call(activity, part);
			}
			// Runs whatever the line posted to the main thread before the next line is read.
			looper.idle();
		}
		controller.pause().stop().destroy();
	}

	private static void call(MainActivity activity, String[] part) throws Throwable {
		// The first public method, inherited ones included, with this name and argument count
		// wins. getMethods has no set order, so overloads with equal counts are not told apart.
		for (Method method : MainActivity.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(part[0]) || types.length != part.length - 1) {
				continue;
			}
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String arg = part[i + 1];
				// Only int and boolean are converted; any other type gets the raw string. A bad
				// int throws NumberFormatException, and any boolean text but "true" (any case)
				// gives false.
				args[i] = types[i] == int.class ? (Object) Integer.parseInt(arg)
						: types[i] == boolean.class ? (Object) Boolean.parseBoolean(arg) : arg;
			}
			Object result;
			try {
				result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : activity, args);
			} catch (java.lang.reflect.InvocationTargetException e) {
				// Rethrows the method's own exception, so it fails play directly.
				throw e.getCause();
			}
			if (method.getReturnType() != void.class) {
				// Printed only for non-void methods; a null result prints as "null".
				System.out.println("< " + result);
			}
			return;
		}
		throw new NoSuchMethodException(part[0] + " with " + (part.length - 1) + " arguments");
	}
}
