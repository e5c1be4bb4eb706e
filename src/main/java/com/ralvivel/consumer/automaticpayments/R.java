package com.ralvivel.consumer.automaticpayments;

public final class R {
  private R() {}

  public static final class id {
    public static int action_info = 0x7e010000;

    public static int appbar = 0x7e010001;

    public static int authorisation_date = 0x7e010002;

    public static int budget_info_how_title = 0x7e010003;

    public static int container = 0x7e010004;

    public static int date = 0x7e010005;

    public static int expand_button = 0x7e010006;

    public static int generic_cancel = 0x7e010007;

    public static int image = 0x7e010008;

    public static int message = 0x7e010009;

    public static int message_1 = 0x7e01000a;

    public static int message_expanded = 0x7e01000b;

    public static int name = 0x7e01000c;

    public static int preauthorized_payment_token_cancel_button_title = 0x7e01000d;

    public static int preauthorized_payments_empty_message = 0x7e01000e;

    public static int preauthorized_payments_empty_title = 0x7e01000f;

    public static int preauthorized_payments_pending_token_accept = 0x7e010010;

    public static int receiptLayout = 0x7e010011;

    public static int recyclerView = 0x7e010012;

    public static int swipe = 0x7e010013;

    public static int title = 0x7e010014;

    public static int toolbar = 0x7e010015;

    private id() {}
  }

  public static final class layout {
    public static int activity_automatic_payments = 0x7e020000;

    public static int activity_pre_authorized_payments_detail_proposal = 0x7e020001;

    public static int activity_pre_authorized_payments_list = 0x7e020002;

    public static int fragment_pre_authorized_menu = 0x7e020003;

    public static int item_pre_authorized = 0x7e020004;

    public static int item_pre_authorized_empty = 0x7e020005;

    public static int item_pre_authorized_footer = 0x7e020006;

    public static int pre_auth_loader = 0x7e020007;

    private layout() {}
  }

  public static final class menu {
    public static int menu_preauthorized_payments = 0x7e030000;

    private menu() {}
  }
}
