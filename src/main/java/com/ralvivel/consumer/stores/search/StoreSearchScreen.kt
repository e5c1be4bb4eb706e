/*
 * Builds the store search screen. A view model created through the factory publishes state, which
 * ScreenContent draws as one lazy list. Each tap or text change becomes a StoreSearchAction sent
 * back through onAction. One-shot StoreSearchEvent values are collected apart from state by
 * StoreSearchEventHandler, which finishes the activity, starts other activities or opens app
 * settings. Paging is driven from the list itself: LoadMoreStores is sent when the list scrolls
 * near its end while no fetch is running. An Address returned by the map picker comes back to the
 * view model as ManualLocationChanged.
 */
package com.ralvivel.consumer.stores.search

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.stores.presentation.composables.StoreItem
import com.ralvivel.consumer.stores.search.components.CategoryActionItem
import com.ralvivel.consumer.stores.search.components.LocationActionItem
import com.ralvivel.consumer.stores.search.components.NoLocationPermission
import com.ralvivel.consumer.stores.search.components.StoreFilters
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SearchTopBar
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.search.components.CategoriesBottomSheet
import com.ralvivel.consumer.stores.search.components.LocationBottomSheet
import com.ralvivel.consumer.stores.search.models.StoreSearchAction
import com.ralvivel.consumer.stores.search.models.StoreSearchEvent
import com.ralvivel.consumer.stores.search.models.StoreSearchState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.search.map.MapsSearchStoreActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import java.io.Serializable

/**
 * Entry point for the screen: it wires the view model to the stateless content and to the event
 * handler.
 */
@Composable
fun StoreSearchScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
    storePaymentNavigator: StorePaymentNavigator
) {

    // viewModel() scopes the instance to the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes; the factory is handed onArchError so view model
    // failures reach the caller.
    val viewModel: StoreSearchViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, StoreSearchViewModel::class.java)
    )
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED; reading
    // .value here makes this function recompose with every new state.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    // Events are collected here, apart from state, so each navigation runs once per emitted event
    // rather than on every recomposition.
    StoreSearchEventHandler(viewModel, junction, storePaymentNavigator)

    ScreenContent(state) {
        viewModel.onAction(it)
    }
}

/**
 * Takes only a state snapshot and a callback, with no view model reference, which is what lets the
 * preview drive it with a hand-built StoreSearchState.
 */
