/*
 * Turns user actions on a PagoPA barcode scan screen into states emitted on a shared flow. The
 * session id, code and type read from saved state drive a barcode request on creation. Scan
 * results are split into PagoPA notices, which trigger the same request, and ordinary QR codes,
 * which are forwarded. Repository calls run inside BaseViewModel's run helper in viewModelScope,
 * and each one emits Loader first from its own coroutine.
 */
package com.ralvivel.consumer.pagopa.scan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.scan.action.PagoPaScanAction
import com.ralvivel.consumer.pagopa.scan.state.PagoPaScanState
import com.ralvivel.consumer.scanner.camerax.BarCodeWrapper
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PagoPAScanViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    private val sessionUid: String? = savedStateHandle["SESSION_UID"]
    private val code: String? = savedStateHandle["QR_CODE"]
    private val type: String? = savedStateHandle["QR_TYPE"]

    /**
     * No replay or buffer is configured, so a state emitted while nothing collects is dropped.
     */
    private val _state = MutableSharedFlow<PagoPaScanState>()
    val state: SharedFlow<PagoPaScanState>
        get() = _state

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Injection happens during construction, so profileFlow and repository are set before onUser
     * can touch them; reading them earlier would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerPagoPAComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: PagoPaScanAction) {
        when (action) {
            // OnCreate replays the code and type restored from saved state; if either is null,
            // newBarCodeRequest returns without emitting anything.
            PagoPaScanAction.OnCreate -> newBarCodeRequest(sessionUid, code, type)
            is PagoPaScanAction.ScanResult -> manageScanResult(action.code, action.type)
            PagoPaScanAction.GoToInsertManually -> run(viewModelScope) {
                // Without a saved session id, each manual-entry request gets a newly generated
                // random UUID.
                val uid = sessionUid ?: UUID.randomUUID().toString()
                _state.emit(PagoPaScanState.GoToInsertManually(uid))
            }
            PagoPaScanAction.SetSessionState -> setSessionState(sessionUid)
        }
    }

    private fun setSessionState(sessionUid: String?) {
        viewModelScope.launch {   _state.emit(PagoPaScanState.Loader) }
        run(viewModelScope) {
            // A null session id throws NullPointerException here, inside the run block, before the
            // repository is called.
            val sessionUidResponse = sessionUid!!
            val response =
                repository.pagopaSetSessionStateCoroutines(sessionUidResponse, "APPROVED")
            _state.emit(PagoPaScanState.SessionApproved(response))
        }
    }

    private fun manageScanResult(code: String, type: Int) {
        viewModelScope.launch {   _state.emit(PagoPaScanState.Loader) }
        viewModelScope.launch {
            // Codes prefixed with "PAGOPA|" are PagoPA notices, anything else is a regular QR code
            val qrType = when {
                // For example, "PAGOPA|abc" is treated as a notice and sent to newBarCodeRequest,
                // with the integer type converted by resolveQrTypeCode.
                code.startsWith("PAGOPA|") -> "PAGOPAQR"
                else -> "NORMALQR"
            }

            when (qrType) {
                "PAGOPAQR" -> newBarCodeRequest(sessionUid, code, BarCodeWrapper.resolveQrTypeCode(type))
                else -> {
                    // If qrPATTERN does not match, or has no first capture group, an empty string
                    // is emitted as the QR code.
                    val qrCode = BarCodeWrapper.qrPATTERN.find(code)?.groupValues?.getOrNull(1) ?: ""
                    _state.emit(PagoPaScanState.GoToQrCode(qrCode))
                }
            }
        }
    }

    private fun newBarCodeRequest(sessionUid: String?, code: String?, type: String?) {
        if (code == null || type == null) return

        viewModelScope.launch {   _state.emit(PagoPaScanState.Loader) }
        run(viewModelScope, {
            val sessionUidResponse = sessionUid!!
            val response =
                repository.pagopaNewRequestBarcodeCoroutines(sessionUidResponse, code, type)
            // Any state other than APPROVED, PENDING or CANCELED emits nothing, so Loader stays
            // the last emitted state.
            when (response.state) {
                "APPROVED" -> {
                    _state.emit(PagoPaScanState.BarCodeApproved(response))
                }
                "PENDING", "CANCELED" -> {
                    // amount_unit is passed on unchanged as the amount in cents.
                    val amountUnit = response.amount_unit
                    val currency = response.currency
                    val options = PaymentOptions(
                        amountCent = amountUnit,
                        currency = currency
                    )

                    // A missing identificativo_univoco_versamento becomes an empty title.
                    val data = PaymentData(
                        id = response.id,
                        title = response.identificativo_univoco_versamento ?: "",
                        description = "",
                        dataObject = response,
                        dataObjectSecondary = sessionUidResponse
                    )
                    _state.emit(PagoPaScanState.BarCodePending(PaymentInfo(PaymentType.PagoPa, options, data)))
                }
            }
        }, { throwable, _ ->
            viewModelScope.launch {  _state.emit(PagoPaScanState.Error(throwable)) }
            true
        })
    }
}
