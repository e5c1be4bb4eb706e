/*
 * Builds the savings home screen in Compose: a pull-to-refresh list with a totals header, an
 * optional interest banner, paged saving items and a disclaimer, under a top bar that shows either
 * a back arrow or a titled bar with an optional loyalty button. SavingsScreen gets
 * SavingsViewModel through a factory, collects its UI state and paged savings, and passes both
 * down to SavingsContent. User input goes back to the view model as SavingsAction values through
 * onUser, except the back arrow, which finishes the activity directly. Navigation runs the other
 * way: SavingsEventHandler collects SavingEvent values and turns each one into an activity launch
 * or a list refresh.
 */
package com.ralvivel.consumer.savings.presentation.home

import android.app.Activity.RESULT_CANCELED
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.paging.LoadState
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.composables.progress.CompactLoadingBox
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsDisclaimer
import com.ralvivel.consumer.savings.presentation.home.components.SuggestInterestSavingCard
import com.ralvivel.shared.invest.ui.components.FundItem
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.MainTopAppBar
import com.ralvivel.consumer.composables.chip.RegularPrimaryActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryIconActionChip
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.EyeOnIcon
import com.ralvivel.consumer.composables.icon.OldEyeOffIcon
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.icon.SmallSavingsFeatureIcon
import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import com.ralvivel.consumer.composables.text.LargeWalletAmountText
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.home.model.SavingEvent
import com.ralvivel.consumer.savings.presentation.home.model.SavingsAction
import com.ralvivel.consumer.savings.presentation.home.model.SavingsState
import com.ralvivel.consumer.savings.presentation.home.model.UiSaving
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton
import kotlinx.coroutines.launch

@Composable
fun SavingsScreen(
    showCloseButton: Boolean,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    entry: NavBackStackEntry? = null,
) {
    // The factory object is built on every recomposition, but viewModel() returns the instance
    // already held in the ViewModelStore and uses the factory only when none exists yet.
    val factory = DefaultViewModelFactory(onArchError, SavingsViewModel::class.java)
    val viewModel = viewModel<SavingsViewModel>(factory = factory)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // is not read while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The same LazyPagingItems instance is given to both the event handler and the list, so a
    // RefreshSavings event acts on the pager the list is showing.
    val savings = viewModel.savings.collectAsLazyPagingItems()

    // Sent on every resume, including the first one after the screen opens, and again whenever the
    // user returns from any launched activity.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.onUser(SavingsAction.Resume)
    }
    // Keyed on entry, so the collection restarts if the back-stack entry changes and never starts
    // when entry is null.
    LaunchedEffect(entry) {
        entry
            ?.savedStateHandle
            ?.getStateFlow<Boolean>("refresh_savings", false)
            ?.collect { refresh ->
                if (refresh) {
                    // The flag is reset before refreshing. getStateFlow re-emits the current value
                    // to each new collector, so a flag left at true would refresh again on every
                    // restart of this effect. Trace: another screen stores true, the flow emits
                    // true, the flag becomes false, Refresh is sent once, and the following false
                    // emission is ignored.
                    entry.savedStateHandle["refresh_savings"] = false
                    viewModel.onUser(SavingsAction.Refresh)
                }
            }
    }

    // Emits no UI of its own. It only wires view model events to navigation and scrolling, so
    // placing it before the content has no visual effect.
    SavingsEventHandler(viewModel, junction, listState, savings)
    SavingsContent(uiState, listState, savings, showCloseButton, viewModel::onUser)
}

