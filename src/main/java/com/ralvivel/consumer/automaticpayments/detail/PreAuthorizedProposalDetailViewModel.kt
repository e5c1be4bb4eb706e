/*
 * Loads one pre-authorized payment proposal by the token held in saved state, then lets the user
 * expand or collapse its detail, accept it or refuse it. Every result goes out through one shared
 * flow, and the fields loadedData, expanded and downloading let onSubscription replay the current
 * screen to a late collector. The init block injects the repository before starting the download,
 * which needs it. Accept and refuse each emit Loading, then a result state carrying the redirect
 * URL.
 */
package com.ralvivel.consumer.automaticpayments.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.automaticpayments.di.DaggerAutomaticPaymentsComponents
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class PreAuthorizedProposalDetailViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Flipped by ToggleExpand and read on subscription to replay Expand or Collapse after the
     * data.
     */
    private var expanded = false
    /**
     * Set only after a fetch succeeds; if the fetch throws it stays null, so new collectors get
     * nothing replayed.
     */
    private var loadedData: PreAuthProposalDetailState? = null
    /**
     * True only while downloadData's block runs; the finally resets it even when the fetch throws.
     */
    private var downloading = false
    /**
     * No replay: a new collector first gets the loaded data and expand state (or Loading while
     * downloading), then the values emitted after it subscribes.
     */
    private val _state = MutableSharedFlow<PreAuthProposalDetailState>()
    /**
     * Example: subscribing after a load with expanded true yields DataLoaded, then Expand.
     */
    val state: SharedFlow<PreAuthProposalDetailState> = _state.onSubscription {
        val loaded = loadedData
        if (loaded != null) {
            emit(loaded)
            emit(if (expanded) PreAuthProposalDetailState.Expand else PreAuthProposalDetailState.Collapse)
        } else if (downloading) {
            emit(PreAuthProposalDetailState.Loading)
        }
    }

    @Inject
    lateinit var repository: ActiveRepository

    private val tokenId = savedStateHandle.get<String>("TOKEN_ID")
    private val redirectUrl = savedStateHandle.get<String>("REDIRECT_URL")
    /**
     * A missing key gives false, which is passed into Accepted.
     */
    private val showNotification = savedStateHandle.get<Boolean>("NOTIFICATION") ?: false

    init {
        // Must precede downloadData, since that uses the lateinit repository.
        DaggerAutomaticPaymentsComponents.factory().create(applicationComponent).inject(this)
        downloadData(tokenId)
    }

    fun onUser(action: PreAuthProposalDetailAction) {
        when (action) {
            // The flag flips before the emit, so a collector subscribing in between already gets
            // the new state replayed.
            PreAuthProposalDetailAction.ToggleExpand -> viewModelScope.launch {
                expanded = !expanded
                if (expanded) _state.emit(PreAuthProposalDetailState.Expand)
                else _state.emit(PreAuthProposalDetailState.Collapse)
            }
            PreAuthProposalDetailAction.Refuse -> deletePayment(tokenId, redirectUrl)
            PreAuthProposalDetailAction.Accept -> acceptPayment(tokenId, redirectUrl)
        }
    }

    private fun deletePayment(tokenId: String?, redirectUrl: String?) {
        // Loading is emitted from its own coroutine, separate from the block that emits the
        // result.
        viewModelScope.launch { _state.emit(PreAuthProposalDetailState.Loading) }
        run(viewModelScope) {
            // A null token makes the !! throw before the delete call is made.
            repository.preAuthorizedPaymentsDeleteCoroutines(tokenId!!)
            _state.emit(PreAuthProposalDetailState.Deleted(redirectUrl))
        }
    }

    private fun acceptPayment(tokenId: String?, redirectUrl: String?) {
        viewModelScope.launch { _state.emit(PreAuthProposalDetailState.Loading) }
        run(viewModelScope) {
            val proposalPreAuthorizedPaymentsResponse =
                repository.preAuthorizedPaymentsAcceptCoroutines(tokenId!!)
            _state.emit(PreAuthProposalDetailState.Accepted(redirectUrl, proposalPreAuthorizedPaymentsResponse, showNotification))
        }
    }

    private fun downloadData(tokenId: String?) =
        run(viewModelScope) {
            downloading = true
            try {
                _state.emit(PreAuthProposalDetailState.Loading)
                val preAuthorizedPaymentsResponse =
                    repository.preAuthorizedPaymentsGetCoroutines(tokenId!!)
                val loaded = PreAuthProposalDetailState.DataLoaded(preAuthorizedPaymentsResponse)
                loadedData = loaded
                _state.emit(loaded)
                // Emitted after DataLoaded so the detail starts collapsed.
                _state.emit(PreAuthProposalDetailState.Collapse)
            } finally {
                downloading = false
            }
        }
}
