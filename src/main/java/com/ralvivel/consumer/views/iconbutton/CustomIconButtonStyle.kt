/*
 * Holds the two color resource ids that initStyle applies as the icon and background tints.
 */
package com.ralvivel.consumer.views.iconbutton

import androidx.annotation.ColorRes

data class CustomIconButtonStyle(@ColorRes val iconColorRes: Int, @ColorRes val backgroundColorRes: Int)
