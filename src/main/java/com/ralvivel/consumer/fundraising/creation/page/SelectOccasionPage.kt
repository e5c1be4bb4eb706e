/*
 * Renders the fund-creation step where the user picks an occasion: a scrolling title, subtitle and
 * grid of GroupCollection tiles, with a Next button pinned over the bottom of the screen. The
 * selection is one string state in SelectOccasionPage, holding the chosen collection's type name,
 * with an empty string meaning nothing is chosen. Each tile, drawn by CollectionContent, reports
 * its type name when tapped. The page toggles the selection and passes isSelected back down to the
 * tiles. Pressing Next with a selection looks up the matching collection and emits
 * CreateFundAction.OccasionSelected with its name, image and background color.
 */
package com.ralvivel.consumer.fundraising.creation.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.toComposeColor
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.grid.AutoSizedLazyVerticalGrid
import com.ralvivel.consumer.composables.icon.RegularCheckDoneIcon
import com.ralvivel.consumer.composables.icon.RegularRefreshIcon
import com.ralvivel.consumer.fundraising.creation.model.CreateFundAction
import com.ralvivel.consumer.fundraising.creation.model.GroupCollection
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Owns the selection state and calls onAction only from the Next button; tapping a tile changes
 * local state and never reaches onAction. The selection is held by name, so any collections
 * sharing a type name are selected, and shown as selected, together.
 */
@Composable
fun SelectOccasionPage(
    onAction: (CreateFundAction) -> Unit,
    collectionsList: List<GroupCollection>,
) {
    val scrollState = rememberScrollState()
    // The empty string is the "nothing selected" value. It is kept with plain remember, not
    // rememberSaveable, so a configuration change clears the choice.
    var selectedOccasion by remember { mutableStateOf("") }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The fixed 96.dp bottom padding gives the scrolling content room below its last row, so
        // that row can scroll up past the button box overlaid at BottomCenter. The gap is a
        // constant and is not measured from the button's height.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    bottom = 96.dp,
                ),
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            Text(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("group_collections_occasion_title"),
                text = stringResource(id = R.string.group_collections_occasion_title),
                style = SatisTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("group_collections_occasion_subtitle"),
                text = stringResource(id = R.string.group_collections_occasion_subtitle),
                style = SatisTheme.typography.labelLarge,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            // The isNotEmpty check stops a tile whose type name is "" from counting as selected
            // while nothing is chosen, since "" == "" would otherwise be true. A null type gives a
            // null name, which never equals a String.
            AutoSizedLazyVerticalGrid(
                collectionsList,
                2,
                horizontalSpace = dimensionResource(id = R.dimen.spacing_4),
                verticalSpace = dimensionResource(id = R.dimen.spacing_4),
                minSize = dimensionResource(id = R.dimen.spacing_8),
                itemContent = { collection ->
                    val isSelected =
                        selectedOccasion.isNotEmpty() && collection.type?.name == selectedOccasion

                    CollectionContent(
                        collection = collection,
                        isSelected = isSelected,
                        onUserAction = { clickedOccasion ->
                            selectedOccasion = if (selectedOccasion == clickedOccasion) {
                                ""
                            } else {
                                // This toggles the selection. With "WEDDING" selected, tapping
                                // WEDDING again gives "" and turns Next off, and tapping
                                // "BIRTHDAY" replaces the choice with "BIRTHDAY".
                                clickedOccasion
                            }
                        },
                    )
                },
                maxSize = 220.dp,
            )
        }
        // Declared after the Column, so it draws on top of the grid. Its opaque background hides
        // tiles that scroll beneath the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(SatisTheme.colorScheme.background)
                .padding(
                    all = dimensionResource(id = R.dimen.spacing_4),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            val buttonText = stringResource(id = R.string.generic_next)
            // The lambda is keyed only on onAction and collectionsList, but it still sees the
            // current choice. It reads the selectedOccasion state when it runs, not when it is
            // created.
            val goOnNextPage = remember(onAction, collectionsList) {
                {
                    // This repeats the button's enabled check, so the lambda never sends an action
                    // with an empty occasion.
                    if (selectedOccasion.isNotEmpty()) {
                        // find returns the first collection with that name. If none matches, for
                        // example because collectionsList changed after the tap, the image and
                        // background are sent as empty strings.
                        val collection =
                            collectionsList.find { collection -> collection.type?.name == selectedOccasion }
                        onAction(
                            CreateFundAction.OccasionSelected(
                                occasion = selectedOccasion,
                                imageUrl = collection?.image.orEmpty(),
                                backgroundColor = collection?.backgroundColor.orEmpty(),
                            ),
                        )
                    }
                }
            }

            StandardPrimaryButton(
                text = buttonText,
                modifier = Modifier.fillMaxWidth(),
                enabled = selectedOccasion.isNotEmpty(),
                onClick = goOnNextPage,
            )
        }
    }
}

