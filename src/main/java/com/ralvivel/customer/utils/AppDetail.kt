/*
 * Holds an installed app's icon, label and enabled flag for display.
 */
package com.ralvivel.customer.utils

import android.graphics.drawable.Drawable

data class AppDetail(
    val icon: Drawable,
    val name: String,
    val enabled: Boolean,
)
