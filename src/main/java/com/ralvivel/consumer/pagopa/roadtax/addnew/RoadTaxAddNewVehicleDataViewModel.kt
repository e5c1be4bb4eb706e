/*
 * Drives a screen that collects identifiers for a new vehicle, checks them against what the
 * vehicle type from the saved state requires, and posts the vehicle to the repository. User
 * actions enter through onUser. Edits update the current fields and emit an EnableConfirm state,
 * OnCreate emits which fields to show and their starting values, and Confirm validates again
 * before the network call. Results reach the UI only as emissions on the shared state flow.
 * needDataLicenseFrameTaxcode is the one rule table that visibility, validation and the request
 * all read.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.addnew.action.RoadTaxAddNewVehicleDataAction
import com.ralvivel.consumer.pagopa.roadtax.addnew.state.RoadTaxAddNewVehicleDataState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RoadTaxAddNewVehicleDataViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var repository: ActiveRepository

    init {
        // Injection happens here, so repository is filled before any action can reach
        // createVehicle.
        DaggerPagoPAComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }


    // State
    private val _state: MutableSharedFlow<RoadTaxAddNewVehicleDataState> = MutableSharedFlow()
    /**
     * With the default settings there is no replay, so states emitted while nothing collects are
     * dropped; the UI must collect before sending OnCreate.
     */
    val state: SharedFlow<RoadTaxAddNewVehicleDataState> = _state

    // Data
    private val sessionUid: String? = savedStateHandle["SESSION_UID"]
    /**
     * A null type makes needDataLicenseFrameTaxcode fail in checkNotNull, so every path that reads
     * the rule table throws IllegalStateException for it.
     */
    private val vehicleType: VehicleType? = VehicleType.fromTypeOrNull(savedStateHandle["VEHICLE_TYPE"])
    private val licensePlate: String? = savedStateHandle["LICENSE_PLATE"]
    private val frameNumber: String? = savedStateHandle["FRAME_NUMBER"]
    private val taxCodeOwner: String? = savedStateHandle["TAX_CODE_OWNER"]

    /**
     * These start from the saved-state values and are then overwritten by each edit; the original
     * values are not read again.
     */
    private var currentLicensePlate: String? = licensePlate
    private var currentFrameNumber: String? = frameNumber
    private var currentTaxCodeOwner: String? = taxCodeOwner

    fun onUser(action: RoadTaxAddNewVehicleDataAction) {
        when(action) {
            RoadTaxAddNewVehicleDataAction.Confirm -> {
                createVehicle(vehicleType, currentLicensePlate, currentFrameNumber, currentTaxCodeOwner)
            }
            is RoadTaxAddNewVehicleDataAction.OnChangeFrameNumber -> {
                currentFrameNumber = action.text
                onChangedData(currentLicensePlate, currentFrameNumber, currentTaxCodeOwner)
            }
            is RoadTaxAddNewVehicleDataAction.OnChangeLicensePlate -> {
                currentLicensePlate = action.text
                onChangedData(currentLicensePlate, currentFrameNumber, currentTaxCodeOwner)
            }
            is RoadTaxAddNewVehicleDataAction.OnChangeTaxOwner -> {
                currentTaxCodeOwner = action.text
                onChangedData(currentLicensePlate, currentFrameNumber, currentTaxCodeOwner)
            }
            RoadTaxAddNewVehicleDataAction.OnCreate -> loadData()
        }
    }

    /**
     * Each edit re-checks all three current values, not only the changed one; clearing the plate
     * of a MOTORVEHICLE emits EnableConfirm(false).
     */
    private fun onChangedData(currentLicensePlate: String?, currentFrameNumber: String?, currentTaxCodeOwner: String?) {
        viewModelScope.launch {
            _state.emit(
                RoadTaxAddNewVehicleDataState.EnableConfirm(
                    isValidDataForVehicleType(vehicleType, currentLicensePlate, currentFrameNumber, currentTaxCodeOwner)
                )
            )
        }
    }

    private fun isValidDataForVehicleType(
        vehicleType: VehicleType?,
        currentLicensePlate: String?,
        currentFrameNumber: String?,
        currentTaxCodeOwner: String?
    ): Boolean
    {
        val (licensePlate, frameNumber, taxcode) = needDataLicenseFrameTaxcode(vehicleType)
        // Each clause passes when the field is not required or is non-empty. MOPED gives (false,
        // true, true), so a null plate with frame "ABC" and tax code "" yields false because the
        // tax code is empty.
        return (licensePlate && !currentLicensePlate.isNullOrEmpty() || !licensePlate) &&
            (frameNumber && !currentFrameNumber.isNullOrEmpty() || !frameNumber) &&
            (taxcode && !currentTaxCodeOwner.isNullOrEmpty() || !taxcode)
    }

    private fun loadData() {
        run(viewModelScope) {
            // The Triple is destructured in plate, frame, tax code order to match the visibility
            // flags.
            needDataLicenseFrameTaxcode(vehicleType).also { (licensePlate, frameNumber, taxcode) ->
                _state.emit(
                    RoadTaxAddNewVehicleDataState.DataVisibility(
                        licensePlateVisible = licensePlate,
                        frameNumberVisible = frameNumber,
                        taxCodeOwnerVisible = taxcode
                    )
                )
            }
        }
        run(viewModelScope) {
            needDataLicenseFrameTaxcode(vehicleType).also {
                // Emits the present values, which still equal the saved-state values unless edits
                // arrived before OnCreate.
                _state.emit(
                    RoadTaxAddNewVehicleDataState.CurrentData(
                        currentLicensePlate,
                        currentFrameNumber,
                        currentTaxCodeOwner,
                    )
                )
            }
        }
    }

    /**
     * MOTORVEHICLE, TRAILER and MOTORCYCLE need only the plate; QUADRICYCLE and MOPED need frame
     * number and tax code. Any other typeId needs nothing, so validation passes even with every
     * field empty.
     */
    private fun needDataLicenseFrameTaxcode(vehicleType: VehicleType?): Triple<Boolean, Boolean, Boolean> =
        when(checkNotNull(vehicleType).typeId) {
            "MOTORVEHICLE", "TRAILER", "MOTORCYCLE" -> Triple(true, false, false)
            "QUADRICYCLE", "MOPED" -> Triple(false, true, true)
            else -> Triple(false, false, false)
        }

    private fun createVehicle(vehicleType: VehicleType?, currentLicensePlate: String?, currentFrameNumber: String?, currentTaxCodeOwner: String?) {

        run(viewModelScope, {

            // Loading is emitted before validation, so a rejected Confirm shows Loading and then
            // goes to the failure lambda.
            _state.emit(RoadTaxAddNewVehicleDataState.Loading)

            if (!isValidDataForVehicleType(vehicleType, currentLicensePlate, currentFrameNumber, currentTaxCodeOwner)) {
                // Throwing here stops the block before the request is built or sent.
                throw IllegalArgumentException("Data invalid")
            }
            // All three current values are passed, including fields the type does not require.
            val vehicleTypeFinal = VehicleType
                .from(
                    type = checkNotNull(vehicleType).typeId,
                    license_plate = currentLicensePlate,
                    frame_number = currentFrameNumber,
                    tax_code_owner = currentTaxCodeOwner,
                )

            // The created vehicle is returned by this suspending call and emitted next; a failure
            // skips VehicleTypeCreated.
            val vehicle = repository.vehiclesPostCoroutines(vehicleType = vehicleTypeFinal)

            _state.emit(RoadTaxAddNewVehicleDataState.VehicleTypeCreated(vehicle))

        }, { _, _ ->
            viewModelScope.launch {
                // The Error state is emitted from a newly launched coroutine on viewModelScope.
                _state.emit(RoadTaxAddNewVehicleDataState.Error)
            }
            false
        })

    }

}
