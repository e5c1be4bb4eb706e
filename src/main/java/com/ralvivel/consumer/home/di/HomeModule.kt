/*
 * Binds HomeRepositoryImpl to HomeRepository, so code injecting the interface receives the
 * constructor-injected preferences implementation.
 */
package com.ralvivel.consumer.home.di

import com.ralvivel.consumer.home.data.HomeRepository
import com.ralvivel.consumer.home.data.HomeRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
interface HomeModule {

    @Binds
    fun bindHomeRepository(homeRepositoryImpl: HomeRepositoryImpl): HomeRepository

}
