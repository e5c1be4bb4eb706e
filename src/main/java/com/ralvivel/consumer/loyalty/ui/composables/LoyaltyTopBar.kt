/*
 * Builds the loyalty tab's top bar as a vertical stack: an optional back icon button, a padded
 * title row, then a divider shown only while visible is true. The parent owns all state and passes
 * in both flags and the back callback, which goes straight to the icon button; with the defaults
 * only the title is drawn.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LoyaltyTopBar(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    showBackButton: Boolean = false,
    onBackClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When showBackButton is false the icon button is not composed at all, so the title row
        // sits at the top of the column.
        if (showBackButton) {
            SmallSecondaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_left_16),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3)
                ),
                onClick = onBackClick
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The maestroTag extension attaches the fixed tag tab_loyalty to the title, so
            // anything that finds the title by that tag must use the same string.
            Text(
                text = stringResource(R.string.tab_loyalty),
                style = SatisTheme.typography.mosaicoTitleMd.copy(
                    color = colorResource(R.color.text_color_title)
                ),
                modifier = Modifier.maestroTag("tab_loyalty")
            )
        }
        // Called inside the Column, AnimatedVisibility's default transitions expand and fade the
        // divider in or out when visible changes, instead of it appearing abruptly.
        AnimatedVisibility(
            visible = visible
        ) {
            HorizontalDivider()
        }
    }

}

@Preview
@Composable
private fun LoyaltyTopBarPreview() {
    // The preview wraps the bar in SatisTheme because the title style is read from
    // SatisTheme.typography.
    SatisTheme {
        LoyaltyTopBar()
    }
}
