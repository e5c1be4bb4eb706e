/*
 * Shows a store list screen inside a pager host, drawn with Compose, with StoresViewModel holding
 * the state and every user tap sent back to it as a StoreAction through viewModel.onUser.
 * StoresRoute collects the view model's screen state and content-card state and turns one-off
 * StoreEvent values into activity starts, broadcasts, bottom sheets or a scroll. It then hands the
 * state to StoresScreenContent, which picks a loader, the location-permission screen or the loaded
 * list. The loaded list adds pull to refresh and asks for more stores when its last rows come into
 * view, sharing a short-lived loader flag between the pagination effect and the list. Filter
 * values arrive from activity intent extras, which are applied once and then removed, and the
 * search screen is started for result with the current filters and location. Dependencies are
 * injected in onAttach, before any view or composable reads them.
 */
package com.ralvivel.consumer.stores.home

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.benefits.presentation.fringe.suggest.SuggestFringeBenefitsBottomSheet
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest.SuggestMealVouchersBottomSheet
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.stores.presentation.composables.StoreItem
import com.ralvivel.shared.main.ui.MainIntents
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ralvivel.consumer.stores.R as StoresR
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.composables.banner.CountdownBanner
import com.ralvivel.consumer.composables.banner.SecondaryPromoCodeBanner
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.countdown.rememberCountdownState
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.contentcard.composables.ContentCard
import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.StoreAnalytics
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.home.models.StoresState
import com.ralvivel.consumer.stores.home.models.UiStore
import com.ralvivel.consumer.stores.home.models.UiStoreCampaign
import com.ralvivel.consumer.stores.home.composables.StoresTopBar
import com.ralvivel.consumer.stores.presentation.composables.SearchButton
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.core.api.models.InviteCampaign
import com.ralvivel.shared.main.api.MainPagerController
import javax.inject.Inject

class StoresFragment : BaseFragment() {

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var analytics: StoreAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var storePaymentNavigator: StorePaymentNavigator

