/*
 * Aggregates the provider and binding modules so that including this one module installs both.
 */
package com.ralvivel.shared.services.impl.di

import dagger.Module

@Module(includes = [ServicesProvidesModule::class, ServicesBindingsModule::class])
internal object ServicesModule
