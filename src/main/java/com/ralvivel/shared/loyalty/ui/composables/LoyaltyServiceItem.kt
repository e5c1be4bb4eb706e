/*
 * Renders one featured loyalty service as a clickable outlined card: a circular tinted icon on the
 * left, then the service title and, when present, a tag chip beneath it. Everything shown comes
 * from a UiFeaturedService, whose serviceItemIcon supplies the resource ids for the circle
 * background, the drawable and its tint. A click hands the service's type string back to the
 * caller, and a light/dark preview builds a sample item from resources.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.models.UiFeaturedService
import com.ralvivel.shared.loyalty.ui.utils.LoyaltyServiceHelper

@Composable
fun LoyaltyServiceItem(
    modifier: Modifier = Modifier,
    featuredService: UiFeaturedService,
    onItemClicked: (String) -> Unit
) {

    // This spacer is emitted into the caller's layout ahead of the card rather than inside it, so
    // the gap it adds depends on the parent container.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

    // The caller's modifier reaches only the card, and its height is pinned to 70dp, so the title,
    // spacer and tag must fit within it; the click reports featuredService.type, not the title.
    SatisCard(
        modifier = modifier
            .height(70.dp),
        borderColor = colorResource(R.color.surface_color_elevated),
        containerColor = Color.Transparent,
        onClick = {
            onItemClicked(featuredService.type)
        }
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_2),
                vertical = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping before the background fills only the 45dp circle; swapping the two calls
            // would paint the full square.
            Box(
                modifier = Modifier
                    .size(45.dp)
                    .clip(CircleShape)
                    .background(colorResource(featuredService.serviceItemIcon.bgTint)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription makes the icon decorative for accessibility, leaving
                // the title text to carry the meaning.
                Icon(
                    painter = painterResource(featuredService.serviceItemIcon.iconRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(
                        featuredService.serviceItemIcon.iconTint
                    )
                )
            }

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

            // Filling the remaining row space lets the vertical centering apply across the card's
            // full height.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = featuredService.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                        color = colorResource(R.color.txt_copy_title)
                    )
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

                // Blank or whitespace-only tags are skipped, but the spacer above still renders,
                // so the lone title sits half a spacing above centre.
                if (featuredService.titleForTag.isNotBlank()) {
                    LoyaltyTag(featuredService.titleForTag, LoyaltyTagColors.LoyaltyChipTypeEnum.ENABLED)
                }

            }
        }

    }
}

@PreviewLightDark
@Composable
fun LoyaltyServiceItemPreview() {

    val title =
        LocalContext.current.getString(R.string.services_pagopa_title)

    val serviceItemIcon = LoyaltyServiceHelper.ServiceItemIcon(
        R.drawable.ic_pago_pa_40,
        R.color.icn_over_primary,
        R.color.pago_pa
    )

    LoyaltyServiceItem(
        featuredService = UiFeaturedService(title = title, serviceItemIcon = serviceItemIcon, titleForTag = "5x"),
        onItemClicked = {}
    )
}
