/*
 * Reads, on a worker thread, the channel that the packager wrote into the installed APK as its ZIP
 * comment, and answers the callback with it: null when the APK has none or can't be read.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;

import com.vivo.unionsdk.open.ChannelInfoCallback;

import java.io.IOException;
import java.util.zip.ZipFile;

class ChannelInfoReader {
	static void read(final Context context, final ChannelInfoCallback callback) {
		new Thread(new Runnable() {
			public void run() {
				callback.onReadResult(readComment(context.getApplicationInfo().sourceDir));
			}
		}, "ChannelInfoReader").start();
	}

	private static String readComment(String apkPath) {
		if (apkPath == null) {
			return null;
		}
		try (ZipFile apk = new ZipFile(apkPath)) {
			return apk.getComment();
		} catch (IOException e) {
			return null;
		}
	}
}
