/*
 * Tells Dagger to satisfy TransactionsRepository requests with TransactionsRepositoryImpl.
 */
package com.ralvivel.consumer.transactions.di

import com.ralvivel.consumer.transactions.data.TransactionsRepository
import com.ralvivel.consumer.transactions.data.TransactionsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
interface TransactionsRepositoryModule {

    @Binds
    fun bindTransactionsRepository(impl: TransactionsRepositoryImpl): TransactionsRepository
}
