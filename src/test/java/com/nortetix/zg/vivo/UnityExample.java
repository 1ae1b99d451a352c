/*
 * Plays Unity's part once, as a game script would: starts the app from the manifest, calls each
 * do* method with example values, presses back and cancels the exit dialog. It prints the log; the
 * lines tagged "Unity" are what the game receives. Not a test: mvn -q test -Dtest=UnityExample
 */
package com.nortetix.zg.vivo;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		game.doPreCallForInitSDK("105000001", "", "GameCallbacks");
		game.doPrivacyAgreed();
		game.doLogin();
		game.doSubmitRoleInfo("r1", "Hero", "10", "s1", "Server 1");
		game.doPay("105000001", "A1", "gem60", "60 gems", "6.00", "sig", "uid1",
				"https://game.example/notify");
		game.doVerificateOrder("A1");
		game.doResendOrder("A0", "T0");
		game.doQueryMissOrderResult("https://game.example/missed");
		game.onBackPressed();
		VivoUnionSDK.exitCallback.onExitCancel();
	}
}
