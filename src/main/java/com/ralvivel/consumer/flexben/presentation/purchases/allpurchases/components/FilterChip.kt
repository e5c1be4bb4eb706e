/*
 * Draws a pill-shaped, tappable text chip whose colors depend on whether it is selected, and
 * previews three chips side by side. FilterChip keeps no state of its own: the caller passes
 * selected and reacts in onClick, so the chip only changes color when the caller recomposes it
 * with a new selected value.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FilterChip(
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // When selected, the border uses the same color as the fill, so the outline blends into the
    // chip and only unselected chips show a separate stroke.
    val borderColor = if (!selected) {
        colorResource(R.color.color_stroke_default)
    } else {
        colorResource(R.color.action_color_tertiary_bg_active)
    }
    val backgroundColor = if (!selected) {
        colorResource(R.color.action_color_tertiary_bg_default)
    } else {
        colorResource(R.color.action_color_tertiary_bg_active)
    }
    // Text color swaps the two fill colors, so the label always uses the opposite of the current
    // background for contrast.
    val textColor = if (!selected) {
        colorResource(R.color.action_color_tertiary_bg_active)
    } else {
        colorResource(R.color.action_color_tertiary_bg_default)
    }
    // Modifier order matters: clip comes before background so the fill follows the rounded shape,
    // and clickable comes before padding so taps on the padding also count.
    Box(
        modifier = Modifier
            .border(
                dimensionResource(R.dimen.border_width_1),
                borderColor,
                RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
            .background(backgroundColor)
            .clickableWithoutRipple(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_2),
                vertical = dimensionResource(R.dimen.spacing_1)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodySm.copy(
                color = textColor,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

/**
 * Shows one selected and two unselected chips in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun FilterChipPreview() {
    SatisTheme {
        Row {
            FilterChip(
                text = stringResource(R.string.res_0x7f1411d4_cashbackborn_globalaction_month),
                selected = true,
                onClick = {}
            )
            FilterChip(
                text = stringResource(R.string.res_0x7f14141c_cashbackborn_purchasespage_alltaxonomies),
                onClick = {}
            )
            FilterChip(
                text = stringResource(R.string.res_0x7f14141b_cashbackborn_purchasespage_allbrands),
                onClick = {}
            )
        }
    }
}
