package com.ralvivel.consumer.scanner;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int cutoutMarginBottom = 2130969051;

    public static int cutoutMarginTop = 2130969052;

    private attr() {
    }
  }

  public static final class dimen {
    public static int live_selfie_overlay_feedback_radius = 2131165463;

    public static int live_selfie_overlay_oval_height = 2131165464;

    public static int live_selfie_overlay_oval_radius = 2131165465;

    public static int live_selfie_overlay_oval_width = 2131165466;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int ic_card_id_cartacea = 2131231386;

    public static int ic_card_id_driving_license = 2131231387;

    public static int ic_change_number_document_id = 2131231398;

    public static int ic_face_left_inactive = 2131231513;

    public static int ic_face_right_inactive = 2131231514;

    public static int ic_passport_overlay = 2131231681;

    public static int ic_selfie_outline_guide = 2131231830;

    public static int img_countdown_arrow_left = 2131231949;

    public static int img_countdown_arrow_right = 2131231950;

    public static int img_countdown_number_1 = 2131231951;

    public static int img_countdown_number_2 = 2131231952;

    public static int img_countdown_number_3 = 2131231953;

    private drawable() {
    }
  }

  public static final class id {
    public static int app_bar = 2131361916;

    public static int back_button = 2131361948;

    public static int backgroundView = 2131361952;

    public static int camera_button = 2131362022;

    public static int camera_container = 2131362023;

    public static int flash_button = 2131362328;

    public static int fragment_container_view = 2131362346;

    public static int frameLayout = 2131362350;

    public static int generic_before_start = 2131362360;

    public static int generic_info = 2131362367;

    public static int graphicOverlay_finder = 2131362428;

    public static int guide_change_phone = 2131362445;

    public static int guide_live_selfie = 2131362449;

    public static int guide_live_selfie_left = 2131362450;

    public static int guide_live_selfie_right = 2131362451;

    public static int guideline = 2131362455;

    public static int image = 2131362498;

    public static int live_selfie_direction = 2131362576;

    public static int live_selfie_move_left = 2131362577;

    public static int live_selfie_overlay = 2131362578;

    public static int loader = 2131362580;

    public static int overlay = 2131362748;

    public static int profile_new_selfie_description = 2131362806;

    public static int profile_picture_description_container = 2131362807;

    public static int scan_line = 2131362951;

    public static int scanner_icon = 2131362968;

    public static int scanner_icon_and_label = 2131362969;

    public static int selfie_guide = 2131363003;

    public static int settings_profile_picture = 2131363016;

    public static int signup_iban_ocr_user_help = 2131363031;

    public static int signup_live_selfie_intro_message_step_1 = 2131363032;

    public static int signup_live_selfie_intro_message_step_2 = 2131363033;

    public static int signup_live_selfie_intro_message_v2 = 2131363034;

    public static int signup_live_selfie_intro_ready_button_v2 = 2131363035;

    public static int suggestion = 2131363095;

    public static int suggestion_container = 2131363100;

    public static int suggestion_text = 2131363101;

    public static int title = 2131363153;

    public static int toolbar = 2131363160;

    public static int view_finder = 2131363239;

    public static int warning_barrier = 2131363255;

    public static int warning_container = 2131363256;

    public static int warning_description = 2131363257;

    public static int warning_image = 2131363258;

    public static int warning_progress = 2131363260;

    public static int warning_text = 2131363261;

    public static int warning_title = 2131363262;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_iban_camera = 2131558439;

    public static int activity_new_selfie_capture = 2131558442;

    public static int fragment_document_scanner = 2131558509;

    public static int fragment_face_scanner = 2131558510;

    public static int fragment_iban_scanner = 2131558512;

    public static int fragment_live_selfie_intro = 2131558515;

    private layout() {
    }
  }

  public static final class style {
    public static int BaseBottomSheetDialog = 2132017454;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] DocumentOverlayView = new int[] { 2130969051, 2130969052 };

    public static int DocumentOverlayView_cutoutMarginBottom = 0;

    public static int DocumentOverlayView_cutoutMarginTop = 1;

    private styleable() {
    }
  }
}
