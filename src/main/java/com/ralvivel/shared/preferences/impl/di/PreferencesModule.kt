/*
 * Dagger module that makes PreferencesDataSourceImpl the object injected wherever
 * PreferencesDataSource is requested.
 */
package com.ralvivel.shared.preferences.impl.di

import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.preferences.impl.PreferencesDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class PreferencesModule {

    @Binds
    abstract fun bindPreferencesDataSource(impl: PreferencesDataSourceImpl): PreferencesDataSource
}
