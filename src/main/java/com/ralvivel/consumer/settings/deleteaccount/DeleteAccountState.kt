/*
 * These are the states pushed to the delete-account screen: the initial options, a selection
 * change that also carries the previous pick, and a one-shot sent signal.
 */
package com.ralvivel.consumer.settings.deleteaccount

sealed interface DeleteAccountState {
    data class SetupUI(val options: ArrayList<DeleteAccountOption>): DeleteAccountState
    data class SelectedChanged(val new: Pair<DeleteAccountOption, Int>, val old: Pair<DeleteAccountOption, Int>?): DeleteAccountState
    data object RequestSent: DeleteAccountState
}
