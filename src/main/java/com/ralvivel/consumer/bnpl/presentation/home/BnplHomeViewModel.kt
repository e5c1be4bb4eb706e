/*
 * Drives the BNPL home screen by combining the session's stored BNPL record and a fetched
 * eligibility result into one UI state. It also exposes a paged instalment list with month headers
 * and turns user actions into analytics calls and one-off navigation events. Each instalment that
 * the paging pipeline maps is also kept in a local list, and the header totals are summed from
 * that list. Dependency injection in init has to run before anything touches the lateinit
 * repository, analytics or session fields.
 */
package com.ralvivel.consumer.bnpl.presentation.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.bnpl.api.models.BnplEligibility
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.di.DaggerBnplComponent
import com.ralvivel.consumer.bnpl.presentation.home.models.BnplHomeAction
import com.ralvivel.consumer.bnpl.presentation.home.models.BnplHomeEvent
import com.ralvivel.consumer.bnpl.presentation.home.models.BnplHomeState
import com.ralvivel.consumer.bnpl.presentation.home.models.InstalmentListItem
import com.ralvivel.consumer.bnpl.presentation.toTransactionInfo
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.formatMonthYear
import com.ralvivel.customer.utils.toLocalDateTime
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

class BnplHomeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var bnplAnalytics: BnplAnalytics

    @Inject
    lateinit var bnplRepository: BnplRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Starts from the state's defaults and is only ever changed through copy, so any field a
     * branch does not set keeps its earlier value.
     */
    private val _uiState: MutableStateFlow<BnplHomeState> = MutableStateFlow(BnplHomeState())
    val uiState: StateFlow<BnplHomeState> = _uiState.asStateFlow()

    /**
     * A default Channel hands each event to a single collector, and send suspends until that
     * collector takes it, so an event is not replayed to a screen that collects again later.
     */
    private val _events = Channel<BnplHomeEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Collects every instalment the paging pipeline has mapped, keyed in effect by id, and is the
     * only source for header totals.
     */
    private val listInstalments = mutableListOf<Installment>()

    /**
     * Acts as a gate on the paged flow: nothing is requested from the repository until it becomes
     * true. Because a StateFlow does not re-emit an equal value, setting it to true again does not
     * restart paging.
     */
    private val shouldLoadInstalments: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read lazily so the application context is only fetched once the first instalment is
     * converted for display.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * flatMapLatest swaps in the repository's paging flow once the gate opens, and cachedIn keeps
     * loaded pages across collectors. stateIn with Lazily starts on the first collector and shows
     * empty PagingData until then.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val installments: Flow<PagingData<InstalmentListItem>> =
        shouldLoadInstalments
            .filter { it }
            .flatMapLatest {
                bnplRepository.getInstallments().map { pagingData ->
                    pagingData.map {
                        // Removing by id before adding stops a page that is mapped again from
                        // adding the same instalment twice and inflating the monthly totals.
                        listInstalments.removeAll { instalment ->
                            instalment.id == it.id
                        }
                        listInstalments.add(it)
                        InstalmentListItem.Item(it.toTransactionInfo(appContext))
                    }.insertSeparators { before, after ->
                        getListSeparator(before, after)
                    }
                }.cachedIn(viewModelScope)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                PagingData.empty()
            )

    init {
        // Fills the lateinit fields, so it must come before opening the gate and before the load
        // below.
        DaggerBnplComponent.factory().create(applicationComponent).inject(this)
        shouldLoadInstalments.update { true }

        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }
            // The stored record decides the branch, but eligibility is fetched in both cases.
            val localCurrentBnpl = sessionVariables.profile.current?.bnpl
            val bnplEligibility = bnplRepository.getBnplEligibilityInfo()

            // Only the first amounts entry supplies the budget. If there is none, maxAmount falls
            // back to 0 and currency to "EUR".
            val spendMetadata = bnplEligibility.installmentsAmounts.data.firstOrNull()

            // Unknown status strings map to UNAVAILABLE, the same as "HIDDEN".
            if (localCurrentBnpl != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        totalLeft = bnplEligibility.totalRemainingInstallmentsAmount,
                        maxAmount = spendMetadata?.budget?.maxSpendAmount ?: 0,
                        currency = spendMetadata?.budget?.currency ?: "EUR",
                        status = when (localCurrentBnpl.status) {
                            "IN_PROGRESS" -> BnplHomeState.Status.PROGRESS
                            "ONBOARDING" -> BnplHomeState.Status.ONBOARDING
                            "COMPLETED" -> BnplHomeState.Status.COMPLETE
                            "FAILED" -> BnplHomeState.Status.FAILED
                            "HIDDEN" -> BnplHomeState.Status.UNAVAILABLE
                            else -> BnplHomeState.Status.UNAVAILABLE
                        },
                        eligibilityStatus = bnplEligibility.status,
                    )
                }
            } else {
                // With no stored record, totalLeft, maxAmount and currency keep their earlier
                // values, and only the status and eligibility are set.
                run {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            status = BnplHomeState.Status.UNAVAILABLE,
                            eligibilityStatus = bnplEligibility.status,
                        )
                    }
                }
            }
        }, onError = { err ->
            _uiState.update {
                // Any failure in the load, including the eligibility call, leaves the screen
                // unavailable and ineligible.
                it.copy(
                    isLoading = false,
                    status = BnplHomeState.Status.UNAVAILABLE,
                    eligibilityStatus = BnplEligibility.EligibilityStatus.INELIGIBLE,
                )
            }
            Timber.e(err)
        })
    }

    /**
     * Called for each adjacent pair of items, with before null at the start of the list and after
     * null at the end. It returns a month header when the item below starts a new insert month.
     * For example, a March item followed by an April item yields an April header, while two April
     * items yield null.
     */
    private fun getListSeparator(
        before: InstalmentListItem.Item?,
        after: InstalmentListItem.Item?
    ): InstalmentListItem? {
        val instalmentAfter = after?.instalment?.insertDate?.run {
            YearMonth.from(this)
        }
        val instalmentBefore = before?.instalment?.insertDate?.run {
            YearMonth.from(this)
        }

        // A null month before a dated item also counts as a change, so the first dated item always
        // gets a header. A missing after, or a missing insert date on the item below, gives no
        // header.
        if (instalmentBefore != instalmentAfter && after?.instalment?.insertDate != null) {
            // Groups by due-date month, summing totals and treating a missing total as 0, and
            // skips instalments without a due date. For example, two amounts of 30 and 20 both due
            // in April give April 50. Only instalments mapped so far are counted.
            val totals = listInstalments
                .mapNotNull { instalment ->
                    instalment.dueDate
                        ?.toLocalDateTime()
                        ?.let { YearMonth.from(it) to (instalment.amount?.total ?: 0L) }
                }
                .groupBy({ it.first }, { it.second })
                .mapValues { (_, values) -> values.sum() }

            // The lookup uses the insert month of the item below, so a header shows 0 when nothing
            // mapped so far is due in that month.
            val total = totals[instalmentAfter]
            return InstalmentListItem.Header(
                after.instalment!!.insertDate!!.formatMonthYear(),
                total ?: 0,
                after.instalment!!.currency
            )
        } else {
            return null
        }
    }

    /**
     * Navigation actions are sent from a coroutine because send can suspend. Analytics calls run
     * first and synchronously.
     */
    fun onUser(action: BnplHomeAction) {
        when (action) {
            is BnplHomeAction.HomeOpenWithOrigin -> {
                // Only records the page view and emits no event.
                bnplAnalytics.trackHomePageView(action.origin)
            }

            BnplHomeAction.BackClicked -> {
                run(viewModelScope) {
                    _events.send(
                        BnplHomeEvent.NavigateBack
                    )
                }
            }

            BnplHomeAction.InfoClicked -> {
                bnplAnalytics.trackBnplInfoButton()
                run(viewModelScope) {
                    _events.send(
                        BnplHomeEvent.NavigateToInfo
                    )
                }
            }

            BnplHomeAction.InfoMaxAmountClicked -> {
                run(viewModelScope) {
                    _events.send(
                        BnplHomeEvent.NavigateInfoMaxAmount
                    )
                }
            }

            BnplHomeAction.SeeAllPurchasesClicked -> {
                run(viewModelScope) {
                    _events.send(
                        BnplHomeEvent.NavigateToAllPurchases
                    )
                }
            }

            is BnplHomeAction.TransactionClicked -> {
                run(viewModelScope) {
                    _events.send(
                        BnplHomeEvent.NavigateToDetail(action.id)
                    )
                }
            }

            BnplHomeAction.LearnMoreClicked -> {
                // The "bnpl_page" argument is the origin label passed to analytics for both
                // onboarding actions.
                bnplAnalytics.trackOnBoardingLearnMore("bnpl_page")
                run(viewModelScope) {
                    _events.send(
                        BnplHomeEvent.NavigateToLearnMore
                    )
                }
            }

            BnplHomeAction.StarNowClicked -> {
                bnplAnalytics.trackOnboardingStartShopping("bnpl_page")
                run(viewModelScope) {
                    _events.send(
                        BnplHomeEvent.NavigateToStores
                    )
                }
            }
        }
    }
}
