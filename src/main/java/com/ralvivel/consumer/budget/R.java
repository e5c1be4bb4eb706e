package com.ralvivel.consumer.budget;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int active_iban = 0x7d010000;

    public static int img_budget_tutorial_1 = 0x7d010001;

    public static int img_budget_tutorial_2 = 0x7d010002;

    public static int img_budget_tutorial_3 = 0x7d010003;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_add_iban = 0x7d020000;

    public static int action_iban_help_center = 0x7d020001;

    public static int app_bar = 0x7d020002;

    public static int beneficiary = 0x7d020003;

    public static int bic = 0x7d020004;

    public static int budget_increase_budget_row_suggest_inbound_button_title = 0x7d020005;

    public static int budget_increase_desired_budget = 0x7d020006;

    public static int card = 0x7d020007;

    public static int content_loading = 0x7d020008;

    public static int copy_beneficiary = 0x7d020009;

    public static int copy_bic = 0x7d02000a;

    public static int copy_country = 0x7d02000b;

    public static int copy_iban = 0x7d02000c;

    public static int copy_reference = 0x7d02000d;

    public static int country = 0x7d02000e;

    public static int cvIbanInfo = 0x7d02000f;

    public static int description = 0x7d020010;

    public static int divider = 0x7d020011;

    public static int generic_disclaimer_fee = 0x7d020012;

    public static int generic_menu_hint_1 = 0x7d020013;

    public static int generic_menu_hint_2 = 0x7d020014;

    public static int generic_service_title = 0x7d020015;

    public static int heard = 0x7d020016;

    public static int iban = 0x7d020017;

    public static int img_chevron = 0x7d020018;

    public static int instant_top_up = 0x7d020019;

    public static int larger_amount = 0x7d02001a;

    public static int loader = 0x7d02001b;

    public static int message = 0x7d02001c;

    public static int multi_iban_add_new = 0x7d02001d;

    public static int multi_iban_inbound_beneficiary_title = 0x7d02001e;

    public static int multi_iban_inbound_bic_title = 0x7d02001f;

    public static int multi_iban_inbound_disclaimer_message_v2 = 0x7d020020;

    public static int multi_iban_inbound_iban_title = 0x7d020021;

    public static int multi_iban_inbound_list_description = 0x7d020022;

    public static int multi_iban_inbound_list_title = 0x7d020023;

    public static int multi_iban_inbound_remittance_title = 0x7d020024;

    public static int multi_iban_inbound_sct_header_subtitle = 0x7d020025;

    public static int multi_iban_inbound_sct_header_title_v2 = 0x7d020026;

    public static int name = 0x7d020027;

    public static int occupation = 0x7d020028;

    public static int payment_amount_send_button_title = 0x7d020029;

    public static int phone = 0x7d02002a;

    public static int postal_slip_client_nation_placeholder = 0x7d02002b;

    public static int reason = 0x7d02002c;

    public static int recycler_view = 0x7d02002d;

    public static int reference = 0x7d02002e;

    public static int share_info_button_title = 0x7d02002f;

    public static int toolbar = 0x7d020030;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_bank_transfer_topup_iban_list = 0x7d030000;

    public static int activity_bank_transfer_topup_ibandetails = 0x7d030001;

    public static int activity_budget_increase = 0x7d030002;

    public static int fragment_pay_instant_top_up_info = 0x7d030003;

    public static int item_iban = 0x7d030004;

    public static int item_iban_add = 0x7d030005;

    public static int item_select_iban_info = 0x7d030006;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_bank_transfer = 0x7d040000;

    public static int menu_bank_transfer_details = 0x7d040001;

    private menu() {
    }
  }
}
