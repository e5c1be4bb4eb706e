/*
 * Sends post-purchase analytics events through the injected AnalyticsTracker: the store-review
 * flow, split payment, tips and the invest redirect. Each method fires one named event with no
 * stored state of its own. Most methods attach parameters through a lambda on fireEvent, keyed by
 * the companion constants. The tips method instead passes an EventParams object to
 * fireEventWithData.
 */
package com.ralvivel.consumer.payment.postpurchase

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginFlow

import javax.inject.Inject

class PostPurchaseAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {

    fun trackStoreReviewAppears(entityId: String) {
        tracker.fireEvent("store_review_appears") {
            it.putString(ENTITY_ID, entityId)
        }
    }

    /**
     * Sends the store id together with the fixed event type "close".
     */
    fun trackStoreReviewClose(entityId: String) {
        tracker.fireEvent("store_review_close") {
            it.putString(ENTITY_ID, entityId)
            it.putString(EVENT_TYPE, CLOSE)
        }
    }

    /**
     * The origin parameter records which screen finished the review: "rating" when the rating was
     * visible, otherwise "tell_us_more".
     */
    fun trackStoreReviewDone(entityId: String, withRatingVisible: Boolean) {
        tracker.fireEvent("store_review_done") {
            it.putString(ENTITY_ID, entityId)
            it.putString(ORIGIN, if (withRatingVisible) RATING else TELL_US_MORE)
        }
    }

    fun trackStoreReviewLeaveReview(entityId: String) {
        tracker.fireEvent("store_review_leave_a_review") {
            it.putString(ENTITY_ID, entityId)
        }
    }

    fun trackStoreReviewOnGoogle(entityId: String) {
        tracker.fireEvent("store_review_review_on_google") {
            it.putString(ENTITY_ID, entityId)
        }
    }

    /**
     * The maximum is always sent as 5, and value is passed through unchecked. For example, a
     * 4-star vote sends component_value 4 and component_value_max 5.
     */
    fun trackStoreReviewUserVote(entityId: String, value: Int) {
        tracker.fireEvent("store_review_user_vote") {
            it.putString(ENTITY_ID, entityId)
            it.putInt(COMPONENT_VALUE, value)
            it.putInt(COMPONENT_VALUE_MAX, 5)
        }
    }

    /**
     * Fires with no parameters, so no store id is attached.
     */
    fun trackSplitPaymentClicked() {
        tracker.fireEvent("split_payment_bottomsheet_split_button")
    }

    /**
     * A review already set maps to WITH_REVIEW and none to WITHOUT_REVIEW; no entity id is sent.
     */
    fun trackLeaveATips(reviewSet: Boolean) {
        tracker.fireEventWithData(
            "merchant_tips_selected",
            EventParams(
                originFlow = if (reviewSet) OriginFlow.WITH_REVIEW else OriginFlow.WITHOUT_REVIEW
            )
        )
    }

    fun trackInvestRedirect(entityId: String) {
        tracker.fireEvent("post_payment_invest_redirect") {
            it.putString(ENTITY_ID, entityId)
        }
    }


    /**
     * The string keys and values shared by the event lambdas above.
     */
    companion object {

        const val ENTITY_ID = "entity_id"
        const val EVENT_TYPE = "event_type"
        const val RATING = "rating"
        const val TELL_US_MORE = "tell_us_more"
        const val ORIGIN = "origin"
        const val COMPONENT_VALUE = "component_value"
        const val COMPONENT_VALUE_MAX = "component_value_max"
        const val CLOSE = "close"
        const val TIMEOUT = "timeout"

    }
}
