/*
 * Renders one store row: the store name with search-query matches highlighted, an optional address
 * and category line, an avatar image at the end, and, when present, a horizontally scrolling row
 * of campaign tags below. The name is first turned into an AnnotatedString, then laid out beside
 * StoreItemImage, which loads the image through Coil and may overlay a loyalty tag. CampaignTag
 * turns each campaign type into its matching tag composable. Taps on the row call onClick, while
 * taps on the avatar call onImageClick with no ripple.
 */
package com.ralvivel.consumer.stores.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.avatar.StandardAvatar
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.tag.ClassicCashbackTag
import com.ralvivel.consumer.composables.tag.CashbackTag
import com.ralvivel.consumer.composables.tag.FirstPaymentCashbackTag
import com.ralvivel.consumer.composables.tag.HourlyCashbackTag
import com.ralvivel.consumer.composables.tag.IncrementalCashbackTag
import com.ralvivel.consumer.composables.tag.MinExpenseCashbackTag
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.UiLoyalty
import com.ralvivel.consumer.stores.home.models.UiStore
import com.ralvivel.consumer.stores.home.models.UiStoreCampaign
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTag
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTagColors

@Composable
fun StoreItem(
    item: UiStore,
    onClick: () -> Unit,
    onImageClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Highlights every case-insensitive occurrence of the search query in the store name
    val text = buildAnnotatedString {
        val storeName = item.name
        val query = item.query
        // Built once per composition and reused for every match, so each highlighted segment gets
        // the titleSmall style in the secondary action colour.
        val highlightStyle = SatisTheme.typography.titleSmall
            .copy(color = colorResource(R.color.txt_action_secondary))
            .toSpanStyle()

        // An empty query must take the plain branch, because indexOf with an empty string returns
        // currentIndex itself, so currentIndex would never advance and the loop would never end.
        if (query.isNotEmpty()) {
            val indexes = mutableListOf<Int>()
            var currentIndex = 0
            // Stops once fewer characters remain than the query has. Example: name "Cafe Caf",
            // query "caf" finds 0, then moves to 3. It then finds 5 and moves to 8. Since 8 > 8 -
            // 3, the loop ends with [0, 5]. Matches never overlap: "aaa" with "aa" yields only
            // [0].
            while (currentIndex <= storeName.length - query.length) {
                val foundIndex = storeName.indexOf(query, currentIndex, true)
                if (foundIndex != -1) {
                    indexes.add(foundIndex)
                    currentIndex = foundIndex + query.length
                } else break
            }

            // With no match, the whole name is appended in the plain style, and the labelled
            // return leaves the builder lambda early.
            if (indexes.isEmpty()) {
                withStyle(SatisTheme.typography.titleSmall.toSpanStyle()) {
                    append(storeName)
                }
                return@buildAnnotatedString
            }

            // previousIndex marks the end of the text appended so far. For [0, 5] in "Cafe Caf",
            // index 0 adds no prefix and "Caf" is highlighted. Then "e " is added plain and "Caf"
            // is highlighted again, leaving previousIndex at 8. Highlighted text is cut from
            // storeName, so it keeps the name's own casing, not the query's.
            var previousIndex = 0
            indexes.forEach { index ->
                if (index > previousIndex) {
                    withStyle(SatisTheme.typography.titleSmall.toSpanStyle()) {
                        append(storeName.substring(previousIndex, index))
                    }
                }
                withStyle(highlightStyle) {
                    append(storeName.substring(index, index + query.length))
                }
                previousIndex = index + query.length
            }
            // Adds any plain tail after the last match. In the example above, 8 equals the length,
            // so nothing is added.
            if (previousIndex < storeName.length) {
                withStyle(SatisTheme.typography.titleSmall.toSpanStyle()) {
                    append(storeName.substring(previousIndex))
                }
            }
        } else {
            withStyle(SatisTheme.typography.titleSmall.toSpanStyle()) {
                append(storeName)
            }
        }
    }

    // The click modifier comes before the padding, so the padded area is part of the tap target.
    // The 64dp minimum height applies inside the vertical padding.
    Column(
        modifier = modifier
            .clickableWithRipple(
                onClick = onClick
            )
            .padding(vertical = dimensionResource(R.dimen.spacing_3))
            .defaultMinSize(
                minHeight = 64.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the text column take all the width left over, so the avatar and its
            // spacer keep their natural size at the row's end.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The AnnotatedString's span styles override this base style for each segment, so
                // the highlight colour shows only on matched text.
                Text(
                    text = text,
                    style = SatisTheme.typography.titleSmall
                )
                if (item.address.isNotEmpty()) {
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.spacing_1))
                    )
                    Text(
                        text = item.address,
                        style = SatisTheme.typography.labelLarge
                    )
                }
                if (item.categories.isNotEmpty()) {
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.spacing_2))
                    )
                    // The category text is always shown in upper case. highlightCategories only
                    // switches its colour between the secondary action colour and the paragraph
                    // colour.
                    Text(
                        text = item.categories.uppercase(),
                        style = SatisTheme.typography.labelMedium.copy(
                            color = if (item.highlightCategories) {
                                colorResource(R.color.txt_action_secondary)
                            } else {
                                colorResource(R.color.txt_copy_paragraph)
                            }
                        )
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.spacing_4))
            )
            StoreItemImage(
                imageUrl = item.imageUrl,
                loyalty = item.loyalty,
                onClick = onImageClick
            )
        }
        // The campaign row and its top spacer are emitted only when there is at least one
        // campaign.
        if (item.campaigns.isNotEmpty()) {
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.spacing_3))
            )
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.spacing_4)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each item is keyed by its position, so keys are unique within the row. A spacer
                // follows every tag except the last, which puts gaps only between tags.
                items(
                    count = item.campaigns.size,
                    key = { it }
                ) { pos ->
                    CampaignTag(
                        campaign = item.campaigns[pos],
                        campaignsEnabled = item.campaignsEnabled
                    )
                    if (pos < item.campaigns.lastIndex) {
                        Spacer(
                            modifier = Modifier
                                .width(dimensionResource(R.dimen.spacing_2))
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun StoreItemImage(
    imageUrl: String?,
    loyalty: UiLoyalty,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The painter is built before either branch is chosen. The same store-front drawable serves as
    // both placeholder and error image, and crossfade animates the switch to the loaded image.
    val storeImagePainter = rememberAsyncImagePainter(
        ImageRequest
            .Builder(context)
            .data(imageUrl)
            .placeholder(R.drawable.ic_store_front_48)
            .error(R.drawable.ic_store_front_48)
            .crossfade(true)
            .build()
    )
    // The loyalty overlay needs a non-empty multiplier and a store that is either eligible or
    // enabled. A store that is eligible but not enabled still shows the tag, with DISABLED
    // colours.
    if ((loyalty.eligible || loyalty.enabled) && loyalty.multiplier.isNotEmpty()) {
        Box(
            contentAlignment = Alignment.TopCenter
        ) {
            // In inspection mode (previews), a static drawable replaces the async painter. The
            // bottom padding leaves room for the tag, which is aligned to the bottom centre of the
            // Box, so it sits over the avatar's lower edge.
            StandardAvatar(
                painter = if (LocalInspectionMode.current) {
                    painterResource(R.drawable.ic_store_front_48)
                } else {
                    storeImagePainter
                },
                modifier = Modifier
                    .clickableWithoutRipple(
                        onClick = onClick
                    )
                    .padding(0.dp)
                    .padding(
                        bottom = dimensionResource(R.dimen.spacing_2)
                    )
            )
            LoyaltyTag(
                title = loyalty.multiplier,
                loyaltyChipTypeEnum = if (loyalty.enabled) {
                    LoyaltyTagColors.LoyaltyChipTypeEnum.ENABLED
                } else {
                    LoyaltyTagColors.LoyaltyChipTypeEnum.DISABLED
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )
        }
    } else {
        // Without a qualifying loyalty, only the avatar is drawn, with the same preview fallback
        // and click handling as above.
        StandardAvatar(
            painter = if (LocalInspectionMode.current) {
                painterResource(R.drawable.ic_store_front_48)
            } else {
                storeImagePainter
            },
            modifier = Modifier
                .clickableWithoutRipple(
                    onClick = onClick
                )
        )
    }
}

/**
 * Each listed campaign type maps to its own tag, and campaignsEnabled is passed through unchanged.
 * Only TARGET reads the campaign's title and isProminent. Any type not listed falls to the else
 * branch and renders nothing.
 */
@Composable
internal fun CampaignTag(
    campaign: UiStoreCampaign,
    campaignsEnabled: Boolean
) = when (campaign.type) {
    StoreCampaign.Type.CLASSIC
        -> ClassicCashbackTag(
        isEnabled = campaignsEnabled
    )

    StoreCampaign.Type.INCREMENTAL
        -> IncrementalCashbackTag(
        isEnabled = campaignsEnabled
    )

    StoreCampaign.Type.FIRST_PAYMENT
        -> FirstPaymentCashbackTag(
        isEnabled = campaignsEnabled
    )

    StoreCampaign.Type.MIN_EXPENSE
        -> MinExpenseCashbackTag(
        isEnabled = campaignsEnabled
    )

    StoreCampaign.Type.HOURLY
        -> HourlyCashbackTag(
        isEnabled = campaignsEnabled
    )

    StoreCampaign.Type.TARGET ->
        CashbackTag(
            title = campaign.title,
            isEnabled = campaignsEnabled,
            isProminent = campaign.isProminent
        )

    else -> {}
}
