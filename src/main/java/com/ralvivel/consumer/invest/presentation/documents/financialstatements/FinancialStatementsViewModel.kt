/*
 * Turns user actions on the financial statements screen into one-shot navigation events that the
 * UI collects from a Flow backed by a channel. The saving identifier is read once from the saved
 * state when the view model is created, and it travels only with the certificate-of-loss request
 * to the period selector. Dependency injection runs in init, before any action can be handled.
 */
package com.ralvivel.consumer.invest.presentation.documents.financialstatements

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class FinancialStatementsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * The default channel suspends each send until a collector receives it, and receiveAsFlow
     * hands every event to a single collector only.
     */
    private val _events = Channel<FinancialStatementsEvent>()
    val events: Flow<FinancialStatementsEvent> = _events.receiveAsFlow()

    /**
     * If the SAVING_ID key is absent, this becomes an empty string, which is still forwarded
     * unchanged.
     */
    private val savingId = savedStateHandle.get<String>("SAVING_ID").orEmpty()

    init {
        DaggerInvestComponent
            .factory()
            .create(applicationComponent)
            .inject(this@FinancialStatementsViewModel)
    }

    fun onAction(action: FinancialStatementsAction) {
        when (action) {
            FinancialStatementsAction.OnBackClick -> navigateBack()
            FinancialStatementsAction.OnCertificateOfLossClick -> navigateToCertificateLoss()
            FinancialStatementsAction.OnQuarterlyInvestmentStatementClick -> navigateToQuarterlyInvestmentStatement()
        }
    }

    // MARK: - NAVIGATION

    private fun navigateBack() {
        // The send is a suspending call, so it runs inside run on viewModelScope rather than
        // directly.
        run(viewModelScope) {
            _events.send(FinancialStatementsEvent.NavigateBack)
        }
    }

    private fun navigateToCertificateLoss() {
        run(viewModelScope) {
            _events.send(
                FinancialStatementsEvent.NavigateToDocumentsPeriodSelector(
                    documentType = UiDocumentType.CERTIFICATE_OF_LOSS,
                    savingId = savingId,
                ),
            )
        }
    }

    private fun navigateToQuarterlyInvestmentStatement() {
        run(viewModelScope) {
            _events.send(FinancialStatementsEvent.NavigateQuarterlyInvestmentStatement)
        }
    }
}
