package com.zenvotec.sharesdk;

public final class R {
    public static final class drawable {
        public static final int retry_btn_default = 0x7f070116;
        public static final int retry_btn_press = 0x7f070117;
        public static final int retry_btn_selector = 0x7f070118;
        public static final int weibosdk_common_shadow_top = 0x7f07015d;
        public static final int weibosdk_empty_failed = 0x7f07015e;
    }
    public static final class string {
        public static final int app_name = 0x7f0e0020;
    }
}
