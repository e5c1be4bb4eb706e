package com.ralvivel.consumer.signup;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bg_outlined_box = 0x6e010008;

    public static int ic_card_nfc_40 = 0x6e010009;

    public static int ic_cover_remove_40 = 0x6e01000a;

    public static int ic_device_distance_40 = 0x6e01000b;

    public static int ic_electronic_id = 0x6e01000c;

    public static int ic_its_all_sweet_and_good = 0x6e01000d;

    public static int ic_nfc_animation = 0x6e01000e;

    public static int ic_nfc_id = 0x6e01000f;

    public static int img_autofill_error = 0x6e010010;

    public static int img_autofill_warning = 0x6e010011;

    public static int img_driving_licence_back = 0x6e010012;

    public static int img_driving_licence_front = 0x6e010013;

    public static int img_id_card_back = 0x6e010014;

    public static int img_id_card_front = 0x6e010015;

    public static int img_idcard_paper_inside = 0x6e010016;

    public static int img_idcard_paper_outside = 0x6e010017;

    public static int img_nfc_scan_idcard = 0x6e010018;

    public static int img_nfc_scan_passport = 0x6e010019;

    public static int img_passport_mrz = 0x6e01001a;

    public static int img_passport_nfc = 0x6e01001b;

    public static int menu_dots = 0x6e01001c;

    public static int nfc_scan_tutorial = 0x6e01001d;

    public static int nfc_scan_tutorial_01 = 0x6e01001e;

    public static int nfc_scan_tutorial_02 = 0x6e01001f;

    public static int nfc_scan_tutorial_03 = 0x6e010020;

    public static int nfc_scan_tutorial_04 = 0x6e010021;

    public static int nfc_scan_tutorial_05 = 0x6e010022;

    public static int profile_empty = 0x6e010023;

    private drawable() {}
  }

  public static final class id {
    public static int action_confirmEmailFragment_to_documentChooserFragment = 0x6e020000;

    public static int action_contact_us = 0x6e020001;

    public static int action_documentChooserFragment_to_documentPhotoFragment = 0x6e020002;

    public static int action_documentPhotoFragment_to_documentPhotoFragment = 0x6e020003;

    public static int action_documentPhotoFragment_to_nameAndSurnameFragment = 0x6e020004;

    public static int action_documentPhotoFragment_to_nfcIntro = 0x6e020005;

    public static int action_help = 0x6e020006;

    public static int action_ibanFragment_to_signupProfileFinishFragment = 0x6e020007;

    public static int action_idCardOptionsFragment_to_documentPhotoFragment = 0x6e020008;

    public static int action_info = 0x6e020009;

    public static int action_nameAndSurnameFragment_to_residentialAddressFragment = 0x6e02000a;

    public static int action_newIbanFragment_to_signupProfileFinishFragment = 0x6e02000b;

    public static int action_nfcIntro_to_documentChooserFragment = 0x6e02000c;

    public static int action_nfcIntro_to_nameAndSurnameFragment = 0x6e02000d;

    public static int action_nfcIntro_to_nfcHelpDialogFragment = 0x6e02000e;

    public static int action_nfcIntro_to_residentialAddressFragment = 0x6e02000f;

    public static int action_nfcIntro_to_signupProfileBirthDetailsFragment = 0x6e020010;

    public static int action_nfcIntro_to_signupProfileTaxCodeFragment = 0x6e020011;

    public static int action_residentialAddressFragment_to_signupProfileBirthDetailsFragment = 0x6e020012;

    public static int action_residentialAddressFragment_to_signupProfileTaxCodeFragment = 0x6e020013;

    public static int action_signupLiveSelfieFragment_to_ibanFragment = 0x6e020014;

    public static int action_signupLiveSelfieFragment_to_signupProfileFinishFragment = 0x6e020015;

    public static int action_signupLiveSelfieFragment_to_underageEditParentInfoFragment = 0x6e020016;

    public static int action_signupLiveSelfieFragment_to_underageWaitingApprovalFragment = 0x6e020017;

    public static int action_signupSatistagFragment_to_ibanFragment = 0x6e020018;

    public static int action_signupSatistagFragment_to_newIbanFragment = 0x6e020019;

    public static int action_signupSatistagFragment_to_signupProfileFinishFragment = 0x6e02001a;

    public static int action_underage_edit_to_waiting_approval = 0x6e02001b;

    public static int action_uploadSelfieFragment_to_signupSatistagFragment = 0x6e02001c;

    public static int action_waiting_approval_to_underage_edit = 0x6e02001d;

    public static int addPromoButton = 0x6e02001e;

    public static int address = 0x6e02001f;

    public static int after = 0x6e020020;

    public static int afterButtonsLayout = 0x6e020021;

    public static int amountLinearLayout = 0x6e020022;

    public static int appbar = 0x6e020023;

    public static int back_button = 0x6e020024;

    public static int before = 0x6e020025;

    public static int birthplace = 0x6e020026;

    public static int bottom = 0x6e020027;

    public static int btnCardFormat = 0x6e020028;

    public static int btnPaperFormat = 0x6e020029;

    public static int button = 0x6e02002a;

    public static int button_container = 0x6e02002b;

    public static int camera_container = 0x6e02002c;

    public static int camera_ui_container = 0x6e02002d;

    public static int capture = 0x6e02002e;

    public static int card_id_container = 0x6e02002f;

    public static int card_id_title = 0x6e020030;

    public static int citizenSpinner = 0x6e020031;

    public static int city = 0x6e020032;

    public static int codeEditText = 0x6e020033;

    public static int codeTextInputLayout = 0x6e020034;

    public static int confirmEmailFragment = 0x6e020035;

    public static int contentLayout = 0x6e020036;

    public static int context_menu_help_center_title = 0x6e020037;

    public static int countrySpinner = 0x6e020038;

    public static int date_input = 0x6e020039;

    public static int dialog_text_input_layout = 0x6e02003a;

    public static int documentChooserFragment = 0x6e02003b;

    public static int documentPhotoFragment = 0x6e02003c;

    public static int document_driver = 0x6e02003d;

    public static int document_id = 0x6e02003e;

    public static int document_id_chevron1 = 0x6e02003f;

    public static int document_id_chevron2 = 0x6e020040;

    public static int document_id_chevron3 = 0x6e020041;

    public static int document_pass = 0x6e020042;

    public static int document_type_icon = 0x6e020043;

    public static int editName = 0x6e020044;

    public static int editPhoneNumber = 0x6e020045;

    public static int editSurname = 0x6e020046;

    public static int editTempMail = 0x6e020047;

    public static int flash_button = 0x6e020048;

    public static int footerContainer = 0x6e020049;

    public static int genderSpinner = 0x6e02004a;

    public static int generalLoader = 0x6e02004b;

    public static int generic_cancel = 0x6e02004c;

    public static int generic_confirm = 0x6e02004d;

    public static int generic_edit = 0x6e02004e;

    public static int generic_fiscalcode = 0x6e02004f;

    public static int generic_info = 0x6e020050;

    public static int generic_next = 0x6e020051;

    public static int generic_retry = 0x6e020052;

    public static int generic_skip_for_now = 0x6e020053;

    public static int graphicOverlay_finder = 0x6e020054;

    public static int header = 0x6e020055;

    public static int headerContainer = 0x6e020056;

    public static int header_limit_guideline = 0x6e020057;

    public static int ibanEditText = 0x6e020058;

    public static int ibanFragment = 0x6e020059;

    public static int ibanInputLayout = 0x6e02005a;

    public static int ic_follow_instruction = 0x6e02005b;

    public static int ic_localisation_instruction = 0x6e02005c;

    public static int idCardOptionsFragment = 0x6e02005d;

    public static int identity_document_id_variants_title = 0x6e02005e;

    public static int identity_document_review_header_v2 = 0x6e02005f;

    public static int identity_document_review_title_v2 = 0x6e020060;

    public static int identity_document_type_state = 0x6e020061;

    public static int identity_document_variant_card = 0x6e020062;

    public static int identity_document_variant_paper = 0x6e020063;

    public static int image = 0x6e020064;

    public static int invite_send_reminder = 0x6e020065;

    public static int is_take_manual_picture = 0x6e020066;

    public static int ivCompleted = 0x6e020067;

    public static int konfettiView = 0x6e020068;

    public static int linearName = 0x6e020069;

    public static int live_selfie_intro_follow_instruction_description = 0x6e02006a;

    public static int live_selfie_intro_follow_instruction_title = 0x6e02006b;

    public static int live_selfie_intro_localization_instruction_description = 0x6e02006c;

    public static int live_selfie_intro_localization_instruction_title = 0x6e02006d;

    public static int live_selfie_verification_intro_title_v2 = 0x6e02006e;

    public static int loader = 0x6e02006f;

    public static int loader_text = 0x6e020070;

    public static int loading_promo = 0x6e020071;

    public static int mainLoader = 0x6e020072;

    public static int mask = 0x6e020073;

    public static int mask_verified = 0x6e020074;

    public static int middleNameEditText = 0x6e020075;

    public static int name = 0x6e020076;

    public static int nameAndSurnameFragment = 0x6e020077;

    public static int nameEditText = 0x6e020078;

    public static int nav_graph = 0x6e020079;

    public static int nav_host_fragment = 0x6e02007a;

    public static int newIbanFragment = 0x6e02007b;

    public static int nfcHelpDialogFragment = 0x6e02007c;

    public static int nfcIntro = 0x6e02007d;

    public static int number = 0x6e02007e;

    public static int passiveLiveSelfieDialog = 0x6e02007f;

    public static int passiveLiveSelfieIntroFragment = 0x6e020080;

    public static int passiveLiveSelfieResultFragment = 0x6e020081;

    public static int passport_container = 0x6e020082;

    public static int phoneNumber = 0x6e020083;

    public static int phone_instruction_image = 0x6e020084;

    public static int phone_prefix = 0x6e020085;

    public static int postalCode = 0x6e020086;

    public static int progress_loading = 0x6e020087;

    public static int residentialAddressFragment = 0x6e020088;

    public static int saving_data = 0x6e020089;

    public static int scan_line = 0x6e02008a;

    public static int scrollView = 0x6e02008b;

    public static int scroll_container = 0x6e02008c;

    public static int signupHelpDialogFragment = 0x6e02008d;

    public static int signupLiveSelfieFragment = 0x6e02008e;

    public static int signupProfileBirthDetailsFragment = 0x6e02008f;

    public static int signupProfileFinishFragment = 0x6e020090;

    public static int signupProfileTaxCodeFragment = 0x6e020091;

    public static int signupSatistagFragment = 0x6e020092;

    public static int signup_add_promo_code_alert_title_v2 = 0x6e020093;

    public static int signup_address_description = 0x6e020094;

    public static int signup_address_title = 0x6e020095;

    public static int signup_birth_title = 0x6e020096;

    public static int signup_completed_msg = 0x6e020097;

    public static int signup_completed_title = 0x6e020098;

    public static int signup_completion_screen_enter_button = 0x6e020099;

    public static int signup_document_desc = 0x6e02009a;

    public static int signup_document_make_sure_that = 0x6e02009b;

    public static int signup_document_take_photo = 0x6e02009c;

    public static int signup_document_title = 0x6e02009d;

    public static int signup_document_warning = 0x6e02009e;

    public static int signup_driving_license = 0x6e02009f;

    public static int signup_email_confirm_title = 0x6e0200a0;

    public static int signup_email_not_received = 0x6e0200a1;

    public static int signup_email_open_app = 0x6e0200a2;

    public static int signup_iban_mandate_disclaimer_text = 0x6e0200a3;

    public static int signup_iban_title = 0x6e0200a4;

    public static int signup_iban_why = 0x6e0200a5;

    public static int signup_identity_middle_name_footnote = 0x6e0200a6;

    public static int signup_instruction_point_1 = 0x6e0200a7;

    public static int signup_instruction_point_2 = 0x6e0200a8;

    public static int signup_instruction_point_3 = 0x6e0200a9;

    public static int signup_live_selfie_confirm_title = 0x6e0200aa;

    public static int signup_live_selfie_intro_ready_button_v2 = 0x6e0200ab;

    public static int signup_nfc_intro_phone_instruction_description = 0x6e0200ac;

    public static int signup_nfc_intro_time_instruction_description = 0x6e0200ad;

    public static int signup_nfc_phone_instruction_title = 0x6e0200ae;

    public static int signup_nfc_scanner_manual_button = 0x6e0200af;

    public static int signup_nfc_scanner_passport_description = 0x6e0200b0;

    public static int signup_nfc_scanner_start_button_v2 = 0x6e0200b1;

    public static int signup_nfc_scanner_title = 0x6e0200b2;

    public static int signup_nfc_time_instruction_title = 0x6e0200b3;

    public static int signup_nfc_tutorial_description = 0x6e0200b4;

    public static int signup_nfc_tutorial_first_tip = 0x6e0200b5;

    public static int signup_nfc_tutorial_second_tip = 0x6e0200b6;

    public static int signup_nfc_tutorial_third_tip = 0x6e0200b7;

    public static int signup_passport = 0x6e0200b8;

    public static int signup_profile_completed_add_promo_message = 0x6e0200b9;

    public static int signup_profile_identity_yourself_detail_v2 = 0x6e0200ba;

    public static int signup_profile_identity_yourself_title_v3 = 0x6e0200bb;

    public static int signup_selfie_confirmed_description = 0x6e0200bc;

    public static int subtitle = 0x6e0200bd;

    public static int suggestion = 0x6e0200be;

    public static int support_message_us = 0x6e0200bf;

    public static int surname = 0x6e0200c0;

    public static int surnameEditText = 0x6e0200c1;

    public static int taken_photo = 0x6e0200c2;

    public static int taxCodeTV = 0x6e0200c3;

    public static int tietPromo = 0x6e0200c4;

    public static int tilTaxCode = 0x6e0200c5;

    public static int time_instruction_image = 0x6e0200c6;

    public static int timer = 0x6e0200c7;

    public static int title = 0x6e0200c8;

    public static int toolbar = 0x6e0200c9;

    public static int top = 0x6e0200ca;

    public static int tutorial = 0x6e0200cb;

    public static int tvBank = 0x6e0200cc;

    public static int tvContactUs = 0x6e0200cd;

    public static int tvPromo = 0x6e0200ce;

    public static int underageEditParentInfoFragment = 0x6e0200cf;

    public static int underageWaitingApprovalFragment = 0x6e0200d0;

    public static int underage_edit_parent_info_description = 0x6e0200d1;

    public static int underage_edit_parent_info_title = 0x6e0200d2;

    public static int underage_edit_parent_waiting_approval_guardian_label = 0x6e0200d3;

    public static int underage_edit_parent_waiting_approval_reminder = 0x6e0200d4;

    public static int underage_edit_parent_waiting_approval_title = 0x6e0200d5;

    public static int underage_guardian_pending_approval_message = 0x6e0200d6;

    public static int underage_parent_info_reject_message = 0x6e0200d7;

    public static int uploadSelfieFragment = 0x6e0200d8;

    public static int view_finder = 0x6e0200d9;

    public static int warning_container = 0x6e0200da;

    public static int warning_text = 0x6e0200db;

    public static int warning_title = 0x6e0200dc;

    public static int why_iban_card = 0x6e0200dd;

    private id() {}
  }

  public static final class layout {
    public static int activity_signup = 0x6e030000;

    public static int fragment_birth_details = 0x6e030001;

    public static int fragment_change_email = 0x6e030002;

    public static int fragment_complete = 0x6e030003;

    public static int fragment_confirm_email = 0x6e030004;

    public static int fragment_document_chooser = 0x6e030005;

    public static int fragment_document_photo = 0x6e030006;

    public static int fragment_fast_signup_camera = 0x6e030007;

    public static int fragment_fast_signup_camera_overlay = 0x6e030008;

    public static int fragment_iban = 0x6e030009;

    public static int fragment_id_card_options = 0x6e03000a;

    public static int fragment_live_selfie = 0x6e03000b;

    public static int fragment_name_and_surname = 0x6e03000c;

    public static int fragment_nfc_help_dialog = 0x6e03000d;

    public static int fragment_nfc_intro = 0x6e03000e;

    public static int fragment_nfc_scanner = 0x6e03000f;

    public static int fragment_residential_address = 0x6e030010;

    public static int fragment_signup_help = 0x6e030011;

    public static int fragment_taxcode = 0x6e030012;

    public static int fragment_underage_edit_parent_info = 0x6e030013;

    public static int fragment_underage_waiting_approval = 0x6e030014;

    public static int signup_item_country = 0x6e030015;

    public static int signup_promo_code_dialog = 0x6e030016;

    private layout() {}
  }

  public static final class menu {
    public static int menu_nfc_intro = 0x6e040000;

    public static int menu_signup = 0x6e040001;

    private menu() {
    }
  }

  public static final class navigation {
    public static int signup_nav_graph = 0x6e050000;

    private navigation() {}
  }
}
