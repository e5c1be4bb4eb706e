package com.ralvivel.consumer.liveselfie_camera;

public final class R {
  private R() {
  }

  public static final class color {
    public static int dot_detection_layer = 2131099943;

    public static int dot_instruction_background = 2131099944;

    public static int dot_instruction_candidate_selection_background = 2131099945;

    public static int dot_instruction_candidate_selection_text = 2131099946;

    public static int dot_instruction_text = 2131099947;

    public static int dot_placeholder = 2131099948;

    public static int dot_placeholder_candidate_selection = 2131099949;

    public static int dot_placeholder_overlay = 2131099950;

    private color() {
    }
  }

  public static final class id {
    public static int fragment_container_view = 2131362346;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_live_selfie = 2131558441;

    private layout() {
    }
  }

  public static final class style {
    public static int TextAppearance_Dot_Medium = 2132017985;

    public static int TextAppearance_Dot_Medium_Instruction = 2132017986;

    private style() {
    }
  }
}
