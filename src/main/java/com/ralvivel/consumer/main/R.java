package com.ralvivel.consumer.main;

public final class R {
  private R() {}
  public static final class dimen {
    private dimen() {}

    public static int home_nav_bar_badge_size=0x62010000;

    public static int home_nav_bar_icon_size=0x62010001;

    public static int home_pager_dots_margin_bottom=0x62010002;

    public static int home_pay_button_action_width=0x62010003;

    public static int tab_invite_amount_margin=0x62010004;
  }
  public static final class drawable {
    private drawable() {}

    public static int ic_tab_accounts_selected=0x62020000;

    public static int ic_tab_accounts_unselected=0x62020001;

    public static int ic_tab_contacts_selected=0x62020002;

    public static int ic_tab_contacts_unselected=0x62020003;

    public static int ic_tab_home_selected=0x62020004;

    public static int ic_tab_home_unselected=0x62020005;

    public static int ic_tab_invest_selected=0x62020006;

    public static int ic_tab_invest_unselected=0x62020007;

    public static int ic_tab_invite_promo_selected=0x62020008;

    public static int ic_tab_invite_promo_unselected=0x62020009;

    public static int ic_tab_invite_selected=0x6202000a;

    public static int ic_tab_invite_unselected=0x6202000b;

    public static int ic_tab_loyalty_selected=0x6202000c;

    public static int ic_tab_loyalty_unselected=0x6202000d;

    public static int ic_tab_profile_selected=0x6202000e;

    public static int ic_tab_profile_unselected=0x6202000f;

    public static int ic_tab_savings_selected=0x62020010;

    public static int ic_tab_savings_unselected=0x62020011;

    public static int ic_tab_services_selected=0x62020012;

    public static int ic_tab_services_unselected=0x62020013;

    public static int ic_tab_stores_selected=0x62020014;

    public static int ic_tab_stores_unselected=0x62020015;

    public static int img_discover_welfare=0x62020016;

    public static int qr_viewfinder_corners=0x62020017;
  }
  public static final class id {
    private id() {}

    public static int autorecovery_identity_verification_title=0x62030000;

    public static int autorecovery_reason_button=0x62030001;

    public static int barcodeRecycler=0x62030002;

    public static int button_got_it_title=0x62030003;

    public static int compose_insert_manually=0x62030004;

    public static int endStarContainer=0x62030005;

    public static int expanded_card=0x62030006;

    public static int expanded_card_container=0x62030007;

    public static int generic_add_card=0x62030008;

    public static int generic_confirm=0x62030009;

    public static int graphicOverlay_finder=0x6203000a;

    public static int header_scan=0x6203000b;

    public static int hotp_tutorial_bottomsheet_title=0x6203000c;

    public static int ic_alert_banner=0x6203000d;

    public static int ivActivation=0x6203000e;

    public static int label=0x6203000f;

    public static int llBody=0x62030010;

    public static int loyalty_cards_empty_message=0x62030011;

    public static int loyalty_cards_empty_title=0x62030012;

    public static int loyalty_cards_scanner_bottom_sheet_title=0x62030013;

    public static int marketing_preferences_email_notifications_title=0x62030014;

    public static int marketing_preferences_info_disclaimer=0x62030015;

    public static int marketing_preferences_info_message=0x62030016;

    public static int marketing_preferences_info_title=0x62030017;

    public static int marketing_preferences_push_notifications_declined_settings_title=0x62030018;

    public static int marketing_preferences_push_notifications_title=0x62030019;

    public static int mbAction=0x6203001a;

    public static int mbActionLight=0x6203001b;

    public static int messageText=0x6203001c;

    public static int nav_host_fragment=0x6203001d;

    public static int number=0x6203001e;

    public static int pager=0x6203001f;

    public static int qrCodeOfflineFragment=0x62030020;

    public static int qrCodeOfflineHelpDialogFragment=0x62030021;

    public static int qrCodeScannerFragment=0x62030022;

    public static int qr_scanner_in_progress_description=0x62030023;

    public static int qrcode_nav_graph=0x62030024;

    public static int scan_line=0x62030025;

    public static int scanner_icon=0x62030026;

    public static int startStarContainer=0x62030027;

    public static int tab_selector_container=0x62030028;

    public static int top_bar_container=0x62030029;

    public static int tvDescription=0x6203002a;

    public static int tvTitle=0x6203002b;

    public static int txtAlertDescription=0x6203002c;

    public static int txtAlertTitle=0x6203002d;

    public static int users_verification_queue_counter_description=0x6203002e;

    public static int users_verification_queue_counter_title=0x6203002f;

    public static int users_verification_queue_description=0x62030030;

    public static int users_verification_queue_title=0x62030031;

    public static int view_finder=0x62030032;

    public static int viewfinder_container=0x62030033;

    public static int viewfinder_frame=0x62030034;
  }
  public static final class layout {
    private layout() {}

    public static int activity_main=0x62040000;

    public static int fidelity_cards_bottom_sheet=0x62040001;

    public static int fragment_activation_state=0x62040002;

    public static int fragment_autorecovery_identity=0x62040003;

    public static int fragment_marketing_preferences=0x62040004;

    public static int fragment_profile_queue=0x62040005;

    public static int fragment_qr_code=0x62040006;

    public static int fragment_qr_code_offline_help=0x62040007;

    public static int fragment_qr_code_scanner=0x62040008;

    public static int item_red_star=0x62040009;
  }
  public static final class navigation {
    private navigation() {}

    public static int qrcode_nav_graph=0x62050000;
  }
}
