// Stand-in for Unity's UnityPlayer: the engine is not rebuilt here. Each message to the game is printed
// as one line and kept in messages, as "object|method|msg", for tests to read.
package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
	public static final List<String> messages = new CopyOnWriteArrayList<>();

	public static void UnitySendMessage(String object, String method, String msg) {
		String line = object + "|" + method + "|" + msg;
		System.out.println("UnitySendMessage " + line);
		messages.add(line);
	}
}
