/*
 * Turns a text view into a tag with a ticket-shaped background. The text, background and compound
 * icons are all colored from state-dependent color lists. The look is fixed entirely in init;
 * callers only set the text and, if they want one, a start icon through startIcon.
 */
package com.ralvivel.consumer.views.tag

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.ticket.TicketDrawable

class CashbackTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Setting this replaces all four compound drawables, so any top, end or bottom drawable is
     * cleared. The icon keeps its intrinsic size and is tinted by the list applied in init,
     * because that tint covers every compound drawable.
     */
    var startIcon: Drawable? = null
        set(value) {
            field = value
            setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
        }

    init {
        val borderRadius = resources.getDimension(R.dimen.border_radius_1)
        val bottomLeftBorderRadius = resources.getDimension(R.dimen.border_radius_1_5)
        val textColor = ContextCompat.getColorStateList(context, R.color.txt_cashback_tag_selector)
        val backgroundColor = ContextCompat.getColorStateList(context, R.color.bg_cashback_tag_selector)
        val endIconTint = ContextCompat.getColorStateList(context, R.color.icn_cashback_tag_selector)
        val horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_3)
        val verticalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_1)
        val externalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_1)
        // This comes before setTextColor because a text color in the style would otherwise
        // overwrite the selector.
        setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)
        setTextColor(textColor)

        // Icon customization
        TextViewCompat.setCompoundDrawableTintList(this, endIconTint)
        compoundDrawablePadding = externalSpacing

        // Rounded borders
        background = TicketDrawable(borderRadius, bottomLeftBorderRadius)
        // The tint is applied after the background is assigned, so the TicketDrawable is recolored
        // per view state by the selector rather than keeping its own color.
        backgroundTintList = backgroundColor

        // Internal spacing
        setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)

    }
}
