package com.ralvivel.customer;

public final class R {
  private R() {}

  public static final class anim {
    public static int bounce=0x7f01000c;

    public static int fade_from_right=0x7f01001d;

    public static int fade_in=0x7f01001e;

    public static int fade_out=0x7f01001f;

    public static int fade_to_left=0x7f010020;

    public static int title_text_animation=0x7f010031;

    private anim() {}
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs=0x7f030001;

    public static int com_google_android_gms_fonts_certs_dev=0x7f030002;

    public static int com_google_android_gms_fonts_certs_prod=0x7f030003;

    public static int pref_gender_list=0x7f03000a;

    public static int pref_list_autolock_titles=0x7f03000b;

    public static int pref_list_autolock_values=0x7f03000c;

    public static int pref_nightmode_title=0x7f03000d;

    public static int pref_nightmode_values=0x7f03000e;

    private array() {}
  }

  public static final class bool {
    public static int com_braze_handle_push_deep_links_automatically=0x7f050002;

    public static int nightMode=0x7f050008;

    private bool() {}
  }

  public static final class color {
    public static int com_braze_default_notification_accent_color=0x7f0600c9;

    private color() {}
  }

  public static final class dimen {
    public static int app_bar_height = 0x7f070053;

    public static int appbar_height = 0x7f070054;

    public static int autocomplete_horizontal_margin = 0x7f070056;

    public static int badge_text_size = 0x7f070057;

    public static int blur_size_click_shadow = 0x7f070059;

    public static int blur_size_medium_outline = 0x7f07005a;

    public static int blur_size_thin_outline = 0x7f07005b;

    public static int card_bottom_dialog_body_top = 0x7f070072;

    public static int card_bottom_dialog_header_height = 0x7f070073;

    public static int card_margin = 0x7f070078;

    public static int card_padding = 0x7f070079;

    public static int cashback_horizontal_padding = 0x7f07007e;

    public static int cashback_vertical_padding = 0x7f07007f;

    public static int cashback_view_corners = 0x7f070080;

    public static int cashback_view_elevation = 0x7f070081;

    public static int container_fastscroll_popup_size = 0x7f0700ad;

    public static int container_fastscroll_popup_text_big_size = 0x7f0700ae;

    public static int container_fastscroll_popup_text_small_size = 0x7f0700af;

    public static int container_fastscroll_thumb_height = 0x7f0700b0;

    public static int container_fastscroll_thumb_max_width = 0x7f0700b1;

    public static int container_fastscroll_thumb_min_width = 0x7f0700b2;

    public static int container_fastscroll_thumb_touch_inset = 0x7f0700b3;

    public static int detail_backdrop_height = 0x7f0700ea;

    public static int dimension_height_image_store_for_instagram = 0x7f0700eb;

    public static int dimension_width_image_store_for_instagram = 0x7f0700ec;

    public static int divider_inset = 0x7f0700ef;

    public static int forgot_pin_selfie = 0x7f0700f5;

    public static int home_budget_margin = 0x7f070103;

    public static int icon_margin = 0x7f070107;

    public static int keyboardPadding = 0x7f070115;

    public static int main_tab_qr_code = 0x7f070382;

    public static int map_pin_size = 0x7f070384;

    public static int navigation_drawer_width = 0x7f070475;

    public static int payment_amount_padding = 0x7f070488;

    public static int personal_qr_subtitle_text = 0x7f070489;

    public static int personal_qr_width = 0x7f07048a;

    public static int picker_height = 0x7f07048d;

    public static int picker_padding = 0x7f070490;

    public static int picker_text_size_big = 0x7f070491;

    public static int picker_text_size_mid = 0x7f070492;

    public static int picker_text_size_normal = 0x7f070493;

    public static int profile_budget_button_width = 0x7f07049c;

    public static int profile_picture = 0x7f07049e;

    public static int qr_code_a4_size = 0x7f07049f;

    public static int qr_code_width = 0x7f0704a0;

    public static int saving_horizontal_margin = 0x7f0704ae;

    public static int search_bar_vertical_spacing = 0x7f0704af;

    public static int selfie_height = 0x7f0704b0;

    public static int space_normal = 0x7f0704bc;

    public static int sticky_letter_decoration_padding_start = 0x7f0704ea;

    public static int sticky_letter_decoration_padding_top = 0x7f0704eb;

    public static int sticky_letter_decoration_text_size = 0x7f0704ec;

    public static int store_detail_map_height = 0x7f0704ed;

    public static int ten_dp = 0x7f0704f3;

    public static int text_margin = 0x7f070502;

    public static int time_campaign_day_horizontal_padding = 0x7f070508;

    public static int time_campaign_day_vertical_padding = 0x7f070509;

    public static int toolbar = 0x7f07050a;

    public static int transactions_pending_status_max_width = 0x7f070516;

    public static int tutorial_min_budget_bottom_left_corners = 0x7f070517;

    public static int tutorial_min_budget_right_corners = 0x7f070518;

    public static int two_dp = 0x7f070519;

    public static int volume_bar_default_height = 0x7f07051e;

    public static int volume_bar_default_width = 0x7f07051f;

    private dimen() {}
  }

  public static final class drawable {
    public static int animated_close_to_arrow=0x7f0800a1;

    public static int bg_add_new_card=0x7f0800a7;

    public static int bg_border_cashback_disabled_campaign=0x7f0800ae;

    public static int bg_border_cashback_unselected_campaign=0x7f0800b0;

    public static int bg_border_circle_request=0x7f0800b1;

    public static int bg_border_circle_required_actions=0x7f0800b2;

    public static int bg_border_detail_social=0x7f0800b4;

    public static int bg_border_detail_store=0x7f0800b5;

    public static int bg_border_invite_dialog_bottom=0x7f0800b7;

    public static int bg_border_invite_dialog_separator=0x7f0800b8;

    public static int bg_border_invite_dialog_top=0x7f0800b9;

    public static int bg_border_radius_black_transparent=0x7f0800ba;

    public static int bg_border_radius_grey_light=0x7f0800bc;

    public static int bg_border_radius_red=0x7f0800bd;

    public static int bg_border_radius_trsp_red=0x7f0800be;

