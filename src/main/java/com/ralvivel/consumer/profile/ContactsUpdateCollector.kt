/*
 * Watches lists of work statuses; when the last one has succeeded, emits a contacts-updated state,
 * then reloads transactions through the view model.
 */
package com.ralvivel.consumer.profile

import androidx.work.WorkInfo
import com.ralvivel.consumer.profile.models.ProfileState
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsUpdateCollector(private val viewModel: ProfileViewModel) : FlowCollector<List<WorkInfo>> {

    override suspend fun emit(value: List<WorkInfo>) {
        // Empty lists are ignored; only the last entry counts.
        val lastState = value.lastOrNull() ?: return
        when (lastState.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel._state.emit(ProfileState.ContactsUpdated)
                viewModel.loadTransactions()
            }
            else -> {} // no-op
        }
    }
}
