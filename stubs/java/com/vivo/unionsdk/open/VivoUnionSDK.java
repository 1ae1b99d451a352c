/*
 * Stand-in for the vendor union SDK, which can't be had here: a service that is not there. It keeps
 * what it is handed in these fields, logs each call under the tag "VivoUnionSDK", answers sign-in
 * as cancelled and payment as unpaid, and leaves the exit dialog's choice to whoever holds
 * exitCallback. It starts the SDK's channel part on init.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.unionsdk.channel.ChannelInfoManager;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
	/** The code payV2 answers with: no billing service, so nothing is paid. */
	public static final int PAY_FAILED = -2;

	public static String appId, queriedUrl;
	public static boolean privacyAgreed;
	public static VivoRoleInfo roleInfo;
	public static VivoPayInfo payInfo;
	/** Each reportOrderComplete call as "[transNo, ...] isResend". */
	public static final List<String> reportedOrders = new ArrayList<String>();
	public static VivoAccountCallback accountCallback;
	public static VivoPayCallback payCallback;
	public static VivoExitCallback exitCallback;
	public static MissOrderEventHandler missOrderEventHandler;

	private static void log(String msg) {
		Log.i("VivoUnionSDK", msg);
	}

	public static void initSdk(Context context, String appId, boolean debug) {
		log("initSdk " + appId);
		VivoUnionSDK.appId = appId;
		ChannelInfoManager.getInstance().init(context);
	}

	public static void onPrivacyAgreed(Activity activity) {
		log("onPrivacyAgreed");
		privacyAgreed = true;
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void login(Activity activity) {
		log("login: no sign-in service, cancelled");
		accountCallback.onVivoAccountLoginCancel();
	}

	public static void reportRoleInfo(VivoRoleInfo info) {
		log("reportRoleInfo " + info.roleId);
		roleInfo = info;
	}

	public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
		log("payV2 " + info.cpOrderNo + ": no billing service, unpaid");
		payInfo = info;
		payCallback = callback;
		callback.onVivoPayResult(PAY_FAILED, new OrderResultInfo(info.cpOrderNo, null));
	}

	public static void reportOrderComplete(List<String> transNos, boolean isResend) {
		String report = transNos + " " + isResend;
		log("reportOrderComplete " + report);
		reportedOrders.add(report);
	}

	public static void queryMissOrderResult(String url) {
		log("queryMissOrderResult " + url);
		queriedUrl = url;
	}

	public static void exit(Activity activity, VivoExitCallback callback) {
		log("exit dialog shown");
		exitCallback = callback;
	}

	public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
		missOrderEventHandler = handler;
	}
}