    public static int bg_border_red_envelope_bottom=0x7f0800c1;

    public static int bg_border_red_envelope_top=0x7f0800c2;

    public static int bg_border_tag_credit=0x7f0800c4;

    public static int bg_bottom_corner_border_card=0x7f0800c6;

    public static int bg_button_border_normal_white=0x7f0800cb;

    public static int bg_camera_info=0x7f0800e3;

    public static int bg_circle_camera_normal=0x7f0800ef;

    public static int bg_circle_camera_pressed=0x7f0800f0;

    public static int bg_circle_camera_selector=0x7f0800f1;

    public static int bg_circle_profile=0x7f0800f4;

    public static int bg_circle_red_small_selector=0x7f0800f6;

    public static int bg_circle_white=0x7f0800fa;

    public static int bg_doc_driver_card_back=0x7f080107;

    public static int bg_doc_driver_card_front=0x7f080108;

    public static int bg_doc_identity_card_back=0x7f080109;

    public static int bg_doc_identity_card_front=0x7f08010a;

    public static int bg_doc_identity_paper_inside=0x7f08010b;

    public static int bg_doc_identity_paper_outside=0x7f08010c;

    public static int bg_doc_passport_paper=0x7f08010d;

    public static int bg_empty_mobile_topup=0x7f08010e;

    public static int bg_empty_payment=0x7f08010f;

    public static int bg_empty_pre_authorized=0x7f080110;

    public static int bg_empty_road_tax=0x7f080111;

    public static int bg_fastscroll_popup=0x7f080113;

    public static int bg_for_transparent_images=0x7f080115;

    public static int bg_gradient_primary=0x7f080117;

    public static int bg_gradient_primary_reversed=0x7f080118;

    public static int bg_grey_radius_16=0x7f080119;

    public static int bg_grey_radius_8=0x7f08011a;

    public static int bg_grey_radius_8_ripple=0x7f08011b;

    public static int bg_instagram=0x7f080121;

    public static int bg_instagram_unicorn=0x7f080122;

    public static int bg_item_marker_arrow=0x7f080125;

    public static int bg_loader=0x7f080126;

    public static int bg_marker_info_window=0x7f08012d;

    public static int bg_numpad_login=0x7f08012f;

    public static int bg_pin_num=0x7f080132;

    public static int bg_pin_ripple=0x7f080133;

    public static int bg_qr_code_camera=0x7f080135;

    public static int bg_qr_code_help=0x7f080136;

    public static int bg_red_envelope_footer_separator=0x7f080137;

    public static int bg_red_envelope_letter=0x7f080138;

    public static int bg_road_tax=0x7f08013d;

    public static int bg_round_corner_language_choose=0x7f08013e;

    public static int bg_round_corner_satis_grey_light=0x7f08013f;

    public static int bg_round_corner_satis_grey_light_budget=0x7f080140;

    public static int bg_rounded_generic_black=0x7f08014c;

    public static int bg_rounded_generic_grey_ultralight=0x7f08014d;

    public static int bg_rounded_generic_satis_light=0x7f08014e;

    public static int bg_satis_toast=0x7f080153;

    public static int bg_scanner_qr_code_background=0x7f080154;

    public static int bg_scanner_switch=0x7f080155;

    public static int bg_scanner_switch_red=0x7f080156;

    public static int bg_schedule_normal=0x7f080157;

    public static int bg_schedule_selector=0x7f080158;

    public static int bg_selectable_normal=0x7f08015e;

    public static int bg_selectable_normal_radius16dp=0x7f08015f;

    public static int bg_selectable_pressed=0x7f080160;

    public static int bg_selectable_pressed_radius16dp=0x7f080161;

    public static int bg_selectable_selector=0x7f080162;

    public static int bg_selectable_selector_radius16dp=0x7f080163;

    public static int bg_selected_std_white=0x7f080166;

    public static int bg_service_road_tax=0x7f080167;

    public static int bg_service_road_tax_empty=0x7f080168;

    public static int bg_signup_completed=0x7f080169;

    public static int bg_status_green=0x7f08016f;

    public static int bg_status_grey=0x7f080170;

    public static int bg_status_red=0x7f080171;

    public static int bg_sticker_border=0x7f080172;

    public static int bg_sticker_border_no_promo=0x7f080173;

    public static int bg_sticker_button=0x7f080174;

    public static int bg_support=0x7f080175;

    public static int bg_swipe_personal=0x7f080176;

    public static int bg_swipe_scan=0x7f080177;

    public static int bg_tag_bordered_normal=0x7f08017c;

    public static int bg_tag_bordered_selected=0x7f08017d;

    public static int bg_tag_bordered_selector=0x7f08017e;

    public static int bg_tag_normal_blue=0x7f080180;

    public static int bg_tag_normal_store_list=0x7f080182;

    public static int bg_tag_pressed=0x7f080183;

    public static int bg_tag_selected=0x7f080184;

    public static int bg_tag_selector=0x7f080185;

    public static int bg_tag_selector_blue=0x7f080186;

    public static int bg_tag_selector_red=0x7f080187;

    public static int circle_red_shape=0x7f0801b5;

    public static int com_braze_push_small_notification_icon=0x7f0801c9;

    public static int ic_about_facebook=0x7f08021f;

    public static int ic_about_twitter=0x7f080220;

    public static int ic_access_time_grey_24dp=0x7f080221;

    public static int ic_achievement_ko=0x7f080222;

    public static int ic_achievement_ok=0x7f080223;

    public static int ic_advanced_settings=0x7f08022a;

    public static int ic_arrow=0x7f080237;

    public static int ic_arrow_back_black=0x7f080238;

    public static int ic_arrow_back_grey_dark_24dp=0x7f08023a;

    public static int ic_arrow_big=0x7f08023b;

    public static int ic_arrow_up_down_16=0x7f080252;

    public static int ic_automatic_payments=0x7f080256;

    public static int ic_backspace_black_24dp=0x7f08025c;

    public static int ic_backspace_white_24dp=0x7f08025d;

    public static int ic_bank_icon=0x7f080263;

    public static int ic_call=0x7f08028a;

    public static int ic_cancel_button=0x7f080298;

