package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim

@Composable
fun ClaimablePrizesComponentSkeleton() {
    // Loading is always on here, so only placeholder shapes are drawn.
    SkeletonContainer(
        visible = true,
        content = {
            claimablePrizesSkeletonContent()
        },
    )
}

@Composable
fun ClaimablePrizesComponent(
    claimablePrizes: List<PrizeToClaim>,
    title: String,
    levels: List<LoyaltyLevel> = emptyList(),
    claimingIds: Set<String> = emptySet(),
    claimedIds: Set<String> = emptySet(),
    onClaimClick: (prizeId: String) -> Unit,
) {
    // An empty list renders nothing at all, not even the divider or title, so the section
    // disappears rather than showing an empty header.
    if (claimablePrizes.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SatisDivider(
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(
                        R.dimen.spacing_4,
                    ),
                ),
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.mosaicoTitleXxs,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            claimablePrizes.forEach { prize ->
                val prizeId = prize.id ?: ""
                LoyaltyClaimableItem(
                    prize = prize,
                    levels = levels,
                    isLoading = prizeId in claimingIds,
                    isHidden = prizeId in claimedIds,
                    onClaimClick = remember(prizeId, onClaimClick) { { onClaimClick(prizeId) } },
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
        }
    }
}

@Preview
@Composable
private fun ClaimablePrizesComponentPreview() {
    SatisTheme {}
}
