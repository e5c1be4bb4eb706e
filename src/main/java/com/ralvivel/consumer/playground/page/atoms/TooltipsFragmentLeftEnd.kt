/*
 * Supplies a composable that shows the two-line caption "Left" / "End" in the tertiary action text
 * color, with the theme's small label style.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal val TooltipsFragmentLeftEnd = @Composable {
    Text(
        text = "Left\nEnd",
        color = colorResource(R.color.txt_action_tertiary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
