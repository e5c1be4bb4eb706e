/*
 * Supplies a composable that draws "Left" above "Center" in the tertiary action text color, in the
 * small label style.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal val TooltipsFragmentLeftCenter = @Composable {
    Text(
        text = "Left\nCenter",
        color = colorResource(R.color.txt_action_tertiary),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.labelSmall
    )
}
