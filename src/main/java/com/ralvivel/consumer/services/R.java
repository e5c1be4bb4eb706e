package com.ralvivel.consumer.services;

public final class R {

    public static final class drawable {
        public static int bg_services_avatar_radius_full = 0x70010000;
        public static int img_empty_services = 0x70010001;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottom_sheet_content = 0x70020000;
        public static int cashbackPill = 0x70020001;
        public static int changeCountryFlag = 0x70020002;
        public static int divider = 0x70020003;
        public static int fav_icon = 0x70020004;
        public static int icon = 0x70020005;
        public static int isNew = 0x70020006;
        public static int loyaltyMultiplier = 0x70020007;
        public static int other_services_empty = 0x70020008;
        public static int other_services_empty_title = 0x70020009;
        public static int service_not_available = 0x7002000a;
        public static int servicesRecyclerView = 0x7002000b;
        public static int srlServices = 0x7002000c;
        public static int title = 0x7002000d;
        public static int title_container = 0x7002000e;
        public static int topbar = 0x7002000f;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_main_service_list = 0x70030000;
        public static int fragment_pago_pa_options_dialog = 0x70030001;
        public static int item_service_language_choose = 0x70030002;
        public static int item_service_others_empty = 0x70030003;
        public static int item_service_row = 0x70030004;
        public static int item_service_title = 0x70030005;

        private layout() {
        }
    }

    private R() {
    }
}
