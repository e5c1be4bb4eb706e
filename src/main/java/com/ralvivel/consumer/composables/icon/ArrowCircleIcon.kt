/*
 * Draws the 16 arrow-circle drawable as a Material icon tinted with the given colour, defaulting
 * to the surrounding content colour; it takes no modifier or size.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun ArrowCircleIcon(
  color: Color = LocalContentColor.current,
) {
  Icon(
    painter = painterResource(R.drawable.ic_arrow_circle_16),
    contentDescription = "Arrow Circle",
    tint = color,
  )
}
