package com.ralvivel.consumer.views.button

import android.content.Context
import android.util.AttributeSet
import com.ralvivel.consumer.views.R

/**
 * PinButton Component.
 *
 * @param context The context of the application.
 * @param attributeSet The set of attributes passed to the component.
 * @param defStyle The default style for the PinButton.
 */
class PinButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CustomButton(
    context, attributeSet, defStyle
) {
    init {
        // The base pin style goes first so that the inverted style, when requested, overwrites it.
        initStyle(CustomButtonStyles.pinButtonStyle)
        context.obtainStyledAttributes(attributeSet, R.styleable.PinButton, 0, 0).apply {
            try {
                val isInverted = getBoolean(R.styleable.PinButton_invertedColors, false)
                if (isInverted) {
                    applyInvertedColors()
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Can also be called after construction to switch an existing button to inverted colours.
     */
    fun applyInvertedColors() {
        initStyle(CustomButtonStyles.pinButtonInvertedStyle)
    }
}
