package com.ralvivel.consumer.login;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int slide_in_left=0x6b010000;

    public static int slide_in_right=0x6b010001;

    public static int slide_out_left=0x6b010002;

    public static int slide_out_right=0x6b010003;

    private anim() {
    }
  }

  public static final class drawable {
    public static int ic_take_a_selfie=0x6b020000;

    public static int img_pin_recovery_completed=0x6b020001;

    public static int img_pin_recovery_in_progress=0x6b020002;

    public static int img_welcome_iban=0x6b020003;

    public static int img_welcome_screen=0x6b020004;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_contact_us=0x6b030000;

    public static int action_help=0x6b030001;

    public static int action_info_pin=0x6b030002;

    public static int action_tour=0x6b030003;

    public static int appbar=0x6b030004;

    public static int btnDelete=0x6b030005;

    public static int btnHelp=0x6b030006;

    public static int change_number_action_confirmed=0x6b030007;

    public static int change_number_action_message=0x6b030008;

    public static int change_number_new_number_description=0x6b030009;

    public static int change_number_new_number_title=0x6b03000a;

    public static int change_number_old_number_description=0x6b03000b;

    public static int change_number_old_number_title=0x6b03000c;

    public static int checkpin_activity_title=0x6b03000d;

    public static int checkpin_forgot_pin=0x6b03000e;

    public static int clIntro=0x6b03000f;

    public static int codeEditText=0x6b030010;

    public static int codeTextInput=0x6b030011;

    public static int confirm_email_login_text_title=0x6b030012;

    public static int confirm_phone_login_text_title=0x6b030013;

    public static int container=0x6b030014;

    public static int content=0x6b030015;

    public static int context_menu_help_center_title=0x6b030016;

    public static int coordinator=0x6b030017;

    public static int counter=0x6b030018;

    public static int deleteContainer=0x6b030019;

    public static int description=0x6b03001a;

    public static int dhHelpDialogFragment=0x6b03001b;

    public static int dhLoginCheckPinFragment=0x6b03001c;

    public static int dhLoginEmailCheckFragment=0x6b03001d;

    public static int dhLoginPhoneCheckFragment=0x6b03001e;

    public static int dhPhoneFragment=0x6b03001f;

    public static int dhSignupChoosePinFragment=0x6b030020;

    public static int dhSignupEmailFragment=0x6b030021;

    public static int dhSignupPhoneCheckFragment=0x6b030022;

    public static int disclaimer=0x6b030023;

    public static int dots=0x6b030024;

    public static int dots_layout=0x6b030025;

    public static int error_account_disabled=0x6b030026;

    public static int error_account_disabled_msg=0x6b030027;

    public static int fingerPrint=0x6b030028;

    public static int fingerPrintContainer=0x6b030029;

    public static int generic_cancel=0x6b03002a;

    public static int generic_contact_us=0x6b03002b;

    public static int generic_edit=0x6b03002c;

    public static int generic_next=0x6b03002d;

    public static int iban_guideline=0x6b03002e;

    public static int id_card_guideline=0x6b03002f;

    public static int image=0x6b030030;

    public static int imageAnimation=0x6b030031;

    public static int insert_phone_dh_button_next=0x6b030032;

    public static int insert_phone_dh_textinput=0x6b030033;

    public static int intro_message_more_than=0x6b030034;

    public static int intro_message_people_joined=0x6b030035;

    public static int intro_title_join_community=0x6b030036;

    public static int ivIban=0x6b030037;

    public static int ivIdentity=0x6b030038;

    public static int ivWelcome=0x6b030039;

    public static int key0Button=0x6b03003a;

    public static int key0ButtonContainer=0x6b03003b;

    public static int key1Button=0x6b03003c;

    public static int key1ButtonContainer=0x6b03003d;

    public static int key2Button=0x6b03003e;

    public static int key2ButtonContainer=0x6b03003f;

    public static int key3Button=0x6b030040;

    public static int key3ButtonContainer=0x6b030041;

    public static int key4Button=0x6b030042;

    public static int key4ButtonContainer=0x6b030043;

    public static int key5Button=0x6b030044;

    public static int key5ButtonContainer=0x6b030045;

    public static int key6Button=0x6b030046;

    public static int key6ButtonContainer=0x6b030047;

    public static int key7Button=0x6b030048;

    public static int key7ButtonContainer=0x6b030049;

    public static int key8Button=0x6b03004a;

    public static int key8ButtonContainer=0x6b03004b;

    public static int key9Button=0x6b03004c;

    public static int key9ButtonContainer=0x6b03004d;

    public static int loader=0x6b03004e;

    public static int nav_host_fragment=0x6b03004f;

    public static int numPadContainer=0x6b030050;

    public static int phoneNumberEditText=0x6b030051;

    public static int phone_prefix=0x6b030052;

    public static int phone_text_input=0x6b030053;

    public static int pin_0=0x6b030054;

    public static int pin_1=0x6b030055;

    public static int pin_2=0x6b030056;

    public static int pin_3=0x6b030057;

    public static int pin_4=0x6b030058;

    public static int profileImageView=0x6b030059;

    public static int promotional_consent_layout=0x6b03005a;

    public static int promotional_consent_switch=0x6b03005b;

    public static int retry_text=0x6b03005c;

    public static int scrollView=0x6b03005d;

    public static int selfie_request_review_description=0x6b03005e;

    public static int selfie_request_review_title=0x6b03005f;

    public static int send_email=0x6b030060;

    public static int signup_choose_pin_title=0x6b030061;

    public static int signup_choose_pin_what_is_pin=0x6b030062;

    public static int signup_email_insert_title=0x6b030063;

    public static int signup_email_not_received=0x6b030064;

    public static int signup_email_open_app=0x6b030065;

    public static int signup_generic_help_button_title_format=0x6b030066;

    public static int signup_phone_number_change=0x6b030067;

    public static int signup_phone_number_title=0x6b030068;

    public static int signup_phone_resend=0x6b030069;

    public static int signup_phone_verify_title=0x6b03006a;

    public static int signup_phonenumber_privacy_terms_conditions_proceed_text=0x6b03006b;

    public static int signup_phonenumber_promotional_consent_subtext=0x6b03006c;

    public static int signup_phonenumber_promotional_consent_text=0x6b03006d;

    public static int stardust=0x6b03006e;

    public static int startup_nav_graph=0x6b03006f;

    public static int support_message_us=0x6b030070;

    public static int survey_success_button=0x6b030071;

    public static int survey_success_msg=0x6b030072;

    public static int survey_success_title=0x6b030073;

    public static int swipe=0x6b030074;

    public static int teEmail=0x6b030075;

    public static int terms_and_conditions=0x6b030076;

    public static int terms_and_conditions_invest=0x6b030077;

    public static int text1=0x6b030078;

    public static int title_guideline=0x6b030079;

    public static int tnc_invest_switch=0x6b03007a;

    public static int tnc_invest_text=0x6b03007b;

    public static int tnc_switch=0x6b03007c;

    public static int tnc_text=0x6b03007d;

    public static int toolbar=0x6b03007e;

    public static int top_bar=0x6b03007f;

    public static int tutorial_page_title_v2=0x6b030080;

    public static int tutorial_section_1_content=0x6b030081;

    public static int tutorial_section_1_title=0x6b030082;

    public static int tutorial_section_2_content_v2=0x6b030083;

    public static int tutorial_section_2_title_v2=0x6b030084;

    public static int tvContactUs=0x6b030085;

    public static int tvRetry=0x6b030086;

    public static int tvTutorial1=0x6b030087;

    public static int tvTutorial2=0x6b030088;

    public static int welcome_bottomsheet_intro_button_confirm=0x6b030089;

    public static int welcome_intro_button_get_started=0x6b03008a;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_auth_dh=0x6b040000;

    public static int activity_change_phone=0x6b040001;

    public static int activity_suspended=0x6b040002;

    public static int activity_welcome=0x6b040003;

    public static int fragment_auth_dh_login_check_pin=0x6b040004;

    public static int fragment_auth_dh_login_email_check=0x6b040005;

    public static int fragment_auth_dh_login_phone_check=0x6b040006;

    public static int fragment_auth_dh_phone=0x6b040007;

    public static int fragment_auth_dh_signup_choose_pin=0x6b040008;

    public static int fragment_auth_dh_signup_email=0x6b040009;

    public static int fragment_auth_dh_signup_phone_check=0x6b04000a;

    public static int fragment_change_phone_info=0x6b04000b;

    public static int fragment_dh_help=0x6b04000c;

    public static int fragment_welcome_what_s_needed=0x6b04000d;

    public static int item_multiple_answer=0x6b04000e;

    public static int scene_change_new_phone=0x6b04000f;

    public static int scene_change_old_phone=0x6b040010;

    public static int scene_change_phone_confirmed=0x6b040011;

    public static int scene_forgot_pin_ok_finish=0x6b040012;

    public static int scene_forgot_pin_wait=0x6b040013;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_auth=0x6b050000;

    public static int menu_auth_pin=0x6b050001;

    private menu() {
    }
  }

  public static final class navigation {
    public static int startup_nav_graph=0x6b060000;

    private navigation() {
    }
  }
}
