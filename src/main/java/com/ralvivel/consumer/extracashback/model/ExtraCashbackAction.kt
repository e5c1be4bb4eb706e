/*
 * Inputs sent into the extra cashback flow: toggle changes, data loading for the page or the
 * bottom sheet, and walkthrough results.
 */
package com.ralvivel.consumer.extracashback.model

sealed interface ExtraCashbackAction {

    data class SetToggle(val checked: Boolean) : ExtraCashbackAction

    data object InitIncreaseBottomSheetData : ExtraCashbackAction

    data class InitData(val amount: Long) : ExtraCashbackAction

    data class WalkthroughResultReceived(val resultCode: Int) : ExtraCashbackAction

}
