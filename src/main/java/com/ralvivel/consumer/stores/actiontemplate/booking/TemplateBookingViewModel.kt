/*
 * Tracks a store booking form (chosen date and time, party size, order text) and reports UI states
 * through a shared flow. User actions enter through onUser, and each change stores its value in a
 * private field. Every change then emits whether the action button should show. On a button click,
 * the current user's profile is loaded and a state is emitted to open WhatsApp or email, based on
 * the contact item read from the saved state handle. The flow has no replay, so states emitted
 * while nothing collects are lost.
 */
package com.ralvivel.consumer.stores.actiontemplate.booking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.UserPermissionManager
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TemplateBookingViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    init {
        // Fills the @Inject lateinit fields below, so this must run before repository or
        // userPermissionManager are read.
        DaggerStoresComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    private val _state = MutableSharedFlow<StoreBookingTemplateState>()
    val state: SharedFlow<StoreBookingTemplateState>
        get() = _state

    /**
     * Read lazily from the navigation arguments on first access; a missing key yields null.
     */
    private val storeId: String? by lazy { savedStateHandle["STORE_ID"] }
    private val serviceType: String? by lazy { savedStateHandle["service_type"] }
    private val contactItem: ContactItem? by lazy { savedStateHandle["ARG_CONTACT_ITEM"] }

    private var calendarSelected: Calendar? = null
    private var numberPeople: String? = null
    private var order: String? = null


    /**
     * Single entry point from the UI; every input change ends in a recomputed button visibility
     * state.
     */
    fun onUser(action: StoreBookingTemplateAction) {
        when (action) {
            is StoreBookingTemplateAction.DateSelected -> {
                setDate(
                    action.year,
                    action.month,
                    action.day,
                    action.hour,
                    action.minute
                )
            }
            StoreBookingTemplateAction.ClickFab -> {
                manageClickOnFab()
            }
            is StoreBookingTemplateAction.ChangedOrder -> {
                viewModelScope.launch {
                    order = action.orderInfo
                    checkFab()
                }
            }
            is StoreBookingTemplateAction.ChangedNumberPeople -> {
                viewModelScope.launch {
                    numberPeople = action.numberPeople
                    checkFab()
                }
            }
        }
    }

    private fun manageClickOnFab() {
        run(viewModelScope) {
            with(repository.getProfileMe()) {
                // Builds a short display name, for example name "Ana" and surname "Lopez" give
                // "Ana L.", surname alone gives "L.", and neither gives an empty string.
                val me = "${name?.let { "$it " } ?: ""}${surname?.take(1)?.let { "$it." } ?: ""}".trim()
                // Expects a contact item and a selected date to exist, as the !! operators throw
                // otherwise; a contact item that is neither a WhatsApp phone number nor an email
                // emits nothing.
                if (contactItem!!.type == "PHONE_NUMBER" && contactItem!!.name == "WHATSAPP") {
                    _state.emit(
                        StoreBookingTemplateState.OpenWhatsApp(
                            contactItem!!.value,
                            3,
                            calendarSelected!!,
                            order,
                            numberPeople,
                            this.phoneNumber,
                            me
                        )
                    )
                } else if (contactItem!!.type == "EMAIL") {
                    _state.emit(
                        StoreBookingTemplateState.OpenEmail(
                            contactItem!!.value,
                            3,
                            calendarSelected!!,
                            order,
                            numberPeople,
                            this.phoneNumber,
                            me
                        )
                    )
                }
            }


        }
    }

    private fun setDate(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        viewModelScope.launch {
            // Starts from the current time, so seconds and milliseconds keep their present values;
            // Calendar months are zero-based, so month 0 is January.
            calendarSelected = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            _state.emit(StoreBookingTemplateState.DateSelected(calendarSelected!!))
            checkFab()
        }
    }

    /**
     * Launches its own coroutine, so the caller does not wait for the emission; the button shows
     * only when a date is set and both text fields are non-empty, so people "4" with order ""
     * gives ShowFab(false).
     */
    private suspend fun checkFab() {
        viewModelScope.launch {
            _state.emit(
                StoreBookingTemplateState.ShowFab(
                    calendarSelected != null &&
                            numberPeople.isNotNullOrEmpty() &&
                            order.isNotNullOrEmpty()
                )
            )
        }
    }
}
