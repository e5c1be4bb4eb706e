/*
 * Closed set of road tax detail states; OnData is its only case.
 */
package com.ralvivel.consumer.pagopa.roadtax.detail.state

import com.ralvivel.consumer.models.pagopa.PagopaNewResponse

sealed class RoadTaxDetailState {
    /**
     * Wraps a PagopaNewResponse and, as a plain class, compares by identity, not contents.
     */
    class OnData(val response: PagopaNewResponse) : RoadTaxDetailState()
}
