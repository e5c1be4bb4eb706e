/*
 * Renders one Amazon gift card row in a multi-item list. Construction inflates the layout and sets
 * a default size. bind fills the title and icon from a small view model and sends taps on the row
 * to its buy callback. showCashback can later reveal a discount label, separately from bind.
 */
package com.ralvivel.consumer.giftcards.views.amazon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.giftcards.databinding.ItemAmazonMultipleSingleBinding
import com.ralvivel.consumer.resources.R

class MultipleAmazonSingleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Created once at construction with this view as parent; every later call reaches the child
     * views through it.
     */
    private val binding = ItemAmazonMultipleSingleBinding.inflate(LayoutInflater.from(context), this)

    init {

        // Full width, height wrapping the content; a parent that adds this view with its own
        // params replaces these.
        this.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    data class AmazonMultipleSingleViewModel(
        val storeId: String,
        val title: String,
        val onBuyClick: () -> Unit,
    )

    fun bind(viewModel: AmazonMultipleSingleViewModel) {
        /**
         * Tagging the view with the store id lets code that holds only the view tell which store
         * it shows.
         */
        this.tag = viewModel.storeId
        this.binding.title.text = viewModel.title
        this.binding.icon.setImageResource(R.drawable.ic_amazon_gift_cards)

        /**
         * Taps anywhere on the row, not just one button, run the buy callback.
         */
        this.binding.root.setOnClickListenerThrottle {
            viewModel.onBuyClick.invoke()
        }
    }

    /**
     * Independent of bind: the cashback label keeps its layout state until this is called with the
     * text to show.
     */
    fun showCashback(discount: String) {
        this.binding.cashback.text = discount
        this.binding.cashback.setVisible()
    }
}
