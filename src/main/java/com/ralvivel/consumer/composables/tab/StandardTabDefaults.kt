/*
 * Builds the default tab color pair from color resources. The getter is composable because
 * colorResource must be read during composition, and each read builds a new pair.
 */
package com.ralvivel.consumer.composables.tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.resources.R

object StandardTabDefaults {

    val defaultColors: StandardTabColors
        @Composable
        get() = StandardTabColors(
            selectedColor = colorResource(R.color.text_color_title),
            unselectedColor = colorResource(R.color.text_color_body)
        )
}
