/* Stand-in for the vendor union SDK, which can't be had here: the user's choice in the exit dialog. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitCancel();

	void onExitConfirm();
}
