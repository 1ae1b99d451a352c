/* Stand-in for the vendor union SDK, which can't be had here: the SDK's init settings. */
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
	public boolean passPrivacy;

	public void setPassPrivacy(boolean passPrivacy) {
		this.passPrivacy = passPrivacy;
	}
}
