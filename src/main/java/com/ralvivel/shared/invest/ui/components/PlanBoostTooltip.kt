/*
 * Shows a fixed-width card about the savings plan boost, with a title, a message, a divider and
 * one button that dismisses it. The card's outline comes from TooltipBackgroundShape. It gets
 * corner and triangle sizes converted from dp to pixels with the current density, plus the
 * caller's verticalAlignment as given. The preview wraps it in SatisTheme with a no-op dismiss and
 * TOP alignment.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.button.SmallPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tooltip.VerticalAlignment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@PreviewAppearance
@Composable
private fun PlanBoostTooltipPreview() {
    SatisTheme {
        PlanBoostTooltip(
            onDismissRequest = { },
            verticalAlignment = VerticalAlignment.TOP
        )
    }
}

@Composable
fun PlanBoostTooltip(onDismissRequest: () -> Unit, verticalAlignment: VerticalAlignment, modifier:Modifier = Modifier) {
    // The shape takes pixel sizes, so the dp values are converted here. At a density of 2.0, 12.dp
    // becomes 24f for both the corner and the triangle.
    val density = LocalDensity.current
    val shape = TooltipBackgroundShape(
        cornerSize = density.run { 12.dp.toPx() },
        triangleSize = density.run { 12.dp.toPx() },
        verticalAlignment,
    )
    // The modifier from the caller goes on the Surface, so any placement or offset applies to the
    // whole shaped card, triangle included.
    Surface(
        modifier = modifier,
        shape = shape,
        color = colorResource(R.color.elevation_1)
    ) {
        // The fixed 200.dp width makes longer translated text wrap instead of widening the card.
        // The spacing_3 padding sits inside that width.
        Column(
            modifier = Modifier
                .width(200.dp)
                .padding(dimensionResource(R.dimen.spacing_3)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.maestroTag("tooltip_saving_plans_boost_title"),
                text = stringResource(R.string.tooltip_saving_plans_boost_title),
                style = SatisTheme.typography.titleSmall.copy(
                    color = colorResource(R.color.txt_action_secondary)
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(
                modifier = Modifier.maestroTag("tooltip_saving_plans_boost_message"),
                text = stringResource(R.string.tooltip_saving_plans_boost_message),
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_copy_title)
                )
            )
            // Horizontal padding is 0, so the divider spans the column's full inner width. The
            // spacing_2 value adds space above and below it.
            SatisDivider(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.spacing_2))
            )
            // Alignment.End overrides the column's Start alignment for this button only. Clicking
            // it just calls onDismissRequest.
            SmallPrimaryButton(
                text = stringResource(R.string.tooltip_next_button_last_title),
                modifier = Modifier.align(Alignment.End).maestroTag("tooltip_next_button_last_title"),
                onClick = onDismissRequest
            )
        }
    }
}
