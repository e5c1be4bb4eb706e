/*
 * Hosts a QR code screen with a scanner tab and an offline tab, shown in a nested navigation graph
 * whose start screen comes from the fragment arguments. It works in one of three positions: left
 * or right page of the main pager, or opened from the pay button. User input goes to an
 * activity-scoped QrCodeViewModel as QrCodeAction values. The fragment then reacts to that view
 * model's state and events: the secure window flag, store info and payment screens, PIN and
 * biometric checks, the photo picker and the clipboard. It also shares the selected tab and page
 * events with MainViewModel, and shows a full-brightness overlay for an expanded loyalty card.
 */
package com.ralvivel.consumer.main.presentation.qrcode

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.generateBarcode
import com.ralvivel.commons.generateBitmapCode
import com.ralvivel.commons.generateQrcode
import com.ralvivel.consumer.extensions.applyAutoStatusBar
import com.ralvivel.consumer.extensions.applyLightStatusBar
import com.ralvivel.consumer.extensions.applySecureFlagForRelease
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.removeSecureFlagForRelease
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.main.R
import com.ralvivel.consumer.main.databinding.FragmentQrCodeBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainQrCodeEvent
import com.ralvivel.consumer.main.presentation.qrcode.components.QrCodeTabSelector
import com.ralvivel.consumer.main.presentation.qrcode.components.QrCodeTopBar
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeEvent
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition.MAIN_PAGER_LEFT
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition.MAIN_PAGER_RIGHT
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition.PAY_BUTTON
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeState
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab.OFFLINE
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab.SCANNER
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTabSelectorType
import com.ralvivel.consumer.main.presentation.qrcode.offline.FidelityCardsBottomSheetFragment
import com.ralvivel.consumer.main.presentation.qrcode.utils.TabSelectorPositionManager
import com.ralvivel.consumer.main.presentation.qrcode.utils.ViewTabSelectorPositionable
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.QRMatcher
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.Type
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.utils.PhotoPickerUtils
import com.ralvivel.shared.biometric.api.BiometricConfig
import com.ralvivel.shared.biometric.ui.BiometricAuthenticator
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.MainPagerController
import com.ralvivel.shared.main.api.models.MainPage.HOME
import com.ralvivel.shared.main.api.models.MainPage.HOTP
import com.ralvivel.shared.main.api.models.MainPage.QR_READER
import com.ralvivel.shared.main.ui.MainIntents
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class QrCodeFragment : BaseFragment(R.layout.fragment_qr_code) {
    /**
     * Argument keys for the position and tab that newInstance writes into the Bundle; the lazy
     * properties below read them back and fall back to defaults.
     */
    companion object {
        private const val ARG_QR_POSITION = "ARG_QR_POSITION"
        private const val ARG_QR_TAB = "ARG_QR_TAB"

        fun newInstance(
            position: QrCodePosition,
            tab: QrCodeTab,
        ) =
            QrCodeFragment().apply {
                // Arguments are set on the new instance before it is attached, so the lazy
                // qrCodePosition and tab read them on first access.
                arguments =
                    Bundle().serializable(
                        ARG_QR_POSITION to position,
                        ARG_QR_TAB to tab,
                    )
            }
    }

    /**
     * Inflated lazily from the fragment's own layoutInflater rather than the one passed to
     * onCreateView, without synchronization; it is only touched from lifecycle callbacks and UI
     * listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentQrCodeBinding.inflate(layoutInflater) }

    /**
     * Filled by the Dagger component in onAttach, so it must not be read before attach.
     */
    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var storePaymentNavigator: StorePaymentNavigator

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    /**
     * Scoped to the activity, so every QrCodeFragment in the same activity shares it; this is why
     * events carry a targetPosition that is compared with qrCodePosition.
     */
    private val viewModel by activityViewModels<QrCodeViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, QrCodeViewModel::class.java)
    }

    private val clipboardManager by lazy {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
    }

    /**
     * Defaults to PAY_BUTTON when no argument was passed.
     */
    private val qrCodePosition: QrCodePosition by lazy {
        arguments?.getSerializableSafe(ARG_QR_POSITION, QrCodePosition::class.java) ?: QrCodePosition.PAY_BUTTON
    }

    /**
     * Defaults to SCANNER when no argument was passed.
     */
    private val tab: QrCodeTab by lazy {
        arguments?.getSerializableSafe(ARG_QR_TAB, QrCodeTab::class.java) ?: QrCodeTab.SCANNER
    }

    /**
     * Maps the requested tab to the nested graph's start destination; setupNavigation applies it
     * before the graph is assigned.
     */
    private val startDestinationId: Int by lazy {
        when (tab) {
            SCANNER -> R.id.qrCodeScannerFragment
            OFFLINE -> R.id.qrCodeOfflineFragment
        }
    }

    /**
     * Activity-scoped as well; it stores the last selected tab for each pager side and emits the
     * page events handled by onHomeEvent.
     */
    private val mainViewModel by activityViewModels<MainViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, MainViewModel::class.java)
    }

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it lives only as long as the view.
     */
    private var tabSelectorPositionManager: TabSelectorPositionManager? = null

    private var navController: NavController? = null

    /**
     * The getter always reads the live window attributes, so the backing field never affects
     * reads. The setter must assign window.attributes again for the window to apply the change.
     * For example, 1f forces full brightness while a card is expanded.
     */
    private var screenBrightness: Float = 0f
        get() = (requireActivity() as AppCompatActivity).window.attributes.screenBrightness
        set(value) {
            field = value
            val params = (requireActivity() as AppCompatActivity).window.attributes
            params.screenBrightness = value
            (requireActivity() as AppCompatActivity).window.attributes = params
        }

    /**
     * Brightness saved before the card overlay forced full brightness; null means nothing is
     * waiting to be restored, so collapseCard restores it once at most.
     */
    private var defaultBrightness: Float? = null

    /**
     * Handles the store details result. Only result code 100 or 101 is acted on: after a 150 ms
     * delay, the STORE extra, if present, is sent as a broadcast built by
     * MainIntents.getQrReaderPageBroadcastIntent.
     */
    private val storeDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 100 || it.resultCode == 101) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // The fragment may have been detached during the delay, and requireContext
                    // would then throw.
                    if (context == null) return@postDelayed
                    it.data?.getSerializableSafe("STORE", Store::class.java)?.let { store ->
                        MainIntents
                            .getQrReaderPageBroadcastIntent(requireContext(), store)
                            .also { intent ->
                                requireContext().sendBroadcast(intent)
                            }
                    }
                }, 150L)
            }
        }

    /**
     * Called with the picked image uri, or with null, in which case nothing happens. The image is
     * scanned for a QR code: success forwards the text and its source to the view model, and
     * failure calls onFail. Any exception thrown while starting the analysis is only logged.
     */
    private val photoPicker =
        PhotoPickerUtils(this) { uri ->
            uri?.run {
                try {
                    // Same call as in the PIN result path, made before control returns from
                    // another screen.
                    mainPagerController?.disableResetPageOnResume()

                    QRMatcher.analyzeStaticImage(requireContext(), uri, Type.QR, { text, source ->
                        viewModel.onUser(QrCodeAction.GalleryImageAnalyzed(text, source))
                    }, ::onFail)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

    /**
     * RESULT_OK marks the PIN as validated. Any other result code, including the user backing out,
     * is reported as an auth cancellation.
     */
    private val pinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mainPagerController?.disableResetPageOnResume()
                viewModel.onUser(QrCodeAction.PinValidated)
            } else {
                viewModel.onUser(QrCodeAction.AuthCancelled)
            }
        }

    private var mainNavigator: MainNavigator? = null
    private var mainPagerController: MainPagerController? = null

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerMainComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
        mainNavigator =
            context as? MainNavigator
                ?: throw RuntimeException("$context must implement MainNavigator")
        mainPagerController =
            context as? MainPagerController
                ?: throw RuntimeException("$context must implement HomePagerController")
    }

    /**
     * Picks the initial tab. Pager positions restore the tab stored per side in MainViewModel,
     * which onScanQrClick and onOfflineQrClick keep up to date; the pay button position uses the
     * argument. Init is sent once per fragment creation, not per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val leftSelectedQrCodeTab =
            when (qrCodePosition) {
                MAIN_PAGER_LEFT -> mainViewModel.uiState.value.leftQrCodeSelectedTab
                MAIN_PAGER_RIGHT -> mainViewModel.uiState.value.rightQrCodeSelectedSelectedTab
                PAY_BUTTON -> tab
            }
        viewModel.onUser(QrCodeAction.Init(qrCodePosition, leftSelectedQrCodeTab))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered disabled and bound to the view lifecycle. onHomeEvent enables it when the
        // pager shows this fragment's page, so back presses elsewhere reach other handlers.
        backPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                onBackPressed()
            }
        // setup wires listeners and Compose content onto the lazily inflated binding before its
        // root is returned.
        return binding.setup().root
    }

    /**
     * Tapping the expanded card or its backdrop collapses it, which reopens the fidelity cards
     * sheet.
     */
    private fun FragmentQrCodeBinding.setup(): FragmentQrCodeBinding {
        expandedCard.setOnClickListener { collapseCard() }
        expandedCardContainer.setOnClickListener { collapseCard() }

        binding.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than
            // when the view is detached.
            topBarContainer.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            // Top bar button visibility and flash state follow view model state. The fidelity
            // cards button opens the bottom sheet with expandCard as the selection callback.
            topBarContainer.setContent {
                val state by viewModel.state.collectAsStateWithLifecycle()
                val density = LocalDensity.current
                QrCodeTopBar(
                    showFlashlightButton = state.flashButtonVisible,
                    flashButtonOn = state.flashButtonOn,
                    onFlashButtonClick = { viewModel.onUser(QrCodeAction.FlashButtonPressed) },
                    showGalleryButton = state.shareButtonVisible,
                    onUploadButtonClick = { viewModel.onUser(QrCodeAction.UploadButtonPressed) },
                    onFidelityCardsClick = {
                        FidelityCardsBottomSheetFragment.show(
                            parentFragmentManager,
                            ::expandCard,
                        )
                    },
                    modifier =
                        Modifier
                            .statusBarsPadding()
                            .onGloballyPositioned { coordinates ->
                                density.run {
                                    // Converts the measured pixel height to dp before reporting
                                    // it. For example, 168 px at density 3 reports 56. The
                                    // callback runs on every layout pass, so the height may be
                                    // reported more than once.
                                    viewModel.onUser(
                                        QrCodeAction.TopBarHeightMeasured(coordinates.size.height.toDp().value),
                                    )
                                }
                            },
                )
            }
        }

        tabSelectorContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        // Routes the selector's SCAN and HOTP buttons to the scanner and offline navigation
        // handlers.
        tabSelectorContainer.setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            QrCodeTabSelector(state.qrCodeTabSelectorType) { buttonType ->
                when (buttonType) {
                    QrCodeTabSelectorType.SCAN -> {
                        onScanQrClick()
                    }

                    QrCodeTabSelectorType.HOTP -> {
                        onOfflineQrClick()
                    }
                }
            }
        }
        return this
    }

    /**
     * Navigation is set up before collection starts, so navController exists when events arrive.
     * State is collected with the lifecycle, while events are collected immediately.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        setupTabSelectorMargin()

        collectFlowWithLifecycle(viewModel.state, ::onState)
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowImmediate(mainViewModel.qrCodeEvents, ::onHomeEvent)
    }

    /**
     * Reports the selector's button height and bottom margin to the view model. It follows
     * MainViewModel.payButtonTopInset while the view lifecycle is active.
     */
    private fun setupTabSelectorMargin() {
        tabSelectorPositionManager =
            TabSelectorPositionManager(
                positionable = ViewTabSelectorPositionable(binding.tabSelectorContainer),
                resources = requireContext().resources,
            ) { buttonHeight, marginBottom ->
                viewModel.onUser(QrCodeAction.TabSelectorPositioned(buttonHeight, marginBottom))
            }.also { tabSelectorPositionManager ->
                tabSelectorPositionManager.startPositionUpdates(
                    lifecycleOwner = viewLifecycleOwner,
                    payButtonTopInsetFlow = mainViewModel.payButtonTopInset,
                )
            }
    }

    /**
     * The scanner tab removes the secure flag and any other tab applies it; onResume and onPause
     * also change the same flag.
     */
    private fun onState(state: QrCodeState) {
        if (state.isScannerTab) {
            requireActivity().removeSecureFlagForRelease()
        } else {
            requireActivity().applySecureFlagForRelease()
        }
    }

    /**
     * Handles the view model's one-off events.
     */
    private fun onEvent(event: QrCodeEvent) {
        when (event) {
            is QrCodeEvent.GoToStoreInfo -> {
                goToStoreInfo(event.store)
            }

            is QrCodeEvent.GoToPayment -> {
                goToPayment(event.store)
            }

            QrCodeEvent.OpenHelpBottomSheet -> {
                navController?.navigate(R.id.qrCodeOfflineHelpDialogFragment)
            }

            is QrCodeEvent.OpenCheckPin -> {
                // The shared view model reaches every instance, so only the fragment whose
                // position matches launches the PIN screen. REORDER_TO_FRONT brings an existing
                // CheckPinActivity forward instead of stacking a new one.
                if (event.targetPosition == qrCodePosition) {
                    pinLauncher.launch(
                        CheckPinActivity
                            .newIntent(
                                context = requireContext(),
                                unlockWithFingerprint = true,
                                showForgotPin = false,
                                pinType = PinType.ScaPaymentLocked,
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_NO_ANIMATION,
                            ),
                    )
                }
            }

            is QrCodeEvent.RequestBiometricAuth -> {
                if (event.targetPosition == qrCodePosition) {
                    showBiometricPrompt(event.config)
                }
            }

            is QrCodeEvent.LaunchPhotoPicker -> {
                photoPicker.launchPicker()
            }

            is QrCodeEvent.CopiedTag -> {
                // Copies the tag as plain text; if no clipboard service was returned, nothing is
                // copied.
                val satisTagClip = ClipData.newPlainText("Satistag", event.tag)
                clipboardManager?.setPrimaryClip(satisTagClip)
            }
        }
    }

    /**
     * Posting to the view defers the prompt, and nothing runs if the view is already null. The
     * activity and isAdded checks skip it if the fragment left in the meantime. Collection runs in
     * the view lifecycle scope, and every emitted result is forwarded to the view model.
     */
    private fun showBiometricPrompt(config: BiometricConfig) {
        view?.post {
            val safeActivity = activity ?: return@post
            if (!isAdded) return@post
            viewLifecycleOwner.lifecycleScope.launch {
                biometricAuthenticator.authenticate(safeActivity, config).collect { result ->
                    viewModel.onUser(QrCodeAction.OnBiometricAuthResult(result))
                }
            }
        }
    }

    /**
     * The back callback is always enabled for PAY_BUTTON. The left position is enabled only on the
     * QR_READER page and the right position only on HOTP; for example, the right fragment while
     * HOME is shown stays disabled.
     */
    private fun onHomeEvent(event: MainQrCodeEvent) {
        when (event) {
            is MainQrCodeEvent.PageScrolled -> {
                backPressedCallback?.isEnabled =
                    qrCodePosition == PAY_BUTTON ||
                    qrCodePosition == MAIN_PAGER_LEFT && event.page == QR_READER ||
                    qrCodePosition == MAIN_PAGER_RIGHT && event.page == HOTP
            }
        }
    }

    /**
     * The graph is inflated by hand so its start destination can follow the requested tab before
     * it is set on the controller.
     */
    private fun setupNavigation() {
        navController =
            (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController
                .apply {
                    graph =
                        navInflater.inflate(R.navigation.qrcode_nav_graph).apply {
                            setStartDestination(startDestinationId)
                        }
                }
    }

    /**
     * Hides the overlay, restores the saved brightness at most once, and reopens the card list
     * sheet so the user returns to it.
     */
    private fun collapseCard() {
        binding.expandedCardContainer.setGone()
        defaultBrightness?.let {
            screenBrightness = it
            defaultBrightness = null
        }
        FidelityCardsBottomSheetFragment.show(
            parentFragmentManager,
            ::expandCard,
        )
    }

    /**
     * Runs in the fragment's lifecycleScope. encodeType "QR_CODE" generates a QR code and any
     * other value a barcode; generateBitmapCode then produces barcodeExpanded for the overlay. The
     * current brightness is saved before it is forced to 1f.
     */
    private fun expandCard(loyaltyCard: LoyaltyCard) {
        lifecycleScope.launch {
            if (loyaltyCard.encodeType == "QR_CODE") {
                loyaltyCard.generateQrcode()
            } else {
                loyaltyCard.generateBarcode()
            }

            loyaltyCard.generateBitmapCode()

            binding.expandedCard.setImageBitmap(loyaltyCard.barcodeExpanded)
            binding.label.text = loyaltyCard.label
            binding.number.text = loyaltyCard.code
            binding.expandedCardContainer.setVisible()
            defaultBrightness = screenBrightness
            screenBrightness = 1f
        }
    }

    /**
     * Returns early when the scanner is already shown, so repeated taps neither navigate again nor
     * fire analytics. The tab is stored in MainViewModel so that onCreate can restore it, and the
     * analytics key depends on whether the position is MAIN_PAGER_LEFT.
     */
    private fun onScanQrClick() {
        navController?.let {
            if (it.currentDestination?.id == R.id.qrCodeScannerFragment) return

            it.navigate(R.id.qrCodeScannerFragment)
            mainViewModel.onUser(MainAction.SetSelectedQrCodeTab(qrCodePosition, SCANNER))
            viewModel.onUser(QrCodeAction.ScannerButtonPressed(qrCodePosition))

            val analyticsKey =
                if (qrCodePosition == MAIN_PAGER_LEFT) {
                    "qrcode_scanner_tap_scanner_qr"
                } else {
                    "qrcode_personal_tap_scanner_qr"
                }
            requireContext().analytics.fireEvent(analyticsKey)
        }
    }

    /**
     * Same guard as the scanner button. Here the view model is notified before navigating, and the
     * selected tab is recorded for this position.
     */
    private fun onOfflineQrClick() {
        navController?.let {
            if (it.currentDestination?.id == R.id.qrCodeOfflineFragment) return

            viewModel.onUser(QrCodeAction.OfflineButtonPressed(qrCodePosition))
            it.navigate(R.id.qrCodeOfflineFragment)
            mainViewModel.onUser(MainAction.SetSelectedQrCodeTab(qrCodePosition, OFFLINE))
        }
    }

    /**
     * The pay button position blocks pager input while visible. The secure flag is applied again
     * here for non-scanner tabs because onPause always removes it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onUser(QrCodeAction.Resume)
        requireActivity().applyLightStatusBar()
        if (qrCodePosition == PAY_BUTTON) {
            mainPagerController?.disableUserInput()
        }
        if (!viewModel.state.value.isScannerTab) {
            requireActivity().applySecureFlagForRelease()
        }
    }

    /**
     * Undoes onResume: pager input comes back for the pay button position, the secure flag is
     * removed and the status bar returns to auto.
     */
    override fun onPause() {
        super.onPause()
        if (qrCodePosition == PAY_BUTTON) {
            mainPagerController?.enableUserInput()
        }
        requireActivity().removeSecureFlagForRelease()
        requireActivity().applyAutoStatusBar()
    }

    /**
     * Position updates stop before the view goes away, and the manager is dropped with it.
     */
    override fun onDestroyView() {
        tabSelectorPositionManager?.stopPositionUpdates()
        tabSelectorPositionManager = null
        super.onDestroyView()
    }

    /**
     * The result comes back through storeDetailLauncher.
     */
    private fun goToStoreInfo(store: Store) {
        storeDetailLauncher.launch(junction.store.details.apply { putExtra("STORE", store) })
    }

    /**
     * Builds the payment request from the store. The underage restriction applies only when
     * permissions are present and UnderageUtils forbids them, and missing id, name or address
     * become empty strings. After the payment screen starts, a back press is dispatched.
     */
    private fun goToPayment(store: Store) {
        startActivity(
            storePaymentNavigator.getPaymentIntent(
                paymentInfo =
                    PaymentInfo(
                        type = PaymentType.Store,
                        options =
                            PaymentOptions(
                                isForbiddenForUnderage =
                                    store.permissions
                                        ?.let { permissions ->
                                            UnderageUtils(requireContext())
                                                .isStoreForbiddenForUnderage(permissions)
                                        }
                                        ?: false,
                            ),
                        data =
                            PaymentData(
                                id = store.id.orEmpty(),
                                title = store.name.orEmpty(),
                                description = store.formatAddressCitySingleLine(requireContext()).orEmpty(),
                                image = store.imageUrl,
                                dataObject = Store.toStoreEntity(store),
                                merchantIdForDiscount = store.id.orEmpty(),
                            ),
                    ),
            ),
        )
        // Goes through the dispatcher, so this fragment's own callback handles it when enabled.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Does nothing without a view. An open card overlay takes priority and is only collapsed.
     * Pager positions otherwise move the pager to HOME.
     */
    private fun onBackPressed() {
        view?.let {
            if (binding.expandedCardContainer.visibility == View.VISIBLE) {
                collapseCard()
                return
            }

            when (qrCodePosition) {
                PAY_BUTTON -> {
                    viewModel.onUser(QrCodeAction.BackPressed)
                    // Disabled while re-dispatching so the next callback handles the back press
                    backPressedCallback?.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    backPressedCallback?.isEnabled = true
                }
                else -> {
                    viewModel.onUser(QrCodeAction.BackPressed)
                    mainNavigator?.navigateToPage(HOME)
                }
            }
        }
    }

    /**
     * After a failed gallery scan, a pager position moves the pager to its own page; the pay
     * button position does nothing.
     */
    private fun onFail() {
        when (qrCodePosition) {
            MAIN_PAGER_LEFT -> mainNavigator?.navigateToPage(QR_READER)
            MAIN_PAGER_RIGHT -> mainNavigator?.navigateToPage(HOTP)
            PAY_BUTTON -> { }
        }
    }
}
