/*
 * Wraps one analytics tracker behind a method per user action in the fundraising screens, so
 * callers never handle raw event names. Each method fires a fixed event name. A few also attach
 * one string parameter: either the caller passes it in (origin, occasion) or the method fixes it
 * to tell apart two actions that share an event.
 */
package com.ralvivel.consumer.fundraising

import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

class FundAnalytics @Inject constructor(
  private val tracker: AnalyticsTracker,
) {

  fun trackMoneyBoxTapped() = tracker.fireEvent("fundraising_moneybox_tapped")

  fun trackHistoryTapped() = tracker.fireEvent("fundraising_history_deposits_withdrawals")

  fun trackCreateFund() = tracker.fireEvent("fundraising_create_tapped")

  fun trackCreateFundBig() = tracker.fireEvent("fundraising_create_bigbutton_tapped")

  /**
   * The origin string is sent as given; the companion constants are candidate values, but nothing
   * here enforces them.
   */
  fun trackPrivacySettingsTapped(origin: String) =
    tracker.fireEvent("group_collections_privacy_settings") {
      it.putString("origin", origin)
    }

  /**
   * Archive and unarchive fire the same event and differ only in the identifier, hide here versus
   * show below.
   */
  fun trackArchiveButtonTapped() =
    tracker.fireEvent("group_collections_archive") {
      it.putString("identifier", "hide")
    }

  fun trackUnarchiveButtonTapped() =
    tracker.fireEvent("group_collections_archive") {
      it.putString("identifier", "show")
    }

  fun trackShareButtonTapped(origin: String) {
    tracker.fireEvent("group_collections_share") {
      it.putString("origin", origin)
    }
  }

  fun trackOccasionSelected(occasion: String) =
    tracker.fireEvent("group_collections_create_new") {
      it.putString("identifier", occasion)
    }

  fun trackSkipShareButton() = tracker.fireEvent("group_collections_create_skip")

  fun trackCloseCreation() = tracker.fireEvent("group_collections_create_close")

  fun trackAddMoney() = tracker.fireEvent("group_collections_detail_add_money")

  fun trackWithdrawMoney() = tracker.fireEvent("group_collections_detail_withdraw_money")

  fun trackArchiveTappedInDetail() = tracker.fireEvent("group_collections_detail_archive")

  fun trackEyeIconTapped() = tracker.fireEvent("group_collections_detail_privacyinfo")

  fun trackEditTapped() = tracker.fireEvent("group_collections_edit")
  
  companion object {
    const val ORIGIN_DETAIL_PAGE = "detail_page"
    const val ORIGIN_MAIN_LIST = "main_list"
    const val ORIGIN_BOTTOM_SHEET = "bottom_sheet"
  }
}
