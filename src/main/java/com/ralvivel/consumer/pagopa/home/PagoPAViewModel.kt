/*
 * Loads PagoPA or road-tax entries page by page, turns them into list rows, and turns user actions
 * into list, add-new and detail states on a shared flow. On creation the Dagger component injects
 * the lateinit fields, then clearDataAndReload starts the first page. loadData emits a snapshot
 * with a loader row, fetches a page from the repository that matches typology, and appends it to
 * lastResult. It then emits two row lists: one with every entry and one with only DONE entries.
 * isLoading, hasMore and lastIdResponse are shared by the loading paths and decide whether
 * LoadMore sends a request.
 */
package com.ralvivel.consumer.pagopa.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.greaterThan90days
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.formatFriendlySimpleDateExtended
import com.ralvivel.consumer.linking.routing.PagoPaRouter
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.pagopa.entity.PagoPAEntity
import com.ralvivel.consumer.models.payment.Actor
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.home.action.PagoPaAction
import com.ralvivel.consumer.pagopa.home.state.PagoPaListState
import com.ralvivel.consumer.pagopa.repository.network.PagoPARepository
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxRepository
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.list.baseitems.LoadingItem
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.utils.firstDayOfYear
import com.ralvivel.customer.utils.lastDayOfYear
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class PagoPAViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var activeLocalData: ActiveLocalDataSource

    /**
     * Set while a page request runs. It stops loadMoreData from starting a second request and
     * makes prepareResults append a loader row.
     */
    private var isLoading = false
    /**
     * Cursor taken from the third element of the last page and passed as lastId for the next page.
     * Null means start from the first page.
     */
    private var lastIdResponse: String? = null
    /**
     * Handle of the running fetch coroutine, so clearDataAndReload can cancel it before resetting.
     */
    private var lastLoadingJob: Job? = null

    @Inject
    lateinit var pagoPARepository: PagoPARepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var roadTaxRepository: RoadTaxRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * A replay of 1 means a collector that subscribes late still receives the newest state,
     * including one-off detail or add-new states.
     */
    private val _state = MutableSharedFlow<PagoPaListState>(1)
    val state: SharedFlow<PagoPaListState> = _state.asSharedFlow()

    /**
     * Starts from the saved-state value under "TYPOLOGY". It picks the repository, the detail
     * state and the row types used everywhere below.
     */
    private var typology: PagoPaRouter.Typology =
        PagoPaRouter.Typology.find(savedStateHandle.get<String>("TYPOLOGY"))
    /**
     * Accumulates every fetched page without replacing anything. Repeated ids are possible, so
     * each emission removes them with distinctBy, which keeps the first occurrence.
     */
    private val lastResult = arrayListOf<PagoPAEntity>()
    /**
     * Second element of the last page. It is true before any load so the first LoadMore can run.
     */
    private var hasMore: Boolean = true

    /**
     * Reads and writes go straight to activeLocalData.pagoPaRequirePinVisible, so this ViewModel
     * keeps no copy of its own.
     */
    private var needToShowCheckPin: Boolean
        get() = activeLocalData.pagoPaRequirePinVisible
        set(value) {
            activeLocalData.pagoPaRequirePinVisible = value
        }

    init {
        // Injection must come before clearDataAndReload, because the loading code reads the
        // lateinit repositories, activeLocalData and sessionVariables.
        DaggerPagoPAComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
        clearDataAndReload()
    }

    fun onUser(action: PagoPaAction) {
        when (action) {
            is PagoPaAction.OnViewCreated -> {
                // Only changes typology for later calls. Rows already emitted stay as they are
                // until the next emission.
                typology = PagoPaRouter.Typology.find(action.typology)
            }

            PagoPaAction.AddNew -> {
                when (typology) {
                    PagoPaRouter.Typology.PagoPA -> viewModelScope.launch {
                        // Each tap gets a fresh random UUID string, so two AddNew actions never
                        // produce equal states.
                        _state.emit(PagoPaListState.AddNewPagoPa(UUID.randomUUID().toString()))
                    }

                    PagoPaRouter.Typology.RoadTax -> viewModelScope.launch {
                        _state.emit(PagoPaListState.AddNewRoadTax(UUID.randomUUID().toString()))
                    }
                }
            }

            is PagoPaAction.OnItemClick -> {
                when (typology) {
                    PagoPaRouter.Typology.PagoPA -> run(viewModelScope) {
                        val pagopa = action.pagoPaViewItem.pagopa

                        // Without a payment id the detail is built from the list entry itself
                        val transaction = if (pagopa.payment.id.isEmpty()) {
                            // A null amountUnit becomes 0. The actor carries only the receiver
                            // name and the type "PAGOPA", so resolveActorName returns that name.
                            Transaction(
                                null,
                                pagopa.amountUnit ?: 0L,
                                pagopa.currency,
                                null,
                                null,
                                null,
                                Actor(
                                    null, pagopa.payment.receiver.name, null, null, null, null,
                                    "PAGOPA", null, null, null, null, null, null
                                ),
                                null,
                                pagopa.status.value,
                                null,
                                null,
                            )
                        } else {
                            // With an id, the full transaction comes from the payment repository
                            // instead.
                            paymentRepository.getTransaction(pagopa.payment.id)
                        }

                        transaction.titleString = resolveItemTitle(transaction)
                        transaction.actorName = resolveActorName(transaction)
                        transaction.description = resolveDescription(transaction)

                        _state.emit(PagoPaListState.PagoPaDetail(transaction))
                    }
                    PagoPaRouter.Typology.RoadTax -> {
                        // Road-tax taps open a detail only for DONE entries. Any other status
                        // returns without emitting, and there is no fallback for an empty payment
                        // id.
                        val isDone = action.pagoPaViewItem.pagopa.status == PagoPAEntity.Status.DONE
                        if (!isDone) return
                        run(viewModelScope) {
                            paymentRepository.getTransaction(action.pagoPaViewItem.pagopa.payment.id).also {
                                it.titleString = resolveItemTitle(it)
                                it.actorName = resolveActorName(it)
                                it.description = resolveDescription(it)

                                _state.emit(PagoPaListState.RoadTaxDetail(it))
                            }
                        }
                    }
                }
            }

            PagoPaAction.ClearDataAndReload -> clearDataAndReload()

            PagoPaAction.ResetPinVisible -> {
                // The flag is cleared before loading so the emitted rows no longer hide old
                // entries. isResetPin lets the request go out even when hasMore is false, still
                // continuing from lastIdResponse.
                needToShowCheckPin = false
                loadMoreData(isResetPin = true)
            }

            PagoPaAction.LoadMore -> {
                loadMoreData()
            }

            PagoPaAction.RefilterData -> {
                // Rebuilds both row lists from the cached lastResult without a request, so changes
                // to needToShowCheckPin or typology show up.
                viewModelScope.launch {
                    _state.emit(
                        PagoPaListState.OnData(
                            prepareResults(lastResult.distinctBy { it.id }, isLoading),
                            prepareResults(
                                lastResult.distinctBy { it.id }.filter { it.status == PagoPAEntity.Status.DONE },
                                isLoading
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Cancels any pending fetch, then resets all paging state and loads the first page with no
     * cursor and no date.
     */
    private fun clearDataAndReload() {
        run(viewModelScope) {
            lastLoadingJob?.cancelAndJoin()
        }

        viewModelScope.launch {
            lastResult.clear()
            lastIdResponse = null
            isLoading = false
            hasMore = true
            loadData()
        }
    }

    /**
     * When date is given, the request is limited to that date's calendar year. Every call in this
     * class omits it, so fromTime and toTime are null here.
     */
    private fun loadData(
        date: Date? = null,
        lastId: String? = null,
    ) {
        run(viewModelScope) {
            isLoading = true
            // Shows the current rows plus a loader row. For example, 20 cached entries give the
            // add-new row, 20 item rows and the loader.
            _state.emit(
                PagoPaListState.OnData(
                    prepareResults(lastResult.distinctBy { it.id }, isLoading),
                    prepareResults(
                        lastResult.distinctBy { it.id }.filter { it.status == PagoPAEntity.Status.DONE },
                        isLoading
                    )
                )
            )
        }
        // Stored so that a later reload can cancel this fetch.
        lastLoadingJob = run(viewModelScope) {
            val paginatedData = try {
                when (typology) {
                    PagoPaRouter.Typology.PagoPA -> pagoPARepository
                        .getPagoPaList(
                            lastId = lastId,
                            fromTime = date?.firstDayOfYear(),
                            toTime = date?.lastDayOfYear(),
                            limit = NUMBER_OF_TRANSACTIONS_TO_LOAD,
                            null,
                        )
                    PagoPaRouter.Typology.RoadTax -> roadTaxRepository
                        .roadTaxGetList(
                            lastId = lastId,
                            fromTime = date?.firstDayOfYear(),
                            toTime = date?.lastDayOfYear(),
                            limit = NUMBER_OF_TRANSACTIONS_TO_LOAD,
                            null,
                        )
                }
            } catch (e: Exception) {
                // A failed request drops the loader row so later pages can still be requested.
                if (e !is CancellationException) {
                    // Only real failures update the UI. A cancelled fetch leaves isLoading to the
                    // reset in clearDataAndReload.
                    isLoading = false
                    _state.emit(
                        PagoPaListState.OnData(
                            prepareResults(lastResult.distinctBy { it.id }, isLoading),
                            prepareResults(
                                lastResult.distinctBy { it.id }.filter { it.status == PagoPAEntity.Status.DONE },
                                isLoading
                            )
                        )
                    )
                }
                // Rethrowing skips the lines below, so lastResult, the cursor and hasMore keep
                // their previous values after a failure.
                throw e
            }

            // The page is used as a triple: the entries, whether more pages exist, and the cursor
            // for the next request.
            lastResult.addAll(paginatedData.first)
            lastIdResponse = paginatedData.third
            hasMore = paginatedData.second

            isLoading = false
            _state.emit(
                PagoPaListState.OnData(
                    prepareResults(lastResult.distinctBy { it.id }, isLoading),
                    prepareResults(
                        lastResult.distinctBy { it.id }.filter { it.status == PagoPAEntity.Status.DONE },
                        isLoading
                    )
                )
            )
        }
    }

    private fun prepareResults(
        list: List<PagoPAEntity>,
        isLoading: Boolean,
    ): List<RecyclerViewItem> {
        // When the pin check is needed, only entries whose date is not past the 90-day rule are
        // kept. Entries with no date are dropped too, because the chain yields null rather than
        // true.
        val prepareList = (
                if (needToShowCheckPin) list.filter { it.payment.date?.time?.greaterThan90days()?.not() == true }
                else list
                )
            .map {
                when (typology) {
                    PagoPaRouter.Typology.PagoPA -> {
                        val amount = it.amountUnit ?: 0L
                        PagoPaListItems.PagoPaViewItem(
                            pagopa = it,
                            amount = amount,
                            currency = it.currency,
                            dateFormatted = it.payment.date?.time?.formatFriendlySimpleDateExtended(
                                applicationComponent.applicationContext()
                            ) ?: "",
                        )
                    }

                    PagoPaRouter.Typology.RoadTax -> {
                        val amount = it.amountUnit ?: 0L
                        val amountString =
                            Money(amount, it.currency).toStringWithDecimals()
                        PagoPaListItems.RoadTaxViewItem(pagopa = it, amountString,
                            it.payment.date?.time?.formatFriendlySimpleDateExtended(
                                applicationComponent.applicationContext()
                            ) ?: ""
                        )
                    }
                }
            }
        val result = arrayListOf<RecyclerViewItem>()
        // The empty row depends on the unfiltered list. If the pin rule hides every entry, the
        // result is just the add-new row, not the empty row.
        if (list.isEmpty() && !isLoading) {
            when (typology) {
                PagoPaRouter.Typology.PagoPA -> result.add(PagoPaListItems.EmptyPagoPaViewItem())
                PagoPaRouter.Typology.RoadTax -> result.add(PagoPaListItems.EmptyRoadTaxViewItem())
            }
        } else {
            // The add-new row always leads a non-empty list.
            result.add(PagoPaListItems.PagoPaAddNewViewItem())
            result.addAll(prepareList)
        }
        if (isLoading) {
            // The loader row comes after the items, so it appears at the end of the list while a
            // page loads.
            result.add(
                PagoPaListItems.PagoPaLoaderViewItem(
                    LoadingItem.getLoaderType(sessionVariables.config.currentLoader)
                )
            )
        }
        // "!= false" also counts entries with no date. For example, three entries with one undated
        // hide that one and add the check-pin row after everything else.
        if (needToShowCheckPin && list.any { it.payment.date?.time?.greaterThan90days() != false }) {
            result.add(PagoPaListItems.PagoPaCheckPinViewItem())
        }
        return result.toList()
    }

    private fun loadMoreData(isResetPin: Boolean = false) {
        // Skipped while a request runs. A reset can bypass an exhausted hasMore but never an
        // active load.
        if (!isLoading && (hasMore || isResetPin)) {
            loadData(lastId = lastIdResponse)
        }
    }

    /**
     * Uses the actor name, or a localized unknown-actor string when the actor or its name is null.
     */
    internal fun resolveItemTitle(transaction: Transaction): String =
        transaction.actor?.name
            ?: applicationComponent.applicationContext().getString(R.string.actor_unknown_name)

    internal fun resolveActorName(transaction: Transaction): String {
        return when {
            // A RED_ENVELOPE actor always gets the envelope title, whatever its name. An actor
            // with a null name falls through to the elvis and gets the platform unknown-name
            // string.
            transaction.actor?.type == "RED_ENVELOPE" ->
                applicationComponent.applicationContext()
                    .getString(R.string.red_envelope_sent_envelope_title)

            transaction.actor != null -> transaction.actor?.name

            else -> applicationComponent.applicationContext()
                .getString(android.R.string.unknownName)
        } ?: applicationComponent.applicationContext().getString(android.R.string.unknownName)
    }

    /**
     * Returns the text of the first TEXT-type comment. It is null when there are no comments or no
     * TEXT comment.
     */
    internal fun resolveDescription(transaction: Transaction): String? =
        transaction.let { it.transactionComments?.data?.firstOrNull { data -> data.type == CommentType.TEXT }?.data }

    companion object {
        /**
         * Sent as the limit for each page request.
         */
        const val NUMBER_OF_TRANSACTIONS_TO_LOAD = 20
    }
}
