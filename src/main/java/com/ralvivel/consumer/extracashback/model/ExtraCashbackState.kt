/*
 * Main page states, which carry level data with its UI info, the extra cashback info, an error, or
 * the new value of the toggle.
 */
package com.ralvivel.consumer.extracashback.model

import com.ralvivel.consumer.extracashback.ui.ExtraCashBackUIInfo
import com.ralvivel.consumer.models.config.ExtraCashBackLevel
import com.ralvivel.consumer.models.extra_cashback.ExtraCashBackInfo

sealed interface ExtraCashbackState {
    data class SetData(
        val data: List<ExtraCashBackLevel>,
        val extraCashBackUIInfo: ExtraCashBackUIInfo,
        var isUnderage: Boolean = false
    ) : ExtraCashbackState

    data class SetExtraCashbackInfo(val extraCashBackInfo: ExtraCashBackInfo) :
        ExtraCashbackState

    data object Error : ExtraCashbackState

    data class ToggleUpdated(val checked: Boolean) : ExtraCashbackState
}
