/*
 * Binds one loyalty card to a list row. A fiscal card gets a white card, text in its own colour, a
 * visible flag strip and its code. Any other card fills the card with its colour and uses white
 * text. Clicks on the card and on the favourite icon go to the LoyaltyItemHandler.
 */
package com.ralvivel.consumer.loyaltycards.main

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.loyaltycards.databinding.ItemLoyaltyCardListBinding
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsActivity.LoyaltyItemHandler
import com.ralvivel.consumer.models.loyaltycards.isFiscalCard
import com.ralvivel.consumer.resources.R

/**
 * Used to display loyalty or tax card in the list
 */
class ItemLoyaltyCard(private val binding: ItemLoyaltyCardListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        handler: LoyaltyItemHandler,
        loyaltyCardItem: LoyaltyCardItem
    ) {
        val loyaltyCard = loyaltyCardItem.loyaltyCard

        // The listener is set again on each bind, so a recycled row reports the card it now shows.
        binding.card.apply {
            setOnClickListener { handler.clickItem(loyaltyCard) }
            setCardBackgroundColor(
                if (loyaltyCard.isFiscalCard()) {
                    ContextCompat.getColor(context, R.color.constant_white)
                } else {
                    loyaltyCard.backgroundCardColor
                }
            )
        }

        // The strip takes the card colour for every card but is visible only for fiscal cards.
        binding.italianFlag.apply {
            setBackgroundColor(loyaltyCard.backgroundCardColor)
            isVisible = loyaltyCard.isFiscalCard()
        }

        binding.label.apply {
            text = loyaltyCard.label

            // lineCount is only known after layout, so the size is chosen in a posted runnable.
            // More lines get a smaller font: 1 line gives 32sp, 3 lines give 22sp, and 4 and more
            // lines give 18sp.
            post {
                val fontSize: Float = when (lineCount) {
                    // A count of 0 covers an empty label, and it also gets the largest size.
                    0, 1 -> 32f
                    2 -> 26f
                    3 -> 22f
                    else -> 18f
                }

                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            }

            setTextColor(
                if (loyaltyCard.isFiscalCard()) {
                    loyaltyCard.backgroundCardColor
                } else {
                    ContextCompat.getColor(binding.card.context, R.color.constant_white)
                }
            )
        }

        binding.code.apply {
            text = loyaltyCard.code
            show(loyaltyCard.isFiscalCard())
        }

        binding.favourite.apply {
            // Non-favourites stay visible and tappable but are dimmed to 40% opacity.
            alpha = if (loyaltyCard.isFavorite) 1f else 0.4f

            setOnClickListener { handler.clickFavorite(this, loyaltyCard) }
        }
    }
}
