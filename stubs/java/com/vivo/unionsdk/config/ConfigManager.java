/*
 * Stand-in for the vendor SDK's server-driven config, which can't be had here: with no config
 * server, it skips nothing.
 */
package com.vivo.unionsdk.config;

public class ConfigManager {
	private static final ConfigManager INSTANCE = new ConfigManager();

	public static ConfigManager getInstance() {
		return INSTANCE;
	}

	public boolean shouldSkipChannelInfo() {
		return false;
	}
}
