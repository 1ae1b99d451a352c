package com.vivo.unionsdk.channel;

import static org.junit.Assert.*;

import com.vivo.unionsdk.ChannelPrefs;
import com.vivo.unionsdk.cmd.CommandClient;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Either order of these tests gives the same answers; ChannelReadTest covers a first read. */
@RunWith(RobolectricTestRunner.class)
public class ChannelStoredTest {
	@Test
	public void aStoredChannelIsUsedAsIs() throws Exception {
		ChannelPrefs.getInstance(RuntimeEnvironment.getApplication()).setChannelInfo("ch7");
		ChannelReadTest.init();
		List<String> answers = new Vector<String>();
		ChannelInfoManager.getInstance().getCpChannelInfo(answers::add);
		ChannelReadTest.await(answers, 1);
		assertEquals(Arrays.asList("ch7"), answers);
		assertTrue(CommandClient.getInstance().sent.isEmpty());
	}

	@Test
	public void noChannelInTheApkAnswersNull() throws Exception {
		ChannelReadTest.init();
		List<String> answers = new Vector<String>();
		ChannelInfoManager.getInstance().getCpChannelInfo(answers::add);
		ChannelReadTest.await(answers, 1);
		assertEquals(Arrays.asList((String) null), answers);
	}
}
