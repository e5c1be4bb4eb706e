/*
 * Dagger module that binds OppoDeviceLogger to OppoDeviceLoggerImpl wherever the interface is
 * injected.
 */
package com.ralvivel.commons.loggers

import dagger.Binds
import dagger.Module

@Module
internal abstract class LoggersModule {

    @Binds
    abstract fun bindOppoDeviceLogger(impl: OppoDeviceLoggerImpl): OppoDeviceLogger
}
