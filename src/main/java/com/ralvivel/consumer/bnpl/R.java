package com.ralvivel.consumer.bnpl;

/**
 * Resource IDs for drawable assets.
 */
public final class R {

    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int bnpl_onboarding_logo = 0x61010003;
        public static int bnpl_onboarding_image = 0x61010002;
        public static int bnpl_empty_state_image = 0x61010001;
        public static int bnpl_complete_image = 0x61010000;
    }
}