@Composable
private fun SavingsEventHandler(
    viewModel: SavingsViewModel,
    junction: Junction,
    state: LazyListState,
    items: LazyPagingItems<UiSaving>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // One launcher serves every navigation event below. Any result code other than
    // RESULT_CANCELED, such as RESULT_OK or a custom code, sends Refresh, so the list reloads
    // after a detail, creation or product screen returns with a result.
    val withResultStarter =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != RESULT_CANCELED) {
                viewModel.onUser(SavingsAction.Refresh)
            }
        }

    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is SavingEvent.NavigateToDetail -> {
                // The selected saving is passed as the JSON string the event carries, under the
                // "SAVING" key.
                val intent = junction.savings.details.putExtra("SAVING", event.savingJson)
                withResultStarter.launch(intent)
            }

            is SavingEvent.NavigateToFundDetails -> {
                // Fund details and the tutorial both receive the product JSON under the same
                // "INVEST_PRODUCT" key.
                val intent = junction.invest.fundDetails.putExtra(
                    "INVEST_PRODUCT",
                    event.productJson
                )
                withResultStarter.launch(intent)
            }

            is SavingEvent.NavigateToTutorial -> {
                val intent =
                    junction.invest.tutorial.putExtra("INVEST_PRODUCT", event.productJson)
                withResultStarter.launch(intent)
            }

            SavingEvent.NavigateToFaq -> {
                // Launched through the result launcher like the other routes, so coming back from
                // the FAQ with any non-cancelled result also triggers a refresh.
                withResultStarter.launch(junction.faqRouter.detail.putExtra("UID", 12150150980381L))
            }

            SavingEvent.NavigateToProducts ->
                withResultStarter.launch(junction.savings.products)

            SavingEvent.NavigateToRegularCreation -> {
                // The creation screen is opened with a fixed PRODUCT_TYPE value, whichever saving
                // triggered the event.
                val intent = junction.savings.creation.putExtra(
                    "PRODUCT_TYPE",
                    "LIQUIDITY_PLAN"
                )
                withResultStarter.launch(intent)
            }

            SavingEvent.RefreshSavings -> {
                // Runs in the composition's coroutine scope, so the work is cancelled if this
                // handler leaves the composition.
                scope.launch { scrollToTopAndRefresh(state, items) }
            }

            SavingEvent.NavigateToLoyalty -> {
                // Started with plain startActivity rather than the result launcher. Its result is
                // therefore ignored, and only the ON_RESUME action runs on return.
                junction.loyalty.home
                    .putExtra("ORIGIN_PAGE", OriginPage.SAVINGS)
                    .run(context::startActivity)
            }
        }
    }
}

@Composable
private fun SavingsContent(
    uiState: SavingsState,
    listState: LazyListState,
    savings: LazyPagingItems<UiSaving>,
    showCloseButton: Boolean,
    onUser: (SavingsAction) -> Unit,
) {
    val isRefreshing = uiState.isRefreshing
    val pullToRefreshState = rememberPullToRefreshState()

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel. Example: index 0 with offset 12 gives true, index 0 with offset 0 gives false, and
    // index 3 with any offset gives true. The top bar uses this value to show its divider.
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 } }

    // The scaffold pads its content by the status bar insets only. The top bar applies
    // statusBarsPadding itself.
    Scaffold(
        topBar = {
            SavingsTopAppBar(
                showCloseButton = showCloseButton,
                showLoyaltyButton = uiState.showLoyaltyButton,
                loyaltyPoints = uiState.loyaltyPoints,
                isScrolled = isScrolled,
                onUser = onUser,
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { onUser(SavingsAction.Refresh) },
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = pullToRefreshState,
            indicator = { SavingsContentIndicator(uiState, pullToRefreshState) },
            content = {
                SavingsContentList(
                    listState = listState,
                    uiState = uiState,
                    onUser = onUser,
                    savings = savings
                )
            }
        )
    }
}

@Composable
private fun BoxScope.SavingsContentIndicator(uiState: SavingsState, pullToRefreshState: PullToRefreshState) {
    PullToRefreshIndicator(
        isRefreshing = uiState.isRefreshing,
        state = pullToRefreshState,
    )
}

/**
 * The header, the optional interest banner, the paged savings, a loading row and the footer, in
 * that order, in one LazyColumn.
 */
