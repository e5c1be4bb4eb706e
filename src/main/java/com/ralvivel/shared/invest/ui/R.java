package com.ralvivel.shared.invest.ui;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_clock_recurring_box_48 = 2131231438;

    private drawable() {
    }
  }
}
