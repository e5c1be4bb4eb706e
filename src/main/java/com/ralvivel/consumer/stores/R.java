package com.ralvivel.consumer.stores;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int current_transactions_count = 1828782080;
        public static int discount = 1828782081;
        public static int fake_entries = 1828782082;
        public static int fake_offset = 1828782083;
        public static int fake_range = 1828782084;
        public static int max_threshold = 1828782085;
        public static int min_threshold = 1828782086;

        private attr() {
        }
    }

    public static final class drawable {
        public static int img_empty_cashback_stores = 1828847616;
        public static int img_empty_nearby_stores = 1828847617;

        private drawable() {
        }
    }

    public static final class id {
        public static int action = 1828913152;
        public static int actionTemplateRecyclerView = 1828913153;
        public static int action_container = 1828913154;
        public static int action_share = 1828913155;
        public static int address = 1828913156;
        public static int app_bar = 1828913157;
        public static int app_bar_content = 1828913158;
        public static int app_bar_divider = 1828913159;
        public static int appbar = 1828913160;
        public static int benefitContainer = 1828913161;
        public static int benefit_chip = 1828913162;
        public static int bnplContainer = 1828913163;
        public static int bnpl_chip = 1828913164;
        public static int bnpl_pay_in_3_title = 1828913165;
        public static int btn_back = 1828913166;
        public static int campaign = 1828913167;
        public static int campaignContainer = 1828913168;
        public static int campaignScrollContainer = 1828913169;
        public static int campaign_classic_title = 1828913170;
        public static int campaign_first_purchase_already_used = 1828913171;
        public static int campaign_first_purchase_title = 1828913172;
        public static int campaign_incremental_description = 1828913173;
        public static int campaign_incremental_title = 1828913174;
        public static int campaign_minimal_amount_title = 1828913175;
        public static int campaign_target_description = 1828913176;
        public static int campaign_target_title = 1828913177;
        public static int campaign_temporal_description = 1828913178;
        public static int campaign_temporal_title = 1828913179;
        public static int cashback_chip = 1828913180;
        public static int categories = 1828913181;
        public static int contactRecyclerView = 1828913182;
        public static int container = 1828913183;
        public static int content = 1828913184;
        public static int date_and_time = 1828913185;
        public static int delivery_address = 1828913186;
        public static int descr = 1828913187;
        public static int discount = 1828913188;
        public static int divider_1 = 1828913189;
        public static int divider_2 = 1828913190;
        public static int editText = 1828913191;
        public static int fab = 1828913192;
        public static int filters_layout = 1828913193;
        public static int generic_cashback = 1828913194;
        public static int generic_confirm = 1828913195;
        public static int generic_or = 1828913196;
        public static int image = 1828913197;
        public static int infoContainer = 1828913198;
        public static int ivCheck = 1828913199;
        public static int line = 1828913200;
        public static int locationSearch = 1828913201;
        public static int location_address = 1828913202;
        public static int location_button = 1828913203;
        public static int location_chevron = 1828913204;
        public static int location_clear = 1828913205;
        public static int location_icon = 1828913206;
        public static int location_info = 1828913207;
        public static int loyaltyChip = 1828913208;
        public static int loyaltyContainer = 1828913209;
        public static int loyaltyDescription = 1828913210;
        public static int loyalty_program_disclaimer_generic = 1828913211;
        public static int map_container = 1828913212;
        public static int mealVoucherContainer = 1828913213;
        public static int meal_voucher_chip = 1828913214;
        public static int meal_vouchers_store_deatil_widget_terms_conditions_1 = 1828913215;
        public static int meal_vouchers_store_deatil_widget_terms_conditions_2 = 1828913216;
        public static int meal_vouchers_store_deatil_widget_terms_conditions_3 = 1828913217;
        public static int name = 1828913218;
        public static int number_people = 1828913219;
        public static int order = 1828913220;
        public static int pay_cashback_terms_and_conditions = 1828913221;
        public static int pay_shop_detail_problem = 1828913222;
        public static int pay_store_contact_label = 1828913223;
        public static int permission_rationale_location = 1828913224;
        public static int points_multiplier_generic = 1828913225;
        public static int profile_settings_title = 1828913226;
        public static int recyclerView = 1828913227;
        public static int recyclerViewLocation = 1828913228;
        public static int search = 1828913229;
        public static int search_clear = 1828913230;
        public static int second_loader = 1828913231;
        public static int sendMoney = 1828913232;
        public static int socialContainer = 1828913233;
        public static int socialRecyclerView = 1828913234;
        public static int store_categories_button = 1828913235;
        public static int store_categories_reset = 1828913236;
        public static int store_categories_title = 1828913237;
        public static int store_chevron_clear = 1828913238;
        public static int store_detail_bnpl_cta = 1828913239;
        public static int store_detail_expand_map = 1828913240;
        public static int store_detail_store_info = 1828913241;
        public static int store_detail_store_location = 1828913242;
        public static int store_detail_widget_bnpl_acceptance_message = 1828913243;
        public static int store_detail_widget_go_to_benefits_1 = 1828913244;
        public static int store_detail_widget_go_to_benefits_2 = 1828913245;
        public static int store_detail_widget_welfare_description_1 = 1828913246;
        public static int store_detail_widget_welfare_description_2 = 1828913247;
        public static int store_detail_widget_welfare_title_1 = 1828913248;
        public static int store_detail_widget_welfare_title_2 = 1828913249;
        public static int store_filters_title = 1828913250;
        public static int store_icon = 1828913251;
        public static int store_search_empty_view = 1828913252;
        public static int store_search_location_current = 1828913253;
        public static int store_search_location_from_map = 1828913254;
        public static int store_search_location_status_message = 1828913255;
        public static int store_search_location_status_title = 1828913256;
        public static int stores_app_bar = 1828913257;
        public static int subtitle = 1828913258;
        public static int target_item = 1828913259;
        public static int textContainer = 1828913260;
        public static int time_item = 1828913261;
        public static int title = 1828913262;
        public static int toolbar = 1828913263;
        public static int topContainer = 1828913264;
        public static int tvTitle = 1828913265;
        public static int value = 1828913266;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_action_template_delivery = 1828978688;
        public static int activity_action_template_reservation = 1828978689;
        public static int activity_action_template_take_away = 1828978690;
        public static int activity_store_detail = 1828978691;
        public static int activity_store_search = 1828978692;
        public static int cashback_item_chart = 1828978693;
        public static int cashback_line_chart = 1828978694;
        public static int cashback_target_list = 1828978695;
        public static int fragment_search_location_bottom_sheet = 1828978696;
        public static int fragment_store_categories = 1828978697;
        public static int fragment_store_detail_contact = 1828978698;
        public static int item_action = 1828978699;
        public static int item_amount_campaign = 1828978700;
        public static int item_classic_campaign = 1828978701;
        public static int item_contact_phone = 1828978702;
        public static int item_first_campaign = 1828978703;
        public static int item_incremental_campaign = 1828978704;
        public static int item_search_location = 1828978705;
        public static int item_social_phone = 1828978706;
        public static int item_store = 1828978707;
        public static int item_store_category = 1828978708;
        public static int item_target = 1828978709;
        public static int item_target_campaign = 1828978710;
        public static int item_target_discount = 1828978711;
        public static int item_time = 1828978712;
        public static int item_time_all_week = 1828978713;
        public static int item_time_campaign = 1828978714;
        public static int item_time_one_day = 1828978715;
        public static int layout_location_permission_denied = 1828978716;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_store_detail = 1829044224;

        private menu() {
        }
    }

    public static final class styleable {
        public static int[] CampaignView = new int[]{1828782082, 1828782083};
        public static int CampaignView_fake_entries = 0;
        public static int CampaignView_fake_offset = 1;
        public static int[] TargetCampaignView = new int[]{1828782080, 1828782081, 1828782085, 1828782086};
        public static int TargetCampaignView_current_transactions_count = 0;
        public static int TargetCampaignView_discount = 1;
        public static int TargetCampaignView_max_threshold = 2;
        public static int TargetCampaignView_min_threshold = 3;
        public static int[] TimeCampaignView = new int[]{1828782084};
        public static int TimeCampaignView_fake_range = 0;

        private styleable() {
        }
    }
}
