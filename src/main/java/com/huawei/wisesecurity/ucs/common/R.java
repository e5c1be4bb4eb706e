package com.huawei.wisesecurity.ucs.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968634;

        public static int font = 2130969267;

        public static int fontProviderAuthority = 2130969269;

        public static int fontProviderCerts = 2130969270;

        public static int fontProviderFetchStrategy = 2130969272;

        public static int fontProviderFetchTimeout = 2130969273;

        public static int fontProviderPackage = 2130969274;

        public static int fontProviderQuery = 2130969275;

        public static int fontStyle = 2130969277;

        public static int fontVariationSettings = 2130969278;

        public static int fontWeight = 2130969279;

        public static int ttcIndex = 2130970282;

        private attr() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2131101020;

        public static int notification_icon_bg_color = 2131101021;

        public static int ripple_material_light = 2131101085;

        public static int secondary_text_default_material_light = 2131101113;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165350;

        public static int compat_button_inset_vertical_material = 2131165351;

        public static int compat_button_padding_horizontal_material = 2131165352;

        public static int compat_button_padding_vertical_material = 2131165353;

        public static int compat_control_corner_material = 2131165354;

        public static int compat_notification_large_icon_max_height = 2131165355;

        public static int compat_notification_large_icon_max_width = 2131165356;

        public static int notification_action_icon_size = 2131166326;

        public static int notification_action_text_size = 2131166327;

        public static int notification_big_circle_margin = 2131166328;

        public static int notification_content_margin_start = 2131166329;

        public static int notification_large_icon_height = 2131166330;

        public static int notification_large_icon_width = 2131166331;

        public static int notification_main_column_padding_top = 2131166332;

        public static int notification_media_narrow_margin = 2131166333;

        public static int notification_right_icon_size = 2131166334;

        public static int notification_right_side_padding_top = 2131166335;

        public static int notification_small_icon_background_padding = 2131166336;

        public static int notification_small_icon_size_as_large = 2131166337;

        public static int notification_subtext_size = 2131166338;

        public static int notification_top_pad = 2131166339;

        public static int notification_top_pad_large_text = 2131166340;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131232101;

        public static int notification_bg = 2131232102;

        public static int notification_bg_low = 2131232103;

        public static int notification_bg_low_normal = 2131232104;

        public static int notification_bg_low_pressed = 2131232105;

        public static int notification_bg_normal = 2131232106;

        public static int notification_bg_normal_pressed = 2131232107;

        public static int notification_icon_background = 2131232108;

        public static int notification_template_icon_bg = 2131232110;

        public static int notification_template_icon_low_bg = 2131232111;

        public static int notification_tile_bg = 2131232112;

        public static int notify_panel_notification_icon_bg = 2131232113;

        private drawable() {}
    }

    public static final class id {
        public static int action_container = 2131361856;

        public static int action_divider = 2131361858;

        public static int action_image = 2131361860;

        public static int action_text = 2131361868;

        public static int actions = 2131361869;

        public static int async = 2131361930;

        public static int blocking = 2131361977;

        public static int chronometer = 2131362059;

        public static int forever = 2131362341;

        public static int icon = 2131362490;

        public static int icon_group = 2131362493;

        public static int info = 2131362508;

        public static int italic = 2131362529;

        public static int line1 = 2131362570;

        public static int line3 = 2131362571;

        public static int normal = 2131362711;

        public static int notification_background = 2131362714;

        public static int notification_main_column = 2131362715;

        public static int notification_main_column_container = 2131362716;

        public static int right_icon = 2131362931;

        public static int right_side = 2131362932;

        public static int tag_transition_group = 2131363122;

        public static int tag_unhandled_key_event_manager = 2131363123;

        public static int tag_unhandled_key_listeners = 2131363124;

        public static int text = 2131363132;

        public static int text2 = 2131363134;

        public static int time = 2131363152;

        public static int title = 2131363153;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427403;

        private integer() {}
    }

    public static final class layout {
        public static int notification_action = 2131558653;

        public static int notification_action_tombstone = 2131558654;

        public static int notification_template_custom_big = 2131558661;

        public static int notification_template_icon_group = 2131558662;

        public static int notification_template_part_chronometer = 2131558666;

        public static int notification_template_part_time = 2131558667;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131951887;

        public static int status_bar_notification_info_overflow = 2131955767;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017964;

        public static int TextAppearance_Compat_Notification_Info = 2132017965;

        public static int TextAppearance_Compat_Notification_Line2 = 2132017967;

        public static int TextAppearance_Compat_Notification_Time = 2132017970;

        public static int TextAppearance_Compat_Notification_Title = 2132017972;

        public static int Widget_Compat_NotificationActionContainer = 2132018481;

        public static int Widget_Compat_NotificationActionText = 2132018482;

        private style() {}
    }

    public static final class styleable {
        public static int[] ColorStateListItem;

        public static int[] FontFamily;

        public static int[] FontFamilyFont;

        public static int[] GradientColor;

        public static int[] GradientColorItem;

        public static int GradientColorItem_android_color;

        public static int GradientColorItem_android_offset = 1;


        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        public static int FontFamilyFont_android_font;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color;

        public static int ColorStateListItem_android_lStar = 2;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_lStar = 4;

        public static int FontFamily_fontProviderAuthority;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        static {
            ColorStateListItem = new int[]{
                    16843173,
                    16843551,
                    16844359, 2130968634, 2130969431
            };
            FontFamily = new int[]{
                    2130969269,
                    2130969270,
                    2130969271,
                    2130969272,
                    2130969273,
                    2130969274,
                    2130969275,
                    2130969276
            };
            FontFamilyFont = new int[]{};
            GradientColor = new int[]{};
            GradientColorItem = new int[]{16843173, 16844052};
        }

        private styleable() {
        }
    }
}
