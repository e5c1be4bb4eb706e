/*
 * Drives the detail screen of one transaction and lets the user send its counterpart a reminder.
 * The transaction comes from the saved state; its full details and the matching local contact are
 * loaded and published through uiState. Loading also stores the contact and the days left before
 * expiry in fields that the share handler reads later to build the reminder, so a reminder sent
 * before loading ends uses no contact and zero days. User taps arrive through onUser and go back
 * to the screen as one-off events, such as opening a messaging app or the contact-us screen.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.NotRalvivelUserPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics
import com.ralvivel.consumer.transactions.presentation.toP2NTransaction
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionEvent
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionShareOption
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.daysBetweenDates
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class P2NTransactionViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        const val REMINDER_DOWNLOAD_URL = "https://www.walletapp.example/download"
    }

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var social: SocialManager

    @Inject
    lateinit var analytics: TransactionsAnalytics

    private val _uiState: MutableStateFlow<P2NTransactionState> = MutableStateFlow(P2NTransactionState())
    val uiState: StateFlow<P2NTransactionState> = _uiState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the screen collects the event, and each event
     * reaches only one collector.
     */
    private val _events = Channel<P2NTransactionEvent>()
    val events: Flow<P2NTransactionEvent> = _events.receiveAsFlow()

    /**
     * Null when the argument is absent, in which case init dismisses the screen instead of
     * loading.
     */
    private val transaction: Transaction? = savedStateHandle.get("ARG_TRANSACTION")

    /**
     * Written by getComment during loading and read by onShareOptionClick; it stays 0 until
     * loading succeeds.
     */
    private var remainingDays: Int = 0

    /**
     * Set during loading so the WhatsApp reminder can use the contact's phone; null if none
     * matched or loading has not finished.
     */
    private var contact: Contact? = null

    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    init {
        // Dependency Injection
        DaggerTransactionsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        if (transaction == null) {
            // send is suspending, so it runs in a coroutine; the screen gets Dismiss once it
            // starts collecting events.
            viewModelScope.launch {
                _events.send(P2NTransactionEvent.Dismiss)
            }
        } else {
            // Fetch transaction details
            getTransactionDetails(transaction)

            // The options are computed once here, so later changes in messaging-app availability
            // do not reach the state.
            _uiState.update {
                it.copy(
                    shareOptions = getShareOptions()
                )
            }
        }
    }

    fun onUser(action: P2NTransactionAction) {
        when (action) {
            P2NTransactionAction.CommentClicked -> {
                run(viewModelScope) {
                    _events.send(P2NTransactionEvent.NavToContactUs)
                }
            }
            is P2NTransactionAction.ShareOptionClicked -> {
                run(viewModelScope) {
                    onShareOptionClick(action.option)
                }
            }
        }
    }

    private suspend fun onShareOptionClick(option: P2NTransactionShareOption) {
        // Share reminder
        val payment = uiState.value.transaction
        // Message arguments in order: the signed-in profile's name or empty, the amount with
        // decimals, the days left and the download link.
        val message = appContext.getString(
            R.string.pre_activation_payment_send_reminder_message_v2,
            sessionVariables.profile.current?.name.orEmpty(),
            Money(payment.amountUnit, payment.currency).toStringWithDecimals(),
            remainingDays.toString(),
            REMINDER_DOWNLOAD_URL
        )

        when (option) {
            P2NTransactionShareOption.WHATSAPP -> {
                analytics.trackSendWhatsAppReminder()
                // Spaces are stripped from the contact's phone, so "612 34 56" becomes "6123456";
                // with no contact the number is empty.
                _events.send(
                    P2NTransactionEvent.NavToWhatsApp(
                        phoneNumber = contact?.phone?.replace(" ", "").orEmpty(),
                        reminderText = message
                    )
                )
            }
            P2NTransactionShareOption.TELEGRAM -> {
                analytics.trackSendTelegramReminder()
                _events.send(
                    P2NTransactionEvent.NavToTelegram(
                        message
                    )
                )
            }
            P2NTransactionShareOption.OTHER -> {
                analytics.trackSendMoreReminder()
                _events.send(
                    P2NTransactionEvent.ShowShareMenu(
                        message
                    )
                )
            }
        }
    }

    /**
     * With only WhatsApp enabled the result is [WHATSAPP, OTHER]; with neither app enabled it is
     * empty.
     */
    private fun getShareOptions(): List<P2NTransactionShareOption> {
        val shareOptions = mutableListOf<P2NTransactionShareOption>()
        if (social.isWhatsAppEnabled) {
            shareOptions.add(P2NTransactionShareOption.WHATSAPP)
        }
        if (social.isTelegramEnabled) {
            shareOptions.add(P2NTransactionShareOption.TELEGRAM)
        }
        // The generic share menu is offered only when at least one messaging app is available
        if (social.isWhatsAppEnabled || social.isTelegramEnabled) {
            shareOptions.add(P2NTransactionShareOption.OTHER)
        }

        return shareOptions.toList()
    }

    private fun getTransactionDetails(transaction: Transaction) {
        // The first block loads and fills the state; the second block given to run sets the state
        // from the navigation argument, with no title or comment passed, and clears loading.
        run(viewModelScope, {
            _uiState.update { it.copy(loading = true) }

            // A transaction without an id is requested with an empty string.
            val transactionDetails = paymentRepository.getTransaction(transaction.id.orEmpty())

            // Stored in the field as well as used below, since the WhatsApp reminder needs the
            // phone later.
            contact = getContact(transactionDetails)

            val stateTransaction = transactionDetails.toP2NTransaction(
                title = contact?.localName.orEmpty(),
                comment = getComment(transactionDetails, contact)
            )

            _uiState.update {
                it.copy(
                    loading = false,
                    transaction = stateTransaction
                )
            }
        }, {
            _uiState.update {
                it.copy(
                    loading = false,
                    transaction = transaction.toP2NTransaction()
                )
            }
        })
    }

    /**
     * The local contacts database is queried only when the counterpart has a phone number;
     * otherwise no contact is looked up.
     */
    private suspend fun getContact(transaction: Transaction): Contact? {
        val phoneNumber = transaction.actor?.phoneNumber
        return if (!phoneNumber.isNullOrEmpty())
            contactsDatabase.contactsDao().getContactByPhone(phoneNumber)
        else
            null
    }

    private fun getComment(
        transaction: Transaction,
        contact: Contact?
    ): String {
        // This also sets remainingDays, which the reminder message reads later. If there is no
        // NotRalvivelUserPayload or no expiry date, the result is 0, which picks the "today"
        // label.
        remainingDays = Date().daysBetweenDates(
            (transaction.actor?.payload as? NotRalvivelUserPayload)?.expireDate
        )?.toInt() ?: 0
        // For example, 3 days left picks the plural form for quantity 3, filled with the contact's
        // name or phone and "3"; zero uses the separate "today" string.
        return if (remainingDays == 0)
            appContext.getString(
                R.string.pre_activation_payment_expiration_today_label_contact_us,
                contact?.getNameOrPhone().orEmpty()
            )
        else
            appContext.resources.getQuantityString(
                R.plurals.pre_activation_payment_expiration_label_contact_us,
                remainingDays,
                contact?.getNameOrPhone().orEmpty(),
                remainingDays.toString()
            )
    }

}
