/*
 * Shows the 16 history list drawable as a Material 3 icon with no size choice. Its tint defaults
 * to the ambient content color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun HistoryListIcon(
  color: Color = LocalContentColor.current
) {
  Icon(
    painter = painterResource(R.drawable.ic_history_list_16),
    contentDescription = "History List",
    tint = color
  )
}
