/*
 * A horizontal row of two inflated tags. One shows a loyalty label and the other shows a boost
 * percentage, which setLoyaltyData reveals.
 */
package com.ralvivel.consumer.views.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.LoyaltyPlusTagViewBinding

class LoyaltyPlusTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * This is declared before init so the children already exist when init runs. Passing this as
     * the parent attaches the inflated views to this layout.
     */
    val binding = LoyaltyPlusTagViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL

        val marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_1)
        // During construction no parent has set params yet, so this normally falls back to new
        // WRAP_CONTENT params. Existing margin params are reused so their other margins are kept.
        val layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = marginEnd
        this.layoutParams = layoutParams
    }

    fun setLoyaltyData(loyaltyText: String, boostText: Long) {
        with(binding.loyaltyTag){
            text = loyaltyText
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.spacing_1)
        }
        with(binding.plusTag){
            visibility = View.VISIBLE
            // A space goes before the percent sign, so 5 shows as +5 %.
            text = "+$boostText %"
        }
    }
}
