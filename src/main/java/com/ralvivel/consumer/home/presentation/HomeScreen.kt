/*
 * Builds the home tab and connects it to HomeViewModel in both directions. HomeScreen gets the
 * view model and collects its state, then composes a resume hook, an event handler and the visible
 * content. HomeScreenContent draws the state and turns user input into HomeAction values sent
 * through onUser. HomeEventHandler turns the view model's one-off HomeEvents into activity
 * launches, fragment dialogs, snackbars and sheet flags. Activity results come back to the view
 * model as further HomeActions, so the view model receives both user input and results. The
 * snackbar host state is created in HomeScreen and shared by the handler, which shows snackbars,
 * and the content, which hosts them.
 */
package com.ralvivel.consumer.home.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.canhub.cropper.CropImageContract
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.commons.openEmailApp
import com.ralvivel.commons.openMarket
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockPairingBottomSheet
import com.ralvivel.consumer.extensions.cleanAmount
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.home.presentation.composables.HomeProfileTopBar
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeEvent
import com.ralvivel.consumer.home.presentation.models.HomeTooltip
import com.ralvivel.consumer.home.presentation.models.HomeUiState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieActivity
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.receipts.ReceiptDialogs
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity
import com.ralvivel.customer.underage.SetRecurringPaymentBottomSheetFragment
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.MainPagerController
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Composable
fun HomeScreen(
    junction: Junction,
    mainNavigator: MainNavigator,
    controller: MainPagerController? = null,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // The factory is only used when the current ViewModelStoreOwner has no HomeViewModel yet, so
    // the onArchError that the view model keeps comes from the composition that first created it.
    val viewModel = viewModel<HomeViewModel>(
        factory = DefaultViewModelFactory(
            onArchError,
            HomeViewModel::class.java
        )
    )
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on the next start.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same host survives recomposition, which lets a snackbar launched by the
    // handler appear in the Scaffold's host.
    val snackbarHostState = remember { SnackbarHostState() }
    // The cast gives null when the context is not a FragmentActivity; the deeplink check then does
    // nothing.
    val activity = LocalContext.current as? FragmentActivity

    // Runs on every resume, with Resume sent first, so any deeplink action reaches the view model
    // after the resume action.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.onUser(HomeAction.Resume)
        checkTransactionDeeplink(activity, viewModel)
    }

    // The handler is composed before the content, so its launchers are registered no matter what
    // the content shows.
    HomeEventHandler(
        viewModel = viewModel,
        junction = junction,
        state = snackbarHostState,
        navigator = mainNavigator
    )

    HomeScreenContent(
        uiState = uiState,
        snackBarHostState = snackbarHostState,
        mainPagerController = controller,
        onUser = viewModel::onUser
    )
}

// Consumes a transaction id passed to the activity so it is handled only once
private fun checkTransactionDeeplink(activity: FragmentActivity?, viewModel: HomeViewModel) {
    // Missing and empty extras both end the chain here, so no action is sent for them.
    activity?.intent
        ?.getStringExtra("transactionId")
        ?.takeIf { it.isNotEmpty() }
        ?.also {
            // The extra is removed before the action is sent. For example, an intent carrying
            // "abc" sends TransactionDeeplinkReceived("abc") on the first resume, and later
            // resumes find no extra.
            activity.intent.removeExtra("transactionId")
            viewModel.onUser(HomeAction.TransactionDeeplinkReceived(it))
        }
}

