/*
 * With a channel already stored in ChannelPrefs, init must answer callers with that value for
 * channel type 1 and type 0 alike, and send no command. Without a stored channel or an APK
 * comment, the answer must be null.
 */
package com.vivo.unionsdk.channel;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.unionsdk.ChannelPrefs;
import com.vivo.unionsdk.cmd.CommandClient;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Type 0 last, so either order of these tests answers the same; ChannelReadTest covers a first read. */
@RunWith(RobolectricTestRunner.class)
public class ChannelStoredTest {
	@Test
	public void aStoredChannelIsUsedAsIsOfEitherType() throws Exception {
		// This writes to the same "vivo_union_channel" file that the test then edits directly to
		// set channelType.
		ChannelPrefs.getInstance(RuntimeEnvironment.getApplication()).setChannelInfo("ch7");
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("vivo_union_channel", Context.MODE_PRIVATE);
		List<String> answers = new Vector<String>();
		for (int type : new int[] { 1, 0 }) {
			prefs.edit().putInt("channelType", type).commit();
			ChannelReadTest.init();
			ChannelInfoManager.getInstance().getCpChannelInfo(answers::add);
			// The target counts answers so far: type 1 waits for 1 answer, and type 0 waits for 2
			// in total.
			ChannelReadTest.await(answers, 2 - type);
		}
		assertEquals(Arrays.asList("ch7", "ch7"), answers);
		// A stored channel is used as it is, so nothing goes to the CommandClient stub.
		assertTrue(CommandClient.getInstance().sent.isEmpty());
	}

	@Test
	public void noChannelInTheApkAnswersNull() throws Exception {
		// sourceDir is left as Robolectric sets it, so the reader finds no comment or can't open
		// the file, and the answer is null.
		ChannelReadTest.init();
		List<String> answers = new Vector<String>();
		ChannelInfoManager.getInstance().getCpChannelInfo(answers::add);
		ChannelReadTest.await(answers, 1);
		assertEquals(Arrays.asList((String) null), answers);
	}
}
