/*
 * A filter chip that inflates its own layout into itself and fills its icon and title from XML
 * attributes. It switches between two colour palettes on request. The view keeps no selected flag
 * and init applies neither palette, so the starting colours come from the layout. Callers track
 * the state and call select or deselect themselves.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.views.databinding.ButtonTransactionFilterBinding
import com.ralvivel.consumer.resources.R as ResourcesR

class TransactionFilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The binding is inflated with this view as parent, so its content is attached directly inside
     * this ConstraintLayout.
     */
    private val binding = ButtonTransactionFilterBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // If the icon or title attribute is missing, the read gives null, which clears the image
        // or text. The array is recycled in finally so it is released even if a read throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TransactionFilterButton, defStyle, 0)
        try {
            val iconDrawable = ta.getDrawable(R.styleable.TransactionFilterButton_filterIcon)
            binding.filterIcon.setImageDrawable(iconDrawable)
            binding.filterTitle.text = ta.getString(R.styleable.TransactionFilterButton_filterTitle)
        } finally {
            ta.recycle()
        }
    }

    /**
     * Applies the secondary-action colours to the stroke, fill, icon tint and title.
     */
    fun select() {
        binding.filterContainer.strokeColor = ContextCompat.getColor(context, ResourcesR.color.icn_over_secondary)
        binding.filterContainer.setCardBackgroundColor(ContextCompat.getColor(context, ResourcesR.color.bg_action_secondary))
        binding.filterIcon.imageTintList = ContextCompat.getColorStateList(context, ResourcesR.color.icn_over_secondary)
        binding.filterTitle.setTextColor(ContextCompat.getColor(context, ResourcesR.color.txt_action_secondary))
    }

    /**
     * Resets the same four properties that select changes, so each call fully undoes the other.
     */
    fun deselect() {
        binding.filterContainer.strokeColor = ContextCompat.getColor(context, ResourcesR.color.brd_card_default)
        binding.filterContainer.setCardBackgroundColor(ContextCompat.getColor(context, ResourcesR.color.bg_app_default))
        binding.filterIcon.imageTintList = ContextCompat.getColorStateList(context, ResourcesR.color.icn_over_enabled)
        binding.filterTitle.setTextColor(ContextCompat.getColor(context, ResourcesR.color.txt_copy_paragraph))
    }

}
