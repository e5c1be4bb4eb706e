package com.ralvivel.consumer.generic;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int pager_default_dot = 2131232114;
        public static int pager_selected_dot = 2131232115;
        public static int pager_tab_selector = 2131232116;

        private drawable() {
        }
    }

    public static final class id {
        public static int emojiTextView = 2131362266;
        public static int emojiTextViewContainer = 2131362267;
        public static int iconResult = 2131362491;
        public static int inputEditText = 2131362514;
        public static int linearName = 2131362573;
        public static int pay_leave_note = 2131362764;
        public static int recyclerViewBackground = 2131362842;
        public static int recyclerViewEmoji = 2131362843;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_add_comment_or_note = 2131558505;
        public static int fragment_icon_builder_dialog = 2131558514;
        public static int item_icon_builder_background = 2131558562;

        private layout() {
        }
    }
}
