/*
 * Supplies a composable that draws "Left" above "Start" in the tertiary action text color,
 * centered, with the theme's small label typography.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal val TooltipsFragmentLeftStart = @Composable {
    Text(
        text = "Left\nStart",
        color = colorResource(R.color.txt_action_tertiary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
