/*
 * Builds the accounts screen as a stateful root that obtains the view model, collects its UI state
 * and keeps local visibility flags for two bottom sheets and a missing-IBAN dialog. One-off events
 * from the view model go through AccountsEventHandler. It either starts activities taken from the
 * junction or calls back into the root to raise one of those flags, and a successful fund-creation
 * result is sent back as an action. AccountsScreenContent only renders the state it is given and
 * forwards every gesture as an AccountsAction through onUser. It sends Init once when it enters
 * composition and Resume on resume events.
 */
package com.ralvivel.consumer.accounts.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.accounts.presentation.models.AccountsAction
import com.ralvivel.consumer.accounts.presentation.models.AccountsEvent
import com.ralvivel.consumer.accounts.presentation.models.AccountsUiState
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.MainTopAppBar
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockPairingBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json

@Composable
fun AccountsScreen(
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    val context = LocalContext.current
    // The view model is scoped to the nearest ViewModelStoreOwner, so it survives recomposition.
    // The factory receives onArchError as its exception handler, so the caller decides how those
    // errors surface.
    val model = viewModel<AccountsViewModel>(
        factory = DefaultViewModelFactory(
            archExceptionHandler = onArchError,
            viewModelClass = AccountsViewModel::class.java,
        ),
    )

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is gathered while the screen is in the background.
    val screenState by model.uiState.collectAsStateWithLifecycle()

    // These flags live in plain remember rather than in the view model or rememberSaveable, so an
    // open sheet or dialog is not restored after a configuration change.
    var flexbenBlockBottomSheetVisibility by remember { mutableStateOf(false) }
    var flexbenBlockPairingBottomSheetVisibility by remember { mutableStateOf(false) }
    var ibanMissingDialogVisibility by remember { mutableStateOf(false) }
    // One sheet state serves both bottom sheets. skipPartiallyExpanded makes each sheet open
    // straight to full height.
    val flexbenBlockBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // region Event Handling
    val showFlexbenBlockBottomSheetBlock: () -> Unit = {
        flexbenBlockBottomSheetVisibility = true
    }
    val showFlexbenBlockPairingBottomSheetBlock: () -> Unit = {
        flexbenBlockPairingBottomSheetVisibility = true
    }
    val showIbanMissingDialogBlock: () -> Unit = {
        ibanMissingDialogVisibility = true
    }

    // The handler only ever sets these flags to true. Hiding is done by the local functions below,
    // so the event path and the dismiss path never fight over a flag.
    AccountsEventHandler(
        viewModel = model,
        junction = junction,
        onShowFlexbenBlockBottomSheet = showFlexbenBlockBottomSheetBlock,
        onShowFlexbenBlockPairingBottomSheet = showFlexbenBlockPairingBottomSheetBlock,
        onShowMissingIbanDialog = showIbanMissingDialogBlock,
    )
    // endregion

    if (flexbenBlockPairingBottomSheetVisibility) {
        fun hidePairingBottomSheet() {
            flexbenBlockPairingBottomSheetVisibility = false
        }

        // The employers are encoded to JSON when the button is clicked, not when the sheet opens,
        // so the extra reflects screenState at click time. The sheet is left open when the
        // settings activity starts.
        val startWelfareSettingsBlock: () -> Unit = {
            val intent = junction.settings.welfareSettings
            intent.putExtra(
                "extra_employers",
                Json.encodeToString(screenState.flexbenPairingEmployers),
            )
            context.startActivity(intent)
        }

        // Dismissing by gesture and pressing close share one hide function, so both paths clear
        // the same flag.
        FlexbenBlockPairingBottomSheet(
            sheetState = flexbenBlockBottomSheetState,
            onDismiss = ::hidePairingBottomSheet,
            onUnlinkButtonClick = startWelfareSettingsBlock,
            onCloseButtonClick = ::hidePairingBottomSheet,
        )
    }

    if (flexbenBlockBottomSheetVisibility) {
        fun hideBlockBottomSheet() {
            flexbenBlockBottomSheetVisibility = false
        }

        FlexbenBlockBottomSheet(
            sheetState = flexbenBlockBottomSheetState,
            onDismiss = ::hideBlockBottomSheet,
            onButtonClick = ::hideBlockBottomSheet,
        )
    }

    if (ibanMissingDialogVisibility) {
        // The dialog is hidden before the IBAN activity starts, so it is gone when the user
        // returns to this screen.
        fun navigateToIbanAdding() {
            ibanMissingDialogVisibility = false
            context.startActivity(junction.settings.iban)
        }

        MissingIbanAlertDialog(
            dismissBlock = {
                ibanMissingDialogVisibility = false
            },
            okBlock = ::navigateToIbanAdding,
        )
    }

    // model::onUser is a bound reference, so every action the content emits reaches this same view
    // model instance.
    AccountsScreenContent(
        uiState = screenState,
        onUser = model::onUser,
    )
}

