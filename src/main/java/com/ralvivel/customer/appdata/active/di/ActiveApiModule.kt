/*
 * Creates the ActiveApiService Retrofit proxy from the graph's Retrofit. It is unscoped, so each
 * injection calls create again.
 */
package com.ralvivel.customer.appdata.active.di

import com.ralvivel.customer.appdata.active.ActiveApiService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object ActiveApiModule {
    @Provides
    fun provideActiveApiService(retrofit: Retrofit): ActiveApiService {
        return retrofit.create(ActiveApiService::class.java)
    }
}