    /**
     * Created lazily on first access and scoped to this fragment; the factory receives
     * archExceptionHandler and the view model class, so each composable here talks to the same
     * instance.
     */
    internal val viewModel: StoresViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, StoresViewModel::class.java)
    }

    /**
     * Holds the attaching context cast to MainPagerController; it is set in onAttach and used to
     * switch the pager's user input off while this screen is resumed and back on when it pauses.
     */
    private var mainPagerController: MainPagerController? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches STARTED. A result is forwarded, together with its result code,
     * only when its data carries a Store under the key STORE; results without one are dropped.
     */
    private val storeSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getSerializableSafe("STORE", Store::class.java)?.let {
                viewModel.onUser(StoreAction.ResultFromSearch(result.resultCode, it))
            }
        }

    /**
     * Builds the stores component from the application's appComponent and injects this fragment,
     * then requires the host to implement MainPagerController. Any other host throws a
     * RuntimeException here, so the screen can only live inside such an activity. The application
     * context must be an App instance for the cast to succeed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerStoresComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)

        mainPagerController = context as? MainPagerController
            ?: throw RuntimeException("$context must implement HomePagerController")
    }

    /**
     * Each resume locks the pager's swipe input and sends StoreAction.Resume, so the view model
     * gets a chance to refresh every time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        mainPagerController?.disableUserInput()
        viewModel.onUser(StoreAction.Resume)
    }

    /**
     * Restores the pager's swipe input that onResume turned off, keeping the two calls paired.
     */
    override fun onPause() {
        super.onPause()
        mainPagerController?.enableUserInput()
    }

    // Reads the filter extras from the activity intent, not from the given bundle.
    internal fun onNewIntent(bundle: Bundle) {
        // Nothing happens when the activity intent has no extras or none of the four filter keys;
        // a key that is missing while another is present is read as false.
        val intent = requireActivity().intent
        val extras = intent.extras ?: return
        if (extras.containsKey("CASHBACK_ENABLED") ||
            extras.containsKey("MEAL_VOUCHER_ENABLED") ||
            extras.containsKey("BENEFIT_ENABLED") ||
            extras.containsKey("BNPL_ENABLED")
        ) {
            viewModel.onUser(
                StoreAction.FiltersFromDeepLink(
                    extras.getBoolean("CASHBACK_ENABLED", false),
                    extras.getBoolean("MEAL_VOUCHER_ENABLED", false),
                    extras.getBoolean("BENEFIT_ENABLED", false),
                    extras.getBoolean("BNPL_ENABLED", false),
                )
            )
            // The extras are removed after use so that a later read of the same activity intent,
            // for example from onViewCreated, does not apply the deep-link filters a second time.
            intent.removeExtra("CASHBACK_ENABLED")
            intent.removeExtra("MEAL_VOUCHER_ENABLED")
            intent.removeExtra("BENEFIT_ENABLED")
            intent.removeExtra("BNPL_ENABLED")
        }
    }

    /**
     * The fragment's view is a Compose host; everything on screen is drawn by StoresRoute inside
     * the app theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = content {
        SatisTheme {
            StoresRoute()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the content-card observer to the fragment's lifecycle so the cards it exposes
        // follow the fragment's start and stop.
        lifecycle.addObserver(viewModel.contentCardsObserver)

        val filterExtras = listOf(
            "BNPL_ENABLED",
            "CASHBACK_ENABLED",
            "MEAL_VOUCHER_ENABLED",
            "BENEFIT_ENABLED",
        )

        // Only when the activity intent holds at least one of the filter keys is onNewIntent
        // called; after that, the keys are cleared from the intent.
        requireActivity().intent?.extras?.takeIf {
            filterExtras
                .any(it::containsKey)
        }?.also { bundle ->
            onNewIntent(bundle)
            filterExtras.forEach {
                requireActivity().intent?.removeExtra(it)
            }
        }
    }

    @Composable
    internal fun StoresScreenContent(
        state: StoresState,
        listState: LazyListState,
        cardUiState: ContentCardUiState,
    ) {
        // statusBarPadding in the state is a pixel value and is converted to dp with the current
        // density before use as top padding for the top bar.
        val statusBarPadding = with(LocalDensity.current) { state.statusBarPadding.toDp() }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { StoresTopBar(modifier = Modifier.padding(top = statusBarPadding)) },
            containerColor = SatisTheme.colorScheme.background,
        ) { paddingValues ->
            when {
                // The branches are checked in order, so loading wins over everything. With
                // isLoading true and no location permission, the loader is shown, not the
                // permission screen.
                state.isLoading -> {
                    LoadingBox(modifier = Modifier.fillMaxSize().padding(paddingValues))
                }

                // Here the Scaffold's padding is not applied; the box only adds status bar
                // padding, and propagateMinConstraints makes the permission content fill the box.
                !state.locationPermissionGranted -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding(),
                        propagateMinConstraints = true,
                    ) {
                        NoLocationPermissionContent(cardUiState = cardUiState)
                    }
                }

                else -> {
                    StoresLoadedContent(
                        state = state,
                        listState = listState,
                        cardUiState = cardUiState,
                        modifier = Modifier.padding(paddingValues),
                    )
                }
            }
        }
    }

    @Composable
    internal fun NoLocationPermissionContent(
        cardUiState: ContentCardUiState,
        modifier: Modifier = Modifier,
    ) {
        // Remembered only while this composable stays in composition, so a denial shown here
        // resets to the first-time wording when the screen leaves and comes back.
        var showPermissionError by remember { mutableStateOf(false) }
        // A grant triggers a refresh so the list can load with location; a denial flips the texts
        // and the button to the settings variant.
        val locationPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            showPermissionError = !granted
            if (granted) {
                viewModel.onUser(StoreAction.Refresh)
            }
        }
        // Picks one of three targets on each click: system location settings when the app already
        // holds the permission, the app's settings page after a denial, otherwise the runtime
        // request for fine location. The trailing Unit keeps the lambda's type as () -> Unit for
        // the button's onClick.
        val onEnableLocationClicked = {
            when {
                hasLocationPermission -> {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                // After a denial the button offers settings, so it opens this app's settings page.
                showPermissionError -> {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
                }
                else -> {
                    locationPermissionLauncher.launch(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                }
            }
            Unit
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SearchButton(
                onClick = {
                    viewModel.onUser(StoreAction.ClickOnSearch)
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // The content card and its spacer are omitted entirely when showContentCard is false.
            if (cardUiState.showContentCard) {
                // Clicks are ignored while externalUrl is empty; otherwise the click is reported
                // before the URL opens in a custom tab.
                val onCardClicked = {
                    if (cardUiState.externalUrl.isNotEmpty()) {
                        viewModel.onUser(StoreAction.OnContentCardClicked)
                        openUrlInCustomTab(
                            context = requireContext(),
                            url = cardUiState.externalUrl,
                        )
                    }
                }

                ContentCard(
                    config = cardUiState.config,
                    onButtonClicked = onCardClicked,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    onDismissClicked = {
                        viewModel.onUser(StoreAction.OnContentCardDismissed)
                    },
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }

            // Scrolls vertically so the image, texts and button stay reachable on short screens,
            // and centers them within the remaining height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_location_permission_denied),
                    contentDescription = null,
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                Text(
                    text = stringResource(R.string.location_permission_text_title_v2),
                    style = SatisTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                        )
                        .maestroTag("location_permission_text_title_v2"),
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

                // A single flag drives the message, the button label and both test tags, so all
                // three switch together after a denial.
                val isPermissionDenied = showPermissionError

                Text(
                    text = if (isPermissionDenied) {
                        stringResource(R.string.location_permission_required_message)
                    } else {
                        stringResource(R.string.location_permission_text_message)
                    },
                    style = SatisTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                        )
                        .maestroTag(
                            if (isPermissionDenied) {
                                "location_permission_required_message"
                            } else {
                                "location_permission_text_message"
                            },
                        ),
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                StandardPrimaryButton(
                    text = if (isPermissionDenied) {
                        stringResource(R.string.generic_go_to_settings)
                    } else {
                        stringResource(R.string.location_permission_text_button)
                    },
                    modifier = Modifier.maestroTag(if (isPermissionDenied) {
                        "stores_list_stores_button_go_to_settings"
                    } else {
                        "stores_list_stores_button_allow_location"
                    }),
                    onClick = onEnableLocationClicked,
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
            }
        }
    }

    @Composable
    internal fun StoresLoadedContent(
        state: StoresState,
        listState: LazyListState,
        cardUiState: ContentCardUiState,
        modifier: Modifier = Modifier,
    ) {
        // The pull-to-refresh state is remembered here so the box and its custom indicator share
        // one instance.
        val pullToRefreshState = rememberPullToRefreshState()
        // Loader flag owned by this composable: the pagination effect writes it and the list reads
        // it to show a loader row and hide the empty states.
        val hasTriggeredPagination = remember { mutableStateOf(false) }

        // Becomes true once the first visible item index passes 1. Item 0 is the search button and
        // item 1 the content card slot, so the divider under the sticky filters appears only after
        // both have scrolled away.
        val isScrolledTwoRows = remember {
            derivedStateOf {
                listState.firstVisibleItemIndex > 1
            }
        }

        // Restarts whenever isPaginating changes; a restart cancels a pending 100 ms hide, so a
        // quick false-true-false sequence never hides the loader in between.
        LaunchedEffect(state.isPaginating) {
            StoresPaginationEffect(state, hasTriggeredPagination)
        }

        // True when the last visible index is within the last three items. With 20 items and index
        // 17 visible, 17 >= 17 is true; with nothing laid out, -1 >= -3 makes an empty list count
        // as reached too.
        val reachedEnd = remember {
            derivedStateOf {
                val totalItems = listState.layoutInfo.totalItemsCount
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                lastVisible >= totalItems - 3
            }
        }

        // Keyed on four values, so the load-more check runs again whenever any of them changes,
        // although it reads only reachedEnd and isPaginating.
        LaunchedEffect(
            reachedEnd.value,
            state.isPaginating,
            state.isRefreshing,
            state.isLoadingCampaigns,
        ) {
            StoresLoadMoreEffect(state, this@StoresFragment, reachedEnd)
        }

        // Pulling sends StoreAction.Refresh, and the spinner follows state.isRefreshing from the
        // view model, not the gesture itself.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { viewModel.onUser(StoreAction.Refresh) },
            modifier = modifier,
            state = pullToRefreshState,
            indicator = {
                StoresRefreshIndicator(state, pullToRefreshState)
            },
        ) {
            StoresListContent(
                state = state,
                listState = listState,
                cardUiState = cardUiState,
                fragment = this@StoresFragment,
                isScrolledTwoRows = isScrolledTwoRows,
                hasTriggeredPagination = hasTriggeredPagination,
            )
        }
    }

    /**
     * The screen's root: collects the view model's state and content cards while the lifecycle is
     * at least STARTED, routes one-off events to navigation and draws StoresScreenContent.
     */
    @Composable
    internal fun StoresRoute() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val cardsUiState by viewModel.contentCardsObserver.uiState.collectAsStateWithLifecycle()

        // animateScrollToItem is a suspend function, so ScrollToTop launches it in this
        // composition-bound scope, which is cancelled when StoresRoute leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Created here rather than in the list so the ScrollToTop event and the list share the
        // same scroll position.
        val lazyListState = rememberLazyListState()

        viewModel.events.CollectEventsWithLifecycle { event ->
            when (event) {
                is StoreEvent.GoToPayStore -> {
                    startActivity(storePaymentNavigator.getPaymentIntent(event.paymentInfo))
                }
                is StoreEvent.GoToQrOfflineWithStore -> {
                    // QR navigation is done by broadcasting to the host with the selected store
                    // rather than starting an activity.
                    requireContext().sendBroadcast(
                        MainIntents.getHotpPageBroadcastIntent(requireContext(), event.storeItem)
                    )
                }
                is StoreEvent.GoToQrScannerWithStore -> {
                    requireContext().sendBroadcast(
                        MainIntents.getQrReaderPageBroadcastIntent(requireContext(), event.storeItem)
                    )
                }
                is StoreEvent.GoToSearch -> {
                    // Passes the filters from the state current at the moment the event is
                    // handled; with no known position the search gets none.
                    goToSearch(event.lastLocation, uiState.filters)
                }
                is StoreEvent.GoToStoreDetail -> {
                    // The store is stored under the key STORE, the same key the search result is
                    // read from; the cast selects the Serializable overload of putExtra.
                    startActivity(
                        junction.store.details.apply {
                            putExtra("STORE", event.store as Serializable)
                        }
                    )
                }
                // The invite sheet comes from the junction as a general type and is cast to
                // BottomSheetDialogFragment so it can be shown on the parent fragment manager.
                StoreEvent.ShowInviteBottomSheet -> {
                    (junction.invite.inviteBottomSheet as BottomSheetDialogFragment)
                        .show(parentFragmentManager, "InviteBottomSheetFragment")
                }
                // These four events each open the home screen of another section through the
                // junction.
                StoreEvent.GoToBudget -> startActivity(junction.budget.home)
                StoreEvent.GoToSavings -> startActivity(junction.savings.home)
                StoreEvent.GoToMealVouchers -> startActivity(junction.mealVouchers.home)
                StoreEvent.GoToBenefits -> startActivity(junction.benefits.home)
                StoreEvent.ShowSuggestMealVouchersBottomSheet -> {
                    SuggestMealVouchersBottomSheet.show(parentFragmentManager)
                }
                StoreEvent.ShowSuggestBenefitsBottomSheet -> {
                    SuggestFringeBenefitsBottomSheet.show(parentFragmentManager)
                }
                is StoreEvent.NewIntentReceived -> onNewIntent(event.extras)
                StoreEvent.ScrollToTop -> {
                    coroutineScope.launch {
                        lazyListState.animateScrollToItem(0)
                    }
                }
            }
        }

        StoresScreenContent(uiState, lazyListState, cardsUiState)
    }

    /**
     * Shows the loader while paginating; hiding waits 100 ms, so the loader stays up briefly after
     * pagination ends, while showing is immediate.
     */
    private suspend fun StoresPaginationEffect(state: StoresState, showLoader: MutableState<Boolean>) {
        // Showing is immediate so the loader appears as soon as a page starts loading.
        if (state.isPaginating) {
            showLoader.value = true
        } else {
            delay(100)
            showLoader.value = false
        }
    }

    /**
     * Requests more stores once the bottom is reached and no page is loading.
     */
    private fun StoresLoadMoreEffect(state: StoresState, fragment: StoresFragment, bottomReached: State<Boolean>) {
        // Nothing is requested while a page is already loading, so reaching the end twice during
        // one load sends only one LoadMore.
        if (bottomReached.value && !state.isPaginating) {
            fragment.viewModel.onUser(StoreAction.LoadMore)
        }
    }

    /**
     * Declared on BoxScope so the indicator can align itself to the top center of the
     * pull-to-refresh box.
     */
    @Composable
    private fun BoxScope.StoresRefreshIndicator(state: StoresState, pullToRefreshState: PullToRefreshState) {
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = state.isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }

    /**
     * The loaded list in a fixed order: the search button, the content card, a sticky header with
     * the filters, one row per store, then the empty states or the loader, and a trailing spacer.
     */
    @Composable
    private fun StoresListContent(
        state: StoresState,
        listState: LazyListState,
        cardUiState: ContentCardUiState,
        fragment: StoresFragment,
        isScrolledTwoRows: State<Boolean>,
        hasTriggeredPagination: MutableState<Boolean>,
    ) {
        // The item order is fixed so that the sticky header always sits at index 2, which the
        // scroll threshold in StoresLoadedContent relies on.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_3)),
        ) {
            item {
                SearchButton(
                    onClick = { fragment.viewModel.onUser(StoreAction.ClickOnSearch) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
            // This item is always emitted, even when the card is hidden, so the indices of the
            // items after it do not shift.
            item {
                if (cardUiState.showContentCard) {
                    ContentCard(
                        config = cardUiState.config,
                        onButtonClicked = {
                            // Clicks are ignored while externalUrl is empty.
                            if (cardUiState.externalUrl.isNotEmpty()) {
                                fragment.viewModel.onUser(StoreAction.OnContentCardClicked)
                                openUrlInCustomTab(requireContext(), cardUiState.externalUrl)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        onDismissClicked = { fragment.viewModel.onUser(StoreAction.OnContentCardDismissed) },
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                }
            }
            // The background color keeps the rows from showing through while the filters are
            // pinned at the top.
            stickyHeader {
                Column(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
                    StoreFilterList(
                        showTooltip = state.showBnplToolTip,
                        filters = state.filters,
                        onFilterClicked = { fragment.viewModel.onUser(StoreAction.FilterClicked(it)) },
                    )
                    // The divider fades in under the pinned filters only after the list has
                    // scrolled past the first two items.
                    AnimatedVisibility(visible = isScrolledTwoRows.value) {
                        SatisDivider(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_1)))
                    }
                }
            }
            // Store ids are the keys, so row state follows its store when the list reorders.
            items(count = state.stores.size, key = { state.stores[it].id }) { index ->
                val store = state.stores[index]
                // With store id abc at index 0, the tag reads abc_1_1.
                StoreItem(
                    item = store,
                    onClick = { fragment.viewModel.onUser(StoreAction.StoreItemClicked(store)) },
                    onImageClick = { fragment.viewModel.onUser(StoreAction.StoreImageClicked(store)) },
                    // The test tag is the store id, a fixed 1, then the 1-based position.
                    modifier = Modifier
                        .maestroTag("%s_%d_%d".format(store.id, 1, index + 1))
                        .fillMaxWidth()
                        .animateItem(),
                )
                // Dividers go only between rows.
                if (index < state.stores.lastIndex) {
                    SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
                }
            }
            // Both empty states are hidden while the loader flag is set; when it is clear, each
            // shows on its own flag, so both can appear together.
            if (!hasTriggeredPagination.value && state.showEmptyCashback) {
                item {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
                    EmptyListView(
                        image = painterResource(StoresR.drawable.img_empty_cashback_stores),
                        title = stringResource(R.string.stores_empty_title_cashback),
                        message = stringResource(R.string.stores_empty_description_cashback),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            if (!hasTriggeredPagination.value && state.showEmptyNearbyStores) {
                item {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
                    EmptyListView(
                        image = painterResource(StoresR.drawable.img_empty_nearby_stores),
                        title = stringResource(R.string.pay_empty_shop_title),
                        message = stringResource(R.string.pay_empty_shop),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // Shows the loader row for as long as the flag is set, which includes the 100 ms after
            // pagination ends.
            if (hasTriggeredPagination.value) {
                item {
                    LoadingBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.spacing_3)),
                    )
                }
            }
            // The trailing space is sized from the stores module's navigation height so the last
            // row is not covered by the bottom navigation.
            item {
                Spacer(modifier = Modifier.padding(bottom = dimensionResource(com.ralvivel.stores.R.dimen.stores_nav_height)))
            }
        }
    }

    /**
     * Renders at most one banner: showBanner is checked first, then showCountdown, and nothing is
     * drawn when both are false.
     */
    @Composable
    private fun CampaignBannerItem(campaign: InviteCampaign, modifier: Modifier = Modifier) {
        if (campaign.showBanner) {
            val title = stringResource(
                R.string.invite_banner_title_with_reward_cgm,
                campaign.promoFormattedAmount,
            )
            // The message resource is formatted with the promo code and then parsed as HTML, so
            // markup in the string becomes styling.
            val message = AnnotatedString.fromHtml(
                stringResource(
                    R.string.invite_banner_message_v2,
                    campaign.promoCode,
                ),

            )

            SecondaryPromoCodeBanner(
                modifier = modifier,
                title = title,
                message = message,
                onClick = {
                    viewModel.onUser(StoreAction.ClickInvite)
                },
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        } else if (campaign.showCountdown) {
            val title = AnnotatedString.fromHtml(
                stringResource(
                    R.string.invite_main_title_countdown,
                    campaign.promoFormattedAmount,
                ),
            )

            val subtitle = stringResource(R.string.invite_main_subtitle_countdown)

            // The countdown state is remembered from campaign.endTime; when it finishes,
            // CountdownBannerFinished is sent so the view model can update the campaign.
            CountdownBanner(
                modifier = modifier,
                title = title,
                message = subtitle,
                countdownState = rememberCountdownState(campaign.endTime),
                onFinish = {
                    viewModel.onUser(StoreAction.CountdownBannerFinished)
                },
                onClick = {
                    viewModel.onUser(StoreAction.ClickInvite)
                },
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        }
    }

    @Composable
    internal fun StoreFilterList(
        showTooltip: Boolean,
        filters: Map<StoreFilterType, Boolean>,
        onFilterClicked: (StoreFilterType) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.spacing_4),
        )
        val horizontalArrangement =
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2))

        LazyRow(
            modifier = modifier,
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
        ) {
            // One chip per map entry, in the map's iteration order; each entry carries the filter
            // type and whether it is on, and clicks report only the type.
            items(filters.entries.toList()) { entry ->
                StoreFilterItem(
                    entry = entry,
                    showTooltip = showTooltip,
                    fragment = this@StoresFragment,
                    onFilterClicked = onFilterClicked,
                )
            }
        }
    }

    /**
     * Builds a fixed sample state with four filters and three stores and draws it through
     * StoresScreenContent on the theme background.
     */
    @Composable
    private fun StoresScreenContentPreview() {
        SatisTheme {
            val filters = mapOf(
                StoreFilterType.BNPL to false,
                StoreFilterType.CASHBACK to true,
                StoreFilterType.MEAL_VOUCHERS to false,
                StoreFilterType.BENEFITS to false,
            )

            val stores = listOf(
                UiStore(
                    id = "1",
                    name = "Fitness Club",
                    address = "25 m • 1 Sample Street, Example City",
                    categories = "WELLNESS",
                ),
                UiStore(
                    id = "2",
                    name = "Fresh Tea",
                    address = "86m • 2 Sample Square, Example City",
                    categories = "BAR",
                    campaigns = listOf(
                        UiStoreCampaign(StoreCampaign.Type.CLASSIC),
                        UiStoreCampaign(StoreCampaign.Type.TARGET, 5),
                    ),
                ),
                UiStore(
                    id = "3",
                    name = "Barber shop",
                    address = "104m • 3 Sample Road, Example City",
                    categories = "HAIRDRESSER",
                    campaigns = listOf(
                        UiStoreCampaign(StoreCampaign.Type.TARGET, 10),
                    ),
                ),
            )

            // locationPermissionGranted is false here, so this sample renders the permission screen,
            // not the store list.
            val state = StoresState(
                isLoading = false,
                locationPermissionGranted = false,
                filters = filters,
                stores = stores,
                isPaginating = false,
                isRefreshing = false,
                isLoadingCampaigns = false,
            )

            Box(
                modifier = Modifier.background(SatisTheme.colorScheme.background),
            ) {
                StoresScreenContent(
                    state = state,
                    listState = rememberLazyListState(),
                    cardUiState = ContentCardUiState(),
                )
            }
        }
    }

    /**
     * Start the store search for result, passing the given location and the current filters.
     * */
    internal fun goToSearch(location: Location?, filters: Map<StoreFilterType, Boolean>) =
        junction.store.search.also {
            // The location is passed even when null, and each filter is looked up by type, so the
            // search starts with the same filters the list uses. The chosen store comes back
            // through storeSearchLauncher.
            it.putExtra("LAST_LOCATION", location)
            it.putExtra("CASHBACK_ENABLED", filters[StoreFilterType.CASHBACK])
            it.putExtra("MEAL_VOUCHER_ENABLED", filters[StoreFilterType.MEAL_VOUCHERS])
            it.putExtra("BENEFIT_ENABLED", filters[StoreFilterType.BENEFITS])
            it.putExtra("BNPL_ENABLED", filters[StoreFilterType.BNPL])
        }.run(storeSearchLauncher::launch)
}
