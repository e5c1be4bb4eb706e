/*
 * Sealed set of one-off road tax home events, here the walkthrough prompt.
 */
package com.ralvivel.consumer.pagopa.roadtax.home.state

sealed interface RoadTaxEvent {
    data object ShowWalkthrough : RoadTaxEvent
}
