/*
 * Passes a vehicle from saved state to a bottom-sheet menu screen. When the view reports that it
 * was created, the code reads the stored VehicleResponse, pairs it with the result of its
 * toVehicleType() and emits both as state. The injected fields are filled by a Dagger component
 * built during construction.
 */
package com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.action.RoadTaxMenuAction
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.state.RoadTaxMenuState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RoadTaxMenuViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Read once at construction and null if the key is missing, in which case loadData throws when
     * it dereferences it.
     */
    private val vehicleResponse = savedStateHandle.get<VehicleResponse>("VEHICLE_RESPONSE_ID")

    init {
        DaggerPagoPAComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * This flow has no replay buffer, so a state emitted while nothing collects is dropped, and
     * the screen must collect before it sends OnViewCreated.
     */
    private val _state = MutableSharedFlow<RoadTaxMenuState>()
    val state: SharedFlow<RoadTaxMenuState> = _state

    fun onUser(action: RoadTaxMenuAction) {
        when (action) {
            RoadTaxMenuAction.OnViewCreated -> loadData()
        }
    }

    private fun loadData() {
        run(viewModelScope) {
            with(vehicleResponse!!) {
                _state.emit(RoadTaxMenuState.OnData(this, toVehicleType()))
            }
        }
    }
}
