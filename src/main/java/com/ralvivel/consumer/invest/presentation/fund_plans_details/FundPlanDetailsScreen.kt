/*
 * Renders the details screen of an investment fund plan in Jetpack Compose and connects it to
 * other screens. FundPlanDetailsScreen holds the ViewModel and collects its state and events. It
 * turns each event into an Intent launch, a NavController call or a bottom-sheet flag. Results
 * from the payment, settings and schedule flows come back through activity-result launchers and
 * are passed to the ViewModel as actions. FundPlanDetailsContent and the composables below it draw
 * the UiFundPlanDetail state and report user input as FundPlanDetailsAction values through one
 * onAction callback. Local state is limited to sheet visibility flags, the refresh flag reported
 * when leaving, the list scroll position that drives the top bar, and the popup menu offset
 * measured from layout.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.HeaderPopupMenu
import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.composables.appbar.PopupMenuBox
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.chip.RegularPrimaryActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryActionChip
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ChevronLeftIcon
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.icon.RegularAddPlusIcon
import com.ralvivel.consumer.composables.icon.RegularNarrowUpIcon
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.composables.text.ExtraLargeAmountText
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsEvent
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundRecurringAmountData
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail
import com.ralvivel.consumer.invest.presentation.navigation.InvestDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.detail.saving.InvestmentTransactionBottomSheet
import com.ralvivel.shared.invest.ui.components.InvestOrderBottomSheet
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

/**
 * Owns everything that leaves the screen: the ViewModel, the activity-result launchers, the
 * mapping from events to navigation, and the two bottom sheets. It then hands the state to
 * FundPlanDetailsContent. Results that come back from other activities become ViewModel actions or
 * local sheet flags rather than edits to the state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundPlanDetailsScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
    navController: NavController
) {
    // Saved across recreation because it is read again when the screen closes, where NavigateBack
    // reports it to the caller. Each payment or settings result with RESULT_OK overwrites it with
    // that result's REFRESH_DETAILS extra.
    var refreshDetails by rememberSaveable { mutableStateOf(false) }
    // Set from the payment result's SHOW_ORDER_BOTTOM_SHEET extra. It only triggers the effect
    // that raises displayOrderSheet. Every exit from the order sheet resets it to false, so the
    // next true value changes the effect key again.
    var isOrderSheetVisible by remember { mutableStateOf(false) }
    var orderSheetTitle by remember { mutableStateOf("") }
    // Filled from the payment result's TRANSACTION_ID extra. An empty value means the extra was
    // missing, and then the order sheet's details button sends no action.
    var transactionId by remember { mutableStateOf("") }

    // A new factory is built on every recomposition. viewModel() still returns the instance
    // already held by the current ViewModelStoreOwner and uses the factory only when none exists
    // yet.
    val factory = DefaultViewModelFactory(onArchError, FundPlanDetailsViewModel::class.java)
    val viewModel: FundPlanDetailsViewModel = viewModel(factory = factory)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest value when the screen is started again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Bottom Sheet States
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Each sheet gets its own state so the transaction sheet and the order sheet animate
    // independently. skipPartiallyExpanded makes both open straight to full height.
    val orderBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Nullable. The event handlers that start activities, set the result or finish go through
    // activity?., so they do nothing when no Activity is available.
    val activity = LocalActivity.current
    // These saved flags keep an open sheet open across configuration changes. displayOrderSheet,
    // not isOrderSheetVisible, is what actually shows the order sheet.
    var isTransactionSheetVisible by rememberSaveable { mutableStateOf(false) }
    var displayOrderSheet by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current
    // Acts as a one-shot trigger for the LaunchedEffect below. A settings result sets it to true,
    // and the effect clears it after dispatching Refresh.
    var isSettingsUpdated by remember { mutableStateOf(false) }

    // System back goes through the ViewModel as the same action the top bar's back button sends.
    // Both paths therefore end in the NavigateBack event, which reports the refresh flag to the
    // caller.
    BackHandler(enabled = true) { viewModel.onUser(FundPlanDetailsAction.NavigateBackPressed) }

    // Add money and withdraw flow launcher
    val returnFromPayment = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Missing data or missing extras fall back to false or an empty string. A RESULT_OK
            // without extras therefore clears an earlier refresh flag and sheet request.
            refreshDetails = result.data?.getBooleanExtra("REFRESH_DETAILS", false) ?: false
            orderSheetTitle = result.data?.getStringExtra("ORDER_BOTTOM_SHEET_TITLE") ?: ""
            transactionId = result.data?.getStringExtra("TRANSACTION_ID") ?: ""
            isOrderSheetVisible = result.data?.getBooleanExtra("SHOW_ORDER_BOTTOM_SHEET", false) ?: false

            // Only a true flag reloads the details immediately. The flag itself stays in
            // refreshDetails so NavigateBack can report it later.
            if (refreshDetails) {
                viewModel.onUser(FundPlanDetailsAction.Refresh)
            }
        }
    }

    // SettingsFlow launcher
    val settingsResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Settings results carry only the refresh flag. The flag is copied into
                // isSettingsUpdated, and the LaunchedEffect below performs the reload.
                refreshDetails = result.data?.getBooleanExtra("REFRESH_DETAILS", false) ?: false
                isSettingsUpdated = refreshDetails
            }
        }
    )

    // Load the updated details after returning from Settings
    LaunchedEffect(isSettingsUpdated) {
        // The effect restarts whenever its key changes. Resetting the key to false at the end lets
        // the next settings return with true change the key again; without the reset, a second
        // update would leave the key at true and no Refresh would run.
        if (isSettingsUpdated) {
            viewModel.onUser(FundPlanDetailsAction.Refresh)
            isSettingsUpdated = false
        }
    }

    // Open the bottom sheet after returning from the payment flow
    LaunchedEffect(isOrderSheetVisible) {
        // Copies the transient request into the saved displayOrderSheet flag, which survives
        // recreation. A false value leaves displayOrderSheet untouched, so only the sheet's
        // callbacks close the sheet.
        if (isOrderSheetVisible) {
            displayOrderSheet = true
        }
    }

    // ScheduleFlow launcher
    val scheduleResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (it.resultCode == Activity.RESULT_OK) {
                // The schedule flow returns its configuration as a JSON string under SETUP. When
                // the extra is absent, PeriodicConfigurationSet is still sent, with null.
                val params = it.data?.getStringExtra("SETUP")

                var finalParams: RecurringAmountData? = null
                params?.let {
                    // decodeFromString throws a SerializationException if the string does not
                    // match RecurringAmountData. The outgoing SETUP extra is encoded as
                    // FundRecurringAmountData, a different type.
                    finalParams = Json.decodeFromString<RecurringAmountData>(params)
                }
                viewModel.onUser(FundPlanDetailsAction.PeriodicConfigurationSet(finalParams))
            }
        }
    )

    // Maps each one-off ViewModel event to an Intent, a NavController call or a sheet flag.
    // Handlers that start activities use the activity and launchers captured in this composition.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is FundPlanDetailsEvent.NavigateBack -> {
                // The same flag is published two ways. It goes into the previous back stack
                // entry's SavedStateHandle under refreshFunds, which is skipped when there is no
                // previous entry, and into the REFRESH extra of the activity result. Example:
                // refreshDetails false and event.refreshSavings true send true both ways.
                navController.previousBackStackEntry?.savedStateHandle?.set("refreshFunds", refreshDetails || event.refreshSavings)

                val result = Intent()
                result.putExtra(
                    "REFRESH",
                    refreshDetails || event.refreshSavings
                )
                // setResult runs before finish so the caller receives RESULT_OK with the REFRESH
                // extra.
                activity?.setResult(Activity.RESULT_OK, result)
                activity?.finish()
            }
            is FundPlanDetailsEvent.NavigateToSettings -> {
                // The two settings events differ only in OPEN_EDIT_GOAL. Both go through
                // settingsResult, so a returned REFRESH_DETAILS reaches the reload effect above.
                val settingsIntent = junction.savings.settings
                settingsIntent.putExtra("SETTINGS_DETAIL", event.savingJson)
                settingsIntent.putExtra("OPEN_EDIT_GOAL", false)
                settingsResult.launch(settingsIntent)
            }
            is FundPlanDetailsEvent.NavigateToSettingsOpenGoal -> {
                val settingsIntent = junction.savings.settings
                settingsIntent.putExtra("SETTINGS_DETAIL", event.savingJson)
                settingsIntent.putExtra("OPEN_EDIT_GOAL", true)
                settingsResult.launch(settingsIntent)
            }
            is FundPlanDetailsEvent.NavigateToDocuments -> {
                activity?.apply {
                    // Documents are opened with startActivity, not a launcher, so nothing is read
                    // back when that screen closes.
                    val documentsIntent = junction.invest.documents
                    documentsIntent.putExtra("PRODUCT_ID", event.productId)
                    documentsIntent.putExtra("SAVING_ID", event.savingId)
                    startActivity(documentsIntent)
                }
            }
            is FundPlanDetailsEvent.NavigateToAddMoney -> {
                // Add money and withdraw share the returnFromPayment launcher, so both return
                // through the same extras handling and can request the order sheet or a refresh.
                // Only the deposit intent carries IS_FIRST_DEPOSIT, set to false.
                val paymentIntent = junction.savings.investmentsAddFundsPayment
                paymentIntent.putExtra("SAVING", event.savingJson)
                paymentIntent.putExtra("IS_FIRST_DEPOSIT", false)
                returnFromPayment.launch(paymentIntent)
            }
            is FundPlanDetailsEvent.NavigateToWithdrawMoney -> {
                val withdrawIntent = junction.savings.investmentsWithdrawPayment
                withdrawIntent.putExtra("SAVING", event.savingJson)
                returnFromPayment.launch(withdrawIntent)
            }
            is FundPlanDetailsEvent.NavigateToRecurringDeposit -> {
                val scheduleIntent = junction.invest.schedule
                // The config is encoded with the nullable serializer, so a null config is sent as
                // the JSON literal null. The answer comes back through scheduleResult.
                scheduleIntent.putExtra("SETUP", Json.encodeToString<FundRecurringAmountData?>(event.config))
                scheduleIntent.putExtra("SAVING_IS_INTEREST", event.isInterest)
                scheduleIntent.putExtra("SAVING_PRODUCT_ID", event.id)
                scheduleResult.launch(scheduleIntent)
            }
            is FundPlanDetailsEvent.NavigateToFundPlanDetails -> {
                // Stays inside the same NavController graph instead of starting an activity,
                // passing the product JSON from the event.
                navController.navigate(InvestDestination.FundDetail("", event.productJson, false))
            }
            // The failed-order and learn-more events open the same FAQ detail screen and differ
            // only in the fixed UID extra.
            FundPlanDetailsEvent.NavigateToOrderFailed -> {
                activity?.apply {
                    val failedIntent = junction.faqRouter.detail
                    failedIntent.putExtra("UID", 25794318876061)
                    startActivity(failedIntent)
                }
            }
            FundPlanDetailsEvent.NavigateToLearnMoreLink -> {
                activity?.apply {
                    val learnMoreIntent = junction.faqRouter.detail
                    learnMoreIntent.putExtra("UID", 25794068094749)
                    startActivity(learnMoreIntent)
                }
            }
            is FundPlanDetailsEvent.NavigateToFaqCategory -> {
                activity?.apply {
                    // Category events use the detailArticle route with EXTRA_CATEGORY_ID instead
                    // of a UID.
                    val faqCategoryIntent = junction.faqRouter.detailArticle
                    faqCategoryIntent.putExtra("EXTRA_CATEGORY_ID", event.categoryId)
                    startActivity(faqCategoryIntent)
                }
            }
            is FundPlanDetailsEvent.NavigateToListTransactions -> {
                activity?.apply {
                    // Passes the plan's type, id, name, total and regular-plan flag exactly as
                    // they arrive in the event.
                    val transactionsIntent = junction.invest.savingsTransactions

                    transactionsIntent.putExtra("PRODUCT_TYPE", event.productType)
                    transactionsIntent.putExtra("SAVING_ID", event.savingId)
                    transactionsIntent.putExtra("SAVING_NAME", event.name)
                    transactionsIntent.putExtra("TOTAL_AMOUNT", event.totalAmount)
                    transactionsIntent.putExtra("TOTAL_CURRENCY", event.totalCurrency)
                    transactionsIntent.putExtra("IS_REGULAR_PLAN", event.isRegularPlan)
                    startActivity(transactionsIntent)
                }
            }
            // Only raises the flag. The sheet reads state.selectedTransactionDetail, so nothing is
            // shown while that value is null, even if the flag is true.
            FundPlanDetailsEvent.ShowDetailTransactions -> {
                isTransactionSheetVisible = true
            }
            is FundPlanDetailsEvent.NavigateToOrderConfirmation -> {
                activity?.apply {
                    // Opens the order confirmation document in the PDF reader and adds the file
                    // name as an extra on the intent that newIntent built.
                    val orderConfirmationIntent = ReceiptPdfReaderActivity.newIntent(
                        context,
                        event.document
                    ).apply {
                        putExtra("EXTRA_FILE_NAME", event.fileName)
                    }
                    startActivity(orderConfirmationIntent)
                }
            }
            is FundPlanDetailsEvent.NavigateToGroupedTransactions -> {
                activity?.apply {
                    // Uses the same savings transactions screen as the list event but requests
                    // grouped transactions for one transaction. That transaction's id is read from
                    // the current state when the event arrives, and if no transaction is selected
                    // the extra is null.
                    val transactionsIntent = junction.invest.savingsTransactions
                    transactionsIntent.putExtra(
                        "SAVING_ID",
                        event.savingId
                    )
                    transactionsIntent.putExtra(
                        "TRANSACTION_ID",
                        state.selectedTransactionDetail?.id
                    )
                    transactionsIntent.putExtra("LOAD_GROUPED_TRANSACTIONS", true)
                    startActivity(transactionsIntent)
                }
            }
        }
    }

    // Handle Bottom Sheet Visibility
    if (isTransactionSheetVisible) {
        // The sheet needs both the saved flag and a selected transaction. Only onDismiss clears
        // the flag; the other callbacks forward actions to the ViewModel without touching it.
        state.selectedTransactionDetail?.let { transactionDetail ->
            InvestmentTransactionBottomSheet(
                sheetState = bottomSheetState,
                transaction = transactionDetail,
                onDismiss = {
                    isTransactionSheetVisible = false
                },
                onSeeAllMultipleTransactionsClick = {
                    viewModel.onUser(FundPlanDetailsAction.GroupedTransactionsClicked)
                },
                onViewOrderConfirmationClick = { _ ->
                    viewModel.onUser(
                        FundPlanDetailsAction.ViewOrderConfirmationClicked(
                            state.selectedTransactionDetail!!
                        )
                    )
                },
                onLearnMoreClick = {
                    viewModel.onUser(FundPlanDetailsAction.LearnMoreLinkClicked)
                },
                onOrderFailed = {
                    viewModel.onUser(FundPlanDetailsAction.OrderFailedClicked)
                },
                showLoadingButtonReceipt = state.showLoadingButtonReceipt,
            )
        }
    }

    // All three exits (dismiss, details and timeout) clear both flags. The next payment result
    // that asks for the sheet then flips isOrderSheetVisible from false to true, which restarts
    // the effect that shows it.
    if (displayOrderSheet) {
        InvestOrderBottomSheet(
            orderBottomSheetState,
            state.placeholderRes,
            state.imageUrl,
            orderSheetTitle,
            onDismiss = {
                displayOrderSheet = false
                isOrderSheetVisible = false
            },
            onClickDetails = {
                isOrderSheetVisible = false
                displayOrderSheet = false

                if (transactionId.isNotEmpty()) {
                    // Opens the transaction returned by the payment flow through the ViewModel. An
                    // empty id means the extra was missing, and the sheet just closes.
                    viewModel.onUser(FundPlanDetailsAction.TransactionClicked(transactionId))
                }
            },
            onTimeout = {
                displayOrderSheet = false
                isOrderSheetVisible = false
            }
        )
    }

    // Every action from the content tree goes straight to viewModel.onUser, and the content tree
    // handles no navigation itself.
    FundPlanDetailsContent(
        state = state,
        onAction = { viewModel.onUser(it) }
    )
}

/**
 * Lays out the popup menu over a scaffold that holds the top bar and the scrolling body. The popup
 * is placed from two layout measurements: the menu's own width sets x, and the more-options icon's
 * bottom edge sets y.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FundPlanDetailsContent(
    state: UiFundPlanDetail,
    onAction: (FundPlanDetailsAction) -> Unit
) {
    // State for menu popup
    var popupOffset by remember { mutableStateOf(IntOffset.Zero) }
    // Used to convert dimension resources and the screen width into pixels, because the popup
    // offset is an IntOffset in pixels.
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    val popupMenuTopPadding = with(density) { dimensionResource(R.dimen.spacing_2).roundToPx() }
    val popupMenuEndPadding = with(density) { dimensionResource(R.dimen.spacing_4).roundToPx() }
    // Screen width in pixels, for example 360 dp at density 3.0 gives 1080 px. The menu is
    // right-aligned against this edge.
    val screenWidth = with(density) { configuration.screenWidthDp.dp.roundToPx() }
    // Zero until the menu has been laid out once. The x offset is recomputed with the measured
    // width on every positioning pass.
    var popupMenuWidth by remember { mutableIntStateOf(0) }

    val lazyListState = rememberLazyListState()

    // Determine if scroll is active
    val isScrolling by remember {
        derivedStateOf {
            // derivedStateOf recomposes readers only when the boolean flips, not on every scroll
            // frame. It becomes true only after item 0, the header, has fully left the top;
            // scrolling within the header keeps it false.
            lazyListState.firstVisibleItemIndex > 0
        }
    }

    val pullToRefreshState = rememberPullToRefreshState()

    // Shows the popup while state.showPopupMenuOptions is true. The full-screen Box behind the
    // menu catches taps outside it and sends ClosePopup, and the dismiss callback sends the same
    // action.
    PopupMenuBox(
        showPopupMenu = state.showPopupMenuOptions,
        popupMenu = {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
                    .clickableWithoutRipple { onAction(FundPlanDetailsAction.ClosePopup) }
            ) {
                // Settings sends SettingsClicked(false) and Documents sends DocumentsClicked. Any
                // other option type only hides the menu, because HidePopupOptions is sent after
                // every click.
                HeaderPopupMenu(
                    options = state.popupOptions,
                    onOptionClick = { option ->
                        when (option.type) {
                            HeaderPopupOption.Type.SETTINGS -> {
                                onAction(FundPlanDetailsAction.SettingsClicked(false))
                            }
                            HeaderPopupOption.Type.DOCUMENTS -> {
                                onAction(FundPlanDetailsAction.DocumentsClicked)
                            }
                            else -> {}
                        }
                        onAction(FundPlanDetailsAction.HidePopupOptions)
                    },
                    modifier = Modifier
                        .widthIn(min = 230.dp)
                        .onGloballyPositioned { coordinates ->
                            val bounds = coordinates.boundsInRoot()
                            // Right-aligns the menu with x = screenWidth - width - end padding.
                            // Example: a 1080 px screen, a 690 px measured menu and 48 px of
                            // padding give x = 342 px. The widthIn minimum of 230 dp is the
                            // smallest width this can measure.
                            popupMenuWidth = (bounds.right - bounds.left).roundToInt()
                            popupOffset = popupOffset.copy(
                                x = screenWidth - popupMenuWidth - popupMenuEndPadding
                            )
                        }
                        .offset { popupOffset }
                )
            }
        },
        onMenuDismissed = { onAction(FundPlanDetailsAction.ClosePopup) }
    ) {
        // The top bar reports the more-options icon's bottom edge in root pixels, and y =
        // iconBottom - statusBarHeight + popupMenuTopPadding. For example, 220 - 72 + 24 = 172 px
        // places the menu just under the icon.
        Scaffold(
            topBar = {
                TopBar(
                    title = state.name,
                    isScrolling = isScrolling,
                    onMoreOptionsClick = { onAction(FundPlanDetailsAction.MoreOptionsClicked) },
                    onIconPositioned = { iconBottom ->
                        popupOffset = popupOffset.copy(
                            y = iconBottom - statusBarHeight + popupMenuTopPadding
                        )
                    },
                    onUser = onAction
                )
            },
            containerColor = colorResource(R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                BodyContent(
                    state = state,
                    onAction = onAction,
                    pullToRefreshState = pullToRefreshState,
                    lazyListState = lazyListState
                )
            }
        }
    }
}

/**
 * The back button sends NavigateBackPressed, the info button sends FaqClicked, and the
 * more-options button calls its callback. onIconPositioned receives the icon's rounded bottom edge
 * in root coordinates on each layout pass. The title and the divider appear only while isScrolling
 * is true.
 */
