/*
 * Shows reimbursement categories from a paged source in two groups, suggested and other, and turns
 * taps into navigation or dialogs. ReimbursementCategoriesScreen gets the view model, collects its
 * paging flow and its one-off events, and passes the items and the view model's onUser handler to
 * ReimbursementCategoriesScreenContent. That content composable holds no state, so the preview can
 * drive it with empty paging data. Taps in the app bar and on category tiles become
 * ReimbursementCategoriesAction values for the view model. Events from viewModel.events become
 * navigation, an FAQ activity start, or one of two dialogs whose visibility is held in local
 * state.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementCategoriesAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementCategoriesEvent
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.consumer.composables.grid.AutoSizedLazyVerticalGrid
import kotlinx.coroutines.flow.flowOf

/**
 * Connects the view model to the NavHostController, the FAQ router in junction and two error
 * dialogs. It draws the content first and any dialog after it, so a dialog appears over the list.
 */
@Composable
internal fun ReimbursementCategoriesScreen(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
) {
    // DefaultViewModelFactory receives onArchError and the view model class. viewModel() keeps the
    // instance on the current ViewModelStoreOwner, so recomposition returns the same view model
    // and does not create a new one.
    val viewModel: ReimbursementCategoriesViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            ReimbursementCategoriesViewModel::class.java,
        ),
    )

    // The loadState and itemCount of the resulting LazyPagingItems choose between the loading,
    // empty and list branches in the content.
    val categories = viewModel.categories.collectAsLazyPagingItems()
    // These flags are kept with remember, not rememberSaveable, so they last across recompositions
    // but are lost if the activity is recreated. An open dialog would then close.
    var showEmptyWalletError by remember { mutableStateOf(false) }
    var showFringeLimitError by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Each event is handled once, as it arrives, while the lifecycle allows collection. Navigation
    // and activity starts run here, not during composition.
    viewModel.events.CollectEventsWithLifecycle {
        when (it) {
            ReimbursementCategoriesEvent.NavigateBack -> navController.navigateUp()
            is ReimbursementCategoriesEvent.NavigateToReimbursementType -> {
                // The types screen receives the category id, the fringe-only flag, the display
                // name and the type, all copied from the event.
                navController.navigate(
                    FlexbenDestination.ReimbursementTypes(
                        categoryId = it.categoryId,
                        isFringeOnly = it.hasFringeOnly,
                        category = it.categoryName,
                        type = it.type
                    )
                )
            }

            is ReimbursementCategoriesEvent.NavigateToInfo -> {
                // The FAQ detail Intent comes from the router, and the article id is attached
                // under the "UID" extra before the activity is started from the composable's
                // context.
                val intent = junction.faqRouter.detail
                intent.putExtra("UID", it.articleId)
                context.startActivity(intent)
            }

            // These two branches only set a flag. The when block after the content reads the flags
            // to show a dialog.
            ReimbursementCategoriesEvent.ShowEmptyWalletError -> showEmptyWalletError = true
            ReimbursementCategoriesEvent.ShowFringeLimitError -> showFringeLimitError = true

            is ReimbursementCategoriesEvent.NavigateToAddReimbursement -> {
                // This goes straight to the content screen with the event's category type id,
                // whereas NavigateToReimbursementType goes to the types screen first.
                navController.navigate(
                    route = FlexbenDestination.ReimbursementContent(
                        title = it.categoryName,
                        categoryTypeId = it.categoryTypeId,
                        hasFringeOnly = it.hasFringeOnly,
                        type = it.type
                    )
                )
            }
        }
    }

    ReimbursementCategoriesScreenContent(
        categories = categories,
        onUserAction = viewModel::onUser
    )

    // At most one dialog shows at a time. If both flags are true, the empty-wallet dialog wins,
    // and the fringe-limit dialog appears once that one is dismissed.
    when {
        showEmptyWalletError -> {
            // Confirm and dismiss both just clear the flag, so this dialog is only a notice.
            SatisDialog(
                description = stringResource(id = R.string.flexben_fringe_discover_empty_wallet_message),
                onDismiss = { showEmptyWalletError = false },
                onConfirmation = { showEmptyWalletError = false },
            )
        }

        showFringeLimitError -> {
            SatisDialog(
                description = stringResource(id = R.string.flexben_fringe_discover_fringe_limit_message),
                dismissText = stringResource(id = android.R.string.cancel),
                onDismiss = { showFringeLimitError = false },
                confirmationText = stringResource(R.string.flexben_fringe_discover_fringe_limit_button),
                onConfirmation = {
                    showFringeLimitError = false
                    navController.navigate(FlexbenDestination.Home()) {
                        // Popping up to the start destination with inclusive = true clears the
                        // back stack, so Home becomes the root and Back does not return to this
                        // screen.
                        popUpTo(navController.graph.startDestinationId) { inclusive = true }
                    }
                },
            )
        }
    }
}

