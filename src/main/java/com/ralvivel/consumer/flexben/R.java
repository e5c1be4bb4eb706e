package com.ralvivel.consumer.flexben;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int convert_to_benefit = 1694564352;
        public static int ic_complete_document = 1694564353;
        public static int ic_suggestion_documents = 1694564354;
        public static int ic_unsupported_document = 1694564355;
        public static int ic_upload_document = 1694564356;
        public static int ic_upload_document_spinner = 1694564357;
        public static int img_flexben_family_discover = 1694564358;
        public static int img_flexben_fringe_airbnb = 1694564359;
        public static int img_flexben_fringe_discover = 1694564360;
        public static int img_flexben_fringe_kway = 1694564361;
        public static int img_flexben_fringe_lush = 1694564362;
        public static int img_flexben_fringe_volagratis = 1694564363;
        public static int img_flexben_home_discover = 1694564364;
        public static int img_flexben_pension_fund = 1694564365;
        public static int img_id_back = 1694564366;
        public static int img_id_back_success = 1694564367;
        public static int img_id_front = 1694564368;
        public static int img_id_front_success = 1694564369;
        public static int img_reimbursement_discover = 1694564370;
        public static int img_reimbursement_group = 1694564371;
    }
}
