/*
 * Checks a first channel read from start to finish. A temporary ZIP whose comment is "ch42"
 * becomes the app's sourceDir, and ChannelInfoReader reads that comment on its own thread. A
 * caller queued before init must wait; after init, every caller gets the channel. The channel must
 * also be kept by the manager, stored in ChannelPrefs and sent once through the CommandClient
 * stub.
 */
package com.vivo.unionsdk.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.nortetix.zg.vivo.MainActivity;
import com.vivo.unionsdk.ChannelPrefs;
import com.vivo.unionsdk.cmd.CommandClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Its own class, so its own JVM: the manager's channel is set once per process. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReadTest {
	/** Runs the main looper until the answers number n, for at most five seconds. */
	static void await(List<String> answers, int n) throws InterruptedException {
		// 500 rounds of 10 ms make about five seconds. On timeout it returns quietly, and the
		// caller's assertEquals reports the shortfall.
		for (int i = 0; i < 500 && answers.size() < n; i++) {
			// Idling runs the tasks posted to the main looper, where the answers are delivered.
			// The sleep gives the reader thread time to finish.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	static void init() {
		Robolectric.buildActivity(MainActivity.class).setup().get().doPreCallForInitSDK("app1", "", "Game");
	}

	@Test
	public void initReadsTheApkChannelAndAnswersWaitingCallersOnce() throws Exception {
		File apk = File.createTempFile("app", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.setComment("ch42");
		}
		// This is the path that ChannelInfoReader opens with ZipFile.
		RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
		List<String> answers = new Vector<String>();
		ChannelInfoManager manager = ChannelInfoManager.getInstance();
		manager.getCpChannelInfo(answers::add);
		shadowOf(Looper.getMainLooper()).idle();
		// Before init there is no channel, so the first caller must not have been answered even
		// after the looper is idled.
		assertTrue(answers.isEmpty());

		init();
		await(answers, 1);
		// A caller who arrives after the read must get the same channel.
		manager.getCpChannelInfo(answers::add);
		await(answers, 2);
		assertEquals(Arrays.asList("ch42", "ch42"), answers);
		assertEquals("ch42", manager.getChannelInfo());
		Context app = RuntimeEnvironment.getApplication();
		assertEquals("ch42", ChannelPrefs.getInstance(app).getChannelInfo());
		// Exactly one command is expected, in the stub's "packageName SendChannelInfoCommand
		// channel" form.
		assertEquals(Arrays.asList(app.getPackageName() + " SendChannelInfoCommand ch42"),
				CommandClient.getInstance().sent);
	}
}
