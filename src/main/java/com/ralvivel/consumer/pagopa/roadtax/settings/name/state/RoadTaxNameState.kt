/*
 * Results for the name screen: a name to show, or the final name.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.name.state

sealed class RoadTaxNameState {
    class OnData(val name: String?) : RoadTaxNameState()
    class FinishWithName(val name: String?) : RoadTaxNameState()
}
