/*
 * Sealed states for the road tax home screen: loaded list items, a deleted vehicle, navigation
 * targets carrying payment data or a session uid, two loading phases and an error.
 */
package com.ralvivel.consumer.pagopa.roadtax.home.state

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.pagopa.VehicleRequest
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.payment.PaymentInfo

sealed class RoadTaxHomeState {
    class OnData(val list: List<RecyclerViewItem>) : RoadTaxHomeState()
    class VehicleDeleted(val vehicleResponse: VehicleResponse) : RoadTaxHomeState()
    class GoToPayment(val paymentInfo: PaymentInfo, val vehicleTypeRequest: VehicleRequest) : RoadTaxHomeState()
    class GoToHistory(val sessionUid: String) : RoadTaxHomeState()
    class GoToAddNew(val sessionUid: String) : RoadTaxHomeState()
    object LoadingDelete : RoadTaxHomeState()
    object LoadingNewRequest : RoadTaxHomeState()
    /**
     * The throwable defaults to null, so an error can be signalled without a cause.
     */
    data class Error(val throwable: Throwable? = null) : RoadTaxHomeState()
}
