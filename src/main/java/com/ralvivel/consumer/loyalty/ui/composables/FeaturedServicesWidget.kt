/*
 * Shows a loyalty section with a title, a subtitle, spacing, and then one LoyaltyServiceItem for
 * each featured service, in list order. Each item passes its clicks to the caller's
 * onServiceItemClick callback. The subtitle is chosen by showGiftCardSubtitle: either a fixed
 * string or an "earn up to" string built from the first gift-card service's titleForTag.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyServiceItem
import com.ralvivel.shared.loyalty.ui.models.UiFeaturedService

@Composable
fun FeaturedServicesWidget(
    featuredServices: List<UiFeaturedService>,
    onServiceItemClick: (String) -> Unit,
    showGiftCardSubtitle: Boolean = false,
    modifier: Modifier = Modifier,
) {

    // Takes the first service whose type contains "GIFT_CARDS" anywhere in it. The result is null
    // when no service matches, and also when the list is empty.
    val giftCardService = featuredServices.firstOrNull {
        it.type.contains("GIFT_CARDS")
    }

    // This string is resolved on every composition, even when the generic subtitle is shown. With
    // no gift-card service, orEmpty formats it with an empty argument.
    val earnUpToText = stringResource(
        id = R.string.loyalty_redesign_earn_up_to,
        giftCardService?.titleForTag.orEmpty()
    )

    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = stringResource(id = R.string.more_points_more_opportunities_title),
            style = SatisTheme.typography.headlineSmall,
            modifier = Modifier.maestroTag("more_points_more_opportunities_title")
        )
        // Shows the generic subtitle by default; the gift-card text takes its place only when
        // showGiftCardSubtitle is true.
        Text(
            text = if (!showGiftCardSubtitle)
                stringResource(id = R.string.more_points_more_opportunities_subtitle)
            else earnUpToText,
            style = SatisTheme.typography.bodySmall,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_1))
                .maestroTag("more_points_more_opportunities_subtitle")
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.spacing_4))
        )
        // An empty list leaves only the title, subtitle and spacers.
        featuredServices.forEach { service ->
            LoyaltyServiceItem(
                featuredService = service, onItemClicked = onServiceItemClick
            )
        }
    }
}

@Preview
@Composable
private fun FeaturedServicesWidgetPreview() {
    SatisTheme {
        // With an empty list and the default flag, the preview shows only the title and the
        // generic subtitle.
        FeaturedServicesWidget(
            featuredServices = emptyList(), onServiceItemClick = {}
        )
    }
}
