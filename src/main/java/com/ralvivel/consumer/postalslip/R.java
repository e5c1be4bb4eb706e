package com.ralvivel.consumer.postalslip;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bg_postal_slip_help_cc = 0x73010000;

    public static int bg_postal_slip_help_psid = 0x73010001;

    public static int bg_postal_slip_help_reason = 0x73010002;

    public static int bg_postal_slip_help_type = 0x73010003;

    private drawable() {}
  }

  public static final class id {
    public static int action_info = 0x73020000;

    public static int action_new_client = 0x73020001;

    public static int amount_value = 0x73020002;

    public static int appbar = 0x73020003;

    public static int back_button = 0x73020004;

    public static int back_button_container = 0x73020005;

    public static int cc_value = 0x73020006;

    public static int codeEditText = 0x73020007;

    public static int confirmButton = 0x73020008;

    public static int container = 0x73020009;

    public static int content = 0x7302000a;

    public static int countrySpinner = 0x7302000b;

    public static int flash_button = 0x7302000c;

    public static int flash_button_container = 0x7302000d;

    public static int generic_edit = 0x7302000e;

    public static int graphicOverlay_finder = 0x7302000f;

    public static int id_value = 0x73020010;

    public static int info_button = 0x73020011;

    public static int line = 0x73020012;

    public static int message = 0x73020013;

    public static int operation_details = 0x73020014;

    public static int pagopa_payment_detail_title = 0x73020015;

    public static int postal_slip_aux_info_customer_number_placeholder = 0x73020016;

    public static int postal_slip_aux_info_invoice_number_placeholder = 0x73020017;

    public static int postal_slip_aux_info_message = 0x73020018;

    public static int postal_slip_beneficiary_cc_message = 0x73020019;

    public static int postal_slip_beneficiary_cc_title = 0x7302001a;

    public static int postal_slip_client_title = 0x7302001b;

    public static int postal_slip_clients_no_clients_message = 0x7302001c;

    public static int postal_slip_code_message = 0x7302001d;

    public static int postal_slip_code_title = 0x7302001e;

    public static int postal_slip_help_cc_hint = 0x7302001f;

    public static int postal_slip_help_cc_message = 0x73020020;

    public static int postal_slip_help_cc_title = 0x73020021;

    public static int postal_slip_help_code_hint = 0x73020022;

    public static int postal_slip_help_code_message = 0x73020023;

    public static int postal_slip_help_code_title = 0x73020024;

    public static int postal_slip_help_reason_message = 0x73020025;

    public static int postal_slip_help_reason_title = 0x73020026;

    public static int postal_slip_help_type_message = 0x73020027;

    public static int postal_slip_help_type_title = 0x73020028;

    public static int postal_slip_reason_title = 0x73020029;

    public static int postal_slip_scanner_amount_label = 0x7302002a;

    public static int postal_slip_scanner_cc_label = 0x7302002b;

    public static int postal_slip_scanner_code_label = 0x7302002c;

    public static int postal_slip_scanner_type_label = 0x7302002d;

    public static int postal_slip_type_message = 0x7302002e;

    public static int postal_slip_type_title = 0x7302002f;

    public static int receiptLayout = 0x73020030;

    public static int recyclerView = 0x73020031;

    public static int relativeLayout = 0x73020032;

    public static int road_tax_vehicle_delete_button_title = 0x73020033;

    public static int scan_line = 0x73020034;

    public static int scannerText = 0x73020035;

    public static int scanner_icon = 0x73020036;

    public static int slip_cc = 0x73020037;

    public static int slip_client_header = 0x73020038;

    public static int slip_id = 0x73020039;

    public static int subtitle = 0x7302003a;

    public static int swipe = 0x7302003b;

    public static int td_value = 0x7302003c;

    public static int title = 0x7302003d;

    public static int toolbar = 0x7302003e;

    public static int toolbar_layout = 0x7302003f;

    public static int view_finder = 0x73020040;

    private id() {}
  }

  public static final class layout {
    public static int activity_ocr_postal_slips = 0x73030000;

    public static int activity_postal_slip_client_edit = 0x73030001;

    public static int fragment_pay_slip_info = 0x73030002;

    public static int fragment_postal_slip_client_menu = 0x73030003;

    public static int fragment_postal_slip_help_cc = 0x73030004;

    public static int fragment_postal_slip_help_psid = 0x73030005;

    public static int fragment_postal_slip_help_reason = 0x73030006;

    public static int fragment_postal_slip_help_type = 0x73030007;

    public static int fragment_postal_slip_info = 0x73030008;

    public static int fragment_scanner_postal_slip = 0x73030009;

    public static int item_postal_slip_client = 0x7303000a;

    public static int item_postal_slip_client_empty = 0x7303000b;

    public static int item_postal_slip_client_footer = 0x7303000c;

    public static int item_postal_slip_type = 0x7303000d;

    public static int scene_postal_slip_additional = 0x7303000e;

    public static int scene_postal_slip_cc = 0x7303000f;

    public static int scene_postal_slip_client = 0x73030010;

    public static int scene_postal_slip_psid = 0x73030011;

    public static int scene_postal_slip_reason = 0x73030012;

    public static int scene_postal_slip_type = 0x73030013;

    private layout() {}
  }

  public static final class menu {
    public static int menu_client_list = 0x73040000;

    public static int menu_postal_slip_amount = 0x73040001;

    private menu() {}
  }
}
