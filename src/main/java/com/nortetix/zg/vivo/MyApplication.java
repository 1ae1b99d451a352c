/*
 * Keeps the Application singleton and relays missed orders. Once MainActivity's init registers the
 * handler, every batch of orders the SDK reports is forwarded to Unity, one message per order.
 */
package com.nortetix.zg.vivo;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

public class MyApplication extends Application {
	private static MyApplication instance;
	private static final String TAG = "Vivo";
	public static String CallbackManager = "CommonSDKCallback";

	public void onCreate() {
		super.onCreate();
		// Only the first instance is kept.
		if (instance != null) {
			return;
		}
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public void doRegisterMissOrderEventHandler() {
		VivoUnionSDK.registerMissOrderEventHandler(this,
				new MissOrderEventHandler() {
					@Override
					public void process(List<OrderResultInfo> orderResultInfos) {
						Log.i(TAG,
								"registerOrderResultEventHandler: orderResultInfos = "
										+ orderResultInfos);
						CheckOrder(orderResultInfos);
					}
				});
	}

	/**
	 * A null or empty list returns with no toast; otherwise each order is sent as
	 * "cpOrderNumber|transNo", e.g. "A1|T9", to the GameObject in MainActivity.CallbackManager
	 * rather than this class's own field.
	 */
	public void CheckOrder(List<OrderResultInfo> orderResultInfos) {
		if (orderResultInfos == null || orderResultInfos.isEmpty()) {
			return;
		}
		Toast.makeText(this, "登录补单", Toast.LENGTH_SHORT).show();
		for (int i = 0; i < orderResultInfos.size(); i++) {
			OrderResultInfo orderResultInfo = orderResultInfos.get(i);
			UnityPlayer.UnitySendMessage(MainActivity.CallbackManager,
					"VivoMissOrderCheckCallback",
					orderResultInfo.getCpOrderNumber() + "|"
							+ orderResultInfo.getTransNo());
		}
	}
}
