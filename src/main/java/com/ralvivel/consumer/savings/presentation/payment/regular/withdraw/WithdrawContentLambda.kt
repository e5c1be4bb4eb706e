package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentState

/**
 * Holds one snapshot of both states and both callbacks as read-only fields, so new state needs a
 * new instance to be drawn.
 */
class WithdrawContentLambda(private val uiState: SavingsWithdrawPaymentState, private val paymentUiState: NewPaymentState, private val onUser: (SavingsWithdrawPaymentAction) -> Unit, private val onPaymentAction: (NewPaymentAction) -> Unit): @Composable (PaddingValues) -> Unit {
  @Composable
  override fun invoke(innerPadding: PaddingValues) {
    // fillMaxSize comes first, so the layout takes the whole slot, then sits inside the scaffold
    // insets, and the horizontal spacing is added within those insets.
    val modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = dimensionResource(R.dimen.spacing_4))
    ConstraintLayout(modifier = modifier) {
      // lays out uiState and paymentUiState, forwarding input to onUser and onPaymentAction
    }
  }
}