@Composable
internal fun TopBar(
    title: String,
    isScrolling: Boolean,
    onMoreOptionsClick: () -> Unit,
    onIconPositioned: (Int) -> Unit,
    onUser: (FundPlanDetailsAction) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The transparent container lets the scaffold's base surface color show behind the bar.
        StandardTopAppBar(
            title = {
                AnimatedVisibility(
                    visible = isScrolling
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.maestroTag("investment_details_title"),
                        style = SatisTheme.typography.mosaicoTitleSm
                            .copy(
                                color = colorResource(id = R.color.text_color_title))
                    )
                }
            },
            navigationIcon = {
                MediumTertiaryIconButton(
                    icon = {
                        ChevronLeftIcon(
                            color = colorResource(id = R.color.icon_color_primary)
                        )
                    },
                    onClick = { onUser(FundPlanDetailsAction.NavigateBackPressed) },
                    modifier = Modifier.padding(all = dimensionResource(R.dimen.spacing_3))
                )
            },
            actions = {

                SmallTertiaryStandardButton(
                    text = stringResource(id = R.string.generic_info),
                    onClick = { onUser(FundPlanDetailsAction.FaqClicked) }
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

                MediumTertiaryIconButton(
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            tint = colorResource(id = R.color.icon_color_primary),
                            contentDescription = null
                        )
                    },
                    onClick = { onMoreOptionsClick() },
                    modifier = Modifier
                        .padding(all = dimensionResource(R.dimen.spacing_3))
                        .maestroTag("investment_details_more_options")
                        .onGloballyPositioned { coordinates ->
                            onIconPositioned(coordinates.boundsInRoot().bottom.roundToInt())
                        }
                )
            },
            containerColor = Color.Transparent
        )
        // Show a divider under the bar while the content is scrolled
        AnimatedVisibility(
            visible = isScrolling
        ) {
            HorizontalDivider()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BodyContent(
    state: UiFundPlanDetail,
    onAction: (FundPlanDetailsAction) -> Unit,
    pullToRefreshState: PullToRefreshState,
    lazyListState: LazyListState
) {
    // Pulling dispatches Refresh, the same action sent after payment and settings results that ask
    // for a refresh.
    PullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = false,
        onRefresh = { onAction(FundPlanDetailsAction.Refresh) },
        state = pullToRefreshState
    ) {
        // Shares lazyListState with FundPlanDetailsContent, where isScrolling reads this list's
        // firstVisibleItemIndex to drive the top bar.
        LazyColumn(
            state = lazyListState,
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.surface_color_base)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.Start
        ) {
            // The header has to stay at index 0, because isScrolling compares the first visible
            // index with 0.
            item {
                HeaderContent(
                    state = state,
                    onAction = onAction
                )
            }
            // The plan's widgets, in the order of the savings plan's details: earnings, the
            // recurring deposit offered (by hand or from the bank), the automations, the goal's
            // progress and the last activities
            item { with(EarningsWidgetItemContent(state)) { invoke() } }
            if (!state.showRecurringDeposit) {
                item { with(RecurringDepositItemContent(onAction)) { invoke() } }
            }
            if (state.showRecurringBankDeposit) {
                item { with(RecurringDepositPaddedItemContent(onAction)) { invoke() } }
            }
            // The settings item is left out while the wallet is loading. It receives
            // state.recurringAmount as a separate argument alongside the whole state.
            if (!state.isLoadingWallet) {
                item { with(FundPlanDetailsSettingsItem(state, state.recurringAmount, onAction)) { Content() } }
            }
            // The goal progress item appears only when state.showGoal is true. The activities item
            // below is always added last.
            if (state.showGoal) {
                item { with(FundPlanDetailsProgressItem(state, onAction)) { Content() } }
            }
            item { with(FundPlanDetailsActivitiesItem(state, onAction)) { Content() } }
        }
    }
}

