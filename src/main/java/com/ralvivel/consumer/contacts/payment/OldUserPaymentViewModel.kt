/*
 * Handles one contact's payment screen: sending money, requesting money and scheduling recurring
 * payments. performPayment first checks the account-takeover restriction, then picks either the
 * direct path for a known Ralvivel user or the phone-number path for anyone else. If the server
 * reports the phone is already registered, the phone path looks the user up, updates the shared
 * contact and retries through the direct path. A chosen GIF is kept in giphyMedia and attached
 * only on the direct path. Every outcome is emitted to uiData as a PaymentState, and
 * userPaymentType records which send path ran last.
 */
package com.ralvivel.consumer.contacts.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.giphy.sdk.core.models.Media
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.PaymentRequestParam
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPaymentComment
import com.ralvivel.consumer.models.contacts.RecurringPaymentCommentType
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.models.contacts.RecurringPaymentReceiver
import com.ralvivel.consumer.models.contacts.RecurringPaymentRequest
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.UserPaymentContactType
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper.mapToPaymentResponseEntity
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState.Approved
import com.ralvivel.customer.newpayment.data.PaymentUiModelState.Canceled
import com.ralvivel.customer.newpayment.data.PaymentUiModelState.Created
import com.ralvivel.customer.newpayment.data.PaymentUiModelState.Error
import com.ralvivel.customer.newpayment.data.PaymentUiModelState.Pending
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import timber.log.Timber
import javax.inject.Inject

/**
 * configRepository is filled in by the injection in init, so it cannot be read before the
 * constructor finishes.
 */
class OldUserPaymentViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(
    applicationComponent,
    activityErrorHandler,
    savedStateHandle
) {

    /**
     * Set by addGiphyReaction and cleared by removeGiphyReaction. It is never reset after a send,
     * so the same GIF is attached again to every later direct payment until it is removed.
     */
    private var giphyMedia: Media? = null

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Holds the "SATISTAG" entry from saved state, or null when that entry is absent. It is read
     * only to choose the SATISTAG contact type.
     */
    val satistag: String?

    init {
        // The injection has to run before anything reads configRepository, which
        // handlePaymentRalvivelUser does when choosing the contact type.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
        satistag = savedStateHandle["SATISTAG"]
    }

    /**
     * Set to P2P or PAP just before a send path emits its result. The UI can therefore tell which
     * route produced the last PaymentState.
     */
    var userPaymentType = UserPaymentType.P2P
        private set

    enum class UserPaymentType { P2P, PAP }

    /**
     * The getter casts on each access, so data that holds anything other than a Contact throws
     * ClassCastException. A cast does not copy, so changes made through this property reach the
     * object held in paymentInfo.
     */
    val contact: Contact
        get() = paymentInfo.data.dataObject as Contact

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)

        // Top-up details are fetched only when the session has none cached, so reopening the view
        // does not repeat the request.
        if (sessionVariables.topUpDetails == null) {
            run(viewModelScope) {
                activeRepository.getTopUpDetails()
            }
        }
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        // A payment is blocked only when the account is flagged and p2pEnabled is explicitly
        // false. A null config value lets the payment continue.
        if (sessionVariables.profile.current?.account?.accountTakeoverRestriction == true) {
            if (sessionVariables.config.accountTakeoverRestrictions?.p2pEnabled == false) {
                uiData.emit(PaymentState.PaymentBlocked)
                return
            }
        }

        // The non-Ralvivel path runs only when hasRalvivel is not true and there is no ralvivelId.
        // A null hasRalvivel counts as "not a user", but any known ralvivelId routes to the direct
        // payment.
        if (contact.hasRalvivel != true && contact.ralvivelId == null) {
            handlePaymentNotRalvivelUser(action, contact)
        } else {
            handlePaymentRalvivelUser(action, contact)
        }
    }

    private suspend fun handlePaymentRalvivelUser(action: PaymentAction.SendPayment, contact: Contact) {
        val amount = action.amount

        // Both send paths and the request path reject zero and negative amounts by throwing before
        // any network call.
        if (amount <= 0) throw IllegalStateException("Parameters: amount <= 0")

        val receiverId = contact.ralvivelId ?: throw IllegalStateException("Missing receiverId!")

        val currency = paymentInfo.options.currency
        val flowId = action.location
        val flowStep = action.location
        val token = currentIdempotentToken
        val comment = paymentInfo.options.comment
        // The type is chosen in priority order: a non-empty phone gives PHONE_NUMBER, otherwise a
        // satistag with the feature active gives SATISTAG, otherwise null. A contact with both a
        // phone and a satistag is therefore sent as PHONE_NUMBER.
        val contactType = if (contact.phone.isNotEmpty()) {
            UserPaymentContactType.PHONE_NUMBER
        } else if (satistag != null && configRepository.satistagConfig.isFeatureActive) {
            UserPaymentContactType.SATISTAG
        } else {
            null
        }

        val paymentResponse = activeRepository.sendPayment(
            flowId,
            flowStep,
            "TO_CONSUMER",
            receiverId,
            amount,
            currency,
            token,
            qrCodeType = null,
            comment = comment,
            userPaymentType = contactType
        )
        Timber.d("Giphy: ${giphyMedia?.id}")
        giphyMedia?.let {
            // The GIF is attached only after the payment exists, because the comment call needs
            // the payment id from the response.
            activeRepository.addPaymentComment(paymentResponse.id!!, it.id, CommentType.GIF)
        }

        val paymentResponseEntity = mapToPaymentResponseEntity(paymentResponse)
        // Approved and Pending store the actor in the local P2P records. Canceled and Error throw
        // here, so the second when never reaches its Canceled branch. Created reaches its else
        // branch and is shown as PaymentError.
        when (paymentResponseEntity.state) {
            Approved, Pending -> paymentResponse.actor?.id?.let { updateP2PDatabaseRecord(it) }
            Canceled, Error -> throw IllegalStateException("Payment confirmed, but with invalid state ${paymentResponseEntity.state}")
            Created -> Unit
        }

        userPaymentType = UserPaymentType.P2P
        when (paymentResponseEntity.state) {
            Approved -> {
                // The profile is refreshed only for Approved, which is presumably when the balance
                // has changed. Pending leaves it alone.
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(paymentResponseEntity))
            }

            Pending -> {
                uiData.emit(PaymentState.PaymentPending(paymentResponseEntity))
            }

            Canceled -> {
                uiData.emit(PaymentState.PaymentCanceled(paymentResponseEntity))
            }

            else -> {
                uiData.emit(PaymentState.PaymentError(paymentResponseEntity))
            }
        }
    }

    private suspend fun handlePaymentNotRalvivelUser(action: PaymentAction.SendPayment, contact: Contact) {
        val amount = action.amount

        if (amount <= 0) throw IllegalStateException("Parameters: amount <= 0")

        // The normalized phone, using the "IT" region, serves as the receiver number, as the
        // fallback display name, as the database key and as the lookup key if registration fails.
        val contactPhone = contact.phone.normalizePhoneNumberE164("IT")
        val currency = paymentInfo.options.currency

        run(viewModelScope, {
            val receiverPhone = action.location
            val receiverName = action.location

            val paymentResponse = activeRepository.sendPaymentNotRalvivelUser(
                receiverPhone,
                receiverName,
                "TO_CONSUMER",
                contactPhone,
                contact.localName ?: contactPhone,
                amount,
                currency,
                currentIdempotentToken,
                paymentInfo.options.comment
            )
            val paymentResponseEntity = mapToPaymentResponseEntity(paymentResponse)

            // Same pairing as the Ralvivel-user path: Canceled and Error throw first, so Created
            // ends up in PaymentError below.
            when (paymentResponseEntity.state) {
                // This path stores the record under the phone number, because the receiver has no
                // Ralvivel id.
                Approved, Pending -> updateP2PNotRalvivelUSerDatabaseRecord(contactPhone)
                Canceled, Error -> throw IllegalStateException("Payment confirmed, but with invalid state ${paymentResponseEntity.state}")
                Created -> Unit
            }

            userPaymentType = UserPaymentType.PAP
            when (paymentResponseEntity.state) {
                Approved -> {
                    refreshProfileMe()
                    uiData.emit(PaymentState.PaymentDone(paymentResponseEntity))
                }
                Pending -> {
                    uiData.emit(PaymentState.PaymentPending(paymentResponseEntity))
                }
                Canceled -> {
                    uiData.emit(PaymentState.PaymentCanceled(paymentResponseEntity))
                }
                else -> {
                    uiData.emit(PaymentState.PaymentError(paymentResponseEntity))
                }
            }
        }, { throwable, _ ->
            if (throwable is ApiError && throwable.wallyError == WallyError.PHONE_ALREADY_REGISTERED) {
                // The phone already belongs to a Ralvivel user: look it up and pay it directly
                run(viewModelScope) {
                    // Only the first matching contact is used. If the lookup returns nothing, no
                    // retry runs and nothing is emitted.
                    val contactFound = activeRepository.getContactByPhone(contactPhone).data?.firstOrNull()
                    if (contactFound != null) {
                        // Setting ralvivelId changes the shared contact, so the retry and any
                        // later performPayment call take the direct path.
                        contact.ralvivelId = contactFound.id
                        contact.hasRalvivel = true
                        handlePaymentRalvivelUser(action, contact)
                    }
                }
                return@run true
            } else {
                return@run false
            }
        })
    }

    override suspend fun requestPayment(action: PaymentAction.RequestPayment) {
        // Two states are emitted in order: RequestPerformed with the raw response, then
        // PaymentDone with the mapped entity. This happens whatever state the request came back
        // in.
        super.requestPayment(action)
        val payment = handlePaymentRequest(action)
        uiData.emit(PaymentState.RequestPerformed(payment.second))
        uiData.emit(PaymentState.PaymentDone(payment.first))
    }

    override suspend fun addGiphyReaction(media: Media) {
        super.addGiphyReaction(media)
        giphyMedia = media
    }

    override suspend fun removeGiphyReaction() {
        super.removeGiphyReaction()
        giphyMedia = null
    }

    private suspend fun handlePaymentRequest(action: PaymentAction.RequestPayment): Pair<PaymentResponseUiModel, PaymentRequestResponse> {
        val amount = action.amount

        if (amount <= 0) throw IllegalStateException("Parameters: amount <= 0")

        val flowId = paymentInfo.data.id
        val currency = paymentInfo.options.currency
        // Both ralvivelId and phone come from the contact, and ralvivelId may be null for someone
        // who is not a Ralvivel user.
        val requestParam = contact.run {
            PaymentRequestParam(
                currentIdempotentToken,
                ralvivelId,
                phone,
                amount,
                currency,
                paymentInfo.options.comment
            )
        }

        val response = activeRepository.sendRequestPayment(requestParam)
        val paymentResponseEntity = mapToPaymentResponseEntity(response)

        // Unlike the send paths, a Canceled or Error request does not throw. It only skips the
        // local record update, which is keyed by the debtor id.
        when (paymentResponseEntity.state) {
            Approved, Pending -> response.debtor?.id?.let { updateP2PDatabaseRecord(it) }
            Canceled, Error -> Unit
            Created -> Unit
        }

        return paymentResponseEntity to response
    }

    fun saveRecurringPayment(
        frequency: RecurringPaymentFrequency,
        description: String?,
        mediaId: String?,
        amount: Money
    ) {
        run(viewModelScope, {
            // Requires the contact to have a ralvivelId.
            val receiver = RecurringPaymentReceiver(contact.ralvivelId!!)
            // The text comment always comes before the GIF. Null or blank values are skipped, so
            // the list can be empty.
            val comments = mutableListOf<RecurringPaymentComment>().apply {
                if (description.isNotNullOrBlank()) {
                    add(RecurringPaymentComment(description!!, RecurringPaymentCommentType.TEXT))
                }
                if (mediaId.isNotNullOrBlank()) {
                    add(RecurringPaymentComment(mediaId!!, RecurringPaymentCommentType.GIF))
                }
            }
            val request = RecurringPaymentRequest(
                currency = amount.currencyCode,
                amount = amount.toCents().toInt(),
                frequency = frequency,
                receiver = receiver,
                comments = comments
            )
            val recurringPayment = activeRepository.createRecurringPayment(request)

            // The receiver is resolved from the local contacts database by the id the server
            // returned, not from the current contact.
            recurringPayment.receiverContact =
                contactsDatabase.contactsDao().getContactByRalvivelId(recurringPayment.receiver.id)

            uiData.emit(PaymentState.RecurringScheduled)
        }, {
            // Every failure in scheduling returns false from the handler. RecurringScheduled is
            // emitted only on success.
            _, _ -> return@run false
        })
    }
}
