package com.ralvivel.shared.ui;

public final class R {
    private R() {}

    public static final class drawable {
        /** Drawable resource ID: R.drawable.ic_bnpl_canceled*/
        public static int ic_bnpl_canceled = 2131231352;
        /** Drawable resource ID: R.drawable.ic_bnpl_failed*/
        public static int ic_bnpl_failed = 2131231353;
        /** Drawable resource ID: R.drawable.ic_bnpl_paid*/
        public static int ic_bnpl_paid = 2131231354;
        /** Drawable resource ID: R.drawable.ic_bnpl_progress*/
        public static int ic_bnpl_progress = 2131231355;
        /** Drawable resource ID: R.drawable.ic_bnpl_progress_after_failed*/
        public static int ic_bnpl_progress_after_failed = 2131231356;
        /** Drawable resource ID: R.drawable.ic_bnpl_refunded*/
        public static int ic_bnpl_refunded = 2131231357;
        /** Drawable resource ID: R.drawable.ic_bnpl_scheduled*/
        public static int ic_bnpl_scheduled = 2131231358;

        private drawable() {}
    }
}
