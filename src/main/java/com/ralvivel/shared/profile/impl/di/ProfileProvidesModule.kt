/*
 * Builds the profile API client from the graph's Retrofit instance, which generates the
 * ProfileApiService implementation.
 */
package com.ralvivel.shared.profile.impl.di

import com.ralvivel.shared.profile.impl.ProfileApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object ProfileProvidesModule {

    @Provides
    fun provideProfileApiService(retrofit: Retrofit): ProfileApiService {
        return retrofit.create(ProfileApiService::class.java)
    }
}
