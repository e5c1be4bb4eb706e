/*
 * Dagger module that only pulls in SecurityProvidesModule's bindings.
 */
package com.ralvivel.shared.security.impl.di

import dagger.Module

@Module(includes = [SecurityProvidesModule::class])
object SecurityModule
