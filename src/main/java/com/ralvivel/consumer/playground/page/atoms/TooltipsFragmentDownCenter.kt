/*
 * Supplies a composable that draws "Down" above "Center" in the primary action text color, using
 * the theme's small label style.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Must be invoked during composition, because colorResource resolves the color from the current
 * context.
 */
internal val TooltipsFragmentDownCenter = @Composable {
    // The newline forces two lines, and centering places the shorter line midway under the longer
    // one.
    Text(
        text = "Down\nCenter",
        color = colorResource(R.color.txt_action_primary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
