/*
 * Supplies a composable that draws "Right" above "End" in the primary action text color, centered,
 * in the theme's small label style.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal val TooltipsFragmentRightEnd = @Composable {
    Text(
        text = "Right\nEnd",
        color = colorResource(R.color.txt_action_primary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
