/*
 * Exposes beneficiary DTO paging data as domain beneficiary paging data; collecting it collects
 * the upstream with a mapping collector wrapped around the caller's collector.
 */
package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData

import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.impl.models.FlexbenBeneficiaryDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BeneficiariesMapFlow(
    private val upstream: Flow<PagingData<FlexbenBeneficiaryDto>>,
) : Flow<PagingData<FlexbenBeneficiary>> {
    /**
     * Nothing runs upstream until a caller collects.
     */
    override suspend fun collect(
        collector: FlowCollector<PagingData<FlexbenBeneficiary>>,
    ) = upstream.collect(BeneficiariesMapCollector(collector))
}
