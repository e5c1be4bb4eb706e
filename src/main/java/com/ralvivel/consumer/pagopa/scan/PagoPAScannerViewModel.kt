/*
 * Turns scanner screen actions into a stream of PagoPaScannerState events that the view collects.
 * onUser sends each action to a handler, and every handler emits from a coroutine in
 * viewModelScope, so callers never wait on collectors. The state flow is created with no replay,
 * so events emitted while nothing collects are lost. Only two values are kept between actions:
 * flashEnabled holds the last reported flash status, and isAlreadyOpenActivity lets one scan
 * result through until Reset or OnResume clears it.
 */
package com.ralvivel.consumer.pagopa.scan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.scan.action.PagoPaScannerAction
import com.ralvivel.consumer.pagopa.scan.state.PagoPaScannerState
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PagoPAScannerViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    private var flashEnabled: Boolean = false
    /**
     * Set when a scan result is emitted; while it is true, any further scan gets the
     * not-recognized feedback instead of a result.
     */
    internal var isAlreadyOpenActivity: Boolean = false

    internal val _state = MutableSharedFlow<PagoPaScannerState>()
    val state: SharedFlow<PagoPaScannerState> = _state.asSharedFlow()

    init {
        DaggerPagoPAComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: PagoPaScannerAction) {
        when (action) {
            is PagoPaScannerAction.FlashStatus -> newFlashStatus(action.enabled)
            is PagoPaScannerAction.SetTextAndIcon -> {
                setTextAndIcon(action.text, action.icon)
            }
            PagoPaScannerAction.BarCodeNotRecognized -> barCodeNotRecognized()
            is PagoPaScannerAction.HasFlash -> hasFlash(action.hasFlash)
            PagoPaScannerAction.OnViewCreated -> onViewCreated()
            // flashEnabled changes only when a FlashStatus action arrives, so two toggles sent
            // before that status comes back both request the same value.
            PagoPaScannerAction.TryToggleFlash -> tryToggleFlash(!flashEnabled)
            PagoPaScannerAction.TrySetFlashOff -> tryToggleFlash(false)
            is PagoPaScannerAction.OnScanResult -> {
                onScanResult(result = action.code, type = action.type)
            }
            PagoPaScannerAction.OnResume -> {
                onResume()
            }
            PagoPaScannerAction.Reset -> {
                isAlreadyOpenActivity = false
            }
        }
    }

    private fun onResume() {
        viewModelScope.launch {
            // Clearing the flag here lets scan results through again after the screen resumes.
            isAlreadyOpenActivity = false
            _state.emit(PagoPaScannerState.OnResume)
        }
    }

    private fun onScanResult(result: String, type: Int) {
        viewModelScope.launch {
            // Example: an empty code goes to the else branch, and so does any code that arrives
            // after a first one, until Reset or OnResume.
            if (result.isNotEmpty() && !isAlreadyOpenActivity) {
                // The flag is set before emit, and emit can suspend until collectors take the
                // event, so a scan handled meanwhile already sees the flag.
                isAlreadyOpenActivity = true
                _state.emit(PagoPaScannerState.OnScanResult(result, type))
            } else {
                barCodeNotRecognized()
            }
        }
    }

    private fun onViewCreated() {
        setTextAndIcon(R.string.scanner_search_text, R.drawable.ic_scan_camera)
    }

    private fun hasFlash(hasFlash: Boolean) {
        viewModelScope.launch {
            _state.emit(PagoPaScannerState.HasFlash(hasFlash))
        }
    }

    internal fun barCodeNotRecognized() {
        viewModelScope.launch {
            _state.emit(
                PagoPaScannerState.ScannerTextAndIcon(
                    R.string.barcode_scanner_not_recognized,
                    R.drawable.ic_clear_24dp_white
                )
            )
            // After 2000 ms the hint switches to the scanner title and camera icon, not the search
            // text that onViewCreated sets.
            delay(2000)
            _state.emit(
                PagoPaScannerState.ScannerTextAndIcon(
                    R.string.loyalty_cards_advanced_scanner_title,
                    R.drawable.ic_scan_camera
                )
            )
        }

    }

    private fun setTextAndIcon(textId: Int, iconResourceId: Int) {
        viewModelScope.launch {
            _state.emit(PagoPaScannerState.ScannerTextAndIcon(textId, iconResourceId))
        }
    }

    private fun newFlashStatus(enabled: Boolean) {
        viewModelScope.launch {
            flashEnabled = enabled
            _state.emit(PagoPaScannerState.ScannerFlashStatus(flashEnabled))
        }
    }

    private fun tryToggleFlash(newStatus: Boolean) {
        viewModelScope.launch {
            _state.emit(PagoPaScannerState.ScannerTryToToggleFlashStatus(newStatus))
        }
    }
}
