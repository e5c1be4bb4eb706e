/*
 * Provides default star icons for the unrated and rated states. Each icon fills its parent's size
 * and is tinted from a color resource unless the caller passes a color.
 */
package com.ralvivel.consumer.composables.ratingbar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object RatingBarDefaults {
    /**
     * The default tint is resolved through colorResource at composition time, so it follows the
     * current resource configuration.
     */
    @Composable
    fun UnratedContent(color: Color = colorResource(R.color.bg_opt_disabled)) {
        Icon(
            imageVector = Icons.Rounded.Star,
            contentDescription = "Unrated Star",
            modifier = Modifier.fillMaxSize(),
            tint = color,
        )
    }

    /**
     * Uses the same star glyph and sizing as UnratedContent; only the default tint and the content
     * description differ.
     */
    @Composable
    fun RatedContent(color: Color = colorResource(R.color.icn_over_secondary)) {
        Icon(
            imageVector = Icons.Rounded.Star,
            contentDescription = "Rated Star",
            modifier = Modifier.fillMaxSize(),
            tint = color,
        )
    }
}
