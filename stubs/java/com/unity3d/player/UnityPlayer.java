/*
 * Stand-in for the Unity engine's message bridge, which can't be had here: each message that the
 * game would receive is logged under the tag "Unity" as "gameObject.method(message)".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