@Composable
private fun HomeEventHandler(
    viewModel: HomeViewModel,
    junction: Junction,
    navigator: MainNavigator,
    state: SnackbarHostState
) {
    val context = LocalContext.current
    // Scope bound to this composition, used to run the suspending snackbar call; leaving
    // composition cancels it.
    val scope = rememberCoroutineScope()
    val activity = context as? FragmentActivity
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // These flags decide whether the two flexben sheets at the end of this function are composed
    // at all.
    var showFlexbenBlockSheet by remember { mutableStateOf(false) }
    var showFlexbenBlockPairingSheet by remember { mutableStateOf(false) }

    // Only RESULT_OK unlocks; a cancelled PIN check sends nothing.
    val pinLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onUser(HomeAction.PinUnlockSuccess)
        }
    }

    // Shared by several navigations below; any RESULT_OK sends Refresh(false), and the result data
    // is not read.
    val refreshLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.onUser(HomeAction.Refresh(false))
    }

    val registrationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or extra counts as false. The refresh is always sent first,
            // and the budget-setup notice is sent only for a registration.
            val isRegistration = result.data?.getBooleanExtra("IS_REGISTRATION", false) == true
            viewModel.onUser(HomeAction.Refresh(false))
            if (isRegistration) {
                viewModel.onUser(HomeAction.NotifyBudgetSetupCompleted)
            }
        }
    }

    val topUpLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent gives 0 here and an empty currency below, so the message can
            // still be formatted.
            val amount = result.data?.getLongExtra("amount", 0L) ?: 0L
            val currency: String = result.data?.getStringExtra("currency").orEmpty()
            // Null when the extra is missing, which falls through to the else branch and shows no
            // toast.
            val type: PaymentType? =
                result.data?.getSerializableSafe("type", PaymentType::class.java)

            val displayAmount = Money(amount, currency).toStringWithDecimalsIfAny()

            // Only the two payment types listed here get a message; every other type, null
            // included, only triggers the refresh.
            val stringRes = when (type) {
                PaymentType.InstantTopUp -> R.string.instant_topup_notification_message
                PaymentType.Credit -> R.string.standard_topup_notification_message
                else -> null
            }

            stringRes?.let {
                // Needs the activity both to show the toast and to resolve the string with the
                // formatted amount.
                activity?.showToast(null, activity.getString(it, displayAmount))
            }

            // Sent for every successful top-up, whether or not a toast was shown.
            viewModel.onUser(HomeAction.Refresh(true))
        }
    }

    // Unlike the launchers above, this one and the two below pass every result to the view model
    // whatever its code, and the view model handles cancellation.
    val faceCameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onUser(HomeAction.FaceCameraResultReceived(result))
    }

    val imageCropperLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        viewModel.onUser(HomeAction.ImageCropperResultReceived(result))
    }

    val underageSignDocLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onUser(HomeAction.UnderageSignDocResultReceived(result))
    }

    // Each branch maps one event to one side effect; navigation done with context.startActivity
    // ignores results, and the launchers route results back through the callbacks above.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            HomeEvent.NavigateToSettings -> context.startActivity(junction.settings.home)
            // Tags the loyalty screen with the page it was opened from.
            HomeEvent.NavigateToLoyalty -> context.startActivity(
                junction.loyalty.home.putExtra("ORIGIN_PAGE", OriginPage.HOME)
            )
            HomeEvent.NavigateToBnpl -> context.startActivity(
                junction.bnpl.home.putExtra("home_origin", "home_card")
            )
            HomeEvent.NavigateToMealVouchers -> context.startActivity(junction.mealVouchers.home)
            HomeEvent.NavigateToBenefits -> context.startActivity(junction.benefits.home)
            HomeEvent.NavigateToBalance -> context.startActivity(junction.budget.home)
            is HomeEvent.NavigateToAddMoney -> topUpLauncher.launch(
                junction.budget.addMoney.putExtra(
                    "PAYMENT_INFO",
                    event.paymentInfo
                )
            )
            // Stays inside the main pager by switching tabs through the navigator instead of
            // starting an activity.
            HomeEvent.NavigateToStores -> navigator.navigateToDestination(RootDestination.STORES)
            HomeEvent.NavigateToFlexben -> context.startActivity(
                junction.flexben.home.putExtra("SHOW_LEARN_MORE", false)
            )
            HomeEvent.NavigateToDiscoverWelfare -> context.startActivity(junction.main.discoverWelfare)
            is HomeEvent.ShowMaxSpendInfo -> showMaxSpendInfoSheet(context, activity, junction, event)
            is HomeEvent.NavigateToContentCard -> {
                // An empty URL is ignored, so a card without a link does nothing when tapped.
                if (event.externalUrl.isNotEmpty()) {
                    context.openUrlInCustomTab(event.externalUrl)
                }
            }
            HomeEvent.ShowInviteBottomSheet -> showInviteBottomSheet(activity, junction)
            is HomeEvent.NavToLegacyTransactionList -> context.startActivity(junction.transactions.search)
            is HomeEvent.NavToTransactionList -> context.startActivity(junction.transactions.list)
            is HomeEvent.HandleTransactionEvent -> handleTransactionEvent(event.transactionEvent, activity)
            // The extras are written into the intent that junction.auth.checkPin returns before it
            // is launched.
            HomeEvent.LaunchPinCheck -> pinLauncher.launch(
                junction.auth.checkPin.apply {
                    putExtra("UNLOCK_WITH_FINGERPRINT", true)
                    putExtra("SHOW_FORGOT_PIN", true)
                    putExtra("ARG_PIN_TYPE", PinType.TransactionPinLocked)
                }
            )
            // These destinations use refreshLauncher, so returning with RESULT_OK reloads home
            // data.
            HomeEvent.NavToAddIban -> refreshLauncher.launch(junction.settings.addIban)
            HomeEvent.NavToBudget -> refreshLauncher.launch(
                junction.budget.home.putExtra("IS_REGISTRATION", true)
            )
            HomeEvent.NavToEditDocuments -> refreshLauncher.launch(
                junction.settings.editDocuments.putExtra("IS_REGISTRATION", true)
            )
            HomeEvent.NavToEditTax -> refreshLauncher.launch(junction.settings.editTax)
            // openEmailApp may return null. A null intent and an intent with no handling activity
            // both end in the toast.
            HomeEvent.NavToEmailApp -> {
                val intent = openEmailApp(context)
                if (intent?.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, context.getString(R.string.signup_email_confirm_title), Toast.LENGTH_SHORT).show()
                }
            }
            // Fixed file name and live-selfie mode; the captured result returns through
            // faceCameraLauncher as FaceCameraResultReceived.
            HomeEvent.NavToLiveSelfie -> faceCameraLauncher.launch(
                LiveSelfieActivity.newIntent(
                    context,
                    fileName = "profile_photo.jpg",
                    cameraMode = LiveSelfieCameraMode.LIVE_SELFIE
                )
            )
            is HomeEvent.LaunchImageCropper -> cropSquareImage(imageCropperLauncher, event.uri)
            // Opens the store listing for this app's own package name.
            HomeEvent.NavToMarket -> context.startActivity(openMarket(context.packageName))
            // Opens the FAQ detail screen for the fixed article UID given here.
            HomeEvent.NavToActivationFaq -> context.startActivity(
                junction.faqRouter.detail.apply { putExtra("UID", 13849337070237L) }
            )
            HomeEvent.NavToPeriodicReview -> refreshLauncher.launch(junction.periodicReview.home)
            // IS_REGISTRATION is sent here, but refreshLauncher never reads the returned data.
            HomeEvent.NavToSelfieAndDocument -> refreshLauncher.launch(
                SelfieAndDocumentActivity.newIntent(context).apply {
                    putExtra("IS_REGISTRATION", true)
                }
            )
            // This is the only navigation that uses registrationLauncher, so only its result can
            // send NotifyBudgetSetupCompleted.
            HomeEvent.NavToSignDocuments -> registrationLauncher.launch(
                junction.settings.iban.putExtra("IS_REGISTRATION", true)
            )
            is HomeEvent.NavToSignUnderageTC -> underageSignDocLauncher.launch(
                junction.underage.signTcForUnderage.apply {
                    // Copied into an ArrayList so putExtra gets a concrete, serializable list
                    // type.
                    putExtra("REQUEST_LIST", ArrayList(event.requests))
                }
            )
            // Same intent as NavToSignDocuments, but launched through refreshLauncher, so its
            // result only refreshes.
            HomeEvent.NavToVerifyIban -> refreshLauncher.launch(
                junction.settings.iban.putExtra("IS_REGISTRATION", true)
            )
            is HomeEvent.NavToContactSupport -> context.startActivity(
                ContactUsActivity.newIntent(context, event.reason)
            )
            // The snackbar call suspends, so it runs in the composition scope instead of blocking
            // event collection.
            HomeEvent.BudgetSetupCompleted -> scope.launch {
                showSignedMandateSnackbar(state, context)
            }
            is HomeEvent.ShowRecurringPaymentBottomSheet -> {
                // The sheet needs the activity's fragment manager; its dismiss callback reports
                // back as RecurringPaymentBottomSheetDismissed.
                activity?.let {
                    SetRecurringPaymentBottomSheetFragment.show(
                        it.supportFragmentManager,
                        event.underageConsumer
                    ) {
                        viewModel.onUser(HomeAction.RecurringPaymentBottomSheetDismissed)
                    }
                }
            }
            // This branch and the next only set a flag; the sheets are composed further down.
            HomeEvent.ShowFlexbenBlockBottomSheet -> showFlexbenBlockSheet = true
            is HomeEvent.ShowFlexbenBlockPairingBottomSheet -> showFlexbenBlockPairingSheet = true
        }
    }

    // The sheet state is created only while the flag is true, so each opening starts fully
    // expanded with fresh state.
    if (showFlexbenBlockSheet) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        FlexbenBlockBottomSheet(
            sheetState = sheetState,
            onDismiss = { showFlexbenBlockSheet = false },
            onButtonClick = { showFlexbenBlockSheet = false }
        )
    }
    if (showFlexbenBlockPairingSheet) {
        // The unlink button reads uiState when it is clicked, sends the pairing employers as JSON
        // to welfare settings, and leaves the flag set.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        FlexbenBlockPairingBottomSheet(
            sheetState = sheetState,
            onDismiss = { showFlexbenBlockPairingSheet = false },
            onUnlinkButtonClick = {
                val welfareSettings: Intent = junction.settings.welfareSettings
                welfareSettings.putExtra(
                    "extra_employers",
                    Json.encodeToString(uiState.flexbenPairingEmployers)
                )
                context.startActivity(welfareSettings)
            },
            onCloseButtonClick = { showFlexbenBlockPairingSheet = false }
        )
    }
}

