package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronLeftIcon
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementTypesAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementTypesEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementTypesState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

/**
 * Wires the view model to navigation. Back and type selection stay inside the nav graph, while
 * info opens the FAQ activity through the junction.
 */
@Composable
fun ReimbursementTypesScreen(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction
) {
    // The factory passes onArchError to the view model, so its errors reach the caller of this
    // screen.
    val viewModel =
        viewModel<ReimbursementTypesViewModel>(
            factory = DefaultViewModelFactory(onArchError, ReimbursementTypesViewModel::class.java)
        )
    val pagedTypes = viewModel.types.collectAsLazyPagingItems()
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // Events are one-shot navigation commands. They are collected only while the lifecycle is
    // active, so none is handled while the screen is in the background.
    CollectEventsWithLifecycle(flow = viewModel.events) { event ->
        when (event) {
            ReimbursementTypesEvent.NavigateBack -> navController.navigateUp()
            is ReimbursementTypesEvent.NavigateToInfo -> context.startActivity(junction.faqRouter.detail.apply {
                // The FAQ detail screen is told which article to open through the "UID" extra.
                putExtra(
                    "UID",
                    event.articleId
                )
            })

            is ReimbursementTypesEvent.NavigateToAddReimbursement -> navController.navigate(
                FlexbenDestination.ReimbursementContent(
                    event.categoryName,
                    event.categoryTypeId,
                    event.hasFringeOnly,
                    event.type,
                )
            )
        }
    }
    ReimbursementTypesScreenContent(
        uiState = state.value,
        types = pagedTypes,
        onUserAction = viewModel::onUser
    )
}

/**
 * Stateless content that draws from the given state and paged items and reports every user action
 * through onUserAction.
 */
@Composable
fun ReimbursementTypesScreenContent(
    uiState: ReimbursementTypesState,
    types: LazyPagingItems<FlexbenReimbursementType>,
    onUserAction: (ReimbursementTypesAction) -> Unit,
) {
    // Brings uiState into scope, so title below reads uiState.title.
    with(uiState) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StandardTopAppBar(
                title = stringResource(R.string.flexben_reimb_nav_title),
                startIcon = {
                    MediumTertiaryIconButton(
                        icon = { RegularChevronLeftIcon() },
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_3)),
                        onClick = { onUserAction(ReimbursementTypesAction.BackButtonPressed) }
                    )
                },
                endIcon = {
                    SmallTertiaryStandardButton(
                        modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_3)),
                        text = stringResource(R.string.generic_info),
                        onClick = { onUserAction(ReimbursementTypesAction.InfoButtonPressed) },
                    )
                },
                modifier = Modifier.maestroTag("flexben_reimb_nav_title"),
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

            Text(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
                text = title.orEmpty(),
                style = SatisTheme.typography.headlineSmall,
                softWrap = true,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

            when {
                // The spinner covers the screen only while the first load runs with nothing
                // cached. A refresh that starts while rows exist keeps the list visible.
                types.loadState.refresh is LoadState.Loading && types.itemCount == 0 -> {
                    // Loading
                    LoadingBox(Modifier.fillMaxSize())
                }

                // The empty message needs a finished refresh with zero items. A failed refresh
                // with no items matches neither branch, so it reaches the list branch and draws no
                // rows.
                types.loadState.refresh is LoadState.NotLoading && types.itemCount == 0 -> {
                    // Empty state
                    EmptyCategories()
                }

                else -> {
                    LazyColumn {
                        items(types.itemCount) { index ->
                            val type = types[index]
                            if (type != null) {
                                TypesItem(
                                    type = type,
                                    onUserAction = onUserAction
                                )
                            }

                        }
                        item {
                        }
                    }

                }
            }

        }
    }
}

/**
 * One row per reimbursement type: image, label, description and chevron, ending with a divider.
 * Any tap sends OnTypePressed with this type.
 */
@Composable
fun TypesItem(
    type: FlexbenReimbursementType,
    onUserAction: (ReimbursementTypesAction) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple {
                    onUserAction(ReimbursementTypesAction.OnTypePressed(type))
                }
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_5)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context)
                .data(type.imageUrl)
                .crossfade(true)
                .build()
            // The loading and error slots are empty, so nothing takes the image's place until it
            // loads or if it fails. The text then starts right after the spacer.
            SubcomposeAsyncImage(
                model = imageRequest,
                contentDescription = "Image",
                loading = {},
                error = {},
                contentScale = ContentScale.Crop,
                success = {
                    Image(
                        painter = it.painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .clickableWithoutRipple {
                                // The image has its own click handler that sends the same action
                                // as the row. A tap on the image therefore gives the same result
                                // as a tap anywhere else on the row.
                                onUserAction(ReimbursementTypesAction.OnTypePressed(type))
                            },
                        contentScale = ContentScale.FillWidth
                    )
                }
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))


            // The weight lets the text take the leftover width, which keeps the chevron at the end
            // and lets long text wrap.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = type.label,
                    style = SatisTheme.typography.titleSmall
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1_5)))
                Text(
                    text = type.description,
                    style = SatisTheme.typography.labelLarge
                )
            }
            RegularChevronRightIcon(
                color = colorResource(R.color.icn_over_background)
            )


        }
        SatisDivider()
    }
}

@Composable
private fun EmptyCategories() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.maestroTag("history_no_transaction_msg"),
            text = stringResource(R.string.history_no_transaction_msg),
            style = SatisTheme.typography.labelMedium
        )
    }
}

@Composable
fun ReimbursementTypesScreenContentPreview() {
    SatisTheme {
    }
}