    public static int ic_card_id_cartacea=0x7f08029a;

    public static int ic_card_id_driving_license=0x7f08029b;

    public static int ic_card_id_front=0x7f08029c;

    public static int ic_card_id_nfc=0x7f08029d;

    public static int ic_card_nfc=0x7f08029e;

    public static int ic_cards_empty=0x7f08029f;

    public static int ic_cashback_category=0x7f0802a1;

    public static int ic_categories=0x7f0802a5;

    public static int ic_clear_24dp_red=0x7f0802c3;

    public static int ic_clock=0x7f0802c6;

    public static int ic_copy_el_pin=0x7f0802de;

    public static int ic_developer_mode_black_24dp=0x7f0802e4;

    public static int ic_donate_24px=0x7f0802eb;

    public static int ic_done_white_24dp=0x7f0802ed;

    public static int ic_double_arrow_up=0x7f0802f0;

    public static int ic_drive_licence_back=0x7f0802f6;

    public static int ic_drive_licence_front=0x7f0802f7;

    public static int ic_edit=0x7f0802f9;

    public static int ic_edit_iban=0x7f0802fa;

    public static int ic_edit_minus=0x7f0802fb;

    public static int ic_email=0x7f080300;

    public static int ic_expand=0x7f08030d;

    public static int ic_facebook_small=0x7f08031b;

    public static int ic_filters=0x7f080321;

    public static int ic_footer_savings=0x7f080330;

    public static int ic_fundraising_empty_screen=0x7f080333;

    public static int ic_generic_card=0x7f080334;

    public static int ic_generic_passport=0x7f080335;

    public static int ic_google_small=0x7f080342;

    public static int ic_guardian_control=0x7f080348;

    public static int ic_guardian_ease=0x7f080349;

    public static int ic_guardian_learning=0x7f08034a;

    public static int ic_guardian_safety=0x7f08034b;

    public static int ic_help_camera=0x7f08034e;

    public static int ic_help_center_dark=0x7f08034f;

    public static int ic_help_top_bar=0x7f080350;

    public static int ic_id_card_back=0x7f080359;

    public static int ic_id_card_front=0x7f08035a;

    public static int ic_input_x=0x7f080361;

    public static int ic_instagram_small=0x7f080363;

    public static int ic_invite_friends=0x7f080364;

    public static int ic_invite_gift=0x7f080365;

    public static int ic_invite_grey=0x7f080366;

    public static int ic_invite_red=0x7f080367;

    public static int ic_keyboard_arrow_down_red_24dp=0x7f08036a;

    public static int ic_keyboard_arrow_up_red_24dp=0x7f08036b;

    public static int ic_linkedin=0x7f080371;

    public static int ic_linkedin_small=0x7f080372;

    public static int ic_location=0x7f080377;

    public static int ic_lock_safety_banner=0x7f08037f;

    public static int ic_marketing=0x7f080392;

    public static int ic_menu_add_comment=0x7f080393;

    public static int ic_menu_add_number=0x7f080394;

    public static int ic_menu_balance=0x7f080395;

    public static int ic_menu_cancel_payment=0x7f080396;

    public static int ic_menu_contact_us=0x7f080397;

    public static int ic_menu_copy_pincode=0x7f080398;

    public static int ic_menu_download_receipt=0x7f080399;

    public static int ic_menu_meal_vouchers=0x7f08039a;

    public static int ic_menu_pay=0x7f08039b;

    public static int ic_menu_savings=0x7f08039c;

    public static int ic_min_amount_cashback=0x7f08039d;

    public static int ic_more_horiz_black_24dp=0x7f0803a0;

    public static int ic_mrz_card_ok=0x7f0803a2;

    public static int ic_mrz_card_progress=0x7f0803a3;

    public static int ic_mrz_ok=0x7f0803a4;

    public static int ic_mrz_progress=0x7f0803a5;

    public static int ic_next=0x7f0803ab;

    public static int ic_nfc_generic=0x7f0803ac;

    public static int ic_nfc_small=0x7f0803ad;

    public static int ic_no_lottery=0x7f0803ae;

    public static int ic_paper_id_inside=0x7f0803bc;

    public static int ic_paper_id_outside=0x7f0803bd;

    public static int ic_passport=0x7f0803be;

    public static int ic_passport_front=0x7f0803bf;

    public static int ic_passport_nfc=0x7f0803c0;

    public static int ic_pay_split=0x7f0803c3;

    public static int ic_pay_split_disabled=0x7f0803c4;

    public static int ic_pay_split_selector=0x7f0803c5;

    public static int ic_payment_ko=0x7f0803c6;

    public static int ic_payments_slips=0x7f0803cc;

    public static int ic_pin=0x7f0803d5;

    public static int ic_pin_grey=0x7f0803d6;

    public static int ic_pin_red=0x7f0803da;

    public static int ic_profile_burger_menu_light=0x7f0803f3;

    public static int ic_profile_burger_menu_red=0x7f0803f4;

    public static int ic_profile_picture=0x7f0803f5;

    public static int ic_qr_found=0x7f0803fc;

    public static int ic_queue=0x7f080403;

    public static int ic_reminder=0x7f080420;

    public static int ic_remove=0x7f080421;

    public static int ic_request_02=0x7f080423;

    public static int ic_reservation_category=0x7f080425;

    public static int ic_savings_deposit=0x7f08043e;

    public static int ic_savings_intro_edit=0x7f080445;

    public static int ic_savings_intro_move=0x7f080446;

    public static int ic_savings_transactions=0x7f080448;

    public static int ic_savings_withdraw=0x7f080449;

    public static int ic_scan=0x7f08044a;

    public static int ic_scan_red=0x7f08044e;

    public static int ic_select=0x7f080454;

    public static int ic_signup_promo=0x7f080480;

    public static int ic_slider_circle_icon=0x7f080481;

    public static int ic_spyglass=0x7f080488;

    public static int ic_star=0x7f080489;

    public static int ic_star_with_border=0x7f080490;

    public static int ic_touch_id=0x7f0804a5;

    public static int ic_touch_id_animation=0x7f0804a6;

    public static int ic_touch_id_disabled=0x7f0804a7;

    public static int ic_touch_id_selector=0x7f0804a8;

