/*
 * Renders a tappable card that suggests an interest-bearing saving plan, with an icon, a title, a
 * description containing the caller's apy text, and a small action chip. The card and the chip
 * both call the same onClick, so tapping either one leads to a single action. A private preview
 * shows the card inside the theme with a sample rate.
 */
package com.ralvivel.consumer.savings.presentation.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.chip.SmallPrimaryActionChip
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R

/**
 * apy is inserted unchanged as a format argument into the description string resource, so callers
 * must pass it already formatted, such as "3%". The modifier applies only to the outer card.
 */
@Composable
fun SuggestInterestSavingCard(apy: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    SatisCard(
        modifier = modifier,
        containerColor = colorResource(id = R.color.surface_color_base),
        onClick = onClick
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4))) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // contentDescription is null, so accessibility services skip the icon and the
                // title text carries the meaning.
                Image(
                    painter = painterResource(R.drawable.ic_placeholder_interest_saving),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                // weight(1f) gives the text column the row's remaining width after the fixed 48dp
                // icon, so long text wraps instead of pushing past the card edge.
                Column(modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_3))) {
                    Text(
                        text = stringResource(R.string.plans_invest_try_it_title),
                        modifier = Modifier.maestroTag("plans_invest_try_it_title"),
                        style = SatisTheme.typography.mosaicoTitleXxs.copy(color = colorResource(id = R.color.text_color_title))
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    Text(
                        text = stringResource(R.string.plans_invest_try_it_description, apy),
                        modifier = Modifier.maestroTag("plans_invest_try_it_description"),
                        style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(id = R.color.text_color_body))
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                    // The chip's trailing lambda forwards to the same onClick given to the card,
                    // so both tap targets trigger identical behavior.
                    SmallPrimaryActionChip(
                        stringResource(R.string.plans_invest_try_it_button),
                        modifier = Modifier.maestroTag("plans_invest_try_it_button"),
                    ) { onClick() }
                }
            }
        }
    }
}

@Preview
@Composable
private fun SuggestInterestSavingCardPreview() {
    SatisTheme {
        // The preview passes "3%" and an empty click handler, so the description shows that sample
        // rate and taps do nothing.
        SuggestInterestSavingCard("3%", {})
    }
}
