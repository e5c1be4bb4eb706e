/*
 * Draws a full-width, horizontally centred empty-state column: a circular badge holding a
 * gift-card icon, a title, and a primary button. It keeps no state of its own and only forwards
 * the button click through onClearFilters, so the caller must reset its filters and recompose.
 * Spacing comes from dimension resources, while the badge and icon sizes are fixed dp values.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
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

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ClearFiltersEmptyState(onClearFilters: () -> Unit) {
    // Arrangement.Top keeps the block at the top of whatever height the parent gives, rather than
    // centring it vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
                vertical = dimensionResource(id = R.dimen.spacing_8),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 80dp circle with a 40dp centred icon leaves a 20dp ring of the stroke colour on
        // every side.
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(
                    color = colorResource(R.color.color_stroke_default),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The content description reuses the same string resource as the title text below.
            Icon(
                painter = painterResource(id = R.drawable.ic_gift_cards),
                contentDescription = stringResource(R.string.gift_card_purchase_no_result),
                modifier = Modifier.size(40.dp),
                tint = colorResource(id = R.color.icon_color_primary),
            )
        }

        // This spacer and the one after the title both use spacing_6, so the badge, title and
        // button are evenly separated.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))

        // The strings passed to maestroTag are fixed identifiers, so renaming them changes how
        // these nodes are tagged.
        Text(
            text = stringResource(R.string.gift_card_purchase_no_result),
            modifier = Modifier.maestroTag("gift_cards_filters_empty_title"),
            style = SatisTheme.typography.mosaicoTitleXs,
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))

        // The callback is passed straight through, so each tap invokes onClearFilters once with no
        // debouncing here.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_remove_filters),
            modifier = Modifier.maestroTag("gift_cards_filters_empty_button"),
            onClick = onClearFilters,
        )
    }
}

@Composable
@Preview
private fun ClearFiltersEmptyStatePreview() {
    // SatisTheme must wrap the preview because the title style is read from SatisTheme.typography.
    SatisTheme {
        ClearFiltersEmptyState(
            onClearFilters = {},
        )
    }
}
