/*
 * Draws the filter search drawable as a Material3 Icon with a fixed content description.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**
 * The tint defaults to the LocalContentColor in effect at the call site.
 */
@Composable
fun FilterSearchIcon(tint: Color = LocalContentColor.current) {
    Icon(
        painter = painterResource(id = R.drawable.ic_filter_search_16),
        contentDescription = "Filter Search Icon",
        tint = tint
    )
}
