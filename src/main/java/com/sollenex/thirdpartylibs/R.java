package com.sollenex.thirdpartylibs;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int cancel = 2131820629;
        public static final int validator_alnum = 2131821150;
        public static final int validator_confirm = 2131821151;
        public static final int validator_email = 2131821152;
        public static final int validator_empty = 2131821153;
        public static final int validator_ip = 2131821154;
        public static final int validator_phone = 2131821155;
        public static final int validator_range = 2131821156;
        public static final int validator_regexp = 2131821157;
        public static final int validator_url = 2131821158;

        private string() {
        }
    }
}