@Composable
fun AccountsEventHandler(
    viewModel: AccountsViewModel,
    junction: Junction,
    onShowFlexbenBlockBottomSheet: () -> Unit,
    onShowFlexbenBlockPairingBottomSheet: () -> Unit,
    onShowMissingIbanDialog: () -> Unit,
) {
    val context = LocalContext.current
    // The launcher must be registered unconditionally during composition so it exists before any
    // event calls launch. Only RESULT_OK triggers OnFundCreated. A cancelled creation sends
    // nothing, and the accounts state is left as it was.
    val createFundRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onUser(AccountsAction.OnFundCreated)
        }
    }

    // Each event either starts an activity directly, launches through createFundRequest so a
    // result comes back, or delegates to a root callback that shows an overlay.
    viewModel.events.CollectEventsWithLifecycle {
        when (it) {
            is AccountsEvent.NavigateToCreateGroupCollection -> {
                val intent = junction.fundraising.creation
                createFundRequest.launch(intent)
            }
            is AccountsEvent.NavigateToGroupCollections -> {
                context.startActivity(junction.fundraising.home)
            }
            is AccountsEvent.NavigateToBudget -> {
                // The extra is added to the intent from the junction before it is started, and
                // apply returns that same intent to startActivity.
                junction.budget.home.apply {
                    putExtra("IS_REGISTRATION", false)
                    context.startActivity(this)
                }
            }
            is AccountsEvent.NavigateToSetBudget -> {
                junction.budget.setBudget.apply {
                    putExtra("isEdit", false)
                    context.startActivity(this)
                }
            }
            is AccountsEvent.NavigateToWelfareProduct -> {
                // This when is an expression that chooses one intent, and the trailing apply
                // starts whichever was picked. For benefits and meal vouchers, an active product
                // opens home and an inactive one opens learnMore with the event's suggestion flag.
                // Flexben always opens home, with SHOW_LEARN_MORE as the negation of isActive. For
                // example, an inactive flexben product sends SHOW_LEARN_MORE = true.
                when (it.product.type) {
                    WelfareItem.Type.BENEFITS -> {
                        when (it.product.isActive) {
                            true -> junction.benefits.home
                            false -> junction.benefits.learnMore.apply {
                                putExtra(
                                    "SHOW_SUGGESTION_BUTTON",
                                    it.showSuggestionButton,
                                )
                            }
                        }
                    }
                    WelfareItem.Type.MEAL_VOUCHERS -> {
                        when (it.product.isActive) {
                            true -> junction.mealVouchers.home
                            false -> junction.mealVouchers.learnMore.apply {
                                putExtra(
                                    "SHOW_SUGGESTION_BUTTON",
                                    it.showSuggestionButton,
                                )
                            }
                        }
                    }
                    WelfareItem.Type.FLEXBEN -> {
                        junction.flexben.home.apply {
                            putExtra(
                                "SHOW_LEARN_MORE",
                                !it.product.isActive,
                            )
                        }
                    }
                }.apply {
                    context.startActivity(this)
                }
            }
            is AccountsEvent.NavigateToLoyalty -> {
                context.startActivity(
                    junction.loyalty.home.apply {
                        putExtra(
                            "ORIGIN_PAGE",
                            OriginPage.ACCOUNTS,
                        )
                    },
                )
            }
            // The object events are matched by equality, while the events that carry data are
            // matched with is.
            AccountsEvent.ShowFlexbenBlockBottomSheet -> onShowFlexbenBlockBottomSheet()
            is AccountsEvent.ShowFlexbenBlockPairingBottomSheet -> onShowFlexbenBlockPairingBottomSheet()
            is AccountsEvent.NavigateToGroupCollectionDetails -> {
                context.startActivity(
                    junction.fundraising.detail.apply {
                        putExtra(
                            "FUND_ID",
                            it.collectionId,
                        )
                    },
                )
            }
            AccountsEvent.ShowMissingIbanDialog -> onShowMissingIbanDialog()
        }
    }
}