/**
 * Shows the payment options sheet with three false flags plus the event's fee and BU status; with
 * no FragmentActivity nothing is shown.
 */
private fun showMaxSpendInfoSheet(context: Context, fragmentActivity: FragmentActivity?, junction: Junction, event: HomeEvent.ShowMaxSpendInfo) {
    fragmentActivity?.let {
        PaymentOptionsInfoBottomSheet.show(
            it.supportFragmentManager,
            false,
            false,
            false,
            onFaqCallback = {
                val hasFee = event.fee.cleanAmount().toDoubleOrNull() ?: 0.0
                // A different FAQ article is shown depending on whether a fee applies
                val uid = if (hasFee > 0) {
                    // Chosen when the cleaned fee parses to a value above zero, e.g. a fee parsing
                    // to 1.5.
                    18396096511645L
                } else {
                    29750749950749L
                }
                context.startActivity(
                    junction.faqRouter.detail.apply {
                        // The intent returned by faqRouter.detail is given the chosen UID before
                        // it starts.
                        putExtra("UID", uid)
                    }
                )
            },
            isBuActive = event.isBuActive,
            fee = event.fee
        )
    }
}

private fun showInviteBottomSheet(fragmentActivity: FragmentActivity?, junction: Junction) {
    fragmentActivity?.let {
        // The cast throws ClassCastException if inviteBottomSheet is any other type; the tag names
        // the fragment in the manager.
        val inviteBottomSheetDialogFragment = junction.invite.inviteBottomSheet as BottomSheetDialogFragment
        inviteBottomSheetDialogFragment.show(it.supportFragmentManager, "InviteBottomSheetFragment")
    }
}

