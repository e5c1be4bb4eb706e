/*
 * Drives a phone-number entry screen: after injecting its dependencies it publishes the stored
 * profile, with a region derived from the saved number. User actions arrive through onUser, and
 * each outcome is emitted as an InsertPhoneState on a shared flow. The selected region in
 * regionName is shared state: Country actions and phoneFormatter overwrite it, and it then drives
 * normalisation on save, validation while typing, and the fallback when a number cannot be parsed.
 */
package com.ralvivel.consumer.settings.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralvivel.commons.useNonBreakingSpace
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.settings.actions.InsertPhoneAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.InsertPhoneState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class InsertPhoneViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var repository: ActiveRepository

    val sharedFlow: SharedFlow<InsertPhoneState>
        get() = _sharedFlow
    /**
     * A replay of 1 means a collector that subscribes late still receives the latest state, such
     * as the initial UpdateUI.
     */
    private val _sharedFlow = MutableSharedFlow<InsertPhoneState>(1)

    private var regionName : String = "IT"

    init {
        // Injection has to finish before the launch below, because profileFlow and repository are
        // lateinit and reading them earlier throws.
        DaggerSettingsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        viewModelScope.launch {
            val phone = profileFlow.uiModel.phoneNumber.get()
            _sharedFlow.emit(
                InsertPhoneState.UpdateUI(
                    profileData = profileFlow.uiModel,
                    countryCode = parseCountryCode(phone)
                )
            )
        }

    }

    internal fun onUser(action: InsertPhoneAction) {

        when (action) {
            is InsertPhoneAction.Update -> {
                run(viewModelScope, {
                    // Loading goes out before the repository call and Success only after it
                    // returns, so an exception skips Success and the handler below emits Error
                    // instead.
                    _sharedFlow.emit(InsertPhoneState.Loading)
                    // The number is normalised against the currently selected region, so a local
                    // number is read as belonging to that region.
                    repository.changePhoneNumber(action.phone.normalizePhoneNumberE164(regionName))
                    _sharedFlow.emit(InsertPhoneState.Success(regionName))
                }) { exception, _ ->
                    viewModelScope.launch {
                        _sharedFlow.emit(InsertPhoneState.Error(exception))
                    }
                    true
                }
            }
            is InsertPhoneAction.Updating -> {
                viewModelScope.launch {
                    _sharedFlow.emit(InsertPhoneState.Updating(isPhoneValid(action.phone)))
                }
            }
            is InsertPhoneAction.Country -> {
                // The region is stored before emitting, so later Update and Updating actions use
                // the new code.
                regionName = action.code
                viewModelScope.launch {
                    _sharedFlow.emit(InsertPhoneState.Country(action.code))
                }
            }
        }
    }

    private fun parseCountryCode(phoneNumberStr: String?): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // Numbers written with a leading + resolve to their own region, and "IT" only applies
            // to numbers without one.
            val phoneNumber = phoneUtil.parse(phoneNumberStr, "IT")
            // A parsed number that matches no region returns null here, and !! turns that into the
            // NullPointerException caught below.
            phoneUtil.getRegionCodeForNumber(phoneNumber)!!
        } catch (e: NumberParseException) {
            // This fallback reads regionName, which stays IT until Country or phoneFormatter sets it.
            regionName // situation where given number is not in any E164 format
        } catch (e: NullPointerException) {
            regionName // same of exception above
        }
    }

    internal fun phoneFormatter(phoneNumber: String?, currentCountryCode : String): String {
        // Setting the region first makes the parse fallback use it, so phoneFormatter("abc", "DE")
        // formats against "DE".
        regionName = currentCountryCode
        return phoneNumber?.formatPhoneNumber(parseCountryCode(phoneNumber))?.useNonBreakingSpace() ?: ""
    }

    private fun isPhoneValid(phone: String?): Boolean {
        // A null phone counts as invalid.
        return phone?.let { it.isValidPhoneNumber(regionName) } ?: false
    }
}
