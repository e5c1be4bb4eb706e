/*
 * Supplies a composable that draws "Up" above "End" in the secondary action text color, centered,
 * with the theme's small label style.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal val TooltipsFragmentUpEnd = @Composable {
    Text(
        text = "Up\nEnd",
        color = colorResource(R.color.txt_action_secondary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
