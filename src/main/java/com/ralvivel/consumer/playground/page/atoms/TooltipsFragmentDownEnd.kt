/*
 * Supplies a composable that draws "Down" above "End", colored with the primary action text color
 * and styled as a small theme label.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal val TooltipsFragmentDownEnd = @Composable {
    Text(
        text = "Down\nEnd",
        color = colorResource(R.color.txt_action_primary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
