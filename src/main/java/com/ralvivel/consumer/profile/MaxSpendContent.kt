/*
 * Shows the overpayment amount from the profile view model state as the max spend item, and a tap
 * on it asks the fragment to open the how-it-works bottom sheet.
 */
package com.ralvivel.consumer.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.profile.presentation.composables.topbar.MaxSpend

class MaxSpendContent(private val fragment: ProfileFragment) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    val uiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()
    MaxSpend(
      amount = uiState.overpaymentAmount,
      onClick = { fragment.showBusinessUpHowItWorksBottomSheet() },
    )
  }
}
