package com.ralvivel.consumer.gifts;

public final class R {

    public static final class drawable {
        public static int img_empty_gifts = 2013331456;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_new = 2013396992;
        public static int amount = 2013396993;
        public static int appbar = 2013396994;
        public static int availability = 2013396995;
        public static int availability_container = 2013396996;
        public static int backgroundView = 2013396997;
        public static int container = 2013396998;
        public static int date = 2013396999;
        public static int delete_envelop_container = 2013397000;
        public static int edit_envelop_container = 2013397001;
        public static int generic_delete = 2013397002;
        public static int generic_description = 2013397003;
        public static int generic_edit = 2013397004;
        public static int generic_edit_1 = 2013397005;
        public static int generic_edit_2 = 2013397006;
        public static int generic_edit_3 = 2013397007;
        public static int generic_edit_4 = 2013397008;
        public static int generic_edit_5 = 2013397009;
        public static int image = 2013397010;
        public static int imageView = 2013397011;
        public static int left_image = 2013397012;
        public static int mainContainer = 2013397013;
        public static int message = 2013397014;
        public static int message_container = 2013397015;
        public static int mobile_topups_recurring_create_topup_recipient_title = 2013397016;
        public static int open_envelop_container = 2013397017;
        public static int opening_date = 2013397018;
        public static int opening_date_container = 2013397019;
        public static int pay_mobile_receipt_amount = 2013397020;
        public static int planeView = 2013397021;
        public static int progress_bar = 2013397022;
        public static int reactionFrame = 2013397023;
        public static int reactionRecycler = 2013397024;
        public static int receiptLayout = 2013397025;
        public static int received = 2013397026;
        public static int receiver = 2013397027;
        public static int receiver_image = 2013397028;
        public static int recyclerView = 2013397029;
        public static int red_envelope_envelope_availability = 2013397030;
        public static int red_envelope_envelope_availability_date = 2013397031;
        public static int red_envelope_envelope_empty_in_message = 2013397032;
        public static int red_envelope_envelope_empty_out_message = 2013397033;
        public static int red_envelope_envelope_empty_title = 2013397034;
        public static int red_envelope_envelope_insert_date = 2013397035;
        public static int red_envelope_envelope_open_button_title = 2013397036;
        public static int red_envelope_envelope_open_date = 2013397037;
        public static int red_envelope_envelope_status_title = 2013397038;
        public static int red_envelope_intro_footnote = 2013397039;
        public static int red_envelope_new_envelope_availability_title = 2013397040;
        public static int red_envelope_new_envelope_choose_availability = 2013397041;
        public static int red_envelope_new_envelope_choose_receiver = 2013397042;
        public static int red_envelope_new_envelope_layout_title = 2013397043;
        public static int red_envelope_new_envelope_message_placeholder = 2013397044;
        public static int red_envelope_open_envelope_title = 2013397045;
        public static int red_envelope_received_envelope_actor_action = 2013397046;
        public static int red_envelope_received_envelope_footer_message = 2013397047;
        public static int red_envelope_received_title_1 = 2013397048;
        public static int red_envelope_received_title_2 = 2013397049;
        public static int red_envelope_sent_envelope_title = 2013397050;
        public static int red_envelope_sent_title_1 = 2013397051;
        public static int red_envelope_sent_title_2 = 2013397052;
        public static int right_image = 2013397053;
        public static int saving_plan_edit_target_edittext_hint = 2013397054;
        public static int scrollView = 2013397055;
        public static int sent = 2013397056;
        public static int status = 2013397057;
        public static int store_contact_message_field = 2013397058;
        public static int subtitle = 2013397059;
        public static int swipe = 2013397060;
        public static int switch_button = 2013397061;
        public static int switch_container = 2013397062;
        public static int theme = 2013397063;
        public static int theme_image = 2013397064;
        public static int theme_image_container = 2013397065;
        public static int theme_name = 2013397066;
        public static int title = 2013397067;
        public static int toolbar = 2013397068;
        public static int user_image = 2013397069;
        public static int user_name = 2013397070;
        public static int users_feature_send_gifts_v2 = 2013397071;
        public static int viewPager = 2013397072;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_red_envelope = 2013462528;
        public static int activity_red_envelope_new_data = 2013462529;
        public static int activity_red_envelope_open = 2013462530;
        public static int fragment_red_envelope_detail = 2013462531;
        public static int fragment_red_envelope_list = 2013462532;
        public static int item_reaction_small_red_envelope = 2013462533;
        public static int item_red_envelope_add_new = 2013462534;
        public static int item_red_envelope_in_empty = 2013462535;
        public static int item_red_envelope_loader = 2013462536;
        public static int item_red_envelope_out_empty = 2013462537;
        public static int item_red_envelope_theme = 2013462538;
        public static int item_red_envelope_transaction = 2013462539;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_red_envelope_list = 2013528064;

        private menu() {
        }
    }

    private R() {
    }
}
