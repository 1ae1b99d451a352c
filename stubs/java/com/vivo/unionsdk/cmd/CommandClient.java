/*
 * Stand-in for the vendor SDK's link to the vendor's service, which can't be had here: it logs and
 * keeps each command as "packageName command" in sent.
 */
package com.vivo.unionsdk.cmd;

import android.util.Log;

import java.util.List;
import java.util.Vector;

public class CommandClient {
	private static final CommandClient INSTANCE = new CommandClient();
	public final List<String> sent = new Vector<String>();

	public static CommandClient getInstance() {
		return INSTANCE;
	}

	public void sendCommandToServer(String packageName, SendChannelInfoCommand command) {
		Log.i("CommandClient", "send " + packageName + " " + command);
		sent.add(packageName + " " + command);
	}
}
