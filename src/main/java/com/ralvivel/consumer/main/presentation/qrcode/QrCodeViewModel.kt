/*
 * Drives the QR payment screen's two tabs, a camera scanner and an offline HOTP QR code, by
 * turning each QrCodeAction passed to onUser into updates of three state flows and into one-off
 * events on a shared flow and a scanner channel. Init must come first, because it records the
 * position and tab that retry, biometric results and the SCA countdown depend on. Showing the
 * offline tab runs generateQrOffline, which either asks for SCA (answered later by PinValidated or
 * OnBiometricAuthResult) or builds the code in qrJob, and qrJob rebuilds the code each time its
 * interval runs out. selectedStore, qrJob and scaJob are shared across handlers, and the
 * navigation, settle and back actions clear or cancel them. On creation the view model injects its
 * dependencies, then stores loyalty cards and reads satistag availability.
 */
package com.ralvivel.consumer.main.presentation.qrcode

import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.CronUtils
import com.ralvivel.commons.db.dao.LoyaltyCardDao
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.BaseViewModel.ExceptionData
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeEvent
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeState
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTabSelectorType
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineState
import com.ralvivel.consumer.main.presentation.qrcode.scanner.QrCodeScannerEvent
import com.ralvivel.consumer.main.presentation.qrcode.scanner.QrCodeScannerState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.overpayment.OverpaymentParams
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.MainAnalytics
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.customer.usecase.GenerateHOTPQrCodeUseCase
import com.ralvivel.customer.usecase.GetHOTPKeysUseCase
import com.ralvivel.shared.biometric.api.BiometricConfig
import com.ralvivel.shared.biometric.api.BiometricResult
import com.ralvivel.shared.biometric.ui.BiometricAuthenticator
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Its lateinit fields are filled by the Dagger injection in init, so no member that touches them
 * may run before that call.
 */
class QrCodeViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var analytics: MainAnalytics

    @Inject
    lateinit var scaCounter: SCACounter

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var generateHOTPQrCodeUseCase: GenerateHOTPQrCodeUseCase

    @Inject
    lateinit var loyaltyCardDao: LoyaltyCardDao

    @Inject
    lateinit var getHOTPKeysUseCase: GetHOTPKeysUseCase

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var mainInsetsProvider: MainInsetsProvider

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    private val appContext by lazy { applicationComponent.applicationContext() }

    private var cronUtils = CronUtils()

    /**
     * Set only by Init. While it is null, retry and biometric results do nothing and the SCA
     * countdown does not start.
     */
    private var qrCodePosition: QrCodePosition? = null

    /**
     * Filled by StoreItemSelected and consumed once by the insert-manually and info actions, which
     * reset it to null before emitting their event.
     */
    private var selectedStore: Store? = null

    private var selectedTab: QrCodeTab? = null

    /**
     * Runs the offline QR build and its progress loop. onScaAuthSuccess checks whether it is still
     * active to choose between showing the existing code and rebuilding it.
     */
    private var qrJob: Job? = null

    private var scaJob: Job? = null

    private var insetsJob: Job? = null

    /**
     * Screen-wide toolbar state. The setScannerUi and setOfflineUi methods rewrite its tab flags
     * and button visibility.
     */
    internal val _state = MutableStateFlow(QrCodeState())
    internal val state: StateFlow<QrCodeState> = _state.asStateFlow()

    private val _scannerState = MutableStateFlow(QrCodeScannerState())
    val scannerState: StateFlow<QrCodeScannerState> = _scannerState.asStateFlow()

    internal val _offlineState = MutableStateFlow(QrCodeOfflineState())
    val offlineState: StateFlow<QrCodeOfflineState> = _offlineState.asStateFlow()

    /**
     * No replay or buffer is configured, so emit suspends until current subscribers take the
     * event, and an event emitted with no subscriber is lost.
     */
    internal val _events = MutableSharedFlow<QrCodeEvent>()
    val events = _events.asSharedFlow()

    /**
     * A rendezvous channel exposed through receiveAsFlow: each event reaches a single collector,
     * and send suspends until that collector receives it.
     */
    private val _scannerEvents = Channel<QrCodeScannerEvent>()
    val scannerEvents = _scannerEvents.receiveAsFlow()

    private var flashAvailable = false

    private var flashTurnedOn = false

    /**
     * Counts rebuilds after MissingParamsException. Only QrRetryPressed resets it to zero.
     */
    private var qrBuildTries = 0

    init {
        // Injection must come before the two calls below, which read injected fields and would
        // otherwise throw UninitializedPropertyAccessException.
        DaggerMainComponent.factory().create(applicationComponent).inject(this)
        getLoyaltyCards()
        getSatistagAvailability()
    }

    fun onUser(action: QrCodeAction) {
        when (action) {
            is QrCodeAction.Init -> {
                qrCodePosition = action.position
                selectedTab = action.selectedTab

                when (action.selectedTab) {
                    QrCodeTab.SCANNER -> setScannerUi()
                    QrCodeTab.OFFLINE -> setOfflineUi()
                }
                // Only at the PAY_BUTTON position does Init build the offline QR. Other positions
                // get the QR through handleDestination.
                if (action.position == QrCodePosition.PAY_BUTTON) {
                    if (action.selectedTab == QrCodeTab.OFFLINE) {
                        generateQrOffline(action.position)
                    }
                }
            }

            is QrCodeAction.Resume -> observeHomeInsetsProvider()

            is QrCodeAction.MainPageSelected -> Unit

            is QrCodeAction.LeftPageSelected -> handleDestination(action.position, action.selectedTab)

            is QrCodeAction.RightPageSelected -> handleDestination(action.position, action.selectedTab)

            is QrCodeAction.MainPageSettled -> {
                // Leaving for the main page drops the chosen store and stops the SCA countdown.
                // The trailing Unit makes the branch yield Unit.
                selectedStore = null
                scaJob?.cancel()
                Unit
            }

            is QrCodeAction.LeftPageSettled -> onLeftPageSettled(action.originTab, action.payButtonIsExpanded)

            is QrCodeAction.RightPageSettled -> onRightPageSettled(action.originTab, action.payButtonIsExpanded)

            is QrCodeAction.ScannerInsertManuallyPressed -> viewModelScope.launch {
                selectedStore?.let {
                    selectedStore = null
                    _events.emit(QrCodeEvent.GoToPayment(it))
                }
            }

            is QrCodeAction.OfflineInsertManuallyPressed -> viewModelScope.launch {
                analytics.trackQrOfflineInsertManually()
                selectedStore?.let {
                    selectedStore = null
                    _events.emit(QrCodeEvent.GoToPayment(it))
                }
            }

            is QrCodeAction.InfoButtonPressed -> viewModelScope.launch {
                selectedStore?.let {
                    selectedStore = null
                    _events.emit(QrCodeEvent.GoToStoreInfo(it))
                }
            }

            is QrCodeAction.ScannerResumed -> viewModelScope.launch {
                _scannerEvents.send(QrCodeScannerEvent.ResumeScanner)
            }

            is QrCodeAction.FlashButtonPressed -> viewModelScope.launch {
                _scannerEvents.send(QrCodeScannerEvent.TriggerFlash(!flashTurnedOn))
            }

            is QrCodeAction.UploadButtonPressed -> run(viewModelScope) {
                analytics.trackUploadPictureButtonClicked()
                _events.emit(QrCodeEvent.LaunchPhotoPicker)
            }

            is QrCodeAction.PinValidated -> {
                // A validated PIN resets the SCA counter before the shared success path runs, the
                // same path a biometric success can lead to.
                scaCounter.resetValues()
                onScaAuthSuccess()
            }

            is QrCodeAction.AuthCancelled -> {
                // The cancelled qrJob lands in the CancellationException branch of
                // buildOfflineQrCode. The update here then hides the code and offers the retry
                // button.
                qrJob?.cancel()
                qrJob = null
                _offlineState.update { it.copy(qrVisible = false, qrLoading = false, showRetryButton = true) }
            }

            is QrCodeAction.StoreItemSelected -> {
                // A null item hides insert-manually on the offline tab but leaves any earlier
                // selectedStore in place.
                action.item?.let { selectedStore = it } ?: _offlineState.update { it.copy(insertManuallyVisible = false) }
            }

            is QrCodeAction.FlashAvailable -> {
                flashAvailable = action.available
                // The button is shown only when the tab recorded by Init is the scanner. Otherwise
                // only the availability is stored, for a later setScannerUi.
                if (selectedTab == QrCodeTab.SCANNER) {
                    _state.update { it.copy(flashButtonVisible = flashAvailable) }
                }
            }

            is QrCodeAction.FlashTriggered -> {
                flashTurnedOn = action.turnedOn
                _state.update { it.copy(flashButtonOn = flashTurnedOn) }
            }

            is QrCodeAction.GalleryImageAnalyzed -> viewModelScope.launch {
                _scannerEvents.send(
                    QrCodeScannerEvent.OnGalleryImageResult(action.code, action.type),
                )
            }

            is QrCodeAction.OfflineButtonPressed -> {
                analytics.trackQrOfflineTap()
                selectedStore = null
                handleDestination(action.position, QrCodeTab.OFFLINE)
            }

            is QrCodeAction.ScannerButtonPressed -> {
                scaJob?.cancel()
                selectedStore = null
                handleDestination(action.position, QrCodeTab.SCANNER)
            }

            is QrCodeAction.BackPressed -> {
                selectedStore = null
                scaJob?.cancel()
                // The elvis to Unit keeps the branch's value Unit when there is no qrJob.
                qrJob?.cancel() ?: Unit
            }

            is QrCodeAction.QrRetryPressed -> {
                // Retry works only after Init. It refreshes the profile and HOTP keys first, so
                // that the rebuild reads fresh session data, and it clears qrBuildTries so that
                // MissingParamsException gets its full number of retries again.
                qrCodePosition?.let { position ->
                    run(
                        scope = viewModelScope,
                        action = {
                            _offlineState.update { it.copy(qrLoading = true, showRetryButton = false) }
                            qrBuildTries = 0
                            activeRepository.getProfileMe(forceRefresh = true)
                            getHOTPKeysUseCase.invoke(appContext)
                            generateQrOffline(position)
                        },
                        onError = { exception ->
                            _offlineState.update { it.copy(qrLoading = false, showRetryButton = true) }
                            activityErrorHandler.invoke(ExceptionData(exception))
                        },
                    )
                }
            }

            is QrCodeAction.TopBarHeightMeasured -> {
                _offlineState.update { it.copy(topBarHeightInDp = action.heightInDp) }
            }

            is QrCodeAction.TabSelectorPositioned -> {
                // The gap below the tab selector is clamped at zero, for example 800 − 650 gives
                // 150 dp, and 800 − 900 gives 0.
                val offset = (action.screenHeightInDp - action.yPositionInDp).coerceAtLeast(0f)
                _offlineState.update { it.copy(bottomPaddingFromTabSelectorInDp = offset) }
            }

            is QrCodeAction.OnCopyClicked -> {
                analytics.trackSatistagCopy()
                // satistagUnderCopy stays true for two seconds after the copy event is emitted,
                // then returns to false.
                viewModelScope.launch {
                    _events.emit(QrCodeEvent.CopiedTag(action.tag))
                    _offlineState.update { it.copy(satistagUnderCopy = true) }
                    delay(2000L)
                    _offlineState.update { it.copy(satistagUnderCopy = false) }
                }
            }

            is QrCodeAction.OnBiometricAuthResult -> handleBiometricResult(action.result)
        }
    }

    private fun setScannerUi() {
        // Stores paying by a HOTP code hide the info button on the scanner tab, and both keypad
        // payment types show insert-manually. With no selected store both stay hidden.
        val storePaymentType = selectedStore?.paymentType
        _state.update {
            it.copy(
                isScannerTab = true,
                shareButtonVisible = true,
                infoButtonVisible = selectedStore != null && storePaymentType != StorePaymentType.HOTP_QRCODE &&
                    storePaymentType != StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD,
                flashButtonVisible = flashAvailable,
                qrCodeTabSelectorType = QrCodeTabSelectorType.SCAN,
            )
        }

        _scannerState.update {
            it.copy(
                insertManuallyVisible = storePaymentType == StorePaymentType.QR_CODE_PLUS_KEYPAD ||
                    storePaymentType == StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD,
            )
        }
    }

    private fun setOfflineUi() {
        _state.update {
            it.copy(
                isScannerTab = false,
                shareButtonVisible = false,
                infoButtonVisible = selectedStore != null,
                flashButtonVisible = false,
                qrCodeTabSelectorType = QrCodeTabSelectorType.HOTP,
            )
        }

        val storePaymentType = selectedStore?.paymentType
        _offlineState.update {
            it.copy(
                insertManuallyVisible = storePaymentType == StorePaymentType.QR_CODE_PLUS_KEYPAD ||
                    storePaymentType == StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD,
            )
        }
    }

    private fun getSatistagAvailability() {
        val isSatistagActive = configRepository.satistagConfig.isFeatureActive
        val satistag = sessionVariables.profile.current?.satistag
        _offlineState.update { it.copy(satistag = satistag, satistagIsVisible = isSatistagActive) }
    }

    /**
     * For the offline tab, generateQrOffline only launches its work, so setOfflineUi updates the
     * flags before any QR is built.
     */
    private fun handleDestination(position: QrCodePosition, tab: QrCodeTab) {
        when (tab) {
            QrCodeTab.SCANNER -> {
                setScannerUi()
            }

            QrCodeTab.OFFLINE -> {
                generateQrOffline(position)
                setOfflineUi()
            }
        }
    }

    private fun observeHomeInsetsProvider() {
        // Cancelling first keeps repeated Resume actions from stacking insets collectors.
        insetsJob?.cancel()
        insetsJob = run(viewModelScope) {
            mainInsetsProvider.windowInsets.collect(HomeInsetsCollector(this@QrCodeViewModel))
        }
    }

    private fun generateQrOffline(position: QrCodePosition) {
        run(viewModelScope) {
            // When SCA is needed, no QR is built until the PIN or biometric result calls
            // onScaAuthSuccess.
            if (scaCounter.isOfflinePaymentAuthRequired()) {
                requestScaAuth(position)
            } else {
                checkAndBuildOfflineQrCode()
            }
        }
    }

    private fun handleBiometricResult(result: BiometricResult) {
        // Results arriving before Init has set a position are ignored.
        val position = qrCodePosition ?: return
        run(viewModelScope) { handleBiometricResult(result, position) }
    }

    /**
     * Order: the first-time tutorial event, then the QR build, then the SCA countdown for the
     * current key interval.
     */
    private fun checkAndBuildOfflineQrCode() {
        checkTutorialShown()
        buildOfflineQrCode()
        startScaCountDown()
    }

    /**
     * Both settle handlers report navigation with a fixed destination tag from the companion.
     */
    private fun onLeftPageSettled(originTab: String?, payButtonIsExpanded: Boolean) {
        analytics.trackQrCodeNavigation(originTab, false, TAB_SCANNER, payButtonIsExpanded)
    }

    private fun onRightPageSettled(originTab: String?, payButtonIsExpanded: Boolean) {
        analytics.trackQrCodeNavigation(originTab, false, TAB_OFFLINE, payButtonIsExpanded)
    }

    private fun checkTutorialShown() {
        viewModelScope.launch {
            // Only an explicit false triggers the help sheet. The flag is set to true before the
            // emit, so the sheet opens at most once for that preference.
            when (preferences.qrCodeOfflineTutorialShown) {
                false -> {
                    preferences.qrCodeOfflineTutorialShown = true
                    _events.emit(QrCodeEvent.OpenHelpBottomSheet)
                }

                else -> Unit
            }
        }
    }

    private fun buildOfflineQrCode() {
        val foregroundColor = ContextCompat.getColor(appContext, R.color.icon_color_primary)
        val backgroundColor = ContextCompat.getColor(appContext, R.color.surface_color_overlay)

        val profile = sessionVariables.profile.current
        // The fee comes from the profile, falling back to the cached preference. It is kept only
        // if it is non-zero and business-up is enabled for the user.
        val appliedOverpaymentFee =
            profile?.availability?.overload?.fee?.amount
                ?: preferences.cachedOverpaymentFeeAmount
        // With the overload status AVAILABLE the spend cap is the overload maxExposure, otherwise
        // maxAvailability. A negative cap becomes zero, for example −500 gives Money(0), and the
        // currency defaults to EUR.
        val maxExposure = if (profile?.availability?.overload?.status == "AVAILABLE") {
            profile?.availability?.overload?.maxExposure
        } else {
            profile?.availability?.maxAvailability
        }
        val maxAmount = maxExposure?.coerceAtLeast(0)?.let { Money(it, profile?.account?.currency ?: "EUR") }
        val overpaymentFee = appliedOverpaymentFee?.takeIf {
            it != 0L && profile?.isBusinessUpEnabledForUser() == true
        }?.let { Money(it, profile?.account?.currency ?: "EUR") }
        val overpaymentParams = OverpaymentParams(
            maxSpend = maxAmount,
            feeAmount = overpaymentFee,
        )

        _offlineState.update { it.copy(qrVisible = false, qrLoading = true, overpaymentParams = overpaymentParams) }

        // Rebuilds replace the running job. When called from inside qrJob after its loop or retry
        // delay, the cancelled job has no work left.
        qrJob?.cancel()
        qrJob = viewModelScope.launch {
            try {
                val interval = getTimeIntervalInMilliSec()
                val remaining = getRemainingTimeInMilliSec()
                val hotpKeys = sessionVariables.hotpKeys

                // Missing timing or a missing secret throws MissingParamsException, which the
                // catch below turns into delayed retries instead of an error.
                if (interval == null || remaining == null || hotpKeys?.secret == null) {
                    throw MissingParamsException()
                }

                val qrCodeBitmap = generateHOTPQrCodeUseCase.invoke(
                    keys = hotpKeys,
                    timeInterval = interval,
                    foregroundColor = foregroundColor,
                    backgroundColor = backgroundColor,
                )

                // Progress starts at the part of the interval already used. With a 30000 ms
                // interval and 12000 ms remaining, elapsed is 18000 and progress starts at 60%.
                // Each 100 ms tick adds about 0.33%, and the loop exits once elapsed passes 30000,
                // just above 100%.
                var elapsedTime = (interval - remaining).toFloat()
                val initialProgress = (elapsedTime * 100) / interval
                _offlineState.update {
                    it.copy(
                        qrBitmap = qrCodeBitmap,
                        qrVisible = true,
                        qrLoading = false,
                        qrStartPercentage = initialProgress,
                        qrRemainingPercentage = initialProgress,
                    )
                }

                // Advance the progress until the current interval expires, then regenerate the code
                while (elapsedTime <= interval) {
                    delay(100)
                    elapsedTime += 100
                    val nextProgress = (elapsedTime * 100) / interval
                    _offlineState.update {
                        it.copy(qrRemainingPercentage = nextProgress)
                    }
                }

                // The next code is built for the new interval, so the QR keeps cycling until qrJob
                // is cancelled.
                buildOfflineQrCode()
            } catch (e: Exception) {
                // Cancellation, from AuthCancelled, BackPressed or a rebuild, resets the display
                // without reporting. Other failures are also sent to the error handler.
                if (e !is MissingParamsException) {
                    _offlineState.update { it.copy(qrVisible = false, qrLoading = false, qrRemainingPercentage = 0f) }
                    if (e !is CancellationException) activityErrorHandler(ExceptionData(e))
                } else if (qrBuildTries >= MAX_TRIES) {
                    _offlineState.update {
                        it.copy(
                            qrVisible = false,
                            qrLoading = false,
                            qrRemainingPercentage = 0f,
                            showRetryButton = true,
                        )
                    }
                } else {
                    qrBuildTries++
                    delay(200)
                    buildOfflineQrCode()
                }
            }
        }
    }

    /**
     * Hides the code before prompting. On the scanner tab it stops the camera and waits 300 ms
     * first. trySend does not suspend, so the stop event is dropped if no collector is waiting.
     */
    internal suspend fun requestScaAuth(targetPosition: QrCodePosition) {
        _offlineState.update { it.copy(qrVisible = false) }

        if (_state.value.isScannerTab) {
            _scannerEvents.trySend(QrCodeScannerEvent.StopScanner)
            delay(300)
        }

        // Biometrics are used when the authenticator reports them available, otherwise PIN entry
        // is requested. Both events carry the target position back with the answer.
        if (biometricAuthenticator.isAvailable()) {
            val config = BiometricConfig(
                title = appContext.getString(R.string.biometric_prompt_decrypt_title),
                negativeButtonText = appContext.getString(R.string.biometric_prompt_decrypt_cancel),
            )
            _events.emit(QrCodeEvent.RequestBiometricAuth(config, targetPosition))
        } else {
            _events.emit(QrCodeEvent.OpenCheckPin(targetPosition))
        }
    }

    private fun startScaCountDown() {
        // The countdown needs both a key interval and an Init position, and any earlier countdown
        // is replaced.
        val keyInterval = getTimeIntervalInMilliSec() ?: return
        val position = qrCodePosition ?: return
        scaJob?.cancel()
        scaJob = viewModelScope.launch {
            startScaCountDown(keyInterval, position)
        }
    }

    internal fun onScaAuthSuccess() {
        // A still-active qrJob means the code is cycling behind the prompt, so it is only shown
        // again. Otherwise the full check-and-build path runs.
        val scaActive = qrJob?.isActive == true
        if (scaActive) {
            _offlineState.update { it.copy(qrVisible = true) }
            startScaCountDown()
        } else {
            checkAndBuildOfflineQrCode()
        }
    }

    /**
     * Maps each loyalty card from the repository into a database entity and upserts it. Null data
     * leaves the database unchanged. exceptionBlock answers true only for IllegalStateException.
     */
    private fun getLoyaltyCards() {
        run(
            scope = viewModelScope,
            action = {
                activeRepository.getLoyaltyCards()
                    .data
                    ?.map { loyaltyCard ->
                        LoyaltyCardsDB.from(
                            LoyaltyCard(
                                id = loyaltyCard.id,
                                code = loyaltyCard.code,
                                encodeType = loyaltyCard.encoding_type,
                                label = loyaltyCard.label,
                                colorCode = loyaltyCard.color_code,
                                note = loyaltyCard.note,
                                favourite = loyaltyCard.favourite,
                            ),
                        )
                    }.orEmpty().forEach {
                        loyaltyCardDao.insertOrUpdate(it)
                    }
            },
            exceptionBlock = { exception, _ ->
                exception is IllegalStateException
            },
        )
    }

    /**
     * Both timing helpers return null when the HOTP keys or their matchIntervalCron are absent,
     * and buildOfflineQrCode treats that as missing parameters.
     */
    private fun getTimeIntervalInMilliSec(): Long? =
        sessionVariables.hotpKeys?.matchIntervalCron?.let {
            cronUtils.getIntervalFromCron(it)
        }

    private fun getRemainingTimeInMilliSec(): Long? =
        sessionVariables.hotpKeys?.matchIntervalCron?.let {
            cronUtils.getCronInMilliSec(it)
        }

    companion object {
        private const val MAX_TRIES = 3

        private const val TAB_SCANNER = "scan"
        private const val TAB_OFFLINE = "show_qr"
    }

    /**
     * Marks absent timing or keys inside buildOfflineQrCode, to take the retry branch instead of
     * the error branch.
     */
    class MissingParamsException : Exception()
}
