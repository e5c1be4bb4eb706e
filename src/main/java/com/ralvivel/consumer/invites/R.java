package com.ralvivel.consumer.invites;

public final class R {
    private R() { }

    public static final class layout {

        private layout() { }

        public static int activity_invite = 1996685312;
        public static int fragment_invite_details = 1996685313;
        public static int fragment_invite_friends = 1996685314;
        public static int fragment_invite_store_details = 1996685315;
        public static int fragment_invite_stores = 1996685316;
        public static int fragment_invites_bottom_sheet_dialog = 1996685317;
        public static int fragment_invites_menu = 1996685318;
        public static int fragment_main_invites = 1996685319;
        public static int invite_reason_bottom_sheet = 1996685320;
        public static int invite_referral_bottom_sheet = 1996685321;
        public static int invite_social_bottom_sheet = 1996685322;
        public static int invite_suggestions_bottom_sheet = 1996685323;
        public static int invite_suggestions_item = 1996685324;
        public static int item_invite = 1996685325;
        public static int tab_invite_friends = 1996685326;
        public static int tab_invite_stores = 1996685327;
    }

    public static final class drawable {

        private drawable() { }

        public static int bg_button_share_other = 1996554240;
        public static int ic_done_status = 1996554241;
        public static int ic_expired_status = 1996554242;
        public static int ic_link = 1996554243;
        public static int ic_logo_stores = 1996554244;
        public static int ic_logos_physical_stores = 1996554245;
        public static int ic_more_options = 1996554246;
        public static int ic_pending_status = 1996554247;
        public static int ic_rating_stores = 1996554248;
        public static int ic_shuffle = 1996554249;
        public static int img_invite_shop = 1996554250;
        public static int img_invite_speaker = 1996554251;
        public static int img_invite_stores_empty_pending = 1996554252;
        public static int img_invite_voucher_effect_left = 1996554253;
        public static int img_invite_voucher_effect_right = 1996554254;
    }

    public static final class id {

        private id() { }

