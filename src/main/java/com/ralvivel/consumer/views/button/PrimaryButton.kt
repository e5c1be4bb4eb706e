package com.ralvivel.consumer.views.button

import android.content.Context
import android.util.AttributeSet

/**
 * PrimaryButton Component.
 *
 * @param context The context of the application.
 * @param attributeSet The set of attributes passed to the component.
 * @param defStyle The default style for the PrimaryButton.
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CustomButton(
    context, attributeSet, defStyle
) {
    init {
        // Runs after the CustomButton constructor, so the primary style is applied on top of the
        // base setup.
        initStyle(CustomButtonStyles.primaryButtonStyle)
    }
}
