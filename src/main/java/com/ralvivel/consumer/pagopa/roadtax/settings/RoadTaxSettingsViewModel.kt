/*
 * Shows and edits the road tax settings of one vehicle, turning user actions into repository
 * patches and publishing the results as states on a shared flow. The vehicle comes from saved
 * state, and its id is used for every patch. latestVehicle holds the newest response, so a later
 * OnCreate shows patched values. Each edit emits Loading, then OnData built from the patched
 * vehicle, with its expiry date also given as a Calendar.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.settings.action.RoadTaxSettingsAction
import com.ralvivel.consumer.pagopa.roadtax.settings.state.RoadTaxSettingsState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RoadTaxSettingsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the Dagger component in init; reading it before injection throws.
     */
    @Inject lateinit var repository: ActiveRepository

    /**
     * With no replay, a state emitted while nothing collects is not kept for later collectors.
     */
    private val _state = MutableSharedFlow<RoadTaxSettingsState>()
    val state: SharedFlow<RoadTaxSettingsState> = _state

    /**
     * Read once at construction and null if the key is absent; every patch dereferences it and its
     * id with !!, so a missing vehicle or id throws there.
     */
    val vehicleResponse: VehicleResponse? = savedStateHandle["VEHICLE_RESPONSE_ID"]

    /**
     * Starts as the saved vehicle and is replaced after each successful patch, so loadData shows
     * the newest data.
     */
    private var latestVehicle: VehicleResponse? = vehicleResponse

    init {
        DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * Each action maps to exactly one handler; only OnCreate avoids the repository.
     */
    internal fun onUser(action: RoadTaxSettingsAction) {
        when (action) {
            RoadTaxSettingsAction.OnCreate -> loadData()
            is RoadTaxSettingsAction.SetName -> setName(action.name)
            is RoadTaxSettingsAction.SetReminder -> setReminder(action.reminder)
            is RoadTaxSettingsAction.SetExpireDate -> setExpireDate(action.expireDate, action.hasToSetReminderOn)
        }
    }

    /**
     * A null expireDate is passed to the patch unchanged; with hasToSetReminderOn false the
     * reminder is sent as null, not false.
     */
    private fun setExpireDate(expireDate: Date?, hasToSetReminderOn: Boolean) {
        viewModelScope.launch { _state.emit(RoadTaxSettingsState.Loading) }
        run(viewModelScope) {
            val expirationDate = repository.vehiclesPatchCoroutines(
                vehicleId = vehicleResponse!!.id!!,
                // The reminder is only switched on here, never switched off
                roadTaxReminder = if (hasToSetReminderOn) true else null,
                roadTaxExpireDate = expireDate
            )
            // Despite its name, expirationDate holds the whole patched vehicle response.
            latestVehicle = expirationDate
            // The calendar is null when the vehicle has no expiry date; otherwise it is a new
            // Calendar in the default time zone set to that instant.
            _state.emit(
                RoadTaxSettingsState.OnData(
                    vehicleResponse = expirationDate,
                    expireDateAsDate = expirationDate.expireDateAsDate(),
                    calendar = expirationDate.expireDateAsDate()?.let { Calendar.getInstance().also { calendar ->  calendar.time = it } }
                )
            )
        }
    }

    /**
     * Emits the latest known vehicle, starting from the one passed in through saved state, with
     * no repository call.
     */
    private fun loadData() {
        viewModelScope.launch {
            // Throws if no vehicle came through saved state.
            val vehicle = latestVehicle!!
            _state.emit(
                RoadTaxSettingsState.OnData(
                    vehicleResponse = vehicle,
                    expireDateAsDate = vehicle.expireDateAsDate(),
                    calendar = vehicle.expireDateAsDate()?.let { Calendar.getInstance().also { calendar ->  calendar.time = it } }
                )
            )
        }
    }

    private fun setName(name: String?) {
        // A null or blank name sends no patch and emits no state.
        val nameToSave = name?.trim()?.takeIf { it.isNotEmpty() } ?: return
        // Loading is emitted only after the name passes the blank check above.
        viewModelScope.launch { _state.emit(RoadTaxSettingsState.Loading) }
        run(viewModelScope) {
            val vehicleResult = repository.vehiclesPatchCoroutines(
                vehicleId = vehicleResponse!!.id!!,
                name = nameToSave
            )
            // Updating this keeps a later OnCreate from showing the old name.
            latestVehicle = vehicleResult
            _state.emit(
                RoadTaxSettingsState.OnData(
                    vehicleResponse = vehicleResult,
                    expireDateAsDate = vehicleResult.expireDateAsDate(),
                    calendar = vehicleResult.expireDateAsDate()?.let { Calendar.getInstance().also { calendar ->  calendar.time = it } }
                )
            )
        }
    }

    /**
     * Passes only the reminder flag besides the id, so true and false are both sent, unlike
     * setExpireDate.
     */
    private fun setReminder(reminder: Boolean) {
        viewModelScope.launch { _state.emit(RoadTaxSettingsState.Loading) }
        run(viewModelScope) {
            val vehicleResult = repository.vehiclesPatchCoroutines(
                vehicleId = vehicleResponse!!.id!!,
                roadTaxReminder = reminder
            )
            latestVehicle = vehicleResult
            _state.emit(
                RoadTaxSettingsState.OnData(
                    vehicleResponse = vehicleResult,
                    expireDateAsDate = vehicleResult.expireDateAsDate(),
                    calendar = vehicleResult.expireDateAsDate()?.let { Calendar.getInstance().also { calendar ->  calendar.time = it } }
                )
            )
        }
    }

}