/**
 * Stacks the plan name row, the balance, the optional yield row and the action buttons. Tapping
 * either the name row or the yield row sends AboutFundPlanClicked.
 */
@Composable
internal fun HeaderContent(
    state: UiFundPlanDetail,
    onAction: (FundPlanDetailsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.surface_color_base)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        InfoPlans(
            text = state.name,
            imageUrl = state.imageUrl,
            placeholderRes = state.placeholderRes,
            onAction = onAction
        )

        InfoAmount(state)

        // An empty yield string hides both the row and its trailing spacer, since that spacer
        // belongs to InterestRateRow.
        if (state.annualPercentageYield.isNotEmpty()) {
            InterestRateRow(state.annualPercentageYield, onAction)
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

        // IntrinsicSize.Min gives the row the height of its tallest child, so the withdraw chip's
        // fillMaxHeight matches the add-funds chip instead of filling all available space.
        ActionButtonsRow(
            onAction = onAction,
            amountUnit = state.amountUnit,
            areAmountsVisible = state.amountsVisible,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("investment_details_add_funds_button")
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
}


/**
 * Add funds is always shown. The withdraw chip appears only when amountUnit is non-zero, so a plan
 * with a balance of 0 offers deposits only.
 */
@Composable
private fun ActionButtonsRow(
    amountUnit: Long,
    onAction: (FundPlanDetailsAction) -> Unit,
    areAmountsVisible: Boolean = true,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        RegularPrimaryActionChip(
            text = stringResource(R.string.investment_details_add_funds_button),
            onClick = {
                onAction(FundPlanDetailsAction.AddMoneyButtonPressed)
            },
            startIcon = { AddFundsIcon() }
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

        if (amountUnit != 0L) {
            RegularSecondaryActionChip(
                text = stringResource(R.string.investment_details_withdraw_button),
                modifier = Modifier
                    .fillMaxHeight()
                    .maestroTag("investment_details_withdraw_button"),
                onClick = {
                    onAction(FundPlanDetailsAction.WithdrawButtonPressed)
                },
                startIcon = { WithdrawIcon() }
            )
        }
    }
}

@Composable
private fun AddFundsIcon() = RegularAddPlusIcon()

@Composable
private fun WithdrawIcon() = RegularNarrowUpIcon()

/**
 * Shows the yield string followed by a localized label, for example "3.5%" and then the label,
 * with the whole row as a tap target without ripple.
 */
@Composable
private fun InterestRateRow(
    text: String,
    onAction: (FundPlanDetailsAction) -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple {
                onAction(FundPlanDetailsAction.AboutFundPlanClicked)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$text ${stringResource(id = R.string.invest_detail_current_yield)}",
            modifier = Modifier.maestroTag("invest_detail_current_yield"),
            style = SatisTheme.typography.mosaicoBodyXs.copy(
                color = colorResource(
                    id = R.color.text_color_positive_bold
                )
            )
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))

        RegularInfoCircleIcon(
            colorResource(
                id = R.color.icon_color_positive
            )
        )
    }
    // This spacer sits outside the Row, so the gap below belongs to this composable and disappears
    // along with it.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
}


