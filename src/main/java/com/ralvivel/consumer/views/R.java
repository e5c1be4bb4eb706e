package com.ralvivel.consumer.views;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int backColor = 2130968662;
        public static int buttonChecked = 2130968739;
        public static int buttonClickable = 2130968740;
        public static int buttonEnabled = 2130968742;
        public static int buttonLoading = 2130968748;
        public static int buttonText = 2130968754;
        public static int buttonType = 2130968757;
        public static int chipText = 2130968823;
        public static int counterColor = 2130968987;
        public static int counterText = 2130968992;
        public static int counterText2 = 2130968993;
        public static int customColor = 2130969041;
        public static int days = 2130969061;
        public static int emptyDescription = 2130969134;
        public static int emptyImage = 2130969135;
        public static int emptyTitle = 2130969136;
        public static int extraButtonType = 2130969199;
        public static int fillingColor = 2130969218;
        public static int filterChecked = 2130969219;
        public static int filterIcon = 2130969220;
        public static int filterImage = 2130969221;
        public static int filterText = 2130969222;
        public static int filterTitle = 2130969223;
        public static int forceUpdate = 2130969282;
        public static int hasCustomColor = 2130969317;
        public static int hours = 2130969342;
        public static int iconOrientation = 2130969348;
        public static int invertedColors = 2130969385;
        public static int isChipChecked = 2130969386;
        public static int isRegistration = 2130969393;
        public static int message = 2130969663;
        public static int minutes = 2130969672;
        public static int permissionDescription = 2130969785;
        public static int permissionImage = 2130969786;
        public static int permissionTitle = 2130969787;
        public static int permissionsButtonText = 2130969788;
        public static int progressButtonText = 2130969839;
        public static int progressbackColor = 2130969840;
        public static int progressfillingColor = 2130969841;
        public static int reverseColor = 2130969866;
        public static int reverseColors = 2130969867;
        public static int searchHint = 2130969916;
        public static int seconds = 2130969923;
        public static int sizeMultiplier = 2130969982;
        public static int ticketBackgroundColor = 2130970213;
        public static int ticketCornerRadius = 2130970214;
        public static int ticketHorizontalRadius = 2130970215;
        public static int title = 2130970219;
        public static int transparentBackground = 2130970278;
        public static int userCounterText = 2130970297;
        public static int userCustomColor = 2130970298;
        public static int userForceUpdate = 2130970299;
        public static int userHasCustomColor = 2130970300;
        public static int userReverseColor = 2130970301;
    }

    public static final class color {
        private color() {
        }

        public static int bg_icon_button_secondary = 2131099747;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int sticky_letter_decoration_padding_start = 2131166442;
        public static int sticky_letter_decoration_padding_top = 2131166443;
        public static int sticky_letter_decoration_text_size = 2131166444;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_border_counter = 2131230899;
        public static int bg_border_red_counter = 2131230912;
        public static int bg_counter_block = 2131230979;
        public static int bg_icon_button_medium = 2131231006;
        public static int bg_icon_button_small = 2131231007;
        public static int bg_icon_button_standard = 2131231008;
        public static int bg_loyaltycards_scanner = 2131231020;
        public static int bg_thin_pill = 2131231115;
        public static int bg_user_counter_char_end = 2131231123;
        public static int bg_user_counter_char_middle = 2131231124;
        public static int bg_user_counter_char_single = 2131231125;
        public static int bg_user_counter_char_start = 2131231126;
        public static int ic_arrow_qr = 2131231303;
        public static int ic_calc_delete = 2131231362;
        public static int ic_calc_delete_disabled = 2131231363;
        public static int ic_cancel_calculator_white = 2131231385;
        public static int ic_invite_star = 2131231592;
        public static int ic_notification_contacts = 2131231663;
        public static int ic_placeholder_flag = 2131231712;
        public static int ic_star_01 = 2131231882;
        public static int ic_star_02 = 2131231883;
        public static int ic_tooltip_triangle = 2131231907;
        public static int instant_top_up_tag = 2131232004;
        public static int loyalty_plus_tag = 2131232037;
        public static int loyalty_tag = 2131232039;
        public static int progress_bar_vertical = 2131232120;
        public static int progress_bar_vertical_disabled = 2131232121;
    }

    public static final class id {
        private id() {
        }

        public static int alert = 2131361893;
        public static int amount = 2131361905;
        public static int back = 2131361947;
        public static int balance = 2131361953;
        public static int bg_bottom = 2131361971;
        public static int bg_bottom2 = 2131361972;
        public static int bg_darker = 2131361973;
        public static int bg_digit_1 = 2131361974;
        public static int bg_digit_2 = 2131361975;
        public static int blackTitle = 2131361976;
        public static int btnDone = 2131361993;
        public static int btnNext = 2131361994;
        public static int btn_close = 2131361996;
        public static int button = 2131362000;
        public static int calc_0 = 2131362005;
        public static int calc_1 = 2131362006;
        public static int calc_2 = 2131362007;
        public static int calc_3 = 2131362008;
        public static int calc_4 = 2131362009;
        public static int calc_5 = 2131362010;
        public static int calc_6 = 2131362011;
        public static int calc_7 = 2131362012;
        public static int calc_8 = 2131362013;
        public static int calc_9 = 2131362014;
        public static int calc_add = 2131362015;
        public static int calc_back = 2131362016;
        public static int calc_comma = 2131362017;
        public static int calc_divide = 2131362018;
        public static int calc_multiply = 2131362019;
        public static int calc_subtract = 2131362020;
        public static int card = 2131362028;
        public static int card_image = 2131362032;
        public static int cashback = 2131362035;
        public static int cashback_budget_increase = 2131362036;
        public static int chipText = 2131362058;
        public static int clInvite = 2131362061;
        public static int closeButton = 2131362068;
        public static int code = 2131362071;
        public static int contentLayout = 2131362172;
        public static int countdown = 2131362180;
        public static int country_code_list = 2131362183;
        public static int country_icon = 2131362185;
        public static int country_name = 2131362186;
        public static int country_prefix = 2131362187;
        public static int customButton_materialButton = 2131362194;
        public static int customButton_progressIndicator = 2131362195;
        public static int days = 2131362203;
        public static int description = 2131362213;
        public static int dialog_bg = 2131362220;
        public static int dialog_content = 2131362224;
        public static int empty = 2131362268;
        public static int empty_description = 2131362269;
        public static int empty_image = 2131362270;
        public static int empty_title = 2131362271;
        public static int empty_view_button = 2131362272;
        public static int empty_view_button_light = 2131362273;
        public static int empty_view_image = 2131362274;
        public static int empty_view_message = 2131362275;
        public static int empty_view_title = 2131362276;
        public static int end_guideline = 2131362280;
        public static int favourite = 2131362299;
        public static int fee = 2131362300;
        public static int feeOverpayment = 2131362301;
        public static int filterContainer = 2131362309;
        public static int filter_icon = 2131362310;
        public static int filter_title = 2131362311;
        public static int firstCheckIcon = 2131362318;
        public static int firstCircle = 2131362319;
        public static int firstRowLayout = 2131362320;
        public static int gif = 2131362380;
        public static int glare = 2131362400;
        public static int graySubtitle = 2131362429;
        public static int guide_horizontal_25 = 2131362446;
        public static int guide_horizontal_50 = 2131362447;
        public static int guide_horizontal_75 = 2131362448;
        public static int guide_vertical_25 = 2131362452;
        public static int guide_vertical_50 = 2131362453;
        public static int guide_vertical_75 = 2131362454;
        public static int halfScreen = 2131362460;
        public static int hours = 2131362479;
        public static int image = 2131362498;
        public static int imageAnimation = 2131362499;
        public static int imageView = 2131362500;
        public static int image_container = 2131362502;
        public static int img_gift = 2131362504;
        public static int italianFlag = 2131362528;
        public static int label = 2131362559;
        public static int left = 2131362563;
        public static int limit_bottom = 2131362567;
        public static int limit_end = 2131362568;
        public static int loader = 2131362580;
        public static int loyalty = 2131362586;
        public static int loyalty_tag = 2131362588;
        public static int maxAmount = 2131362621;
        public static int mbInviteShops = 2131362622;
        public static int media = 2131362625;
        public static int minAmount = 2131362636;
        public static int minAmountCashback = 2131362637;
        public static int minutes = 2131362639;
        public static int navigational_chevron = 2131362693;
        public static int navigational_icon = 2131362694;
        public static int navigational_message = 2131362695;
        public static int navigational_title = 2131362696;
        public static int no_permissions_view = 2131362704;
        public static int no_permissions_view_allow_button = 2131362705;
        public static int no_permissions_view_icon = 2131362706;
        public static int no_permissions_view_message = 2131362707;
        public static int no_permissions_view_title = 2131362708;
        public static int notNow = 2131362713;
        public static int openingDate = 2131362744;
        public static int plusTag = 2131362788;
        public static int preferred = 2131362793;
        public static int processing_animation = 2131362802;
        public static int procession_description = 2131362803;
        public static int procession_title = 2131362804;
        public static int radioButton = 2131362820;
        public static int recyclerView = 2131362841;
        public static int redTitle = 2131362845;
        public static int restrictions = 2131362922;
        public static int right = 2131362929;
        public static int root = 2131362933;
        public static int search = 2131362977;
        public static int secondCheckIcon = 2131362989;
        public static int secondCircle = 2131362990;
        public static int secondRowLayout = 2131362991;
        public static int seconds = 2131362992;
        public static int setRecurring = 2131363015;
        public static int spinner = 2131363059;
        public static int star = 2131363071;
        public static int start_guideline = 2131363077;
        public static int steps = 2131363084;
        public static int text1 = 2131363133;
        public static int textLayout = 2131363136;
        public static int title = 2131363153;
        public static int toggle = 2131363159;
        public static int tooltip_description = 2131363161;
        public static int triangle = 2131363182;
        public static int tvDots1 = 2131363185;
        public static int tvDots2 = 2131363186;
        public static int tvDots3 = 2131363187;
        public static int tvEmptyInviteSubTitle = 2131363188;
        public static int tvEmptyInviteTitle = 2131363189;
        public static int tv_digit_1 = 2131363192;
        public static int tv_digit_2 = 2131363193;
        public static int tv_label = 2131363194;
        public static int tv_message = 2131363195;
        public static int tv_title = 2131363196;
        public static int verticalLine = 2131363227;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_country_phone_code = 2131558432;
        public static int benefit_info_bottom_sheet_item = 2131558456;
        public static int button_transaction_filter = 2131558461;
        public static int fragment_partial_payment_bottom_sheet = 2131558516;
        public static int fragment_set_recurring_payment_bottom_sheet = 2131558526;
        public static int instant_top_up_tag_view = 2131558554;
        public static int item_empty = 2131558559;
        public static int item_error = 2131558560;
        public static int item_load_more_trigger = 2131558564;
        public static int item_loading = 2131558565;
        public static int item_loading_spinner = 2131558566;
        public static int item_loyalty_card = 2131558567;
        public static int item_loyalty_card_add_sheet = 2131558568;
        public static int item_loyalty_card_tax = 2131558569;
        public static int item_phone_code = 2131558571;
        public static int item_simple = 2131558579;
        public static int item_spinner_selected = 2131558581;
        public static int item_star = 2131558582;
        public static int item_star2 = 2131558583;
        public static int layout_counter_char = 2131558587;
        public static int layout_counter_separator = 2131558588;
        public static int layout_default_loader = 2131558589;
        public static int layout_loader = 2131558590;
        public static int layout_text_tooltip_view = 2131558592;
        public static int layout_tooltip_view = 2131558593;
        public static int layout_user_counter_char = 2131558594;
        public static int loyalty_plus_tag_view = 2131558595;
        public static int promo_banner_campaign = 2131558685;
        public static int promo_banner_campaign_secondary = 2131558686;
        public static int promo_banner_countdown = 2131558687;
        public static int satis_recycler = 2131558689;
        public static int view_amazon_gift_card = 2131558710;
        public static int view_calculator = 2131558711;
        public static int view_countdown_item_that_one_riccardo_liked_for_stores = 2131558712;
        public static int view_countdown_that_one_riccardo_liked_for_stores = 2131558713;
        public static int view_custom_button = 2131558714;
        public static int view_custom_chip_button = 2131558715;
        public static int view_filter_toggle = 2131558716;
        public static int view_gift_theme_item = 2131558717;
        public static int view_giphy_button = 2131558718;
        public static int view_its_the_final_countdown_for_invites = 2131558719;
        public static int view_its_the_final_countdown_item_for_invites = 2131558720;
        public static int view_navigation_item = 2131558721;
        public static int view_navigation_item_registration = 2131558722;
        public static int view_navigation_two_lines_item = 2131558723;
        public static int view_notification_popup = 2131558724;
        public static int view_permissions_empty = 2131558725;
        public static int view_search_empty = 2131558726;
    }

    public static final class string {
        private string() {
        }

        public static int flags_url = 2131952560;
    }

    public static final class style {
        private style() {
        }

        public static int Animation_WindowFadeInFadeOut = 2132017165;
        public static int CalculatorButton = 2132017617;
        public static int CalculatorButtonDigit = 2132017618;
        public static int CalculatorButtonOperand = 2132017619;
        public static int CalculatorImageButtonDigit = 2132017620;
        public static int DialogFragmentTheme = 2132017629;
        public static int DialogFragmentThemeTransparent = 2132017630;
        public static int Widget = 2132018354;
        public static int Widget_ProgressBar = 2132018820;
        public static int Widget_ProgressBar_Vertical = 2132018821;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] CountdownView;
        public static int CountdownView_days;
        public static int CountdownView_hours = 1;
        public static int CountdownView_minutes = 2;
        public static int CountdownView_reverseColors = 3;
        public static int CountdownView_seconds = 4;
        public static int CountdownView_sizeMultiplier = 5;
        public static int[] CounterView;
        public static int[] CounterView2;
        public static int CounterView2_counterColor;
        public static int CounterView2_counterText2 = 1;
        public static int CounterView_counterText;
        public static int CounterView_customColor = 1;
        public static int CounterView_forceUpdate = 2;
        public static int CounterView_hasCustomColor = 3;
        public static int CounterView_reverseColor = 4;
        public static int[] CustomButton;
        public static int CustomButton_buttonChecked;
        public static int CustomButton_buttonClickable = 1;
        public static int CustomButton_buttonEnabled = 2;
        public static int CustomButton_buttonLoading = 3;
        public static int CustomButton_buttonText = 4;
        public static int CustomButton_buttonType = 5;
        public static int CustomButton_transparentBackground = 6;
        public static int[] CustomChipButton;
        public static int CustomChipButton_chipText;
        public static int CustomChipButton_isChipChecked = 1;
        public static int[] FilterToggle;
        public static int FilterToggle_filterChecked;
        public static int FilterToggle_filterImage = 1;
        public static int FilterToggle_filterText = 2;
        public static int[] LoyaltyTagView;
        public static int LoyaltyTagView_iconOrientation;
        public static int[] NavigationItemView;
        public static int NavigationItemView_isRegistration;
        public static int[] NavigationTwoLinesItemView;
        public static int NavigationTwoLinesItemView_message;
        public static int NavigationTwoLinesItemView_title = 1;
        public static int[] PaymentTagView;
        public static int PaymentTagView_extraButtonType;
        public static int[] PinButton;
        public static int PinButton_invertedColors;
        public static int[] ProgressButton;
        public static int ProgressButtonWithText_progressButtonText;
        public static int ProgressButtonWithText_progressbackColor = 1;
        public static int ProgressButtonWithText_progressfillingColor = 2;
        public static int[] ProgressButtonWithText;
        public static int ProgressButton_backColor;
        public static int ProgressButton_fillingColor = 1;
        public static int[] SatisRecycler;
        public static int SatisRecycler_emptyDescription;
        public static int SatisRecycler_emptyImage = 1;
        public static int SatisRecycler_emptyTitle = 2;
        public static int SatisRecycler_permissionDescription = 3;
        public static int SatisRecycler_permissionImage = 4;
        public static int SatisRecycler_permissionTitle = 5;
        public static int SatisRecycler_permissionsButtonText = 6;
        public static int[] SearchToolbarView;
        public static int SearchToolbarView_searchHint;
        public static int[] TicketView;
        public static int TicketView_ticketBackgroundColor;
        public static int TicketView_ticketCornerRadius = 1;
        public static int TicketView_ticketHorizontalRadius = 2;
        public static int[] TransactionFilterButton;
        public static int TransactionFilterButton_filterIcon;
        public static int TransactionFilterButton_filterTitle = 1;
        public static int[] UserCounterView;
        public static int UserCounterView_userCounterText;
        public static int UserCounterView_userCustomColor = 1;
        public static int UserCounterView_userForceUpdate = 2;
        public static int UserCounterView_userHasCustomColor = 3;
        public static int UserCounterView_userReverseColor = 4;

        static {
            CountdownView = new int[]{2130969061, 2130969342, 2130969672, 2130969867,
                    2130969923, 2130969982};
            CounterView = new int[]{2130968992, 2130969041, 2130969282, 2130969317,
                    2130969866};
            CounterView2 = new int[]{2130968987, 2130968993};
            CustomButton = new int[]{2130968739, 2130968740, 2130968742, 2130968748, 2130968754,
                    2130968757, 2130970278};
            CustomChipButton = new int[]{2130968823, 2130969386};
            FilterToggle = new int[]{2130969219, 2130969221, 2130969222};
            LoyaltyTagView = new int[]{2130969348};
            NavigationItemView = new int[]{2130969393};
            NavigationTwoLinesItemView = new int[]{2130969663, 2130970219};
            PaymentTagView = new int[]{2130969199};
            PinButton = new int[]{2130969385};
            ProgressButton = new int[]{2130968662, 2130969218};
            ProgressButtonWithText = new int[]{2130969839, 2130969840, 2130969841};
            SatisRecycler = new int[]{2130969134, 2130969135, 2130969136, 2130969785, 2130969786, 2130969787, 2130969788};
            SearchToolbarView = new int[]{2130969916};
            TicketView = new int[]{2130970213, 2130970214, 2130970215};
            TransactionFilterButton = new int[]{2130969220, 2130969223};
            UserCounterView = new int[]{2130970297, 2130970298, 2130970299, 2130970300, 2130970301};
        }
    }
}
