/*
 * Backs the reimbursement categories screen by injecting its dependencies from a Dagger component
 * and then opening a paged category stream cached in viewModelScope. User actions arrive through
 * onUser and become one-shot events sent on a channel, which the screen collects through events. A
 * tapped category first triggers a profile fetch, and the wallet and fringe balances then decide
 * whether an error or a navigation event is sent. Injection in init must finish before the
 * categories flow runs, because that flow reads flexbenRepository.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementCategoriesAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementCategoriesEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementCategoriesState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class ReimbursementCategoriesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var flexbenRepository: FlexbenRepository

    @Inject lateinit var sessionVariables: SessionVariables

    @Inject lateinit var analytics: FlexbenAnalytics

    private val _uiState = MutableStateFlow(ReimbursementCategoriesState())
    val uiState = _uiState.asStateFlow()

    private val _events = Channel<ReimbursementCategoriesEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Gate for the paging stream: filter drops false, so nothing is fetched until it turns true.
     * Being a StateFlow, it ignores a repeated true, so the repository stream is not restarted.
     */
    private val shouldLoadCategories = MutableStateFlow(false)
    val categories: Flow<PagingData<FlexbenReimbursementCategory>> =
        shouldLoadCategories
            .filter { it }
            .transformLatest { emitAll(flexbenRepository.getReimbursementCategories().cachedIn(viewModelScope)) }
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    init {
        DaggerFlexbenComponent.factory()
            .create(applicationComponent)
            .inject(this)

        // Opening the gate only after inject guarantees the repository is set when the flow is
        // first collected.
        shouldLoadCategories.value = true
    }

    fun onUser(action: ReimbursementCategoriesAction) {
        when (action) {
            ReimbursementCategoriesAction.BackButtonPressed -> {
                // The channel has no buffer, so send suspends until the screen receives the event;
                // that is why each send runs inside a coroutine.
                run(viewModelScope) { _events.send(ReimbursementCategoriesEvent.NavigateBack) }
            }
            ReimbursementCategoriesAction.InfoButtonPressed -> {
                run(viewModelScope) { _events.send(ReimbursementCategoriesEvent.NavigateToInfo(26645196914845L)) }
            }
            is ReimbursementCategoriesAction.OnCategoryPressed -> {
                // A category with no typeCategories is tracked with an empty name.
                analytics.trackReimbursementClickCategory(action.category.typeCategories?.name ?: "")
                run(viewModelScope) {
                    val userProfile = flexbenRepository.getProfile()
                    when {
                        // The checks run in order, so an empty wallet wins over the fringe limit.
                        // A null credit makes both comparisons false (null == 0L), so the tap
                        // falls through to navigation.
                        userProfile.credit?.availableAmountUnit == 0L -> _events.send(ReimbursementCategoriesEvent.ShowEmptyWalletError)
                        action.category.isFringeOnly && userProfile.credit?.fringeAvailableAmountUnit == 0L ->
                            _events.send(ReimbursementCategoriesEvent.ShowFringeLimitError)
                        // Categories with types open a type picker. The others go straight to the
                        // add form, and only that path logs the add-info event.
                        action.category.hasType -> _events.send(ReimbursementCategoriesEvent.NavigateToReimbursementType(action.category.id, action.category.label, action.category.isFringeOnly, action.category.typeCategories))
                        else -> {
                            analytics.trackReimbursementAddInfo()
                            _events.send(ReimbursementCategoriesEvent.NavigateToAddReimbursement(action.category.categoryTypeId, action.category.label, action.category.isFringeOnly, action.category.typeSubCategories))
                        }
                    }
                }
            }
        }
    }
}
