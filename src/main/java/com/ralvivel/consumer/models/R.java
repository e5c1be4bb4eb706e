package com.ralvivel.consumer.models;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_icon_phone = 2131231575;

    public static int ic_icon_profile = 2131231576;

    private drawable() {
    }
  }
}
