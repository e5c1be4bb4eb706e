/*
 * Sealed set of scanner-view states: loading, resume, flash availability and status, a scan
 * result, and a label with an icon.
 */
package com.ralvivel.consumer.pagopa.scan.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class PagoPaScannerState {
    object Loader : PagoPaScannerState()
    object OnResume : PagoPaScannerState()
    class HasFlash(val hasFlash: Boolean) : PagoPaScannerState()
    class ScannerFlashStatus(val flashEnabled: Boolean) : PagoPaScannerState()
    class ScannerTryToToggleFlashStatus(val enabled: Boolean) : PagoPaScannerState()
    class OnScanResult(
        val code : String,
        val type: Int
    ): PagoPaScannerState()

    class ScannerTextAndIcon(
        @get:StringRes val text: Int,
        @get:DrawableRes val icon: Int
    ) : PagoPaScannerState()
}