/**
 * Each branch opens the dialog fragment that matches the transaction event's type; without a
 * FragmentActivity no dialog opens.
 */
private fun handleTransactionEvent(transactionEvent: TransactionEvent, fragmentActivity: FragmentActivity?) {
    fragmentActivity?.let {
        when (transactionEvent) {
            is TransactionEvent.ShowP2NTransactionDialog -> {
                P2NTransactionDialogFragment.show(it.supportFragmentManager, transactionEvent.transaction)
            }
            is TransactionEvent.ShowBnplTransactionDialog -> {
                BnplTransactionDialogFragment.show(it.supportFragmentManager, transactionEvent.transaction)
            }
            is TransactionEvent.ShowGiftCardPdfTransactionDialog -> {
                GiftCardPdfTransactionDialogFragment.show(it.supportFragmentManager, transactionEvent.transaction)
            }
            is TransactionEvent.ShowFlexbenTransactionDialog -> {
                FlexbenTransactionDialogFragment.show(
                    fragmentManager = it.supportFragmentManager,
                    flexbenTransaction = transactionEvent.flexbenTransaction
                )
            }
            is TransactionEvent.ShowInvestmentTransactionDialog -> {
                SavingTransactionDialogFragment.show(
                    fragmentManager = it.supportFragmentManager,
                    transactionDetail = transactionEvent.transaction
                )
            }
            is TransactionEvent.ShowReceiptDialog -> {
                // The receipt dialogs take both the fragment manager and the activity.
                ReceiptDialogs(it.supportFragmentManager).openMain(it, transactionEvent.transaction)
            }
        }
    }
}

