/*
 * Holds a fixed caption reading "Up" over "Start" as a composable label in a singleton object, in
 * the small label style with the secondary action text color.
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

internal object TooltipLabelUpStart {
    /**
     * The newline stacks the two words, and center alignment keeps the shorter word centered under
     * the longer one.
     */
    val label: @Composable () -> Unit = {
        Text(
            text = "Up\nStart",
            color = colorResource(R.color.txt_action_secondary),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelSmall
        )
    }
}
