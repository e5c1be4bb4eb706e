package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData
import androidx.paging.map

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementCategoryDto

import kotlinx.coroutines.flow.FlowCollector

/** Maps every item of the received paging data to a domain reimbursement category before passing it downstream. */
internal class ReimbursementCategoriesMapCollector(
    private val downstream: FlowCollector<PagingData<FlexbenReimbursementCategory>>,
) : FlowCollector<PagingData<FlexbenReimbursementCategoryDto>> {
    /**
     * Every received PagingData yields exactly one downstream emission; the conversion runs per
     * item as pages load, not eagerly here.
     */
    override suspend fun emit(value: PagingData<FlexbenReimbursementCategoryDto>) = downstream.emit(
        value.map { it.toFlexbenReimbursementCategory() },
    )
}
