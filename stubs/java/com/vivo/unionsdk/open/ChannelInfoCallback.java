/* Stand-in for the vendor union SDK, which can't be had here: the answer to a channel read or request. */
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
	void onReadResult(String channelInfo);
}