@Composable
private fun SavingsContentList(
    listState: LazyListState,
    uiState: SavingsState,
    onUser: (SavingsAction) -> Unit,
    savings: LazyPagingItems<UiSaving>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(
            vertical = dimensionResource(id = R.dimen.spacing_6),
            horizontal = dimensionResource(id = R.dimen.spacing_4)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_5))
    ) {
        item {
            // Creation is enabled exactly when isLoadingCreateButton is false, so the create chip
            // is disabled while that load is running.
            SavingsHeader(
                isCreationAvailable = uiState.isLoadingCreateButton.not(),
                availableAmount = uiState.totalAmount,
                currencyCode = uiState.totalAmountCurrency,
                totalEarnedAmount = uiState.totalProfit,
                areAmountsVisible = uiState.amountsVisible,
                onTitleClick = { onUser(SavingsAction.FaqClicked) },
                onCreateNewPlanClick = { onUser(SavingsAction.CreateNewButtonClicked) },
                onToggleAreAmountsVisible = { onUser(SavingsAction.ToggleAmountVisibility) }
            )
        }

        if (uiState.showInterestSavingBanner) {
            item {
                SuggestInterestSavingCard(
                    apy = uiState.highestAPY.orEmpty(),
                    onClick = { onUser(SavingsAction.InterestSavingBannerClicked) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // Items are addressed by index. Reading savings[i] tells the pager which position is being
        // shown, which is how scrolling near the end triggers the next page load. Positions that
        // still hold null produce an empty slot.
        items(savings.itemCount) { i ->
            val uiProduct = savings[i]
            if (uiProduct != null) {
                // A missing all-time profit is shown as 0, and earnings are hidden whenever
                // amountsVisible is false. The product name shows only for renamed savings.
                FundItem(
                    hideEarnings = uiState.amountsVisible.not(),
                    position = uiProduct.placeholderRes,
                    imageUrl = uiProduct.imageUrl,
                    name = uiProduct.name,
                    amount = uiProduct.profitAllTime ?: 0L,
                    progress = uiProduct.progress,
                    earned = uiProduct.amountUnit,
                    currency = uiProduct.currency,
                    recurringAmount = uiProduct.recurringDeposit?.formattedMessage,
                    isCompleted = uiProduct.showProgressGoal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItem(),
                    subtitle = uiProduct.productName.takeIf { uiProduct.showProductName },
                    onClick = { onUser(SavingsAction.CardProductClicked(uiProduct.id)) },
                )
            }
        }

        // A single loading row while the first page or the next page is being loaded
        if (savings.loadState.refresh is LoadState.Loading || savings.loadState.append is LoadState.Loading) {
            item { CompactLoadingBox(modifier = Modifier.fillMaxWidth()) }
        }

        // The disclaimer is always the last row, below any loading row.
        item {
            SavingDetailsDisclaimer()
        }
    }
}

@Composable
private fun SavingsTopAppBar(
    showCloseButton: Boolean,
    showLoyaltyButton: Boolean,
    loyaltyPoints: String,
    isScrolled: Boolean,
    onUser: (SavingsAction) -> Unit,
) {
    // LocalActivity can be null, for example in a host without an activity. The back arrow then
    // does nothing.
    val activity = LocalActivity.current
    Column(
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        // In close-button mode only the back arrow is shown. The title, the loyalty button and the
        // scroll divider are all left out.
        if (showCloseButton) {
            SmallSecondaryIconButton(
                painter = painterResource(R.drawable.ic_arrow_left_16),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3)
                ),
            ) { activity?.finish() }
        } else {
            MainTopAppBar(
                title = stringResource(R.string.services_saving_title),
                modifier = Modifier.maestroTag("services_saving_title"),
                endButton = if (showLoyaltyButton) {
                    {
                        // The button shows its loading state until loyaltyPoints holds text.
                        LoyaltyTopBarButton(
                            text = loyaltyPoints,
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
                            loading = loyaltyPoints.isEmpty(),
                            onClick = { onUser(SavingsAction.LoyaltyTopBarButtonPressed) }
                        )
                    }
                } else null,
                showDivider = isScrolled,
            )
        }
    }
}

@Composable
internal fun SavingsHeader(
    isCreationAvailable: Boolean,
    availableAmount: Long,
    currencyCode: String,
    totalEarnedAmount: Long?,
    areAmountsVisible: Boolean,
    onTitleClick: () -> Unit,
    onCreateNewPlanClick: () -> Unit,
    onToggleAreAmountsVisible: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The whole row is the click target, info icon included, and it has no ripple. In this
        // file the click opens the FAQ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple(onClick = onTitleClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SmallSavingsFeatureIcon(colorResource(R.color.icon_color_primary))
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
            Text(
                text = stringResource(R.string.savings_plans_header_title),
                modifier = Modifier.maestroTag("savings_plans_header_title"),
                style = SatisTheme.typography.mosaicoTitleXxxs
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
            RegularInfoCircleIcon(colorResource(R.color.icon_color_info))
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // The balance is hidden, not removed, when amounts are not visible, so the header keeps
        // the same layout in both modes.
        LargeWalletAmountText(
            money = Money(availableAmount, currencyCode),
            hideAmount = !areAmountsVisible,
        )

        // A null total leaves the earnings row out entirely. A total of zero still shows the row,
        // drawn as a positive amount.
        if (totalEarnedAmount != null) {
            TotalEarnedAmount(
                totalEarnedAmount = totalEarnedAmount,
                currencyCode = currencyCode,
                areAmountsVisible = areAmountsVisible,
            )
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only an exact balance of 0 uses the primary chip style. Both branches share the same
            // text, test tag, enabled state and callback, so only the look changes.
            if (availableAmount == 0L) {
                RegularPrimaryActionChip(
                    text = stringResource(R.string.plans_create_new_action_title),
                    modifier = Modifier.maestroTag("plans_create_new_action_title"),
                    enabled = isCreationAvailable,
                    onClick = onCreateNewPlanClick,
                )
            } else {
                RegularSecondaryActionChip(
                    text = stringResource(R.string.plans_create_new_action_title),
                    modifier = Modifier.maestroTag("plans_create_new_action_title"),
                    enabled = isCreationAvailable,
                    onClick = onCreateNewPlanClick,
                )
            }

            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))

            // Keyed on visibility so the chip is recreated when the amounts are toggled
            key(areAmountsVisible) {
                RegularSecondaryIconActionChip(
                    modifier = Modifier.maestroTag("savings_home_actions_chip_amount_visibility"),
                    onClick = onToggleAreAmountsVisible,
                    icon = {
                        if (areAmountsVisible) {
                            EyeOnIcon()
                        } else {
                            OldEyeOffIcon()
                        }
                    }
                )
            }
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
}

@Composable
private fun TotalEarnedAmount(
    totalEarnedAmount: Long,
    currencyCode: String,
    areAmountsVisible: Boolean,
) {
    // Zero counts as positive. Example: 0 gives the positive color and a plus symbol, while -150
    // gives the error color and a minus symbol. The label, the symbol and both amount colors all
    // follow this one sign test.
    val totalEarnedPrimaryColor = if (totalEarnedAmount >= 0) {
        colorResource(R.color.text_color_positive_bold)
    } else {
        colorResource(R.color.txt_states_error)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.investment_fund_earned_all_time),
            modifier = Modifier.maestroTag("investment_fund_earned_all_time"),
            style = SatisTheme.typography.bodyMedium.copy(color = totalEarnedPrimaryColor),
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
        // The sign is passed separately as an OperationSymbol, and the amount is always shown with
        // decimals. Hiding applies to the amount only, while the label stays visible.
        MediumAmountText(
            money = Money(totalEarnedAmount, currencyCode),
            symbol = if (totalEarnedAmount >= 0) {
                OperationSymbol.Plus(totalEarnedPrimaryColor)
            } else {
                OperationSymbol.Minus(totalEarnedPrimaryColor)
            },
            withDecimals = true,
            amountColor = totalEarnedPrimaryColor,
            currencyColor = totalEarnedPrimaryColor,
            hidden = !areAmountsVisible,
        )
    }
}

@Composable
private fun SavingsContentPreview() {
    SatisTheme { }
}
