package com.ralvivel.consumer.composables;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_bank_transfer_16 = 2131231341;

    public static int ic_user_pi = 2131231924;

    private drawable() {
    }
  }
}
