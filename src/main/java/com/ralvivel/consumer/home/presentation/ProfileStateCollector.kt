/*
 * Starts a home data load each time a non-null profile arrives and ignores nulls. Content cards
 * are not force-loaded, and transactions load as initial until the view model marks them first
 * loaded.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.shared.profile.api.models.Profile
import kotlinx.coroutines.flow.FlowCollector

@Suppress("RedundantSuspendModifier")
private class ProfileStateCollector(
    private val model: HomeViewModel
) : FlowCollector<Profile?> {
    override suspend fun emit(profile: Profile?) {
        profile?.let {
            model.loadHomeData(
                profile = it,
                forceContentCardsLoad = false,
                transactionsInitialLoad = !model.transactionsFirstLoaded
            )
        }
    }
}