@Composable
private fun ScreenContent(
    state: StoreSearchState,
    onAction: (StoreSearchAction) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read during composition, so showing or hiding the keyboard recomposes the screen and
    // switches the scaffold insets chosen below.
    val isKeyboardOpen = WindowInsets.isImeVisible
    // Attached to the LazyColumn; clearFocus moves focus there first so the search field gives it
    // up.
    val requester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // skipPartiallyExpanded = true makes both sheets open straight to full height, with no
    // half-height stop.
    val sheetLocationState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetCategoriesState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on Unit, so Init is sent once each time ScreenContent enters composition; a
    // configuration change recomposes from scratch and sends it again to the same retained view
    // model.
    LaunchedEffect(Unit) {
        onAction(StoreSearchAction.Init)
    }

    // True when the last visible item is within 5 items of the end of the list
    val reachedBottom by remember {
        // Recomputed on every layout pass, but derivedStateOf only notifies readers when the
        // Boolean flips. Example: with 20 items in total, a last visible index of 15 gives 15 >=
        // 15, true, while 14 gives false. The count includes the header, filter and category rows,
        // so the margin of 5 is not counted in stores alone. The total > 0 check keeps the result
        // false before the list has any items laid out.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val total = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            total > 0 && lastVisible >= total - 5
        }
    }

    // Both values are keys, so the effect reruns when a fetch ends while the list is still at the
    // bottom, and the next page is requested. It does not repeat while both keys stay unchanged.
    LaunchedEffect(reachedBottom, state.isFetchingStores) {
        if (reachedBottom && !state.isFetchingStores) {
            onAction(StoreSearchAction.LoadMoreStores)
        }
    }

    fun hideKeyboard() {
        keyboardController?.hide()
    }

    fun clearFocus() {
        // Any exception from the request is swallowed, so focusManager.clearFocus still runs even
        // when the requester cannot take focus.
        try {
            requester.requestFocus()
        } catch (_: Exception) { }
        // force = true clears focus even if the focused node would otherwise refuse to give it up.
        focusManager.clearFocus(true)
    }

    // Runs on every ON_RESUME, including the first, so at start the view model can receive both
    // Init and OnResume.
    OnLifecycleEvent(event = Lifecycle.Event.ON_RESUME) {
        onAction(StoreSearchAction.OnResume)
    }

    // Screen-only flag that the view model never sees; it lives in remember, so it starts again as
    // false when this composition is recreated.
    val isPermissionDenied = remember { mutableStateOf(false) }
    // A denial sets the flag, which turns the permission button into a settings link; a grant
    // clears the flag and tells the view model.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        isPermissionDenied.value = !isGranted
        if (isGranted) onAction(StoreSearchAction.OnLocationGranted)
    }

    val scaffoldContainerColor = colorResource(R.color.bg_app_default)
    val scaffoldWindowInsets =
        if (isKeyboardOpen) {
            // While the keyboard is shown, the bottom system-bar inset is removed and the top and
            // side insets are kept.
            WindowInsets.systemBars.exclude(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
        } else {
            WindowInsets.systemBars
        }

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // The scaffold's content insets do not apply to the top bar, so it pads itself by
                // the status bar height plus spacing_4 on every side.
                SearchTopBar(
                    modifier = Modifier
                        .padding(WindowInsets.statusBars.asPaddingValues())
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                            vertical = dimensionResource(R.dimen.spacing_4)
                        ),
                    value = state.storeOrCategorySearchQuery,
                    onBackClick = {
                        clearFocus()
                        hideKeyboard()
                        onAction(StoreSearchAction.OnBackClick)
                    },
                    onValueChange = { query ->
                        onAction(
                            StoreSearchAction.OnStoreOrCategorySearchQueryChanged(
                                query
                            )
                        )
                    },
                    onClearClick = {
                        onAction(
                            StoreSearchAction.OnStoreOrCategorySearchClear
                        )
                    },
                    onCancelClick = {
                        clearFocus()
                        hideKeyboard()
                    },
                    options = KeyboardOptions(imeAction = ImeAction.Done),
                    handler = KeyboardActionHandler { performDefaultAction ->
                        clearFocus()
                        // Done first clears focus and hides the keyboard, then calls
                        // performDefaultAction so the field still runs its default IME handling.
                        hideKeyboard()
                        performDefaultAction()
                    }
                )
                SatisDivider()
            }
        },
        containerColor = scaffoldContainerColor,
        contentWindowInsets = scaffoldWindowInsets
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(requester)
                .focusable()
                .clickableWithoutRipple { clearFocus() }
                .padding(innerPadding),
            state = listState
        ) {
            // Header, filters and category row are always the first three items; the stores or the
            // status rows follow them.
            item {
                ScreenContentHeader(state, onAction)
            }
            item {
                ScreenContentFilters(state, onAction)
            }
            item {
                ScreenContentSectionTitle(state, onAction)
            }
            // Stores are listed only once a location is selected. Each item is keyed by store id
            // so items keep their identity as pages are appended and animateItem can animate them;
            // the ids must be unique within the list, because LazyColumn rejects duplicate keys.
            if (state.stores.isNotEmpty() && state.selectedLocation != null) {
                items(
                    count = state.stores.size,
                    key = { index ->
                        state.stores[index].id
                    }
                ) { index ->
                    ScreenContentStoreItem(state, onAction, index)
                }
            }
            // The permission row shows whenever no location is selected, even if permission was
            // granted. It also shows when permission is missing, no stores are loaded and no
            // loader is visible. Example: permission granted but selectedLocation null gives true
            // here, while the store rows above stay hidden.
            if ((!state.locationPermissionGranted && state.stores.isEmpty() && !state.showLoader) || state.selectedLocation == null) {
                item {
                    ScreenContentPermissionItem(onAction, launcher, isPermissionDenied)
                }
            }
            // Empty result: permission granted, loading finished and no stores, so the empty
            // illustration is shown instead of a blank list.
            if (state.stores.isEmpty() && !state.showLoader && state.locationPermissionGranted) {
                item {
                    NoStoresItem()
                }
            }
            // The loader is the last item, so when showLoader is set while stores are already
            // listed it appears below them.
            if (state.showLoader && state.selectedLocation != null) {
                item {
                    LoadingStoresItem()
                }
            }
        }

        // Each sheet is shown only while its state flag is set. Dismissing sends an action rather
        // than hiding the sheet locally, so the sheet stays on screen until the view model clears
        // the flag.
        if (state.showLocationBottomSheet) {
            LocationBottomSheet(
                sheetState = sheetLocationState,
                searchQuery = state.locationSearchQuery,
                isSearching = state.isSearchingAddresses,
                addresses = state.addresses,
                onQueryChanged = { query ->
                    onAction(StoreSearchAction.OnLocationSearchQueryChanged(query))
                },
                onClearClick = {
                    onAction(StoreSearchAction.OnLocationSearchClear)
                },
                onItemClick = { address ->
                    onAction(StoreSearchAction.ManualLocationChanged(address))
                },
                onDismissRequest = {
                    onAction(StoreSearchAction.HideLocationBottomSheet)
                },
                onManualLocationClick = {
                    onAction(StoreSearchAction.OnSearchFromMapClick)
                }
            )
        }

        // The sheet edits categoriesDraft, not the applied selection; confirm and reset are left
        // to the view model to apply to the draft.
        if (state.showCategoriesBottomSheet) {
            CategoriesBottomSheet(
                sheetState = sheetCategoriesState,
                onDismissRequest = {
                    onAction(StoreSearchAction.HideCategoriesBottomSheet)
                },
                categories = state.categoriesDraft,
                onCategoryClick = { category ->
                    onAction(StoreSearchAction.OnCategoryClick(category))
                },
                onConfirmClick = {
                    onAction(StoreSearchAction.OnConfirmCategoriesClick)
                },
                onResetClick = {
                    onAction(StoreSearchAction.OnResetCategoriesClick)
                }
            )
        }
    }
}

