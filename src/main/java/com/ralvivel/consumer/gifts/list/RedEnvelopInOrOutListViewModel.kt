/*
 * Loads a paged list of red envelopes for the direction held in saved state ("in" or "out") and
 * turns item taps into state events, all emitted through one replaying shared flow. Construction
 * injects dependencies and then fetches the first page. Each fetch first emits the cached rows
 * with a loader row, then requests the page after the stored cursor, appends it to the cache,
 * fills in display names and emits the full list. The PaginationHelper holds the cursor, the
 * in-flight flag and the cache shared by refreshData, loadMore and every fetch.
 */
package com.ralvivel.consumer.gifts.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.formatPhone
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.gifts.list.action.RedEnvelopListAction
import com.ralvivel.consumer.gifts.list.state.RedEnvelopListState
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RedEnvelopInOrOutListViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * With replay = 1, a collector that subscribes late still receives the last emitted state
     * right away.
     */
    private val _state = MutableSharedFlow<RedEnvelopListState>(replay = 1)
    val state = _state.asSharedFlow()
    private val appContext by lazy { applicationComponent.applicationContext() }
    /**
     * Read once; any value other than "in" or "out" makes every fetch throw in redEnvelopeGet.
     */
    private val direction = savedStateHandle.get<String>("DIRECTION")
    private val paginationHelper = PaginationHelper<RedEnvelopeResponse>()

    init {
        // Injection must come before refreshData, because the fetch uses the lateinit
        // activeRepository and contactsDatabase, which throw if read before they are set.
        DaggerRedEnvelopComponents.factory().create(applicationComponent).inject(this)
        refreshData()
    }

    fun refreshData() {
        // Clears the cursor and cached rows so the next fetch starts again from the first page
        // with a null cursor.
        paginationHelper.reset()
        redEnvelopeGet(null)
    }

    fun onUser(action: RedEnvelopListAction) {
        when (action) {
            is RedEnvelopListAction.TapOnItem -> {
                // Branch order matters: an item that is both letter style and secret is opened,
                // not reported as secret.
                when {
                    action.item.isLetterStyle() -> {
                        openRedEnvelop(action.item)
                    }
                    action.item.hasSecretDetail() -> {
                        viewModelScope.launch {
                            _state.emit(
                                RedEnvelopListState.ErrorHasSecret(
                                    action.item
                                )
                            )
                        }
                    }
                    else -> {
                        viewModelScope.launch {
                            _state.emit(
                                RedEnvelopListState.ShowEnvelopDetails(
                                    action.item
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openRedEnvelop(item: RedEnvelopeResponse) {
        run(viewModelScope, {
            // Each open request sends a freshly generated random UUID string.
            val data = activeRepository.redEnvelopeOpenCoroutines(
                item.id,
                UUID.randomUUID().toString()
            )

            // Display name: actor's full name, then local contact name, then phone, then "unknown"
            data.name = listOfNotNull(data.actor.name, data.actor.surname)
                .joinToString(" ").takeIf { it.isNotBlank() } ?: let {
                // Only reached when the joined name is blank, e.g. name null and surname null join
                // to "", while name null and surname "Rossi" yields "Rossi" and stops there.
                data.actor.id?.let { actorId ->
                    contactsDatabase.contactsDao().getContactByRalvivelId(actorId)?.localName
                }
            } ?: data.actor.phoneNumber.formatPhone() ?: appContext.getString(android.R.string.unknownName).lowercase()

            _state.emit(RedEnvelopListState.ShowEnvelopDetails(data))
        }, { exception, _ ->
            when {
                // Only this API error is handled here; it emits ErrorTooEarly carrying the tapped
                // item, since no response data exists.
                exception is ApiError && exception.wallyError == WallyError.RED_ENVELOPE_DENIED_AVAILABILITY_DATE_NOT_REACHED -> {
                    viewModelScope.launch {
                        _state.emit(
                            RedEnvelopListState.ErrorTooEarly(
                                item
                            )
                        )
                    }
                    // Returns true after the emit is launched; every other exception returns
                    // false.
                    true
                }
                else -> {
                    false
                }
            }
        })
    }

    private fun redEnvelopeGet(after: String?) {
        // Launched separately from the fetch, so the list shows the rows cached so far plus a
        // loader row while the request runs.
        viewModelScope.launch {
            paginationHelper.loading = true
            val list = mutableListOf<RecyclerViewItem>()
            list.addAll(
                paginationHelper.cachedData.map { EnvelopListItems.EnvelopTransactionItem(it) }
            )
            list.add(EnvelopListItems.LoaderItem())
            _state.emit(RedEnvelopListState.RedenvelopData(list))
        }

        run(viewModelScope, {
            val response: GenericListResponse<RedEnvelopeResponse> = when (direction) {
                "in" -> activeRepository.redEnvelopeGetInCoroutines(
                    after
                )
                "out" -> activeRepository.redEnvelopeGetOutCoroutines(
                    after
                )
                else -> throw IllegalArgumentException("Direction not managed: $direction")
            }

            val list = mutableListOf<RecyclerViewItem>()
            // addCachedItems returns the whole cache, so names are rebuilt for every page loaded
            // since the last reset; e.g. pages of 20 and 5 give 25 rows.
            val envelopListItems =
                paginationHelper.addCachedItems(response.data ?: listOf()).map { redEnvelopeResponse ->
                    redEnvelopeResponse.name =
                        listOfNotNull(redEnvelopeResponse.actor.name, redEnvelopeResponse.actor.surname)
                            .joinToString(" ").takeIf { it.isNotBlank() } ?: let {
                            // Same name fallback as in openRedEnvelop, applied to each cached
                            // item.
                            redEnvelopeResponse.actor.id?.let { actorId ->
                                contactsDatabase.contactsDao().getContactByRalvivelId(actorId)?.localName
                            }
                        } ?: redEnvelopeResponse.actor.phoneNumber.formatPhone() ?: appContext.getString(
                            android.R.string.unknownName
                        ).lowercase()
                    EnvelopListItems.EnvelopTransactionItem(redEnvelopeResponse)
                }

            // The list is empty only when no page since the last reset returned any item.
            if (envelopListItems.isEmpty()) {
                when (direction) {
                    "in" -> {
                        list.add(EnvelopListItems.EmptyInItem())
                    }
                    "out" -> {
                        list.add(EnvelopListItems.EmptyOutItem())
                    }
                }
            } else {
                list.addAll(envelopListItems)
                when (direction) {
                    "out" -> {
                        // For "out", an add-new row is placed at index 0, above the transactions,
                        // and only when there are transactions.
                        list.add(0, EnvelopListItems.EnvelopAddNewItem())
                    }
                }
            }

            // The cursor is the id of this page's last item, and becomes null when the page is
            // empty or its data is null.
            paginationHelper.lastIndex = response.data?.lastOrNull()?.id
            paginationHelper.hasMore = response.hasMore
            paginationHelper.loading = false
            // This list has no loader row, so it replaces the placeholder emitted at the start.
            _state.emit(RedEnvelopListState.RedenvelopData(list))
        }, { _, _ ->
            paginationHelper.loading = false
            false
        })
    }

    fun loadMore() {
        // Skips the request while a fetch is in flight or after the server reported no more pages.
        if (paginationHelper.canLoadMore()) {
            redEnvelopeGet(paginationHelper.lastIndex)
        }
    }

    /**
     * Plain mutable holder with no locking, updated from coroutines in viewModelScope.
     */
    class PaginationHelper<T> {
        var loading = false
        var lastIndex: String? = null
        var hasMore = true
        val cachedData = arrayListOf<T>()

        /**
         * The loading flag is left as it is.
         */
        fun reset() {
            lastIndex = null
            hasMore = true
            cachedData.clear()
        }

        fun canLoadMore(): Boolean {
            return hasMore && !loading
        }

        fun addCachedItems(data: List<T>): ArrayList<T> {
            // Returns the live cache list itself, so later appends also show up in any reference
            // to it.
            return cachedData.apply {
                addAll(data)
            }
        }
    }
}
