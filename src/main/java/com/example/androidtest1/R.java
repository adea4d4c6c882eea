package com.example.androidtest1;

public final class R {
    public static final class attr {
    }

    public static final class string {
        public static final int VIVO_APPID = 2130968578;
        public static final int VIVO_APPKEY = 2130968580;
        public static final int VIVO_STOREID = 2130968579;
    }

    public static final class style {
        public static final int Theme_Dialog_Custom = 2131034114;
    }
}
