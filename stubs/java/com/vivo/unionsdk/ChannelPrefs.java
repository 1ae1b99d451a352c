/*
 * Stand-in for the vendor SDK's stored settings, which can't be had here: the channel and its type
 * over SharedPreferences, so a stored channel is there on the next start.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public class ChannelPrefs {
	private final SharedPreferences prefs;

	private ChannelPrefs(Context context) {
		prefs = context.getSharedPreferences("vivo_union_channel", Context.MODE_PRIVATE);
	}

	public static ChannelPrefs getInstance(Context context) {
		return new ChannelPrefs(context);
	}

	public String getChannelInfo() {
		return prefs.getString("channelInfo", null);
	}

	public void setChannelInfo(String channelInfo) {
		prefs.edit().putString("channelInfo", channelInfo).apply();
	}

	public int getChannelType() {
		return prefs.getInt("channelType", 0);
	}
}
