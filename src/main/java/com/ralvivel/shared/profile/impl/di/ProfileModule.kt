/*
 * Groups the provides and bindings modules so a component installs one.
 */
package com.ralvivel.shared.profile.impl.di

import dagger.Module

@Module(
    includes = [
        ProfileProvidesModule::class,
        ProfileBindingsModule::class,
    ]
)
object ProfileModule
