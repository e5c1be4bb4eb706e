/*
 * Drives a screen that lists gift-card purchases for one country, fetched page by page from the
 * repository. The UI sends YourPurchasesAction values to onAction, reads YourPurchasesState from
 * state, and collects one-off navigation events from events. loadPurchases is the single fetch
 * path: it skips overlapping or needless calls, appends each page to allPurchases, moves the
 * startingAfter cursor, and keeps fetching while the selected filter shows nothing and more pages
 * exist. Paging past purchases older than 90 days is held back until a PIN check, after which
 * LoadOldTransactionsAfterPin resumes loading.
 */
package com.ralvivel.consumer.giftcards.purchases

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.greaterThan90days
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class YourPurchasesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        private const val KEY_CURRENT_COUNTRY = "currentCountry"
        private const val KEY_SERVICE_TYPE_FILTER = "serviceTypeFilter"
        /**
         * Page size sent as limit on every repository call.
         */
        private const val NUMBER_OF_ELEMENTS_TO_RETRIEVE = 20
    }

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var giftCardsRepository: GiftCardsRepository

    /**
     * Gate for older purchases; it is a plain field, so unlike the country and filter it is not
     * restored from SavedStateHandle.
     */
    private var hasUserInsertedPin = false
    private val _state = MutableStateFlow(YourPurchasesState())
    val state = _state.asStateFlow()

    // Events di navigazione
    private val _events = Channel<YourPurchasesEvent>()
    /**
     * A default Channel read through receiveAsFlow hands each event to a single collector, so
     * navigation is not replayed the way a StateFlow value would be.
     */
    val events = _events.receiveAsFlow()

    /**
     * This block must stay above the currentCountry property, because initializers run in
     * declaration order and reading the lateinit preferences before inject would throw.
     */
    init {
        val giftCardsComponent = DaggerGiftCardsComponent.factory()
            .create(applicationComponent)
        giftCardsComponent.inject(this)
    }

    // Recupera il paese dal SavedStateHandle o da preferences
    private val currentCountry = savedStateHandle.get<String>(KEY_CURRENT_COUNTRY)
        ?: preferences.servicesSelectedCountry?.takeIf { it.isNotNullOrEmpty() }
        ?: "IT"

    // Recupera il filtro per tipo di servizio dal SavedStateHandle
    private val serviceTypeFilter = savedStateHandle.get<String>(KEY_SERVICE_TYPE_FILTER)
        ?.let { filterName -> GiftCardServiceType.entries.find { it.name == filterName } }

    /**
     * Copies the saved filter into state; a saved name that matches no GiftCardServiceType entry
     * gives null.
     */
    init {
        // Inizializza lo stato con i valori dai parametri
        _state.update {
            it.copy(
                serviceTypeFilter = serviceTypeFilter
            )
        }
    }

    fun onAction(action: YourPurchasesAction) {
        when (action) {
            YourPurchasesAction.Init -> {
                loadPurchases(true)
            }
            YourPurchasesAction.LoadMore -> {
                loadPurchases(false)
            }
            YourPurchasesAction.LoadOldTransactions -> {
                // Invia evento per navigare al flusso del PIN
                loadOldTransactions()
            }
            YourPurchasesAction.LoadOldTransactionsAfterPin -> {
                // L'utente ha inserito il PIN, procedi con il caricamento
                hasUserInsertedPin = true
                loadPurchases(false)
            }
            is YourPurchasesAction.FilterSelected -> {
                // Changing the filter fetches nothing by itself; another page is requested only
                // when the new filter shows no items and the server reports more pages.
                val currentFilter = _state.value.selectedFilter
                if (currentFilter != action.filter) {
                    _state.update { it.copy(selectedFilter = action.filter) }

                    // Verifica se ci sono già risultati per il filtro selezionato
                    val currentState = _state.value
                    if (currentState.filteredPurchases.isEmpty() && currentState.hasMore && !currentState.isLoading) {
                        loadPurchases(false)
                    }
                }
            }
            YourPurchasesAction.NavigateBack -> {
                // send suspends until a collector receives the event, so it runs in a coroutine
                // instead of blocking onAction.
                viewModelScope.launch {
                    _events.send(YourPurchasesEvent.NavigateBack)
                }
            }
            is YourPurchasesAction.GoToGiftCardDetail -> {
                viewModelScope.run {
                    _events.send(YourPurchasesEvent.NavigateToDetail(action.giftCardPurchase, currentCountry))
                }
            }

            YourPurchasesAction.RefreshAfterRedeem -> {
                loadPurchases(true)
            }
        }
    }

    private fun loadPurchases(isInitialLoad: Boolean) {
        val currentState = _state.value
        // Drops calls while a fetch is running; LoadMore with hasMore false does nothing, while
        // Init and RefreshAfterRedeem pass this check and restart from the first page.
        if (currentState.isLoading) return
        if (!isInitialLoad && !currentState.hasMore) return

        // Example: the first page of 20 holds one purchase older than 90 days, so LoadMore only
        // shows the button and returns; paging resumes once LoadOldTransactionsAfterPin sets
        // hasUserInsertedPin.
        if (!isInitialLoad && hasOldTransactions(currentState.allPurchases) && !hasUserInsertedPin) {
            // Se non è il caricamento iniziale e abbiamo transazioni della categoria >90gg e l'utente non ha ancora inserito il PIN, mostra il pulsante
            _state.update { it.copy(showOldTransactionsButton = true) }
            return
        }

        viewModelScope.run(
            {
                _state.update { it.copy(isLoading = true) }

                // Initial loads send a null cursor to start from the top; later loads pass the id
                // of the last purchase already held.
                val response = retry(3) {
                    giftCardsRepository.getGiftCardPurchases(
                        currentCountry = currentCountry,
                        startingAfter = if (isInitialLoad) null else currentState.startingAfter,
                        limit = NUMBER_OF_ELEMENTS_TO_RETRIEVE
                    )
                }

                // currentState is the snapshot taken before the fetch, so the page is appended to
                // the list as it was then.
                val updatedPurchases = if (isInitialLoad) response.data else currentState.allPurchases + response.data
                val lastId = updatedPurchases.lastOrNull()?.id

                // The button is recomputed from the new page only on initial loads; later pages
                // keep its current value.
                _state.update {
                    it.copy(
                        isLoading = false,
                        allPurchases = updatedPurchases,
                        showOldTransactionsButton = if (isInitialLoad) hasOldTransactions(response.data) else it.showOldTransactionsButton,
                        hasMore = response.hasMore,
                        startingAfter = lastId
                    )
                }

                val refreshedCurrentState = _state.value
                // This recursion keeps pulling pages until the filter shows something, the server
                // has no more, or the old-transactions gate stops it.
                if (refreshedCurrentState.filteredPurchases.isEmpty() && refreshedCurrentState.hasMore && !refreshedCurrentState.isLoading) {
                    loadPurchases(false)
                }
            },
            { error ->
                _state.update { it.copy(isLoading = false) }
                // Clearing isLoading before reporting lets a later action start a new fetch.
                activityErrorHandler.invoke(ExceptionData(error))
            }
        )
    }

    private fun hasOldTransactions(data: List<GiftCardPurchase>): Boolean {
        // Purchases without a transaction or date never count as old.
        if (data.isEmpty()) return false
        // Cerca il primo elemento con data > 90 giorni
        return data.any { giftCard ->
            giftCard.transaction?.date?.let { date ->
                date.greaterThan90days(true)
            } ?: false
        }
    }

    private fun loadOldTransactions() {
        // Invia evento per navigare al flusso del PIN
        viewModelScope.launch {
            // Only navigates; loading resumes when LoadOldTransactionsAfterPin reaches onAction.
            _events.send(YourPurchasesEvent.NavigateToCheckPin)
        }
    }
}