    public static int ic_tripadvisor_small=0x7f0804a9;

    public static int ic_twitter_small=0x7f0804ac;

    public static int ic_upload=0x7f0804ae;

    public static int ic_videocam_black_24dp=0x7f0804b6;

    public static int ic_videocam_off_black_24dp=0x7f0804b7;

    public static int ic_viewpager_dot=0x7f0804b8;

    public static int ic_viewpager_dot_black=0x7f0804b9;

    public static int ic_viewpager_dot_grey=0x7f0804ba;

    public static int ic_viewpager_dot_red=0x7f0804bb;

    public static int ic_website_small=0x7f0804be;

    public static int ic_yes_lottery=0x7f0804c7;

    public static int img_periodic_review_settings_check=0x7f0804e8;

    public static int img_set_budget=0x7f0804ef;

    public static int img_sign_documents=0x7f0804f9;

    public static int img_underage_become_adult=0x7f0804fe;

    public static int img_verification_in_progress=0x7f0804ff;

    public static int img_verify_bank_account=0x7f080500;

    public static int img_version_update=0x7f080501;

    public static int img_wallet=0x7f080502;

    public static int loyalty_selected=0x7f080526;

    public static int loyalty_unselected=0x7f080528;

    public static int profile_card_rounded_corners_red=0x7f080577;

    public static int receiver_empty=0x7f08057a;

    public static int rounded_corners_red=0x7f08057c;

    public static int satistag_bottom_sheet_image=0x7f08057d;

    public static int target_progress=0x7f0805fa;

    public static int wallet_in_use_background=0x7f080619;

    private drawable() {}
  }

  public static final class id {
    public static int action_contact_us=0x7f0a003f;

    public static int action_help=0x7f0a0043;

    public static int action_info=0x7f0a0045;

    public static int amazon_gift_cards_budget_increase_info_button=0x7f0a006d;

    public static int amazon_gift_cards_budget_increase_info_message=0x7f0a006e;

    public static int amazon_gift_cards_budget_increase_info_title=0x7f0a006f;

    public static int amazon_gift_cards_list=0x7f0a0070;

    public static int amount_block=0x7f0a0072;

    public static int amount_sign=0x7f0a0073;

    public static int amount_value=0x7f0a0074;

    public static int app_bar=0x7f0a007c;

    public static int appbar=0x7f0a007d;

    public static int back_button=0x7f0a009c;

    public static int balance=0x7f0a00a1;

    public static int balanceAfterTransactionValue=0x7f0a00a2;

    public static int balanceSeparator=0x7f0a00a3;

    public static int balanceUsedTransactionValue=0x7f0a00a4;

    public static int balance_divider=0x7f0a00a5;

    public static int balance_value=0x7f0a00a6;

    public static int bankImage=0x7f0a00a7;

    public static int bank_name=0x7f0a00a8;

    public static int bank_name_label=0x7f0a00a9;

    public static int barrier=0x7f0a00ab;

    public static int benefitValue=0x7f0a00b0;

    public static int benefit_section=0x7f0a00b1;

    public static int bottom_inset=0x7f0a00bd;

    public static int btnDelete=0x7f0a00c8;

    public static int btn_back=0x7f0a00cb;

    public static int btn_help=0x7f0a00cd;

    public static int btn_resend_transfer=0x7f0a00ce;

    public static int button_got_it_title=0x7f0a00d2;

    public static int camera_button=0x7f0a00e6;

    public static int cardNumberCodeClip=0x7f0a00ed;

    public static int cardNumberValue=0x7f0a00ee;

    public static int card_container=0x7f0a00ef;

    public static int card_suggestion=0x7f0a00f1;

    public static int changeCountry=0x7f0a00fe;

    public static int checkpin_activity_title=0x7f0a0105;

    public static int checkpin_forgot_pin=0x7f0a0106;

    public static int checkpin_hotp_paybanner_button_title=0x7f0a0107;

    public static int checkpin_hotp_paybanner_message=0x7f0a0108;

    public static int checkpin_hotp_paybanner_title=0x7f0a0109;

    public static int clSwitch=0x7f0a010e;

    public static int clpDocLoader=0x7f0a0116;

    public static int collapsingTitle=0x7f0a011a;

    public static int comment_text=0x7f0a0170;

    public static int contactUs=0x7f0a0178;

    public static int container=0x7f0a017a;

    public static int content=0x7f0a017b;

    public static int controlImage=0x7f0a0180;

    public static int counter=0x7f0a0185;

    public static int country_flag=0x7f0a0188;

    public static int country_name=0x7f0a018a;

    public static int csv=0x7f0a018f;

    public static int cvQrCode=0x7f0a0196;

    public static int deleteContainer=0x7f0a01a1;

    public static int deprecated_version_title=0x7f0a01a4;

    public static int description=0x7f0a01a5;

    public static int dialog_text_bottom=0x7f0a01b5;

    public static int dialog_text_top=0x7f0a01b6;

    public static int dialog_title=0x7f0a01b8;

    public static int document_type_icon=0x7f0a01c0;

    public static int dots=0x7f0a01c1;

    public static int dots_indicator=0x7f0a01c2;

    public static int email_input=0x7f0a01d8;

    public static int excel=0x7f0a01f0;

    public static int extra_image=0x7f0a01f4;

    public static int extra_image_container=0x7f0a01f5;

    public static int fingerPrint=0x7f0a0208;

    public static int fingerPrintContainer=0x7f0a0209;

    public static int firstRowLayout=0x7f0a0210;

    public static int flash_button=0x7f0a0218;

    public static int flow_container=0x7f0a0220;

    public static int focus_area=0x7f0a0222;

    public static int focus_ring=0x7f0a0223;

    public static int footer=0x7f0a0224;

    public static int forgot_container=0x7f0a0226;

    public static int four=0x7f0a0228;

    public static int fragment_container_view=0x7f0a022a;

    public static int fringe=0x7f0a022f;

    public static int fringeSeparator=0x7f0a0230;

    public static int fringe_value=0x7f0a0231;

    public static int generalLoader=0x7f0a0236;

    public static int generic_accept=0x7f0a0237;

    public static int generic_cancel=0x7f0a0239;

