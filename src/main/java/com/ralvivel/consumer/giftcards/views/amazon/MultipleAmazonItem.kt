/*
 * Shows several Amazon gift-card rows under an optional cashback message. bind fills the HTML
 * message from the view model's cashback settings and names. It then discards every row in
 * amazonItems and rebuilds them, so binding again with new data never duplicates rows. Each row is
 * a MultipleAmazonSingleItem bound to its own view model, and MaterialDivider lines are placed
 * according to whether the message is shown.
 */
package com.ralvivel.consumer.giftcards.views.amazon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.divider.MaterialDivider
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.giftcards.databinding.ItemAmazonMultipleBinding
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.AmazonGiftCardsCashback
import com.ralvivel.consumer.resources.R

class MultipleAmazonItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ItemAmazonMultipleBinding =
        ItemAmazonMultipleBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(viewModel: AmazonMultipleViewModel) = with(binding) {
        // The message is formatted and parsed as HTML even when it will be hidden. A null cashback
        // puts 0 into the minimum-balance slot.
        amazonGiftCardsBudgetIncreaseMessage.text =
            context.getString(
                R.string.amazon_gift_cards_budget_increase_message,
                Money(viewModel.amazonGiftCardsCashback?.minBalance ?: 0L).toStringWithDecimalsIfAny(),
                "${viewModel.amazonGiftCardsCashback?.discount}%",
                viewModel.names
            ).fromHtml()
        amazonGiftCardsBudgetIncreaseMessage.show(viewModel.showAmazonGiftCardCashbackMessage)
        amazonGiftCardsBudgetIncreaseMessage.setOnClickListenerThrottle { viewModel.onMoreClick() }

        // Clears the rows left by any earlier bind before the new ones are added.
        amazonItems.removeAllViews()
        viewModel.amazons.forEachIndexed { index, amazonGiftCardViewModel ->
            val amazonItemView = MultipleAmazonSingleItem(context)
            (amazonItemView.layoutParams as MarginLayoutParams).apply {
                topMargin = 12.dp
            }.also {
                amazonItemView.layoutParams = it
            }

            amazonItemView.bind(amazonGiftCardViewModel)

            // When the message is shown, every row gets a divider above it; otherwise only rows
            // after the first get one. For three rows, shown gives divider, row, divider, row,
            // divider, row, and hidden gives row, divider, row, divider, row.
            if ((!viewModel.showAmazonGiftCardCashbackMessage && index != 0) || viewModel.showAmazonGiftCardCashbackMessage) {
                amazonItems.addView(
                    MaterialDivider(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }

            amazonItems.addView(amazonItemView)
        }
    }

    /**
     * Input for bind: onMoreClick runs through a throttled listener on the message, and names
     * fills the message's last format argument.
     */
    data class AmazonMultipleViewModel(
        val showAmazonGiftCardCashbackMessage: Boolean,
        val amazonGiftCardsCashback: AmazonGiftCardsCashback?,
        val amazons: List<MultipleAmazonSingleItem.AmazonMultipleSingleViewModel>,
        val names: String,
        val onMoreClick: () -> Unit
    )
}
