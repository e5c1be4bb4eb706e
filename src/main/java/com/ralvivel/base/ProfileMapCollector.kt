/*
 * Adapts a downstream ProfileMeResponse collector to accept Profile values, converting each one
 * with toProfileMeResponse and forwarding it in arrival order.
 */
package com.ralvivel.base

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.utils.toProfileMeResponse
import com.ralvivel.shared.profile.api.models.Profile
import kotlinx.coroutines.flow.FlowCollector

class ProfileMapCollector(private val collector: FlowCollector<ProfileMeResponse>) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) {
        collector.emit(value.toProfileMeResponse())
    }
}
