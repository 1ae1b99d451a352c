package com.dalvalio.unity.ulitewebview;

public final class R {
	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f030000;
	}

	private R() {
	}
}
