/* Stand-in for the vendor union SDK, which can't be had here: one order's result, the game's order number and the vendor's transNo. */
package com.vivo.unionsdk.open;

public class OrderResultInfo {
	private final String cpOrderNumber, transNo;

	public OrderResultInfo(String cpOrderNumber, String transNo) {
		this.cpOrderNumber = cpOrderNumber;
		this.transNo = transNo;
	}

	public String getCpOrderNumber() {
		return cpOrderNumber;
	}

	public String getTransNo() {
		return transNo;
	}
}
