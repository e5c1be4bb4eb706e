/*
 * Drives a screen that creates a new gift envelope or edits an existing one. It keeps the chosen
 * contact, theme, amount, date and message as mutable fields, seeded from the saved state. The
 * screen calls onUser with actions: setter actions update the fields and go through loadData,
 * which resolves the theme and contact and emits a DataLoaded snapshot on the replaying state
 * flow. In create mode, loadData also asks for the first missing choice. Change actions only send
 * a Launch event carrying the current values through the events channel, while SendGift posts or
 * edits the envelope through the repository and ends with a FinishWithResult event or a Failure
 * state.
 */
package com.ralvivel.consumer.gifts.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.ChangeAmount
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.ChangeContact
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.ChangeDate
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.ChangeMessage
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.ChangeTheme
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.OnCreate
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.SendGift
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.SetContact
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.SetData
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.SetDate
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.SetMessage
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction.SetTheme
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent.FinishWithResult
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent.LaunchAmount
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent.LaunchContact
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent.LaunchDate
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent.LaunchMessage
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent.LaunchTheme
import com.ralvivel.consumer.gifts.create.models.CreateOrEditState
import com.ralvivel.consumer.gifts.create.models.CreateOrEditState.DataLoaded
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CreateOrEditViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * With replay = 1, a collector that subscribes late still gets the latest DataLoaded or
     * Failure.
     */
    private val _state = MutableSharedFlow<CreateOrEditState>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * The default channel is rendezvous, so send suspends until the screen receives, and each
     * event goes to only one collector and is not replayed.
     */
    private val _events = Channel<CreateOrEditEvent>()
    val events = _events.receiveAsFlow()

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * Non-null only when "ITEM" is present in the saved state; through the default of loadData's
     * id argument it decides edit mode.
     */
    private val item: RedEnvelopeResponse?
    private val currentIdempotentToken: String
    /**
     * Recomputed on every loadData from whether an envelope id is present.
     */
    private var isEditMode = false

    private var selectedContact: Contact? = null
    private var selectedMessage: String? = null
    /**
     * Resolved from the config only when loadData gets a theme id, so it stays null until the
     * first loadData even when selectedTheme came from saved state.
     */
    private var selectedThemeObject: ConfigRedEnvelopeLayout? = null
    private var selectedTheme: String? = null
    private var selectedDate: Date? = null
    private var selectedAmount: Money? = null

    init {
        item = savedStateHandle.get("ITEM")
        currentIdempotentToken = UUID.randomUUID().toString()
        selectedContact = savedStateHandle.get("CONTACT")
        selectedMessage = savedStateHandle.get("COMMENT")
        selectedTheme = savedStateHandle.get("THEME")
        // Injection runs inside init, so the lateinit fields are ready once construction finishes;
        // none of them is read earlier in this block.
        DaggerRedEnvelopComponents.factory().create(applicationComponent).inject(this)
        val amount = savedStateHandle.get<Long>("AMOUNT")
        // A missing or non-positive AMOUNT leaves the amount unset; for example, 0 gives null,
        // which later makes lunchNextStep ask for an amount.
        selectedAmount = if (null != amount && amount > 0) {
            Money(amount)
        } else {
            null
        }
    }

    fun onUser(action: CreateOrEditAction) {
        when (action) {
            is SetDate -> {
                loadData(dateToSet = action.date)
            }
            is SetTheme -> {
                loadData(themeToSet = action.theme)
            }
            is SetMessage -> {
                selectedMessage = action.newMessage
                loadData()
            }
            is SetContact -> {
                selectedContact = action.contact
                loadData()
            }
            // Passing true keeps the first load from opening a picker; later reloads in create
            // mode do move on to the next missing step.
            OnCreate -> {
                initData(true)
            }
            // Change actions only open a picker seeded with the current value and do not touch the
            // fields.
            ChangeTheme -> viewModelScope.launch {
                _events.send(
                    LaunchTheme(
                        selectedTheme
                    )
                )
            }
            ChangeContact -> viewModelScope.launch {
                _events.send(
                    LaunchContact(
                        selectedContact
                    )
                )
            }
            ChangeAmount -> viewModelScope.launch {
                _events.send(
                    LaunchAmount(
                        selectedContact,
                        selectedAmount,
                        selectedDate,
                        selectedMessage
                    )
                )
            }
            ChangeDate -> viewModelScope.launch {
                _events.send(
                    LaunchDate(
                        selectedDate
                    )
                )
            }
            ChangeMessage -> viewModelScope.launch {
                _events.send(
                    LaunchMessage(
                        selectedMessage
                    )
                )
            }
            SendGift -> {
                editOrPayRedEnvelop()
            }
            is SetData -> {
                selectedAmount = action.redEnvelopeItem.amount
                selectedDate = action.redEnvelopeItem.date
                selectedMessage = action.redEnvelopeItem.message
                loadData()
            }
        }
    }

    /**
     * With an item, every field is reloaded from it; without one, the fields seeded in init are
     * used as they are.
     */
    private fun initData(skipNextStep: Boolean = false) {
        // Edit mode passes actor.id as contactToSet, so the contact is looked up in the local
        // contacts database by its Ralvivel id.
        if (item != null) {
            loadData(
                item.id,
                item.availabilityDate,
                item.message,
                item.layout,
                item.amount,
                item.actor.id,
                skipNextStep
            )
        } else {
            loadData(skipNextStep = skipNextStep)
        }
    }

    /**
     * Each default is the current field, so loadData() with no arguments just re-emits the state,
     * and a null argument never clears a field because of the ?.also guards below; for example,
     * loadData(dateToSet = d) changes only the date.
     */
    private fun loadData(
        idRedEnvelopToSet: String? = item?.id,
        dateToSet: Date? = selectedDate,
        messageToSet: String? = selectedMessage,
        themeToSet: String? = selectedTheme,
        amountToSet: Money? = selectedAmount,
        contactToSet: String? = null,
        skipNextStep: Boolean = false
    ) = run(viewModelScope) {
        isEditMode = idRedEnvelopToSet != null
        dateToSet?.also {
            selectedDate = dateToSet
        }
        messageToSet?.also {
            selectedMessage = messageToSet
        }
        themeToSet?.also {
            selectedTheme = themeToSet
            // If the config has no redEnvelopeV3, the theme object becomes null while the theme id
            // stays set.
            selectedThemeObject = sessionVariables.config.redEnvelopeV3?.getTheme(selectedTheme!!)
        }
        amountToSet?.also {
            selectedAmount = amountToSet
        }
        // Only initData passes a contact id, so the database lookup runs only when opening an
        // existing envelope.
        contactToSet?.also {
            selectedContact = contactsDatabase.contactsDao().getContactByRalvivelId(contactToSet)
        }

        // The message is optional, and the amount must exist and pass isMoreThanZero, so a null
        // amount makes this false.
        val infoComplete =
            selectedContact != null && selectedDate != null && selectedTheme != null && selectedAmount?.isMoreThanZero() == true
        _state.emit(
            DataLoaded(
                isEditMode,
                selectedContact,
                selectedDate,
                selectedMessage,
                selectedThemeObject,
                selectedAmount,
                infoComplete
            )
        )
        // Edit mode never auto-advances through the pickers.
        if (!isEditMode && !skipNextStep) {
            lunchNextStep()
        }
    }


    private suspend fun lunchNextStep() {
        // Checks in the fixed order theme, contact, amount, date and sends only the first missing
        // one; for example, with the theme set and the contact null it sends LaunchContact(null).
        // With all four set, nothing is sent. LaunchAmount also carries the contact, date and
        // message chosen so far.
        when {
            selectedTheme == null -> {
                _events.send(LaunchTheme(selectedTheme))
            }
            selectedContact == null -> {
                _events.send(LaunchContact(selectedContact))
            }
            selectedAmount == null -> {
                _events.send(LaunchAmount(selectedContact, selectedAmount, selectedDate, selectedMessage))
            }
            selectedDate == null -> {
                _events.send(LaunchDate(selectedDate))
            }
        }
    }

    private fun editOrPayRedEnvelop() = run(viewModelScope, {
        val response =
            if (!isEditMode) {
                // A new envelope is posted with the per-ViewModel token; a missing date is sent as
                // the current time and a missing contact as an empty id.
                activeRepository.redEnvelopePost(
                    currentIdempotentToken,
                    selectedContact?.ralvivelId.orEmpty(),
                    selectedAmount!!.toCents(),
                    selectedAmount!!.currencyCode,
                    selectedDate ?: Date(),
                    selectedMessage,
                    selectedTheme!!
                )
            } else {
                // Editing sends only the id, message and theme, so amount, date and contact are
                // not submitted in this mode.
                activeRepository.redEnvelopeEditCoroutines(
                    item?.id.orEmpty(),
                    selectedMessage,
                    selectedTheme
                )
            }
        // The response of either call reaches the screen in one FinishWithResult event.
        _events.send(FinishWithResult(response))
    }) { _, _ ->
        // A refused envelope keeps its form: the screen takes its controls back, and the error
        // goes on to the screen's handler.
        viewModelScope.launch { _state.emit(CreateOrEditState.Failure(isEditMode)) }
        false
    }
}
