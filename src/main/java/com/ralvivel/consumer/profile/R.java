package com.ralvivel.consumer.profile;

public final class R {

    public static final class dimen {
        public static int notification_item_icon_indicator_size = 1912668160;
        public static int notification_item_notification_size = 1912668161;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int dots = 1912733696;
        public static int flip = 1912733697;
        public static int ic_bnpl_icon_active = 1912733698;
        public static int ic_bnpl_icon_failed = 1912733699;
        public static int ic_notifications_empty = 1912733700;
        public static int ic_pin_icon = 1912733701;
        public static int ic_profile_balance = 1912733702;
        public static int ic_profile_balance_disabled = 1912733703;
        public static int ic_profile_invest = 1912733704;
        public static int ic_profile_savings = 1912733705;
        public static int ic_profile_savings_disabled = 1912733706;
        public static int img_empty_notifications = 1912733707;
        public static int img_ticket_benefit = 1912733708;
        public static int mv_lower_rounded_corners_white = 1912733709;
        public static int mv_rounded_corners_white = 1912733710;
        public static int mv_rounded_upper_corners_grey = 1912733711;
        public static int mv_upper_rounded_corners_red = 1912733712;
        public static int rounded_corners = 1912733713;
        public static int rounded_corners_progress_bar = 1912733714;
        public static int rounded_corners_secondary = 1912733715;
        public static int rounded_corners_white_with_grey_stroke = 1912733716;

        private drawable() {
        }
    }

    public static final class layout {
        public static int com_braze_custom_content_cards_empty = 1912864768;
        public static int fragment_profile = 1912864769;
        public static int item_notification_banner_card = 1912864770;
        public static int item_notification_captioned_card = 1912864771;
        public static int item_notification_classic_card = 1912864772;
        public static int item_profile_big_card = 1912864773;
        public static int item_profile_bnpl_card = 1912864774;
        public static int item_profile_small_card = 1912864775;

        private layout() {
        }
    }

    public static final class id {
        public static int activation_step_pending_activation_action_title = 1912799232;
        public static int amount = 1912799233;
        public static int arrow = 1912799234;
        public static int btn_export_transaction = 1912799235;
        public static int campaign_banner = 1912799236;
        public static int cardLinearLayout = 1912799237;
        public static int chevron_right = 1912799238;
        public static int clImage = 1912799239;
        public static int clpLoader = 1912799240;
        public static int constraint_parent = 1912799241;
        public static int content_card = 1912799242;
        public static int description = 1912799243;
        public static int eyeIcon = 1912799244;
        public static int fairy_container = 1912799245;
        public static int home_state_vcode_button = 1912799246;
        public static int icon = 1912799247;
        public static int invite_stores_invite_button_title = 1912799248;
        public static int ivBannerImage = 1912799249;
        public static int ivClassicImage = 1912799250;
        public static int ivEmpty = 1912799251;
        public static int ivImage = 1912799252;
        public static int ivPin = 1912799253;
        public static int max_spend = 1912799254;
        public static int menu_button_anchor = 1912799255;
        public static int nested_scroll_view = 1912799256;
        public static int notifications = 1912799257;
        public static int notifications_center_empty_state_message = 1912799258;
        public static int notifications_center_empty_state_title_v2 = 1912799259;
        public static int pbProgress = 1912799260;
        public static int profileGridRv = 1912799261;
        public static int profileSwipe = 1912799262;
        public static int profile_money_boxes_action_title = 1912799263;
        public static int profile_set_budget_action_title_v2 = 1912799264;
        public static int profile_transactions_title = 1912799265;
        public static int required_actions = 1912799266;
        public static int required_actions_buttons = 1912799267;
        public static int rvProfileTransactions = 1912799268;
        public static int search_transaction_placeholder = 1912799269;
        public static int support_email_button_title = 1912799270;
        public static int textContainer = 1912799271;
        public static int title = 1912799272;
        public static int topbar = 1912799273;
        public static int tvActivationSubTitle = 1912799274;
        public static int tvActivationTitle = 1912799275;
        public static int tvBannerDate = 1912799276;
        public static int tvDate = 1912799277;
        public static int tvDescription = 1912799278;
        public static int tvPromoReminder = 1912799279;
        public static int tvTitle = 1912799280;
        public static int vIsRead = 1912799281;

        private id() {
        }
    }

    private R() {
    }
}
