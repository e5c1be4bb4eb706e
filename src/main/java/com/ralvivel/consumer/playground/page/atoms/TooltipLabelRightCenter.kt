/*
 * Holds a fixed caption reading "Right" over "Center" as a composable label inside a singleton
 * object, using the small label style and the primary action text color.
 */
@file:Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)

package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal object TooltipLabelRightCenter {
    /**
     * The lambda is created once with the object, so every place that shows this label reuses the
     * same instance.
     */
    val label: @Composable () -> Unit = {
        Text(
            text = "Right\nCenter",
            color = colorResource(R.color.txt_action_primary),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelSmall
        )
    }
}
