/*
 * Sets a TextView's text color and tints its background, both from color resource IDs.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bribetra.dot.animation.ColorTintHelper

/**
 * Applies text and background tint colors to a TextView
 */
internal class TextStyler(
    private val context: Context,
    val textView: TextView
) {
    val palette = ColorTintHelper()
    
    /**
     * Both arguments are color resource IDs, resolved against the context through ContextCompat.
     */
    fun applyColors(textColorRes: Int, backgroundColorRes: Int) {
        val textColor = ContextCompat.getColor(context, textColorRes)
        textView.setTextColor(textColor)
        
        val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        // If the view has no background, only the text color changes.
        textView.background?.let { background ->
            background.mutate()
            background.setTint(backgroundColor)
        }
    }
}
