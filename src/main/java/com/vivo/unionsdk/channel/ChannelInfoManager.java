/*
 * Lazily created singleton that gets the channel string from ChannelPrefs or, if none is stored,
 * from an asynchronous ChannelInfoReader. Callers queue callbacks through getCpChannelInfo, and
 * these wait until hasChannelInfo is set. The first read result is stored, persisted, sent to the
 * server, and then requested on behalf of any waiting callbacks. Results always reach callers
 * through a CallbackNotifier posted to the main-thread Handler.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.ChannelPrefs;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.config.ConfigManager;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LogUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelInfoManager implements ChannelInfoCallback {

	private static class InstanceHolder {
		/**
		 * The holder class defers construction until the first getInstance call and relies on
		 * class initialisation for one-time creation.
		 */
		private static final ChannelInfoManager INSTANCE = new ChannelInfoManager();
	}

	public static ChannelInfoManager getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Set once, either from prefs in init or by the first onReadResult; later read results are
	 * dropped.
	 */
	private AtomicBoolean hasChannelInfo = new AtomicBoolean(false);
	String channelInfo;
	int channelType = 0;
	private String cachedChannelInfo = null;
	Context context;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Vector gives synchronized add and size, since callers and read results may touch the list
	 * from different threads.
	 */
	List<ChannelInfoCallback> callbacks = new Vector<ChannelInfoCallback>();

	// Lets the channel query callback hand its result to the waiting callbacks.
	static void postResult(ChannelInfoManager manager, String result) {
		manager.notifyCallbacks(result);
	}

	private ChannelInfoManager() {
	}

	public void init(Context context) {
		// The application context is stored so the singleton holds no activity.
		this.context = context.getApplicationContext();
		channelInfo = ChannelPrefs.getInstance(this.context).getChannelInfo();
		// An empty stored value starts an asynchronous read that answers through onReadResult; a
		// stored value skips the server send, which only onReadResult performs.
		if (TextUtils.isEmpty(channelInfo)) {
			ChannelInfoReader.read(this.context, this);
		} else {
			LogUtils.i("ChannelInfoManager", "init, has ever set channel info..");
			hasChannelInfo.set(true);
			channelType = ChannelPrefs.getInstance(this.context).getChannelType();
			cachedChannelInfo = channelInfo;
		}
	}

	public String getChannelInfo() {
		return this.channelInfo;
	}

	public void getCpChannelInfo(ChannelInfoCallback callback) {
		// The callback is queued before the check, so it is still pending if the read result has
		// not arrived yet.
		callbacks.add(callback);

		if (hasChannelInfo.get()) {
			if (channelType == 1)
				notifyCallbacks(cachedChannelInfo);
			else
				requestChannelInfo();
		} else
			LogUtils.i("ChannelInfoManager", "getCpChannelInfo, wait for channel read result");
	}

	@Override
	public void onReadResult(String ch) {
		LogUtils.i("ChannelInfoManager", "onReadResult, need verify=" + callbacks.size());

		if (hasChannelInfo.get()) {
			LogUtils.i("ChannelInfoManager", "onReadResult, already set channel info!");
			return;
		}

		hasChannelInfo.set(true);

		this.channelInfo = ch;
		ChannelPrefs.getInstance(context).setChannelInfo(ch);
		sendChannelInfoToServer();
		// A request is made only if some caller is already waiting.
		if (callbacks.size() > 0)
			requestChannelInfo();
	}

	private void sendChannelInfoToServer() {
		// Nothing is sent when the channel is empty or ConfigManager says to skip it.
		if (TextUtils.isEmpty(this.channelInfo) || ConfigManager.getInstance().shouldSkipChannelInfo()) {
			return;
		}
		SendChannelInfoCommand cmd = new SendChannelInfoCommand();
		cmd.setParams(this.channelInfo);
		CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);

		LogUtils.i("ChannelInfoManager", "callbackToApk, channelInfo=" + this.channelInfo);
	}

	private void requestChannelInfo() {
		// An empty channel gives every waiting callback null without making any request.
		if (TextUtils.isEmpty(this.channelInfo)) {
			notifyCallbacks(null);
			return;
		}

		ChannelInfoRequester.request(context.getPackageName(), this.channelInfo, new ChannelQueryCallback(this));
	}

	private void notifyCallbacks(String result) {
		// With no callbacks queued, the result is dropped and nothing is posted.
		if (callbacks.size() == 0) {
			return;
		}
		mainHandler.post(new CallbackNotifier(this, result));
	}

	public static interface ChannelResultCallback {
		public void onResult(int code, String msg);
	}

}