@Composable
private fun MissingIbanAlertDialog(
    dismissBlock: () -> Unit,
    okBlock: () -> Unit,
) {
    // The dismiss label uses the platform cancel string. The other texts come from the app's
    // resources.
    SatisDialog(
        description = stringResource(R.string.top_up_missing_iban_alert_message),
        title = stringResource(R.string.signupprofile_iban_title_v2),
        confirmationText = stringResource(R.string.alert_button_add_iban),
        dismissText = stringResource(android.R.string.cancel),
        onConfirmation = okBlock,
        onDismiss = dismissBlock,
    )
}

@Composable
internal fun AccountsScreenContent(
    uiState: AccountsUiState,
    onUser: (AccountsAction) -> Unit,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val lazyListState = rememberLazyListState()
    // These are copied into locals so they can serve as keys for the tooltip effect below.
    val showBalanceToolTip = uiState.showBalanceTooltip
    val isLoading = uiState.isLoading

    // This is true once the list moves at all: index 0 with offset 0 gives false, and index 0 with
    // offset 12 gives true. Wrapping it in derivedStateOf means readers recompose only when the
    // boolean flips, not on every scrolled pixel.
    val isScrolledBlock: () -> Boolean = {
        (lazyListState.firstVisibleItemIndex > 0) || (lazyListState.firstVisibleItemScrollOffset > 0)
    }
    val isScrolled by remember { derivedStateOf(isScrolledBlock) }
    val endTooltipJourneyBlock: () -> Unit = {
        onUser(AccountsAction.EndTooltipsJourney)
    }

    // Resume is sent each time OnLifecycleEvent reports ON_RESUME, separately from the one-time
    // Init below.
    OnLifecycleEvent(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { onUser(AccountsAction.Resume) },
    )

    // A persistent tooltip does not time out on its own. It stays until dismiss is called, which
    // the effect below does when showBalanceTooltip turns false.
    val balanceTooltipState = rememberTooltipState(
        isPersistent = true,
    )

    // The effect restarts whenever either key changes, and a restart cancels any pending delay.
    // While loading, nothing happens. When the tooltip is not wanted, it is dismissed. Otherwise
    // it is shown after 500 ms. If loading begins within those 500 ms, the show is cancelled and
    // waits for the next change.
    LaunchedEffect(showBalanceToolTip, isLoading) {
        when {
            uiState.isLoading -> Unit
            uiState.showBalanceTooltip.not() -> balanceTooltipState.dismiss()
            else -> {
                delay(500L)
                balanceTooltipState.show()
            }
        }
    }

    // With a Unit key, Init runs once each time this content enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onUser(AccountsAction.Init)
    }

    // The top bar shows the loyalty button only when the state asks for it, and it draws its
    // divider only while the list is scrolled.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val loyaltyButton: (@Composable RowScope.() -> Unit)? = if (uiState.showLoyaltyButton) {
                // When showLoyaltyButton is false, null is passed as the end button.
                {
                    LoyaltyTopBarContent(
                        uiState = uiState,
                        onUser = onUser,
                    )
                }
            } else {
                null
            }

            MainTopAppBar(
                title = stringResource(id = R.string.accounts_title),
                modifier = Modifier.statusBarsPadding(),
                endButton = loyaltyButton,
                showDivider = isScrolled,
            )
        },
        containerColor = colorResource(id = R.color.surface_color_base),
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = { onUser(AccountsAction.Refresh) },
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshIndicatorContent(
                    uiState = uiState,
                    pullToRefreshState = pullToRefreshState,
                )
            },
        ) {
            // endTooltipJourneyBlock is handed down so the tooltip content can send
            // EndTooltipsJourney without knowing about onUser's other actions.
            AccountsPullToRefreshContent(
                uiState = uiState,
                lazyListState = lazyListState,
                endTooltipJourney = endTooltipJourneyBlock,
                balanceTooltipState = balanceTooltipState,
                onUser = onUser,
            )
        }
    }
}

@Preview
@Composable
private fun AccountsScreenPreview() {
    // The preview content comes from AccountsScreenSingletons and is wrapped in SatisTheme so it
    // renders with the app theme.
    SatisTheme {
        AccountsScreenSingletons.accountsScreenPreview()
    }
}