/**
 * The location row: its title and address come from the state; a tap opens the location sheet and
 * the reset button goes back to the GPS position.
 */
@Composable
private fun ScreenContentHeader(state: StoreSearchState, onAction: (StoreSearchAction) -> Unit) {
    LocationActionItem(
        title = state.locationItemTitle,
        address = state.address,
        onClick = { onAction(StoreSearchAction.OnLocationItemClick) },
        onResetLocationClick = { onAction(StoreSearchAction.OnResetLocationClick) },
        isManualLocation = state.isManualLocation
    )
}

/**
 * The filter row, with equal spacing_3 gaps above and below.
 */
@Composable
private fun ScreenContentFilters(state: StoreSearchState, onAction: (StoreSearchAction) -> Unit) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
    StoreFilters(
        modifier = Modifier.fillMaxWidth(),
        filters = state.filters,
        onFilterClick = { onAction(StoreSearchAction.OnFilterClick(it)) }
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
}

/**
 * The categories row; a tap opens the categories sheet.
 */
@Composable
private fun ScreenContentSectionTitle(state: StoreSearchState, onAction: (StoreSearchAction) -> Unit) {
    CategoryActionItem(
        title = state.categoryItemTitle,
        onClick = { onAction(StoreSearchAction.OnCategoryItemClick) }
    )
}

/**
 * The LazyItemScope receiver is what gives access to animateItem, so this can only be called from
 * inside a lazy list item.
 */
@Composable
private fun LazyItemScope.ScreenContentStoreItem(state: StoreSearchState, onAction: (StoreSearchAction) -> Unit, index: Int) {
    // The index comes from items(count = state.stores.size) on the same state, so it is always
    // within range here.
    val store = state.stores[index]
    StoreItem(
        item = store,
        onClick = { onAction(StoreSearchAction.OnStoreClick(store)) },
        onImageClick = { onAction(StoreSearchAction.OnStoreImageClick(store)) },
        modifier = Modifier
            .fillMaxWidth()
            .animateItem()
    )
    // Dividers go only between stores.
    if (index < state.stores.lastIndex)
        // Example: with 3 stores, indices 0 and 1 get a divider and index 2, the last, does not.
        SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
}

/**
 * Asks for fine location; once denied, the button leads to the app settings instead.
 */
