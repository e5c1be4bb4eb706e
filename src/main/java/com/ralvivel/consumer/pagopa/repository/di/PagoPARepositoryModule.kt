/*
 * Dagger bindings for the PagoPA chain: Retrofit builds PagoPAApi, which together with
 * ActiveRepository builds the remote data source, which is then passed to the repository. Each
 * provider takes the previous one's output, so Dagger resolves them in that order.
 */
package com.ralvivel.consumer.pagopa.repository.di

import com.ralvivel.consumer.network.RetrofitClient
import com.ralvivel.consumer.pagopa.repository.datasource.PagoPARemoteDataSource
import com.ralvivel.consumer.pagopa.repository.datasource.PagoPARemoteDataSourceImpl
import com.ralvivel.consumer.pagopa.repository.network.PagoPAApi
import com.ralvivel.consumer.pagopa.repository.network.PagoPARepository
import com.ralvivel.consumer.pagopa.repository.network.PagoPARepositoryImpl
import com.ralvivel.customer.appdata.active.ActiveRepository
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

/**
 * Dagger module for providing the PagoPAApi, PagoPARemoteDataSource and PagoPARepository.
 */
@Module
object PagoPARepositoryModule {


    @JvmStatic
    @Provides
    @JvmName("providePagoPAApi\$pagopa_prodHmsRelease")
    internal fun providePagoPAApi(retrofitClient: RetrofitClient): PagoPAApi = retrofitClient.retrofit.create(PagoPAApi::class.java)

    /**
     * Provide an instance of [PagoPARemoteDataSource].
     */
    @JvmStatic
    @Provides
    fun provideRemoteDataSource(api: PagoPAApi, activeRepository: ActiveRepository): PagoPARemoteDataSource {
        return PagoPARemoteDataSourceImpl(api, activeRepository)
    }

    @JvmStatic
    @Provides
    @JvmName("providePagoPARepository\$pagopa_prodHmsRelease")
    internal fun providePagoPARepository(pagoPARemoteDataSource: PagoPARemoteDataSource): PagoPARepository {
        // The repository receives only the data source, not the api or ActiveRepository.
        return PagoPARepositoryImpl(pagoPARemoteDataSource)
    }


}
