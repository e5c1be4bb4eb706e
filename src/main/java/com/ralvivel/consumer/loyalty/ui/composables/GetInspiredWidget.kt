/*
 * Shows a loyalty "get inspired" section as a vertical column: top spacing, a localized title and
 * subtitle, more spacing, then a horizontally scrolling row with one LoyaltyInspirationItem per
 * entry in the list given. The widget holds no state, so what it shows depends only on the list
 * and the string and dimension resources.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.models.loyalty.LoyaltyInspirationSectionItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyInspirationItem

@Composable
fun GetInspiredWidget(
    inspirationsItems: List<LoyaltyInspirationSectionItem>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this outer Column; each child builds its own Modifier,
    // so padding passed in is not repeated on the children.
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = stringResource(id = R.string.inspiration_generic_title),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("inspiration_generic_title"),
            style = SatisTheme.typography.headlineSmall,
        )
        // The subtitle has no bottom padding, so the gap before the row comes from the Spacer
        // after it.
        Text(
            text = stringResource(id = R.string.inspiration_generic_subtitle),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_1),
                    end = dimensionResource(R.dimen.spacing_4),
                )
                .maestroTag("inspiration_generic_subtitle"),
            style = SatisTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // Content padding, unlike modifier padding, indents the first and last items by spacing_4
        // but still lets items scroll out to the row's edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        ) {
            // Items keep the list's order; an empty list still shows the title and subtitle above
            // an empty row.
            items(inspirationsItems) {
                LoyaltyInspirationItem(it)
            }
        }
    }
}

@Preview
@Composable
private fun GetInspiredWidgetPreview() {
    SatisTheme {
    }
}
