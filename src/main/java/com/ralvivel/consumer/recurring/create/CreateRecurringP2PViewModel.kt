/*
 * Drives a screen that creates or edits a recurring payment to a contact. Saved state seeds it: an
 * existing payment fills every field and emits EditRecurring, and a preselected contact emits
 * SetReceiver. Each user action through onUser overwrites a private field and then re-emits
 * CanProceed from validateValues. Save builds a request from those fields and calls create or
 * update on the repository, depending on whether the edited payment had a non-blank id. It then
 * emits RecurringPaymentSaved, or on failure emits Error followed by a fresh CanProceed.
 */
package com.ralvivel.consumer.recurring.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentComment
import com.ralvivel.consumer.models.contacts.RecurringPaymentCommentType
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.models.contacts.RecurringPaymentReceiver
import com.ralvivel.consumer.models.contacts.RecurringPaymentRequest
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.Frequency
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class CreateRecurringP2PViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData?) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * Payment to edit, read once from saved state; its id also decides between create and update
     * at save time.
     */
    private val recurringPayment: RecurringPayment? = savedStateHandle.get<RecurringPayment>("RECURRING_PAYMENT")
    private val preSelectedContact: Contact? = savedStateHandle.get<Contact>("PRE_SELECTED_CONTACT")

    private var saving = false

    private var receiver: Contact? = null
    private var description: String = ""

    private var amount: Money? = null

    private var frequencyType: Frequency? = null
    /**
     * Day value paired with frequencyType; for MONTHLY the value 29 is turned into the
     * end-of-month flag by getFrequency.
     */
    private var frequency: Int? = null

    private var isUpdate = false

    private var mediaId: String? = null

    /**
     * Replay of 1 lets a collector that subscribes late still get the latest state, such as
     * CanProceed after a rotation.
     */
    private val _state = MutableSharedFlow<CreateRecurringP2PState>(replay = 1)
    val state: SharedFlow<CreateRecurringP2PState> = _state.asSharedFlow()


    init {
        // Injection has to happen before anything below touches contactsDatabase or
        // activeRepository, or the lateinit fields throw on access.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)

        recurringPayment?.let {
            viewModelScope.launch {
                // A payment with a blank id is handled as new, so saving calls create rather than
                // update.
                isUpdate = it.id.isNotBlank()
                // Uses the contact attached to the payment and falls back to a local database
                // lookup by the receiver's id.
                receiver = it.receiverContact ?: contactsDatabase.contactsDao()
                    .getContactByRalvivelId(it.receiver.id)
                amount = Money(it.amount)

                frequencyType = it.frequency?.frequencyType
                this@CreateRecurringP2PViewModel.frequency = it.frequency?.frequency
                // Only the first TEXT comment becomes the description, and it is empty when there
                // is none; the first GIF comment likewise becomes mediaId.
                description = it.comments.data?.firstOrNull { comment ->
                    comment.type == RecurringPaymentCommentType.TEXT
                }?.comment ?: ""
                mediaId = it.comments.data?.firstOrNull { comment ->
                    comment.type == RecurringPaymentCommentType.GIF
                }?.comment
                _state.emit(CreateRecurringP2PState.EditRecurring(it))
            }
        }

        preSelectedContact?.let {
            this.receiver = it
            // If both saved values exist, receiver ends up as whichever assignment runs last, this
            // one or the one in the edit coroutine above.
            viewModelScope.launch { _state.emit(CreateRecurringP2PState.SetReceiver(it)) }
        }

    }

    fun onUser(action: CreateRecurringP2PAction) {
        when (action) {
            is CreateRecurringP2PAction.SetReceiver -> receiver = action.receiver
            is CreateRecurringP2PAction.SetDescription -> {
                description = action.description
                mediaId = action.mediaId
            }
            is CreateRecurringP2PAction.SetAmount -> amount = action.amount
            is CreateRecurringP2PAction.SetFrequency -> frequency = action.frequency
            is CreateRecurringP2PAction.SetFrequencyType -> frequencyType = action.frequencyType
            CreateRecurringP2PAction.Save -> {
                saving = true
                saveRecurringPayment()
            }
        }
        // Runs after every action, Save included, so the proceed flag always reflects the current
        // fields.
        viewModelScope.launch { _state.emit(CreateRecurringP2PState.CanProceed(validateValues())) }
    }

    /**
     * The amount must be positive in cents, so an amount of 0.00 keeps the form blocked even
     * though it is set.
     */
    private fun validateValues(): Boolean {
        return receiver != null &&
                amount != null && amount!!.toCents() > 0 &&
                frequencyType != null && frequency != null
    }

    private fun getFrequency(): RecurringPaymentFrequency {
        // Default used when no type is set and also when the type is DAILY, because neither branch
        // below matches DAILY.
        var recurringFrequency = RecurringPaymentFrequency(Frequency.DAILY, null, null)
        frequencyType?.let { type ->
            val frequency = frequency ?: 0
            // Example: MONTHLY with 15 gives (MONTHLY, 15, null), WEEKLY with no day gives
            // (WEEKLY, 0, null), and MONTHLY with 29 falls to the next branch, giving (MONTHLY,
            // null, true).
            if (type == Frequency.WEEKLY || type == Frequency.YEARLY || (type == Frequency.MONTHLY && frequency != 29))
                recurringFrequency = RecurringPaymentFrequency(type, frequency, null)
            else if (frequencyType == Frequency.MONTHLY && frequency == 29) // 29 sets the end-of-month flag instead of a day
                recurringFrequency =
                    RecurringPaymentFrequency(type, null, true)
        }
        return recurringFrequency
    }

    private fun saveRecurringPayment() {
        run(viewModelScope, {
            // Throwing here sends control to the error block below instead of sending a request.
            val receiverContact = receiver ?: throw IllegalStateException("Invalid receiver contact")

            val comments = mutableListOf<RecurringPaymentComment>()


            // A blank description or media id adds no comment, so the request may carry an empty
            // comment list.
            if(description.isNotNullOrBlank())
                comments.add(
                    RecurringPaymentComment(
                        description,
                        RecurringPaymentCommentType.TEXT
                    )
                )
            if (mediaId.isNotNullOrBlank())
                comments.add(
                    RecurringPaymentComment(
                        mediaId.orEmpty(),
                        RecurringPaymentCommentType.GIF
                    )
                )
            // The amount goes out as integer cents plus the currency code of the same Money value.
            val request = RecurringPaymentRequest(
                amount = amount?.toCents()?.toInt(),
                currency = amount?.currencyCode,
                comments = comments,
                frequency = getFrequency(),
                receiver = RecurringPaymentReceiver(receiverContact.ralvivelId.orEmpty())
            )

            val response = when (isUpdate) {
                false -> activeRepository.createRecurringPayment(request)
                // isUpdate is true only for a non-blank id, so orEmpty does not yield an empty id
                // here.
                true -> activeRepository.updateRecurringPayment(recurringPayment?.id.orEmpty(), request)
            }

            // The response carries only the receiver's id, so the contact is looked up locally
            // before the result is emitted.
            response.receiverContact = contactsDatabase.contactsDao()
                .getContactByRalvivelId(response.receiver.id)

            _state.emit(CreateRecurringP2PState.RecurringPaymentSaved(response))
        }, {
            saving = false
            // Error is emitted before CanProceed so the last replayed state is the re-validated
            // form.
            _state.emit(CreateRecurringP2PState.Error)
            _state.emit(CreateRecurringP2PState.CanProceed(validateValues()))
            activityErrorHandler(BaseViewModel.ExceptionData(it))
        })
    }
}
