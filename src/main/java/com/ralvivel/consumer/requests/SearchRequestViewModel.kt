/*
 * Backs a screen of payment requests split into two tabs, tab 0 for PENDING requests and any other
 * tab for CANCELED ones, and answers user actions passed to onUser by calling ActiveRepository and
 * the local RequestPaymentDao, then emitting SearchRequestState values on one shared flow. Each
 * tab keeps an in-memory cache, a hasMore flag and a starting-after cursor; getRequestsPayment
 * serves the cache when it is filled or exhausted, and otherwise fetches the next page of 20,
 * merges it into the cache and emits the list. forceRefreshRequests resets both caches and
 * cursors, so the next load starts again from the first page. Locally stored requests marked
 * FAILED are read from the database and added to the canceled tab's list, and RetryRequestPayment
 * resends one as a new request and then removes its local row. The comment, reminder and delete
 * actions put their network call between ToggleLoader(true) and ToggleLoader(false) and report a
 * success flag with any caught exception.
 */
package com.ralvivel.consumer.requests

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.db.dao.RequestPaymentDao
import com.ralvivel.commons.db.entity.RequestPaymentDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.action.SearchRequestAction
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.SearchRequestState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.PaymentRequestParam
import com.ralvivel.consumer.models.PaymentRequestUpdateParam
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.toRequestPaymentItem
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.Collections
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * activityErrorHandler is handed straight to BaseViewModel; applicationComponent is used only by
 * the injection in init.
 */
class SearchRequestViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((e: BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var requestsDB: RequestPaymentDao

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Created with default settings, so there is no replay: a collector receives only states
     * emitted after it subscribes.
     */
    private val _state = MutableSharedFlow<SearchRequestState>()
    val state: SharedFlow<SearchRequestState>
        get() = _state

    /**
     * Server items per tab, kept between calls; the pending list is stored deduplicated by id and
     * sorted newest insert_date first, the canceled list is only deduplicated.
     */
    private val pendingRequests = mutableListOf<RequestPaymentItem>()
    private val canceledRequests = mutableListOf<RequestPaymentItem>()

    /**
     * Set from the hasMore of each fetched page; once false, that tab is not fetched again until
     * forceRefreshRequests sets it back to true.
     */
    private var pendingHasMore = true
    private var canceledHasMore = true

    /**
     * Id of the last item of the previous page for that tab; null means the next fetch asks for
     * the first page.
     */
    private var pendingStartingAfter: String? = null
    private var canceledStartingAfter: String? = null

    /**
     * Ranks items whose local_state is FAILED before every other item.
     */
    private fun requestsComparator() = Comparator { left: RequestPaymentItem, right: RequestPaymentItem ->
        (if (left.local_state == "FAILED") 0 else 1).compareTo(if (right.local_state == "FAILED") 0 else 1)
    }

    /**
     * Tab 0 reads the pending flag; any other value, including negatives, reads the canceled flag.
     */
    fun hasMore(tab: Int) = if (tab == 0) pendingHasMore else canceledHasMore

    init {
        // Fills the lateinit fields above; any use of them before this line would throw.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: SearchRequestAction) {
        when (action) {
            is SearchRequestAction.SetPending -> {
                // Only relays the flag to the UI; nothing is fetched or stored.
                viewModelScope.launch {
                    _state.emit(SearchRequestState.NotifyPending(action.isPending))
                }
            }

            is SearchRequestAction.RetryRequestPayment -> {
                run(viewModelScope, {
                    // A fresh UUID each time, so the retry is sent as a new request rather than
                    // reusing the failed one's id.
                    val requestId = UUID.randomUUID().toString()

                    val debtorId = action.request.debtor_id
                    val debtorPhoneNumber = action.request.debtor_phone_number
                    val amount = action.request.amount_unit
                    // Falls back to "EUR" when the profile, its account or the currency is null.
                    val currency = sessionVariables.profile.current?.account?.currency ?: "EUR"
                    val comments = action.request.comments

                    val paymentRequestRequest = PaymentRequestParam(
                        requestId,
                        debtorId,
                        debtorPhoneNumber,
                        amount,
                        currency,
                        comments
                    )

                    // The local row is deleted only after the send returns; if the send throws,
                    // the FAILED row stays in the database and can be retried again.
                    val newRequestResponse =
                        repository.sendRequestPayment(paymentRequestRequest)

                    // Throws if the failed request has no id; the failure handler then emits
                    // FailedRetryRequest.
                    requestsDB.deleteRequestById(action.request.id!!)
                    _state.emit(SearchRequestState.SuccessfulRetryRequest(newRequestResponse))
                }, { _, _ ->
                    viewModelScope.launch {
                        _state.emit(SearchRequestState.FailedRetryRequest)
                    }
                    true
                })
            }

            // Only clears state and emits nothing; a following GetRequestsPayments with
            // getMoreContent false then finds an empty cache and fetches page one.
            SearchRequestAction.ForceRefreshRequests -> forceRefreshRequests()

            is SearchRequestAction.GetRequestsPayments -> {
                getRequestsPayment(action.currentTab, action.getMoreContent)
            }

            is SearchRequestAction.PostComment -> {
                run(viewModelScope, {
                    // Failures are caught inside addRequestComment, so the state is emitted with
                    // the flag and exception rather than going to a failure handler.
                    val pair = addRequestComment(action.transactionId, action.comment)
                    _state.emit(SearchRequestState.CommentAdded(pair.first, pair.second))
                })
            }

            is SearchRequestAction.SendReminder -> {
                run(viewModelScope, {
                    val pair = sendRequestReminderPayment(action.transactionId)
                    _state.emit(SearchRequestState.ReminderSent(pair.first, pair.second))
                })
            }

            is SearchRequestAction.DeleteRequest -> {
                run(viewModelScope, {
                    val pair = deleteRequestPayment(action.transactionId)
                    _state.emit(SearchRequestState.DeletedRequest(pair.first, pair.second))
                })
            }
        }
    }

    /**
     * The updated request returned by the server replaces the stored row through updateWithResult
     * before the result is reported.
     */
    private suspend fun addRequestComment(
        transactionId: String,
        comment: String
    ): Pair<Boolean, Exception?> {
        return try {
            _state.emit(SearchRequestState.ToggleLoader(true))
            val paymentRequestUpdateParam =
                PaymentRequestUpdateParam(comment = comment)
            val result =
                repository.addRequestComment(transactionId, paymentRequestUpdateParam)
            val paymentRequestDB =
                RequestPaymentDB.from(result.toRequestPaymentItem())
            requestsDB.updateWithResult(paymentRequestDB)
            _state.emit(SearchRequestState.ToggleLoader(false))
            // Success means the server accepted the call and returned PENDING, DONE or APPROVED; a
            // returned status such as CANCELED gives (false, null), while a thrown error gives
            // (false, e).
            Pair(
                result.status == "PENDING"
                        || result.status == "DONE"
                        || result.status == "APPROVED",
                null
            )
        } catch (e: Exception) {
            Timber.e(e.toString(), e)
            _state.emit(SearchRequestState.ToggleLoader(false))
            Pair(false, e)
        }
    }

    /**
     * Same flow as addRequestComment, except that the loader is shown before the try and
     * getProfileMe(true) is also called after storing the updated row.
     */
    private suspend fun sendRequestReminderPayment(transactionId: String): Pair<Boolean, Exception?> {
        _state.emit(SearchRequestState.ToggleLoader(true))
        return try {
            val result = repository.paymentRequestReminder(transactionId)
            val paymentRequestDB = RequestPaymentDB.from(result.toRequestPaymentItem())
            requestsDB.updateWithResult(paymentRequestDB)
            repository.getProfileMe(true)
            _state.emit(SearchRequestState.ToggleLoader(false))
            Pair(
                result.status == "PENDING"
                        || result.status == "DONE"
                        || result.status == "APPROVED",
                null
            )
        } catch (e: Exception) {
            Timber.e(e.toString(), e)
            _state.emit(SearchRequestState.ToggleLoader(false))
            Pair(false, e)
        }
    }

    private suspend fun deleteRequestPayment(transactionId: String): Pair<Boolean, Exception?> {
        _state.emit(SearchRequestState.ToggleLoader(true))
        return try {
            repository.paymentRequestDelete(transactionId)
            repository.getProfileMe(true)
            // The item is kept in the pending cache with local_state CANCELED instead of being
            // removed; no match leaves the cache unchanged.
            pendingRequests.find { it.id == transactionId }?.run { local_state = "CANCELED" }
            _state.emit(SearchRequestState.ToggleLoader(false))
            // Success here depends only on neither repository call throwing; no status is checked.
            Pair(true, null)
        } catch (e: Exception) {
            _state.emit(SearchRequestState.ToggleLoader(false))
            Timber.e(e.toString(), e)
            Pair(false, e)
        }
    }

    private fun forceRefreshRequests() {
        pendingHasMore = true
        pendingStartingAfter = null

        canceledHasMore = true
        canceledStartingAfter = null

        pendingRequests.clear()
        canceledRequests.clear()
    }

    /**
     * With getMoreContent false, a tab whose cache is filled or already exhausted is answered from
     * memory; every other call falls through to a fetch of the next page.
     */
    private fun getRequestsPayment(tab: Int, getMoreContent: Boolean) {
        if (getMoreContent.not()) {
            if (tab == 0) {
                if (pendingRequests.isNotEmpty() || !pendingHasMore) {
                    // Emits the cached list after a 100 ms delay posted on the main looper, as
                    // stored and without re-sorting or database merge, then returns without any
                    // network call.
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            {
                                viewModelScope.launch {
                                    _state.emit(
                                        SearchRequestState.NotifyListOfRequests(
                                            pendingRequests
                                        )
                                    )
                                }
                            }, 100
                        )
                    return
                }
            } else if (canceledRequests.isNotEmpty() || !canceledHasMore) {
                // The canceled tab re-reads the FAILED rows from the database on each cached
                // emission, so rows deleted by a retry disappear here too.
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        {
                            viewModelScope.launch {
                                val failedRequests = withContext(Dispatchers.Default) {
                                    requestsDB.getRequests().map { it.toModel() }.toList()
                                        .filter { it.local_state == "FAILED" }
                                        .sortedBy { it._id }
                                }

                                // The canceled tab also shows the locally stored FAILED requests,
                                // ordered by _id, after the cached server items.
                                val list = canceledRequests + failedRequests
                                _state.emit(
                                    SearchRequestState.NotifyListOfRequests(
                                        list
                                    )
                                )
                            }
                        }, 100
                    )
                return
            }
        }

        val requestType = if (tab == 0) "PENDING"
        else "CANCELED"

        // Picks the flag of the requested tab; when it is false nothing is fetched or emitted,
        // including for getMoreContent true.
        if (
            pendingHasMore && (requestType == "PENDING")
            || canceledHasMore && (requestType == "CANCELED")
        ) {
            val startingAfter =
                if (requestType == "PENDING") pendingStartingAfter
                else canceledStartingAfter

            run(viewModelScope, {
                _state.emit(
                    SearchRequestState.ToggleLoader(true)
                )

                // Page size is fixed at 20; the profile id is passed as null when no profile is
                // loaded.
                val result = repository.getPaymentRequests(
                    sessionVariables.profile.current?.id,
                    startingAfter, 20,
                    requestType
                )

                // The cache lists and cursors are changed on the main dispatcher, while the
                // database read below runs on Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    // Retrieve failed requests as well
                    val failedRequests = withContext(Dispatchers.Default) {
                        requestsDB.getRequests().map { it.toModel() }.toList()
                            .filter { it.local_state == "FAILED" }
                            .sortedBy { it._id }
                    }

                    val list =
                        if (requestType == "PENDING") {
                            pendingHasMore = result.first.hasMore
                            // A null or empty data list leaves the cursor null, which points the
                            // next fetch at the first page.
                            pendingStartingAfter = result.first.data?.lastOrNull()?.id
                            pendingRequests.addAll(result.second.filterNotNull())
                            // distinctBy keeps the first occurrence, so a cached id1 plus a new
                            // page [id1, id2] stores the cached id1 object and id2; the new list
                            // is built before clear, so clearing does not empty it.
                            pendingRequests.distinctBy { it.id }.sortedByDescending { it.insert_date }.let {
                                pendingRequests.clear()
                                pendingRequests.addAll(it)
                                it
                            }
                        } else {
                            canceledHasMore = result.first.hasMore
                            canceledStartingAfter = result.first.data?.lastOrNull()?.id
                            canceledRequests.addAll(result.second.filterNotNull())
                            // The FAILED local rows are appended to the emitted list; only the
                            // server items are stored in the cache.
                            val cancelledRequests = canceledRequests.distinctBy { it.id }

                            val list = cancelledRequests + failedRequests
                            canceledRequests.clear()
                            canceledRequests.addAll(cancelledRequests)
                            list
                        }
                    // Stable sort that only lifts FAILED items: canceled [A, B, C] plus FAILED
                    // rows [F1, F2] becomes [F1, F2, A, B, C], keeping order within each group.
                    Collections.sort(list, requestsComparator())
                    _state.emit(SearchRequestState.NotifyListOfRequests(list))
                    // The loader is hidden only after the list is emitted.
                    _state.emit(SearchRequestState.ToggleLoader(false))
                }
            })
        }
    }

}
