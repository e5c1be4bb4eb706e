/*
 * Icon button tinted with the icon-over-primary color and the camera action background color,
 * applied in init after the base constructor has read its attributes.
 */
package com.ralvivel.consumer.views.iconbutton

import android.content.Context
import android.util.AttributeSet

class CameraIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CustomIconButton(context, attrs, defStyle) {

    private val style = CustomIconButtonStyle(
        iconColorRes = com.ralvivel.consumer.resources.R.color.icn_over_primary,
        backgroundColorRes = com.ralvivel.consumer.resources.R.color.bg_action_camera)

    init {
        initStyle(style)
    }
}
