/*
 * Bridges Unity script calls to VivoUnionSDK. Unity calls the public do* methods, this activity
 * forwards them to the SDK, and the SDK callbacks answer through UnityPlayer.UnitySendMessage to
 * the GameObject named in CallbackManager. doPreCallForInitSDK must run first, because it sets
 * CallbackManager and registers the missed-order handler. After a successful payment,
 * cpOrderNumber is mapped to its transNo in orderNumbers. doVerificateOrder later consumes that
 * entry to report the order complete, while doResendOrder reports a transNo that the caller
 * supplies.
 */
package com.nortetix.zg.vivo;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Names the Unity GameObject that receives every message sent from this activity and from
	 * MyApplication; doPreCallForInitSDK overwrites it.
	 */
	public static String CallbackManager = "CommonSDKCallback";
	/**
	 * Reused scratch list handed to reportOrderComplete; it is cleared before each report, so it
	 * only ever holds one transNo.
	 */
	private List<String> transNumbers;
	/**
	 * Holds cpOrderNumber to transNo for paid orders that have not been verified yet; entries are
	 * added in the pay callback and removed in doVerificateOrder.
	 */
	private Map<String, String> orderNumbers;
	private static final String TAG = "Vivo";

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		transNumbers = new ArrayList<String>();
		orderNumbers = new HashMap<String, String>();
	}

	public void doPreCallForInitSDK(final String appID, String reserved,
			String callback) {
		// Set before the runnable is posted, because the runnable reads this static field when it
		// sends onInitSucc.
		CallbackManager = callback;
		Log.i(TAG, "doPreCallForInitSDK");
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i(TAG, "init vivo sdk in activity");
				VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
				vivoConfigInfo.setPassPrivacy(false);
				// onInitSucc is sent as soon as initSdk returns, without checking any outcome.
				VivoUnionSDK.initSdk(MainActivity.this, appID, false);
				// Relies on the singleton that MyApplication.onCreate sets.
				MyApplication.getInstance().doRegisterMissOrderEventHandler();
				UnityPlayer.UnitySendMessage(CallbackManager, "onInitSucc", "1");
			}
		});
	}

	public void doPrivacyAgreed() {
		Log.i(TAG, "doPrivacyAgreed");
		VivoUnionSDK.onPrivacyAgreed(this);
	}

	public void doLogin() {
		// The account callback is registered again on every login call, before login starts, so
		// the result handlers are in place when login finishes.
		registerAccountCallback();
		Log.i(TAG, "doLogin");
		VivoUnionSDK.login(this);
	}

	private void registerAccountCallback() {
		VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
			// The three arguments are sent as JSON, e.g.
			// {"userName":"a","openID":"b","authToken":"c"}; if JSON building fails, "-1" is sent
			// instead.
			public void onVivoAccountLogin(String userName, String openID,
					String authToken) {
				String userInfo = null;
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("userName", userName);
					jsonObject.put("openID", openID);
					jsonObject.put("authToken", authToken);
					userInfo = jsonObject.toString();
					Log.i(TAG, "登录成功");
					Log.i(TAG, "userName:" + userName);
					Log.i(TAG, "openId:" + openID);
				} catch (JSONException e) {
					userInfo = "-1";
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage(CallbackManager, "LoginCallback",
						userInfo);
				Toast.makeText(MainActivity.this, "登录成功",
						Toast.LENGTH_LONG).show();
			}

			// Logout and cancel both send "-1" to the same LoginCallback, so Unity gets the same
			// value for either case.
			public void onVivoAccountLogout(int code) {
				UnityPlayer.UnitySendMessage(CallbackManager, "LoginCallback",
						"-1");
				Toast.makeText(MainActivity.this, "登录退出",
						Toast.LENGTH_LONG).show();
			}

			public void onVivoAccountLoginCancel() {
				UnityPlayer.UnitySendMessage(CallbackManager, "LoginCallback",
						"-1");
				Toast.makeText(MainActivity.this, "登录取消",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	public void doSubmitRoleInfo(String roleId, String roleName,
			String roleLevel, String serverId, String serverName) {
		VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(roleId, roleName,
				roleLevel, serverId, serverName);
		VivoUnionSDK.reportRoleInfo(vivoRoleInfo);
	}

	public void doPay(final String appId, final String cpOrderNumber,
			String vivoProductId, String vivoProductName, String vivoPrice,
			String signature, String uid, String notifyUrl) {
		VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder().setAppId(appId)
				.setCpOrderNo(cpOrderNumber).setProductName(vivoProductId)
				.setProductDesc(vivoProductName).setOrderAmount(vivoPrice)
				.setVivoSignature(signature).setExtUid(uid)
				.setNotifyUrl(notifyUrl).build();
		VivoUnionSDK.payV2(this, vivoPayInfo, new VivoPayCallback() {
			public void onVivoPayResult(int code,
					OrderResultInfo orderResultInfo) {
				Log.i(TAG, "onVivoPayResult TransNo:"
						+ orderResultInfo.getTransNo());
				Log.i(TAG, "orderNumber:" + cpOrderNumber);
				// Result codes map as follows: 0 sends onRechargeSucc with cpOrderNumber, -1 sends
				// onPayUserExit "-1", -100 sends onPayUnknown "-2", and any other code sends
				// onRechargeFailed "-3".
				if (code == 0) {
					Toast.makeText(MainActivity.this, "支付成功",
							Toast.LENGTH_SHORT).show();
					Log.i(TAG, "sendCompleteOrderNotification:"
							+ orderResultInfo.getTransNo());
					UnityPlayer.UnitySendMessage(CallbackManager,
							"onRechargeSucc", cpOrderNumber);
					// The order is not reported complete here; it waits for Unity to call
					// doVerificateOrder with the same cpOrderNumber.
					orderNumbers.put(cpOrderNumber, orderResultInfo.getTransNo());
				} else if (code == -1) {
					Toast.makeText(MainActivity.this, "取消支付",
							Toast.LENGTH_SHORT).show();
					UnityPlayer.UnitySendMessage(CallbackManager,
							"onPayUserExit", "-1");
				} else if (code == -100) {
					Toast.makeText(MainActivity.this, "未知状态，请查询订单",
							Toast.LENGTH_SHORT).show();
					UnityPlayer.UnitySendMessage(CallbackManager,
							"onPayUnknown", "-2");
				} else {
					Toast.makeText(MainActivity.this,
							"支付失败，错误代码 " + code, Toast.LENGTH_SHORT).show();
					UnityPlayer.UnitySendMessage(CallbackManager,
							"onRechargeFailed", "-3");
				}
			}
		});
	}

	public void doVerificateOrder(String orderNumber) {
		Log.i(TAG, "支付完成，核销订单");
		Toast.makeText(MainActivity.this, "支付完成，核销订单", Toast.LENGTH_SHORT)
				.show();

		// Unknown or already verified order numbers are ignored; removing the entry makes a repeat
		// call with the same number a no-op.
		if (orderNumbers.containsKey(orderNumber)) {
			transNumbers.clear();
			transNumbers.add(orderNumbers.get(orderNumber));
			orderNumbers.remove(orderNumber);
			// Passes false here, while doResendOrder passes true for reissued orders.
			VivoUnionSDK.reportOrderComplete(transNumbers, false);
		}
	}

	public void doResendOrder(String orderNumber, String transNo) {
		Log.i(TAG, "补单，核销订单");
		Toast.makeText(MainActivity.this, "补单，核销订单", Toast.LENGTH_SHORT)
				.show();
		// Leaves orderNumbers untouched; transNo comes from the caller, e.g. the second half of a
		// "cp|trans" pair sent by VivoMissOrderCheckCallback.
		transNumbers.clear();
		transNumbers.add(transNo);
		VivoUnionSDK.reportOrderComplete(transNumbers, true);
	}

	public void doQueryMissOrderResult(String url) {
		VivoUnionSDK.queryMissOrderResult(url);
	}

	/**
	 * super is not called, so the back key alone does not finish the activity; the exit dialog
	 * sends onExitSucc with "1" on cancel and "0" on confirm.
	 */
	public void onBackPressed() {
		VivoUnionSDK.exit(this, new VivoExitCallback() {
			public void onExitCancel() {
				UnityPlayer.UnitySendMessage(CallbackManager, "onExitSucc",
						"1");
			}

			public void onExitConfirm() {
				UnityPlayer.UnitySendMessage(CallbackManager, "onExitSucc",
						"0");
			}
		});
	}

}
