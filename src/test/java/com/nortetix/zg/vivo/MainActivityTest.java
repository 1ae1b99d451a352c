/*
 * Drives MainActivity's Unity-facing do* methods under Robolectric against the VivoUnionSDK stub,
 * which keeps each callback it is handed in a static field. Each test makes a call, then fires the
 * captured callback by hand, and reads the game's answers back from the log tag "Unity" that the
 * UnityPlayer stub writes. Because the stub's state is static, some of it is reset before every
 * test.
 */
package com.nortetix.zg.vivo;

import static org.junit.Assert.*;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		// Only these three fields are cleared; the others, such as payCallback and roleInfo, keep
		// their last value until a test sets them again.
		VivoUnionSDK.missOrderEventHandler = null;
		VivoUnionSDK.exitCallback = null;
		VivoUnionSDK.reportedOrders.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Answers go to the game object named here, which is why the later assertions expect the
		// "Game." prefix.
		MainActivity.CallbackManager = "Game";
	}

	/** What the game received, in order, as "gameObject.method(message)". */
	private static List<String> unity() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static String lastUnity() {
		List<String> messages = unity();
		// Throws IndexOutOfBoundsException when no Unity message was logged, since get(-1) is out
		// of range.
		return messages.get(messages.size() - 1);
	}

	@Test
	public void startRunsMyApplication() {
		// The application that Robolectric starts from the manifest must be MyApplication, and its
		// static instance must be set by then.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertNotNull(MyApplication.getInstance());
	}

	@Test
	public void initAnswersTheNamedGameObject() {
		activity.doPreCallForInitSDK("app1", "", "Init");
		assertEquals("app1", VivoUnionSDK.appId);
		assertEquals(Arrays.asList("Init.onInitSucc(1)"), unity());
		// This field was nulled in start(), so a non-null value proves that init registered the
		// handler.
		assertNotNull(VivoUnionSDK.missOrderEventHandler);
	}

	@Test
	public void missedOrdersAreRelayedOneByOne() {
		activity.doPreCallForInitSDK("app1", "", "Relay");
		// Neither an empty list nor a null one may reach the game, so the count stays at the
		// single init answer.
		VivoUnionSDK.missOrderEventHandler.process(Collections.<OrderResultInfo>emptyList());
		VivoUnionSDK.missOrderEventHandler.process(null);
		assertEquals(1, unity().size());
		VivoUnionSDK.missOrderEventHandler.process(Arrays.asList(new OrderResultInfo("A1", "T1"),
				new OrderResultInfo("A2", "T2")));
		// Each order arrives as its own message, "cpOrderNumber|transNo", in list order.
		assertEquals(Arrays.asList("Relay.onInitSucc(1)", "Relay.VivoMissOrderCheckCallback(A1|T1)",
				"Relay.VivoMissOrderCheckCallback(A2|T2)"), unity());
	}

	@Test
	public void privacyAgreedReachesTheSdk() {
		activity.doPrivacyAgreed();
		assertTrue(VivoUnionSDK.privacyAgreed);
	}

	@Test
	public void loginAnswersJsonAndLogoutOrCancelMinusOne() {
		activity.doLogin();
		// The stub's login cancels at once, so the first answer, -1, comes from
		// onVivoAccountLoginCancel.
		assertEquals("Game.LoginCallback(-1)", lastUnity());
		VivoUnionSDK.accountCallback.onVivoAccountLogin("name", "open", "token");
		assertEquals("Game.LoginCallback({\"userName\":\"name\",\"openID\":\"open\",\"authToken\":\"token\"})",
				lastUnity());
		VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
		assertEquals("Game.LoginCallback(-1)", lastUnity());
		assertEquals("登录退出", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void roleInfoReachesTheSdk() {
		activity.doSubmitRoleInfo("r1", "Hero", "10", "s1", "One");
		assertEquals(Arrays.asList("r1", "Hero", "10", "s1", "One"),
				Arrays.asList(VivoUnionSDK.roleInfo.roleId, VivoUnionSDK.roleInfo.roleName,
						VivoUnionSDK.roleInfo.roleLevel, VivoUnionSDK.roleInfo.serverId,
						VivoUnionSDK.roleInfo.serverName));
	}

	@Test
	public void payResultCodesMapToTheirMessages() {
		activity.doPay("app1", "A1", "p1", "Gems", "6.00", "sig", "u1", "https://n");
		// The stub answers PAY_FAILED (-2) at once, and the game is expected to get
		// onRechargeFailed(-3) for it. Other codes traced below: 0 gives onRechargeSucc with the
		// order number, -1 gives onPayUserExit(-1) and -100 gives onPayUnknown(-2).
		assertEquals("Game.onRechargeFailed(-3)", lastUnity());
		assertEquals(Arrays.asList("app1", "A1", "p1", "Gems", "6.00", "sig", "u1", "https://n"),
				Arrays.asList(VivoUnionSDK.payInfo.appId, VivoUnionSDK.payInfo.cpOrderNo,
						VivoUnionSDK.payInfo.productName, VivoUnionSDK.payInfo.productDesc,
						VivoUnionSDK.payInfo.orderAmount, VivoUnionSDK.payInfo.vivoSignature,
						VivoUnionSDK.payInfo.extUid, VivoUnionSDK.payInfo.notifyUrl));
		VivoUnionSDK.payCallback.onVivoPayResult(0, new OrderResultInfo("A1", "T1"));
		assertEquals("Game.onRechargeSucc(A1)", lastUnity());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		VivoUnionSDK.payCallback.onVivoPayResult(-1, new OrderResultInfo("A1", null));
		assertEquals("Game.onPayUserExit(-1)", lastUnity());
		VivoUnionSDK.payCallback.onVivoPayResult(-100, new OrderResultInfo("A1", null));
		assertEquals("Game.onPayUnknown(-2)", lastUnity());
	}

	@Test
	public void verifyReportsAPaidOrderOnce() {
		activity.doPay("app1", "A1", "p1", "Gems", "6.00", "sig", "u1", "https://n");
		VivoUnionSDK.payCallback.onVivoPayResult(0, new OrderResultInfo("A1", "T1"));
		activity.doVerificateOrder("A1");
		activity.doVerificateOrder("A1");
		activity.doVerificateOrder("unknown");
		// reportedOrders holds List.toString plus the resend flag. A1 is reported once after its
		// paid result; the repeat call and the unknown order add nothing.
		assertEquals(Arrays.asList("[T1] false"), VivoUnionSDK.reportedOrders);
	}

	@Test
	public void resendReportsTheGivenTransNo() {
		activity.doResendOrder("A1", "T9");
		// A resend passes the given transNo straight through with the flag true.
		assertEquals(Arrays.asList("[T9] true"), VivoUnionSDK.reportedOrders);
	}

	@Test
	public void queryHandsTheUrlToTheSdk() {
		activity.doQueryMissOrderResult("https://missed");
		assertEquals("https://missed", VivoUnionSDK.queriedUrl);
	}

	@Test
	public void backShowsTheExitDialogAndKeepsTheActivity() {
		// The stub only keeps the exit callback. Cancel must answer 1 and confirm 0, and even
		// after confirm the activity is not finishing.
		activity.onBackPressed();
		VivoUnionSDK.exitCallback.onExitCancel();
		assertEquals("Game.onExitSucc(1)", lastUnity());
		VivoUnionSDK.exitCallback.onExitConfirm();
		assertEquals("Game.onExitSucc(0)", lastUnity());
		assertFalse(activity.isFinishing());
	}
}
