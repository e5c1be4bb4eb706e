/*
 * Closed set of delete-account actions; only a radio selection carries data, its index.
 */
package com.ralvivel.consumer.settings.deleteaccount

sealed interface DeleteAccountAction {
  data class RadioSelected(val index: Int) : DeleteAccountAction

  data object Init : DeleteAccountAction

  data object RequestSent : DeleteAccountAction
}
