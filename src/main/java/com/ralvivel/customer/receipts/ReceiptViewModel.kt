/*
 * Turns receipt-screen user actions into repository calls and publishes the outcomes to the
 * screen. onUser routes each ReceiptAction to a handler. Most handlers run inside BaseViewModel's
 * run on viewModelScope, call ActiveRepository and emit a ReceiptState into a replaying shared
 * flow; one navigation result goes through a one-shot event channel instead. Dependencies are
 * field-injected in init, so they are set before any action arrives. getContact and
 * checkIfInLocalContacts resolve a transaction's counterpart against the local contacts database
 * and the server.
 */
package com.ralvivel.customer.receipts

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.extensions.phoneUtil
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.models.ContactResponse
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.config.Reaction
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.models.payment.RedEnvelopePayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptEvent
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import de.greenrobot.common.io.FileUtils
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Uses applicationComponent to inject its own fields and to reach the application context for
 * receipt files; the error handler is passed on to BaseViewModel.
 */
class ReceiptViewModel(
    internal val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Supplies the user's profile phone number, from which getContact derives the region for
     * normalizing numbers.
     */
    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * Holds session-wide data read here: cached top-up details, and the config with valid
     * reactions and red envelope layouts.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Queried by ralvivel id in getContact and checkIfInLocalContacts.
     */
    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * A replay of 1 lets a collector that subscribes late still receive the most recent state.
     */
    internal val _state = MutableSharedFlow<ReceiptState>(replay = 1)
    val state: SharedFlow<ReceiptState> = _state.asSharedFlow()

    /**
     * The channel is rendezvous by default, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to only one collector.
     */
    internal val _events = Channel<ReceiptEvent>()
    val events: Flow<ReceiptEvent> = _events.receiveAsFlow()

    init {
        // Must run before any handler touches the lateinit fields; reading them earlier would
        // throw UninitializedPropertyAccessException.
        applicationComponent.inject(this)
    }

    /**
     * Single entry point from the screen; each branch starts its own coroutine, so actions are not
     * serialized against each other.
     */
    fun onUser(action: ReceiptAction) {
        when (action) {
            ReceiptAction.Init -> run(viewModelScope) {
                _state.emit(ReceiptState.Idle)
            }
            is ReceiptAction.GetTransactionDetail -> getTransactionDetail(action.transaction)
            is ReceiptAction.DonateCashBack -> downloadDonationsAndPay(action.transaction)
            is ReceiptAction.DownloadReceipt -> run(viewModelScope, { downloadReceipt(action.transaction) }) { _, _ ->
                viewModelScope.launch {
                    // Any failure in downloadReceipt here is reported as a plain download failure
                    // from a new coroutine; the lambda's Boolean result goes back to run.
                    emitDownloadReceiptFailure()
                }
                false
            }
            is ReceiptAction.DownloadTopUpReceipt -> downloadReceipt(action.transaction)
            is ReceiptAction.DownloadGiftsDetail -> {
                // a transaction carries the gift id in its red envelope payload
                val id = if (action.transaction != null) {
                    (action.transaction.actor?.payload as RedEnvelopePayload).uid
                } else {
                    action.giftResponse?.id
                }
                // When neither the transaction nor the gift response yields an id, no request is
                // made.
                id?.let { giftsGetDetail(it) }
            }
            is ReceiptAction.CheckGiftReactions -> viewModelScope.launch {
                // Launched directly rather than through run, so a failure here bypasses run's
                // handling.
                checkReactions(action.comments)
            }
            is ReceiptAction.DownloadStore -> getStoreDetails(action.transaction)
            is ReceiptAction.CancelTransaction -> cancelTransaction(action.transaction)
            is ReceiptAction.SendReaction -> sendReaction(action.reaction, action.transactionId)
            is ReceiptAction.DownloadUserData -> run(viewModelScope) { downloadUserData(action.transaction) }
            is ReceiptAction.AddComment -> addComment(action.text, action.transaction)
            is ReceiptAction.DeleteTopUp -> deleteRecurringTopUp(action.transaction)
            is ReceiptAction.EditRecurringStatus -> editRecurringStatus(action.topUp, action.isSelected)
            is ReceiptAction.CreateRecurringTransaction -> run(viewModelScope, {
                // The handler receives both the action and this view model, whose internal members
                // it can use.
                CreateRecurringTransactionHandler(action, this@ReceiptViewModel).execute()
            }) { _: Throwable ->
                // On any failure the event is sent with no contact, so the screen moves on either way.
                _events.send(ReceiptEvent.GoToRecurringTopUp(null))
            }
            ReceiptAction.GetBudgetDetails -> run(viewModelScope) {
                // Fetches only when the session has no top-up details yet, so repeated requests
                // skip the network.
                if (sessionVariables.topUpDetails == null) {
                    activeRepository.getTopUpDetails()
                }
            }
            is ReceiptAction.DeleteGift -> deleteGift(action.giftResponse)
        }
    }

    private fun deleteRecurringTopUp(transaction: MobileRecurringTopUp) {
        run(viewModelScope, {
            // Loading is shown before the delete call and DeleteSuccess only after it returns; a
            // failure emits the delete error instead.
            _state.emit(ReceiptState.Loading)
            activeRepository.deleteMobileRecurringTopUp(transaction.id)
            _state.emit(ReceiptState.DeleteSuccess)
        }) { t, _ ->
            viewModelScope.launch {
                emitDeleteRecurringTopUpError(t)
            }
            true
        }
    }

    private fun addComment(text: String, transaction: Transaction) {
        run(viewModelScope) {
            val transactionId = transaction.id!!
            activeRepository.addPaymentComment(transactionId, text, CommentType.TEXT)
            // The transaction is fetched again after the comment is posted, so the emitted state
            // carries the server's copy rather than the one passed in.
            val transaction = activeRepository.getTransaction(transactionId)
            _state.emit(ReceiptState.CommentAddedToBackend(text, transaction))
        }
    }

    private fun getTransactionDetail(transaction: Transaction) {
        run(viewModelScope) {
            launchTransactionDetail(transaction)
        }
    }

    private fun editRecurringStatus(topUp: MobileRecurringTopUp, isSelected: Boolean) {
        run(viewModelScope, {
            // Selected means suspend: true sends "SUSPENDED", false sends "ACTIVE".
            val status = if (isSelected) "SUSPENDED" else "ACTIVE"
            activeRepository.changeStatusMobileRecurringTopUp(topUp.id, status)
            viewModelScope.launch {
                emitEditRecurringStatusSuccess()
            }
        }) { exception, _ ->
            viewModelScope.launch {
                emitEditRecurringStatusError(exception)
            }
            true
        }
    }

    /**
     * Returns a local contact by ralvivel id when the actor has no phone number, otherwise a
     * server lookup by normalized phone; if neither yields a contact, a new one is built from the
     * actor's fields.
     */
    internal suspend fun getContact(transaction: Transaction): Contact? {
        var result: Contact? = null
        val phoneNumber = transaction.actor?.phoneNumber
        if (phoneNumber == null) {
            // without a phone number only the local contacts can be searched, by ralvivel id
            if (transaction.actor?.id != null) {
                result = contactsDatabase.contactsDao().getContactByRalvivelId(transaction.actor?.id!!)
            }
        } else {
            // The device locale's country is the default region, replaced by the region of the
            // user's own number when that parses.
            var defaultCountryCode: String? = LocaleUtils.countryIso3166
            try {
                // Keeps only digits and '+', so "+34 600-12-34" becomes "+346001234" before
                // parsing.
                val userPhoneNumber =
                    preferences.profilePhoneNumber
                        ?.filter { it.isDigit() || it == '+' }
                        ?.toPhoneNumber(defaultCountryCode!!)
                defaultCountryCode = phoneUtil.getRegionCodeForNumber(userPhoneNumber)
            } catch (ignored: Exception) {
            }
            // The counterpart's number is normalized to E.164 using that region, so one local
            // format matches the server's.
            val phone = phoneNumber.normalizePhoneNumberE164(defaultCountryCode!!)
            // check on server if exists
            val contactsByPhone: GenericListResponse<ContactResponse> = activeRepository.getContactByPhone(phone)
            // The first server match, or null when the list is empty, is passed on to produce the
            // contact.
            val contact = activeRepository.getContactByPhone(phone, contactsByPhone.data?.firstOrNull())
            // The actor id fills the ralvivel id only when the server contact has none.
            if (contact.ralvivelId == null) contact.ralvivelId = transaction.actor?.id
            result = contact
        }

        if (result == null) {
            // new contact retrieved by receipt
            result = Contact(
                transaction.actor?.id ?: "",
                "",
                transaction.actor?.id,
                transaction.actor?.satistag,
                null,
                null,
                transaction.actor?.profilePictures?.let {
                    // A null picture list becomes an empty RemoteImages list rather than null.
                    RemoteImages(it.data ?: emptyList())
                },
                transaction.actor?.phoneNumber ?: "",
                0L,
                0L,
                transaction.actorName ?: "",
                hasRalvivel = transaction.isPreActivation.not()
            )
        }
        return result
    }

    /**
     * True only when the actor has an id and the local database finds a contact for it; a missing
     * id or any database exception gives false.
     */
    internal suspend fun checkIfInLocalContacts(transaction: Transaction): Boolean {
        transaction.actor?.id?.let { ralvivelId ->
            try {
                val contact = contactsDatabase.contactsDao().getContactByRalvivelId(ralvivelId)
                return contact != null
            } catch (e: Exception) {
                return false
            }
        } ?: return false
    }

    internal suspend fun checkReactions(comments: GenericListResponse<Comment>?) {
        val giftReaction: String? =
            comments?.data?.find { it.type == CommentType.REACTION }?.data
        _state.emit(ReceiptState.SetReactions(sessionVariables.config.buildValidReactions(), giftReaction))
    }

    private fun sendReaction(reaction: Reaction, transactionId: String) {
        run(viewModelScope) {
            activeRepository.addPaymentComment(transactionId, reaction.value, CommentType.REACTION)
            val transaction = activeRepository.getTransaction(transactionId)
            // The small image is set on the fetched transaction, so the screen can show the new
            // reaction without another request.
            transaction.reactionSmall = reaction.smallImage.url
            _state.emit(ReceiptState.ReactionAddedToBackend(null, transaction))
        }
    }

    private fun cancelTransaction(transaction: Transaction) {
        run(viewModelScope) {
            val transactionId = transaction.id!!
            // The emitted state uses the transaction returned by the cancel call, not the one
            // passed in.
            val updatedTransaction = activeRepository.cancelPayment(transactionId)
            _state.emit(ReceiptState.PaymentCancelled(updatedTransaction))
        }
    }

    private fun getStoreDetails(transaction: Transaction) {
        run(viewModelScope) {
            loadStoreDetails(transaction)
        }
    }

    private fun giftsGetDetail(giftId: String) {
        run(viewModelScope, {
            val giftResponse = activeRepository.redEnvelopeGetDetail(giftId)
            val layoutList = sessionVariables.config.redEnvelopeV3
            // The layout is the config entry whose value equals the gift's layout; it is null when
            // the config has no layouts or none match.
            val layout = layoutList?.layouts?.firstOrNull { it.value == giftResponse.layout }
            _state.emit(ReceiptState.DownloadGiftsDetailSuccess(giftResponse, layout))
        }) { _, _ ->
            viewModelScope.launch {
                emitGiftsGetDetailFail()
            }
            true
        }
    }

    private fun downloadReceipt(transaction: MobileRecurringTopUp) {
        run(viewModelScope, {
            // Fetches the receipt URL, downloads the PDF, writes it to the app's files directory
            // under a name built from the brand and the payment time, then emits the file's URI.
            val receiptUrl = activeRepository.getPaymentReceiptUrl(transaction.id)
            val fileResponse = RalvivelBucket.getReceiptPdfFileCoroutine(receiptUrl.url)
            val denominationBrandName = transaction.denomination?.brand?.name
            val fileName = applicationComponent.applicationContext().getString(
                R.string.transaction_receipt_file_title,
                denominationBrandName,
                transaction.lastPayment?.insert_date?.format("dd_MM_yyyy_HH_mm")
            )
            // The name depends only on the brand and the payment time to the minute, so a second
            // download of the same receipt goes to the same path.
            val file = File(applicationComponent.applicationContext().filesDir, "$fileName.pdf")
            FileUtils.writeBytes(file, fileResponse.body()?.bytes())
            val uri = Uri.fromFile(file)
            val receipt = Receipt(uri.toString(), transaction.denomination?.brand?.name)
            _state.emit(ReceiptState.DownloadReceiptSuccess(receipt))
        }) { _, _ ->
            viewModelScope.launch {
                emitDownloadReceiptFailureRetry()
            }
            false
        }
    }

    private fun downloadDonationsAndPay(transaction: Transaction) {
        // This coroutine is launched through run, like the other actions.
        run(viewModelScope) {
            val donations = activeRepository.getDonationsCoroutines()
            // Null donation data counts as size 0 and leads to NoDonations.
            val firstDonationAndSize = Pair(donations.data?.firstOrNull(), donations.data?.size ?: 0)
            if (firstDonationAndSize.second > 0) {
                // With at least one donation, the first one and its shop id are sent, together
                // with the transaction to donate from.
                _state.emit(
                    ReceiptState.GoToPayDonationWithShopId(
                        firstDonationAndSize.first!!,
                        firstDonationAndSize.first!!.shopId!!,
                        transaction
                    )
                )
            } else {
                _state.emit(ReceiptState.NoDonations)
            }
        }
    }

    private fun deleteGift(giftResponse: RedEnvelopeResponse) {
        run(viewModelScope) {
            val giftId = giftResponse.id
            // A fresh random nonce is generated for every delete request.
            val deleteNonce = UUID.randomUUID().toString()
            activeRepository.redEnvelopeDeleteCoroutines(giftId, deleteNonce)
            _state.emit(ReceiptState.DeleteSuccess)
        }
    }

    /**
     * Builds payment info from the transaction alone, with no repository call: a missing id, title
     * or description becomes an empty string, the image is the first profile picture's URL or
     * null, and operationType is stored as the data object.
     */
    fun getPaymentInfo(
        transaction: Transaction,
        operationType: String,
        paymentType: PaymentType
    ): PaymentInfo {
        return PaymentInfo(
            type = paymentType,
            options = PaymentOptions(),
            data = PaymentData(
                id = transaction.actor?.id ?: "",
                title = transaction.titleString ?: "",
                description = transaction.description ?: "",
                image = transaction.actor?.profilePictures?.data?.firstOrNull()?.url,
                dataObject = operationType
            )
        )
    }

}
