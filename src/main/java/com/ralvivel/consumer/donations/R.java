package com.ralvivel.consumer.donations;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_donation_location = 0x7b010000;

    private drawable() {}
  }

  public static final class id {
    public static int appbar = 0x7b020000;

    public static int back_button = 0x7b020001;

    public static int backgroundImage = 0x7b020002;

    public static int content_loading = 0x7b020003;

    public static int cvCounter = 0x7b020004;

    public static int description = 0x7b020005;

    public static int donation_counter_title = 0x7b020006;

    public static int donation_details = 0x7b020007;

    public static int donation_donate_button_title = 0x7b020008;

    public static int donation_empty_message = 0x7b020009;

    public static int donation_thank_you_footer = 0x7b02000a;

    public static int donation_thank_you_title = 0x7b02000b;

    public static int email = 0x7b02000c;

    public static int email_icon = 0x7b02000d;

    public static int email_name = 0x7b02000e;

    public static int empty = 0x7b02000f;

    public static int footer = 0x7b020010;

    public static int generic_more_options = 0x7b020011;

    public static int generic_share = 0x7b020012;

    public static int instagram = 0x7b020013;

    public static int instagram_icon = 0x7b020014;

    public static int instagram_name = 0x7b020015;

    public static int linkedin = 0x7b020016;

    public static int linkedin_icon = 0x7b020017;

    public static int linkedin_name = 0x7b020018;

    public static int logo = 0x7b020019;

    public static int logo_container = 0x7b02001a;

    public static int more = 0x7b02001b;

    public static int more_icon = 0x7b02001c;

    public static int receiptLayout = 0x7b02001d;

    public static int scroll_container = 0x7b02001e;

    public static int sms = 0x7b02001f;

    public static int sms_icon = 0x7b020020;

    public static int sms_name = 0x7b020021;

    public static int title = 0x7b020022;

    public static int toolbar = 0x7b020023;

    public static int toolbar_layout = 0x7b020024;

    public static int whatsapp = 0x7b020025;

    public static int whatsapp_icon = 0x7b020026;

    public static int whatsapp_name = 0x7b020027;

    public static int whatsapp_status = 0x7b020028;

    public static int whatsapp_status_icon = 0x7b020029;

    public static int whatsapp_status_name = 0x7b02002a;

    private id() {}
  }

  public static final class layout {
    public static int activity_donation = 0x7b030000;

    public static int activity_donation_thanks = 0x7b030001;

    public static int fragment_share_menu = 0x7b030002;

    private layout() {}
  }
}
