/*
 * Draws one gift-card row that also serves as its own loading skeleton, taking every visible value
 * from a nullable card with empty or default fallbacks. The row and the small card both call the
 * same onClick, and the label takes whatever width the card and spacer leave.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * One row of the all-cards list: the brand's small card with its tag, then its label. A null card
 * is a loading placeholder, and a null onClick leaves the row inert.
 */
@Composable
fun GiftCardListItem(
    card: GiftCardUi?,
    isLoadingDiscount: Boolean,
    onClick: (() -> Unit)?,
) {
    SkeletonContainer(card == null) {
        // Row clicks are enabled only when onClick exists and navigation for this card isn't
        // loading. A null card gives null != true, which is true, so for placeholders onClick
        // alone decides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple(enabled = onClick != null && card?.isNavigationLoading != true) { onClick?.invoke() }
                .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = dimensionResource(R.dimen.spacing_2)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tag's loading state comes from the list-wide isLoadingDiscount, not from the
            // card. A missing card falls back to CardTagType.None and an empty image URL.
            SmallGiftCard(
                imageUrl = card?.imageUrl.orEmpty(),
                tagType = card?.tagType ?: CardTagType.None,
                shouldDisplaySkeleton = card == null,
                isTagLoading = isLoadingDiscount,
                isNavigationLoading = card?.isNavigationLoading == true,
                onClick = { onClick?.invoke() },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // weight(1f) gives the label the width left after the card and spacer, so long labels
            // wrap there. skeletonable keeps an empty placeholder label visible at
            // TITLE_SKELETON_WIDTH.
            Text(
                text = card?.label.orEmpty(),
                modifier = Modifier.weight(1f).skeletonable(minWidth = AllCardsScreenConstants.TITLE_SKELETON_WIDTH),
                style = SatisTheme.typography.mosaicoBodyBaseSemibold,
                color = colorResource(R.color.text_color_title),
            )
        }
    }
}
