/*
 * A vertical block of Amazon buttons whose layout is inflated straight into this LinearLayout. It
 * keeps no state of its own. bind copies a visibility flag and a country-based title from
 * AmazonTopUpButtonsViewBinding into the inflated views and forwards clicks to that object's
 * callbacks, so nothing responds to taps until bind has run.
 */
package com.ralvivel.consumer.giftcards.views.amazon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.giftcards.databinding.ViewAmazonTopButtonsBinding
import com.ralvivel.consumer.resources.R

class AmazonTopButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated views to this layout at once.
     */
    private val binding: ViewAmazonTopButtonsBinding =
        ViewAmazonTopButtonsBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun bind(viewModel: AmazonTopUpButtonsViewBinding) = with(binding) {
        amazonBalance.show(viewModel.showAmazonBalance)
        // The country is lowercased before it fills the title's format argument, so "DE" becomes
        // "de".
        amazonGiftCardsIntroBalanceTitleWithCountry.text =
            context.getString(R.string.amazon_gift_cards_intro_balance_title_with_country, viewModel.country.lowercase())
        // Each bind replaces the earlier listeners, so only the latest view model's callbacks
        // fire.
        amazonPaymentHistory.setOnClickListener { viewModel.onPaymentHistoryClick() }
        amazonBalance.setOnClickListener { viewModel.onAmazonBalanceClick() }
    }

    data class AmazonTopUpButtonsViewBinding(
        val showAmazonBalance: Boolean,
        val country: String,
        val onPaymentHistoryClick: () -> Unit,
        val onAmazonBalanceClick: () -> Unit,
    )
}