    public static int generic_comment=0x7f0a023a;

    public static int generic_confirm=0x7f0a023b;

    public static int generic_go_on=0x7f0a023d;

    public static int generic_iban=0x7f0a023e;

    public static int generic_info=0x7f0a023f;

    public static int generic_more_options=0x7f0a0240;

    public static int generic_not_now=0x7f0a0241;

    public static int generic_or=0x7f0a0242;

    public static int generic_other=0x7f0a0243;

    public static int generic_pause=0x7f0a0244;

    public static int generic_retry=0x7f0a0245;

    public static int generic_send_title=0x7f0a0246;

    public static int generic_share=0x7f0a0247;

    public static int generic_update_app=0x7f0a0248;

    public static int generic_validity=0x7f0a0249;

    public static int gift_card=0x7f0a0258;

    public static int gift_card_card_number_serial_title=0x7f0a0259;

    public static int gift_card_code_pin_title=0x7f0a025a;

    public static int gift_cards_pin_code=0x7f0a025b;

    public static int gift_themes=0x7f0a025c;

    public static int giphy=0x7f0a025d;

    public static int giphy_container=0x7f0a025f;

    public static int graphicOverlay_finder=0x7f0a027c;

    public static int guardian_sign_document_bottom_sheet_bottom_description=0x7f0a0282;

    public static int guardian_sign_document_bottom_sheet_description=0x7f0a0283;

    public static int guardian_sign_document_bottom_sheet_learn_more_button=0x7f0a0284;

    public static int guardian_sign_document_bottom_sheet_title=0x7f0a0285;

    public static int guardian_underage_learn_more_control=0x7f0a0286;

    public static int guardian_underage_learn_more_description=0x7f0a0287;

    public static int guardian_underage_learn_more_ease=0x7f0a0288;

    public static int guardian_underage_learn_more_learning=0x7f0a0289;

    public static int guardian_underage_learn_more_safety=0x7f0a028a;

    public static int guardian_underage_learn_more_sub_description=0x7f0a028b;

    public static int guardian_underage_learn_more_title=0x7f0a028c;

    public static int guideline=0x7f0a0297;

    public static int handle=0x7f0a029d;

    public static int iban_code=0x7f0a02b1;

    public static int iban_code_label=0x7f0a02b2;

    public static int iban_data_layout=0x7f0a02b3;

    public static int iban_select_popup_subtitle=0x7f0a02b4;

    public static int image=0x7f0a02c2;

    public static int imageView2=0x7f0a02c5;

    public static int image_container=0x7f0a02c6;

    public static int infoLayout=0x7f0a02ce;

    public static int input=0x7f0a02d1;

    public static int instagram=0x7f0a02d9;

    public static int instant_top_up=0x7f0a02da;

    public static int ivLogo=0x7f0a02e4;

    public static int ivMore=0x7f0a02e5;

    public static int key0Button=0x7f0a02ea;

    public static int key0ButtonContainer=0x7f0a02eb;

    public static int key1Button=0x7f0a02ec;

    public static int key1ButtonContainer=0x7f0a02ed;

    public static int key2Button=0x7f0a02ee;

    public static int key2ButtonContainer=0x7f0a02ef;

    public static int key3Button=0x7f0a02f0;

    public static int key3ButtonContainer=0x7f0a02f1;

    public static int key4Button=0x7f0a02f2;

    public static int key4ButtonContainer=0x7f0a02f3;

    public static int key5Button=0x7f0a02f4;

    public static int key5ButtonContainer=0x7f0a02f5;

    public static int key6Button=0x7f0a02f6;

    public static int key6ButtonContainer=0x7f0a02f7;

    public static int key7Button=0x7f0a02f8;

    public static int key7ButtonContainer=0x7f0a02f9;

    public static int key8Button=0x7f0a02fa;

    public static int key8ButtonContainer=0x7f0a02fb;

    public static int key9Button=0x7f0a02fc;

    public static int key9ButtonContainer=0x7f0a02fd;

    public static int konfettiView=0x7f0a02fe;

    public static int lastTransactionValue=0x7f0a0301;

    public static int loader=0x7f0a0314;

    public static int loading=0x7f0a0315;

    public static int loyaltyMultiplierView=0x7f0a031b;

    public static int mainTitle=0x7f0a0320;

    public static int main_balance_label_text=0x7f0a0321;

    public static int main_layout=0x7f0a0322;

    public static int map=0x7f0a0323;

    public static int mealVoucher=0x7f0a033f;

    public static int meal_vouchers_title=0x7f0a0340;

    public static int message=0x7f0a0347;

    public static int mobile_topup_copy_pin=0x7f0a0350;

    public static int mobile_topups_recurring_topup_detail_pause_subtitle=0x7f0a0351;

    public static int more=0x7f0a0358;

    public static int multi_iban_verify_button_title=0x7f0a0372;

    public static int mv=0x7f0a0374;

    public static int mvSeparator=0x7f0a0375;

    public static int mv_divider=0x7f0a0376;

    public static int mv_separator=0x7f0a0377;

    public static int mv_value=0x7f0a0378;

    public static int new_version_message=0x7f0a038c;

    public static int new_version_title=0x7f0a038d;

    public static int numPadContainer=0x7f0a039e;

    public static int one=0x7f0a03a5;

    public static int open_date=0x7f0a03a6;

    public static int overlay=0x7f0a03bc;

    public static int p2p_recurring_payment__last_transaction_title=0x7f0a03be;

    public static int pagopa_logo_message=0x7f0a03c3;

    public static int pay_mobile_receipt_amount=0x7f0a03cd;

    public static int pay_offline_box=0x7f0a03ce;

    public static int payment_bottomsheet_not_enought_wallet_title=0x7f0a03cf;

    public static int payment_state_pending=0x7f0a03d0;

    public static int pi_transaction_remittance_title=0x7f0a03d6;

    public static int pi_transaction_trn=0x7f0a03d7;

    public static int pin1=0x7f0a03d9;

    public static int pin2=0x7f0a03da;

    public static int pin3=0x7f0a03db;

    public static int pin4=0x7f0a03dc;

    public static int pin5=0x7f0a03dd;

    public static int pinInfo=0x7f0a03de;

