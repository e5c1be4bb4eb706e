/*
 * Sealed set of scanner-view events: lifecycle steps, flash queries and toggles, a failed barcode
 * read, label updates and a scan result. Because the class is sealed, a `when` over these events
 * can be exhaustive.
 */
package com.ralvivel.consumer.pagopa.scan.action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class PagoPaScannerAction {
    object OnViewCreated : PagoPaScannerAction()
    object Reset : PagoPaScannerAction()
    object OnResume : PagoPaScannerAction()
    class HasFlash(val hasFlash: Boolean) : PagoPaScannerAction()
    object TryToggleFlash : PagoPaScannerAction()
    object TrySetFlashOff : PagoPaScannerAction()
    class FlashStatus(val enabled: Boolean) : PagoPaScannerAction()
    object BarCodeNotRecognized : PagoPaScannerAction()
    /**
     * Carries resource ids, a string and a drawable, which lint checks through the annotations.
     */
    class SetTextAndIcon(
        @StringRes val text: Int,
        @DrawableRes val icon: Int
    ) : PagoPaScannerAction()

    class OnScanResult(
        val code: String,
        val type: Int
    ) : PagoPaScannerAction()
}
