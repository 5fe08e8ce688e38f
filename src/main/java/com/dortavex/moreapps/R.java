package com.dortavex.moreapps;

public final class R { 
	public static final class drawable {
		public static final int gradient_bg = 0x7f020023;
		public static final int gradient_bg_hover = 0x7f020024;
		public static final int image_bg = 0x7f02002f;
		public static final int install = 0x7f020030;
		public static final int list_selector = 0x7f020034;
		public static final int moreappsbackground = 0x7f020039;
		public static final int smapps = 0x7f02004e;
	}
	public static final class id {
		public static final int artist = 0x7f0c0032;
		public static final int button = 0x7f0c0053;
		public static final int close = 0x7f0c003a;
		public static final int duration = 0x7f0c0034;
		public static final int installbutton = 0x7f0c0033;
		public static final int list = 0x7f0c002b;
		public static final int list_image = 0x7f0c0030;
		public static final int thumbnail = 0x7f0c002f;
		public static final int title = 0x7f0c0031;
		public static final int webView = 0x7f0c0052;
	}
	public static final class layout {
		public static final int list_row = 0x7f030008;
		public static final int moreapp_layout = 0x7f03000a;
		public static final int webview = 0x7f030013;
	}
	public static final class string {
		public static final int app_name = 0x7f060000;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f070000;
		public static final int AppTheme = 0x7f070001;
	}
}
