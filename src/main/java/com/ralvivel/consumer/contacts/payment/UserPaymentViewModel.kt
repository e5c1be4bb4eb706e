/*
 * Drives the screen for paying, requesting money from or scheduling a recurring payment to one
 * contact, and exposes a StateFlow of header and form state plus a SharedFlow of one-shot events.
 * The init block injects dependencies and restores the PaymentInfo passed through
 * SavedStateHandle. It then waits briefly, checks whether the contact is in the local contacts
 * table and builds the header state. UI actions arrive through onUser and are dispatched in
 * handleUserAction. From there they go to the payment paths, the request path, recurring
 * scheduling or plain state updates. paymentInfo must be set by onViewCreated before contact,
 * transactionId or any payment path is used, and each payment path sets userPaymentType before
 * handlePaymentSuccess reads it.
 */
package com.ralvivel.consumer.contacts.payment

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.commons.refreshProfileMe
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.data.SessionVariables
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
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.base.PaymentTracker
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.profile.api.ProfileRepository
import java.text.DateFormatSymbols
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The ApplicationComponent is kept as a property because it builds the Dagger contacts component
 * in init and supplies the application Context for string lookups.
 */
class UserPaymentViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : PaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    /**
     * Used for the comment-added event and for the tracking done in handlePaymentSuccess.
     */
    @Inject
    lateinit var analytics: PaymentTracker
    @Inject
    lateinit var configRepository: ConfigRepository
    @Inject
    lateinit var contactsAnalytics: ContactsAnalytics
    @Inject
    lateinit var contactsDatabase: ContactsDatabase
    /**
     * Not injected: it is assigned only in onViewCreated, and contact, transactionId and every
     * payment path read it, so touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var paymentInfo: PaymentInfo
    @Inject
    lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var sessionVariables: SessionVariables
    @Inject
    lateinit var workManager: WorkManager

    /**
     * Stays false until the delayed lookup in the init coroutine finishes, and it is true when a
     * contacts row with the same phone exists.
     */
    private var isFromMyContactList = false
    /**
     * Set to false by SendClick and to true by an allowed RequestClick; nothing else in this class
     * reads it.
     */
    var isRequest = false
    /**
     * Created once per view model and not reassigned in this class. The same token therefore goes
     * to sendPayment, sendPaymentNotRalvivelUser and sendRequestPayment, including the Ralvivel
     * retry after PHONE_ALREADY_REGISTERED.
     */
    var currentIdempotentToken = UUID.randomUUID().toString()
        private set
    /**
     * Each payment path overwrites this just before handlePaymentSuccess maps it to an analytics
     * category, so the value always reflects the most recent payment.
     */
    var userPaymentType: UserPaymentType = UserPaymentType.P2P
        private set

    /**
     * It defaults to false when the key is absent, and its negation becomes isRequestActive, which
     * gates RequestClick.
     */
    val requestBlocked = savedStateHandle.get<Boolean>("REQUEST_BLOCKED") ?: false

    /**
     * Created with no replay or buffer. emit suspends until every current collector receives the
     * event, and an event emitted with no collector is dropped.
     */
    private val _userEvents = MutableSharedFlow<UserPaymentEvent>()
    val userEvents: SharedFlow<UserPaymentEvent> = _userEvents.asSharedFlow()

    /**
     * Every update goes through update/copy, so a change to one field keeps the others intact.
     */
    private val _userPaymentUiState = MutableStateFlow(UserPaymentUiState())
    val userPaymentUiState: StateFlow<UserPaymentUiState> = _userPaymentUiState.asStateFlow()

    /**
     * It makes the P2P button visible for contacts without Ralvivel, and it is forwarded in the
     * recurring success toast.
     */
    private val isGuardianForUnderage = savedStateHandle.get<Boolean>("IS_FOR_UNDERAGE") ?: false
    /**
     * Passed only to ShowRecurringSuccessToast, and it may be null.
     */
    private val currentUnderageIdWithRecurring: String? = savedStateHandle.get<String?>("UNDERAGE")

    init {
        // Must run first, because the code below reads the lateinit fields configRepository,
        // contactsDatabase, sessionVariables and profileRepository, which throw if not yet
        // injected.
        DaggerContactsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        // When the key is absent the whole block is skipped, so the UI state keeps its defaults
        // until onViewCreated is called from outside.
        val savedPaymentInfo: PaymentInfo? = savedStateHandle["PAYMENT_INFO"]

        // onViewCreated is called synchronously so paymentInfo is set before the coroutine below
        // and any getter can read it.
        savedPaymentInfo?.let { paymentInfo ->
            onViewCreated(paymentInfo = paymentInfo)

            // Read once outside the coroutine, so a config change during the delay is not seen.
            val ralvivelFeatureEnabled = configRepository.satistagConfig.isFeatureActive
            // Throws ClassCastException if the saved data object is not a Contact.
            val contact = paymentInfo.data.dataObject as Contact

            viewModelScope.launch {
                // Suspends for 500 ms before the database lookup and UI state update; until then
                // the state keeps its defaults.
                delay(500L)
                // Membership is decided by an exact match on contact.phone as stored, with no
                // normalization.
                isFromMyContactList = contactsDatabase.contactsDao().getContactByPhone(contact.phone) != null

                // Example: with the feature active and satistag "mario", this yields "@mario";
                // with the feature off it is null even if the contact has a tag.
                val satistag: String? = when {
                    ralvivelFeatureEnabled && contact.satistag != null -> "@${contact.satistag}"
                    else -> null
                }

                // Tracks the unknown-recipient alert whenever the phone lookup found no row,
                // including contacts that have no phone at all.
                if (!isFromMyContactList) {
                    contactsAnalytics.trackPaymentToUnknownAlertAppears(OriginFlow.P2P)
                }

                // Resolved from the application Context, so it follows the app locale rather than
                // the activity's.
                val unknownUserTitle = applicationComponent.applicationContext().getString(R.string.pay_unknown_user)

                // SET TITLE
                val paymentToUnknownTitle = when {
                    // Example: a known contact shows its pretty name (or "" if none). An unknown
                    // one with phone "+39…" shows the unknown-user string. A contact with no phone
                    // shows "@tag" when a tag is allowed, otherwise the unknown-user string.
                    isFromMyContactList -> {
                        contact.getPrettyName() ?: ""
                    }
                    !isFromMyContactList && contact.phone.isNotEmpty() -> {
                        unknownUserTitle
                    }
                    else -> {
                        satistag ?: unknownUserTitle
                    }
                }

                // SET SUBTITLE
                val paymentToUnknownSubTitle = when {
                    // Example: a known contact's subtitle is "@tag" or "", and an unknown one with
                    // a phone shows the raw phone. With no phone the subtitle is empty.
                    isFromMyContactList -> {
                        satistag ?: ""
                    }
                    !isFromMyContactList && contact.phone.isNotEmpty() -> {
                        contact.phone
                    }
                    else -> {
                        ""
                    }
                }

                // A guardian paying for an underage gets the P2P button even when the contact has
                // no Ralvivel.
                val hasP2PButton = contact.hasRalvivel || isGuardianForUnderage
                // Every flag below except the P2P one depends on the contact having a non-empty
                // phone.
                val displayContact = contact.phone.isNotEmpty()
                val displayRequestButton = contact.phone.isNotEmpty()
                // The header becomes clickable only for phone contacts already in the local list,
                // and the recurring button follows the same rule.
                val displayAddToContactsButton = contact.phone.isNotEmpty() && isFromMyContactList
                val displayGuardianRequestButton = contact.phone.isNotEmpty() && isFromMyContactList
                // isInitializing stays true only for contacts without a phone, which are typically
                // reached by tag.
                val resetComponents = contact.phone.isEmpty()

                // The wallet fields fall back to balance 0 and currency "EUR" when the profile or
                // account is not loaded, and daysBeforeRefund falls back to 0. isLoading is
                // cleared here.
                _userPaymentUiState.update {
                    it.copy(
                        showActionButtons = hasP2PButton,
                        isRequestActive = requestBlocked.not(),
                        showHeaderInfo = displayContact,
                        showRequestButton = displayRequestButton,
                        isHeaderClickable = displayAddToContactsButton,
                        showRecurringButton = displayGuardianRequestButton,
                        isInitializing = resetComponents,
                        hasRalvivel = contact.hasRalvivel,
                        title = paymentToUnknownTitle,
                        subtitle = paymentToUnknownSubTitle,
                        image = contact.image ?: "",
                        phone = contact.phone,
                        isLoading = false,
                        isGuardianForUnderage = isGuardianForUnderage,
                        daysBeforeRefund = sessionVariables.config.daysBeforeRefund ?: 0,
                        walletBalance = profileRepository.profileState.value?.account?.balanceWallet ?: 0L,
                        walletCurrency = profileRepository.profileState.value?.account?.currency ?: "EUR",
                        isGifsEnabled = sessionVariables.isGifsEnabled(applicationComponent.applicationContext())
                    )
                }

                // A preset amount is applied only when it is positive, so 0 leaves the amount
                // field as the base class initialised it.
                if (paymentInfo.options.amountCent > 0) {
                    setInitialAmount(Money(paymentInfo.options.amountCent, paymentInfo.options.currency))
                }
            }
        }
    }

    /**
     * Read from paymentInfo on each access, and it is the id handlePaymentSuccess puts in
     * PaymentSuccess.
     */
    val transactionId: String
        get() = paymentInfo.options.transactionId

    /**
     * Recast on each access, so a later onViewCreated with another PaymentInfo changes the contact
     * seen by the payment paths.
     */
    val contact: Contact
        get() = paymentInfo.data.dataObject as Contact

    /**
     * Top-up details are fetched only when the session has none cached, through the base-class run
     * helper on viewModelScope.
     */
    fun onViewCreated(paymentInfo: PaymentInfo) {
        this.paymentInfo = paymentInfo
        if (sessionVariables.topUpDetails == null) {
            run(viewModelScope, {
                activeRepository.getTopUpDetails()
            })
        }
    }

    /**
     * This method chooses between the Ralvivel-user and phone-number paths after checking the
     * takeover restriction. Payment is blocked only when the profile flags the restriction and the
     * config's p2pEnabled is exactly false; a null config or flag lets it through.
     */
    suspend fun performPayment(amount: Long) {
        val accountTakeoverRestriction = profileRepository.profileState.value?.account?.accountTakeoverRestriction == true

        if (accountTakeoverRestriction && sessionVariables.config.accountTakeoverRestrictions?.p2pEnabled == false) {
            _userPaymentUiState.update {
                it.copy(
                    isPaymentBlocked = true
                )
            }
            // The state flag is set before the event so a collector reacting to PaymentBlocked
            // already sees isPaymentBlocked true.
            _userEvents.emit(UserPaymentEvent.PaymentBlocked)
            return
        }
        // When no location is cached, an empty Location with provider "network" is sent for both
        // location arguments.
        val location = sessionVariables.lastLocation ?: Location("network")

        // Captured once so both branches work on the same Contact instance.
        val contact = this@UserPaymentViewModel.contact

        // The non-Ralvivel path needs both hasRalvivel false and no ralvivelId. A contact that has
        // an id but hasRalvivel false is paid as a Ralvivel user.
        if (!contact.hasRalvivel && contact.ralvivelId == null) {
            // Handle payment to non-Ralvivel user
            handlePaymentNotRalvivelUser(amount = amount, senderLocation = location, contact = contact)
        } else {
            // Handle payment to Ralvivel user
            handlePaymentRalvivelUser(amount = amount, senderLocation = location, contact = contact)
        }
    }

    /**
     * Sends a payment by Ralvivel id and reports the outcome. It is internal and suspend, so it
     * runs in the caller's coroutine and its exceptions propagate to the caller, and check throws
     * IllegalStateException for amounts of zero or less.
     */
    internal suspend fun handlePaymentRalvivelUser(amount: Long, senderLocation: Location, contact: Contact) {
        check(amount > 0) { "Parameters: amount <= 0" }

        // Reached with a null id when hasRalvivel is true but ralvivelId is missing, or on the
        // retry when no registered contact is found.
        val receiverId = contact.ralvivelId ?: throw IllegalStateException("Missing receiverId!")

        // The phone number takes priority. Example: a contact with both a phone and a tag is sent
        // as PHONE_NUMBER; one with only a tag gives SATISTAG if the feature is active; otherwise
        // the value is null.
        val msisdn = when {
            contact.phone.isNotEmpty() -> UserPaymentContactType.PHONE_NUMBER
            contact.satistag != null && configRepository.satistagConfig.isFeatureActive -> UserPaymentContactType.SATISTAG
            else -> null
        }

        // The same location serves as both userLocation and realLocation, and the text comment
        // travels in this call while a GIF is attached separately below.
        val transaction = activeRepository.sendPayment(
            userLocation = senderLocation,
            realLocation = senderLocation,
            paymentType = "TO_CONSUMER",
            receiverId = receiverId,
            amount = amount,
            currency = paymentInfo.options.currency,
            token = currentIdempotentToken,
            qrCodeType = null,
            comment = paymentInfo.options.comment,
            userPaymentType = msisdn
        )

        // The GIF is attached in a second call only when media was chosen and the server returned
        // a transaction id; otherwise it is silently skipped.
        val currentMedia = userPaymentUiState.value.currentMedia
        Timber.d("Giphy: ${currentMedia?.id}")
        currentMedia?.let { media ->
            transaction.id?.let { transactionId ->
                activeRepository.addPaymentComment(transactionId, media.id, commentType = CommentType.GIF)
            }
        }

        val paymentResponseUiModel = PaymentResponseMapper.mapToPaymentResponseEntity(transaction)

        // For Approved or Pending, the contact's lastP2P is stamped using the actor id. Canceled
        // or Error throws IllegalStateException out of this method, and Created changes nothing.
        when (paymentResponseUiModel.state) {
            is PaymentUiModelState.Approved -> {
                transaction.actor?.id?.apply { updateP2PDatabaseRecord(this) }
            }
            is PaymentUiModelState.Pending -> {
                transaction.actor?.id?.apply { updateP2PDatabaseRecord(this) }
            }
            is PaymentUiModelState.Canceled, is PaymentUiModelState.Error ->
                throw IllegalStateException("Payment confirmed, but with invalid state ${paymentResponseUiModel.state}")
            is PaymentUiModelState.Created -> Unit
        }
        // Set before the outcome dispatch because handlePaymentSuccess reads it to pick the P2P
        // category.
        userPaymentType = UserPaymentType.P2P

        when (paymentResponseUiModel.state) {
            is PaymentUiModelState.Approved -> {
                // Refreshes the profile so the wallet balance reflects the debit; this happens
                // only for approved payments.
                refreshProfileMe()
                handlePaymentSuccess(paymentResponse = paymentResponseUiModel)
            }
            is PaymentUiModelState.Pending -> {
                _userEvents.emit(UserPaymentEvent.PaymentPending(payment = paymentResponseUiModel))
            }
            is PaymentUiModelState.Canceled -> {
                _userEvents.emit(UserPaymentEvent.PaymentCanceled(payment = paymentResponseUiModel))
            }
            else -> {
                _userEvents.emit(UserPaymentEvent.PaymentError(payment = paymentResponseUiModel))
            }
        }
    }

    /**
     * Pays a contact by phone number. It is not suspend and runs through the base run helper, so
     * failures reach the error lambda at the end. The number is normalized to E.164 with "IT" as
     * the default region, and that normalized form is used for the request and the later lookups.
     */
    private fun handlePaymentNotRalvivelUser(amount: Long, senderLocation: Location, contact: Contact) {
        check(amount > 0) { "Parameters: amount <= 0" }
        val phoneNumber = contact.phone.normalizePhoneNumberE164(defaultRegion = "IT")
        // Read before launching, so the coroutine uses the currency in effect at the call.
        val currency = paymentInfo.options.currency

        run(
            viewModelScope,
            {
                // When the contact has no local name, the normalized number is sent as
                // contactName.
                val transaction = activeRepository.sendPaymentNotRalvivelUser(
                    userLocation = senderLocation,
                    realLocation = senderLocation,
                    paymentType = "TO_CONSUMER",
                    phoneNumber = phoneNumber,
                    contactName = contact.localName ?: phoneNumber,
                    amount = amount,
                    currency = currency,
                    token = currentIdempotentToken,
                    comment = paymentInfo.options.comment
                )

                val paymentResponseUiModel = PaymentResponseMapper.mapToPaymentResponseEntity(transaction)

                when (paymentResponseUiModel.state) {
                    is PaymentUiModelState.Approved -> {
                        // This lookup uses the normalized number, so it finds only contacts stored
                        // in that form.
                        updateP2PNotRalvivelUSerDatabaseRecord(phoneNumber)
                    }
                    is PaymentUiModelState.Pending -> {
                        updateP2PNotRalvivelUSerDatabaseRecord(phoneNumber)
                    }
                    is PaymentUiModelState.Canceled, is PaymentUiModelState.Error ->
                        throw IllegalStateException("Payment confirmed, but with invalid state ${paymentResponseUiModel.state}")
                    is PaymentUiModelState.Created -> Unit
                }

                val response = Pair(paymentResponseUiModel, transaction)
                // Set before the outcome dispatch so handlePaymentSuccess records this payment
                // under the PAP category.
                userPaymentType = UserPaymentType.PAP

                when (response.first.state) {
                    is PaymentUiModelState.Approved -> {
                        refreshProfileMe()
                        handlePaymentSuccess(paymentResponse = response.first)
                    }
                    is PaymentUiModelState.Pending -> {
                        _userEvents.emit(UserPaymentEvent.PaymentPending(payment = response.first))
                    }
                    is PaymentUiModelState.Canceled -> {
                        _userEvents.emit(UserPaymentEvent.PaymentCanceled(payment = response.first))
                    }
                    else -> {
                        _userEvents.emit(UserPaymentEvent.PaymentError(payment = response.first))
                    }
                }
            }
        ) { exception, _ ->
            if (exception is ApiError && exception.wallyError == WallyError.PHONE_ALREADY_REGISTERED) {
                // The receiver is already a Ralvivel user: pay them as such
                run(viewModelScope) {
                    // A contact stored with its Ralvivel id is paid at once; otherwise the server
                    // is asked for the user behind the number, and nothing is paid if it finds none.
                    val registeredContact = contactsDatabase.contactsDao().getContactByPhone(phoneNumber)
                    // The contact is looked up by the normalized number, and a row is used only if
                    // it carries a Ralvivel id.
                    if (registeredContact?.ralvivelId != null) {
                        handlePaymentRalvivelUser(amount = amount, senderLocation = senderLocation, contact = registeredContact)
                    } else {
                        handlePaymentNotRalvivelUserLookup(phoneNumber, contact, amount, senderLocation)
                    }
                }

                // Returning true tells run that PHONE_ALREADY_REGISTERED was handled by the retry
                // launched above.
                return@run true
            }
            // Any other error is reported as unhandled.
            false
        }
    }

    /**
     * Sends a money request using the shared idempotency token, the contact's Ralvivel id
     * (possibly null) and its phone. Unlike the payment paths, no state throws here, and both the
     * mapped and the raw response are returned for requestPayment to emit.
     */
    private suspend fun handlePaymentRequest(amount: Long): Pair<PaymentResponseUiModel, PaymentRequestResponse> {
        check(amount > 0) { "Parameters: amount <= 0" }

        val currency = paymentInfo.options.currency
        val contact = paymentInfo.data.dataObject as Contact
        val paymentRequestPaymentResponse = activeRepository.sendRequestPayment(
            PaymentRequestParam(
                currentIdempotentToken,
                contact.ralvivelId,
                contact.phone,
                amount,
                currency,
                paymentInfo.options.comment
            )
        )

        val paymentResponseUiModel = PaymentResponseMapper.mapToPaymentResponseEntity(paymentRequestPaymentResponse)
        when (paymentResponseUiModel.state) {
            is PaymentUiModelState.Approved -> {
                // For Approved or Pending, the contact's lastP2P is stamped using the debtor id.
                // If the debtor or its id is null, no stamp is written.
                paymentRequestPaymentResponse.debtor?.id?.apply { updateP2PDatabaseRecord(this) }
            }
            is PaymentUiModelState.Pending -> {
                paymentRequestPaymentResponse.debtor?.id?.apply { updateP2PDatabaseRecord(this) }
            }
            is PaymentUiModelState.Canceled -> Unit
            is PaymentUiModelState.Created -> Unit
            is PaymentUiModelState.Error -> Unit
        }

        return Pair(paymentResponseUiModel, paymentRequestPaymentResponse)
    }

    /**
     * Creates a recurring payment to the current contact and then shows the success toast. Errors
     * are left to the activity-level handler.
     */
    fun saveRecurringPayment(
        frequency: RecurringPaymentFrequency,
        description: String?,
        mediaId: String?,
        amount: Money
    ) {
        run(
            viewModelScope,
            {
                // Left null when the contact has no ralvivelId.
                val receiver = (paymentInfo.data.dataObject as Contact).ralvivelId?.let {
                    RecurringPaymentReceiver(id = it)
                }

                // Comments are added in this order, text first and GIF second, and each only when
                // non-blank. Example: description "Rent" with a null mediaId gives one TEXT
                // comment.
                val comments = mutableListOf<RecurringPaymentComment>()

                if (description.isNotNullOrBlank()) {
                    comments.add(
                        RecurringPaymentComment(
                            comment = description!!,
                            type = RecurringPaymentCommentType.TEXT
                        )
                    )
                }

                if (mediaId.isNotNullOrBlank()) {
                    comments.add(
                        RecurringPaymentComment(
                            comment = mediaId!!,
                            type = RecurringPaymentCommentType.GIF
                        )
                    )
                }

                // The amount is sent as Money.toCents() narrowed to Int, and the currency comes
                // from the Money, not from paymentInfo.
                val recurringPaymentRequest = RecurringPaymentRequest(
                    amount = amount.toCents().toInt(),
                    currency = amount.currencyCode,
                    comments = comments,
                    frequency = frequency,
                    receiver = receiver
                )

                // The receiver id in the response is used to attach the matching local contact to
                // the returned object, and that contact may be null when no local row exists.
                activeRepository.createRecurringPayment(request = recurringPaymentRequest).apply {
                    receiverContact = contactsDatabase.contactsDao().getContactByRalvivelId(this.receiver.id)
                }
                // Reached only if creation and the lookup did not throw, so the toast means the
                // server accepted the schedule.
                handleRecurringScheduled()
            }
        ) { _, _ ->
            // return true if you handle error or false if you want to manage it outside (on activity)
            false
        }
    }

    /**
     * Entry point for every UI action. Each action runs in its own coroutine through the base run
     * helper, so two quick taps can run concurrently.
     */
    fun onUser(action: UserPaymentAction) {
        run(viewModelScope) { handleUserAction(action) }
    }

    @Suppress("ReturnCount")
    private suspend fun handleUserAction(action: UserPaymentAction) {
        when (action) {
            is UserPaymentAction.SendClick -> {
                // With a frequency and a Money amount this schedules a recurring payment. With a
                // frequency but no Money amount nothing happens. Without a frequency a one-off
                // payment of action.amount is made.
                isRequest = false
                action.frequency?.let {
                    action.moneyAmount?.let { moneyAmount ->
                        saveRecurringPayment(
                            frequency = it,
                            description = action.comment,
                            mediaId = action.mediaId,
                            amount = moneyAmount
                        )
                    }
                    return
                }

                performPayment(action.amount)
            }

            is UserPaymentAction.RequestClick -> {
                // isRequestActive reflects requestBlocked as set in init, so a blocked request
                // shows the tag-unavailable message instead.
                if (!userPaymentUiState.value.isRequestActive) {
                    contactsAnalytics.trackPaymentRequestBlockedAppears()
                    _userEvents.emit(UserPaymentEvent.ShowSatistagRequestUnavailable)
                } else {
                    isRequest = true
                    // A request that carries a frequency stops here without sending anything;
                    // isRequest is still set.
                    action.frequency?.let { return }
                    requestPayment(action.amount)
                }
            }

            is UserPaymentAction.CommentGifClick -> {
                // The sheet opens pre-filled with the comment and media the action carries.
                analytics.trackP2PCommentAdded()
                _userEvents.emit(
                    UserPaymentEvent.ShowDescriptionBottomSheet(action.currentComment, action.currentMediaId)
                )
            }

            is UserPaymentAction.GiftsClick -> {
                _userEvents.emit(UserPaymentEvent.ShowGiftChooser(action.amount, action.comment, action.mediaId))
            }

            is UserPaymentAction.RecurringClick -> {
                // With a frequency chosen, a readable summary is built for the options sheet;
                // otherwise the frequency picker opens.
                action.frequency?.let {
                    val frequencyString = getFrequencyString(action.amount, it)
                    _userEvents.emit(UserPaymentEvent.ShowRecurringOptions(frequencyString))
                    return
                }
                _userEvents.emit(
                    UserPaymentEvent.ShowFrequencyBottomSheet(action.moneyAmount, action.frequency)
                )
            }

            is UserPaymentAction.DescriptionSaved -> {
                // The description is also written into paymentInfo.options.comment, which every
                // payment and request call sends, so it travels with the next payment.
                _userPaymentUiState.update { it.copy(currentComment = action.description, currentMedia = action.media) }
                paymentInfo.options.comment = action.description
            }

            is UserPaymentAction.FrequencySelected -> {
                // Choosing a frequency clears any pending removal flag; DeleteRecurring below does
                // the opposite.
                _userPaymentUiState.update { it.copy(frequency = action.frequency, removeRecurring = false) }
            }

            is UserPaymentAction.DeleteRecurring -> {
                _userPaymentUiState.update { it.copy(frequency = null, removeRecurring = true) }
            }

            is UserPaymentAction.EditRecurring -> {
                // The base-class payment state is cast to NewPaymentState for its amount, which
                // throws ClassCastException if the state has any other type.
                _userEvents.emit(
                    UserPaymentEvent.ShowFrequencyBottomSheet(
                        (paymentUiState.value as NewPaymentState).amount, userPaymentUiState.value.frequency
                    )
                )
            }

            is UserPaymentAction.UpdateComment -> {
                // Unlike DescriptionSaved, this updates only the UI state and leaves
                // paymentInfo.options.comment unchanged.
                _userPaymentUiState.update {
                    it.copy(currentComment = action.comment, currentMedia = action.media)
                }
            }

            is UserPaymentAction.ShowLoader -> {
                // The loader flag is only toggled here, and init clears it once the header is
                // built.
                _userPaymentUiState.update { it.copy(isLoading = true) }
            }

            is UserPaymentAction.HideLoader -> {
                _userPaymentUiState.update { it.copy(isLoading = false) }
            }

            is UserPaymentAction.BackPressed -> {
                _userEvents.emit(UserPaymentEvent.NavigateBack)
            }

            is UserPaymentAction.HeaderClick -> {
                _userEvents.emit(UserPaymentEvent.ShowContactBottomSheet)
            }
        }
    }
    /**
     * Maps userPaymentType to the analytics category and tracks the payment. It reports the
     * accumulated PaymentAnalyticsUtils data and clears it so the next payment starts empty. The
     * success event carries paymentInfo's transactionId and always sets isForUnderage false.
     */
    private suspend fun handlePaymentSuccess(paymentResponse: PaymentResponseUiModel) {
        val paymentCategory = when (userPaymentType) {
            UserPaymentType.P2P -> PaymentCategory.P2P
            UserPaymentType.PAP -> PaymentCategory.PAP
        }
        analytics.trackPayment(
            payment = paymentResponse,
            category = paymentCategory
        )
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()
        _userEvents.emit(UserPaymentEvent.PaymentSuccess(transactionId = transactionId, isForUnderage = false))
    }

    /**
     * Public and self-launching, so it can be called from outside a coroutine. The count falls
     * back to 0 when the profile has no guardian data.
     */
    fun handleRecurringScheduled() {
        run(viewModelScope) {
            _userEvents.emit(
                UserPaymentEvent.ShowRecurringSuccessToast(isForUnderage = isGuardianForUnderage,
                    underageId = currentUnderageIdWithRecurring,
                    underageCount = profileRepository.profileState.value?.guardian?.underages?.size ?: 0
                )
            )
        }
    }

    /**
     * Builds the localized summary of a recurring plan from the amount (via Money formatting) and
     * the frequency type. The numeric frequency value is used as an index or day number depending
     * on that type.
     */
    private fun getFrequencyString(amount: Long, frequency: RecurringPaymentFrequency): String {
        val context = applicationComponent.applicationContext()
        val calendarLogicFrequency = frequency.frequency

        val formattedAmount = Money(amount).toStringWithDecimalsIfAny()

        return when (frequency.frequencyType) {
            Frequency.DAILY -> context.getString(R.string.saving_scheduled_plan_daily_description_format, formattedAmount)
            Frequency.WEEKLY -> {
                val dayWeekName = calendarLogicFrequency?.let {
                    // DateFormatSymbols.getWeekdays is indexed by Calendar day constants, 1 for
                    // Sunday to 7 for Saturday, with index 0 empty; so a value of 2 gives "Monday"
                    // in an English locale.
                    DateFormatSymbols(Locale.getDefault()).weekdays[calendarLogicFrequency]
                }
                context.getString(R.string.saving_scheduled_plan_weekly_description_format, formattedAmount, dayWeekName)
            }
            Frequency.MONTHLY -> {
                // When lastDayOfTheMonth is true the last-day text is used; otherwise the day
                // number is inserted as text, for example 15 gives "15".
                if (frequency.lastDayOfTheMonth == true) context.getString(R.string.saving_scheduled_plan_monthly_last_day_format, formattedAmount)
                else context.getString(R.string.saving_scheduled_plan_monthly_description_format, formattedAmount, frequency.frequency.toString())
            }
            else -> {
                val monthName = calendarLogicFrequency?.let {
                    // getMonths is zero-based, 0 for January, and the first letter is upper-cased
                    // for locales with lower-case month names. Example: a value of 2 gives "March"
                    // in English or "Marzo" in Italian.
                    DateFormatSymbols(Locale.getDefault()).months[calendarLogicFrequency]
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                }
                context.getString(R.string.p2p_recurring_payment_frequency_yearly_desc, formattedAmount, monthName)
            }
        }
    }

    /**
     * Stamps lastP2P with the current time for the local contact matching a Ralvivel id, and does
     * nothing when no such contact exists. A missing preference row is inserted from the contact's
     * embedded preference; an existing row is updated in place by apply.
     */
    private suspend fun updateP2PDatabaseRecord(actorId: String) {
        contactsDatabase.contactsDao().getContactByRalvivelId(actorId)?.let { p2PContact ->
            val contactPreference = contactsDatabase.preferencesDao().findById(p2PContact.contactId)

            if (contactPreference == null) {
                // insert
                contactsDatabase.preferencesDao().insert(
                    p2PContact.contactPreference.apply {
                        lastP2P = System.currentTimeMillis()
                    }
                )
            } else {
                // update
                contactsDatabase.preferencesDao().update(
                    contactPreference.apply {
                        lastP2P = System.currentTimeMillis()
                    }
                )
            }
        }
    }

    /**
     * Works the same way as updateP2PDatabaseRecord, but finds the contact by phone number, which
     * the caller passes already normalized.
     */
    private suspend fun updateP2PNotRalvivelUSerDatabaseRecord(phoneNumber: String) {
        contactsDatabase.contactsDao().getContactByPhone(phoneNumber)?.let { contact ->
            val contactPreference = contactsDatabase.preferencesDao().findById(contact.contactId)

            if (contactPreference == null) {
                // insert
                contactsDatabase.preferencesDao().insert(
                    contact.contactPreference.apply {
                        lastP2P = System.currentTimeMillis()
                    }
                )
            } else {
                // update
                contactsDatabase.preferencesDao().update(
                    contactPreference.apply {
                        lastP2P = System.currentTimeMillis()
                    }
                )
            }
        }
    }

    /**
     * Bare refreshProfileMe() calls in this class resolve to this member, which runs the imported
     * WorkManager extension on the injected workManager.
     */
    private fun refreshProfileMe() {
        workManager.refreshProfileMe()
    }

    /**
     * Emits RequestPerformed with the raw server response before PaymentDone with the mapped
     * model, so collectors see them in that order. Exceptions from the request propagate to the
     * caller.
     */
    suspend fun requestPayment(amount: Long) {
        val paymentResponse = handlePaymentRequest(amount = amount)
        _userEvents.emit(UserPaymentEvent.RequestPerformed(response = paymentResponse.second))
        _userEvents.emit(UserPaymentEvent.PaymentDone(payment = paymentResponse.first))
    }

    /**
     * P2P is set on the Ralvivel-user path, PAP on the phone-number path. It only selects the
     * analytics category.
     */
    enum class UserPaymentType {
        P2P,
        PAP
    }
}
