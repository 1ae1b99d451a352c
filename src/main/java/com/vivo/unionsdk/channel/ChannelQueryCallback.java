/*
 * Answers ChannelInfoRequester's query: the channel on success (code 0), null on a failure, handed
 * to the manager's waiting callbacks.
 */
package com.vivo.unionsdk.channel;

class ChannelQueryCallback implements ChannelInfoManager.ChannelResultCallback {
	private final ChannelInfoManager manager;

	ChannelQueryCallback(ChannelInfoManager manager) {
		this.manager = manager;
	}

	public void onResult(int code, String msg) {
		ChannelInfoManager.postResult(manager, code == 0 ? msg : null);
	}
}
