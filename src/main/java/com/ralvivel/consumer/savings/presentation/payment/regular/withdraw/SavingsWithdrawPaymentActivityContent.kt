package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvivel.commons.DefaultViewModelFactory

class SavingsWithdrawPaymentActivityContent(
    private val activity: SavingsWithdrawPaymentActivity
) {

    @Composable
    operator fun invoke() {
        // Keyed on the activity so the same initializer reference survives recompositions.
        val initializer = remember(activity) {
            activity::createViewModel
        }

        val factory = DefaultViewModelFactory(initializer, SavingsWithdrawPaymentViewModel::class.java)

        // The store returns its cached instance when one exists, so this factory, rebuilt on every
        // recomposition, is used only on first creation.
        val viewModel: SavingsWithdrawPaymentViewModel =
            viewModel(
                viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    ),
                factory = factory,
                extras = if (LocalViewModelStoreOwner.current is HasDefaultViewModelProviderFactory) {
                    (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                } else {
                    // Owners without default extras get empty extras instead of failing.
                    CreationExtras.Empty
                }
            )

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val scanUiState by viewModel.paymentUiState.collectAsStateWithLifecycle()

        activity.WithdrawEventHandler(viewModel)
        activity.WithdrawContent(
            state = uiState,
            paymentUiState = scanUiState,
            onUiAction = remember(viewModel) {
                viewModel::onUiAction
            },
            onUiEvent = remember(viewModel) {
                viewModel::onUiEvent
            }
        )
    }
}
