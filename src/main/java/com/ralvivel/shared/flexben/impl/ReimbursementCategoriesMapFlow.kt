/*
 * Converts reimbursement category DTO paging data into domain reimbursement category paging data;
 * each collector gets its own upstream collection.
 */
package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementCategoryDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReimbursementCategoriesMapFlow(
    private val upstream: Flow<PagingData<FlexbenReimbursementCategoryDto>>,
) : Flow<PagingData<FlexbenReimbursementCategory>> {
    /**
     * Completion or failure of the upstream ends this call too, since it simply returns what the
     * upstream collect does.
     */
    override suspend fun collect(
        collector: FlowCollector<PagingData<FlexbenReimbursementCategory>>,
    ) = upstream.collect(ReimbursementCategoriesMapCollector(collector))
}
