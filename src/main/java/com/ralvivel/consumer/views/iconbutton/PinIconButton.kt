/*
 * Icon button tinted with the icon-over-primary color and the disabled-mid copy color as its
 * background, set once in init after the base constructor runs.
 */
package com.ralvivel.consumer.views.iconbutton

import android.content.Context
import android.util.AttributeSet

class PinIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CustomIconButton(context, attrs, defStyle) {

    private val style = CustomIconButtonStyle(
        iconColorRes = com.ralvivel.consumer.resources.R.color.icn_over_primary,
        backgroundColorRes = com.ralvivel.consumer.resources.R.color.txt_copy_disabled_mid)

    init {
        initStyle(style)
    }
}
