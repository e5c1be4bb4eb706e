/*
 * Thin facade that forwards text, background and placeholder requests to the injected
 * SocialStategy and passes a null type on as an empty string.
 */
package com.ralvivel.commons

import android.graphics.Bitmap
import android.text.SpannableStringBuilder

class ShareSocialStories(
    private val socialStategy: SocialStategy
) {

    fun getText(): SpannableStringBuilder = socialStategy.text.invoke()

    fun getBackgroundImage(type: String?) = socialStategy.backgroundImage.invoke(type.orEmpty())

    fun getPlaceHolder(): Bitmap? = socialStategy.placeHolder.invoke()

}
