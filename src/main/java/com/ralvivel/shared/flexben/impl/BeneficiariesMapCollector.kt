package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData
import androidx.paging.map

import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.impl.models.FlexbenBeneficiaryDto

import kotlinx.coroutines.flow.FlowCollector

/** Maps every item of the received paging data to a domain beneficiary before passing it downstream. */
internal class BeneficiariesMapCollector(
    private val downstream: FlowCollector<PagingData<FlexbenBeneficiary>>,
) : FlowCollector<PagingData<FlexbenBeneficiaryDto>> {
    /**
     * Emission order and count stay as received; the conversion runs per item as pages load, not
     * eagerly here.
     */
    override suspend fun emit(value: PagingData<FlexbenBeneficiaryDto>) = downstream.emit(
        value.map { it.toFlexbenBeneficiary() },
    )
}
