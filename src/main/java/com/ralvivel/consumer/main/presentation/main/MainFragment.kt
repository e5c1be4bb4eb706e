/*
 * Hosts the main screen: it shows a Compose nav host with a floating pay button, sends user input
 * and results to the activity-scoped MainViewModel as MainAction values, and turns MainEvent
 * values into dialogs, activity launches and navigation in onEvent. Child sheets report back
 * through string-keyed fragment result listeners registered in onCreate. Broadcasts arrive only
 * between onResume and onPause. Activity result launchers handle the notification permission,
 * saving an exported XLSX copy and activation screens. onAttach must inject junction and accept
 * the host as a MainPagerController before onCreate's listeners or the UI use them, and fileToSave
 * carries the file from openFile to the save callback.
 */
package com.ralvivel.consumer.main.presentation.main

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.tooltip.ArrowDirection
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.composables.tooltip.ButtonTooltip
import com.ralvivel.consumer.extensions.registerNotExportedReceiver
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.dialogs.ProfileQueueSignCompleteFragment
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetAfterActivationBottomSheet
import com.ralvivel.consumer.main.presentation.dialogs.marketing.MarketingPreferencesFragment
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonAction
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.main.navigation.MainNavHost
import com.ralvivel.consumer.main.presentation.navigateTo
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.pdfreader.presentation.ui.ExportTransactionPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.main.periodicreview.PeriodicReviewBottomSheet
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity
import com.ralvivel.customer.underage.SetRecurringPaymentBottomSheetFragment
import com.ralvivel.customer.underage.SignForUnderageBottomSheetFragment
import com.ralvivel.customer.utils.FileExtension
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.MainPagerController
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class MainFragment : BaseFragment() {
    /**
     * Filled by the Dagger component in onAttach, so it is ready before any result listener, event
     * or composable reads it.
     */
    @Inject
    lateinit var junction: Junction

    /**
     * Taken from the host context in onAttach. It is nullable, so callers use safe calls and do
     * nothing when it is unset.
     */
    private var mainPagerController: MainPagerController? = null

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance and it
     * outlives this fragment's view. The factory routes view model errors to archExceptionHandler.
     */
    internal val viewModel: MainViewModel by activityViewModels {
        DefaultViewModelFactory({ archExceptionHandler(it) }, MainViewModel::class.java)
    }

    private val bnplViewModel: BnplPaymentViewModel by activityViewModels {
        DefaultViewModelFactory({ archExceptionHandler(it) }, BnplPaymentViewModel::class.java)
    }

    internal val qrCodeViewModel: QrCodeViewModel by activityViewModels {
        DefaultViewModelFactory({ archExceptionHandler(it) }, QrCodeViewModel::class.java)
    }

    /**
     * Kept so that a later OpenDocumentViewer event can dismiss the sheet that
     * ShowExportTransactionBottomSheet opened. Each new show replaces it.
     */
    private var exportTransactionBottomSheet: BottomSheetDialogFragment? = null

    /**
     * Any "payment_result" broadcast asks the view model to reload the user with UpdateMe. The
     * intent's content is ignored.
     */
    private val paymentResultBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onUser(MainAction.UpdateMe)
        }
    }

    // Refreshes the notifications when a red envelope broadcast is received.
    private val redEnvelopBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onUser(MainAction.RefreshNotifications)
        }
    }

    /**
     * The exported file waiting for the user to pick a save location. openFile sets it just before
     * launching the document picker, and the picker callback reads it.
     */
    private var fileToSave: File? = null

    /**
     * Registered when the field is initialised, because activity result launchers must be
     * registered before the fragment is created. A null uri means the user cancelled the picker,
     * so nothing is written.
     */
    private val createFileLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument(
            FileExtension.XLSX.mimeType
        )
    ) { uri: Uri? ->
        if (uri != null) {
            fileToSave?.let { saveExcelToUri(uri, it) }
        }
    }

    /**
     * On a grant, the current dialog is reported dismissed before the result is sent. On a denial,
     * only the result is sent.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.onUser(MainAction.DialogDismissed())
            }
            viewModel.onUser(MainAction.NotificationPermissionResult(isGranted))
        }

    /**
     * Every result, including a cancelled one, reaches the view model unchanged as
     * ActivationResultReceived.
     */
    private val profileStateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onUser(MainAction.ActivationResultReceived(result))
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the application class to be App. Any other application class throws
        // ClassCastException here.
        DaggerMainComponent.factory().create((context.applicationContext as App).appComponent)
            .inject(this)
        // The host activity must implement MainPagerController, otherwise attaching fails at once
        // with a RuntimeException.
        if (context is MainPagerController) {
            mainPagerController = context
        } else {
            throw RuntimeException("$context must implement MainPagerController")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every listener uses this fragment as lifecycle owner, so results from child sheets are
        // delivered only while it is at least started. The keys must match the ones the sheets
        // set.
        childFragmentManager.setFragmentResultListener(
            "KEY_ACTIVATION_RESULT",
            this
        ) { _, bundle ->
            val action = bundle.getString("INTENT", "")!!
            handleActivationAction(action)
        }

        // The bundle is ignored: the view model only learns that the scanner finished.
        childFragmentManager.setFragmentResultListener(
            "KEY_SCANNER_RESULT",
            this
        ) { _, _ ->
            viewModel.onUser(MainAction.ScannerResultReceived)
        }

        childFragmentManager.setFragmentResultListener(
            "bnpl_start_shopping",
            this
        ) { _, _ ->
            bnplViewModel.onUser(BnplPaymentAction.StartShoppingClicked)
            // After the BNPL view model records the click, the main view model acts as if the pay
            // button's STORES option was chosen.
            viewModel.onUser(MainAction.PayButtonClicked(payButtonAction = PayButtonAction.STORES))
        }

        childFragmentManager.setFragmentResultListener(
            "bnpl_learn_more",
            this
        ) { _, _ ->
            bnplViewModel.onUser(BnplPaymentAction.OnLearnMoreClicked)
            val intent = junction.faqRouter.detail
            // The FAQ detail screen opens on this fixed UID.
            intent.putExtra("UID", 30087082215069L)
            startActivity(intent)
        }

        childFragmentManager.setFragmentResultListener(
            "bnpl_dismissed",
            this
        ) { _, _ ->
            bnplViewModel.onUser(BnplPaymentAction.OnDismissClicked)
            // Both view models are told: the BNPL one records the dismissal, and the main one gets
            // the generic dialog dismissal.
            viewModel.onUser(MainAction.DialogDismissed())
        }

        childFragmentManager.setFragmentResultListener(
            "satistag_dismissed",
            this
        ) { _, _ ->
            viewModel.onUser(MainAction.DialogDismissed())
        }

        childFragmentManager.setFragmentResultListener(
            "DIALOG_DISMISSED",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("TAKE_PHOTO", false)) {
                startActivity(junction.settings.editDocuments)
            } else {
                viewModel.onUser(MainAction.DialogDismissed())
            }
        }

        childFragmentManager.setFragmentResultListener(
            "PERIODIC_REVIEW_BOTTOMS_SHEET_RESULT_TAG",
            this
        ) { _, bundle ->
            when (bundle.getInt("PERIODIC_REVIEW_BOTTOMS_SHEET_RESULT", Activity.RESULT_CANCELED)) {
                Activity.RESULT_OK -> {
                    viewModel.onUser(MainAction.SetNextPeriodicReviewReminderDate)
                    // Unlike the else branch, this one passes pickNextDialog = false, and then
                    // opens the periodic review home screen.
                    viewModel.onUser(MainAction.DialogDismissed(pickNextDialog = false))
                    startActivity(junction.periodicReview.home)
                }
                else -> {
                    viewModel.onUser(MainAction.SetNextPeriodicReviewReminderDate)
                    viewModel.onUser(MainAction.DialogDismissed())
                }
            }
        }

        // Sent after all listeners are registered and on every onCreate. After recreation it
        // reaches the same activity-scoped view model again.
        viewModel.onUser(MainAction.Init)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {
            MainFragmentOnCreateViewContent(this).Content()
        }
    }

    /**
     * The main nav host with the pay button over it. The button appears once the bottom bar has
     * reported its height, above it; while expanded, a tap outside it collapses it. The pay
     * button tooltip follows the state.
     */
    @Composable
    internal fun MainScreen(
        mainState: MainState,
        navController: NavHostController
    ) {
        // Heights in pixels. The pending height is applied after a short delay, so the button
        // does not jump on every layout pass of the bar.
        val pendingBottomBarHeight = remember { mutableIntStateOf(0) }
        // Stays 0 until a bar height is applied. Visibility requires a value above 0, so the
        // button is hidden until then.
        val bottomBarHeight = remember { mutableIntStateOf(0) }
        // Pixels converted to dp for the offset that lifts the button above the bar. For example,
        // 168 px at density 3 gives 56.dp.
        val payButtonHeight = with(LocalDensity.current) { bottomBarHeight.intValue.toDp() }
        // Read by the outside-tap check. While it is null, no tap collapses the button.
        val payButtonBounds = remember { mutableStateOf<Rect?>(null) }
        // A persistent tooltip stays shown until it is dismissed instead of hiding after a
        // timeout.
        val tooltipState = rememberTooltipState(isPersistent = true)
        // Collected as state, so each navigation recomposes and restarts the destination effect
        // below.
        val navBackStackEntry by navController.currentBackStackEntryAsState()

        // Each destination goes to the view model: the QR code, contacts and stores close the pay
        // button, and the tabs showcase it again.
        LaunchedEffect(navBackStackEntry?.destination) {
            notifyDestinationChanged(navBackStackEntry?.destination)
        }

        // LaunchedEffect restarts whenever the pending height changes, which cancels a call still
        // in progress.
        LaunchedEffect(pendingBottomBarHeight.intValue) {
            updateBottomBarHeight(pendingBottomBarHeight, bottomBarHeight)
        }

        // Runs again only when showPayButtonTooltip changes, not on other state changes.
        LaunchedEffect(mainState.showPayButtonTooltip) {
            tooltipState.syncPayButtonTooltip(mainState)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(mainState.payButtonState) {
                    // Only an expanded button listens for taps outside it, which collapse it.
                    if (mainState.payButtonState != PayButtonState.EXPANDED) return@pointerInput
                    // Keyed on payButtonState, the block restarts when the state changes. Leaving
                    // EXPANDED cancels this loop, and entering it starts the loop again.
                    awaitPointerEventScope {
                        // The loop never ends by itself. It stops only when the coroutine is
                        // cancelled by a key change or by leaving composition.
                        while (true) {
                            // requireUnconsumed = false lets downs already handled by the nav
                            // host's children count as outside taps too.
                            val down = awaitFirstDown(requireUnconsumed = false)
                            val bounds = payButtonBounds.value
                            // A tap inside the button's bounds is left to the button itself.
                            if (bounds != null && !bounds.contains(down.position)) {
                                viewModel.onUser(MainAction.CollapsePayButton)
                            }
                        }
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The activity must implement MainNavigator, otherwise composition throws
            // IllegalStateException. traversalIndex 1f makes accessibility read the nav host
            // before the pay button, which has 2f.
            MainNavHost(
                viewModel = viewModel,
                mainNavigator = requireActivity() as? MainNavigator
                    ?: throw IllegalStateException("Activity must implement MainNavigator"),
                mainPagerController = mainPagerController,
                junction = junction,
                navController = navController,
                onBottomBarHeightChanged = { height -> pendingBottomBarHeight.intValue = height },
                onArchError = ::archExceptionHandler,
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { traversalIndex = 1f }
            )

            // Both conditions must hold. With showPayButton true but bar height 0 the button stays
            // hidden. Once a height is applied it fades in and scales from 0.8 over 300 ms, and
            // leaving uses the default exit animation.
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -payButtonHeight),
                visible = mainState.showPayButton && bottomBarHeight.intValue > 0,
                enter = fadeIn(animationSpec = tween(durationMillis = 300)) +
                        scaleIn(animationSpec = tween(durationMillis = 300), initialScale = 0.8f)
            ) {
                // The step label, Next and the closing of the whole journey exist only when
                // wayfare is active.
                ButtonTooltip(
                    title = stringResource(R.string.pay_button_tooltip_title),
                    description = stringResource(R.string.pay_button_tooltip_subtitle),
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.spacing_5))
                        .semantics { traversalIndex = 2f },
                    // The step label shows where the pay button stands in the journey; closing the
                    // tooltip ends the whole journey, Next moves on to the home tooltips.
                    secondaryLabel = stringResource(R.string.tooltip_n_of_n, "1", "2").takeIf { mainState.isWayfareActive },
                    actionLabel = stringResource(R.string.generic_next).takeIf { mainState.isWayfareActive },
                    onDismiss = { viewModel.onUser(MainAction.DismissPayButtonTooltip) },
                    onDismissRequest = if (mainState.isWayfareActive) {
                        { viewModel.onUser(MainAction.DismissPayButtonAndHomeTooltips) }
                    } else {
                        null
                    },
                    state = tooltipState,
                    anchorPosition = TooltipAnchorPosition.Above,
                    arrowDirection = ArrowDirection.Down,
                ) {
                    // The bounds state is handed to the button. The outside-tap handler reads
                    // whatever Rect it holds.
                    MainPayButton(mainState, this@MainFragment, payButtonBounds)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume is sent each time the fragment resumes, before the receivers are registered.
        viewModel.onUser(MainAction.Resume)
        // The two receivers registered here are unregistered in onPause. The calls must stay
        // paired, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        requireContext().registerNotExportedReceiver(paymentResultBroadcastReceiver, IntentFilter("payment_result"))
        requireContext().registerNotExportedReceiver(broadcastReceiver = redEnvelopBroadcastReceiver, intentFilter = IntentFilter("red_envelope"))
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(paymentResultBroadcastReceiver)
        requireContext().unregisterReceiver(redEnvelopBroadcastReceiver)
    }

    /**
     * Maps each event to one UI effect. navController is used only by NavigateTo and NavigateBack,
     * and every dialog is shown on childFragmentManager so its results reach the listeners from
     * onCreate.
     */
    internal fun onEvent(event: MainEvent, navController: NavHostController) {
        when (event) {
            is MainEvent.ShowMarketingPrefsDialog -> {
                MarketingPreferencesFragment.show(childFragmentManager)
            }

            is MainEvent.ShowSignCompletedDialog -> {
                ProfileQueueSignCompleteFragment.show(childFragmentManager)
            }

            is MainEvent.ShowActivationStateDialog -> {
                junction.main.showActivationBottomSheet(childFragmentManager, event.activationState)
            }

            is MainEvent.RequestNotificationPermission -> {
                // The outcome arrives in requestPermissionLauncher's callback.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            is MainEvent.ShowGuardianSignForUnderage -> {
                SignForUnderageBottomSheetFragment.show(childFragmentManager, event.underageRequests) {
                    // This sheet's dismissal is always reported as success true, unlike
                    // ShowSetRecurringPaymentBottomSheet, which passes on the sheet's own flag.
                    viewModel.onUser(MainAction.SetRecurringPaymentBottomSheetDismissed(true))
                }
            }

            is MainEvent.ShowSetBudgetFirstDialog -> {
                SetBudgetAfterActivationBottomSheet.show(childFragmentManager)
            }

            is MainEvent.NavigateToQrScanner -> {
                // Does nothing when no controller is set.
                mainPagerController?.navigateToQrScanner()
            }

            is MainEvent.ShowIdentityRecoveryDialog -> {
                // The reason is passed by its enum name, or null when there is none.
                junction.main.showAutoRecoveryBottomSheet(fragmentManager = childFragmentManager, reason = event.reason?.name)
            }

            is MainEvent.ShowPeriodicReviewDialog -> {
                PeriodicReviewBottomSheet.show(childFragmentManager)
            }

            is MainEvent.ShowExportTransactionBottomSheet -> {
                // Stored before showing so a later OpenDocumentViewer event can dismiss this
                // sheet.
                exportTransactionBottomSheet = junction.main.exportTransactionBottomSheet
                exportTransactionBottomSheet?.show(childFragmentManager, "ExportTransactionBottomSheetContainer")
            }

            is MainEvent.ShowBnplOnboarding -> {
                junction.main.showBnplOnboardingBottomSheet(childFragmentManager, event.maxSpend)
            }

            is MainEvent.ShowSatistagOnboarding -> {
                junction.main.showSatistagOnboardingBottomSheet(childFragmentManager)
            }

            is MainEvent.OpenDocumentViewer -> {
                // Closes the export sheet before opening the file. If none was shown, the safe
                // call skips it.
                exportTransactionBottomSheet?.dismiss()
                openFile(event.file, event.fileName, event.fileExtension)
            }

            is MainEvent.NavigateToExportTransaction -> {
                val intent = junction.transactions.export
                startActivity(intent)
            }

            is MainEvent.NavigateToAverageBalance -> {
                val intent = junction.settings.documents
                // Both average balance events open the same documents screen and differ only in
                // this start destination value.
                intent.putExtra("ARG_START_DESTINATION", "AVERAGE_BALANCE_DESTINATION")
                startActivity(intent)
            }

            is MainEvent.NavigateToAverageInvestBalance -> {
                val intent = junction.settings.documents
                intent.putExtra("ARG_START_DESTINATION", "AVERAGE_INVEST_DESTINATION")
                startActivity(intent)
            }

            is MainEvent.NavigateToChargePayment -> {
                val intent = junction.charges.payment
                intent.putExtra("PAYMENT_INFO", event.paymentInfo)
                // The payment screen starts with FLAG_ACTIVITY_NEW_TASK added.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            is MainEvent.ShowSetRecurringPaymentBottomSheet -> {
                SetRecurringPaymentBottomSheetFragment.show(
                    fragmentManager = childFragmentManager,
                    underageConsumer = event.consumer,
                    onDismissListener = { success ->
                        viewModel.onUser(MainAction.SetRecurringPaymentBottomSheetDismissed(success))
                    }
                )
            }

            MainEvent.NavigateToLoyalty -> {
                val intent = junction.loyalty.home
                startActivity(intent)
            }

            is MainEvent.NavigateTo -> {
                navController.navigateTo(event.destination)
            }

            MainEvent.NavigateBack -> {
                // The QR code view model is told about the back press before the back stack is
                // popped. The Boolean that popBackStack returns is ignored.
                qrCodeViewModel.onUser(QrCodeAction.BackPressed)
                navController.popBackStack()
            }

            MainEvent.NavigateToInvite -> {
                val intent = junction.invite.inviteActivity
                startActivity(intent)
            }

            is MainEvent.NavigateToSavings -> {
                val intent = junction.savings.home
                // Both flags from the event go to the savings home screen as extras.
                intent.putExtra("SHOW_PRODUCTS", event.showProducts)
                intent.putExtra("CREATE_REGULAR_SAVING", event.createRegularSaving)
                startActivity(intent)
            }
        }
    }

    /**
     * Turns an action string from the activation sheet into an intent. For example, "iban" opens
     * the IBAN screen with IS_REGISTRATION true, and "faq", "" or any unknown string opens the FAQ
     * detail with the same UID.
     */
    private fun handleActivationAction(action: String) {
        val intent = when (action) {
            "add_iban" -> {
                junction.settings.addIban
            }

            "selfie" -> {
                SelfieAndDocumentActivity.newIntent(requireContext())
            }

            "faq" -> {
                junction.faqRouter.detail.also {
                    it.putExtra("UID", 13849337070237L)
                }
            }

            "iban" -> {
                junction.settings.iban.also {
                    it.putExtra("IS_REGISTRATION", true)
                }
            }

            "documents" -> {
                junction.settings.editDocuments
            }

            else -> {
                junction.faqRouter.detail.also {
                    it.putExtra("UID", 13849337070237L)
                }
            }
        }
        // Every branch is launched for result, so the view model always receives
        // ActivationResultReceived afterwards.
        profileStateLauncher.launch(intent)
    }

    /**
     * A PDF opens in the reader. An XLSX is only remembered when the file
     * exists, and the user then picks where to save a copy under the same name. Other extensions
     * do nothing.
     */
    private fun openFile(file: File, fileName: String?, fileExtension: FileExtension) {
        when (fileExtension) {
            FileExtension.PDF -> {
                startActivity(
                    ExportTransactionPdfReaderActivity.newIntent(
                        context = requireContext(),
                        file = file,
                        name = fileName,
                    )
                )
            }
            FileExtension.XLSX -> {
                // A missing file does nothing and leaves fileToSave as it was.
                if (file.exists()) {
                    fileToSave = file
                    // The picker suggests the file's own name, extension included, as the new
                    // document's name.
                    createFileLauncher.launch(file.name)
                }
            }
            else -> Unit
        }
    }

    /**
     * Any failure, such as a missing file or a stream error, is logged at debug level and
     * swallowed, so the user gets no error.
     */
    @Suppress("SwallowedException")
    private fun saveExcelToUri(uri: Uri, file: File) {
        val contentResolver = requireContext().contentResolver
        try {
            // If the resolver returns no stream, nothing is copied. use closes both streams even
            // when the copy throws.
            contentResolver.openOutputStream(uri)?.use { output ->
                file.inputStream().use { input ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
