package com.ralvivel.consumer.contentcard;

public final class R {
  private R() {}

  public static final class dimen {
    public static int content_card_min_height_large = 0x7f0700b4;

    public static int content_card_min_height_medium = 0x7f0700b5;

    public static int content_card_min_height_small = 0x7f0700b6;

    private dimen() {}
  }
}
