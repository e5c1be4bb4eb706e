/*
 * Combines both analytics Dagger modules, so including this one brings in both.
 */
package com.ralvivel.customer.analytics.di

import dagger.Module

@Module(includes = [AnalyticsProvidesModule::class, AnalyticsBindingsModule::class])
object AnalyticsModule
