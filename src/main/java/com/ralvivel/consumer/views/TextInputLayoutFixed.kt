/*
 * A Material text input layout that, on devices whose Build.MANUFACTURER matches one fixed name,
 * drops the floating hint and forces the box background to none.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class TextInputLayoutFixed(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    // Still false while the super constructor runs
    private val isMeizu: Boolean = Build.MANUFACTURER?.lowercase(Locale.ROOT) == "meizu"

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        if (isMeizu) {
            hint = ""
            isHintEnabled = false
        }
    }

    override fun setBoxBackgroundMode(boxBackgroundMode: Int) {
        if (isMeizu) {
            super.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE)
        } else super.setBoxBackgroundMode(boxBackgroundMode)
    }
}
