/*
 * Posted to the main-thread Handler by ChannelInfoManager.notifyCallbacks: takes every queued
 * callback out of the manager and hands each the result, so each waiting caller is answered once.
 */
package com.vivo.unionsdk.channel;

class CallbackNotifier implements Runnable {
	private final ChannelInfoManager manager;
	private final String result;

	CallbackNotifier(ChannelInfoManager manager, String result) {
		this.manager = manager;
		this.result = result;
	}

	public void run() {
		while (!manager.callbacks.isEmpty()) {
			manager.callbacks.remove(0).onReadResult(result);
		}
	}
}
