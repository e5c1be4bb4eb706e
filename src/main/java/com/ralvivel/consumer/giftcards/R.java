package com.ralvivel.consumer.giftcards;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int bg_amazon_top = 2030108674;
        public static int bg_card = 2030108675;
        public static int bg_icon = 2030108676;
        public static int bg_message = 2030108677;
        public static int circular_background = 2030108678;
        public static int error_gift_card_img = 2030108679;
        public static int ic_amazon_balance = 2030108680;
        public static int ic_amazon_payment_history = 2030108681;
        public static int ic_check_empty = 2030108682;
        public static int ic_check_ok = 2030108683;
        public static int ic_checkbox_empty = 2030108684;
        public static int ic_checkbox_red = 2030108685;
        public static int ic_direct_topup = 2030108686;
        public static int ic_loading_redeem = 2030108687;
        public static int ic_recent = 2030108688;
        public static int img_empty_purchases = 2030108689;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_info = 2030174208;
        public static int amazon_background = 2030174209;
        public static int amazon_balance = 2030174210;
        public static int amazon_gift_cards_budget_increase_message = 2030174211;
        public static int amazon_gift_cards_intro_balance_title_with_country = 2030174212;
        public static int amazon_gift_cards_intro_purchases_title = 2030174213;
        public static int amazon_gift_cards_restrictions_footer = 2030174214;
        public static int amazon_items = 2030174215;
        public static int amazon_payment_history = 2030174216;
        public static int amount = 2030174217;
        public static int amount_card = 2030174218;
        public static int amount_editText = 2030174219;
        public static int amount_view = 2030174220;
        public static int animated_loader = 2030174221;
        public static int animated_loading_dialog = 2030174222;
        public static int appbar = 2030174223;
        public static int button_container = 2030174224;
        public static int button_list = 2030174225;
        public static int button_scroll = 2030174226;
        public static int calculator_container = 2030174227;
        public static int card = 2030174228;
        public static int cashback = 2030174229;
        public static int changeCountry = 2030174230;
        public static int checkpin_transaction_button = 2030174231;
        public static int checkpin_transaction_title = 2030174232;
        public static int chevron = 2030174233;
        public static int clPay = 2030174234;
        public static int confetti_overlay_container = 2030174235;
        public static int content = 2030174236;
        public static int copyCode = 2030174237;
        public static int country = 2030174238;
        public static int dataContent = 2030174239;
        public static int daysLeftTag = 2030174240;
        public static int description = 2030174241;
        public static int disclaimer = 2030174242;
        public static int discountLoader = 2030174243;
        public static int divider = 2030174244;
        public static int divider1 = 2030174245;
        public static int divider2 = 2030174246;
        public static int divider3 = 2030174247;
        public static int download_receipt = 2030174248;
        public static int dropDown = 2030174249;
        public static int empty_view = 2030174250;
        public static int error_line = 2030174251;
        public static int expiredTag = 2030174252;
        public static int generic_buy = 2030174253;
        public static int generic_close = 2030174254;
        public static int generic_receipt = 2030174255;
        public static int gifCardBackground = 2030174256;
        public static int giftAnimatedLoader = 2030174257;
        public static int gift_card = 2030174258;
        public static int gift_card_card_number_serial_title = 2030174259;
        public static int gift_card_code_pin_title = 2030174260;
        public static int gift_card_how_to_redeem_button_title_1 = 2030174261;
        public static int gift_card_how_to_redeem_button_title_2 = 2030174262;
        public static int gift_card_mark_as_redeemed = 2030174263;
        public static int gift_card_pdf_details_btn_generate = 2030174264;
        public static int gift_card_redeem_now_button_title = 2030174265;
        public static int gift_card_terms_conditions_button_title = 2030174266;
        public static int gift_card_view_details = 2030174267;
        public static int gift_cards_how_to_use = 2030174268;
        public static int gift_cards_payment_pending_description = 2030174269;
        public static int gift_cards_payment_pending_title = 2030174270;
        public static int gift_cards_payment_waiting_title = 2030174271;
        public static int gift_cards_pin_code = 2030174272;
        public static int gift_cards_redeem_button = 2030174273;
        public static int giftcardLoader = 2030174274;
        public static int glGiftCards = 2030174275;
        public static int guideline = 2030174276;
        public static int guideline2 = 2030174277;
        public static int header = 2030174278;
        public static int howToButtonRedeemLayout = 2030174279;
        public static int how_to_divider_1 = 2030174280;
        public static int how_to_divider_2 = 2030174281;
        public static int ic_arrow_title = 2030174282;
        public static int icon = 2030174283;
        public static int image = 2030174284;
        public static int image_alert = 2030174285;
        public static int imgInfoOverpayment = 2030174286;
        public static int initials = 2030174287;
        public static int inner_layout = 2030174288;
        public static int item_container = 2030174289;
        public static int keypad_compose_container = 2030174290;
        public static int layout_container = 2030174291;
        public static int legal = 2030174292;
        public static int legalText = 2030174293;
        public static int loading_dialog_subtitle = 2030174294;
        public static int logo = 2030174295;
        public static int loyaltyDiscountedAmount = 2030174296;
        public static int loyalty_compose_container = 2030174297;
        public static int loyalty_multiplier = 2030174298;
        public static int mark_as_redeemed_divider = 2030174299;
        public static int optionFirst = 2030174300;
        public static int optionSecond = 2030174301;
        public static int overpaymentLayout = 2030174302;
        public static int pin = 2030174303;
        public static int pinCodeClip = 2030174304;
        public static int pinValue = 2030174305;
        public static int progress = 2030174306;
        public static int receiptLayout = 2030174307;
        public static int recycler_view = 2030174308;
        public static int redeemCheckBox = 2030174309;
        public static int redeemProgress = 2030174310;
        public static int redeemed = 2030174311;
        public static int rootParent = 2030174312;
        public static int roundedBg = 2030174313;
        public static int serialCodeClip = 2030174314;
        public static int serialNumberValue = 2030174315;
        public static int share_gift_card_button_1 = 2030174316;
        public static int share_gift_card_button_2 = 2030174317;
        public static int status = 2030174318;
        public static int statusBarBackground = 2030174319;
        public static int swipe_refresh_layout = 2030174320;
        public static int title = 2030174321;
        public static int toolbar = 2030174322;
        public static int txtOverpayment = 2030174323;
        public static int validity = 2030174324;
        public static int value_type = 2030174325;
        public static int walletIcon = 2030174326;
        public static int walletInUse = 2030174327;
        public static int walletInUseContainer = 2030174328;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_all_purchases = 2030239744;
        public static int activity_detail_purchase = 2030239745;
        public static int activity_gift_card_confirmation = 2030239746;
        public static int activity_gift_card_payment = 2030239747;
        public static int activity_gift_cards = 2030239748;
        public static int fragment_amazon_purchase_made = 2030239749;
        public static int fragment_gift_card_confirmation = 2030239750;
        public static int fragment_history_chooser_country = 2030239751;
        public static int gift_card_confirmation = 2030239752;
        public static int item_all_purchases_request_pin_transaction = 2030239753;
        public static int item_amazon_multiple = 2030239754;
        public static int item_amazon_multiple_single = 2030239755;
        public static int item_amazon_recent_top_up = 2030239756;
        public static int item_amazon_single = 2030239757;
        public static int item_disclaimer = 2030239758;
        public static int item_gift_card_brand = 2030239759;
        public static int item_option_view = 2030239760;
        public static int item_purchase = 2030239761;
        public static int view_amazon_top_buttons = 2030239762;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_gift_cards = 2030305280;

        private menu() {
        }
    }
}
