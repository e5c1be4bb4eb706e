package com.ralvivel.consumer.liveselfie;

/**
 * Class for accessing app resources.
 */
public final class R {
  private R() {
  }

  public static final class id {
    public static int app_bar = 1761673216;

    public static int help = 1761673217;

    public static int image = 1761673218;

    public static int live_selfie_verification_intro_message = 1761673219;

    public static int selfie_request_help_button_title = 1761673220;

    public static int signup_live_selfie_intro_ready_button_v2 = 1761673221;

    public static int title = 1761673222;

    public static int toolbar = 1761673223;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_confirm_live_selfie = 1761738752;

    private layout() {
    }
  }
}
