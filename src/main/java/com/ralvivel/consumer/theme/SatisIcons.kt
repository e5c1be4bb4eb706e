package com.ralvivel.consumer.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**
 * Icons of the design system, by name and size step (medium is 24 dp, as [SatisSizings.medium]).
 */
object SatisIcons {
    val arrowLeftMedium: Painter
        @Composable
        get() = painterResource(R.drawable.ic_arrow_left_24)

    val xMedium: Painter
        @Composable
        get() = painterResource(R.drawable.ic_x_close_24)
}
