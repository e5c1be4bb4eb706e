package com.ralvivel.consumer.benefits;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int dashed_line = 1744896000;

    public static int img_benefit_ticket_active = 1744896001;

    public static int img_benefit_ticket_expired = 1744896002;

    public static int img_fringe_online_stores = 1744896003;

    public static int img_fringe_physical_stores = 1744896004;

    public static int img_no_benefit = 1744896005;

    private drawable() {
    }
  }

  public static final class id {
    public static int amountLayout = 1744961536;

    public static int appbar = 1744961537;

    public static int checkpin_transaction_button = 1744961538;

    public static int companyName = 1744961539;

    public static int dashedLine = 1744961540;

    public static int date = 1744961541;

    public static int description = 1744961542;

    public static int disclaimer = 1744961543;

    public static int emptyImage = 1744961544;

    public static int emptyStateLayout = 1744961545;

    public static int expirationDate = 1744961546;

    public static int flipImage = 1744961547;

    public static int flipped = 1744961548;

    public static int generic_info = 1744961549;

    public static int generic_not_now = 1744961550;

    public static int image = 1744961551;

    public static int info_barrier = 1744961552;

    public static int labelText = 1744961553;

    public static int loadingProgressBar = 1744961554;

    public static int meal_voucher_company_suggest_button_title = 1744961555;

    public static int meal_vouchers_expiration_date_title = 1744961556;

    public static int meal_vouchers_suggestion_bottomsheet_message_v2 = 1744961557;

    public static int meal_vouchers_suggestion_bottomsheet_title_v2 = 1744961558;

    public static int meal_vouchers_topup_date_title = 1744961559;

    public static int mvRecycler = 1744961560;

    public static int nestedScrollView = 1744961561;

    public static int notEmptyStateLayout = 1744961562;

    public static int notFlipped = 1744961563;

    public static int partial = 1744961564;

    public static int toolbar = 1744961565;

    public static int total = 1744961566;

    public static int welfare_fringe_company_title = 1744961567;

    public static int welfare_fringe_list_empty_message = 1744961568;

    public static int welfare_fringe_list_empty_title = 1744961569;

    public static int welfare_fringe_total_amount_title = 1744961570;

    public static int whiteSection = 1744961571;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_welfare_fringe = 1745027072;

    public static int fragment_suggest_welfare_bottom_sheet = 1745027073;

    public static int item_fringe_card = 1745027074;

    public static int item_fringe_card_flipped = 1745027075;

    public static int item_fringe_card_not_flipped = 1745027076;

    private layout() {
    }
  }
}
