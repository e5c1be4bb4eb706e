/*
 * Lists the events the road-tax home screen can receive as a sealed class, so a when over them can
 * cover every case without an else branch.
 */
package com.ralvivel.consumer.pagopa.roadtax.home.action

import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.pagopa.VehicleType

sealed class RoadTaxHomeAction {
    data object OnCreate : RoadTaxHomeAction()
    /**
     * A plain class rather than a data class, so two instances are equal only if they are the same
     * object.
     */
    class CreateNewRequest(val vehicleTypeRequest: VehicleType?) : RoadTaxHomeAction()
    data object LoadMore : RoadTaxHomeAction()
    class Delete(val vehicleResponse: VehicleResponse?) : RoadTaxHomeAction()
    data object GoToAddNew : RoadTaxHomeAction()
    data object GoToHistory : RoadTaxHomeAction()
    data object ClearAndReload : RoadTaxHomeAction()
    data class WalkthroughResultReceived(val resultCode: Int) : RoadTaxHomeAction()
}
