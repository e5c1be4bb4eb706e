package com.ralvivel.consumer.mobiletopups;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int img_topups_not_available = 0x75010000;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_add = 0x75020000,
        action_hide = 0x75020001,
        action_info = 0x75020002,
        action_new_recurring = 0x75020003,
        app_bar = 0x75020004,
        appbar = 0x75020005,
        brand_image = 0x75020006,
        brand_name = 0x75020007,
        cashbackPill = 0x75020008,
        clEmpty = 0x75020009,
        clError = 0x7502000a,
        clpLoader = 0x7502000b,
        content = 0x7502000c,
        cvRecurring = 0x7502000d,
        empty_topup_layout = 0x7502000e,
        generic_confirm = 0x7502000f,
        generic_menu_hint_1 = 0x75020010,
        generic_menu_hint_2 = 0x75020011,
        generic_schedule = 0x75020012,
        icn_arrow = 0x75020013,
        image = 0x75020014,
        imageAnimation = 0x75020015,
        ivEmpty = 0x75020016,
        ivError = 0x75020017,
        ivLogo = 0x75020018,
        ivOperator = 0x75020019,
        ivRecurringChevron = 0x7502001a,
        ivUser = 0x7502001b,
        line = 0x7502001c,
        mobile_top_up_payment_disclaimer_footer = 0x7502001d,
        mobile_topups_recurring_add_new_topup = 0x7502001e,
        mobile_topups_recurring_create_topup_amount_title = 0x7502001f,
        mobile_topups_recurring_create_topup_frequency_title = 0x75020020,
        mobile_topups_recurring_create_topup_operator_title = 0x75020021,
        mobile_topups_recurring_create_topup_recipient_title = 0x75020022,
        mobile_topups_recurring_create_topup_setup_header_title = 0x75020023,
        mobile_topups_recurring_header_description = 0x75020024,
        mobile_topups_recurring_header_title_v2 = 0x75020025,
        mobile_topups_recurring_topup_failed_message = 0x75020026,
        mobile_topups_recurring_topup_payment_amount_alert_message = 0x75020027,
        mobile_topups_recurring_topup_suspended_message = 0x75020028,
        nestedScrollView = 0x75020029,
        pay_mobile_empty_msg = 0x7502002a,
        pay_mobile_empty_title = 0x7502002b,
        radioGroup = 0x7502002c,
        recentRecyclerView = 0x7502002d,
        recurringLoader = 0x7502002e,
        recurring_topups_empty_message = 0x7502002f,
        recurring_topups_empty_new_button_title = 0x75020030,
        recurring_topups_empty_title = 0x75020031,
        recyclerMonthly = 0x75020032,
        recyclerView = 0x75020033,
        recyclerWeekly = 0x75020034,
        red_envelope_new_envelope_choose_receiver = 0x75020035,
        rvRecurring = 0x75020036,
        saving_frequency_monthly = 0x75020037,
        saving_frequency_weekly = 0x75020038,
        swipe = 0x75020039,
        toolbar = 0x7502003a,
        tvDate = 0x7502003b,
        tvFrequency = 0x7502003c,
        tvMontlhyAmount = 0x7502003d,
        tvTitle = 0x7502003e,
        tvValue = 0x7502003f,
        tvWeeklyAmount = 0x75020040,
        user_image = 0x75020041,
        user_name = 0x75020042;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_new_recurring_top_up = 0x75030000,
        activity_recurring_list = 0x75030001,
        fragment_mobile_brand_list = 0x75030002,
        fragment_recurring_frequency = 0x75030003,
        item_list_recurring_add = 0x75030004,
        item_list_recurring_footer = 0x75030005,
        item_list_recurring_topup = 0x75030006,
        item_mobile_brand = 0x75030007,
        item_mobile_brand_list_loading = 0x75030008,
        item_mobile_brand_recent = 0x75030009,
        item_recurring_schedule = 0x7503000a,
        item_recurring_top_up_schedule = 0x7503000b;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_modify_recent = 0x75040000,
        menu_recurring = 0x75040001;

    private menu() {
    }
  }
}
