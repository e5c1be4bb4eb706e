/*
 * Sealed state type whose single case carries a PagopaNewResponse payload.
 */
package com.ralvivel.consumer.pagopa.detail.state

import com.ralvivel.consumer.models.pagopa.PagopaNewResponse

sealed interface PagoPaDetailState {
    data class OnData(val pagoPa: PagopaNewResponse) : PagoPaDetailState
}
