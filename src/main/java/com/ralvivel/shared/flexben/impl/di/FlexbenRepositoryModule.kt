/*
 * Maps three flexben interfaces (the repository and the remote and local data sources) to the
 * concrete classes Dagger injects for them.
 */
package com.ralvivel.shared.flexben.impl.di

import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.impl.FlexbenRepositoryImpl
import com.ralvivel.shared.flexben.impl.sources.FlexbenDataSource
import com.ralvivel.shared.flexben.impl.sources.FlexbenDataSourceImpl
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSource
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class FlexbenRepositoryModule {

    @Binds
    abstract fun bindFlexbenRepository(impl: FlexbenRepositoryImpl): FlexbenRepository

    @Binds
    abstract fun bindFlexbenDataSource(impl: FlexbenDataSourceImpl): FlexbenDataSource

    @Binds
    abstract fun bindFlexbenLocalDataSource(impl: FlexbenLocalDataSourceImpl): FlexbenLocalDataSource
}
