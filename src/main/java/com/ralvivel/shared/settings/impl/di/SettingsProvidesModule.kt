/*
 * Supplies SettingsApiService by letting the injected Retrofit instance generate its
 * implementation from the interface's declarations.
 */
package com.ralvivel.shared.settings.impl.di

import com.ralvivel.shared.settings.impl.SettingsApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object SettingsProvidesModule {
    /**
     * No scope annotation here, so Dagger calls create again for each request.
     */
    @Provides
    fun provideSettingsApiService(retrofit: Retrofit): SettingsApiService =
        retrofit.create(SettingsApiService::class.java)
}
