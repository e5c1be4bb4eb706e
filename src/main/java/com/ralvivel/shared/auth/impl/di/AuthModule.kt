package com.ralvivel.shared.auth.impl.di

import dagger.Module

/**
 * Dagger module for the authentication implementation
 */
@Module(includes = [AuthBindingsModule::class])
object AuthModule
