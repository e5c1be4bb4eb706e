/*
 * Exposes the user's loyalty movements as a paged stream of UI items. The init block injects the
 * repository, then raises a flag that lets the paged flow start.
 */
package com.ralvivel.consumer.loyalty.transactions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem
import com.ralvivel.shared.loyalty.ui.utils.toLoyaltyMovementUI
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class LoyaltyTransactionsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    /**
     * While the flag is false, the filter drops it and no page request runs.
     */
    private val shouldLoadMovements = MutableStateFlow(false)

    @OptIn(ExperimentalCoroutinesApi::class)
    val movements: Flow<PagingData<LoyaltyMovementUIItem>> = shouldLoadMovements
        .filter { it }
        .flatMapLatest { loyaltyRepository.getLoyaltyMovements() }
        .map { it.map { loyaltyMovement -> loyaltyMovement.toLoyaltyMovementUI() } }
        .cachedIn(viewModelScope)

    init {
        DaggerLoyaltyComponent.factory().create(applicationComponent).inject(this)
        shouldLoadMovements.value = true
    }
}
