/*
 * Holds the state of a take-away template screen: a chosen date and time and the order text arrive
 * as user actions, and results go out as states on a shared flow. Each date or order change checks
 * again whether the fab should show, which needs both a date and a non-empty order. A fab click
 * loads the user's profile and emits either a WhatsApp or an email state, chosen by the contact
 * item in saved state. Dependencies are injected in init, before any action can use them.
 */
package com.ralvivel.consumer.stores.actiontemplate.takeaway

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

class TemplateTakeAwayViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedState: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    /**
     * No replay: states emitted while nothing collects are lost, so the screen must collect before
     * it sends actions.
     */
    private val _state = MutableSharedFlow<StoreTakeAwayTemplateState>()
    val state: SharedFlow<StoreTakeAwayTemplateState> = _state

    /**
     * Read from saved state on first use; each is null if its key is absent.
     */
    private val storeId by lazy { savedState.get<String>("STORE_ID") }
    private val serviceType by lazy { savedState.get<String>("service_type") }
    private val contactItem by lazy { savedState.get<ContactItem>("ARG_CONTACT_ITEM") }

    /**
     * The two inputs checkFab tests; both start as null.
     */
    private var calendarSelected: Calendar? = null
    private var order: String? = null

    init {
        DaggerStoresComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: StoreTakeAwayTemplateAction) {
        when (action) {
            is StoreTakeAwayTemplateAction.DateSelected -> setDate(
                action.year,
                action.month,
                action.day,
                action.hour,
                action.minute
            )

            StoreTakeAwayTemplateAction.ClickFab -> manageClickOnFab()
            is StoreTakeAwayTemplateAction.ChangedOrder -> viewModelScope.launch {
                order = action.orderInfo
                checkFab()
            }

        }
    }

    private fun manageClickOnFab() = run(viewModelScope) {
        // Name "Ana" and surname "Lopez" give "Ana L."; a null name gives "L."; both null give
        // ".".
        val profile = repository.getProfileMe()
        // "Name S." with missing parts left out
        val fullName = "${profile.name?.let { "$it " }.orEmpty()}${profile.surname?.take(1).orEmpty()}."
        // Only a WhatsApp phone contact or an email contact emits a state; any other contact emits
        // nothing. Both branches expect a date to have been chosen already.
        if (contactItem!!.type == "PHONE_NUMBER" && contactItem!!.name == "WHATSAPP") {
            _state.emit(
                StoreTakeAwayTemplateState.OpenWhatsApp(
                    value = contactItem!!.value,
                    scene = 2,
                    calendarSelected = calendarSelected!!,
                    order = order,
                    profilePhoneNumber = profile.phoneNumber,
                    nameAndSurname = fullName
                )
            )
        } else if (contactItem!!.type == "EMAIL") {
            _state.emit(
                StoreTakeAwayTemplateState.OpenEmail(
                    value = contactItem!!.value,
                    scene = 2,
                    calendarSelected = calendarSelected!!,
                    order = order,
                    profilePhoneNumber = profile.phoneNumber,
                    nameAndSurname = fullName
                )
            )
        }

    }

    private fun setDate(
        year: Int,
        month: Int,
        date: Int,
        hour: Int,
        minute: Int
    ) {
        viewModelScope.launch {
            // getInstance starts from the current time, so the seconds and milliseconds of now are
            // kept.
            val calendar: Calendar = Calendar.getInstance()
            // Calendar months start at zero, so month 0 is January.
            calendar.set(year, month, date)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendarSelected = calendar
            _state.emit(
                StoreTakeAwayTemplateState.DateSelected(calendar = calendar)
            )
            checkFab()
        }
    }

    private suspend fun checkFab() {
        // The emit runs in its own coroutine, so ShowFab comes after the caller's own emits.
        viewModelScope.launch {
            // A chosen date with order "" gives false; a date with order "2 pizzas" gives true.
            val showFab = if (calendarSelected != null && order.isNotNullOrEmpty()) true else false
            _state.emit(
                StoreTakeAwayTemplateState.ShowFab(
                    show = showFab
                )
            )
        }
    }


}
