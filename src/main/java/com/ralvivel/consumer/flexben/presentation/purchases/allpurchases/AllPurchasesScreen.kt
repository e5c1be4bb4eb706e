/*
 * Shows a searchable, category-filtered, paged list of purchase activities with pull-to-refresh.
 * AllPurchasesScreen gets the view model, collects its state and paged activities, turns its
 * one-off events into back or detail navigation, and passes everything to ScreenContent.
 * ScreenContent reports each user interaction back as an AllPurchasesAction. It picks one of four
 * bodies (error box, search no-result grid, category no-result grid or activity grid) from the
 * paging load state, the item count, the search query and the selected category. Most interactions
 * first clear focus and hide the keyboard so the search field is left before the action is sent.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SearchTopBar
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.flexben.presentation.composables.ErrorStateDisclaimerBox
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components.ActivitiesGrid
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components.CategoryFilters
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components.NoResultGrid
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components.SearchNoResultGrid
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.api.models.FlexbenCategory

import kotlinx.coroutines.flow.flowOf

@Composable
fun AllPurchasesScreen(navController: NavHostController, onArchError: (BaseViewModel.ExceptionData) -> Unit) {
    // The factory is given onArchError, so errors the view model reports as ExceptionData reach
    // the caller rather than being handled here.
    val viewModel: AllPurchasesViewModel = viewModel(factory = DefaultViewModelFactory(onArchError, AllPurchasesViewModel::class.java))
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Collected as LazyPagingItems, so itemCount and loadState below reflect what paging has
    // loaded so far and update on every page or refresh.
    val activities = viewModel.activities.collectAsLazyPagingItems()

    // Events are collected separately from state so each navigation is handled once rather than
    // re-run on every recomposition.
    CollectEventsWithLifecycle(flow = viewModel.events) { event ->
        when (event) {
            AllPurchasesEvent.NavigateBack -> {
                navController.popBackStack()
            }

            is AllPurchasesEvent.NavigateToDetail -> {
                // The destination carries the whole clicked activity, not just an id.
                navController.navigate(FlexbenDestination.PurchaseDetail(event.activity))
            }
        }
    }

    // Only the state, the paging items and the action callback cross into ScreenContent, which
    // keeps it usable from the preview without a view model.
    ScreenContent(state = uiState, activities = activities, onAction = viewModel::onAction)
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun ScreenContent(
    state: AllPurchasesState,
    activities: LazyPagingItems<FlexbenActivity>,
    onAction: (AllPurchasesAction) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val pullToRefreshState = rememberPullToRefreshState()
    // Read during composition, so showing or hiding the keyboard recomposes the screen and
    // switches the Scaffold's content insets below.
    val imeVisible = WindowInsets.isImeVisible
    // Remembered so the same requester stays attached to the content Box across recompositions.
    val screenContentFocusRequester = remember { FocusRequester() }

    // Initialise data
    LaunchedEffect(Unit) { onAction(AllPurchasesAction.Init) }

    // The controller can be null, in which case hiding is a no-op.
    val hideKeyboard = { keyboardController?.hide() }

    // Focus is first moved onto the focusable content Box so the search field loses it, then
    // cleared entirely with force so no field keeps it.
    val clearFocus = {
        try {
            screenContentFocusRequester.requestFocus()
        } catch (e: Exception) {
            // The requester may not be attached yet
        }
        focusManager.clearFocus(force = true)
    }

    // Focus is cleared before the filter action so the search field is not left active while the
    // list changes.
    val onCategoryClick: (String) -> Unit = { categoryId ->
        clearFocus()
        onAction(AllPurchasesAction.OnFilterSelect(categoryId))
    }

    Scaffold(
        topBar = {
            val modifier = Modifier
                .padding(WindowInsets.statusBars.asPaddingValues())
                .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = dimensionResource(R.dimen.spacing_4))

            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)

            val keyboardActions = remember(clearFocus, hideKeyboard) {
                // Handles the Done key: clear focus, hide the keyboard, then runDefault so the
                // field's default action still runs after them.
                KeyboardActionHandler { runDefault ->
                    clearFocus()
                    // Hiding comes after clearing focus, so the field is no longer focused by the
                    // time the keyboard closes.
                    hideKeyboard()
                    runDefault()
                }
            }

            val onSearchQueryChanged: (String) -> Unit = { query ->
                onAction(AllPurchasesAction.OnSearchQueryChanged(query))
            }

            val onSearchClear: () -> Unit = {
                onAction(AllPurchasesAction.OnSearchClear)
            }

            val onNavigateBack: () -> Unit = {
                clearFocus()
                hideKeyboard()
                onAction(AllPurchasesAction.OnSearchCancelClick)
            }

            val onFocusChanged: (Boolean) -> Unit = { isFocused ->
                onAction(AllPurchasesAction.OnSearchFocusChanged(isFocused))
            }

            SearchTopBar(
                modifier = modifier,
                value = state.searchQuery,
                onBackClick = {
                    clearFocus()
                    hideKeyboard()
                    onAction(AllPurchasesAction.OnNavigateBack)
                },
                onValueChange = onSearchQueryChanged,
                onClearClick = onSearchClear,
                onCancelClick = onNavigateBack,
                onFocusChanged = onFocusChanged,
                handler = keyboardActions,
                options = keyboardOptions,
            )
        },
        containerColor = SatisTheme.colorScheme.background,
        contentWindowInsets = if (imeVisible) {
            // While the keyboard is up, the bottom system-bar inset is dropped so it is not added
            // on top of the keyboard padding that imePadding applies to the Column.
            WindowInsets.systemBars.exclude(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
        } else {
            WindowInsets.systemBars
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(screenContentFocusRequester)
                .focusable()
                .clickableWithoutRipple(onClick = {
                    clearFocus()
                })
        ) {
            // zIndex 1 keeps this content below the loading overlay, which uses zIndex 2.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxSize()
                    .padding(paddingValues)
                    .imePadding()
            ) {
                // Filters need at least one category and one loaded item. When a filter yields
                // nothing the chips disappear, and NoResultGrid offers the categories instead.
                if (state.categories.isNotEmpty() && activities.itemCount > 0) {
                    CategoryFilters(
                        categories = state.categories,
                        selectedCategoryId = state.selectedCategoryId,
                        onFilterClick = onCategoryClick
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                }

                // The box counts as refreshing while paging's refresh is loading or the view model
                // reports isRefreshing. A pull both reloads the paging source and tells the view
                // model.
                PullToRefreshBox(
                    isRefreshing = activities.loadState.refresh == LoadState.Loading || state.isRefreshing,
                    onRefresh = {
                        activities.refresh()
                        onAction(AllPurchasesAction.OnRefresh)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    state = pullToRefreshState,
                    indicator = {
                        PullToRefreshIndicator(
                            isRefreshing = (activities.loadState.refresh == LoadState.Loading && activities.itemCount > 0 && !state.isLoading) || state.isRefreshing,
                            state = pullToRefreshState,
                        )
                    }
                ) {
                    // Branch order matters: an error with no items wins even when a search query
                    // or category is set.
                    if (activities.loadState.hasError && activities.itemCount == 0) {
                        ErrorStateDisclaimerBox(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickableWithoutRipple(onClick = {
                                    clearFocus()
                                })
                                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        )
                    } else if (state.searchQuery.isNotBlank() && activities.itemCount == 0) {
                        // A non-blank query with zero items. The category taps here send a
                        // separate action, OnFilterSelectFromNoResult, not the usual filter
                        // select.
                        SearchNoResultGrid(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickableWithoutRipple(onClick = {
                                    clearFocus()
                                }),
                            searchQuery = state.searchQuery,
                            categories = state.categories,
                            onCategoryClick = { categoryId ->
                                clearFocus()
                                onAction(AllPurchasesAction.OnFilterSelectFromNoResult(categoryId))
                            }
                        )
                    } else if (state.searchQuery.isBlank() && activities.itemCount == 0 && state.selectedCategoryId.isNotBlank()) {
                        // Shown only for a blank query, zero items and a selected category. With
                        // no category selected, an empty result falls through to ActivitiesGrid
                        // with zero items.
                        NoResultGrid(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickableWithoutRipple(onClick = {
                                    clearFocus()
                                }),
                            selectedCategoryId = state.selectedCategoryId,
                            categories = state.categories,
                            onCategoryClick = onCategoryClick
                        )
                    } else {
                        // The clicked activity and its position are both passed on. Focus and
                        // keyboard are dropped first so navigation does not leave the keyboard
                        // open.
                        ActivitiesGrid(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickableWithoutRipple(onClick = {
                                    clearFocus()
                                }),
                            activities = activities,
                            onActivityClick = { activity, position ->
                                clearFocus()
                                hideKeyboard()

                                onAction(AllPurchasesAction.OnActivityClick(activity, position))
                            }
                        )
                    }
                }
            }

            // Drawn after the Column and at zIndex 2, so while isLoading it covers the whole
            // content area, including the filters and the grid.
            if (state.isLoading) {
                LoadingBox(
                    modifier = Modifier
                        .zIndex(2f)
                        .fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Renders ScreenContent with fixed data, so no view model, navigation or network is needed.
 */
@Preview
@Composable
private fun AllPurchasesScreenPreview() {
    // Two identical entries are enough to fill the grid, and itemCount 0 is avoided so the filter
    // and no-result branches are not taken.
    val activities = listOf(
        FlexbenActivity(
            label = "Virgin Active",
            category = FlexbenCategory(name = "Sport"),
        ),
        FlexbenActivity(
            label = "Virgin Active",
            category = FlexbenCategory(name = "Sport"),
        )
    )

    SatisTheme {
        // PagingData.from wraps a fixed list, so the paging items hold these two activities
        // without loading from any source.
        val activitiesPaging = flowOf(PagingData.from(activities)).collectAsLazyPagingItems()

        // onAction does nothing, so Init and every user interaction are ignored in the preview.
        ScreenContent(
            state = AllPurchasesState(
                isLoading = false,
            ),
            activities = activitiesPaging,
            onAction = {}
        )
    }
}
