/* Stand-in for the vendor SDK's logger, which can't be had here: android.util.Log. */
package com.vivo.unionsdk.utils;

import android.util.Log;

public class LogUtils {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
