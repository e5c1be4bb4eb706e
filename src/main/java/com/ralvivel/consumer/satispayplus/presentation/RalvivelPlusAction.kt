/*
 * The closed set of events the screen reacts to, so a handler can match them exhaustively with
 * when.
 */
package com.ralvivel.consumer.satispayplus.presentation

import android.webkit.ClientCertRequest

internal sealed interface RalvivelPlusAction {
    data object OnThemeChanged : RalvivelPlusAction
    data class OnReceiveMessage(val messageJson: String) : RalvivelPlusAction
    /**
     * The certificate request may be null, so the handler must cope with its absence.
     */
    data class OnReceiveCert(val request: ClientCertRequest?) : RalvivelPlusAction
    data object OnCloseDialogClick : RalvivelPlusAction
    data class SetSafeAreaDimensions(val top: Int, val bottom: Int) : RalvivelPlusAction
}
