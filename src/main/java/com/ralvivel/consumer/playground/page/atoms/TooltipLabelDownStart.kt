/*
 * Holds a fixed caption reading "Down" over "Start" as a composable label inside a singleton
 * object, drawn in the small label style with the primary action text color.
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

internal object TooltipLabelDownStart {
    /**
     * The embedded newline splits the text into two lines, and TextAlign.Center centers each line
     * against the wider one.
     */
    val label: @Composable () -> Unit = {
        Text(
            text = "Down\nStart",
            color = colorResource(R.color.txt_action_primary),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelSmall
        )
    }
}
