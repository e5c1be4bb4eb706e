/*
 * State emitted to the road-tax menu screen: the vehicle read from saved state, plus the type
 * derived from it.
 */
package com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.state

import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.pagopa.VehicleType

sealed class RoadTaxMenuState {
    class OnData(
        val vehicleResponse: VehicleResponse,
        val vehicleType: VehicleType
    ) : RoadTaxMenuState()
}
