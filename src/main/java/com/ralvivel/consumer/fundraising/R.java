package com.ralvivel.consumer.fundraising;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int dark_fade = 0x6c020000;

    public static int ic_occasion_events = 0x6c020001;

    public static int ic_occasion_gift = 0x6c020002;

    public static int ic_occasion_lists = 0x6c020003;

    public static int ic_occasion_other = 0x6c020004;

    public static int ic_occasion_party = 0x6c020005;

    public static int ic_share_print = 0x6c020006;

    public static int img_fund_placeholder = 0x6c020007;

    public static int img_fundraising_empty = 0x6c020008;

    private drawable() {
    }
  }

  public static final class dimen {
    public static int fund_item_header_contributor_height = 0x6c010000;

    public static int fund_item_header_height = 0x6c010001;

    public static int funds_empty_image_width = 0x6c010002;

    private dimen() {
    }
  }
}
