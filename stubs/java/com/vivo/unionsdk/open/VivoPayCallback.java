/* Stand-in for the vendor union SDK, which can't be had here: the answer to a payment. */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
	void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
