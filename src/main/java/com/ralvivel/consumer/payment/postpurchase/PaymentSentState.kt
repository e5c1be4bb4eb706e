package com.ralvivel.consumer.payment.postpurchase

import com.ralvivel.consumer.resources.R

/**
 * Every field has a default, so PaymentSentState() is a usable starting state. Note amount
 * defaults to an empty string and ralvivelPlusMultiplier to 0, not null.
 */
data class PaymentSentState(
    val storeId: String = "",
    val storeImageUrl: String = "",
    val bnplInstallmentNumber: Int? = null,
    val storeImageFallback: Int = R.drawable.ic_store_front_48,
    val loyaltyPoints: String? = null,
    val storeName: String = "",
    val isReviewForStoreAvailable: Boolean = false,
    val showBadReviewInput: Boolean = false,
    val isBusinessPremiumShop: Boolean = false,
    val feedbackBox: FeedbackBox = FeedbackBox(),
    val storeGoogleUrl: String? = null,
    val amount: String? = "",
    val isLoading: Boolean = false,
    val splitPaymentEnable: Boolean = false,
    val ralvivelPlusEnabled: Boolean = false,
    val ralvivelPlusMultiplier: Long? = 0,
    val tipsStoreId: String = "",
    val showSpareChangeBanner: Boolean = false,
)
