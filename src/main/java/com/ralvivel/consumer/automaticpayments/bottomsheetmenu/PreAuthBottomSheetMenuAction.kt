/*
 * User actions the bottom-sheet menu can send; Refuse is the only one.
 */
package com.ralvivel.consumer.automaticpayments.bottomsheetmenu

sealed class PreAuthBottomSheetMenuAction {
    object Refuse : PreAuthBottomSheetMenuAction()
}
