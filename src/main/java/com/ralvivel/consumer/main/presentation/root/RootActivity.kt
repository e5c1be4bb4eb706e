/*
 * Hosts a three-page ViewPager2 and routes launch intents, broadcasts and scanned QR codes to
 * three activity-scoped view models. The left and right pages are QrCodeFragment instances and the
 * middle page is MainFragment. Pager callbacks report page changes to MainViewModel and
 * QrCodeViewModel. Intent extras for store, page and destination pass through handleIntent, which
 * removes them after reading so they are acted on once. Scanned codes pass through handleQrCode,
 * which opens a link, opens a download URI, or asks RootViewModel for payment data, whose events
 * and state are collected in onCreate. The two broadcast receivers are registered in onResume and
 * unregistered in onPause, so they only react while the activity is resumed.
 */
package com.ralvivel.consumer.main.presentation.root

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.BrazeNotificationCardManager
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.reduceDragSensitivity
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.registerNotExportedReceiver
import com.ralvivel.consumer.extensions.removeSecureFlagForRelease
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.main.databinding.ActivityMainBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.main.MainFragment
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeFragment
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.main.presentation.root.models.RootAction
import com.ralvivel.consumer.main.presentation.root.models.RootEvent
import com.ralvivel.consumer.main.presentation.root.models.RootState
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.BarCodeWrapper
import com.ralvivel.consumer.views.bottomsheet.PartialPaymentBottomSheetFragment
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.main.MainAnalytics
import com.ralvivel.customer.setting.UpdateDialogFragment
import com.ralvivel.customer.setting.VersionUpdateMandatoryActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.loyalty.api.LoyaltyStatusListener
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.MainPagerController
import com.ralvivel.shared.main.api.MainQrScanListener
import com.ralvivel.shared.main.api.models.MainPage
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

/**
 * The navigator, pager-controller, QR-scan and loyalty-listener overrides at the end of the class
 * each turn a call into either a pager move or a view-model action.
 */
