/*
 * Renders a fixed rounded label that marks something as expired. It uses the same shape and
 * padding as ExpirationTag, but with a secondary fill and disabled text color. It takes no data
 * except a modifier, and a preview shows it in the light theme.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.background
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ExpiredTag(modifier: Modifier = Modifier) {
    // The caller's modifier applies to the surface, not the text. The text carries its own
    // padding, a background that repeats the surface fill, and focusable(enabled = false), so it
    // never takes focus.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1)),
        color = colorResource(R.color.bg_action_secondary)
    ) { Text(
        text = stringResource(R.string.gift_cards_details_expired_label),
        color = colorResource(R.color.txt_action_disabled),
        style = SatisTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_1_5),
                vertical = dimensionResource(R.dimen.spacing_0_5)
            )
            .background(color = colorResource(R.color.bg_action_secondary))
            .focusable(enabled = false)
    ) }
}

@Preview
@Composable
private fun ExpiredTagPreview() {
    SatisTheme(darkTheme = false) { ExpiredTag() }
}
