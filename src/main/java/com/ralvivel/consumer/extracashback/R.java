package com.ralvivel.consumer.extracashback;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int extracashback_section_image = 0x6a010000;

    public static int img_extracashback_section = 0x6a010001;

    public static int img_extracashback_tutorial_1 = 0x6a010002;

    public static int img_extracashback_tutorial_2 = 0x6a010003;

    public static int img_extracashback_tutorial_3 = 0x6a010004;

    public static int rounded_corners_dark_grey = 0x6a010005;

    public static int rounded_corners_grey_neutral = 0x6a010006;

    public static int rounded_corners_icon_grey_background = 0x6a010007;

    public static int rounded_corners_icon_red_background = 0x6a010008;

    private drawable() {
    }
  }

  public static final class id {
    public static int app_bar = 0x6a020000;

    public static int arrow = 0x6a020001;

    public static int balanceValue = 0x6a020002;

    public static int buttonsLayout = 0x6a020003;

    public static int checkIcon = 0x6a020004;

    public static int container = 0x6a020005;

    public static int description = 0x6a020006;

    public static int emptyStateLayout = 0x6a020007;

    public static int generalDataLayout = 0x6a020008;

    public static int genericLayout = 0x6a020009;

    public static int generic_cancel = 0x6a02000a;

    public static int generic_info = 0x6a02000b;

    public static int image = 0x6a02000c;

    public static int level = 0x6a02000d;

    public static int levelRv = 0x6a02000e;

    public static int liquidity_bottom_sheet_increase_budget = 0x6a02000f;

    public static int liquidity_bottom_sheet_instant_top_up = 0x6a020010;

    public static int liquidity_bottom_sheet_top_up_bank = 0x6a020011;

    public static int liquidity_increase_actions_empty_action_title = 0x6a020012;

    public static int liquidity_increase_actions_empty_message = 0x6a020013;

    public static int liquidity_increase_actions_empty_title = 0x6a020014;

    public static int liquidity_subtitle_header_v2 = 0x6a020015;

    public static int liquidity_terms_and_conditions = 0x6a020016;

    public static int liquidity_title_bottom_sheet = 0x6a020017;

    public static int liquidity_title_button = 0x6a020018;

    public static int liquidity_title_header = 0x6a020019;

    public static int liquidity_toggle_title = 0x6a02001a;

    public static int liquidity_total_balance = 0x6a02001b;

    public static int liquidity_transactions_left_header_title = 0x6a02001c;

    public static int loader = 0x6a02001d;

    public static int lowerSeparator = 0x6a02001e;

    public static int overlay = 0x6a02001f;

    public static int progressBar = 0x6a020020;

    public static int secondSeparator = 0x6a020021;

    public static int toggle = 0x6a020022;

    public static int toggle_container = 0x6a020023;

    public static int toolbar = 0x6a020024;

    public static int upProgressSection = 0x6a020025;

    public static int widget = 0x6a020026;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_extra_cashback = 0x6a030000;

    public static int fragment_increase_extra_cashback_bottom_sheet = 0x6a030001;

    public static int item_extra_cashback_generic_level = 0x6a030002;

    public static int item_extra_cashback_level_first = 0x6a030003;

    public static int item_extra_cashback_level_last = 0x6a030004;

    private layout() {
    }
  }
}
