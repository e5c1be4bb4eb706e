/*
 * Drives the screen for choosing a vehicle type when adding a road tax entry. At construction it
 * reads a session UID, an optional vehicle type, plate, frame number and owner tax code from the
 * saved state. On OnCreate it emits the supported type list from the session config, then emits a
 * restored choice once. A SetVehicleType action emits a choice carrying only the session and type.
 * Injection in init must finish before any action, because loadData reads the injected
 * sessionVariables.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.addnew.action.RoadTaxAddNewChooseTypeAction
import com.ralvivel.consumer.pagopa.roadtax.addnew.state.RoadTaxAddNewChooseTypeState
import com.ralvivel.consumer.pagopa.roadtax.addnew.state.RoadTaxAddNewChooseTypeState.ChoosenVehicleType
import com.ralvivel.consumer.pagopa.roadtax.addnew.state.RoadTaxAddNewChooseTypeState.VehicleTypeList
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RoadTaxAddNewChooseTypeViewModel(
  applicationComponent: ApplicationComponent,
  activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

  /**
   * Filled by the Dagger injection in init, since this class is built by hand rather than by
   * Dagger.
   */
  @Inject
  lateinit var sessionVariables: SessionVariables

  /**
   * Has no replay buffer, so states emitted before a collector subscribes are lost; collect before
   * sending OnCreate.
   */
  private val _state = MutableSharedFlow<RoadTaxAddNewChooseTypeState>()
  val state: SharedFlow<RoadTaxAddNewChooseTypeState>
    get() = _state

  private val sessionUid = savedStateHandle.get<String>("SESSION_UID")
  /**
   * When this is null, loadData preselects nothing.
   */
  private val vehicleType = VehicleType.fromTypeOrNull(savedStateHandle.get<String>("VEHICLE_TYPE"))
  private val licensePlate = savedStateHandle.get<String>("LICENSE_PLATE")
  private val frameNumber = savedStateHandle.get<String>("FRAME_NUMBER")
  private val taxCodeOwner = savedStateHandle.get<String>("TAX_CODE_OWNER")
  /**
   * Keeps a repeated OnCreate from emitting the restored choice again.
   */
  private var vehicleTypePreselected = false

  init {
    DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
  }

  fun onUser(action: RoadTaxAddNewChooseTypeAction) {
    when (action) {
      RoadTaxAddNewChooseTypeAction.OnCreate -> {
        loadData()
      }
      is RoadTaxAddNewChooseTypeAction.SetVehicleType -> {
        // A choice made by the user carries no plate, frame number or owner tax code; those stay
        // null.
        setVehicleType(sessionUid, action.vehicleType)
      }
    }
  }

  /**
   * Requires a non-null session UID and type, since the !! calls throw inside the launched
   * coroutine otherwise.
   */
  private fun setVehicleType(
    sessionUid: String?, vehicleType: VehicleType?,
    licensePlate: String? = null,
    frameNumber: String? = null,
    taxCodeOwner: String? = null
  ) {
    viewModelScope.launch {
      _state.emit(
        ChoosenVehicleType(
          sessionUid!!,
          vehicleType!!,
          licensePlate,
          frameNumber,
          taxCodeOwner
        )
      )
    }
  }

  private fun loadData() {
    viewModelScope.launch {
      // Fall back to all known vehicle types when the config provides none
      val supportedVehicleTypes = sessionVariables.config.roadtax?.supportedVehicleTypes
        .takeIf { !it.isNullOrEmpty() }
        ?: listOf("MOTORVEHICLE", "MOTORCYCLE", "TRAILER", "MOPED", "QUADRICYCLE")

      // Config entries that map to null are dropped, so the list can be shorter than the config.
      val supportedTypes = supportedVehicleTypes.mapNotNull { VehicleType.fromTypeOrNull(it) }

      _state.emit(VehicleTypeList(supportedTypes))

      // A type restored from saved state is preselected once with its stored plate, frame number
      // and owner tax code, after the list is emitted.
      if (vehicleType != null && !vehicleTypePreselected) {
        vehicleTypePreselected = true
        setVehicleType(sessionUid, vehicleType, licensePlate, frameNumber, taxCodeOwner)
      }
    }
  }

}
