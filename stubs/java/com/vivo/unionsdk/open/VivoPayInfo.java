/* Stand-in for the vendor union SDK, which can't be had here: one payment order, as its Builder is given it. */
package com.vivo.unionsdk.open;

public class VivoPayInfo {
	public String appId, cpOrderNo, productName, productDesc, orderAmount, vivoSignature, extUid,
			notifyUrl;

	public static class Builder {
		private final VivoPayInfo info = new VivoPayInfo();

		public Builder setAppId(String appId) {
			info.appId = appId;
			return this;
		}

		public Builder setCpOrderNo(String cpOrderNo) {
			info.cpOrderNo = cpOrderNo;
			return this;
		}

		public Builder setProductName(String productName) {
			info.productName = productName;
			return this;
		}

		public Builder setProductDesc(String productDesc) {
			info.productDesc = productDesc;
			return this;
		}

		public Builder setOrderAmount(String orderAmount) {
			info.orderAmount = orderAmount;
			return this;
		}

		public Builder setVivoSignature(String vivoSignature) {
			info.vivoSignature = vivoSignature;
			return this;
		}

		public Builder setExtUid(String extUid) {
			info.extUid = extUid;
			return this;
		}

		public Builder setNotifyUrl(String notifyUrl) {
			info.notifyUrl = notifyUrl;
			return this;
		}

		public VivoPayInfo build() {
			return info;
		}
	}
}
