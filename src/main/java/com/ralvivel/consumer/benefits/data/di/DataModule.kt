/*
 * Binds the benefits interfaces to their implementations, so anything injecting BenefitsDatasource
 * or BenefitsRepository gets the Impl classes without a factory method.
 */
package com.ralvivel.consumer.benefits.data.di

import com.ralvivel.consumer.benefits.data.datasources.BenefitsDatasource
import com.ralvivel.consumer.benefits.data.datasources.BenefitsDatasourceImpl
import com.ralvivel.consumer.benefits.data.repositories.BenefitsRepositoryImpl
import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository

import dagger.Binds
import dagger.Module

@Module
abstract class DataModule {

    @Binds
    abstract fun bindFringeBenefitsDatasource(impl: BenefitsDatasourceImpl): BenefitsDatasource

    @Binds
    abstract fun bindFringeBenefitsRepository(impl: BenefitsRepositoryImpl): BenefitsRepository
}
