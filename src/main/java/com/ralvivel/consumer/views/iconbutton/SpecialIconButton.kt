/*
 * Icon button variant that hands two fixed color selector resources to initStyle at construction;
 * style is declared above init so it is already set.
 */
package com.ralvivel.consumer.views.iconbutton

import android.content.Context
import android.util.AttributeSet

import com.ralvivel.consumer.resources.R

class SpecialIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomIconButton(context, attrs, defStyleAttr) {

    private val style: CustomIconButtonStyle =
        CustomIconButtonStyle(R.color.icn_icon_button_special_selector, R.color.bg_action_special_selector)

    init {
        initStyle(style)
    }
}
