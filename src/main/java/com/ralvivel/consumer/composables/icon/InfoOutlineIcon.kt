/*
 * Draws the 16 info-circle drawable with a fixed content description and no modifier, tinted with
 * the given colour or, by default, the ambient content colour.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

@Composable
fun InfoOutlineIcon(
    color: Color = LocalContentColor.current
) {
    Icon(painterResource(R.drawable.ic_info_circle_16), contentDescription = "Info Icon", tint = color)
}
