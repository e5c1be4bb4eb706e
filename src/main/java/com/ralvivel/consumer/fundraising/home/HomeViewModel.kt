/*
 * Drives a fund list screen: it loads funds through getFundsUseCase, keeps them in a FundState
 * flow, and turns each FundAction passed to onUser into a state change or a one-shot FundEvent.
 * The first page loads at construction. LoadMore fetches the next page using the last shown fund's
 * id as a cursor, while Refresh and ArchiveFund reload from the first page. Every fetch drops
 * funds whose id was already seen and keeps the first copy. The shared hasMore flag gates
 * pagination, and each busy flag is set before its work starts and cleared when that work ends.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.home.model.FundAction
import com.ralvivel.consumer.fundraising.home.model.FundEvent
import com.ralvivel.consumer.fundraising.home.model.FundState
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase
import com.ralvivel.consumer.fundraising.usecase.GetFundsUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class HomeViewModel
    @Inject
    constructor(
        applicationComponent: ApplicationComponent,
        activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
        savedStateHandle: SavedStateHandle,
    ) : BaseViewModel(activityErrorHandler) {
        // These lateinit fields are filled by the inject call in init, so nothing may read them
        // before that call runs.
        @Inject
        lateinit var repository: ActiveRepository

        @Inject
        lateinit var getFundsUseCase: GetFundsUseCase

        @Inject
        lateinit var archiveFundUseCase: ArchiveFundUseCase

        @Inject
        lateinit var analytics: FundAnalytics

        private val _uiState = MutableStateFlow(FundState())
        val uiState = _uiState.asStateFlow()

        // A Channel with default capacity is a rendezvous channel, so send suspends until the
        // screen receives. receiveAsFlow gives each event to a single collector and never replays
        // it.
        private val _events = Channel<FundEvent>()
        val events = _events.receiveAsFlow()

        // Starts false, so LoadMore does nothing until a fetch reports further pages. Each
        // successful fetch overwrites it.
        private var hasMore = false

        init {
            // Must run before getFunds, which calls the injected getFundsUseCase.
            DaggerFundComponent.factory().create(applicationComponent).inject(this)
            getFunds()
        }

        fun onUser(action: FundAction) {
            when (action) {
                FundAction.Refresh -> refreshFunds()
                is FundAction.LoadMore -> loadMoreFunds()
                is FundAction.ShareOptionPressed -> handleShareOptionPressed(action.option, action.selectedFund)
                is FundAction.PdfFileGenerated -> {
                    // Closes the print flow that PRINT started: the print spinner is cleared
                    // first, and then the screen is asked to open the generated file.
                    run(viewModelScope) {
                        _uiState.update { it.copy(isPrintButtonLoading = false) }
                        _events.send(FundEvent.OpenPdfReaderScreen(action.file))
                    }
                }

                is FundAction.ArchiveFund -> archiveFund(action.fund.id)
            }
        }

        private fun handleShareOptionPressed(
            option: ShareMenuOption,
            fund: UiFund,
        ) = run(viewModelScope) {
            when (option) {
                // Starts the spinner and asks the screen to build the PDF. The spinner stays on
                // until the screen sends PdfFileGenerated back.
                ShareMenuOption.PRINT -> {
                    _uiState.update { it.copy(isPrintButtonLoading = true) }
                    _events.send(FundEvent.GeneratePdfFile(fund.title, fund.imageUrl, fund.qrCodeIdentifier))
                }

                // The three messaging options send the same savingAppLink and differ only in event
                // type.
                ShareMenuOption.WHATSAPP -> _events.send(FundEvent.ShareWithWhatsApp(fund.savingAppLink))
                ShareMenuOption.TELEGRAM -> _events.send(FundEvent.ShareWithTelegram(fund.savingAppLink))
                ShareMenuOption.OTHER -> _events.send(FundEvent.ShareWithOther(fund.savingAppLink))
            }
        }

        // Fetches the first page with no cursor and replaces the list. seen.add returns false for
        // an id already in the set, so ids [a, b, a] become [a, b].
        private fun getFunds() =
            run(
                scope = viewModelScope,
                action = {
                    _uiState.update { state -> state.copy(isLoading = true) }

                    val result = getFundsUseCase()
                    hasMore = result.hasMore

                    val seen = mutableSetOf<String>()
                    val dedupedItems = result.items.filter { fund -> seen.add(fund.id) }

                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            funds = dedupedItems,
                        )
                    }
                },
                onError = { e ->
                    _uiState.update { it.copy(isLoading = false) }
                    activityErrorHandler(ExceptionData(e))
                },
            )

        // return@run leaves the action before isPaginating is set. The cursor is the last fund's
        // id; with an empty list it is null, the same call as the first page.
        private fun loadMoreFunds() =
            run(
                scope = viewModelScope,
                action = {
                    if (!hasMore) return@run
                    _uiState.update { state -> state.copy(isPaginating = true) }

                    val last = uiState.value.funds.lastOrNull()
                    val result = getFundsUseCase(last?.id)
                    hasMore = result.hasMore

                    _uiState.update {
                        // The merge runs inside update against the current list, so existing funds
                        // keep their order and page duplicates are dropped: [a, b] plus [b, c]
                        // gives [a, b, c].
                        val seen = mutableSetOf<String>()
                        val merged = (it.funds + result.items).filter { fund -> seen.add(fund.id) }
                        it.copy(isPaginating = false, funds = merged)
                    }
                },
                onError = { e ->
                    _uiState.update { it.copy(isPaginating = false) }
                    activityErrorHandler(ExceptionData(e))
                },
            )

        // Reloads the first page. The new list is published only 200 ms after isRefreshing turns
        // on, and ScrollToTop is sent 200 ms after that.
        private fun refreshFunds() =
            run(
                scope = viewModelScope,
                action = {
                    _uiState.update { it.copy(isRefreshing = true) }
                    delay(200)

                    val result = getFundsUseCase()
                    hasMore = result.hasMore
                    val seen = mutableSetOf<String>()
                    val dedupedItems = result.items.filter { fund -> seen.add(fund.id) }
                    _uiState.update {
                        it.copy(
                            isRefreshing = false,
                            funds = dedupedItems,
                        )
                    }
                    delay(200)
                    _events.send(FundEvent.ScrollToTop)
                },
                onError = { e ->
                    _uiState.update { it.copy(isRefreshing = false) }
                    activityErrorHandler(ExceptionData(e))
                },
            )

        // Archives with flag true, then calls refreshFunds, which clears isRefreshing when it
        // finishes. If archiving fails, onError clears the flag and no refresh runs.
        private fun archiveFund(fundId: String) =
            run(
                scope = viewModelScope,
                action = {
                    _uiState.update { it.copy(isRefreshing = true) }
                    analytics.trackArchiveButtonTapped()
                    archiveFundUseCase(fundId, true)
                    refreshFunds()
                },
                onError = { e ->
                    _uiState.update { it.copy(isRefreshing = false) }
                    activityErrorHandler(ExceptionData(e))
                },
            )
    }
