/*
 * Supplies Dagger with a FlexbenApiService implementation that Retrofit generates from the
 * interface, using the graph's Retrofit instance.
 */
package com.ralvivel.shared.flexben.impl.di

import com.ralvivel.shared.flexben.impl.FlexbenApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object FlexbenApiModule {

    @Provides
    fun provideFlexbenApiService(retrofit: Retrofit): FlexbenApiService {
        return retrofit.create(FlexbenApiService::class.java)
    }
}
