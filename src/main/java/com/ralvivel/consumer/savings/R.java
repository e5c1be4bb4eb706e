package com.ralvivel.consumer.savings;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static int savings_creation_image_size = 0x71010000;

    public static int savings_tooltip_width = 0x71010001;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_placeholder_regular_saving = 0x71020000;

    public static int img_empty_interest_products = 0x71020001;

    public static int img_saving_placeholder = 0x71020002;
  }

  public static final class id {
    private id() {
    }

    public static int amountLinearLayout = 0x71030000;

    public static int editText = 0x71030001;

    public static int saving_plan_edit_target_description = 0x71030002;

    public static int tietName = 0x71030003;

    public static int tilfValue = 0x71030004;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_saving_edit_name = 0x71040000;

    public static int fragment_saving_edit_target = 0x71040001;
  }
}
