package com.zendesk.sdk.guide.providers;

public final class R {
    private R() {}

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
        /** color resource ID: R.color.notification_action_color_filter*/
        public static int notification_action_color_filter = 2131101020;
        /** color resource ID: R.color.notification_icon_bg_color*/
        public static int notification_icon_bg_color = 2131101021;
        /** color resource ID: R.color.ripple_material_light*/
        public static int ripple_material_light = 2131101085;
        /** color resource ID: R.color.secondary_text_default_material_light*/
        public static int secondary_text_default_material_light = 2131101113;

        private color() {}
    }

    public static final class dimen {
        /** dimension resource ID: R.dimen.compat_button_inset_horizontal_material*/
        public static int compat_button_inset_horizontal_material = 2131165350;
        /** dimension resource ID: R.dimen.compat_button_inset_vertical_material*/
        public static int compat_button_inset_vertical_material = 2131165351;
        /** dimension resource ID: R.dimen.compat_button_padding_horizontal_material*/
        public static int compat_button_padding_horizontal_material = 2131165352;
        /** dimension resource ID: R.dimen.compat_button_padding_vertical_material*/
        public static int compat_button_padding_vertical_material = 2131165353;
        /** dimension resource ID: R.dimen.compat_control_corner_material*/
        public static int compat_control_corner_material = 2131165354;
        /** dimension resource ID: R.dimen.compat_notification_large_icon_max_height*/
        public static int compat_notification_large_icon_max_height = 2131165355;
        /** dimension resource ID: R.dimen.compat_notification_large_icon_max_width*/
        public static int compat_notification_large_icon_max_width = 2131165356;
        /** dimension resource ID: R.dimen.notification_action_icon_size*/
        public static int notification_action_icon_size = 2131166326;
        /** dimension resource ID: R.dimen.notification_action_text_size*/
        public static int notification_action_text_size = 2131166327;
        /** dimension resource ID: R.dimen.notification_big_circle_margin*/
        public static int notification_big_circle_margin = 2131166328;
        /** dimension resource ID: R.dimen.notification_content_margin_start*/
        public static int notification_content_margin_start = 2131166329;
        /** dimension resource ID: R.dimen.notification_large_icon_height*/
        public static int notification_large_icon_height = 2131166330;
        /** dimension resource ID: R.dimen.notification_large_icon_width*/
        public static int notification_large_icon_width = 2131166331;
        /** dimension resource ID: R.dimen.notification_main_column_padding_top*/
        public static int notification_main_column_padding_top = 2131166332;
        /** dimension resource ID: R.dimen.notification_media_narrow_margin*/
        public static int notification_media_narrow_margin = 2131166333;
        /** dimension resource ID: R.dimen.notification_right_icon_size*/
        public static int notification_right_icon_size = 2131166334;
        /** dimension resource ID: R.dimen.notification_right_side_padding_top*/
        public static int notification_right_side_padding_top = 2131166335;
        /** dimension resource ID: R.dimen.notification_small_icon_background_padding*/
        public static int notification_small_icon_background_padding = 2131166336;
        /** dimension resource ID: R.dimen.notification_small_icon_size_as_large*/
        public static int notification_small_icon_size_as_large = 2131166337;
        /** dimension resource ID: R.dimen.notification_subtext_size*/
        public static int notification_subtext_size = 2131166338;
        /** dimension resource ID: R.dimen.notification_top_pad*/
        public static int notification_top_pad = 2131166339;
        /** dimension resource ID: R.dimen.notification_top_pad_large_text*/
        public static int notification_top_pad_large_text = 2131166340;

        private dimen() {}
    }

    public static final class drawable {
        /** Drawable resource ID: R.drawable.notification_action_background*/
        public static int notification_action_background = 2131232101;
        /** Drawable resource ID: R.drawable.notification_bg*/
        public static int notification_bg = 2131232102;
        /** Drawable resource ID: R.drawable.notification_bg_low*/
        public static int notification_bg_low = 2131232103;
        /** Drawable resource ID: R.drawable.notification_bg_low_normal*/
        public static int notification_bg_low_normal = 2131232104;
        /** Drawable resource ID: R.drawable.notification_bg_low_pressed*/
        public static int notification_bg_low_pressed = 2131232105;
        /** Drawable resource ID: R.drawable.notification_bg_normal*/
        public static int notification_bg_normal = 2131232106;
        /** Drawable resource ID: R.drawable.notification_bg_normal_pressed*/
        public static int notification_bg_normal_pressed = 2131232107;
        /** Drawable resource ID: R.drawable.notification_icon_background*/
        public static int notification_icon_background = 2131232108;
        /** Drawable resource ID: R.drawable.notification_template_icon_bg*/
        public static int notification_template_icon_bg = 2131232110;
        /** Drawable resource ID: R.drawable.notification_template_icon_low_bg*/
        public static int notification_template_icon_low_bg = 2131232111;
        /** Drawable resource ID: R.drawable.notification_tile_bg*/
        public static int notification_tile_bg = 2131232112;
        /** Drawable resource ID: R.drawable.notify_panel_notification_icon_bg*/
        public static int notify_panel_notification_icon_bg = 2131232113;

        private drawable() {}
    }

    public static final class id {
        /** layout child ID: R.id.action_container*/
        public static int action_container = 2131361856;
        /** layout child ID: R.id.action_divider*/
        public static int action_divider = 2131361858;
        /** layout child ID: R.id.action_image*/
        public static int action_image = 2131361860;
        /** layout child ID: R.id.action_text*/
        public static int action_text = 2131361868;
        /** layout child ID: R.id.actions*/
        public static int actions = 2131361869;
        /** layout child ID: R.id.async*/
        public static int async = 2131361930;
        /** layout child ID: R.id.blocking*/
        public static int blocking = 2131361977;
        /** layout child ID: R.id.chronometer*/
        public static int chronometer = 2131362059;
        /** R.id.forever*/
        public static int forever = 2131362341;
        /** layout child ID: R.id.icon*/
        public static int icon = 2131362490;
        /** layout child ID: R.id.icon_group*/
        public static int icon_group = 2131362493;
        /** layout child ID: R.id.info*/
        public static int info = 2131362508;
        /** R.id.italic*/
        public static int italic = 2131362529;
        /** layout child ID: R.id.line1*/
        public static int line1 = 2131362570;
        /** layout child ID: R.id.line3*/
        public static int line3 = 2131362571;
        /** R.id.normal*/
        public static int normal = 2131362711;
        /** layout child ID: R.id.notification_background*/
        public static int notification_background = 2131362714;
        /** layout child ID: R.id.notification_main_column*/
        public static int notification_main_column = 2131362715;
        /** layout child ID: R.id.notification_main_column_container*/
        public static int notification_main_column_container = 2131362716;
        /** layout child ID: R.id.right_icon*/
        public static int right_icon = 2131362931;
        /** layout child ID: R.id.right_side*/
        public static int right_side = 2131362932;
        public static int tag_transition_group = 2131363122;
        public static int tag_unhandled_key_event_manager = 2131363123;
        public static int tag_unhandled_key_listeners = 2131363124;
        /** R.id.text*/
        public static int text = 2131363132;
        /** layout child ID: R.id.text2*/
        public static int text2 = 2131363134;
        /** layout child ID: R.id.time*/
        public static int time = 2131363152;
        /** layout child ID: R.id.title*/
        public static int title = 2131363153;

        private id() {}
    }

    public static final class integer {
        /** integer resource ID: R.integer.status_bar_notification_info_maxnum*/
        public static int status_bar_notification_info_maxnum = 2131427403;

        private integer() {}
    }

    public static final class layout {
        /** Layout resource ID: R.layout.notification_action*/
        public static int notification_action = 2131558653;
        /** Layout resource ID: R.layout.notification_action_tombstone*/
        public static int notification_action_tombstone = 2131558654;
        /** Layout resource ID: R.layout.notification_template_custom_big*/
        public static int notification_template_custom_big = 2131558661;
        /** Layout resource ID: R.layout.notification_template_icon_group*/
        public static int notification_template_icon_group = 2131558662;
        /** Layout resource ID: R.layout.notification_template_part_chronometer*/
        public static int notification_template_part_chronometer = 2131558666;
        /** Layout resource ID: R.layout.notification_template_part_time*/
        public static int notification_template_part_time = 2131558667;

        private layout() {}
    }

    public static final class string {
        /** string resource ID: R.string.status_bar_notification_info_overflow*/
        public static int status_bar_notification_info_overflow = 2131955767;

        private string() {}
    }

    public static final class style {
        /** style resource ID: R.style.TextAppearance_Compat_Notification*/
        public static int TextAppearance_Compat_Notification = 2132017964;
        /** style resource ID: R.style.TextAppearance_Compat_Notification_Info*/
        public static int TextAppearance_Compat_Notification_Info = 2132017965;
        /** style resource ID: R.style.TextAppearance_Compat_Notification_Line2*/
        public static int TextAppearance_Compat_Notification_Line2 = 2132017967;
        /** style resource ID: R.style.TextAppearance_Compat_Notification_Time*/
        public static int TextAppearance_Compat_Notification_Time = 2132017970;
        /** style resource ID: R.style.TextAppearance_Compat_Notification_Title*/
        public static int TextAppearance_Compat_Notification_Title = 2132017972;
        /** style resource ID: R.style.Widget_Compat_NotificationActionContainer*/
        public static int Widget_Compat_NotificationActionContainer = 2132018481;
        /** style resource ID: R.style.Widget_Compat_NotificationActionText*/
        public static int Widget_Compat_NotificationActionText = 2132018482;

        private style() {}
    }

    public static final class styleable {
        public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968634, 2130969431 };
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = { 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276 };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969267, 2130969277, 2130969278, 2130969279, 2130970282 };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColorItem = { 16843173, 16844052 };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        private styleable() {}
    }

    public static final class xml {
        /** XML resource ID: R.xml.zendesk_user_attachments*/
        public static int zendesk_user_attachments = 2132213774;

        private xml() {}
    }
}
