/*
 * Icon button tinted from the primary selector color resources, which load as color state lists,
 * so the tint can follow states such as enabled and checked.
 */
package com.ralvivel.consumer.views.iconbutton

import android.content.Context
import android.util.AttributeSet
import com.ralvivel.consumer.resources.R

class PrimaryIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CustomIconButton(context, attrs, defStyle) {

    private val style = CustomIconButtonStyle(
        iconColorRes = R.color.icn_icon_button_primary_selector,
        backgroundColorRes = R.color.bg_action_primary_selector)

    init {
        initStyle(style)
    }
}