/**
 * This content has no state of its own. Everything it shows comes from categories, and every tap
 * leaves through onUserAction.
 */
@Composable
internal fun ReimbursementCategoriesScreenContent(
    categories: LazyPagingItems<FlexbenReimbursementCategory>,
    onUserAction: (ReimbursementCategoriesAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        StandardTopAppBar(
            modifier = Modifier.maestroTag("flexben_reimb_nav_title"),
            title = stringResource(R.string.flexben_reimb_nav_title),
            navigationIcon = {
                MediumTertiaryIconButton(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_3)),
                    icon = { Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = null) },
                    onClick = { onUserAction(ReimbursementCategoriesAction.BackButtonPressed) }
                )
            },
            actions = {
                SmallTertiaryStandardButton(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_3)),
                    text = stringResource(id = R.string.generic_info),
                    onClick = { onUserAction(ReimbursementCategoriesAction.InfoButtonPressed) }
                )
            },
        )
        when {
            // The spinner appears only while nothing is loaded. For example, a refresh in Loading
            // with itemCount 12 falls through to the list, so cached items stay visible during a
            // reload.
            categories.loadState.refresh is LoadState.Loading && categories.itemCount == 0 -> {
                LoadingBox(modifier = Modifier.fillMaxSize())
            }

            // The empty message needs a finished refresh with no items. A refresh in Error with
            // zero items goes to the else branch and shows a list with only the bottom spacer.
            categories.loadState.refresh is LoadState.NotLoading && categories.itemCount == 0 -> {
                EmptyCategories()
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = dimensionResource(R.dimen.spacing_8)
                    ),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
                ) {
                    // Indexing categories reports each access to paging, so further pages are
                    // requested as the list is read. Placeholders come back null and are dropped.
                    val fullList = (0 until categories.itemCount).mapNotNull { categories[it] }
                    // filter keeps paging order inside each group, so both groups follow the
                    // source order.
                    val suggested = fullList.filter { it.isSuggested }
                    val others = fullList.filter { !it.isSuggested }

                    // Suggested
                    if (suggested.isNotEmpty()) {
                        // A heading appears only for a group that has at least one category.
                        item {
                            Text(
                                stringResource(R.string.flexben_reimb_suggested_categories_list_title),
                                style = SatisTheme.typography.headlineMedium
                            )
                        }
                        item {
                            // The whole grid sits in one LazyColumn item, with two columns and a
                            // 220.dp minimum size. All of the group's tiles are therefore composed
                            // together with this item.
                            AutoSizedLazyVerticalGrid(
                                items = suggested,
                                columns = 2,
                                minSize = 220.dp,
                                horizontalSpace = dimensionResource(R.dimen.spacing_4),
                                verticalSpace = dimensionResource(R.dimen.spacing_8),
                            ) {
                                CategoryContent(category = it, onUserAction = onUserAction)
                            }
                        }
                    }
                    // Others
                    if (others.isNotEmpty()) {
                        item {
                            Text(
                                stringResource(R.string.flexben_reimb_other_categories_list_title),
                                style = SatisTheme.typography.headlineMedium,
                            )
                        }
                        // This explanation line appears only in the other-categories group,
                        // between its heading and its grid.
                        item {
                            Text(
                                stringResource(R.string.flexben_reimb_other_categories_list_explanation),
                                style = SatisTheme.typography.labelLarge.copy(
                                    color = colorResource(id = R.color.txt_copy_title),
                                ),
                            )
                        }
                        item {
                            AutoSizedLazyVerticalGrid(
                                items = others,
                                columns = 2,
                                minSize = 220.dp,
                                horizontalSpace = dimensionResource(R.dimen.spacing_4),
                                verticalSpace = dimensionResource(R.dimen.spacing_8),
                            ) {
                                CategoryContent(category = it, onUserAction = onUserAction)
                            }
                        }
                    }

                    // The spacer takes the height of the navigation bar inset, so the last row can
                    // scroll above the system navigation bar.
                    item {
                        Spacer(
                            modifier = Modifier.navigationBarsPadding()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fills the space below the app bar and centers a single message, with padding for the navigation
 * bar inset.
 */
@Composable
private fun EmptyCategories() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.maestroTag("history_no_transaction_msg"),
            text = stringResource(R.string.history_no_transaction_msg),
            style = SatisTheme.typography.labelMedium,
        )
    }
}

