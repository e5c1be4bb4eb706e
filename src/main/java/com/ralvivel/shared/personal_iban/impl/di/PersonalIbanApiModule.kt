/*
 * Hands Dagger a Retrofit-generated implementation of PersonalIbanApiService, built from whichever
 * Retrofit instance the graph supplies.
 */
package com.ralvivel.shared.personal_iban.impl.di

import com.ralvivel.shared.personal_iban.impl.PersonalIbanApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object PersonalIbanApiModule {
    @Provides
    fun providePersonaIbanApiModule(retrofit: Retrofit): PersonalIbanApiService {
        return retrofit.create(PersonalIbanApiService::class.java)
    }
}
