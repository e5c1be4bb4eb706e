package com.ralvivel.shared.services.impl.sources

import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.impl.ServicesApiService
import com.ralvivel.shared.services.impl.models.ServiceEntity
import com.ralvivel.shared.services.impl.toEntity
import javax.inject.Inject

/**
 * Fetches both the main services (MAIN) and the other services (OTHER),
 * maps DTOs to [ServiceEntity] stamping the country onto each row.
 * OTHER positions continue after the MAIN ones.
 */
internal class ServicesRemoteDataSourceImpl @Inject constructor(
    private val api: ServicesApiService,
) : ServicesRemoteDataSource {

    override suspend fun getServices(country: String): List<ServiceEntity> {
        // A null data field counts as no services rather than an error.
        val mains = api.getServices(country, null, null).data.orEmpty()
        val others = api.getOtherServices(country, null, null).data.orEmpty()
        // Positions run across both lists: 3 MAIN get 0..2, then 2 OTHER get 3..4.
        return mains.mapIndexed { index, dto -> dto.toEntity(Service.Category.MAIN, index, country) } +
               others.mapIndexed { i, dto -> dto.toEntity(Service.Category.OTHER, mains.size + i, country) }
    }

}
