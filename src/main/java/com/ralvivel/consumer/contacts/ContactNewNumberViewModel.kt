/*
 * Drives the screen where a phone number is typed and resolved to a contact: the UI sends actions
 * to onUser, and each action launches a coroutine on viewModelScope that emits a new
 * ContactNewNumberState to a shared flow. Two saved-state flags are read once and cached. They
 * decide the initial state, and whether confirming requires a Ralvivel match, falls back to a
 * plain contact or skips the search. phoneRegionName is shared state: changedPrefix replaces it,
 * and every later validation and E.164 normalisation uses it. The repository is injected in init,
 * before any action can reach it.
 */
package com.ralvivel.consumer.contacts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.action.ContactNewNumberAction
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.ContactNewNumberState
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.models.errors.NotRalvivelNumberException
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The application component is used only to build the contacts injector in init, and the error
 * handler goes straight to BaseViewModel.
 */
class ContactNewNumberViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * A replay of one means a collector that subscribes late still receives the most recent state.
     */
    private val _state: MutableSharedFlow<ContactNewNumberState> = MutableSharedFlow(1)
    val state: SharedFlow<ContactNewNumberState> = _state.asSharedFlow()

    /**
     * Read from the saved state on first use. A missing key counts as true, so with no arguments
     * both flags are true and the screen starts in InitialAnyNumber.
     */
    private val hasToBeRalvivelNumber by lazy {
        savedStateHandle.get<Boolean>("RALVIVEL_NUMBER") ?: true
    }

    private val checkAllNumbers by lazy {
        savedStateHandle.get<Boolean>("MAYBE_RALVIVEL_NUMBER") ?: true
    }

    /**
     * Region code passed to the phone number extensions; it starts as IT, and only changedPrefix,
     * through onUser, replaces it.
     */
    var phoneRegionName = "IT"
        private set

    init {
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
        viewModelScope.launch {
            // Only flag combinations where exactly one of the two is true give
            // InitialRalvivelUsers; both false or both true give InitialAnyNumber.
            val initialState = if (!hasToBeRalvivelNumber && !checkAllNumbers) {
                ContactNewNumberState.InitialAnyNumber(phoneRegionName)
            } else if (!hasToBeRalvivelNumber && checkAllNumbers || (hasToBeRalvivelNumber && !checkAllNumbers)) {
                ContactNewNumberState.InitialRalvivelUsers(phoneRegionName)
            } else {
                ContactNewNumberState.InitialAnyNumber(phoneRegionName)
            }
            _state.emit(initialState)
        }
    }

    fun onUser(action: ContactNewNumberAction) {
        when (action) {
            is ContactNewNumberAction.Confirm -> confirm(action.phoneNumber)
            is ContactNewNumberAction.ChangedPrefix -> changedPrefix(action.prefix)
            is ContactNewNumberAction.NumberUpdated -> numberUpdated(action.number)
        }
    }

    private fun confirm(phoneNumber: String) {
        // Loading is emitted from its own coroutine, separate from the one that performs the
        // lookup below.
        viewModelScope.launch {
            _state.emit(ContactNewNumberState.Loading)
        }

        // Normalised once with the region in effect at confirm time, and this value is what the
        // repository receives in every branch.
        val e164Phone = phoneNumber.normalizePhoneNumberE164(phoneRegionName)
        Timber.d("'$phoneNumber'.normalizePhoneNumberE164('$phoneRegionName') = '$e164Phone'")
        //if we don't need the validation, just create the contact
        if (!hasToBeRalvivelNumber && !checkAllNumbers) {
            viewModelScope.launch {
                try {
                    //activeContact, without check if he is a ralvivel user
                    val activeContact = repository.getContactByPhone(e164Phone, null)
                    _state.emit(ContactNewNumberState.Success(activeContact))
                } catch (e: Exception) {
                    _state.emit(ContactNewNumberState.Error(e))
                }
            }
        } else {
            // Reached when at least one flag is true. With both true, a search match whose contact
            // carries an id gives Success, and no match builds a contact with a null id and still
            // gives Success. With only hasToBeRalvivelNumber true, no match gives
            // NotRalvivelNumber.
            viewModelScope.launch {
                try {
                    val searchResult = repository.getContactByPhone(e164Phone)
                    if (searchResult.data.isNotNullOrEmpty()) {
                        // Only the first search result becomes the id for the second lookup; any
                        // further matches are ignored.
                        val ralvivelId = searchResult.data?.firstOrNull()
                        val activeContact = repository.getContactByPhone(e164Phone, ralvivelId)
                        if (activeContact.ralvivelId != null) {
                            _state.emit(ContactNewNumberState.Success(activeContact))
                        } else {
                            // Thrown inside the try, so it surfaces as an Error state rather than
                            // NotRalvivelNumber.
                            throw NotRalvivelNumberException(e164Phone)
                        }
                    } else {
                        // No Ralvivel match: this branch emits NotRalvivelNumber only when
                        // checkAllNumbers is false.
                        if (!checkAllNumbers) {
                            _state.emit(ContactNewNumberState.NotRalvivelNumber(e164Phone))
                        } else {
                            //no Ralvivel match: build the contact without one
                            val activeContact = repository.getContactByPhone(e164Phone, null)
                            _state.emit(ContactNewNumberState.Success(activeContact))
                        }
                    }
                } catch (e: Exception) {
                    _state.emit(ContactNewNumberState.Error(e))
                }
            }
        }
    }

    private fun changedPrefix(prefix: String) {
        viewModelScope.launch {
            // The region changes only when this coroutine runs, and the initial state emitted next
            // replaces any earlier NumberValid or NumberInvalid.
            phoneRegionName = prefix
            // Both flags false or both true give InitialAnyNumber; exactly one true
            // gives InitialRalvivelUsers, as in init.
            val initialState = if (hasToBeRalvivelNumber == checkAllNumbers) {
                ContactNewNumberState.InitialAnyNumber(phoneRegionName)
            } else {
                ContactNewNumberState.InitialRalvivelUsers(phoneRegionName)
            }
            _state.emit(initialState)
        }
    }

    private fun numberUpdated(number: String) {
        viewModelScope.launch {
            // Only spaces are stripped before validation, so 333 123 4567 is checked as
            // 3331234567, while other separators reach the validator unchanged.
            val updatedState = if (isPhoneValid(number.replace(" ", ""))) {
                ContactNewNumberState.NumberValid
            } else {
                ContactNewNumberState.NumberInvalid
            }
            _state.emit(updatedState)
        }
    }

    /**
     * Depends on phoneRegionName, so the same digits can switch between valid and invalid after a
     * prefix change.
     */
    private fun isPhoneValid(phoneNumber: String): Boolean {
        return phoneNumber.isValidPhoneNumber(phoneRegionName)
    }
}
