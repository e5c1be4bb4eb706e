/*
 * Handles each emitted Profile by updating the view model's loyalty UI, then refreshing the
 * profile without forcing a refresh.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.shared.profile.api.models.Profile
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveProfileStateCollector(private val viewModel: ProfileViewModel) :
    FlowCollector<Profile> {
    override suspend fun emit(value: Profile) {
        viewModel.updateLoyaltyUi(value)
        viewModel.refreshProfile(false)
    }
}
