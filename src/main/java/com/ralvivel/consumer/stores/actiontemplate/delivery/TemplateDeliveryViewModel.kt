/*
 * Gathers a delivery address, a date and time and order text, then emits a state that opens
 * WhatsApp or email with a prefilled message for the contact read from saved state. User actions
 * enter through onUser, which sends each one to a handler that updates private fields and emits
 * states on one shared flow. After every input change, checkFab recomputes whether the send button
 * shows. Address entry takes two steps: searchAddressPredictions stores the predictions, and
 * extractIdAndRetrieveAddress later looks up the chosen item's id in them.
 */
package com.ralvivel.consumer.stores.actiontemplate.delivery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.AutoCompletePredictionWrapper
import com.ralvivel.commons.PlaceWrapper
import com.ralvivel.commons.PlacesUtilsCoroutines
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

class TemplateDeliveryViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Created with no replay, so a collector that subscribes late never sees states emitted before
     * it started collecting.
     */
    private val _state =
        MutableSharedFlow<StoreDeliveryTemplateState>()
    val state: SharedFlow<StoreDeliveryTemplateState>
        get() = _state

    /**
     * Read once on first access and cached, so later changes to the saved state are not seen; null
     * if the key is absent, and manageClickOnFab then fails on its non-null assertions.
     */
    private val contactItem: ContactItem? by lazy {
        savedStateHandle.get<ContactItem>(
            "ARG_CONTACT_ITEM"
        )
    }

    /**
     * Set by setDate and asserted non-null when the button is clicked, so a click before a date is
     * chosen throws.
     */
    internal var calendarSelected: Calendar? = null
    private var order: String? = null
    private var addressPredictions: AutoCompletePredictionWrapper? = null
    private var addressSelected: PlaceWrapper? = null
    @Inject
    lateinit var placeUtil: PlacesUtilsCoroutines
    @Inject
    lateinit var repository: ActiveRepository
    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    /**
     * Fills the lateinit fields below; any use of them before this runs would throw.
     */
    init {
        DaggerStoresComponent.factory()
            .create(applicationComponent).inject(this)
    }

    fun onUser(action: StoreDeliveryTemplateAction) {
        when (action) {
            is StoreDeliveryTemplateAction.SearchAddressPredictions -> searchAddressPredictions(action.query)
            is StoreDeliveryTemplateAction.ExtractIdAndRetrieveAddress -> extractIdAndRetrieveAddress(action.item)
            is StoreDeliveryTemplateAction.DateSelected -> setDate(action.year, action.month, action.day, action.hour, action.minute)
            StoreDeliveryTemplateAction.ClickFab -> manageClickOnFab()
            is StoreDeliveryTemplateAction.ChangedOrder -> viewModelScope.launch {
                order = action.orderInfo
                checkFab()
            }
        }
    }

    private fun manageClickOnFab() {
        run(viewModelScope) {
            // Signature is the first name followed by the surname initial
            val (_, signature, phoneNumber) = repository.getProfileMe().run {
                val name: String? = if (name != null) "$name " else null
                val surname: String? = surname?.take(1)
                Triple(name, name.orEmpty()+surname.orEmpty()+".", phoneNumber)
            }

            // Only a phone contact named WHATSAPP or an email contact produces a state; any other
            // type or phone name emits nothing.
            when(contactItem!!.type) {
                "PHONE_NUMBER" ->
                    if(contactItem!!.name == "WHATSAPP")
                        _state.emit(
                            StoreDeliveryTemplateState.OpenWhatsApp(
                                contactItem!!.value, // phoneNumber
                                1,
                                getAddressText(addressSelected),
                                calendarSelected!!,
                                order,
                                phoneNumber,
                                signature
                            )
                        )
                "EMAIL" -> _state.emit(
                    StoreDeliveryTemplateState.OpenEmail(
                        contactItem!!.value, // mail
                        1,
                        getAddressText(addressSelected),
                        calendarSelected!!,
                        order,
                        phoneNumber,
                        signature
                    )
                )
                else -> return@run
            }
        }
    }

    private fun setDate(inputYear: Int, inputMonth: Int, inputDay: Int, inputHour: Int,
                        inputMinute: Int
    ) {
        viewModelScope.launch {
            val minDate: Calendar = Calendar.getInstance()
            // Calendar months are zero-based here, and seconds and milliseconds keep the values
            // from the current time.
            minDate.set(inputYear, inputMonth, inputDay)
            minDate.set(Calendar.HOUR_OF_DAY, inputHour)
            minDate.set(Calendar.MINUTE, inputMinute)
            calendarSelected = minDate
            calendarSelected = minDate
            _state.emit(
                StoreDeliveryTemplateState.DateSelected(
                    minDate
                )
            )
            checkFab()
        }
    }

    private fun extractIdAndRetrieveAddress(item: String) {
        run(viewModelScope) {
            // With no stored predictions the id falls back to an empty string.
            addressSelected = placeUtil.getRegionPredictions(
                addressPredictions?.getId(item).orEmpty()
            )
            val address = getAddressText(addressSelected)
            _state.emit(
                StoreDeliveryTemplateState.SelectedAddress(
                    address
                )
            )
            checkFab()
        }
    }

    /**
     * Joins route, street number, postal code and locality with single spaces, so "Main St", "5",
     * "1000" and "Town" give "Main St 5 1000 Town", and a missing part leaves an empty slot
     * between its spaces.
     */
    private fun getAddressText(address: PlaceWrapper?): String? {
        if(address != null) {
            val route = address.getValueByType("route") as String? ?: ""
            val streetNumber = address.getValueByType("street_number") as String? ?: ""
            val postalCode = address.getValueByType("postal_code") as String? ?: ""
            val city = address.getValueByType("locality") as String? ?: ""
            return "$route $streetNumber $postalCode $city"
        } else
            return null
    }

    private fun searchAddressPredictions(query: String?) {
        run(viewModelScope) {
            addressPredictions = placeUtil.getPlaceRegionPredictions(query)
            _state.emit(
                StoreDeliveryTemplateState.AddressList(
                    addressPredictions?.getPredictions(false) ?: listOf()
                )
            )
        }
    }

    /**
     * The button shows only when address text, date and order are all present; the emission runs
     * in a separately launched coroutine, so callers do not wait for it.
     */
    suspend fun checkFab() {
        viewModelScope.launch {
            _state.emit(
                StoreDeliveryTemplateState.ShowFab(
                    (getAddressText(addressSelected).isNotNullOrEmpty() &&
                    calendarSelected != null &&
                    order.isNotNullOrEmpty())
                )
            )

        }
    }
}
