/*
 * Draws the search lens drawable as a Material 3 icon, tinted with the caller's color or, by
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
fun RegularSearchIcon(color: Color = LocalContentColor.current) {
    // The content description is a fixed English string, so screen readers announce it the same in
    // every locale.
    Icon(
        painter = painterResource(R.drawable.ic_search_lens_24),
        contentDescription = "Search Icon",
        tint = color
    )
}
