/*
 * Renders a single Amazon gift card entry with a buy button and an optional cashback message. bind
 * copies the title and icon, then builds the message from the cashback config and the name. It
 * shows or hides the message by a flag and wires the message and the buy button to their
 * callbacks. showCashback separately reveals a discount label.
 */
package com.ralvivel.consumer.giftcards.views.amazon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.giftcards.databinding.ItemAmazonSingleBinding
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.AmazonGiftCardsCashback
import com.ralvivel.consumer.resources.R

class SingleAmazonItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Created once at construction with this view as parent; bind reaches all child views through
     * it.
     */
    private val binding = ItemAmazonSingleBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width, height wrapping the content, unless a parent adds the view with its own
        // params.
        this.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Holds everything bind needs. amazonGiftCardsCashback may be null, and the flag alone decides
     * whether the message is visible.
     */
    data class AmazonSingleViewModel(
        val storeId: String,
        val title: String,
        val showAmazonGiftCardCashbackMessage: Boolean,
        val amazonGiftCardsCashback: AmazonGiftCardsCashback?,
        val name: String,
        val onBuyClick: () -> Unit,
        val onMoreClick: () -> Unit
    )

    fun bind(viewModel: AmazonSingleViewModel) {
        this.tag = viewModel.storeId
        this.binding.title.text = viewModel.title
        this.binding.icon.setImageResource(R.drawable.ic_amazon_gift_cards)

        /**
         * Formats a string resource with three arguments: the minimum balance as money, the
         * discount with a percent sign (discount 5 gives "5%"), and the name. With no cashback
         * config the balance falls back to 0. The formatted text is then parsed as HTML.
         */
        this.binding.amazonGiftCardsBudgetIncreaseMessage.text =
            context.getString(R.string.amazon_gift_cards_budget_increase_message,
                Money(viewModel.amazonGiftCardsCashback?.minBalance ?: 0L).toStringWithDecimalsIfAny(),
                "${viewModel.amazonGiftCardsCashback?.discount}%",
                viewModel.name).fromHtml()
        /**
         * The text is built on every bind, but this flag decides whether it is shown.
         */
        this.binding.amazonGiftCardsBudgetIncreaseMessage.show(viewModel.showAmazonGiftCardCashbackMessage)
        /**
         * Tapping the message runs the more callback, while the buy button runs the buy callback.
         */
        this.binding.amazonGiftCardsBudgetIncreaseMessage.setOnClickListenerThrottle { viewModel.onMoreClick.invoke() }
        this.binding.genericBuy.setOnClickListenerThrottle { viewModel.onBuyClick.invoke() }
    }

    fun showCashback(discount: String) {
        // Found by id in this view's hierarchy rather than through the binding.
        val cashback = findViewById<TextView>(com.ralvivel.consumer.giftcards.R.id.cashback)
        cashback.text = discount
        cashback.setVisible()
    }
}