/**
 * Draws one tile: an image loaded from category.imageUrl, then the category label. Tapping the
 * image sends OnCategoryPressed with this category.
 */
@Composable
private fun CategoryContent(
    category: FlexbenReimbursementCategory,
    onUserAction: (ReimbursementCategoriesAction) -> Unit,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        val context = LocalContext.current

        // The request is built from the local context with crossfade enabled, so a loaded image
        // fades in and does not appear at once.
        val request = ImageRequest.Builder(context)
            .data(category.imageUrl)
            .crossfade(true)
            .build()

        // Each load state has its own slot. Loading shows a 48.dp spinner, while success and error
        // both fill 180 by 136 dp, so a failed load still leaves a tile of the usual size that can
        // be tapped.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "Image",
            loading = {
                LoadingBox(
                    modifier = Modifier.size(48.dp)
                )
            },
            success = {
                val imageModifier = Modifier
                    .width(180.dp)
                    .height(136.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)))
                Image(
                    painter = it.painter,
                    modifier = imageModifier.clickableWithoutRipple {
                        // A loaded image and the error placeholder are clickable. While the image
                        // is loading, the category cannot be opened.
                        onUserAction(ReimbursementCategoriesAction.OnCategoryPressed(category))
                    },
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    alignment = Alignment.Center,
                )
            },
            error = {
                Box(
                    modifier = Modifier
                        .width(180.dp)
                        .height(136.dp)
                        .clickableWithoutRipple {
                            // The error placeholder is an empty box with no image, yet it still
                            // opens the category, just as a loaded image does.
                            onUserAction(ReimbursementCategoriesAction.OnCategoryPressed(category))
                        }
                )
            },
            contentScale = ContentScale.Crop
        )

        // This gap separates the image from the label underneath it.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        Text(
            category.label,
            style = SatisTheme.typography.labelLarge.copy(
                color = colorResource(R.color.txt_copy_title)
            ),
        )
    }
}

@Composable
@PreviewLightDark
internal fun ReimbursementCategoriesScreenContentPreview() {
    // The preview uses a flow of empty PagingData, so the content renders with no categories and
    // with theming applied.
    SatisTheme {
        ReimbursementCategoriesScreenContent(
            categories = flowOf(PagingData.empty<FlexbenReimbursementCategory>()).collectAsLazyPagingItems(),
            onUserAction = {},
        )
    }
}
