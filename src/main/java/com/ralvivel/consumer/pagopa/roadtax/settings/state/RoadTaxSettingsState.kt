/*
 * Settings screen states: a loading marker, or the loaded vehicle response with an expiry date and
 * a calendar, either of which may be null.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.state

import com.ralvivel.consumer.models.pagopa.VehicleResponse
import java.util.Calendar
import java.util.Date

sealed class RoadTaxSettingsState {
    object Loading : RoadTaxSettingsState()
    class OnData(
        val vehicleResponse: VehicleResponse,
        val expireDateAsDate: Date?,
        val calendar: Calendar?
    ) : RoadTaxSettingsState()
}
