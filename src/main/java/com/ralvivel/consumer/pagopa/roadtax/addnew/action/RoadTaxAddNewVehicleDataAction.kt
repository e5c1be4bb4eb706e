/*
 * Actions for the vehicle data step: edits to three text fields, each possibly null, plus creation
 * and confirmation signals.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew.action

sealed class RoadTaxAddNewVehicleDataAction {
    class OnChangeLicensePlate(val text: String?) : RoadTaxAddNewVehicleDataAction()
    class OnChangeFrameNumber(val text: String?) : RoadTaxAddNewVehicleDataAction()
    class OnChangeTaxOwner(val text: String?) : RoadTaxAddNewVehicleDataAction()
    object Confirm : RoadTaxAddNewVehicleDataAction()
    object OnCreate : RoadTaxAddNewVehicleDataAction()
}
