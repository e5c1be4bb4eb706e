/*
 * Contract of lazily evaluated share content: styled text, a background chosen by type, and an
 * optional placeholder.
 */
package com.ralvivel.commons

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

interface SocialStategy {
    val text: () -> SpannableStringBuilder
    val backgroundImage: (String) -> Drawable?
    val placeHolder: () -> Bitmap?
}
