/*
 * Loads the user's investment profile once, when the view model is created, and exposes a
 * read-only state flow saying whether the documents list should show its invest section.
 * Dependencies are injected in init before the profile is read.
 */
package com.ralvivel.consumer.settings.documents.documents_list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.documents.documents_list.models.DocumentListState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DocumentsListViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var investRepository: InvestRepository

    private val _uiState = MutableStateFlow(
        DocumentListState()
    )

    val uiState: StateFlow<DocumentListState> = _uiState.asStateFlow()

    init {
        // Injection must run first, because investRepository is lateinit and reading it earlier
        // would throw UninitializedPropertyAccessException.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
        run(viewModelScope) {
            _uiState.update {
                // MutableStateFlow.update may re-run this lambda if the state changes
                // concurrently, so getProfile can be called more than once. An empty product list
                // gives false and keeps the section hidden.
                val profile = investRepository.getProfile()
                // The invest section is shown when the profile holds any product other than the liquidity plan
                it.copy(
                    showInvestSection = profile.products.any { product ->
                        product.type != "LIQUIDITY_PLAN"
                    },
                )
            }
        }
    }
}
