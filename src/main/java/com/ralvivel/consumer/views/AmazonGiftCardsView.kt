/*
 * A full-width, vertical card for an Amazon gift-card brand in one country, drawn through a view
 * binding inflated at construction. setup fills the title, the country image, the restrictions
 * footer and the cashback-budget message, and wires the three click callbacks. setCashback can be
 * called on its own to reveal a cashback percentage.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.AmazonGiftCardsCashback
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ViewAmazonGiftCardBinding
import java.util.Locale

class AmazonGiftCardsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ViewAmazonGiftCardBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun setup(
        countryCode: String,
        giftCardBrand: GiftCardBrand,
        showAmazonGiftCardsCashbackMessage: Boolean,
        amazonGiftCardsCashback: AmazonGiftCardsCashback?,
        onLearnMoreClick: (String) -> Unit,
        onItemClick: (String, GiftCardBrand) -> Unit,
        onRestrictionsClick: (GiftCardBrand) -> Unit,
    ) {
        tag = giftCardBrand.shopId
        // Country codes are lowercased with Locale.ROOT, so "FR" becomes "fr" whatever the device
        // locale. The same form builds the "Amazon.fr" label passed to onLearnMoreClick.
        binding.title.text = context.getString(
            R.string.amazon_gift_cards_payment_intro_buy_title,
            countryCode.lowercase(Locale.ROOT),
        )
        binding.cardImage.setOnClickListenerThrottle {
            onItemClick(countryCode, giftCardBrand)
        }
        // Only "FR", "DE" and "NL" have their own image. Every other code, lowercase ones
        // included, gets the Italian image.
        binding.cardImage.setImageResource(
            when (countryCode) {
                "FR" -> R.drawable.ic_sharing_amazon_fr
                "DE" -> R.drawable.ic_sharing_amazon_de
                "NL" -> R.drawable.ic_sharing_amazon_nl
                else -> R.drawable.ic_sharing_amazon_it
            },
        )
        binding.restrictions.text = context.getString(
            R.string.amazon_gift_cards_restrictions_footer,
            countryCode.lowercase(Locale.ROOT),
        ).fromHtml()
        binding.restrictions.setOnClickListenerThrottle {
            onRestrictionsClick(giftCardBrand)
        }
        // A null cashback config gives a minimum balance of 0. The formatted string is parsed with
        // fromHtml, like the restrictions footer.
        binding.cashbackBudgetIncrease.text = context.getString(
            R.string.amazon_gift_cards_budget_increase_message,
            Money(amazonGiftCardsCashback?.minBalance ?: 0L).toStringWithDecimalsIfAny(),
            "${amazonGiftCardsCashback?.discount}%",
            "Amazon.${countryCode.lowercase(Locale.ROOT)}",
        ).fromHtml()
        // The flag only decides visibility through show; the text and click listener are set
        // either way.
        binding.cashbackBudgetIncrease.show(showAmazonGiftCardsCashbackMessage)
        binding.cashbackBudgetIncrease.setOnClickListenerThrottle {
            onLearnMoreClick("Amazon.${countryCode.lowercase(Locale.ROOT)}")
        }
    }

    /**
     * A null value leaves the cashback view as it was, so a later null does not hide it again. A
     * value of "5" shows the generic cashback label followed by " 5%".
     */
    fun setCashback(cashback: String?) {
        cashback?.let {
            binding.cashback.setVisible()
            binding.cashback.text = context.getString(R.string.generic_cashback) + " $cashback%"
        }
    }
}
