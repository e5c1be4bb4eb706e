/*
 * Draws one column of the horizontal gift card carousel. It picks the pair at the given index and
 * sets padding by position, and a card tap reports GiftCardSelected to the view model.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.resources.R

@Composable
fun LazyItemScope.GiftCardPairContent(
    index: Int,
    giftCards: List<Pair<GiftCardForBenefits, GiftCardForBenefits>>,
    activity: FringeHomeActivity,
) {
    // The index must be within giftCards' bounds, otherwise this throws.
    val giftCardPair = giftCards[index]

    // The branches are checked in order, so with one pair index 0 gets the first branch. With
    // three pairs: index 0 gets start 4, end 2; index 1 gets end 2; index 2 gets end 4.
    val paddingModifier = when (index) {
        0 -> Modifier.padding(
            start = dimensionResource(id = R.dimen.spacing_4),
            end = dimensionResource(id = R.dimen.spacing_2),
        )

        giftCards.lastIndex -> Modifier.padding(end = dimensionResource(id = R.dimen.spacing_4))

        else -> Modifier.padding(end = dimensionResource(id = R.dimen.spacing_2))
    }

    activity.GiftCardPairItem(
        giftCard = giftCardPair,
        modifier = paddingModifier,
        onGiftCardClick = {
            activity.viewModel.onUser(FringeHomeAction.GiftCardSelected(it))
        },
    )
}
