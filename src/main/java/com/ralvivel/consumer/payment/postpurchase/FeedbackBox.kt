/*
 * Holds an optional star rating and bad-review text.
 */
package com.ralvivel.consumer.payment.postpurchase

data class FeedbackBox(
    val stars: Int? = null,
    val badReviewText: String? = null
) {
    val isReviewSet: Boolean = stars != null
    /**
     * Null while unrated; 3 stars gives true, 4 gives false.
     */
    val isBadReview: Boolean? = stars?.let { it < 4 }
}
