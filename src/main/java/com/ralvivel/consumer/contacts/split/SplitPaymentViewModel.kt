/*
 * Drives a split-payment screen. It keeps the contacts and amounts being split, answers user
 * actions in onUser by emitting SplitPaymentState values on a replaying flow, and sends one
 * payment request per contact. MakeRequest copies the chosen items into requests, and
 * performRequestPayment sends each item, with handleFailedPayment taking over when a send throws.
 * Both paths remove their item from requests, so that list holds what is still outstanding.
 * Whichever path empties it finishes the batch: it writes the collected failures to the local
 * database and calls requestsSent.
 */
package com.ralvivel.consumer.contacts.split

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ralvivel.commons.db.dao.RequestPaymentDao
import com.ralvivel.commons.db.entity.RequestPaymentDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.action.SplitPaymentAction
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.SplitPaymentState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.PaymentRequestParam
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.lang.reflect.Type
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built from an application component, an error callback passed to BaseViewModel, and a
 * SavedStateHandle. The sender, comment, contacts JSON and amount are read from the
 * SavedStateHandle once, at construction.
 */
class SplitPaymentViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so injection
        // finishes before the saved-state fields and the later init block are set.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var analytics: ContactsAnalytics

    @Inject
    lateinit var requestPaymentDao: RequestPaymentDao

    private val requestFrom: String = savedStateHandle["requestFrom"] ?: ""
    private val requestComment: String = savedStateHandle["requestComment"] ?: ""
    private val requestContacts: String = savedStateHandle[""] ?: ""
    /**
     * Starts at 0 when the saved state has no amount. SetAmount may replace it, and it is the
     * total reported by SetUserData, NotifyPayment and analytics.
     */
    private var totalAmount: Long = savedStateHandle["amount"] ?: 0

    /**
     * Set by makeRequests and shrunk by both result handlers. Because it is lateinit, reading it
     * before the first MakeRequest throws.
     */
    private lateinit var requests: MutableList<ContactSplitPaymentItem>

    /**
     * replay = 1 keeps the latest state, so a collector that subscribes after an emit still
     * receives it.
     */
    private val _state = MutableSharedFlow<SplitPaymentState>(replay = 1)
    val state: SharedFlow<SplitPaymentState> = _state

    private val splitPaymentRequests = mutableListOf<ContactSplitPaymentItem>()
    /**
     * Holds items whose send threw until the batch ends. It is then snapshotted and cleared before
     * storing, so each failure is written once.
     */
    private val failedRequests = mutableListOf<ContactSplitPaymentItem>()

    /**
     * Seeded from the saved comment in the init block below and replaced by SetComment. It is read
     * when requests are built and when failures are stored.
     */
    internal var comment = ""

    init {
        comment = requestComment
    }

    fun onUser(action: SplitPaymentAction) {
        when (action) {
            is SplitPaymentAction.UpdateSplitPaymentRequests -> {
                // Because the list is cleared first, the lookup below only finds an item for the
                // same contact added earlier in this same action. If that earlier item is locked,
                // it passes its amount, text and values to the later one.
                splitPaymentRequests.clear()
                action.requests.forEach { newItem ->
                    val item = newItem as ContactSplitPaymentItem
                    val existingItem = splitPaymentRequests.firstOrNull { item.contact == it.contact }
                    existingItem?.let {
                        if (existingItem.locked) {
                            item.amount = existingItem.amount
                            item.locked = true
                            item.text = existingItem.text
                            item.values = existingItem.values
                        }
                    }

                    splitPaymentRequests.add(item)
                }
            }
            is SplitPaymentAction.RemovePaymentRequest -> viewModelScope.run {
                splitPaymentRequests.remove(action.item)
                _state.emit(SplitPaymentState.UserRemoved)
            }
            SplitPaymentAction.AskForUpdate -> {
                viewModelScope.launch {
                    // Sends the current user as a contact, together with the saved sender, the
                    // current comment and the total.
                    _state.emit(SplitPaymentState.SetUserData(sessionVariables.profile.currentUserAsContact, requestFrom,
                        comment, totalAmount))
                }
            }
            is SplitPaymentAction.SetAmount -> {
                // The amount comes in cents, like the "amount" entry of the saved state.
                totalAmount = action.amount
            }
            is SplitPaymentAction.MakeRequest -> {
                viewModelScope.launch {
                    // Loading is emitted from its own coroutine, and makeRequests is called
                    // without waiting for it.
                    _state.emit(SplitPaymentState.Loading)
                }
                makeRequests(action.requestList, action.requestsSent)
            }
            is SplitPaymentAction.SetComment -> {
                comment = action.comment
            }
            is SplitPaymentAction.SetRequestEnabled -> {
                viewModelScope.launch {
                    _state.emit(SplitPaymentState.SetRequestEnabled(action.enabled))
                }
            }
            is SplitPaymentAction.SetCalculatorVisibility -> {
                viewModelScope.launch {
                    _state.emit(SplitPaymentState.SetCalculatorVisibility(action.visible))
                }
            }
            SplitPaymentAction.SplitPaymentDescriptionClicked -> analytics.trackSplitPaymentDescriptionClicked()
        }
    }


    /**
     * Replaces requests with a copy of the list, cast to ContactSplitPaymentItem; any other item
     * type throws ClassCastException here. Each item then goes to the base class run, with
     * performRequestPayment as the block and handleFailedPayment as the failure handler. Example:
     * three contacts start requests at size 3, and each success or failure removes one. The call
     * that reaches 0 stores the failures and calls requestsSent.
     */
    private fun makeRequests(requestList: List<SplitPaymentItem>, requestsSent: () -> Unit) {
        requests = requestList.map { it as ContactSplitPaymentItem }.toMutableList()
        for (item in requests) {
            run(viewModelScope, {
                performRequestPayment(item, comment, requestsSent)
            }, { th: Throwable, _ ->
                handleFailedPayment(th, item, comment, requestsSent)
            })
        }
    }

    internal suspend fun performRequestPayment(userSplitPaymentItem: ContactSplitPaymentItem,
                                               comment: String,
                                               requestsSent: () -> Unit) {

        // A new UUID per call gives each send its own idempotent token. The currency falls back to
        // EUR when the profile has no account, and an empty comment is sent as null.
        val paymentRequestParam = PaymentRequestParam(
            idempotent_token = UUID.randomUUID().toString(),
            debtor_id = userSplitPaymentItem.contact.ralvivelId,
            debtor_phone_number = userSplitPaymentItem.contact.phone,
            amount_unit = userSplitPaymentItem.amount.toLong(),
            currency = sessionVariables.profile.current?.account?.currency ?: "EUR",
            comment = comment.ifEmpty { null }
        )
        // If this throws, nothing below runs, so the item is not removed from requests here.
        repository.sendRequestPayment(paymentRequestParam)
        repository.getProfileMe(true)

        // Matching is by ralvivelId, so the first item with the same id is removed, not
        // necessarily this exact instance.
        val index = requests.indexOfFirst {
            it.contact.ralvivelId == userSplitPaymentItem.contact.ralvivelId
        }
        if (index >= 0) {
            requests.removeAt(index)
        }
        // Only the call that empties requests finishes the batch. NotifyPayment and requestsSent
        // follow even when earlier items failed, since those were only collected.
        if (requests.isEmpty()) {
            if (failedRequests.isNotEmpty()) {
                // The list is snapshotted and cleared before launching. The coroutine then stores
                // a fixed list, and a later handler cannot store the same items again.
                val failedToStore = failedRequests.toList()
                failedRequests.clear()
                viewModelScope.launch {
                    storeFailedRequestsInDb(failedToStore, comment)
                }
            }
            viewModelScope.launch {
                // toInt keeps any total that fits in an Int, so 1500 stays 1500.
                _state.emit(SplitPaymentState.NotifyPayment(totalAmount.toInt()))
            }
            // The contact count comes from parsing the saved contacts JSON; it is 0 when the parse
            // yields null.
            analytics.trackSplitPaymentSendRequest(totalAmount.toInt(), getContactsListFromJson(requestContacts)?.size ?: 0)
            requestsSent.invoke()
        }
    }

    /**
     * Parses a JSON array of Contact with Gson and wraps each one in a ContactSplitPaymentItem. It
     * returns null when Gson returns null, and a Gson parse error reaches the caller.
     */
    fun getContactsListFromJson(json: String): List<SplitPaymentItem>? {
        val type: Type = object : TypeToken<List<Contact?>?>() {}.type
        val rawList = parseArray<List<Contact>?>(json, type) ?: return null
        return rawList.map { ContactSplitPaymentItem(it) }.toMutableList()
    }

    /**
     * Builds a new Gson on every call. T is not checked against typeToken, so the caller must pass
     * matching types.
     */
    private fun <T> parseArray(json: String, typeToken: Type): T {
        val gson = GsonBuilder().create()
        return gson.fromJson(json, typeToken)
    }

    private fun handleFailedPayment(th: Throwable,
                                    userSplitPaymentItem: ContactSplitPaymentItem,
                                    comment: String,
                                    requestsSent: () -> Unit): Boolean {
        // Every failed item logs and emits RequestPaymentError, so a batch with two failures emits
        // it twice.
        Timber.e(th.toString(), th)
        viewModelScope.launch {
            _state.emit(SplitPaymentState.RequestPaymentError)
        }
        // Items are matched by ralvivelId, as on the success path. If nothing matches, no item
        // moves and failedRequests is unchanged.
        requests.firstOrNull {
            it.contact.ralvivelId == userSplitPaymentItem.contact
                .ralvivelId
        }?.let {
            failedRequests.add(it)
            requests.remove(it)
        }
        // Once the batch is done, the collected failures are written once, each with fresh
        // flowIds.
        if (requests.isEmpty() && failedRequests.size > 0) {
            val failedToStore = failedRequests.toList()
            failedRequests.clear()
            viewModelScope.launch {
                storeFailedRequestsInDb(failedToStore, comment)
            }
        }
        // As on the success path, requestsSent runs only once the batch is done.
        if (requests.isEmpty()) {
            requestsSent.invoke()
        }
        return true
    }


    /**
     * The parameter shadows the field of the same name, so only the snapshot passed in is stored.
     * Creditor fields come from the current session profile. Each row gets a fresh local token and
     * the current time in milliseconds, and is marked FAIL and FAILED.
     */
    private suspend fun storeFailedRequestsInDb(failedRequests: List<ContactSplitPaymentItem>, comment: String) {
        val user = sessionVariables.profile.currentUserAsContact
        val failedRequestPaymentItems = failedRequests.map {
            RequestPaymentItem(
                debtor_thumb = it.contact.image,
                local_token = UUID.randomUUID().toString(),
                amount_unit = it.amount.toLong(),
                currency = sessionVariables.profile.current?.account?.currency ?: "EUR",
                insert_date = Date().time,
                debtor_id = it.contact.ralvivelId,
                debtor_name = it.contact.getNameOrPhone(),
                debtor_phone_number = it.contact.phone,
                debtor_actor_type = "CUSTOMER",
                creditor_id = user.ralvivelId,
                creditor_name = user.getNameOrPhone(),
                creditor_phone_number = user.phone,
                operation_direction = "FAIL",
                local_state = "FAILED",
                creditor_actor_type = "CUSTOMER",
                actor_type = "REQUEST",
                first_comment_text = comment.ifEmpty { null }
            )
        }.map { RequestPaymentDB.from(it) }.toTypedArray()
        // Each row gets its own row id, so every failed request is kept.
        failedRequestPaymentItems.forEach { requestPaymentDao.setRequest(it) }
    }

}
