/*
 * Builds an accounts section that shows the user's group collections as cards under a header with
 * a see-all action. Each collection becomes one AccountsCardData with a circular image or
 * placeholder icon, a title and a Money amount, and a create card is added last. The number of
 * cards picks a fill or scroll layout, and AccountsItemCardList draws the cards. User actions go
 * back to the caller through three callbacks, and a collection card passes its own id.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.ralvivel.consumer.accounts.presentation.models.AccountsCardData
import com.ralvivel.consumer.accounts.presentation.models.AccountsCardState
import com.ralvivel.consumer.accounts.presentation.models.AccountsItemCardLayout
import com.ralvivel.consumer.composables.icon.SmallGroupCollectionIcon
import com.ralvivel.consumer.composables.section.MosaicoSectionHeader
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun AccountsGroupCollectionsItem(
    collections: List<GroupCollectionDto>,
    onSeeAllClick: () -> Unit,
    onGroupCollectionClick: (String) -> Unit,
    onCreateClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MosaicoSectionHeader(
            title = stringResource(R.string.group_collections_title),
            subtitle = stringResource(R.string.accounts_group_collection_subtitle),
            onSeeAll = onSeeAllClick
        )

        // Card keys take the form "collection_<id>", and the create card uses a fixed key, so the
        // two kinds never clash; two collections with the same id would still get the same key.
        val cards = buildList {
            collections.forEach { collection ->
                val collectionId = collection.id ?: return@forEach
                // If a field is missing, the title falls back to the section title, the amount
                // falls back to 0 and the currency falls back to "EUR", so an incomplete
                // collection still shows a card.
                add(
                    AccountsCardData(
                        key = "collection_$collectionId",
                        state = AccountsCardState.Active(
                            icon = {
                                GroupCollectionImage(
                                    imageUrl = collection.imageUrl,
                                    modifier = Modifier.size(32.dp)
                                )
                            },
                            title = collection.name ?: stringResource(R.string.group_collections_title),
                            content = Money(collection.amountUnit ?: 0L, collection.currency ?: "EUR"),
                            onClick = remember(onGroupCollectionClick, collectionId) { { onGroupCollectionClick(collectionId) } }
                        )
                    )
                )
            }
            // The create card is always added, so the list has at least one card even when
            // collections is empty.
            add(
                AccountsCardData(
                    key = "create_group_collection",
                    state = AccountsCardState.Create(onClick = onCreateClick)
                )
            )
        }

        // The card count includes the create card: no collections gives 1 card and FILL, one
        // collection gives 2 cards and FILL, and two collections give 3 cards and SCROLL.
        val layout = if (cards.size <= 2) AccountsItemCardLayout.FILL else AccountsItemCardLayout.SCROLL

        AccountsItemCardList(
            cards = cards,
            layout = layout
        )
    }
}

@Composable
private fun GroupCollectionImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    // The circular clip and background make the placeholder icon sit on a filled disc of the size
    // the caller passes in, which is 32dp here.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(R.color.icon_color_secondary)),
        contentAlignment = Alignment.Center
    ) {
        // Fall back to the placeholder icon when imageUrl is blank or in inspection mode.
        val showImage = !LocalInspectionMode.current && !imageUrl.isNullOrBlank()
        if (showImage) {
            val context = LocalContext.current
            // matchParentSize fills the Box with the image, and Crop with the second circular clip
            // trims the loaded image to that same circle.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Group Collection Image",
                modifier = Modifier
                    .matchParentSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            // This placeholder is shown in previews and for a null or blank URL, tinted with the
            // inverted icon colour so it stands out against the secondary background.
            SmallGroupCollectionIcon(color = colorResource(R.color.icon_color_inverted))
        }
    }
}

/**
 * Both sample collections have a null imageUrl, so both show the placeholder, and together with
 * the create card they make three cards, which gives the SCROLL layout.
 */
@PreviewLightDark
@Composable
private fun AccountsGroupCollectionsItemPreview() {
    SatisTheme {
        AccountsGroupCollectionsItem(
            collections = listOf(
                GroupCollectionDto(
                    id = "1",
                    name = "Vacanze",
                    amountUnit = 10550L,
                    currency = "EUR",
                    imageUrl = null
                ),
                GroupCollectionDto(
                    id = "2",
                    name = "Pranzo",
                    amountUnit = 1050L,
                    currency = "EUR",
                    imageUrl = null
                )
            ),
            onSeeAllClick = {},
            onGroupCollectionClick = {},
            onCreateClick = {}
        )
    }
}
