/*
 * Forwards each received notifications count to the view model's state as a NotificationsCount
 * state.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.profile.models.ProfileState
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsCountCollector(private val viewModel: ProfileViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel._state.emit(ProfileState.NotificationsCount(value))
    }
}
