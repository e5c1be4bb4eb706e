/*
 * Holds the immutable state of a gift card detail view in one data class; every property has a
 * default, so an instance built with no arguments means nothing is loading, nothing is visible and
 * no card data is known.
 */
package com.ralvivel.consumer.giftcards.purchases.detail.model

import android.graphics.Bitmap
import com.ralvivel.shared.giftcards.api.models.GiftCardPin
import com.ralvivel.shared.giftcards.api.models.GiftCardTransaction
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import java.util.Date

/**
 * Changes are made with the generated copy, replacing only the named properties; isExpired and
 * isActivated are nullable, so null keeps "not yet known" apart from false.
 */
data class DetailCardState(
    val loading: Boolean = false,
    val redeemChecked: Boolean = false,

    val image: Bitmap? = null,
    val color: Int? = null,
    val urlGenerationRequired: Boolean = false,

    val isGiftCardDetailsLoading: Boolean = false,
    val isGenerateGiftCardLoading: Boolean = false,
    val isReceiptButtonLoading: Boolean = false,

    val isRedeemCheckboxVisible: Boolean = false,

    val cardLabel: String? = null,
    val amount: Long? = null,
    val currency: String? = null,
    val pin: GiftCardPin? = null,
    val transaction: GiftCardTransaction? = null,
    val expirationDate: Date? = null,

    val redeemMode: RedeemMode? = null,

    val faqUrl: String? = null,
    val faqHowToRedeemUrl: String? = null,
    val brandLabel: String? = null,
    val isExpired: Boolean? = null,
    val isActivated: Boolean? = null,
)