class RootActivity : BaseActivity(true), MainNavigator, MainPagerController,
    MainQrScanListener, LoyaltyStatusListener {

    companion object {
        /**
         * getItemCount returns this value. If it grows without new cases in createFragment, the
         * extra positions fall to the else branch and each gets another MainFragment.
         */
        private const val NUM_PAGES = 3
    }

    /**
     * Set by the DaggerMainComponent injection in onCreate. The navigation receiver is its only
     * reader, and reading it before injection would throw.
     */
    @Inject
    lateinit var analytics: MainAnalytics
    /**
     * Inflated on first access, which is setContentView in onCreate. Every access happens on the
     * main thread, so no synchronization is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * All three view models belong to this activity. Each factory forwards view-model errors to
     * archExceptionHandler.
     */
    private val viewModel: RootViewModel by viewModels {
        DefaultViewModelFactory({ archExceptionHandler(it) }, RootViewModel::class.java)
    }

    private val mainViewModel: MainViewModel by viewModels {
        DefaultViewModelFactory({ archExceptionHandler(it) }, MainViewModel::class.java)
    }

    private val qrCodeViewModel: QrCodeViewModel by viewModels {
        DefaultViewModelFactory({ archExceptionHandler(it) }, QrCodeViewModel::class.java)
    }

    /**
     * Created once in onCreate. onResume subscribes it and onPause removes its callbacks, so
     * notification updates reach MainViewModel only while the activity is resumed.
     */
    private var brazeNotificationCardManager: BrazeNotificationCardManager? = null
    /**
     * Set by processLifecycleObserver and read and cleared in onResume. This makes the pay-button
     * re-expansion happen once per return of the app to the foreground.
     */
    private var shouldExpandPayButton = false
    /**
     * When false, the next onResume skips handleIntent and sets this back to true. onNewIntent
     * clears it because that intent was already handled. disableResetPageOnResume also clears it.
     */
    private var resetPageOnResume = true

    /**
     * Observes the whole process, not this activity. onStart therefore fires when the app comes
     * back from the background, not when switching between the app's own screens.
     */
    private val processLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // indica che lo stato è stato stoppato e quindi si sta tornando sull'app. Dovra essere rimostrato il pay button.
            shouldExpandPayButton = true
        }
    }

    /**
     * Lazy, so the same instance is registered in onResume and unregistered in onPause.
     */
    private val goToPageBroadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val page =
                    intent.getSerializableSafe("EXTRA_PAGE_DESTINATION", MainPage::class.java)
                val store = intent.getSerializableSafe("STORE", Store::class.java)

                // Called even when the broadcast has no store, which passes null on to
                // QrCodeViewModel.
                setSelectedStore(store)

                // Both handled pages first land on HOME and then ask MainViewModel for a
                // destination, instead of scrolling to the side page. Any other page value is
                // ignored.
                when (page) {
                    MainPage.QR_READER -> {
                        navigateToPage(MainPage.HOME, false)
                        navigateToDestination(RootDestination.QR_CODE)
                    }
                    MainPage.HOTP -> {
                        if (store != null) {
                            // The offline-QR analytics event is only sent when a store came with
                            // the broadcast.
                            analytics.trackQrOfflineWithStore()
                        }
                        navigateToPage(MainPage.HOME, false)
                        navigateToDestination(RootDestination.HOTP)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads analytics.
        DaggerMainComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)
        // Added here and removed in onDestroy, so each activity instance keeps its observer for
        // its whole lifetime.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)

        // Forwards the system bar insets to MainViewModel. Returning windowInsets unchanged leaves
        // them available to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            mainViewModel.onUser(MainAction.WindowInsetsApplied(insets))
            windowInsets
        }

        val pagerAdapter = ScreenSlidePagerAdapter(this)

        binding.pager.apply {
            adapter = pagerAdapter
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Starts on the middle HOME page without animation, so both QR pages are one swipe
            // away.
            setCurrentItem(MainPage.HOME.position, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Fires on every scroll frame, but only the page position is forwarded; the
                    // offset is dropped.
                    mainViewModel.onUser(MainAction.PageScrolled(position))
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Builds the right-page action from the current main state. The cast assumes
                    // uiState always holds a MainState, and any other value would throw
                    // ClassCastException.
                    fun QrCodeViewModel.trackRightPageSelected() = onUser(
                        QrCodeAction.RightPageSelected(
                            QrCodePosition.MAIN_PAGER_RIGHT,
                            (mainViewModel.uiState.value as MainState).rightQrCodeSelectedSelectedTab,
                        )
                    )

                    when (position) {
                        MainPage.HOME.position -> {
                            // removes secure flag if main page is shown
                            removeSecureFlagForRelease()
                            qrCodeViewModel.onUser(QrCodeAction.MainPageSelected)
                        }
                        MainPage.QR_READER.position -> {

                            // The left page reports its position together with the tab currently
                            // stored in the main state.
                            val abstractState = mainViewModel.uiState.value as MainState
                            qrCodeViewModel.onUser(
                                QrCodeAction.LeftPageSelected(
                                    QrCodePosition.MAIN_PAGER_LEFT,
                                    abstractState.leftQrCodeSelectedTab,
                                )
                            )
                        }
                        MainPage.HOTP.position -> qrCodeViewModel.trackRightPageSelected()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    fun QrCodeViewModel.trackRightPageSettled() = onUser(
                        QrCodeAction.RightPageSettled(
                            mainViewModel.currentTab?.name,
                            (mainViewModel.uiState.value as MainState).payButtonState == PayButtonState.EXPANDED,
                        )
                    )

                    // Settled actions are sent only when scrolling stops, and they use the pager's
                    // current item rather than the last selected position.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        when (binding.pager.currentItem) {
                            MainPage.QR_READER.position -> qrCodeViewModel.onUser(
                                QrCodeAction.LeftPageSettled(
                                    mainViewModel.currentTab?.name,
                                    (mainViewModel.uiState.value as MainState).payButtonState == PayButtonState.EXPANDED,
                                )
                            )
                            MainPage.HOME.position -> qrCodeViewModel.onUser(QrCodeAction.MainPageSettled)
                            MainPage.HOTP.position -> qrCodeViewModel.trackRightPageSettled()
                        }
                    }
                }
            })
        }
        // Applied after the adapter and callback are set up, so swipes between pages need a longer
        // drag.
        binding.pager.reduceDragSensitivity()

        // Assigned here, before onResume first registers it. The lateinit field would throw if it
        // were registered before this line.
        qrScannerError = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getStringExtra("error")) {
                    "CODE_NOT_RECOGNIZED" ->
                        if (!dontShowQrErrorUntilDismissed) {
                            context.vibrateForError()
                            dontShowQrErrorUntilDismissed = true
                            MaterialAlertDialogBuilder(context)
                                .setTitle(android.R.string.dialog_alert_title)
                                .setMessage(
                                    context.getString(R.string.qr_scanner_not_recognized) +
                                        " [${intent.getStringExtra("origin") ?: ""}]"
                                )
                                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                    dontShowQrErrorUntilDismissed = false
                                    // After OK, the QR view model is told to resume scanning.
                                    qrCodeViewModel.onUser(QrCodeAction.ScannerResumed)
                                }
                                .create()
                                .show()
                        }
                    "UPDATE_APP" ->
                        ErrorDialogFragment.newInstance(
                            context.getString(R.string.generic_unsupported_long),
                            null,
                            context.getString(R.string.generic_update_needed)
                        ).show(supportFragmentManager, "ERROR")
                }
            }
        }

        // -1 marks a missing type. A launch QR code is only handled when both the code and the
        // type are present.
        val qrCodeValue = intent.getStringExtra("ARG_QR_CODE")
        val qrCodeType = intent.getIntExtra("ARG_QR_TYPE", -1)
        if (qrCodeValue != null && qrCodeType != -1) {
            handleQrCode(qrCodeValue, qrCodeType)
        }

        // The null check keeps a single manager for this activity instance.
        if (brazeNotificationCardManager == null) {
            brazeNotificationCardManager = BrazeNotificationCardManager(this)
        }

        // Events go to onEvent through collectFlowImmediate. State and the partial-payment flow
        // use collectFlowWithLifecycle.
        collectFlowImmediate(viewModel.events) { event -> onEvent(event) }
        collectFlowWithLifecycle(viewModel.state, ::onState)
        // The bottom sheet is only scheduled for a non-null flow with isPartial set. The handler
        // then emits null, so the same value is not handled again.
        collectFlowWithLifecycle(sessionVariables.partialPaymentFlow, onValue = { partialPaymentFlow ->
            if (partialPaymentFlow != null && partialPaymentFlow.isPartial) {
                handlePartialPaymentBottomSheet(partialPaymentFlow.amount, partialPaymentFlow.currency)
            }
        })

        // The view model gets the intent first. handleIntent then removes the store, page and
        // destination extras from that same Intent object.
        viewModel.onUser(RootAction.NewIntentReceived(intent))
        handleIntent(intent)
    }

    private fun onEvent(event: RootEvent) {
        when (event) {
            is RootEvent.NavToPagoPaScanner -> {
                // The extras are added to the scanner intent supplied by junction.pagoPa before it
                // is started.
                startActivity(
                    junction.pagoPa.scanner.apply {
                        putExtra("SESSION_UID", event.sessionUUID)
                        putExtra("QR_CODE", event.code)
                        putExtra("QR_TYPE", event.type)
                    }
                )
            }

            is RootEvent.NavToPagoPaPayment -> {
                startActivity(
                    junction.pagoPa.payment.apply {
                        // The cast picks the Serializable overload of putExtra.
                        putExtra("PAYMENT_INFO", event.paymentInfo as Serializable?)
                    }
                )
            }

            RootEvent.ShowUpdateAvailableDialog -> {
                UpdateDialogFragment().show(supportFragmentManager, "UPDATE")
            }

            RootEvent.NavToMandatoryUpdate -> {
                // CLEAR_TASK together with NEW_TASK empties the task, and finish ends this
                // activity. Back navigation cannot return to the main screen.
                startActivity(VersionUpdateMandatoryActivity.newIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified on every resume, before the local resume handling below.
        viewModel.onUser(RootAction.Resume)

        if (shouldExpandPayButton) {
            val abstractState = mainViewModel.uiState.value as MainState
            // The pay button is only re-expanded if it is not CLOSE. The flag is cleared either
            // way.
            if (abstractState.payButtonState != PayButtonState.CLOSE) mainViewModel.onUser(MainAction.OnAppInForeground)
            shouldExpandPayButton = false
        }

        // removes secure flag if main page is shown
        if (binding.pager.currentItem == MainPage.HOME.position) {
            // Repeats the HOME check from onPageSelected, because that callback does not fire
            // again when the activity resumes on the same page.
            removeSecureFlagForRelease()
        }

        // Skips intent handling after onNewIntent, after disableResetPageOnResume, or after a QR
        // error, and then resets both flags. Otherwise handleIntent runs again. Because earlier
        // passes removed the page and destination extras, it only acts on extras that are still
        // present.
        if (!resetPageOnResume || sessionVariables.isQrCodeError) {
            resetPageOnResume = true
            sessionVariables.isQrCodeError = false
        } else handleIntent(intent)

        val intentFilter = IntentFilter().apply {
            addAction("com.ralvivel.universallinks.UniversalLinkHandler.Broadcast")
        }
        // The error receiver listens for the universal-link broadcast action and reads the error
        // type from its extras.
        registerNotExportedReceiver(qrScannerError, intentFilter)

        registerNotExportedReceiver(
            goToPageBroadcastReceiver,
            IntentFilter().apply {
                addAction("ACTION_NAVIGATE_BROADCAST")
            }
        )

        // Each notification update is forwarded to MainViewModel as feed-displayed state plus a
        // title resource.
        brazeNotificationCardManager?.subscribeToEvents { feedDisplayed, titleRes ->
            mainViewModel.onUser(MainAction.NotificationReceived(feedDisplayed, titleRes))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registrations in onResume. onPause only runs after onResume, so both
        // receivers are registered at this point.
        unregisterReceiver(qrScannerError)
        unregisterReceiver(goToPageBroadcastReceiver)
        brazeNotificationCardManager?.removeCallbacks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer added in onCreate.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
    }

    /**
     * Loading toggles the default loader. Error hides the loader, shows the error, and waits for
     * the error dialog's "error_dismissed" result. Registering a listener for the same key
     * replaces the earlier one, so repeated errors do not stack listeners.
     */
    private fun onState(state: RootState) {
        when (state) {
            is RootState.Loading ->
                if (state.isLoading) {
                    showDefaultLoader()
                } else {
                    hideLoader()
                }
            is RootState.Error -> {
                hideLoader()
                showError(state.error)
                supportFragmentManager.setFragmentResultListener(
                    "error_dismissed", this
                ) { _, _ -> qrCodeViewModel.onUser(QrCodeAction.ScannerResumed) }
            }
        }
    }

    /**
     * Replays a QR code from the launch intent only while pendingQrCode is set. handleQrCode
     * clears the flag.
     */
    override fun onSessionCreated(savedInstanceState: Bundle?) {
        super.onSessionCreated(savedInstanceState)
        intent.getStringExtra("ARG_QR_CODE")?.also {
            intent.getIntExtra("ARG_QR_TYPE", -1).also {
                if (intent.getStringExtra("ARG_QR_CODE") != null &&
                    intent.getIntExtra("ARG_QR_TYPE", -1) != -1 &&
                    pendingQrCode
                ) {
                    handleQrCode(
                        intent.getStringExtra("ARG_QR_CODE")!!,
                        intent.getIntExtra("ARG_QR_TYPE", -1)
                    )
                }
            }
        }
    }

    /**
     * Creates a page's fragment on demand. Position-to-page mapping comes from MainPage.position,
     * so the order of the cases does not matter.
     */
    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = NUM_PAGES

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                MainPage.QR_READER.position -> QrCodeFragment.newInstance(
                    QrCodePosition.MAIN_PAGER_LEFT,
                    QrCodeTab.SCANNER
                )
                MainPage.HOTP.position -> QrCodeFragment.newInstance(
                    QrCodePosition.MAIN_PAGER_RIGHT,
                    QrCodeTab.OFFLINE
                )
                // HOME, and any position not matched above, get a MainFragment.
                MainPage.HOME.position -> MainFragment()
                else -> MainFragment()
            }
        }
    }

    private lateinit var qrScannerError: BroadcastReceiver
    /**
     * Read in onSessionCreated and cleared by handleQrCode.
     */
    private var pendingQrCode = false
    /**
     * Set when the not-recognized dialog opens and cleared by its OK button.
     */
    private var dontShowQrErrorUntilDismissed = false
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, including onResume and onSessionCreated, see the
        // new intent.
        setIntent(intent)
        // Handled here, so the onResume that follows skips handleIntent once.
        resetPageOnResume = false
        viewModel.onUser(RootAction.NewIntentReceived(intent))
        handleIntent(intent)
    }

    /**
     * Each extra is removed after reading, so a second call on the same Intent finds nothing. One
     * exception: a page that arrives without a store is still applied.
     */
    private fun handleIntent(intent: Intent) {
        val store = intent.getSerializableSafe("ARG_STORE", Store::class.java)
        // Sets the store on MainViewModel and then passes mainViewModel.selectedStore to the QR
        // view model. The QR side therefore gets whatever MainViewModel holds after the action.
        store?.also {
            mainViewModel.onUser(MainAction.SetSelectedStore(it))
            intent.removeExtra("ARG_STORE")
            setSelectedStore(mainViewModel.selectedStore)
        }

        val page = intent.getSerializableSafe("ARG_PAGE", MainPage::class.java)
        intent.removeExtra("ARG_PAGE")
        page?.also {
            // Example: ARG_PAGE=QR_READER with ARG_STORE set lands on HOME and opens the QR_CODE
            // destination. QR_READER without a store scrolls to the left page instead.
            if (it == MainPage.QR_READER) {
                if (store != null) {
                    navigateToPage(MainPage.HOME, false)
                    navigateToDestination(RootDestination.QR_CODE)
                } else navigateToPage(it, false)
            } else navigateToPage(it, false)
        }

        val destination = intent.getSerializableSafe("ARG_DESTINATION", RootDestination::class.java)
        // Flattens the params Bundle into a map and drops keys whose value is null. A missing
        // bundle gives an empty map.
        val params: Map<String, Any> = intent.getBundleExtra("ARG_DESTINATION_PARAMS")?.let { bundle ->
            bundle.keySet().mapNotNull { key ->
                bundle.get(key)?.let { key to it }
            }.toMap()
        } ?: emptyMap()

        intent.removeExtra("ARG_DESTINATION")
        intent.removeExtra("ARG_DESTINATION_PARAMS")

        // Destination changes go through MainViewModel rather than the pager.
        destination?.also { dest ->
            mainViewModel.onUser(MainAction.ChangeDestination(dest, params))
        }
    }

    /**
     * Shows the sheet after a 2000 ms delay on the main looper. With a null amount nothing is
     * shown, but the flow is still reset to null.
     */
    private fun handlePartialPaymentBottomSheet(amount: Long?, currency: String) {
        Handler(Looper.getMainLooper()).apply {
            if (amount != null) postDelayed({
                PartialPaymentBottomSheetFragment.show(supportFragmentManager, amount, currency)
            }, 2000)
        }
        sessionVariables.partialPaymentFlow.tryEmit(null)
    }

    /**
     * Writes the code back into the current intent and clears pendingQrCode. The code then takes
     * one of three routes: a URL or "wallet" code opens a link, any other non-PAGOPA code opens a
     * download URI, and a "PAGOPA|" code goes to the view model.
     */
    private fun handleQrCode(contents: String, qrType: Int) {
        intent.putExtra("ARG_QR_CODE", contents)
        intent.putExtra("ARG_QR_TYPE", qrType)
        pendingQrCode = false
        if (!contents.startsWith("PAGOPA|")) {
            if (URLUtil.isHttpsUrl(contents) || URLUtil.isHttpUrl(contents) || contents.startsWith("wallet")) {
                // the skipStack segment goes before the query string, if there is one
                val uri = Uri.parse(
                    if (contents.contains("?")) contents.replace("?", "/skipStack?") else "$contents/skipStack"
                )
                // If LinkActivity cannot resolve the URI, a not-recognized broadcast with origin
                // "invalid url" is sent, limited to this app's package.
                LinkActivity.handle(uri, junction)?.let(::startActivity)
                    ?: sendBroadcast(
                        LinkActivity.getBroadCastIntent("CODE_NOT_RECOGNIZED", "invalid url")
                            .apply { `package` = packageName }
                    )
            } else {
                // Takes the first capture group of qrPATTERN. If there is no match or no group,
                // uuid becomes an empty string.
                val uuid =
                    BarCodeWrapper.qrPATTERN.find(contents)?.groupValues?.getOrNull(1).orEmpty()
                // CLEAR_TOP and NO_ANIMATION are set on the view intent before it is started.
                viewIntent(LinkActivity.uriDownLoadQrCode(uuid))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .run(::startActivity)
            }
        } else {
            val qrTypeCode = BarCodeWrapper.resolveQrTypeCode(qrType)
            Timber.d("Enter PAGOPA_QR_TYPE")
            // A fresh session UUID is made for each PAGOPA scan and sent with the code and the
            // resolved type code.
            val sessionUUID = UUID.randomUUID().toString()
            viewModel.onUser(RootAction.GetQrCodeInfo(sessionUUID, contents, qrTypeCode))
        }
        Timber.i("Main activity still alive")
    }

    fun setSelectedStore(store: Store?) {
        // Also called with null from the navigation broadcast when it carries no store.
        qrCodeViewModel.onUser(QrCodeAction.StoreItemSelected(store))
    }

    override fun navigateToDestination(dest: RootDestination, params: Map<String, Any>) {
        // Same path handleIntent uses for the ARG_DESTINATION extra.
        mainViewModel.onUser(MainAction.ChangeDestination(dest, params))
    }

    override fun navigateToPage(page: MainPage, smoothScroll: Boolean) {
        // A request made during a fake drag is dropped, not queued.
        if (!binding.pager.isFakeDragging) {
            binding.pager.setCurrentItem(page.position, smoothScroll)
        }
    }

    override fun showPayButton() {
        mainViewModel.onUser(MainAction.ChangePayButtonVisibility(true))
    }

    override fun hidePayButton() {
        mainViewModel.onUser(MainAction.ChangePayButtonVisibility(false))
    }

    override fun enableUserInput() {
        // Lets the user swipe between pages again; programmatic moves through navigateToPage are
        // not affected.
        binding.pager.isUserInputEnabled = true
    }

    override fun disableUserInput() {
        binding.pager.isUserInputEnabled = false
    }

    override fun navigateToQrScanner() {
        // Only acts when the pager currently shows position 1. From any other page the call does
        // nothing.
        if (binding.pager.currentItem != 1) return
        navigateToPage(MainPage.QR_READER)
    }

    override fun disableResetPageOnResume() {
        // The next onResume will not re-run handleIntent.
        resetPageOnResume = false
    }

    override fun onQrCodeFound(code: String, type: Int) {
        // Scanner results take the same path as a QR code from the launch intent.
        handleQrCode(code, type)
    }

    override fun onLoyaltySignupCompleted() {
        // Posting to the pager delays the action until the current main-thread work has finished.
        binding.pager.post {
            mainViewModel.onUser(MainAction.LoyaltySignupCompleted)
        }
    }
}
