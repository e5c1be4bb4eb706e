/*
 * Runs the postal slip scanner screen's requests. Actions emitted into uiAction are collected on
 * an IO coroutine started in init and passed to handleUserActions. That function fetches
 * beneficiary data by cc, or barcode data by item, from the injected repository. Each request
 * publishes Loading, then a success state with the response, or Error if the request throws.
 * uiState holds the latest state for the screen to observe.
 */
package com.ralvivel.consumer.postalslip.scanner

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseNewViewModel
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryBarcodeResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryResponse
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PostalSlipScannerViewModel(
    private val app: Application,
    private val state: SavedStateHandle
) : BaseNewViewModel(app) {

    /**
     * Actions the screen emits into uiAction; each one selects one repository request.
     */
    sealed class ScannerAction {
        class DownloadMandatoryStepsByCC(val cc: String) : ScannerAction()
        data class DownloadQrCode(val item: String) : ScannerAction()
    }

    @Inject
    lateinit var repo: ActiveRepository

    /**
     * Starts as Loading. A StateFlow skips a value equal to the current one, so emitting Loading
     * while already Loading does not notify observers again.
     */
    internal val _uiState: MutableStateFlow<UiStateScanner> =
        MutableStateFlow(UiStateScanner.Loading)
    val uiState: StateFlow<UiStateScanner> = _uiState

    /**
     * Has no replay or buffer. An emit suspends until the collector started in init receives it,
     * and an emit made before that collector subscribes is dropped.
     */
    val uiAction = MutableSharedFlow<ScannerAction>()

    init {
        // Injection runs before the collector starts, so the lateinit repo is set before any
        // action is handled.
        DaggerPostalSlipComponent.factory()
            .create((app as App).appComponent)
            .inject(this)

        viewModelScope.launch(Dispatchers.IO) {
            // Actions are taken one at a time, but each handler only launches coroutines and
            // returns. Requests from several actions can therefore overlap, and whichever finishes
            // last sets the state.
            uiAction.collect {
                handleUserActions(it)
            }
        }
    }

    internal fun handleUserActions(actions: ScannerAction) {
        when (actions) {
            is ScannerAction.DownloadMandatoryStepsByCC -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Failures of the request are published as an Error state
                    val handlerdd = CoroutineExceptionHandler { _, exception ->
                        viewModelScope.launch(Dispatchers.IO) {
                            _uiState.emit(UiStateScanner.Error(exception))
                        }
                    }
                    // Launched directly in viewModelScope, so handlerdd catches the request's
                    // exception. This body runs on the scope's default dispatcher, and only the
                    // repository call moves to IO.
                    viewModelScope.launch(handlerdd) {
                        _uiState.emit(UiStateScanner.Loading)
                        withContext(Dispatchers.IO) {
                            _uiState.emit(
                                UiStateScanner.SuccessBeneficiary(
                                    repo.postalSlipBeneficiaryCoroutines(
                                        actions.cc
                                    )
                                )
                            )
                        }
                    }
                }
            }
            is ScannerAction.DownloadQrCode -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Failures of the request are published as an Error state
                    val handlerdd = CoroutineExceptionHandler { _, exception ->
                        viewModelScope.launch(Dispatchers.IO) {
                            _uiState.emit(UiStateScanner.Error(exception))
                        }
                    }
                    // Same flow as above: Loading first, then Success with the barcode response,
                    // or Error through handlerdd.
                    viewModelScope.launch(handlerdd) {
                        _uiState.emit(UiStateScanner.Loading)
                        withContext(Dispatchers.IO) {
                            _uiState.emit(
                                UiStateScanner.Success(
                                    repo.postalSlipBeneficiaryBarcodeCoroutines(
                                        actions.item
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    open class UiStateScanner {
        object Loading : UiStateScanner()
        data class Success(val postalSlipBeneficiaryBarcodeResponse: PostalSlipBeneficiaryBarcodeResponse) :
            UiStateScanner()

        /**
         * Not a data class, so equality is by identity. Two SuccessBeneficiary values wrapping
         * equal responses are both delivered.
         */
        class SuccessBeneficiary(val postalSlipBeneficiaryResponse: PostalSlipBeneficiaryResponse) :
            UiStateScanner()

        data class Error(val error: Throwable) : UiStateScanner()
    }
}
