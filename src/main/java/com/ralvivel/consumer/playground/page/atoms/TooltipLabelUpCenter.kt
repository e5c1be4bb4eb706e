/*
 * Holds a fixed caption reading "Up" over "Center" as a composable label in a singleton object,
 * drawn with the secondary action text color rather than the primary one.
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

internal object TooltipLabelUpCenter {
    /**
     * colorResource looks up the color from the current resources each time this composes, so the
     * color follows theme or configuration changes.
     */
    val label: @Composable () -> Unit = {
        Text(
            text = "Up\nCenter",
            color = colorResource(R.color.txt_action_secondary),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelSmall
        )
    }
}