@Composable
fun HomeScreenContent(
    uiState: HomeUiState,
    snackBarHostState: SnackbarHostState,
    mainPagerController: MainPagerController?,
    onUser: (HomeAction) -> Unit
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val lazyListState = rememberLazyListState()
    // Set by the wallet inside HomeRefreshContent through onWalletScrolling.
    var isWalletScrolling by remember { mutableStateOf(false) }

    // Restarts whenever the flag changes. User input on the main pager is off while the wallet
    // scrolls and back on afterwards. The first run, with false, enables input, and a null
    // controller, as in the preview, makes this a no-op.
    LaunchedEffect(isWalletScrolling) {
        if (isWalletScrolling) mainPagerController?.disableUserInput()
        else mainPagerController?.enableUserInput()
    }

    // Readers recompose only when the boolean flips, not on every scroll pixel. For example, index
    // 0 with offset 0 gives false, and index 0 with offset 12 gives true.
    val isScrolled = remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
        }
    }

    // Created here so it outlives recompositions of HomeRefreshContent, which shows the sheet.
    val newChangesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Persistent tooltips stay visible until dismissed, so they advance only through the next and
    // close callbacks.
    val avatarTooltipState = rememberTooltipState(isPersistent = true)
    val loyaltyTooltipState = rememberTooltipState(isPersistent = true)
    // Both are dismissed before the next one is shown, so at most one tooltip is visible at a
    // time.
    val hideAllTooltips: () -> Unit = {
        avatarTooltipState.dismiss()
        loyaltyTooltipState.dismiss()
    }
    val nextTooltip = {
        onUser(HomeAction.NextTooltip)
    }
    val endTooltipJourney = {
        onUser(HomeAction.EndTooltipsJourney)
    }
    // Holds the step label of the current tooltip; the top bar gets an empty string while it is
    // null.
    var stepOfTotal: String? by remember {
        mutableStateOf(null)
    }
    // Runs only once loading has finished and the queue is not empty. Its first entry is split
    // into a step label and the tooltip to show. An empty queue leaves the tooltip states and the
    // step label as they were.
    LaunchedEffect(uiState.tooltips, uiState.isLoading) {
        if (!uiState.isLoading && uiState.tooltips.isNotEmpty()) {
            hideAllTooltips()
            val (count, next) = uiState.tooltips.first()
            when (next) {
                // show() suspends, so it runs in a child coroutine, which lets stepOfTotal be
                // assigned right away; a restart of the effect cancels it.
                HomeTooltip.AVATAR -> launch {
                    avatarTooltipState.show()
                }

                // Both loyalty variants anchor to the same tooltip state.
                HomeTooltip.LOYALTY_ELIGIBLE,
                HomeTooltip.LOYALTY_ENABLED,
                    -> launch {
                    loyaltyTooltipState.show()
                }
            }
            stepOfTotal = count
        }
    }

    // Keyed on Unit, so Init is sent each time this content enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onUser(HomeAction.Init)
    }

    // The pull-to-refresh box takes only the Scaffold's top padding. A pull sends Refresh(true),
    // and the spinner follows uiState.isRefreshing rather than the gesture.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HomeProfileTopBar(
                uiState = uiState,
                stepOfTotal = stepOfTotal.orEmpty(),
                avatarTooltipState = avatarTooltipState,
                loyaltyTooltipState = loyaltyTooltipState,
                hasShadow = isScrolled.value,
                onUser = onUser,
                onTooltipNext = nextTooltip,
                onTooltipClose = endTooltipJourney,
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
        containerColor = colorResource(R.color.surface_color_base)
    ) { scaffoldPadding ->
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = { onUser(HomeAction.Refresh(true)) },
            modifier = Modifier
                .fillMaxSize()
                .padding(top = scaffoldPadding.calculateTopPadding()),
            state = pullToRefreshState,
            indicator = { HomePullToRefreshIndicator(uiState, pullToRefreshState) },
            content = {
                HomeRefreshContent(
                    uiState = uiState,
                    lazyListState = lazyListState,
                    onUser = onUser,
                    newChangesSheetState = newChangesSheetState,
                    endTooltipJourney = endTooltipJourney,
                    onWalletScrolling = { isWalletScrolling = it }
                )
            }
        )
    }
}

@Preview
@Composable
private fun HomeScreenContentPreview() {
    // Renders the content with a default state, a null pager controller and a no-op onUser, so no
    // view model is involved.
    SatisTheme {
        HomeScreenContent(
            uiState = HomeUiState(),
            snackBarHostState = remember { SnackbarHostState() },
            mainPagerController = null,
            onUser = {}
        )
    }
}
