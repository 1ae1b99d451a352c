/* Stand-in for the vendor SDK's command that tells its service the app's channel. */
package com.vivo.unionsdk.cmd;

public class SendChannelInfoCommand {
	private String channelInfo;

	public void setParams(String channelInfo) {
		this.channelInfo = channelInfo;
	}

	public String toString() {
		return "SendChannelInfoCommand " + channelInfo;
	}
}
