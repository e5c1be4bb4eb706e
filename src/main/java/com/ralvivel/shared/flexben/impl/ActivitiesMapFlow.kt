/*
 * Turns paging data of activity DTOs into paging data of domain activities, converting item by
 * item as each emission passes through.
 */
package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData

import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.impl.models.FlexbenActivityDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivitiesMapFlow(
    private val upstream: Flow<PagingData<FlexbenActivityDto>>,
) : Flow<PagingData<FlexbenActivity>> {
    /**
     * Every call starts a fresh upstream collection.
     */
    override suspend fun collect(
        collector: FlowCollector<PagingData<FlexbenActivity>>,
    ) = upstream.collect(ActivitiesMapCollector(collector))
}
