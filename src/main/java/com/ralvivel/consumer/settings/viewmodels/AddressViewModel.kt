/*
 * Drives an address-editing screen by publishing AddressState values through a shared flow that
 * replays the latest value. On creation it injects its dependencies, then emits the current
 * profile UI model so the form can be filled in. A Updating action reports whether the form may be
 * submitted. A Update action saves the address, reloads the profile and reports loading, success
 * or error. getCountryCode picks a region index from the profile's country, falling back to the
 * phone number's region.
 */
package com.ralvivel.consumer.settings.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.phoneUtil
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.models.ProfileAddressRequest
import com.ralvivel.consumer.settings.actions.EditAddressAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.AddressState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AddressViewModel @Inject constructor(
    appComponent: ApplicationComponent,
    errorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(errorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var profileFlow: ProfileFlow

    /**
     * Replay of one lets a collector that subscribes late still receive the most recent state.
     */
    private val _sharedFlow = MutableSharedFlow<AddressState>(replay = 1)
    val sharedFlow: SharedFlow<AddressState>
        get() = _sharedFlow

    init {
        // Injection must come before the launch below, because the lateinit profileFlow is read
        // there and would throw if unset.
        DaggerSettingsComponent.factory().create(appComponent).inject(this)
        viewModelScope.launch {
            _sharedFlow.emit(AddressState.UpdateUI(profileFlow.uiModel))
        }
    }

    internal fun onUser(action: EditAddressAction) {
        when (action) {
            is EditAddressAction.Updating ->
                viewModelScope.launch {
                    // Emits true only when all four fields are non-empty and at least one differs
                    // from the stored profile; for example, unchanged values give false.
                    _sharedFlow.emit(AddressState.Updating(
                            action.address.isNotEmpty() &&
                            action.houseNumber.isNotEmpty() &&
                            action.postalCode.isNotEmpty() &&
                            action.city.isNotEmpty() &&
                            hasDataChanged(action.address, action.houseNumber, action.postalCode, action.city)
                            ))
                }
            is EditAddressAction.Update -> run(viewModelScope, {
                _sharedFlow.emit(AddressState.Loading)
                repository.setProfileAddress(
                        ProfileAddressRequest(addressLine1 = action.address,
                                streetNumber = action.streetNumber,
                                zip = action.postalCode,
                                city = action.city,
                                district = null,
                                country = action.country)
                )
                // Pushes the freshly fetched profile into profileFlow so later hasDataChanged
                // checks compare against the saved address; an exception from either call skips
                // Success.
                profileFlow.updateProfile(repository.getProfileMe(true))

                _sharedFlow.emit(AddressState.Success)
            }, { exception, _ ->
                viewModelScope.launch { _sharedFlow.emit(AddressState.Error(exception)) }
                true
            })
        }
    }

    /**
     * Any single field differing from the matching uiModel value counts as a change.
     */
    private fun hasDataChanged(address: String, houseNumber: String, postalCode: String, city: String): Boolean =
            address != profileFlow.uiModel.addressAddressLn1.get() ||
                    houseNumber != profileFlow.uiModel.addressNumber.get() ||
                    postalCode != profileFlow.uiModel.addressZip.get() ||
                    city != profileFlow.uiModel.addressCity.get()

    /**
     * Returns an index into availableRegions, or -1 when even the fallback region is not listed
     * there.
     */
    internal fun getCountryCode(): Int {
        val countryCode = profileFlow.uiModel.addressCountry.get()
        // A null or empty country is treated the same as a country not found in the list.
        val countryIndex = if (countryCode.isNullOrEmpty())
            -1
        else availableRegions.indexOf(countryCode)
        return if (countryIndex == -1) {
            // Fall back to the phone number's region, or Italy when it can't be resolved
            val regionCode: String? = try {
                val phoneNumber: String? = profileFlow.uiModel.phoneNumber.get()
                phoneUtil.getRegionCodeForNumber(phoneNumber?.toPhoneNumber())
            } catch (e: Exception) {
                // Any failure while reading or parsing the number becomes null, so the default
                // region is used instead of the error propagating.
                null
            }
            availableRegions.indexOf(regionCode ?: "IT")
        } else {
            countryIndex
        }
    }
}
