/*
 * Drives a screen where the user pages through the documents of a pending IBAN mandate and signs
 * it. On creation it injects its dependencies and looks at the account passed in saved state. It
 * then either builds the document list at once or polls the repository every three seconds until
 * the pending mandate has a pre-signed URL. User actions step through docList, sign the mandate or
 * cancel, and each outcome is pushed as a SignMandateState through a replayed shared flow. Polling
 * runs in the single job field, and startPolling cancels any earlier loop before starting a new
 * one.
 */
package com.ralvivel.consumer.settings.edit.verify.viewmodels

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.edit.verify.actions.SignMandateAction
import com.ralvivel.consumer.settings.edit.verify.states.SignMandateState
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SignMandateViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * When true, a successful signing also makes this account the active one in finishSign.
     */
    private var isForceSelect: Boolean = savedStateHandle["SELECT"] ?: false

    /**
     * Mandate last fetched by getIbanMandates; Sign and checkIfIbanToSignAndSort fall back on it.
     */
    private var mandateToSign: MandatesObject? = null

    /**
     * When set, getIbanMandates always fetches this mandate instead of the first pending one, and
     * polling only ends once its URL appears or a call fails.
     */
    private var requestedMandateId: String? = savedStateHandle["request_mandate_id"]

    @Inject lateinit var repository: ActiveRepository

    @Inject lateinit var sessionVariables: SessionVariables

    @Inject lateinit var analyticsTracker: AnalyticsTracker

    private var iban: MultiIbanResponse? = savedStateHandle.get<MultiIbanResponse>("IBAN")

    private var job: Job? = null

    /**
     * Index of the document being shown; Next moves it forward and clamps it to the last index.
     */
    private var docsSelected: Int = 0

    private var isFromRegistration: Boolean = savedStateHandle["IS_REGISTRATION"] ?: false

    private var docList: MutableList<DocumentResponse> = mutableListOf()

    @VisibleForTesting
    internal val _state = MutableSharedFlow<SignMandateState>(replay = 1)
    val state: SharedFlow<SignMandateState> = _state.asSharedFlow()

    init {
        // Injection runs before the launch below, since the lateinit repository and trackers are
        // used by the polling and list-building it starts.
        DaggerSettingsComponent.factory()
            .create(applicationComponent)
            .inject(this)
        viewModelScope.launch {
            // With no mandates at all, or a pending one with no URL yet, polling runs until a URL
            // shows up or there is no mandate to fetch. Otherwise the document list is built at once; it is empty when no mandate
            // is pending.
            val mandatesData = iban?.mandates?.data
            if (!mandatesData.isNullOrEmpty()) {
                // This local val shadows the mandateToSign field, so the field stays null until
                // getIbanMandates fills it.
                val mandateToSign = mandatesData.firstOrNull {
                    it.status == "PENDING"
                }
                if (mandateToSign != null) {
                    if (mandateToSign.preSignedUrl?.url.isNullOrEmpty()) {
                        startPolling()
                    } else {
                        checkIfIbanToSignAndSort()
                    }
                } else {
                    checkIfIbanToSignAndSort()
                }

            } else {
                startPolling()
            }
        }
    }

    internal fun onUser(action: SignMandateAction) {
        when (action) {
            is SignMandateAction.Next -> run(viewModelScope, {
                // Example: with two documents, the first Next makes the index 1 and emits Next.
                // The second makes it 2, equal to the size, so it is set back to 1 and Sign is
                // emitted.
                docsSelected++
                if (docsSelected == docList.size) {
                    docsSelected = docList.size - 1
                    _state.emit(SignMandateState.Sign)
                } else {
                    _state.emit(SignMandateState.Next)
                }
            })
            is SignMandateAction.Sign -> run(viewModelScope, {
                _state.emit(SignMandateState.Signing)
                // Without an account nothing is sent, but the flow still goes on to finishSign.
                // The mandate id comes from the fetched mandate, else from the first pending one
                // of the account, else it is an empty string.
                iban?.let { multiIbanResponse ->
                    repository.signMandate(
                        multiIbanResponse.id ?: "",
                        mandateToSign?.id
                            ?: multiIbanResponse.mandates?.data?.firstOrNull { it.status == "PENDING" }?.id
                            ?: ""
                    )
                    analyticsTracker.fireBrazeEvent(
                        "system_sepa-mandate-sign-date_update"
                    )
                    // Pauses three seconds after the sign request, before the refreshes below.
                    delay(3000)
                }
                if (isFromRegistration) {
                    // The profile and top-up details are reloaded into the session here only when
                    // the screen was opened during registration.
                    repository.getProfileMe(true)
                    sessionVariables.topUpDetails = repository.getTopUpDetails()
                }
                analyticsTracker.braze.getCurrentUser { user ->
                    user.setCustomUserAttributeToNow("sepa_mandate_signed")
                }
                // Any exception above skips this step and emits Error instead.
                finishSign()
            }, { ex ->
                _state.emit(SignMandateState.Error(ex))
            })
            is SignMandateAction.UpdateButton -> viewModelScope.launch {
                _state.emit(SignMandateState.UpdateButton(action.document))
            }
            SignMandateAction.Cancel -> viewModelScope.launch {
                _state.emit(SignMandateState.FirmCanceled)
            }
        }
    }

    private fun finishSign() = run(viewModelScope, {
        if (isForceSelect) {
            // Makes the just-signed account the active one when the screen was opened with SELECT.
            iban?.id?.also { repository.changeIban(it) }
        }
        repository.getProfileMe(true)
        _state.emit(SignMandateState.Finish)
    }, {
        _state.emit(SignMandateState.Finish)
    })

    private fun getIbanMandates(safeIbanId: String) = run(viewModelScope, {
        // Without a requested id, the first pending mandate of the account is fetched. If none is
        // pending, no call is made and mandateToSign keeps its earlier value.
        if ( requestedMandateId == null) {
            iban?.mandates?.data?.firstOrNull {
                it.status == "PENDING"
            }?.id?.also {
                mandateToSign = repository.getIbanMandates(
                    safeIbanId, it
                )
            }
        } else {
            mandateToSign = repository.getIbanMandates(
                safeIbanId, requestedMandateId!!
            )
        }
        // Once a URL is present, polling stops and the list is built. With no mandate to fetch,
        // polling stops and the list is built as well. Otherwise another polling round is scheduled.
        if (mandateToSign?.preSignedUrl?.url.isNotNullOrBlank()) {
            stopUpdates()
            checkIfIbanToSignAndSort()
            // checkIfIbanToSignAndSort also emits MandatesReady, so collectors can see this state
            // twice with the same list.
            _state.emit(SignMandateState.MandatesReady(docList))
        } else if (requestedMandateId == null &&
            iban?.mandates?.data?.none { it.status == "PENDING" } != false
        ) {
            // The ?.none check also passes when the account has no mandate list, since null !=
            // false is true.
            stopUpdates()
            checkIfIbanToSignAndSort()
        } else {
            startPolling()
        }
    }, { error, _ ->
        viewModelScope.launch {
            // On any failure during the fetch, polling stops and the error is reported to the
            // screen.
            stopUpdates()
            _state.emit(SignMandateState.Error(error))
        }
        true
    })

    private fun checkIfIbanToSignAndSort() = run(viewModelScope, {
        iban?.let { multiIbanResponse ->
            val mandate = multiIbanResponse.mandates?.data?.firstOrNull {
                // A mandate carried in the account with a usable URL wins over the fetched one.
                it.status == "PENDING" && it.preSignedUrl?.url.isNotNullOrBlank()
            }
            mandate?.apply {
                // Entries are appended and docList is never cleared here. A missing format
                // defaults to HTML and a missing URL to an empty string.
                docList.add(
                    DocumentResponse(
                        id = id,
                        title = applicationComponent.applicationContext().getString(R.string.multi_iban_sign_mandate_button_title), originalUid = umr,
                        type = type, format = format ?: "HTML",
                        language = language,
                        preSignedUrl = PreSignedUrlResponse(
                            preSignedUrl?.url ?: "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                )
            } ?: mandateToSign?.run {
                // The fetched mandate is only listed while it is still PENDING. A non-pending or
                // missing one leaves docList unchanged, and MandatesReady then carries whatever
                // the list already holds.
                if (status == "PENDING") {
                    docList.add(
                        DocumentResponse(
                            id = id,
                            title = applicationComponent.applicationContext().getString(R.string.multi_iban_sign_mandate_button_title),
                            originalUid = umr,
                            type = type,
                            format = format ?: "HTML",
                            language = language,
                            preSignedUrl = PreSignedUrlResponse(
                                preSignedUrl?.url ?: "",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    )
                }
            }
        }
        _state.emit(
            SignMandateState.MandatesReady(docList)
        )
    })

    private fun startPolling() {
        stopUpdates()
        // Polls the mandates every 3 seconds until a signable document is available
        job = viewModelScope.launch {
            while (true) {
                // The account id is read every round. Without one, the loop stops the updates,
                // emits a bare Error and ends instead of waiting.
                val ibanId = iban?.id
                if (ibanId != null) {
                    // The delay comes first, so even the first fetch happens three seconds after
                    // polling starts.
                    delay(3000)
                    getIbanMandates(ibanId)
                } else {
                    run(this, {
                        stopUpdates()
                        _state.emit(SignMandateState.Error())
                    })
                    break
                }
            }
        }
    }

    @VisibleForTesting
    internal fun stopUpdates() {
        job?.cancel()
        // Clearing the field after cancel means a later stopUpdates call finds nothing to cancel.
        job = null
    }
}
