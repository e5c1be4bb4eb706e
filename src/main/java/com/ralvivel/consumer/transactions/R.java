package com.ralvivel.consumer.transactions;

public final class R {
    private R() {}

    public static final class id {
        public static int amount = 1560346624;
        public static int appBar = 1560346625;
        public static int back_button = 1560346626;
        public static int bnpl_installment_status = 1560346627;
        public static int btn_export_transaction = 1560346628;
        public static int checkpin_transaction_button = 1560346629;
        public static int checkpin_transaction_title = 1560346630;
        public static int content = 1560346631;
        public static int date = 1560346632;
        public static int description = 1560346633;
        public static int details = 1560346634;
        public static int download = 1560346635;
        public static int filter_banks = 1560346636;
        public static int filter_contacts = 1560346637;
        public static int filter_expenses = 1560346638;
        public static int fromBank = 1560346639;
        public static int gif = 1560346640;
        public static int history_no_transaction = 1560346641;
        public static int history_no_transaction_msg = 1560346642;
        public static int image = 1560346643;
        public static int imageAnimation = 1560346644;
        public static int image_container = 1560346645;
        public static int investment_details_multiple_operations_title = 1560346646;
        public static int month = 1560346647;
        public static int nested_coordinator = 1560346648;
        public static int payment_state_pending = 1560346649;
        public static int reaction = 1560346650;
        public static int recentRecyclerView = 1560346651;
        public static int recent_items = 1560346652;
        public static int recurring = 1560346653;
        public static int recyclerView = 1560346654;
        public static int searchBarContainer = 1560346655;
        public static int searchView = 1560346656;
        public static int sign = 1560346657;
        public static int status = 1560346658;
        public static int title = 1560346659;
        public static int toolbar = 1560346660;
        public static int year = 1560346661;

        private id() {}
    }

    public static final class layout {
        public static int activity_search_transaction = 1560412160;
        public static int item_base_transaction_content_loading = 1560412161;
        public static int item_profile_empty = 1560412162;
        public static int item_request_pin_transaction = 1560412163;
        public static int item_transaction = 1560412164;

        private layout() {}
    }
}