    public static int pinNumberCodeClip=0x7f0a03df;

    public static int pinNumberValue=0x7f0a03e0;

    public static int pin_row=0x7f0a03e1;

    public static int pin_text=0x7f0a03e2;

    public static int postal_slip_scanner_skip=0x7f0a03e8;

    public static int primary_buttons=0x7f0a03ec;

    public static int primary_wallet_bottomsheet_settings_link=0x7f0a03ed;

    public static int primary_wallet_payment_selector_not_available_message=0x7f0a03ee;

    public static int primary_wallet_payment_selector_not_available_title=0x7f0a03ef;

    public static int primary_wallet_selector_header_message=0x7f0a03f0;

    public static int primary_wallet_selector_header_title=0x7f0a03f1;

    public static int profileImageView=0x7f0a03f5;

    public static int profile_sign_button=0x7f0a03f8;

    public static int profile_transaction_share_on_instagram_message=0x7f0a03f9;

    public static int profile_transaction_single_balance=0x7f0a03fa;

    public static int profile_transaction_single_balance_used=0x7f0a03fb;

    public static int progress=0x7f0a03fc;

    public static int progressBar=0x7f0a03fd;

    public static int progress_circular=0x7f0a03fe;

    public static int qr_scanner_help_image_hint=0x7f0a0400;

    public static int qr_scanner_help_message=0x7f0a0401;

    public static int qrcode=0x7f0a0402;

    public static int radioGroup=0x7f0a0405;

    public static int radio_group=0x7f0a0406;

    public static int rbSelect=0x7f0a0408;

    public static int reactionView=0x7f0a0409;

    public static int reaction_animations=0x7f0a040a;

    public static int reaction_container=0x7f0a040b;

    public static int reactions_container=0x7f0a040c;

    public static int receiptLayout=0x7f0a040d;

    public static int receipt_create_savings_subtitle=0x7f0a040e;

    public static int receipt_data=0x7f0a040f;

    public static int receipt_pin_processing=0x7f0a0410;

    public static int recent_name=0x7f0a0411;

    public static int recent_remove=0x7f0a0412;

    public static int recurringView=0x7f0a0417;

    public static int recurring_reminder_container=0x7f0a0418;

    public static int recyclerView=0x7f0a0419;

    public static int red_envelope_envelope_open_date=0x7f0a041e;

    public static int red_envelopes_payment_intro_buy_title=0x7f0a041f;

    public static int remittance_value=0x7f0a0420;

    public static int retry=0x7f0a046c;

    public static int rvIban=0x7f0a047c;

    public static int savings=0x7f0a0480;

    public static int savings_divider=0x7f0a0481;

    public static int savings_value=0x7f0a0482;

    public static int scStatus=0x7f0a0484;

    public static int scan_line=0x7f0a0487;

    public static int sct_in_details_container=0x7f0a04a0;

    public static int select_iban_title=0x7f0a04b7;

    public static int selected=0x7f0a04b8;

    public static int selfie_request_review_description=0x7f0a04bc;

    public static int selfie_request_review_title=0x7f0a04bd;

    public static int selfie_request_title=0x7f0a04be;

    public static int separator=0x7f0a04bf;

    public static int separator2=0x7f0a04c0;

    public static int separator3=0x7f0a04c1;

    public static int separator4=0x7f0a04c2;

    public static int serialNumberInfo=0x7f0a04c3;

    public static int services_change_country_description=0x7f0a04c4;

    public static int services_change_country_title=0x7f0a04c5;

    public static int services_saving_title=0x7f0a04c6;

    public static int settlement_date=0x7f0a04c9;

    public static int settlement_date_label=0x7f0a04ca;

    public static int share_container=0x7f0a04cb;

    public static int shortcut_qr_title=0x7f0a04cf;

    public static int signup_document_footer=0x7f0a04d3;

    public static int signup_document_review_desc=0x7f0a04d4;

    public static int signup_document_take_photo=0x7f0a04d5;

    public static int signup_document_warning_same_images=0x7f0a04d6;

    public static int status=0x7f0a0508;

    public static int statusMessageTextView=0x7f0a0509;

    public static int status_text=0x7f0a050b;

    public static int store_search_location_map_hint=0x7f0a050e;

    public static int subTitle=0x7f0a0510;

    public static int sub_description=0x7f0a0511;

    public static int subtitle=0x7f0a0514;

    public static int suggestion=0x7f0a0517;

    public static int suggestion_text=0x7f0a051d;

    public static int suggestions=0x7f0a051e;

    public static int switch_separator=0x7f0a0524;

    public static int telegram=0x7f0a0537;

    public static int telegram_icon=0x7f0a0538;

    public static int telegram_name=0x7f0a0539;

    public static int tertiary_buttons=0x7f0a053b;

    public static int three=0x7f0a054f;

    public static int title=0x7f0a0551;

    public static int toolbar=0x7f0a0558;

    public static int topUpIcon=0x7f0a055e;

    public static int topUpImage=0x7f0a055f;

    public static int top_bar=0x7f0a0560;

    public static int top_inset=0x7f0a0562;

    public static int trn_value=0x7f0a056f;

    public static int tvBank=0x7f0a0570;

    public static int tvIban=0x7f0a0576;

    public static int tvMandateTitle=0x7f0a0577;

    public static int two=0x7f0a057d;

    public static int underPin1=0x7f0a057f;

    public static int underPin2=0x7f0a0580;

    public static int underPin3=0x7f0a0581;

    public static int underPin4=0x7f0a0582;

    public static int underPin5=0x7f0a0583;

    public static int underageContainer=0x7f0a0584;

    public static int underage_adult_intro_control_description=0x7f0a0585;

    public static int underage_adult_intro_message=0x7f0a0586;

    public static int underage_adult_intro_title=0x7f0a0587;

    public static int underage_adult_intro_topup_description=0x7f0a0588;

    public static int underage_adult_intro_withdrawal_description=0x7f0a0589;

    public static int underage_guardian_approval_intro_button_accept_tc=0x7f0a058a;

    public static int underage_guardian_approval_terms_conditions_skip_alert_message=0x7f0a058b;

