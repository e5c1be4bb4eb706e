/*
 * States for the vehicle data step: current field values, field visibility, confirm enablement,
 * the created vehicle, loading and error.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew.state

import com.ralvivel.consumer.models.pagopa.VehicleResponse

sealed class RoadTaxAddNewVehicleDataState {
    class CurrentData(
            val currentLicensePlate: String?,
            val currentFrameNumber: String?,
            val currentTaxCodeOwner: String?) : RoadTaxAddNewVehicleDataState()

    /**
     * One visibility flag per CurrentData field, in the same order.
     */
    class DataVisibility(
            val licensePlateVisible: Boolean,
            val frameNumberVisible: Boolean,
            val taxCodeOwnerVisible: Boolean) : RoadTaxAddNewVehicleDataState()


    class VehicleTypeCreated(val ret: VehicleResponse) : RoadTaxAddNewVehicleDataState()

    /**
     * As a data class, two instances with equal flags compare equal.
     */
    data class EnableConfirm(val enabled: Boolean) : RoadTaxAddNewVehicleDataState()

    object Loading : RoadTaxAddNewVehicleDataState()
    object Error : RoadTaxAddNewVehicleDataState()

}
