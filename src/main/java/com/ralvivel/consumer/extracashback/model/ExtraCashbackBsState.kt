/*
 * Bottom sheet states, where Loading and Error carry nothing and SetBottomSheetData pairs the
 * top-up details with the IBAN list shown alongside them.
 */
package com.ralvivel.consumer.extracashback.model

import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse

sealed interface ExtraCashbackBsState {
    data object Loading : ExtraCashbackBsState
    data object Error : ExtraCashbackBsState
    data class SetBottomSheetData(
        val data: TopUpDetailsResponse,
        val ibanList: List<MultiIbanResponse>
    ) : ExtraCashbackBsState
}