/**
 * Emits its spacers and Row directly into the caller's layout, so the vertical spacing depends on
 * being called from a Column.
 */
@Composable
private fun InfoPlans(
    text: String,
    imageUrl: String,
    @DrawableRes placeholderRes: Int,
    onAction: (FundPlanDetailsAction) -> Unit
) {

    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple {
                onAction(FundPlanDetailsAction.AboutFundPlanClicked)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Coil loads the logo with a crossfade. The same drawable serves as placeholder while
        // loading, as the error image, and as the fallback when the data is null.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .fallback(placeholderRes)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

        Text(
            text = text,
            style = SatisTheme.typography.mosaicoTitleXxs
                .copy(
                    color = colorResource(id = R.color.text_color_title)
                )
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))

        SmallChevronRightIcon(
            color = colorResource(
                id = R.color.icon_color_primary
            )
        )
    }

    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
}

@Composable
private fun InfoAmount(
    state: UiFundPlanDetail
) {

    // The balance is built as Money from amountUnit and currency, and it is hidden when
    // amountsVisible is false. A zero balance uses the paragraph color for the amount and the
    // placeholder color for the currency; any other amount uses the title color for both.
    ExtraLargeAmountText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        money = Money(state.amountUnit, state.currency),
        hidden = !state.amountsVisible,
        amountColor = colorResource(
            id =
                if (state.amountUnit == 0L) {
                    R.color.txt_copy_paragraph
                } else {
                    R.color.txt_copy_title
                }),
        currencyColor = colorResource(
            id =
                if (state.amountUnit == 0L) {
                    R.color.txt_copy_placeholder
                } else {
                    R.color.txt_copy_title
                }),
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun FundsHomeScreenContentPreview(
) {
    SatisTheme {
    }
}
