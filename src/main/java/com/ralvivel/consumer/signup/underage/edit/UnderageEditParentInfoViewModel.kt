/*
 * Keeps a guardian edit form for an underage signup and reports its progress as a stream of
 * states. Each name, surname or phone change stores the new value and emits Fab with the result of
 * isFormValid, so the button tracks validity after every change. An Edit action with data saves
 * the guardian info, reloads the profile and only then emits Navigate; a failure emits Error and
 * passes the exception to the activity handler.
 */
package com.ralvivel.consumer.signup.underage.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class UnderageEditParentInfoViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    private var name: String = ""

    private var surname: String = ""

    private var phoneNumber: String = ""

    /**
     * Created with no replay, so a state emitted while nothing collects is lost, not delivered
     * later.
     */
    private val _state = MutableSharedFlow<UnderageEditState>()

    /**
     * Region handed to isValidPhoneNumber; changing it changes which numbers pass.
     */
    var phoneRegionName: String = "IT"

    val state: SharedFlow<UnderageEditState> = _state

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    init {
        // Must stay in init so the lateinit repositories are set before onUser can reach them.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: UnderageEditAction) {
        when (action) {
            is UnderageEditAction.Edit -> {
                run(
                    viewModelScope,
                    {
                        // With null data nothing is saved and no state is emitted.
                        action.data?.let { data ->
                            activeRepository.editGuardianInfo(data)
                            activeRepository.getProfileMe(true)
                            _state.emit(UnderageEditState.Navigate(data))
                        }
                    },
                    { error ->
                        _state.emit(UnderageEditState.Error)
                        activityErrorHandler(BaseViewModel.ExceptionData(error))
                    }
                )
            }

            is UnderageEditAction.NameChanged -> viewModelScope.launch {
                name = action.name
                _state.emit(UnderageEditState.Fab(isFormValid()))
            }

            is UnderageEditAction.SurnameChanged -> viewModelScope.launch {
                surname = action.surname
                _state.emit(UnderageEditState.Fab(isFormValid()))
            }

            is UnderageEditAction.PhoneNumberChanged -> viewModelScope.launch {
                phoneNumber = action.phoneNumber
                _state.emit(UnderageEditState.Fab(isFormValid()))
            }
        }
    }

    fun isFormValid(): Boolean {
        // Example: "Al", "Bo" and a number valid for the region give true; "A" as name gives false
        // whatever the phone.
        return name.length >= NAME_MIN_LENGTH &&
                surname.length >= NAME_MIN_LENGTH &&
                phoneNumber.isNotEmpty() &&
                phoneNumber.isValidPhoneNumber(phoneRegionName)
    }

    companion object {
        private const val NAME_MIN_LENGTH = 2
    }
}
