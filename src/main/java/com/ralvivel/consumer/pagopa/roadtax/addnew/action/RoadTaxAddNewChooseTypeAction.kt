/*
 * Sealed set of user actions for the vehicle-type step: a creation signal, or a chosen vehicle
 * type.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew.action

import com.ralvivel.consumer.models.pagopa.VehicleType

sealed class RoadTaxAddNewChooseTypeAction {
    object OnCreate : RoadTaxAddNewChooseTypeAction()
    class SetVehicleType(val vehicleType: VehicleType) : RoadTaxAddNewChooseTypeAction()
}
