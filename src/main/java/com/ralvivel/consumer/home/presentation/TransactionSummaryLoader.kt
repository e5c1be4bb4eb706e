/*
 * Fetches the transaction summary and publishes it to the view model's UI state. The loading flag
 * is raised first only when showLoading is set, and clearCache is passed as forceRefresh. On
 * success up to five transactions are kept on the view model, mapped to UI rows and stored with
 * the pin-button flag. On failure the error is logged and only the loading flag is cleared.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.transactions.presentation.model.RecentTransactionsUiState

import kotlinx.coroutines.flow.update

import timber.log.Timber

class TransactionSummaryLoader(
    private val showLoading: Boolean,
    private val viewModel: HomeViewModel,
    private val clearCache: Boolean,
) {

    suspend fun load() {
        if (showLoading) {
            viewModel._uiState.update {
                it.copy(
                    transactionsUiState = it.transactionsUiState.copy(
                        isLoading = true,
                    ),
                )
            }
        }

        val result = viewModel.getTransactionSummaryUseCase(forceRefresh = clearCache)

        if (result.isSuccess) {
            val data = result.getOrThrow()

            val context = viewModel.applicationComponent.applicationContext()
            val isFeatureActive = viewModel.configRepository.getSatistagConfig().isFeatureActive()

            // Keep up to 5 transactions
            viewModel.fullTransactionList = data.transactions.take(5)

            // Each kept transaction becomes one row, so 8 fetched give 5 rows and 3 fetched give
            // 3.
            val transactionUiData = viewModel.fullTransactionList.map { transaction ->
                viewModel.transactionUiMapper.map(
                    transaction = transaction,
                    context = context,
                    sessionVariables = viewModel.sessionVariables,
                    isFeatureActive = isFeatureActive,
                )
            }

            val recentTransactionsUiState = RecentTransactionsUiState(
                latestTransactions = transactionUiData,
                isLoading = false,
                shouldShowPinButton = data.shouldShowPinButton,
            )

            // This replaces the whole transactions state, so isLoading ends false.
            viewModel._uiState.update {
                it.copy(transactionsUiState = recentTransactionsUiState)
            }

            // Set only on success; a failed load leaves it as it was.
            viewModel.transactionsFirstLoaded = true
        } else if (result.isFailure) {
            Timber.e(result.exceptionOrNull(), "Failed to load Home transaction summary")
            viewModel._uiState.update {
                it.copy(
                    transactionsUiState = it.transactionsUiState.copy(
                        isLoading = false,
                    ),
                )
            }
        }
    }
}
