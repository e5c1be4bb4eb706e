/*
 * Backs a screen that shows the user's QR code, profile image and satistag, and turns user actions
 * into one-off events. Callers pass MyCodeAction values to onUser. LoadMyCodeData reads
 * preferences, config and the session profile, renders the QR bitmap off the main thread and
 * writes everything into one state snapshot. State is published through a StateFlow that holds the
 * latest value, while navigation, sharing and toasts go through a Channel so each event is
 * delivered once. The injected fields can only be used after the init block has run.
 */
package com.ralvivel.consumer.settings.myCode

import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.buildQrCodeBitmap
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class MyCodeViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var analytics: SettingsAnalytics

    /**
     * Resolved on first use, which happens when the first QR bitmap is rendered, and reused after
     * that.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    init {
        // Fills the lateinit fields declared above. It runs during construction before _uiState is
        // created, so no initializer may read those fields before this point.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * Starts from the MyCodeUiState defaults. Only loadMyCodeData sets isLoading to false, so the
     * screen keeps its initial state until LoadMyCodeData is dispatched.
     */
    private val _uiState = MutableStateFlow(MyCodeUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default (rendezvous) channel, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<MyCodeEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Pixel size used for both the width and the height of the generated QR bitmap.
     */
    private val QR_SIZE = 240

    private fun loadMyCodeData() {
        viewModelScope.launch {
            val profileImageUrl = preferences.personalProfileImageUrl
            // A missing code becomes an empty string. generateQrCodeBitmap then returns a null
            // bitmap, and qrCodeUrl in the state is set to that empty string.
            val personalQRCode = preferences.personalQRCode ?: ""
            val isFeatureActive = configRepository.satistagConfig.isFeatureActive
            val satistag = sessionVariables.profile.current?.satistag

            // Encoding runs on the IO dispatcher so it does not block the main thread. The
            // coroutine then resumes on the viewModelScope dispatcher for the state update.
            val qrCodeBitmap = withContext(Dispatchers.IO) {
                generateQrCodeBitmap(personalQRCode)
            }

            // All loaded fields are copied in one update, so collectors never see a partly loaded
            // state.
            _uiState.update {
                it.copy(
                    profileImageUrl = profileImageUrl,
                    satistag = satistag,
                    satistagIsVisible = isFeatureActive,
                    qrCodeBitmap = qrCodeBitmap,
                    qrCodeUrl = personalQRCode,
                    isLoading = false
                )
            }
        }
    }

    /**
     * Returns null for an empty input. Otherwise it resolves both colors from resources with a
     * null theme and encodes a 240 by 240 square at medium error correction.
     */
    internal fun generateQrCodeBitmap(qrCodeUrl: String): Bitmap? {
        return qrCodeUrl
            .takeIf { it.isNotEmpty() }
            ?.let {
                val backgroundColor = ResourcesCompat.getColor(
                    appContext.resources,
                    R.color.surface_color_overlay,
                    null
                )
                val foregroundColor = ResourcesCompat.getColor(
                    appContext.resources,
                    R.color.icon_color_primary,
                    null
                )
                buildQrCodeBitmap(
                    text = qrCodeUrl,
                    backgroundColor = backgroundColor,
                    foregroundColor = foregroundColor,
                    height = QR_SIZE,
                    width = QR_SIZE,
                    errorCorrection = ErrorCorrectionLevel.M
                )
            }
    }

    /**
     * Actions that emit an event launch a coroutine because send suspends. Analytics calls run
     * synchronously before that launch, so a tap is recorded even when no event follows.
     */
    fun onUser(action: MyCodeAction) {
        when (action) {
            MyCodeAction.LoadMyCodeData -> loadMyCodeData()
            is MyCodeAction.OnCloseClicked -> viewModelScope.launch {
                _events.send(MyCodeEvent.NavigateBack)
            }

            MyCodeAction.OnEditClicked -> viewModelScope.launch {
                _events.send(MyCodeEvent.ShowPrivacySettingsBottomSheet)
            }

            is MyCodeAction.OnShareClicked -> {
                analytics.trackMyCodeShareTapped()

                // Read again from preferences rather than from uiState, so sharing does not depend
                // on LoadMyCodeData having run. When the code is null, the tap is tracked but
                // nothing is shared.
                val personalQRCode = preferences.personalQRCode
                if (personalQRCode != null) {
                    viewModelScope.launch {
                        _events.send(MyCodeEvent.ShareQrCode(personalQRCode))
                    }
                }
            }

            is MyCodeAction.OnSetCustomAmountClicked -> {
                analytics.trackMyCodeSetCustomAmountTapped()

                viewModelScope.launch {
                    _events.send(MyCodeEvent.ShowCustomAmountDialog)
                }
            }

            is MyCodeAction.OnCustomAmountCancelClicked -> {
                // Cancelling only records analytics; it sends no event and changes no state.
                analytics.trackMyCodeCancelCustomAmountTapped()
            }

            is MyCodeAction.OnShareCustomAmountClicked -> {
                analytics.trackMyCodeShareCustomAmountTapped()

                // Null when the session profile has no qrCodeIdentifier, and in that case no share
                // event is sent.
                val url = generateUserCustomShareLink(action.amountInCents)
                url?.let {
                    viewModelScope.launch {
                        _events.send(
                            MyCodeEvent.ShareCustomAmount(
                                shareLink = it,
                                amountInCents = action.amountInCents
                            )
                        )
                    }
                }
            }

            is MyCodeAction.OnCopyClicked -> {
                analytics.trackSatistagCopy()
                viewModelScope.launch {
                    // isUnderCopy turns true only after the event has been collected, because send
                    // suspends until then. Each tap starts its own 2 s reset, so an earlier tap
                    // can clear the flag before a later tap's 2 s have passed.
                    _events.send(MyCodeEvent.CopiedTag(action.tag))
                    _uiState.update { it.copy(isUnderCopy = true) }
                    delay(2000L)
                    _uiState.update { it.copy(isUnderCopy = false) }
                }
            }

            MyCodeAction.OnSatistagUpdated -> viewModelScope.launch {
                _events.send(MyCodeEvent.ShowSatistagUpdatedToast)
            }
        }
    }

    /**
     * Builds the link from the profile's qrCodeIdentifier, the amount and the string form of the
     * current currency. For example, identifier "abc" and amount 1500 give a path ending in
     * user/abc with the query amount=1500 followed by the currency. Returns null when there is no
     * current profile or no identifier.
     */
    fun generateUserCustomShareLink(amountInCents: Int): String? {
        val qrCodeIdentifier = sessionVariables.profile.current?.qrCodeIdentifier
        val currency = sessionVariables.currentCurrency

        return qrCodeIdentifier?.let {
            "https://web.payapp.example/app/match/link/user/$qrCodeIdentifier?amount=$amountInCents&currency=$currency"
        }
    }
}
