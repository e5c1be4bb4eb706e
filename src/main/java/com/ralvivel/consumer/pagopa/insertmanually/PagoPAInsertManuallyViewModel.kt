/*
 * Drives a screen where the user types a PagoPA notice by hand: the organisation code and the
 * notice number. The screen sends actions to onUser. Each field update is stored in cfEnte or code
 * and emits DataChanged, which is true only when both are non-empty. Submitting sends both values
 * and the SESSION_UID from saved state to the repository. It then emits either NewRequestApproved
 * or a PaymentInfo for the amount step. Approving the session refreshes the profile before
 * emitting SessionApproved, and all results and errors reach the screen through state.
 */
package com.ralvivel.consumer.pagopa.insertmanually

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.insertmanually.action.PagoPaInsertManuallyAction
import com.ralvivel.consumer.pagopa.insertmanually.state.PagoPaInsertManuallyState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class PagoPAInsertManuallyViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (cause: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler = activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileFlow: ProfileFlow

    init {
        // Injection runs in init, so the lateinit fields are set before any action arrives; the
        // property initializers below run after it, in declaration order.
        DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
    }

    private val sessionUid: String? = savedStateHandle["SESSION_UID"]

    /**
     * No replay and no buffer: a state emitted while the screen is not collecting is dropped, so
     * the screen must be collecting before it sends actions.
     */
    private val _state = MutableSharedFlow<PagoPaInsertManuallyState>()
    val state: SharedFlow<PagoPaInsertManuallyState> = _state

    private var cfEnte: String? = null
    private var code: String? = null

    fun onUser(action: PagoPaInsertManuallyAction) {
        when (action) {
            PagoPaInsertManuallyAction.SetSessionStateApproved -> setSessionStateApproved(sessionUid)
            PagoPaInsertManuallyAction.NewRequestManual -> newRequestManual(sessionUid)
            is PagoPaInsertManuallyAction.OnManualCfEnte -> setCfEnte(action.cfEnte)
            is PagoPaInsertManuallyAction.OnManualCode -> setManualCode(action.manualCode)
            // On creation the fields count as incomplete, whatever values were kept.
            PagoPaInsertManuallyAction.OnCreate -> viewModelScope.launch {
                _state.emit(PagoPaInsertManuallyState.DataChanged(false))
            }
        }
    }

    private fun setSessionStateApproved(sessionUid: String?) {
        viewModelScope.launch {
            _state.emit(PagoPaInsertManuallyState.Loading)
        }
        // The !! throws if saved state held no SESSION_UID. A response state of APPROVED refreshes
        // the profile from the server and pushes it to profileFlow before reporting; CANCELED
        // reports cancellation; any other state emits nothing after Loading.
        run(scope = viewModelScope, action = {
            val response = repository.pagopaSetSessionStateCoroutines(sessionUid!!, "APPROVED")
            when (response.state) {
                "APPROVED" -> {
                    val profile = repository.getProfileMe(forceRefresh = true)
                    profileFlow.updateProfile(profile)
                    _state.emit(PagoPaInsertManuallyState.SessionApproved(response))
                }
                "CANCELED" -> _state.emit(PagoPaInsertManuallyState.SessionCanceled(response))
            }
        }, { throwable, _ ->
            viewModelScope.launch {
                _state.emit(PagoPaInsertManuallyState.OnError(throwable))
            }
            false
        })
    }

    private fun newRequestManual(sessionUid: String?) {
        // Absent session id, organisation code or notice number are sent as empty strings. The
        // discount preview is fetched for the new request id before its state is checked, so it is
        // requested even when the result is APPROVED.
        run(scope = viewModelScope, action = {
            _state.emit(PagoPaInsertManuallyState.Loading)
            val response = repository.pagopaNewRequestManualCoroutines(
                sessionUid = sessionUid ?: "",
                idDominio = cfEnte ?: "",
                numeroAvviso = code ?: ""
            )
            val preview = repository.getDiscountPreviewForStore(response.id, 0)

            when (response.state) {
                "APPROVED" -> {
                    _state.emit(PagoPaInsertManuallyState.NewRequestApproved(response))
                }
                "PENDING", "CANCELED" -> {
                    // PENDING and CANCELED both go to the amount step; for example amount_unit
                    // 1500 becomes amountCent 1500. Other states emit nothing after Loading.
                    val options = PaymentOptions(
                        amountCent = response.amount_unit,
                        currency = response.currency
                    )
                    // The whole response and the session id travel as data objects. The title
                    // falls back to an empty string when the notice has no
                    // identificativo_univoco_versamento, and the loyalty discount comes from the
                    // preview.
                    val data = PaymentData(
                        id = response.id,
                        title = response.identificativo_univoco_versamento ?: "",
                        description = "",
                        dataObject = response,
                        dataObjectSecondary = sessionUid,
                        merchantIdForDiscount = preferences.pagoPaShopId,
                        loyaltyDiscount = preview.loyalty
                    )

                    val tt = PaymentInfo(
                        type = PaymentType.PagoPa,
                        data = data,
                        options = options
                    )
                    _state.emit(PagoPaInsertManuallyState.NewRequestSuccessGoToAmount(tt))
                }
            }
        }, { throwable, _ ->
            viewModelScope.launch {
                _state.emit(PagoPaInsertManuallyState.OnError(throwable))
            }
            false
        })
    }

    private fun setManualCode(manualCode: String?) {
        this.code = manualCode
        viewModelScope.launch {
            // For example, code "123" with cfEnte still null emits DataChanged(false); a later
            // setCfEnte with a non-empty value emits true.
            _state.emit(PagoPaInsertManuallyState.DataChanged(!this@PagoPAInsertManuallyViewModel.code.isNullOrEmpty() && !cfEnte.isNullOrEmpty()))
        }
    }

    private fun setCfEnte(manualCfEnte: String?) {
        this.cfEnte = manualCfEnte
        viewModelScope.launch {
            // The check is the same as in setManualCode, so the result does not depend on which
            // field the user fills first.
            _state.emit(PagoPaInsertManuallyState.DataChanged(!code.isNullOrEmpty() && !this@PagoPAInsertManuallyViewModel.cfEnte.isNullOrEmpty()))
        }
    }
}
