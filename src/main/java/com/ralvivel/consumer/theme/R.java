package com.ralvivel.consumer.theme;

public final class R {
    private R() {}

    public static final class style {
        public static int BaseAppTheme = 2132017453;
        public static int RalvivelTheme = 2132017740;
        public static int RalvivelTheme_CheckPin = 2132017741;
        public static int RalvivelTheme_DateDialogTheme = 2132017742;
        public static int RalvivelTheme_DayNight_Elevated = 2132017743;
        public static int RalvivelTheme_DayNight_Search = 2132017744;
        public static int RalvivelTheme_Dialog_Feedback = 2132017745;
        public static int RalvivelTheme_Red = 2132017750;
        public static int RalvivelTheme_Splash = 2132017751;
        public static int RalvivelTheme_Transparent = 2132017752;

        private style() {}
    }
}