/**
 * Draws one tile through Coil's SubcomposeAsyncImage and swaps the whole tile for the loading,
 * success or error state. Only the success state is clickable and shows the selection border and
 * badge. While an image is loading or has failed, its occasion cannot be picked or shown as
 * picked.
 */
@Composable
private fun CollectionContent(
    collection: GroupCollection,
    isSelected: Boolean,
    onUserAction: (String) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context = LocalContext.current

        // With crossfade on, the loaded image fades in rather than appearing at once. The request
        // is rebuilt on every recomposition of this tile.
        val imageRequest = ImageRequest.Builder(context)
            .data(collection.image)
            .crossfade(true)
            .build()
        SubcomposeAsyncImage(
            modifier = Modifier,
            model = imageRequest,
            contentDescription = "Image",
            contentScale = ContentScale.Crop,
            loading = {
                CircularProgressIndicator()
            },
            success = {
                val collectionImageModifier = if (isSelected) {
                    // The selection border uses the same rounded shape as the clip below, so its
                    // outline matches the tile's corners.
                    Modifier.border(
                        width = 3.dp,
                        color = colorResource(id = R.color.icn_over_confirm),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_3)),
                    )
                } else Modifier

                Box(
                    modifier = Modifier
                        .width(180.dp)
                        .height(136.dp)
                        .clip(
                            RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_3)),
                        )
                        .then(collectionImageModifier)
                        .background(collection.backgroundColor.toComposeColor())
                        .clickableWithoutRipple {
                            // Null or empty type names are dropped here, so such tiles can never
                            // be selected. For example, the preview's one tile has type = null, so
                            // tapping it leaves Next disabled.
                            collection.type?.name
                                ?.let { if (it.isNotEmpty()) onUserAction(it) }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // `it` is the success state from SubcomposeAsyncImage. Its painter holds the
                    // loaded image, drawn at 88.dp and centered on the colored tile.
                    Image(
                        painter = it.painter,
                        contentDescription = null,
                        modifier = Modifier.size(88.dp),
                        contentScale = ContentScale.Crop,
                    )
                    // The check badge sits in the tile's top-right corner, inset by spacing_2, and
                    // appears only for the selected tile.
                    if (isSelected) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    dimensionResource(
                                        id = R.dimen.spacing_2,
                                    ),
                                )
                                .size(24.dp)
                                .clip(CircleShape)
                                .background(colorResource(id = R.color.bg_opt_confirm)),
                            contentAlignment = Alignment.Center,
                        ) {
                            RegularCheckDoneIcon(
                                color = colorResource(id = R.color.icn_over_background),
                            )
                        }
                    }
                }
            },
            error = {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(collection.backgroundColor.toComposeColor())
                        .width(180.dp)
                        .height(136.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The failed tile shows a refresh icon on the collection's background color.
                    // It has no click handler, so tapping it does nothing and does not retry the
                    // load.
                    RegularRefreshIcon(
                        color = colorResource(
                            id = R.color.color_stroke_base,
                        ),
                    )
                }
            },
        )
        // The title text is drawn below the image in every state: loading, success and error.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        Text(
            text = collection.title,
            style = SatisTheme.typography.titleSmall.copy(
                color = colorResource(id = R.color.txt_copy_title),
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/**
 * Previews the page with one collection that has no type and empty image and color strings, so it
 * shows the image error state.
 */
@Preview(showBackground = true)
@Composable
private fun SelectOccasionPagePreview() {
    SatisTheme {
        SelectOccasionPage(
            onAction = {},
            collectionsList = listOf(
                GroupCollection(type = null, title = "prova", image = "", backgroundColor = ""),
            ),
        )
    }
}
