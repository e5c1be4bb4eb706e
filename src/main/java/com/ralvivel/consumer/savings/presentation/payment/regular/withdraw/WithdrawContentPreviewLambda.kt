package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentState

class WithdrawContentPreviewLambda(private val activity: SavingsWithdrawPaymentActivity): @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The no-op callbacks are wrapped in remember, so their identity stays the same across
    // recompositions of the preview.
    activity.WithdrawContent(uiState = SavingsWithdrawPaymentState(iconResId = com.ralvivel.consumer.savings.R.drawable.ic_placeholder_regular_saving, activityName = "Road Tax"), paymentUiState = NewPaymentState(enteredAmount = Money(10000L, "EUR"), maxAmount = Money(20000L, "EUR"), isLoading = false), onUser = remember {
      {
      }
    }, onPaymentAction = remember {
      {
      }
    })
  }
}
