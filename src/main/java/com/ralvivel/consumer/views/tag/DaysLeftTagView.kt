/*
 * Styles a text view as a rounded, tinted tag and fills it with a remaining-time label built from
 * a day count passed to setDaysLeftText.
 */
package com.ralvivel.consumer.views.tag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.resources.R

class DaysLeftTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        val textColor = ContextCompat.getColorStateList(context, R.color.txt_copy_title)
        val backgroundColor = ContextCompat.getColorStateList(context, R.color.bg_action_disabled)
        val horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_3)
        val verticalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_1)
        // This is applied before setTextColor so that a color in the style cannot replace the one
        // set next.
        setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)
        setTextColor(textColor)

        // Rounded borders
        background = ContextCompat.getDrawable(context, R.drawable.bg_card_secondary_radius1)
        backgroundTintList = backgroundColor

        // Internal spacing
        setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)

    }
    
    /**
     * Up to 60, the count is shown as days. Above 60, integer division by 30 drops the remainder,
     * so 61 shows 2 months and 89 still shows 2. Zero and negative counts take the days branch
     * unchanged. Each call replaces any earlier text.
     */
    fun setDaysLeftText(days: Long){
        context.run {
            // Above 60 days the remaining time is shown in months
            val text = if(days>60){
                getString(R.string.gift_cards_months_left, (days/30).toString())
            }else{
                getString(R.string.gift_cards_days_left, days.toString())
            }
            setText(text)
        }
    }
}
