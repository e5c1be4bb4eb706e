/*
 * Frame layout whose background is a TicketDrawable. Its shape is set by the ticketCornerRadius
 * and ticketHorizontalRadius attributes and its tint by ticketBackgroundColor. Resource dimensions
 * and the bg_action_secondary colour stand in when an attribute is missing.
 */
package com.ralvivel.consumer.views.ticket

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.views.R

open class TicketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TicketView, 0, 0)

        // The finally block recycles the typed array even if reading an attribute throws.
        try {
            val defaultCornerRadius = styledAttributes.getResources()
                .getDimension(com.ralvivel.consumer.resources.R.dimen.border_radius_1)
            val cornerRadius = styledAttributes.getDimension(
                R.styleable.TicketView_ticketCornerRadius, defaultCornerRadius
            )
            val defaultBackgroundColor = ContextCompat.getColor(
                context, com.ralvivel.consumer.resources.R.color.bg_action_secondary
            )
            // Kept nullable so the default colour applies only when the attribute is absent.
            val backgroundTintList =
                styledAttributes.getColorStateList(R.styleable.TicketView_ticketBackgroundColor)
            val defaultHorizontalRadius = styledAttributes.getResources()
                .getDimension(com.ralvivel.consumer.resources.R.dimen.border_radius_1_5)
            val horizontalRadius = styledAttributes.getDimension(
                R.styleable.TicketView_ticketHorizontalRadius, defaultHorizontalRadius
            )
            background = TicketDrawable(cornerRadius, horizontalRadius)
            // A tint is always set, since the TicketDrawable's paint starts transparent and would
            // otherwise draw nothing.
            this.backgroundTintList =
                backgroundTintList ?: ColorStateList.valueOf(defaultBackgroundColor)
        } finally {
            styledAttributes.recycle()
        }
    }
}