    public static int underage_guardian_approval_terms_conditions_skip_alert_not_now=0x7f0a058c;

    public static int underage_skip_signing_alert_reject_option=0x7f0a058d;

    public static int upperSeparator=0x7f0a0591;

    public static int validityValue=0x7f0a0598;

    public static int view=0x7f0a059f;

    public static int view_finder=0x7f0a05a7;

    public static int wallet_to_iban_help_message_1=0x7f0a05b4;

    public static int wallet_to_iban_help_message_2=0x7f0a05b5;

    public static int warning=0x7f0a05b6;

    public static int warning_container=0x7f0a05b8;

    public static int warning_description=0x7f0a05b9;

    public static int warning_image=0x7f0a05ba;

    public static int warning_message=0x7f0a05bb;

    public static int warning_progress=0x7f0a05bc;

    public static int warning_title=0x7f0a05be;

    public static int webView=0x7f0a05bf;

    public static int welfare_fringe_title=0x7f0a05c1;

    public static int whatsapp=0x7f0a05c3;

    public static int whatsapp_icon=0x7f0a05c4;

    public static int whatsapp_name=0x7f0a05c5;

    private id() {}
  }

  public static final class integer {
    public static int payHubSpans=0x7f0b0049;

    private integer() {}
  }

  public static final class layout {
    public static int a4_qrcode=0x7f0d0000;

    public static int activity_check_pin=0x7f0d001d;

    public static int activity_check_root=0x7f0d001e;

    public static int activity_contact_us=0x7f0d001f;

    public static int activity_general_terms_conditions=0x7f0d0023;

    public static int activity_gifts_chooser=0x7f0d0026;

    public static int activity_link_handler_base=0x7f0d0028;

    public static int activity_pay_sent_notification=0x7f0d002b;

    public static int activity_qr_help=0x7f0d002d;

    public static int activity_scanner_documents=0x7f0d002e;

    public static int activity_search_store_maps=0x7f0d002f;

    public static int activity_startup=0x7f0d0030;

    public static int activity_underage_become_adult=0x7f0d0031;

    public static int activity_underage_learn_more=0x7f0d0032;

    public static int activity_underage_terms_conditions=0x7f0d0033;

    public static int activity_version_update_mandatory=0x7f0d0034;

    public static int activity_with_toolbar_and_progress_no_elev=0x7f0d0035;

    public static int activity_with_toolbar_no_elev=0x7f0d0036;

    public static int alert_dialog_guardian_skip_tc=0x7f0d0037;

    public static int bottom_sheet_dialog_fragment_iban_list=0x7f0d0039;

    public static int bottom_sheet_dialog_fragment_iban_list_item=0x7f0d003a;

    public static int dialog_amazon_extra_cashback_info=0x7f0d0063;

    public static int fragment_ask_for_money_in_month=0x7f0d006a;

    public static int fragment_benefit_info_bottom_sheet=0x7f0d006b;

    public static int fragment_contact_payment_not_enough_balance=0x7f0d006c;

    public static int fragment_help_webview=0x7f0d006f;

    public static int fragment_iban_verify_bottomsheet=0x7f0d0071;

    public static int fragment_pay_credit_info=0x7f0d0075;

    public static int fragment_payment_pagopa_receipt=0x7f0d0076;

    public static int fragment_payment_postal_slip_receipt=0x7f0d0077;

    public static int fragment_receipt=0x7f0d007a;

    public static int fragment_scanner_documents=0x7f0d007b;

    public static int fragment_selfie_receipt=0x7f0d007c;

    public static int fragment_service_language_list=0x7f0d007d;

    public static int fragment_share_payment_receipt=0x7f0d007f;

    public static int fragment_sign_for_underage_bottom_sheet=0x7f0d0080;

    public static int fragment_transaction_download=0x7f0d0081;

    public static int fragment_version_update_available=0x7f0d0082;

    public static int fragment_wallet_info_bottom_sheet=0x7f0d0083;

    public static int item_contact_us_suggestion=0x7f0d009b;

    public static int item_country=0x7f0d009c;

    public static int item_denomination=0x7f0d009d;

    public static int item_denominations_extra_button=0x7f0d009e;

    public static int item_guardian_terms_conditions=0x7f0d00a1;

    public static int item_invite_footer_placeholder=0x7f0d00a3;

    public static int item_marker_info_window=0x7f0d00aa;

    public static int item_reaction=0x7f0d00ac;

    public static int item_request_transaction=0x7f0d00ad;

    public static int item_search_faq=0x7f0d00ae;

    public static int item_search_recent=0x7f0d00af;

    public static int item_search_store_category=0x7f0d00b0;

    public static int item_separator_request=0x7f0d00b1;

    public static int item_service_country_row=0x7f0d00b2;

    public static int item_simple_separator=0x7f0d00b4;

    public static int item_sticker_with_promo=0x7f0d00b8;

    public static int item_sticker_without_promo=0x7f0d00b9;

    public static int item_survey_multiple=0x7f0d00ba;

    public static int layout_status_msg=0x7f0d00bf;

    public static int map_fragment=0x7f0d00cb;

    public static int menu_general=0x7f0d00da;

    public static int menu_main_euro=0x7f0d00db;

    public static int menu_main_euro_mv_first=0x7f0d00dc;

    public static int pagopa_footer=0x7f0d010c;

    public static int qrcode=0x7f0d0120;

    public static int scene_document_confirm=0x7f0d0129;

    public static int scene_document_help=0x7f0d012a;

    public static int scene_pagopa_qr_code=0x7f0d012b;

    public static int scene_selfie_confirmed=0x7f0d012c;

    public static int scene_selfie_request=0x7f0d012d;

    public static int scene_top_bar_contracted=0x7f0d012e;

    public static int scene_top_bar_expanded=0x7f0d012f;

    public static int simple_spinner_item_stati_style=0x7f0d0133;

    private layout() {}
  }

  public static final class menu {
    public static int menu_active_contactus=0x7f0f0001;

    public static int menu_postal_slip_scan=0x7f0f0002;

    public static int menu_signup_documents_pictures=0x7f0f0004;

    private menu() {}
  }

  public static final class raw {
    public static int ca2023=0x7f120000;

    public static int country=0x7f120001;

