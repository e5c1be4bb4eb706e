/*
 * A CustomButton that applies the camera style from CustomButtonStyles as soon as it is
 * constructed.
 */
package com.ralvivel.consumer.views.button

import android.content.Context
import android.util.AttributeSet

class CameraButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CustomButton(context, attrs, defStyle) {

    init {
        initStyle(CustomButtonStyles.cameraButtonStyle)
    }

}
