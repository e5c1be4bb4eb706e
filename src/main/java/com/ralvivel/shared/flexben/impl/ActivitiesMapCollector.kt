package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData
import androidx.paging.map

import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.impl.models.FlexbenActivityDto

import kotlinx.coroutines.flow.FlowCollector

/** Maps every item of the received paging data to a domain activity before passing it downstream. */
class ActivitiesMapCollector(
    private val downstream: FlowCollector<PagingData<FlexbenActivity>>,
) : FlowCollector<PagingData<FlexbenActivityDto>> {
    /**
     * Suspends until downstream returns, so downstream's pace reaches upstream; the conversion
     * runs per item as pages load.
     */
    override suspend fun emit(value: PagingData<FlexbenActivityDto>) = downstream.emit(
        value.map { it.toFlexbenActivity() },
    )
}
