/*
 * Holds one gift card's data for benefits: fixed fields such as ids, title and URLs, plus var
 * fields that callers may change after creation.
 */
package com.ralvivel.consumer.benefits.domain.models

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * Every parameter has a default, so a no-argument instance is possible; mutating a var such as
 * isLoading changes equals and hashCode.
 */
data class GiftCardForBenefits(
    val id: String = "",

    val shopId: String = "",

    val title: String = "",

    val imageUrl: String = "",

    val hasCashback: Boolean = false,

    var serviceType: com.ralvivel.consumer.models.giftcards.ServiceType? = null,

    var cashBackPercentage: String? = null,

    val hierarchyLevel: com.ralvivel.consumer.models.giftcards.HierarchyLevelType? = null,

    val faqUrl: String = "",

    val giftCardType: com.ralvivel.consumer.models.giftcards.GiftCardType? = null,

    val faqHowToRedeemUrl: String? = null,

    var isLoading: Boolean = false,

    var amountType: com.ralvivel.consumer.models.giftcards.AmountType? = null,

    var drawableImage: Drawable? = null,

    var mainColor: Color? = null,

    var isForbidden: Boolean = false,

    var amountProperties: com.ralvivel.consumer.models.giftcards.GiftCardAmountProperties? = null,
)
