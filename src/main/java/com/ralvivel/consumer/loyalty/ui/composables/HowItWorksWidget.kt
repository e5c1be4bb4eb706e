/*
 * Renders a stateless vertical section: a header row with a title and a small secondary button, a
 * subtitle, a spacer, then one item row for each entry in the given list. Everything shown comes
 * from the arguments and string and dimension resources, so it recomposes only when the caller
 * passes a new list or callback. The caller's modifier applies only to the outer Column, and each
 * child sets its own padding.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.models.loyalty.LoyaltyHowItWorksItem
import com.ralvivel.consumer.models.loyalty.LoyaltyItemDescription
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyHowItWorksItem

/**
 * An empty howItWorksItems list still shows the header, subtitle and spacer. Items appear in list
 * order.
 */
@Composable
fun HowItWorksWidget(
    howItWorksItems: List<LoyaltyHowItWorksItem>,
    onInfoClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // fillMaxWidth together with SpaceBetween pushes the title to the start and the button to
        // the end. There is no bottom padding because the subtitle adds its own top padding. Top
        // alignment keeps the tops of both children level when their heights differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_4),
                    top = dimensionResource(id = R.dimen.spacing_4),
                    end = dimensionResource(id = R.dimen.spacing_4),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.generic_how_it_works),
                modifier = Modifier.maestroTag("generic_how_it_works"),
                style = SatisTheme.typography.headlineSmall,
            )

            // The click is passed straight to the caller's callback, with no handling here.
            SecondaryButton(
                text = stringResource(R.string.generic_info),
                modifier = Modifier.maestroTag("generic_info"),
                size = ButtonSize.Small,
                onClick = onInfoClicked,
            )
        }

        // Uses the same horizontal spacing_4 as the header row, so the subtitle's start edge lines
        // up with the title's.
        Text(
            text = stringResource(R.string.loyalty_subtitle),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_4),
                    top = dimensionResource(id = R.dimen.spacing_1),
                    end = dimensionResource(id = R.dimen.spacing_4),
                )
                .maestroTag("loyalty_subtitle"),
            style = SatisTheme.typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

        // There is no key, so rows follow list position. Each row gets spacing_2 on every side,
        // which leaves twice spacing_2 between neighbouring rows.
        howItWorksItems.forEach { item ->
            LoyaltyHowItWorksItem(
                modifier = Modifier.padding(all = dimensionResource(id = R.dimen.spacing_2)),
                item = item,
            )
        }
    }
}

/**
 * Wraps the widget in SatisTheme so the theme typography resolves in the preview.
 */
@Composable
@Preview
private fun HowItWorksWidgetPreview() {
    SatisTheme {
        Column {
            // Called with description, so this builds the model. The widget's call with item and
            // modifier selects the composable of the same name.
            val loyaltyHowItWorksItemOne = LoyaltyHowItWorksItem(
                description = LoyaltyItemDescription(mapOf("en" to "Paga: from 1 point")),
            )
            val loyaltyHowItWorksItemTwo = LoyaltyHowItWorksItem(
                description = LoyaltyItemDescription(mapOf("en" to "Paga: from 1 point")),
            )

            HowItWorksWidget(
                howItWorksItems = listOf(loyaltyHowItWorksItemOne, loyaltyHowItWorksItemTwo),
                onInfoClicked = {},
            )
        }
    }
}
