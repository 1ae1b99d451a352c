/*
 * Stand-in for the vendor server's channel query, which can't be had here: it answers at once
 * with success (0) and the channel it was given.
 */
package com.vivo.unionsdk.channel;

public class ChannelInfoRequester {
	public static void request(String packageName, String channelInfo,
			ChannelInfoManager.ChannelResultCallback callback) {
		callback.onResult(0, channelInfo);
	}
}
