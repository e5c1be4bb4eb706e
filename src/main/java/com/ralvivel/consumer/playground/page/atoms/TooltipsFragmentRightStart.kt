/*
 * Supplies a composable that renders "Right" over "Start", tinted with the primary action text
 * color and set in the small label style.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal val TooltipsFragmentRightStart = @Composable {
    Text(
        text = "Right\nStart",
        color = colorResource(R.color.txt_action_primary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