        public static int amount = 1996619776;
        public static int barrier = 1996619777;
        public static int btn_layout_1 = 1996619778;
        public static int btn_share_others = 1996619779;
        public static int button_pay_or_request_title = 1996619780;
        public static int cgm_invite_promo_match_status_first_p2b_disclaimer = 1996619781;
        public static int cgm_invite_see_shop_details_1 = 1996619782;
        public static int cgm_invite_see_shop_details_2 = 1996619783;
        public static int cgm_match_item_details_status_first_transaction = 1996619784;
        public static int cgm_match_item_status_bonus_accredited = 1996619785;
        public static int clBack = 1996619786;
        public static int clCommunity = 1996619787;
        public static int clCounter = 1996619788;
        public static int clInviteFriends = 1996619789;
        public static int clInviteReasons = 1996619790;
        public static int clInviteSuggestions = 1996619791;
        public static int clRating = 1996619792;
        public static int clSeparator = 1996619793;
        public static int clWhere = 1996619794;
        public static int compose_view = 1996619795;
        public static int copy = 1996619796;
        public static int copy_icon = 1996619797;
        public static int countDownView = 1996619798;
        public static int counter = 1996619799;
        public static int date = 1996619800;
        public static int divider_1 = 1996619801;
        public static int divider_2 = 1996619802;
        public static int divider_3 = 1996619803;
        public static int divider_4 = 1996619804;
        public static int emptyView = 1996619805;
        public static int evInvites = 1996619806;
        public static int fragment_container = 1996619807;
        public static int generic_copy_link = 1996619808;
        public static int generic_key_show_other_friends = 1996619809;
        public static int generic_learn_more = 1996619810;
        public static int generic_more_options = 1996619811;
        public static int generic_or = 1996619812;
        public static int generic_promocode = 1996619813;
        public static int generic_share = 1996619814;
        public static int image = 1996619815;
        public static int instagram = 1996619816;
        public static int instagram_icon = 1996619817;
        public static int instagram_name = 1996619818;
        public static int invitation_content_selector_invite_stores_message = 1996619819;
        public static int invitation_content_selector_invite_stores_title_no_promo = 1996619820;
        public static int invitation_content_selector_invite_stores_title_no_promo_1 = 1996619821;
        public static int invitation_content_selector_invite_stores_title_no_promo_2 = 1996619822;
        public static int invitation_content_selector_invite_stores_title_with_promo = 1996619823;
        public static int invitation_friend_suggestions_subtitle = 1996619824;
        public static int invitation_friend_suggestions_title = 1996619825;
        public static int invitation_past_invites = 1996619826;
        public static int invitation_see_suggestions = 1996619827;
        public static int inviteAmountContainer = 1996619828;
        public static int inviteCountdown = 1996619829;
        public static int invite_buttons_wrapper = 1996619830;
        public static int invite_friends = 1996619831;
        public static int invite_main_subtitle_countdown = 1996619832;
        public static int invite_promo_match_status_disclaimer = 1996619833;
        public static int invite_promo_match_status_match_v2 = 1996619834;
        public static int invite_promo_match_status_registration_closed_v2 = 1996619835;
        public static int invite_section_community_key = 1996619836;
        public static int invite_section_community_key_where_to_use = 1996619837;
        public static int invite_section_community_key_why_to_use = 1996619838;
        public static int invite_section_community_subtitle = 1996619839;
        public static int invite_section_key_rating_subtitle = 1996619840;
        public static int invite_section_main_option_reason_1 = 1996619841;
        public static int invite_section_main_option_reason_2 = 1996619842;
        public static int invite_section_main_option_referral = 1996619843;
        public static int invite_section_rating_title = 1996619844;
        public static int invite_section_reason_title_key = 1996619845;
        public static int invite_stores_description_no_promo = 1996619846;
        public static int invite_stores_invite_button_title = 1996619847;
        public static int invite_users_help_no_promo = 1996619848;
        public static int invitesLoader = 1996619849;
        public static int invitesPager = 1996619850;
        public static int invites_details_amount = 1996619851;
        public static int invites_details_btn_send_again = 1996619852;
        public static int invites_details_btn_send_reminder = 1996619853;
        public static int invites_main_subtitle = 1996619854;
        public static int ivBack = 1996619855;
        public static int ivChevronReason = 1996619856;
        public static int ivChevronReferral = 1996619857;
        public static int ivChevronSuggestions = 1996619858;
        public static int ivInvite = 1996619859;
        public static int ivInviteVoucherEffectLeft = 1996619860;
        public static int ivInviteVoucherEffectRight = 1996619861;
        public static int ivLogoStores = 1996619862;
        public static int ivLogos = 1996619863;
        public static int ivPlaceholder = 1996619864;
        public static int ivRating = 1996619865;
        public static int linkedin = 1996619866;
        public static int linkedin_icon = 1996619867;
        public static int linkedin_name = 1996619868;
        public static int loader = 1996619869;
        public static int more = 1996619870;
        public static int more_icon = 1996619871;
        public static int no_qr_title = 1996619872;
        public static int promoCodeContainer = 1996619873;
        public static int promoLoader = 1996619874;
        public static int promo_code_container = 1996619875;
        public static int receiptLayout = 1996619876;
        public static int recyclerView = 1996619877;
        public static int rvContacts = 1996619878;
        public static int rvInvited = 1996619879;
        public static int scroll_layout = 1996619880;
        public static int shop_invite_qrcode = 1996619881;
        public static int shop_qr_code = 1996619882;
        public static int social_share_on_title = 1996619883;
        public static int stardust = 1996619884;
        public static int status_budget_set = 1996619885;
        public static int status_container = 1996619886;
        public static int status_promo_code = 1996619887;
        public static int status_signup_completed = 1996619888;
        public static int status_transaction_completed = 1996619889;
        public static int store_or_share_invite = 1996619890;
        public static int store_qr_share_description = 1996619891;
        public static int subtitle = 1996619892;
        public static int swipe = 1996619893;
        public static int tabContainer = 1996619894;
        public static int tabFriendsLayout = 1996619895;
        public static int tabInvitesLayout = 1996619896;
        public static int tabShopsLayout = 1996619897;
        public static int tab_invite_text_amount = 1996619898;
        public static int title = 1996619899;
        public static int topbar = 1996619900;
        public static int tvGetBonus = 1996619901;
        public static int tvInviteAmount = 1996619902;
        public static int tvName = 1996619903;
        public static int tvNumber = 1996619904;
        public static int tvTitleFriends = 1996619905;
        public static int whatsapp = 1996619906;
        public static int whatsapp_icon = 1996619907;
        public static int whatsapp_name = 1996619908;
        public static int whatsapp_status = 1996619909;

    }
}
