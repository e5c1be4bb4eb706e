/*
 * A fixed tag that styles itself like the other tag views and sets its expired label during
 * construction, so callers need no setter.
 */
package com.ralvivel.consumer.views.tag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.resources.R

class ExpiredTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        val textColor = ContextCompat.getColorStateList(context, R.color.txt_action_secondary)
        val backgroundColor = ContextCompat.getColorStateList(context, R.color.bg_action_secondary)
        val horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_3)
        val verticalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_1)
        setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)
        setTextColor(textColor)

        // Rounded borders
        background = ContextCompat.getDrawable(context, R.drawable.bg_card_secondary_radius1)
        // The tint is set after the background so it recolors the rounded drawable with the
        // secondary action color list.
        backgroundTintList = backgroundColor

        // Internal spacing
        setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)

        // The label is in place as soon as the view is inflated; a later setText call on the view
        // replaces it.
        val text = context.getString(R.string.gift_cards_expired)
        setText(text)
    }
}
