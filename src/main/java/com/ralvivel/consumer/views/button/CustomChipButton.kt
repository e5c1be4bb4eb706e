/*
 * A chip view that inflates its own layout, reads its initial checked state and label from XML
 * attributes, and styles itself from two flags. Assigning isChecked swaps the background, leading
 * icon and text colour, and isChipEnabled switches clickability and opacity. Clicks only toggle
 * the state once setOnChipClickListener has been called.
 */
package com.ralvivel.consumer.views.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.views.R
import com.ralvivel.consumer.views.databinding.ViewCustomChipButtonBinding
import com.ralvivel.consumer.resources.R as ResR

/**
 * A custom chip button that toggles between a checked and an unchecked state
 */
class CustomChipButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared before the properties and the init block, so the layout is inflated before any
     * setter touches binding; attachToRoot true places it under this view.
     */
    private val binding = ViewCustomChipButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var chipText: String = ""
    /**
     * Each assignment restyles the chip, even when the value is unchanged; checked shows the
     * stroked checked background, a leading close icon and the primary text colour.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.root.background = ContextCompat.getDrawable(context, ResR.drawable.chip_background_with_stroke_checked)
                binding.chipText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, ResR.drawable.ic_close_16), null, null, null)
                binding.chipText.setTextColor(ContextCompat.getColorStateList(context, ResR.color.primary))
            } else {
                binding.root.background = ContextCompat.getDrawable(context, ResR.drawable.chip_background_with_stroke)
                binding.chipText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                binding.chipText.setTextColor(ContextCompat.getColorStateList(context, ResR.color.txt_copy_paragraph))
            }
        }

    /**
     * A disabled chip ignores clicks and draws at 0.3 alpha, while an enabled one is fully opaque.
     */
    var isChipEnabled: Boolean = true
        set(value) {
            field = value
            if (value) {
                binding.root.isClickable = true
                binding.root.alpha = 1f
            } else {
                binding.root.isClickable = false
                binding.root.alpha = 0.3f
            }
        }

    init {
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        context.obtainStyledAttributes(attrs, R.styleable.CustomChipButton, 0, 0).apply {
            try {
                isChecked = getBoolean(R.styleable.CustomChipButton_isChipChecked, false)
                chipText = getString(R.styleable.CustomChipButton_chipText) ?: ""
            } finally {
                recycle()
            }
        }
        binding.chipText.text = chipText
        isChecked = isChecked
    }

    /**
     * The handler flips isChecked before notifying, so the listener receives the new state; with a
     * null listener, clicks still toggle.
     */
    fun setOnChipClickListener(listener: OnCheckedChangeListener? = null) {
        binding.root.setOnClickListener {
            isChecked = !isChecked
            listener?.onCheckedChange(this, isChecked)
        }
        // Setting a click listener makes the view clickable, so the enabled flag is applied again
        // to keep a disabled chip inert.
        binding.root.isClickable = isChipEnabled
    }
}
