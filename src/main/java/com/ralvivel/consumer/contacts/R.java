package com.ralvivel.consumer.contacts;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_contact_photo = 0x7c010000;
        public static int ic_arrow_45_degree = 0x7c010001;
        public static int ic_contacts_recent = 0x7c010002;
        public static int ic_notification_recurring = 0x7c010003;
        public static int ic_request_incoming_16 = 0x7c010004;
        public static int ic_request_incoming_disabled_16 = 0x7c010005;
        public static int ic_request_outgoing_16 = 0x7c010006;
        public static int ic_request_outgoing_disabled_16 = 0x7c010007;
        public static int img_contacts_permissions_denied = 0x7c010008;
        public static int img_empty_requests = 0x7c010009;
        public static int img_pay_a_friend = 0x7c01000a;
    }

    public static final class id {
        private id() {
        }

        public static int RLremoveUser = 0x7c020000;
        public static int action_add = 0x7c020001;
        public static int action_convert_to_favorite = 0x7c020002;
        public static int action_help = 0x7c020003;
        public static int action_hide = 0x7c020004;
        public static int action_icon_request = 0x7c020005;
        public static int action_move_to_top = 0x7c020006;
        public static int add_number = 0x7c020007;
        public static int add_number_divider = 0x7c020008;
        public static int amount = 0x7c020009;
        public static int amount_textview = 0x7c02000a;
        public static int appBar = 0x7c02000b;
        public static int app_bar = 0x7c02000c;
        public static int appbar = 0x7c02000d;
        public static int arrow = 0x7c02000e;
        public static int back_button = 0x7c02000f;
        public static int barrier = 0x7c020010;
        public static int barrierCalculatorTop = 0x7c020011;
        public static int button_next = 0x7c020012;
        public static int button_pay_or_request_title = 0x7c020013;
        public static int buttonsContainer = 0x7c020014;
        public static int calculator_view = 0x7c020015;
        public static int check_mark = 0x7c020016;
        public static int clpLoader = 0x7c020017;
        public static int comment_layout = 0x7c020018;
        public static int comment_text = 0x7c020019;
        public static int comment_textview = 0x7c02001a;
        public static int confirmButton = 0x7c02001b;
        public static int consumer_recurring_create_header_title = 0x7c02001c;
        public static int consumer_recurring_p2p_payment_frequency_message = 0x7c02001d;
        public static int consumer_recurring_payment_detail_title = 0x7c02001e;
        public static int contact_action_button_set_recurring = 0x7c02001f;
        public static int contact_swipe = 0x7c020020;
        public static int contacts_table_add_new = 0x7c020021;
        public static int content = 0x7c020022;
        public static int date = 0x7c020023;
        public static int delete_text = 0x7c020024;
        public static int description = 0x7c020025;
        public static int divider_1 = 0x7c020026;
        public static int divider_2 = 0x7c020027;
        public static int divider_3 = 0x7c020028;
        public static int editText = 0x7c020029;
        public static int empty = 0x7c02002a;
        public static int evEmptyContacts = 0x7c02002b;
        public static int extra_container = 0x7c02002c;
        public static int fab = 0x7c02002d;
        public static int favorite = 0x7c02002e;
        public static int favorites_container = 0x7c02002f;
        public static int favorites_recent = 0x7c020030;
        public static int favourite_contacts_widget_title = 0x7c020031;
        public static int filter_layout = 0x7c020032;
        public static int find_edit_text = 0x7c020033;
        public static int freq_daily_amount = 0x7c020034;
        public static int freq_monthly_amount = 0x7c020035;
        public static int freq_weekly_amount = 0x7c020036;
        public static int freq_yearly_amount = 0x7c020037;
        public static int fundraising_description_placeholder = 0x7c020038;
        public static int generic_cancel = 0x7c020039;
        public static int generic_comment = 0x7c02003a;
        public static int generic_confirm = 0x7c02003b;
        public static int generic_date = 0x7c02003c;
        public static int generic_delete = 0x7c02003d;
        public static int generic_description = 0x7c02003e;
        public static int generic_edit = 0x7c02003f;
        public static int generic_next = 0x7c020040;
        public static int generic_save = 0x7c020041;
        public static int generic_send_money = 0x7c020042;
        public static int generic_send_requests = 0x7c020043;
        public static int generic_time = 0x7c020044;
        public static int gif_holder = 0x7c020045;
        public static int gif_list = 0x7c020046;
        public static int gif_selector_message = 0x7c020047;
        public static int gif_selector_title = 0x7c020048;
        public static int gifsGridView = 0x7c020049;
        public static int gift_barrier = 0x7c02004a;
        public static int gift_chevron = 0x7c02004b;
        public static int gift_description = 0x7c02004c;
        public static int gift_image = 0x7c02004d;
        public static int gift_notification = 0x7c02004e;
        public static int gift_title = 0x7c02004f;
        public static int gifts_container = 0x7c020050;
        public static int gifts_items = 0x7c020051;
        public static int giphy = 0x7c020052;
        public static int giphy_view = 0x7c020053;
        public static int image = 0x7c020054;
        public static int imageAnimation = 0x7c020055;
        public static int images = 0x7c020056;
        public static int ivContact = 0x7c020057;
        public static int ivEmpty = 0x7c020058;
        public static int ivRecurring = 0x7c020059;
        public static int line = 0x7c02005a;
        public static int loader = 0x7c02005b;
        public static int loadingProgressBar = 0x7c02005c;
        public static int main_layout = 0x7c02005d;
        public static int message = 0x7c02005e;
        public static int mobile_topups_recurring_create_topup_amount_title = 0x7c02005f;
        public static int mobile_topups_recurring_create_topup_frequency_title = 0x7c020060;
        public static int mobile_topups_recurring_create_topup_recipient_title = 0x7c020061;
        public static int mobile_topups_recurring_topup_payment_amount_alert_message = 0x7c020062;
        public static int mobile_topups_recurring_topup_suspended_message = 0x7c020063;
        public static int myNumber = 0x7c020064;
        public static int myNumberImage = 0x7c020065;
        public static int myNumberValue = 0x7c020066;
        public static int name = 0x7c020067;
        public static int new_user_tag = 0x7c020068;
        public static int no_permissions_view = 0x7c020069;
        public static int no_requests_canceled = 0x7c02006a;
        public static int no_results_view = 0x7c02006b;
        public static int number = 0x7c02006c;
        public static int p2p_recurring_payment_add = 0x7c02006d;
        public static int p2p_recurring_payment_amount_description = 0x7c02006e;
        public static int p2p_recurring_payment_error_message = 0x7c02006f;
        public static int p2p_recurring_payment_frequency_yearly = 0x7c020070;
        public static int p2p_recurring_payment_list_empty_description = 0x7c020071;
        public static int p2p_recurring_payment_list_empty_title = 0x7c020072;
        public static int p2p_recurring_payment_reason = 0x7c020073;
        public static int pay_mobile_insert_number = 0x7c020074;
        public static int pay_mobile_my_phone = 0x7c020075;
        public static int pay_mobile_receipt_amount = 0x7c020076;
        public static int payment_date = 0x7c020077;
        public static int payment_gifts_pending_content_detail_title = 0x7c020078;
        public static int payment_request_pending_content_detail_title = 0x7c020079;
        public static int payment_request_received = 0x7c02007a;
        public static int payment_request_sent = 0x7c02007b;
        public static int payment_requests_cancel_button_title = 0x7c02007c;
        public static int payment_requests_empty_title = 0x7c02007d;
        public static int payment_requests_remind_button_title = 0x7c02007e;
        public static int payment_status_icon = 0x7c02007f;
        public static int payment_time = 0x7c020080;
        public static int personal_container = 0x7c020081;
        public static int phoneNumberEditText = 0x7c020082;
        public static int phone_prefix = 0x7c020083;
        public static int picture = 0x7c020084;
        public static int picture_icon = 0x7c020085;
        public static int profile_requests_title = 0x7c020086;
        public static int radioGroup = 0x7c020087;
        public static int receiptLayout = 0x7c020088;
        public static int receiver = 0x7c020089;
        public static int recurringUnderagesRv = 0x7c02008a;
        public static int recyclerMonthly = 0x7c02008b;
        public static int recyclerView = 0x7c02008c;
        public static int recyclerWeekly = 0x7c02008d;
        public static int recycler_view = 0x7c02008e;
        public static int recycler_yearly = 0x7c02008f;
        public static int red_envelope_envelope_open_button_title = 0x7c020090;
        public static int red_envelope_new_envelope_choose_receiver = 0x7c020091;
        public static int refresh_layout = 0x7c020092;
        public static int removeUser = 0x7c020093;
        public static int remove_gif = 0x7c020094;
        public static int requests_container = 0x7c020095;
        public static int requests_items = 0x7c020096;
        public static int rlContainer = 0x7c020097;
        public static int root_view = 0x7c020098;
        public static int rvRecurring = 0x7c020099;
        public static int satisRecycler = 0x7c02009a;
        public static int saving_frequency_daily = 0x7c02009b;
        public static int saving_frequency_monthly = 0x7c02009c;
        public static int saving_frequency_weekly = 0x7c02009d;
        public static int searchInput = 0x7c02009e;
        public static int searchView = 0x7c02009f;
        public static int selected_gif_view = 0x7c0200a0;
        public static int send_or_request = 0x7c0200a1;
        public static int services_red_envelope_service_name = 0x7c0200a2;
        public static int single_user_image = 0x7c0200a3;
        public static int split_expense_add_contact_section = 0x7c0200a4;
        public static int split_expense_description_section = 0x7c0200a5;
        public static int split_expense_failed_request = 0x7c0200a6;
        public static int split_expense_failed_retry = 0x7c0200a7;
        public static int split_payment_favourites_label = 0x7c0200a8;
        public static int srRequests = 0x7c0200a9;
        public static int status_icon = 0x7c0200aa;
        public static int svContacts = 0x7c0200ab;
        public static int swipe = 0x7c0200ac;
        public static int swipe_layout = 0x7c0200ad;
        public static int swipe_refresh_layout = 0x7c0200ae;
        public static int tabLayout = 0x7c0200af;
        public static int tab_contacts = 0x7c0200b0;
        public static int texts = 0x7c0200b1;
        public static int title = 0x7c0200b2;
        public static int toolbar = 0x7c0200b3;
        public static int top_bar = 0x7c0200b4;
        public static int top_separator = 0x7c0200b5;
        public static int top_up_recurring_status = 0x7c0200b6;
        public static int totalInput = 0x7c0200b7;
        public static int totalItem = 0x7c0200b8;
        public static int tvEmptyMessage = 0x7c0200b9;
        public static int tvName = 0x7c0200ba;
        public static int tvNotification = 0x7c0200bb;
        public static int tvNumber = 0x7c0200bc;
        public static int tvRecentTimestamp = 0x7c0200bd;
        public static int tvRecurringDescription = 0x7c0200be;
        public static int tvRecurringName = 0x7c0200bf;
        public static int tvTotal = 0x7c0200c0;
        public static int tvValue = 0x7c0200c1;
        public static int underage_contacts_suggestion_item_description = 0x7c0200c2;
        public static int underage_contacts_suggestion_item_title = 0x7c0200c3;
        public static int userDetails = 0x7c0200c4;
        public static int userFavorite = 0x7c0200c5;
        public static int userImage = 0x7c0200c6;
        public static int userInitials = 0x7c0200c7;
        public static int userInput = 0x7c0200c8;
        public static int userLock = 0x7c0200c9;
        public static int userName = 0x7c0200ca;
        public static int user_icon = 0x7c0200cb;
        public static int user_image = 0x7c0200cc;
        public static int user_name = 0x7c0200cd;
        public static int user_payment_comment_button_title_v2 = 0x7c0200ce;
        public static int user_request_new_payment = 0x7c0200cf;
        public static int users = 0x7c0200d0;
        public static int whatsapp_icon = 0x7c0200d1;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_contact_new_number = 0x7c030000;
        public static int activity_contact_selection = 0x7c030001;
        public static int activity_contacts_gift_selector = 0x7c030002;
        public static int activity_create_recurring_p2p = 0x7c030003;
        public static int activity_recurring_home = 0x7c030004;
        public static int activity_search_request = 0x7c030005;
        public static int activity_search_split_user = 0x7c030006;
        public static int activity_split_payment = 0x7c030007;
        public static int contact_bottom_sheet_dialog_fragment = 0x7c030008;
        public static int contact_bottom_sheet_dialog_recurring_item = 0x7c030009;
        public static int dialog_amount_input = 0x7c03000a;
        public static int dialog_emoji_text_view = 0x7c03000b;
        public static int fragment_contacts = 0x7c03000c;
        public static int fragment_description = 0x7c03000d;
        public static int fragment_notification_request_receipt = 0x7c03000e;
        public static int fragment_notifications_list = 0x7c03000f;
        public static int fragment_p2p_recurring_frequency = 0x7c030010;
        public static int fragment_recurring_options = 0x7c030011;
        public static int fragment_request_in_receipt = 0x7c030012;
        public static int fragment_request_out_receipt = 0x7c030013;
        public static int item_gift_selector = 0x7c030014;
        public static int item_header_request = 0x7c030015;
        public static int item_notification_gift = 0x7c030016;
        public static int item_notification_request = 0x7c030017;
        public static int item_notification_title = 0x7c030018;
        public static int item_p2p_recurring_schedule = 0x7c030019;
        public static int item_p2p_recurring_top_up_schedule = 0x7c03001a;
        public static int item_recurring_p2p = 0x7c03001b;
        public static int item_recurring_p2p_add = 0x7c03001c;
        public static int item_recurring_p2p_disclaimer = 0x7c03001d;
        public static int item_request = 0x7c03001e;
        public static int item_single_user_expense = 0x7c03001f;
        public static int item_social_user_with_phone = 0x7c030020;
        public static int item_split_payment_multiple = 0x7c030021;
        public static int item_split_payment_multiple_add = 0x7c030022;
        public static int item_split_payment_multiple_total = 0x7c030023;
        public static int item_transaction_content_loading = 0x7c030024;
        public static int item_user_favorite = 0x7c030025;
        public static int item_user_favorite_send_money = 0x7c030026;
        public static int item_user_list_expense = 0x7c030027;
        public static int item_user_new = 0x7c030028;
        public static int item_user_small_expense = 0x7c030029;
        public static int item_user_underage = 0x7c03002a;
    }

    public static final class menu {
        private menu() {
        }

        public static int menu_modify_contact = 0x7c040000;
        public static int menu_recurring_home = 0x7c040001;
        public static int menu_request = 0x7c040002;
    }

    public static final class style {
        private style() {
        }

        public static int ContactsMenuButton = 0x7c050000;
    }
}
