/*
 * Hosts the fragment's Compose tree: it collects the view model's state and one-off events, turns
 * each event into navigation or an error flag, and renders the screen content. An error event sets
 * a remembered Boolean that shows a generic dialog until it is confirmed or dismissed. Navigation
 * reads its intents from the fragment's junction and launchers, so those must be ready before
 * events arrive.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledUserEvent
import com.ralvivel.consumer.resources.R

import java.util.UUID

/**
 * Root composable of the fragment: collects state and events and shows the error dialog.
 */
@Composable
internal fun LoyaltyEnabledUserFragmentLegacy.LoyaltyEnabledUserFragmentLegacyOnCreateViewContent() {
  // remember keeps this across recompositions but not across configuration changes.
  val bonusFailToastErrorState = remember { mutableStateOf(false) }
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  val effects = viewModel.events
  CollectEventsWithLifecycle(effects) { event ->
    onUserEvent(this, bonusFailToastErrorState, event)
  }
  if (bonusFailToastErrorState.value) {
    val text = stringResource(R.string.error_generic)
    SatisDialog(
      description = text,
      onConfirmation = { bonusFailToastErrorState.value = false },
      onDismiss = { bonusFailToastErrorState.value = false }
    )
  }
  // remember keyed on viewModel keeps one forwarding object, so the content gets a stable callback
  // across recompositions.
  LoyaltyEnabledUserContentLegacy(
    uiState = uiState.value,
    onUser = remember(viewModel) { LoyaltyEnabledUserFragmentLegacyOnUserReference(viewModel) }
  )
}

/**
 * Handles one event. Refresh, NavigateBack, ShowTutorial and NavigateToFaq do nothing here, and
 * any event not listed throws NoWhenBranchMatchedException.
 */
private fun onUserEvent(
  fragment: LoyaltyEnabledUserFragmentLegacy,
  bonusFailToastErrorState: MutableState<Boolean>,
  uiEventEffect: LoyaltyEnabledUserEvent
) {
  if (uiEventEffect == LoyaltyEnabledUserEvent.OnError) {
    bonusFailToastErrorState.value = true
  } else if (uiEventEffect is LoyaltyEnabledUserEvent.NavigateToAllTransactions) {
    fragment.startActivity(fragment.junction.loyalty.allTransactions)
  } else if (uiEventEffect == LoyaltyEnabledUserEvent.Refresh) {
    return
  } else if (uiEventEffect == LoyaltyEnabledUserEvent.NavigateToSetBudget) {
    // This goes through the fragment's result launcher, so the fragment receives the set-budget
    // result.
    fragment.setBudgetActivityResult.launch(fragment.junction.budget.setBudget)
  } else if (uiEventEffect == LoyaltyEnabledUserEvent.NavigateBack || uiEventEffect == LoyaltyEnabledUserEvent.ShowTutorial || uiEventEffect is LoyaltyEnabledUserEvent.NavigateToFaq) {
    return
  } else if (uiEventEffect is LoyaltyEnabledUserEvent.NavigateToService) {
    fragment.servicesLauncher.launch(uiEventEffect.intent)
  } else if (uiEventEffect == LoyaltyEnabledUserEvent.NavigateToPagoPaScanner) {
    fragment.startActivity(
      fragment.junction.pagoPa.scanner
        .apply {
          // Each scanner launch tags its intent with a fresh random UUID string under SESSION_UID.
          putExtra("SESSION_UID", UUID.randomUUID().toString())
        }
    )
  } else if (uiEventEffect == LoyaltyEnabledUserEvent.NavigateToPagoPaTransactionsHistory) {
    fragment.startActivity(
      fragment.junction.pagoPa.list
        .apply {
          putExtra("SESSION_UID", UUID.randomUUID().toString())
        }
    )
  } else {
    throw NoWhenBranchMatchedException()
  }
}
