/*
 * Lists the user actions the post-purchase payment screen can report, as one sealed set so a
 * handler's when can match every case exhaustively.
 */
package com.ralvivel.consumer.payment.postpurchase

sealed interface PaymentSentAction {
    data object DismissTapped : PaymentSentAction
    data class SetStarsReview(val stars: Int) : PaymentSentAction
    data class SetCommentReview(val comment: String) : PaymentSentAction
    /**
     * Tells the handler whether the rating section was showing when Done was pressed.
     */
    data class DoneButtonClick(val ratingVisible: Boolean) : PaymentSentAction
    data object ReviewGoogleButtonClick : PaymentSentAction
    data object LeaveBadReviewButtonClick : PaymentSentAction
    data class LeaveTipsClicked(val id: String) : PaymentSentAction
    data object SpareChangeBannerClicked : PaymentSentAction
    data object DismissClick : PaymentSentAction
    data object SplitPaymentClick : PaymentSentAction
}
