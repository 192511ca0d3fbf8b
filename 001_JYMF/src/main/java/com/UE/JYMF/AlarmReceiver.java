/*
 * Schedules local notifications with AlarmManager and posts them when the broadcast arrives. The
 * id passed to startAlarm is the shared key: it is the PendingIntent request code, the
 * notification id and the entry in the static id set. clearNotification relies on that set to find
 * and cancel what startAlarm armed. startAlarm needs MainActivity.context to be set first.
 */
package com.UE.JYMF;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Local notifications: startAlarm schedules one, onReceive posts it when the alarm fires, and
 * clearNotification cancels every scheduled alarm and posted notification.
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Used as both the channel id and its visible name on Android 8 and later.
	 */
	private static final String CHANNEL = "LocalNotify";
	/**
	 * Ids armed since the last clear. The field is static, so it lasts only as long as the
	 * process. Arming the same id twice stores it once.
	 */
	private static final Set<Integer> ids = new HashSet<>();

	/**
	 * Two PendingIntents match when the request code and the intent's component are equal, because
	 * extras are ignored in matching. That is why clearNotification can pass null extras.
	 * FLAG_UPDATE_CURRENT replaces the extras of an existing match, so re-arming an id overwrites
	 * its title and message.
	 */
	private static PendingIntent Alarm(Context context, int id, Intent extras) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	// time秒后提醒，repeat时每天再提醒
	public static void startAlarm(String name, String title, String message, int time, int id, boolean repeat) {
		Context context = MainActivity.context;
		Intent extras = new Intent().putExtra("name", name).putExtra("title", title)
				.putExtra("message", message).putExtra("id", id);
		PendingIntent pi = Alarm(context, id, extras);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The delay is in seconds. The 1000L keeps the product in long arithmetic, so 3,000,000 s
		// becomes 3,000,000,000 ms instead of overflowing an int.
		long at = SystemClock.elapsedRealtime() + time * 1000L;
		if (repeat) {
			// Fires first at `at` and then every 24 hours. From API 19, repeating alarms are
			// inexact.
			am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, AlarmManager.INTERVAL_DAY, pi);
		} else {
			am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pi);
		}
		ids.add(id);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without an id gives 0.
		int id = intent.getIntExtra("id", 0);
		Log.e("UE-Java-AlarmReceiver", "notify " + id + " " + intent.getStringExtra("title") + ": " + intent.getStringExtra("message"));
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels are required from Android O. Creating an existing channel again does not
			// change its importance.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		// Tapping the notification opens MainActivity. Android 12 and later require an explicit
		// mutability flag.
		PendingIntent open = PendingIntent.getActivity(context, id, new Intent(context, MainActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		// Notifying with an id that is already shown replaces that notification. A daily alarm
		// therefore never stacks copies. The notification goes away when tapped.
		nm.notify(id, builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(open).setAutoCancel(true).build());
	}

	// 取消所有定时器和通知
	public static void clearNotification(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (int id : ids) {
			// This finds the armed PendingIntent by id alone, as explained at Alarm.
			am.cancel(Alarm(context, id, null));
		}
		ids.clear();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
