/*
 * Single entry module that pulls in both the settings provides and binds modules.
 */
package com.ralvivel.shared.settings.impl.di

import dagger.Module

@Module(includes = [SettingsProvidesModule::class, SettingsBindingsModule::class])
object SettingsModule
