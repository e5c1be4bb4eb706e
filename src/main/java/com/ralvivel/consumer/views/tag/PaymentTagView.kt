/*
 * Styles payment tags. An ExtraButtonType, read from the extraButtonType XML attribute or passed
 * to initStyle, selects a style from PaymentTagStyles. That style's background colour, text colour
 * and optional icon are applied through the StandardTagView setters. The XML path runs in init,
 * after the superclass constructor has loaded the text, so that text is kept.
 */
package com.ralvivel.consumer.views.tag

import android.content.Context
import android.util.AttributeSet
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.views.R

class PaymentTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : StandardTagView(context, attrs, defStyle) {

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PaymentTagView, 0, 0)
            val extraTypeValue = typedArray.getInt(R.styleable.PaymentTagView_extraButtonType, -1)
            typedArray.recycle()

            // -1 is the default for an absent attribute, and the view then stays unstyled.
            if (extraTypeValue != -1) {
                val extraButtonType = getExtraButtonTypeFromValue(extraTypeValue)
                if (extraButtonType != null) {
                    initStyle(extraButtonType, text?.toString() ?: "")
                }
            }
        }
    }

    /**
     * The icon is set only when the style gives both an icon and its colour; otherwise an icon
     * from an earlier call stays until hideTagIcon clears it.
     */
    fun initStyle(extraButtonType: ExtraButtonType, text: String = "") {
        val style = getPaymentTagStyle(extraButtonType)

        setTagBackgroundColor(style.backgroundColorRes)
        setTagText(text, style.textColorRes)

        style.iconRes?.let { icon ->
            style.iconColorRes?.let { color ->
                setTagIcon(icon, color)
            }
        }
    }

    private fun getPaymentTagStyle(extraButtonType: ExtraButtonType) = when (extraButtonType) {
        ExtraButtonType.Balance -> PaymentTagStyles.balanceTagStyle
        ExtraButtonType.Fee -> PaymentTagStyles.feeTagStyle
        ExtraButtonType.MaxAmount -> PaymentTagStyles.maxAmountTagStyle
        ExtraButtonType.MinAmount -> PaymentTagStyles.minAmountTagStyle
        ExtraButtonType.FeeOverpayment -> PaymentTagStyles.feeOverpaymentTagStyle
        ExtraButtonType.Cashback -> PaymentTagStyles.cashbackTagStyle
        ExtraButtonType.MinAmountCashback -> PaymentTagStyles.minAmountCashbackTagStyle
        ExtraButtonType.Gif -> PaymentTagStyles.gifTagStyle
        ExtraButtonType.OpeningDate -> PaymentTagStyles.openingDateTagStyle
        ExtraButtonType.Loyalty -> PaymentTagStyles.loyaltyTagStyle
        ExtraButtonType.FreeTopUp -> PaymentTagStyles.feeOverpaymentTagStyle
    }

    /**
     * Maps by declaration order: 0 gives the first entry, and any value outside the entry range
     * gives null.
     */
    private fun getExtraButtonTypeFromValue(value: Int): ExtraButtonType? {
        return ExtraButtonType.entries.getOrNull(value)
    }

    /**
     * Removes all compound drawables and the spacing setTagIcon put between icon and text.
     */
    fun hideTagIcon() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        compoundDrawablePadding = 0
    }
}
