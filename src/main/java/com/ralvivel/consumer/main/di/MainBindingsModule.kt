/*
 * Dagger module that binds BottomNavBuilder to BottomNavBuilderImpl, so requests for the interface
 * in this graph receive the implementation.
 */
package com.ralvivel.consumer.main.di

import com.ralvivel.consumer.main.presentation.tabs.navigation.BottomNavBuilder
import com.ralvivel.consumer.main.presentation.tabs.navigation.BottomNavBuilderImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class MainBindingsModule {
    @Binds
    abstract fun bindBottomNavBuilder(
        impl: BottomNavBuilderImpl,
    ): BottomNavBuilder
}
