/*
 * Dagger module that makes SettingsRepositoryImpl serve every injection of SettingsRepository, so
 * consumers depend only on the interface.
 */
package com.ralvivel.shared.settings.impl.di

import com.ralvivel.shared.settings.api.SettingsRepository
import com.ralvivel.shared.settings.impl.SettingsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class SettingsBindingsModule {
    @Binds
    abstract fun bindSettingsRepository(impl: SettingsRepositoryImpl): SettingsRepository
}
