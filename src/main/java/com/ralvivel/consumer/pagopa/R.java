package com.ralvivel.consumer.pagopa;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_pagopa_item_48 = 0x74010000;

        public static int ic_pagopa_item_disabled_48 = 0x74010001;

        public static int img_empty_pagopa_history = 0x74010002;

        public static int img_empty_roadtax_history = 0x74010003;

        public static int img_roadtax_tutorial_1 = 0x74010004;

        public static int img_roadtax_tutorial_2 = 0x74010005;

        public static int img_roadtax_tutorial_3 = 0x74010006;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_add = 0x74020000;

        public static int action_button_container = 0x74020001;

        public static int action_info = 0x74020002;

        public static int action_new_plan = 0x74020003;

        public static int amount = 0x74020004;

        public static int amountLinearLayout = 0x74020005;

        public static int appbar = 0x74020006;

        public static int arrow = 0x74020007;

        public static int back_button = 0x74020008;

        public static int back_button_container = 0x74020009;

        public static int backgroundView = 0x7402000a;

        public static int barrier = 0x7402000b;

        public static int camera_container = 0x7402000c;

        public static int causale = 0x7402000d;

        public static int checkpin_transaction_button = 0x7402000e;

        public static int checkpin_transaction_title = 0x7402000f;

        public static int clAdd = 0x74020010;

        public static int confirmButton = 0x74020011;

        public static int constraint_layout = 0x74020012;

        public static int date = 0x74020013;

        public static int date_value = 0x74020014;

        public static int delete = 0x74020015;

        public static int description = 0x74020016;

        public static int edit = 0x74020017;

        public static int expiration_date = 0x74020018;

        public static int filter_layout = 0x74020019;

        public static int flash_button = 0x7402001a;

        public static int flash_button_container = 0x7402001b;

        public static int frameLayout = 0x7402001c;

        public static int frame_number = 0x7402001d;

        public static int frame_number_container = 0x7402001e;

        public static int generic_add_item = 0x7402001f;

        public static int generic_edit = 0x74020020;

        public static int generic_item_name = 0x74020021;

        public static int generic_send_money = 0x74020022;

        public static int generic_upload_picture = 0x74020023;

        public static int graphicOverlay_finder = 0x74020024;

        public static int icon = 0x74020025;

        public static int image = 0x74020026;

        public static int image_bg = 0x74020027;

        public static int image_container = 0x74020028;

        public static int img_logo = 0x74020029;

        public static int info_button = 0x7402002a;

        public static int license_plate = 0x7402002b;

        public static int license_plate_container = 0x7402002c;

        public static int linearLayout = 0x7402002d;

        public static int loader = 0x7402002e;

        public static int loadingProgressBar = 0x7402002f;

        public static int loading_spinner = 0x74020030;

        public static int manual_cf_ente = 0x74020031;

        public static int manual_code = 0x74020032;

        public static int monthSpinner = 0x74020033;

        public static int name = 0x74020034;

        public static int pago_img = 0x74020035;

        public static int pagopa_choose_new_payment = 0x74020036;

        public static int pagopa_codes_help = 0x74020037;

        public static int pagopa_codes_help_creditor_description = 0x74020038;

        public static int pagopa_codes_help_creditor_title = 0x74020039;

        public static int pagopa_codes_help_payment_description = 0x7402003a;

        public static int pagopa_codes_help_payment_title = 0x7402003b;

        public static int pagopa_codes_help_subtitle = 0x7402003c;

        public static int pagopa_codes_message = 0x7402003d;

        public static int pagopa_empty_status_description = 0x7402003e;

        public static int pagopa_empty_status_title = 0x7402003f;

        public static int pagopa_filter_by_year = 0x74020040;

        public static int pagopa_footer = 0x74020041;

        public static int pagopa_payment_detail_main_title = 0x74020042;

        public static int pagopa_payment_detail_message_no_fee = 0x74020043;

        public static int pagopa_payment_detail_title = 0x74020044;

        public static int pagopa_payment_history_list = 0x74020045;

        public static int pagopa_scanner_code_button_title = 0x74020046;

        public static int pagopa_scanner_help_message1 = 0x74020047;

        public static int pagopa_scanner_help_message2 = 0x74020048;

        public static int pagopa_scanner_help_title = 0x74020049;

        public static int pay = 0x7402004a;

        public static int payment_detail_message = 0x7402004b;

        public static int receiptLayout = 0x7402004c;

        public static int recyclerView = 0x7402004d;

        public static int recycler_view = 0x7402004e;

        public static int reminder = 0x7402004f;

        public static int reminder_switch_blocker = 0x74020050;

        public static int road_tax_new_vehicle_info_description = 0x74020051;

        public static int road_tax_new_vehicle_type_description = 0x74020052;

        public static int road_tax_payment_detail_info_message = 0x74020053;

        public static int road_tax_payment_detail_message = 0x74020054;

        public static int road_tax_vehicle_delete_button_title = 0x74020055;

        public static int road_tax_vehicle_edit_expiration_date_title = 0x74020056;

        public static int road_tax_vehicle_edit_reminder_description = 0x74020057;

        public static int road_tax_vehicle_edit_reminder_title = 0x74020058;

        public static int road_tax_vehicle_info_frame_number = 0x74020059;

        public static int road_tax_vehicle_info_license_plate = 0x7402005a;

        public static int road_tax_vehicle_info_owners_tax_code = 0x7402005b;

        public static int road_tax_vehicles_empty_message = 0x7402005c;

        public static int road_tax_vehicles_empty_new_button_title = 0x7402005d;

        public static int road_tax_vehicles_empty_title = 0x7402005e;

        public static int road_tax_vehicles_footnote = 0x7402005f;

        public static int roadtax_empty_status_description = 0x74020060;

        public static int scan_line = 0x74020061;

        public static int scannerText = 0x74020062;

        public static int scanner_icon = 0x74020063;

        public static int scanner_icon_and_label = 0x74020064;

        public static int scrollView = 0x74020065;

        public static int services_road_tax_title = 0x74020066;

        public static int sign = 0x74020067;

        public static int spinner_filter = 0x74020068;

        public static int status_icon = 0x74020069;

        public static int swipe = 0x7402006a;

        public static int swipe_to_refresh = 0x7402006b;

        public static int tabLayout = 0x7402006c;

        public static int tax_code_owner = 0x7402006d;

        public static int tax_code_owner_container = 0x7402006e;

        public static int title = 0x7402006f;

        public static int toolbar = 0x74020070;

        public static int topButtonsContainer = 0x74020071;

        public static int upper_text = 0x74020072;

        public static int vehicle_name = 0x74020073;

        public static int vehicle_name_value = 0x74020074;

        public static int view2 = 0x74020075;

        public static int view_finder = 0x74020076;

        public static int yearSpinner = 0x74020077;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_pago_pa_activity = 0x74030000;

        public static int activity_pagopa_manual_code = 0x74030001;

        public static int activity_road_tax_choose_type = 0x74030002;

        public static int activity_road_tax_data = 0x74030003;

        public static int activity_road_tax_home = 0x74030004;

        public static int activity_road_tax_settings = 0x74030005;

        public static int fragment_pagopa_detail = 0x74030006;

        public static int fragment_pagopa_scanner = 0x74030007;

        public static int fragment_road_tax_detail = 0x74030008;

        public static int fragment_road_tax_edit_expire_date = 0x74030009;

        public static int fragment_road_tax_edit_name = 0x7403000a;

        public static int fragment_road_tax_menu = 0x7403000b;

        public static int fragment_what_are_codici_avviso = 0x7403000c;

        public static int fragment_what_is_pagopa = 0x7403000d;

        public static int item_add_new_pagopa = 0x7403000e;

        public static int item_pagopa = 0x7403000f;

        public static int item_pagopa_list_empty = 0x74030010;

        public static int item_pagopa_request_pin_transaction = 0x74030011;

        public static int item_road_description_footer = 0x74030012;

        public static int item_road_description_header = 0x74030013;

        public static int item_road_tax = 0x74030014;

        public static int item_road_tax_add = 0x74030015;

        public static int item_road_tax_empty = 0x74030016;

        public static int item_road_tax_list = 0x74030017;

        public static int item_road_tax_list_empty = 0x74030018;

        public static int item_road_tax_transactions_history = 0x74030019;

        public static int item_road_tax_type = 0x7403001a;

        public static int pagopa_row_filter = 0x7403001b;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_pagopa_list = 0x74040000;

        public static int menu_road_tax_list = 0x74040001;

        public static int pagopa_menu_qr_scan = 0x74040002;

        private menu() {
        }
    }
}
