/*
 * Dagger bindings that let callers ask for the invest interfaces and receive the concrete Impl
 * classes instead, so each Impl must itself be constructible by Dagger.
 */
package com.ralvivel.shared.invest.impl.di

import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.shared.invest.impl.InvestRepositoryImpl
import com.ralvivel.shared.invest.impl.sources.InvestDataSource
import com.ralvivel.shared.invest.impl.sources.InvestDataSourceImpl
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSource
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class InvestBindingsModule {
    @Binds
    abstract fun bindInvestDataSource(impl: InvestDataSourceImpl): InvestDataSource

    /**
     * InvestRepository lives in the consumer API package, so other modules can depend only on the
     * interface.
     */
    @Binds
    abstract fun bindInvestRepository(impl: InvestRepositoryImpl): InvestRepository

    @Binds
    abstract fun bindSInvestLocalDataSource(impl: InvestLocalDataSourceImpl): InvestLocalDataSource
}
