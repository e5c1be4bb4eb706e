package com.ralvivel.consumer.invest;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int radioGroup = 0x63020005;
        public static int saving_frequency_weekly = 0x6302000B;
        public static int saving_frequency_monthly = 0x63020009;
        public static int saving_frequency_daily = 0x63020008;
        public static int amountLinearLayout = 0x63020000;
        public static int tvDailyAmount = 0x6302000E;
        public static int tvMontlhyAmount = 0x6302000F;
        public static int tvWeeklyAmount = 0x63020011;
        public static int toolbar = 0x6302000D;
        public static int fab = 0x63020003;
        public static int appbar = 0x63020001;
        public static int saving_scheduled_plan_help_message = 0x6302000C;
        public static int line = 0x63020004;
        public static int saving_frequency_title = 0x6302000A;
        public static int recyclerWeekly = 0x63020007;
        public static int recyclerMonthly = 0x63020006;
        public static int tvValue = 0x63020010;
        public static int composeView = 0x63020002;
    }

    public static final class layout {
        private layout() {}

        public static int item_saving_schedule = 0x63030001;
        public static int activity_saving_edit_schedule = 0x63030000;
    }

    public static final class drawable {
        private drawable() {}
        public static int invest_standard_plan_icon = 0x63010007;
        public static int invest_shimmer = 0x63010006;
        public static int img_invest_tutorial = 0x63010003;
        public static int invest_money_box_icon = 0x63010005;
        public static int positive_check_icon = 0x63010009;
        public static int img_no_documents = 0x63010004;
        public static int header = 0x63010002;
        public static int not_eligible_image = 0x63010008;
    }
}
