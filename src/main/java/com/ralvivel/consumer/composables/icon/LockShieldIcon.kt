/*
 * Draws a lock-with-shield icon from a single 16-size drawable, tinted with the given color or, by
 * default, the ambient content color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

@Composable
fun LockShieldIcon(color: Color = LocalContentColor.current) = Icon(
    painter = painterResource(R.drawable.ic_lock_shield_16),
    contentDescription = "Lock Shield Icon",
    tint = color
)
