/*
 * Tells Dagger to supply BudgetRepositoryImpl wherever BudgetRepository is requested, so callers
 * depend only on the interface.
 */
package com.ralvivel.consumer.budget.data.di

import com.ralvivel.consumer.budget.data.repositories.BudgetRepositoryImpl
import com.ralvivel.consumer.budget.domain.repositories.BudgetRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataModule {

    @Binds
    abstract fun bindBudgetRepository(impl: BudgetRepositoryImpl): BudgetRepository

}
