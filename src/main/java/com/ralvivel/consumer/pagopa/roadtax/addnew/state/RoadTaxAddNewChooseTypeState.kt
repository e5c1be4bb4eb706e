/*
 * States for the type-choice step: the vehicle types to offer, or a chosen type with its session.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew.state

import com.ralvivel.consumer.models.pagopa.VehicleType

sealed class RoadTaxAddNewChooseTypeState {

    class VehicleTypeList(val supportedVehicleType: List<VehicleType>) : RoadTaxAddNewChooseTypeState()
    /**
     * Plate, frame number and owner tax code may each be null.
     */
    class ChoosenVehicleType(val sessionUid: String, val vehicleType: VehicleType,
                        val licensePlate: String?, val frameNumber: String?, val taxCodeOwner: String?) : RoadTaxAddNewChooseTypeState()
}