@Composable
private fun ScreenContentPermissionItem(
    onAction: (StoreSearchAction) -> Unit,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    isPermissionDenied: MutableState<Boolean>
) {
    // The flag decides which callback the button uses: before any denial it launches the
    // ACCESS_FINE_LOCATION request, and after a denial it sends NavigateToSettings.
    NoLocationPermission(
        shouldGoToSettings = isPermissionDenied.value,
        goToSettings = { onAction(StoreSearchAction.NavigateToSettings) },
        launchPermission = { requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }
    )
}

@Composable
private fun NoStoresItem() {
    // spacing_16 pushes the empty illustration down from the category row.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_16)))
    EmptyListView(
        image = painterResource(id = com.ralvivel.consumer.stores.R.drawable.img_empty_nearby_stores),
        title = stringResource(id = R.string.pay_empty_shop_title),
        message = stringResource(id = R.string.pay_empty_shop),
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun LoadingStoresItem() {
    LoadingBox(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.spacing_3))
    )
}

/**
 * Turns view model events into Android navigation. It needs an Activity for NavigateBack and a
 * Context for every other event.
 */
@Composable
private fun StoreSearchEventHandler(
    viewModel: StoreSearchViewModel,
    junction: Junction,
    storePaymentNavigator: StorePaymentNavigator
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Launcher for the map picker. Only a RESULT_OK result that carries an "address" extra of type
    // Address reaches the view model; a cancelled result or a missing extra is ignored.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableSafe(
                "address",
                Address::class.java
            )?.let { address ->
                viewModel.onAction(StoreSearchAction.ManualLocationChanged(address))
            }
        }
    }

    // Each collected event is handled once; the when covers every event type listed below.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            StoreSearchEvent.NavigateBack -> {
                // LocalActivity can be null when the composition is not hosted by an activity; in
                // that case back does nothing.
                activity?.finish()
            }

            StoreSearchEvent.NavigateToMap -> {
                // The result comes back through the launcher above, not through this event
                // handler.
                launcher.launch(MapsSearchStoreActivity.newIntent(context))
            }

            is StoreSearchEvent.GoToPayStore -> {
                // The payment intent is built entirely by the navigator from the event's payment
                // info.
                context.startActivity(storePaymentNavigator.getPaymentIntent(event.paymentInfo))
            }

            is StoreSearchEvent.GoToQrOfflineWithStore -> {
                // The store and the target destination travel as Serializable extras on the root
                // intent.
                context.startActivity(
                    junction.main.root.apply {
                        putExtra("ARG_STORE", event.item as Serializable)
                        putExtra("ARG_DESTINATION", RootDestination.HOTP as Serializable)
                        // CLEAR_TOP with SINGLE_TOP: if the root activity is already in the task,
                        // the activities above it are closed and the existing instance receives
                        // the intent instead of a new one being created.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
            }

            is StoreSearchEvent.GoToQrScannerWithStore -> {
                context.startActivity(
                    junction.main.root.apply {
                        putExtra("ARG_STORE", event.item as Serializable)
                        // Same as the offline branch, but the destination is QR_CODE instead of
                        // HOTP.
                        putExtra("ARG_DESTINATION", RootDestination.QR_CODE as Serializable)
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
            }

            is StoreSearchEvent.GoToStoreDetail -> {
                context.startActivity(
                    junction.store.details.apply {
                        // The details screen receives the store under the "STORE" key, not the
                        // "ARG_STORE" key used by the root intents.
                        putExtra("STORE", event.item as Serializable)
                    }
                )
            }

            StoreSearchEvent.NavigateToSettings -> {
                // Opens the system app-details page for this app, where location permission can be
                // granted after a denial; the URI is built from the app's own package name.
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            }
        }
    }
}

@Preview
@Composable
private fun StoreSearchScreenPreview() {
    // Only the cashback filter is on, so the preview shows a selected filter next to unselected
    // ones.
    val filters = remember {
        mapOf(
            StoreFilterType.BNPL to false,
            StoreFilterType.CASHBACK to true,
            StoreFilterType.MEAL_VOUCHERS to false,
            StoreFilterType.BENEFITS to false
        )
    }

    // Every other field keeps its StoreSearchState default, and onAction ignores every action, so
    // the preview only shows layout.
    SatisTheme {
        ScreenContent(
            state = StoreSearchState(
                filters = filters
            ),
            onAction = {}
        )
    }
}