    public static int download_pdf_file=0x7f120002;

    public static int email_invite_friends=0x7f120003;

    public static int incremental_campaingn_value=0x7f120005;

    public static int map_color_style=0x7f120006;

    public static int map_dark_style=0x7f120007;

    public static int map_silver_style=0x7f120008;

    public static int notification_receive=0x7f120009;

    public static int notification_send=0x7f12000a;

    public static int selfie=0x7f12000b;

    public static int selfie_night=0x7f12000c;

    public static int tags_en=0x7f12000d;

    public static int wally_public_key=0x7f12000e;

    private raw() {}
  }

  public static final class string {
    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f130078;

    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f130079;

    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f13007a;

    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f13007b;

    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f13007c;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f13007d;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f13007e;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f13007f;

    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD=0x7f130080;

    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f130081;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f130082;

    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f130083;

    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18=0x7f130084;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f130085;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f130086;

    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f130087;

    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f130088;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f130089;

    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f13008a;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f13008b;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f13008c;

    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f13008d;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f13008e;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f13008f;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f130090;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f130091;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f130092;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f130093;

    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f130094;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f130095;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f130096;

    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f130097;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f130098;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f130099;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f13009a;

    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f13009b;

    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3=0x7f13009c;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f13009d;

    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C=0x7f13009e;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f13009f;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f1300a0;

    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865=0x7f1300a1;

    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f1300a2;

    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f1300a3;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f1300a4;

    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D=0x7f1300a5;

    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004=0x7f1300a6;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f1300a7;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f1300a8;

    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f1300a9;

    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f1300aa;

    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f1300ab;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f1300ac;

    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168=0x7f1300ad;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f1300ae;

    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D=0x7f1300af;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f1300b0;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f1300b1;

    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5=0x7f1300b2;

    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f1300b3;

    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f1300b4;

    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f1300b5;

    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f1300b6;

    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f1300b7;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f1300b8;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3=0x7f1300b9;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f1300ba;

    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD=0x7f1300bb;

    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f1300bc;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f1300bd;

    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f1300be;

    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18=0x7f1300bf;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f1300c0;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f1300c1;

    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f1300c2;

    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f1300c3;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f1300c4;

    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f1300c5;

    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f1300c6;

    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f1300c7;

    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f1300c8;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f1300c9;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f1300ca;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f1300cb;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f1300cc;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f1300cd;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f1300ce;

    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f1300cf;

    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f1300d0;

    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f1300d1;

    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f1300d2;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f1300d3;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f1300d4;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f1300d5;

    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f1300d6;

    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3=0x7f1300d7;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f1300d8;

    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C=0x7f1300d9;

    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f1300da;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f1300db;

    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865=0x7f1300dc;

    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f1300dd;

    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f1300de;

    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D=0x7f1300df;

    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004=0x7f1300e0;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f1300e1;

    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f1300e2;

    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f1300e3;

    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f1300e4;

    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f1300e5;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4=0x7f1300e6;

    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168=0x7f1300e7;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f1300e8;

    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D=0x7f1300e9;

    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f1300ea;

    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5=0x7f1300eb;

    public static int app_name=0x7f13010f;

    public static int com_braze_api_key=0x7f13026a;

    public static int com_braze_custom_endpoint=0x7f13026b;

    public static int com_braze_default_notification_channel_name=0x7f13026c;

    public static int default_web_client_id=0x7f1302fd;

    public static int firebase_database_url=0x7f1303af;

    public static int gcm_defaultSenderId=0x7f1304b0;

    public static int google_api_key=0x7f1305e2;

    public static int google_app_id=0x7f1305e3;

    public static int google_crash_reporting_api_key=0x7f1305e4;

    public static int google_maps_key=0x7f1305e5;

    public static int google_storage_bucket=0x7f1305e6;

    public static int project_id=0x7f130d23;

    public static int source_application=0x7f131025;

    public static int support_email=0x7f131082;

    public static int themeMode=0x7f1310ab;

    public static int title_accounts=0x7f1310b1;

    public static int title_activity_bank_transfer_topup_ibandetails=0x7f1310b2;

    public static int title_automaticpayments=0x7f1310b3;

    public static int title_benefits=0x7f1310b4;

    public static int title_bnpl=0x7f1310b5;

    public static int title_budget=0x7f1310b6;

    public static int title_deeplinktest=0x7f1310b7;

    public static int title_donations=0x7f1310b8;

    public static int title_exporttransaction=0x7f1310b9;

    public static int title_extracashback=0x7f1310ba;

    public static int title_faq=0x7f1310bb;

    public static int title_flexben=0x7f1310bc;

    public static int title_fundraising=0x7f1310bd;

    public static int title_gift_cards=0x7f1310be;

    public static int title_gifts=0x7f1310bf;

    public static int title_home=0x7f1310c0;

    public static int title_investment=0x7f1310c1;

    public static int title_invites=0x7f1310c2;

    public static int title_liveselfie=0x7f1310c3;

    public static int title_loyalty=0x7f1310c4;

    public static int title_loyaltycards=0x7f1310c5;

    public static int title_mealvouchers=0x7f1310c6;

    public static int title_mobiletopups=0x7f1310c7;

    public static int title_pagopa=0x7f1310c9;

    public static int title_payment=0x7f1310ca;

    public static int title_periodicreview=0x7f1310cb;

    public static int title_postal_slip=0x7f1310cc;

    public static int title_profile=0x7f1310cd;

    public static int title_satispayplus=0x7f1310ce;

    public static int title_savings=0x7f1310cf;

    public static int title_services=0x7f1310d0;

    public static int title_settings=0x7f1310d1;

    public static int title_signup=0x7f1310d3;

    public static int title_startup=0x7f1310d4;

    public static int title_stores=0x7f1310d5;

    public static int title_transactions=0x7f1310d6;

    private string() {}
  }

  public static final class xml {
    public static int apduservice=0x7f170000;

    public static int file_paths=0x7f170003;

    public static int locales_config=0x7f170006;

    public static int network_security_config=0x7f17000b;

    public static int nfc_tech_filter=0x7f17000c;

    public static int shortcuts=0x7f17000d;

    private xml() {}
  }
}
