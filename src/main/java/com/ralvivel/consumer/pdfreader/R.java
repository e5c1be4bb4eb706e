package com.ralvivel.consumer.pdfreader;

public final class R {
    private R() {}

    public static final class id {
        public static int action_share = 2131361867;
        public static int appbar = 2131361917;
        public static int arrowLeft = 2131361923;
        public static int arrowRight = 2131361924;
        public static int button_print_title = 2131362003;
        public static int container = 2131362170;
        public static int generic_download = 2131362364;
        public static int generic_share = 2131362375;
        public static int loader = 2131362580;
        public static int page = 2131362753;
        public static int pages = 2131362754;
        public static int pdf_progress_bar = 2131362769;
        public static int statusMessageTextView = 2131363081;
        public static int toolbar = 2131363160;
        public static int webView = 2131363263;

        private id() {}
    }

    public static final class layout {
        public static int activity_export_transaction_pdf_reader = 2131558434;
        public static int activity_gift_card_link = 2131558436;
        public static int activity_gift_card_pdf_reader = 2131558437;
        public static int activity_pdf_receipt = 2131558444;
        public static int fragment_pdf_receipt = 2131558520;
        public static int fragment_pdf_receipt_item = 2131558521;
        public static int layout_status_msg = 2131558591;

        private layout() {}
    }

    public static final class menu {
        public static int menu_share = 2131689475;

        private menu() {}
    }
}
