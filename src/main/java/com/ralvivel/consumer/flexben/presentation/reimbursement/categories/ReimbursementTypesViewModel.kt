/*
 * Backs the reimbursement-types screen for one category, which is taken from the navigation route.
 * The constructor injects dependencies, sets the screen title and then opens a gate that starts a
 * paged query of types for the route's category id. User actions arrive through onUser. It records
 * analytics where needed and sends one-shot navigation events through a channel that the screen
 * collects as events, while uiState carries the title.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementTypesAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementTypesEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementTypesState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.ui.extensions.toFaqArticle

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ReimbursementTypesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * The channel has default capacity, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _events = Channel<ReimbursementTypesEvent>()
    val events: Flow<ReimbursementTypesEvent> = _events.receiveAsFlow()

    private val _uiState: MutableStateFlow<ReimbursementTypesState> = MutableStateFlow(ReimbursementTypesState())
    val uiState: StateFlow<ReimbursementTypesState> = _uiState.asStateFlow()

    /**
     * Parsed once from saved state; its category, categoryId and type feed the title, the paging
     * query and the FAQ link.
     */
    internal val route = savedStateHandle.toRoute<FlexbenDestination.ReimbursementTypes>()

    /**
     * Stays false until injection in init has finished, so the paging query cannot start before
     * flexbenRepository is set.
     */
    private val shouldLoadTypes = MutableStateFlow(false)

    /**
     * filter ignores false values, and flatMapLatest would cancel the previous pager if the gate
     * fired again. cachedIn keeps loaded pages when the flow is collected again, and stateIn with
     * Lazily starts on the first collector and holds empty PagingData until then.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val types: Flow<PagingData<FlexbenReimbursementType>> = shouldLoadTypes
        .filter { it }
        .flatMapLatest {
            flexbenRepository.getReimbursementTypeByCategory(route.categoryId)
                .cachedIn(viewModelScope)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            PagingData.empty()
        )

    init {
        // Must run before any access to the lateinit fields; reading analytics or
        // flexbenRepository earlier throws UninitializedPropertyAccessException.
        DaggerFlexbenComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        _uiState.update { it.copy(title = route.category) }
        shouldLoadTypes.value = true
    }

    fun onUser(action: ReimbursementTypesAction) {
        when (action) {
            ReimbursementTypesAction.BackButtonPressed -> {
                run(viewModelScope) {
                    _events.send(ReimbursementTypesEvent.NavigateBack)
                }
            }

            ReimbursementTypesAction.InfoButtonPressed -> {
                run(viewModelScope) {
                    val url = route.type.toFaqArticle()
                    _events.send(ReimbursementTypesEvent.NavigateToInfo(url))
                }
            }

            is ReimbursementTypesAction.OnTypePressed -> {
                // Sends an empty type when the pressed type has no type.
                analytics.trackReimbursementClickSubCategory(
                    category = route.category,
                    type = action.type.type?.name.orEmpty()
                )
                analytics.trackReimbursementAddInfo()
                // Both analytics calls above run synchronously, before the navigation event is
                // handed to run.
                run(viewModelScope) {
                    _events.send(
                        ReimbursementTypesEvent.NavigateToAddReimbursement(
                            categoryTypeId = action.type.id,
                            hasFringeOnly = action.type.fringeOnly,
                            categoryName = action.type.label,
                            type = action.type.type,
                        )
                    )
                }
            }
        }
    }
}
