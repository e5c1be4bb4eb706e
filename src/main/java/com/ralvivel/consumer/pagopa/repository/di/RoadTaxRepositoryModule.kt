/*
 * Dagger bindings for road tax, laid out like the PagoPA module but with their own RoadTaxApi,
 * data source and repository types. RetrofitClient yields the api, the api plus ActiveRepository
 * yield RoadTaxRemoteDataSourceImpl, and that data source is the repository's only input.
 */
package com.ralvivel.consumer.pagopa.repository.di

import com.ralvivel.consumer.network.RetrofitClient
import com.ralvivel.consumer.pagopa.repository.datasource.RoadTaxRemoteDataSource
import com.ralvivel.consumer.pagopa.repository.datasource.RoadTaxRemoteDataSourceImpl
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxApi
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxRepository
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxRepositoryImpl
import com.ralvivel.customer.appdata.active.ActiveRepository
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

/**
 * Dagger module for providing the RoadTaxApi, RoadTaxRemoteDataSource and RoadTaxRepository.
 */
@Module
object RoadTaxRepositoryModule {


    /**
     * Created through the same retrofitClient.retrofit as PagoPAApi, so both interfaces share that
     * Retrofit configuration.
     */
    @JvmStatic
    @Provides
    @JvmName("provideRoadTaxApi\$pagopa_prodHmsRelease")
    internal fun provideRoadTaxApi(retrofitClient: RetrofitClient): RoadTaxApi = retrofitClient.retrofit.create(RoadTaxApi::class.java)

    /**
     * Provide an instance of [RoadTaxRemoteDataSource].
     */
    @JvmStatic
    @Provides
    fun provideRemoteDataSource(api: RoadTaxApi, activeRepository: ActiveRepository): RoadTaxRemoteDataSource {
        // The api comes from provideRoadTaxApi above; ActiveRepository is not provided in this
        // module and must be bound elsewhere in the component.
        return RoadTaxRemoteDataSourceImpl(api, activeRepository)
    }

    @JvmStatic
    @Provides
    @JvmName("provideRoadTaxRepository\$pagopa_prodHmsRelease")
    internal fun provideRoadTaxRepository(roadTaxRemoteDataSource: RoadTaxRemoteDataSource): RoadTaxRepository {
        return RoadTaxRepositoryImpl(roadTaxRemoteDataSource)
    }


}
