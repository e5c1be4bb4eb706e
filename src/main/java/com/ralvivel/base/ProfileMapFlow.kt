/*
 * Presents a Profile flow as ProfileMeResponse values: each collect re-collects the source through
 * ProfileMapCollector, which converts every item on the way.
 */
package com.ralvivel.base

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.shared.profile.api.models.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileMapFlow(private val source: Flow<Profile>) : Flow<ProfileMeResponse> {
    override suspend fun collect(collector: FlowCollector<ProfileMeResponse>) {
        source.collect(ProfileMapCollector(collector))
    }
}
