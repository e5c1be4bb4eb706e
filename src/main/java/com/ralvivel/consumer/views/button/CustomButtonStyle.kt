/*
 * Holds the text, background and icon color resource ids that CustomButton reads when a style is
 * set.
 */
package com.ralvivel.consumer.views.button

import androidx.annotation.ColorRes

data class CustomButtonStyle(
    @ColorRes val textColorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val iconColorRes: Int
)
