/*
 * Supplies the two color pairs a content card can be drawn with, read from app color resources;
 * the getters are composable, so colors resolve in the current composition on each read.
 */
package com.ralvivel.consumer.contentcard.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.contentcard.models.ContentCardColors
import com.ralvivel.consumer.resources.R

object ContentCardDefaults {
    val standardColors: ContentCardColors
        @Composable
        get() = ContentCardColors(
            backgroundColor = colorResource(R.color.surface_color_base),
            borderColor = colorResource(R.color.color_stroke_default),
        )

    /**
     * Background and border share one resource, so the border blends into the fill.
     */
    val orangeColors: ContentCardColors
        @Composable
        get() = ContentCardColors(
            backgroundColor = colorResource(R.color.braze_color_bg),
            borderColor = colorResource(R.color.braze_color_bg),
        )
}
