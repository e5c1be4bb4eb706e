/*
 * Singleton OppoDeviceLogger bound through LoggersModule; both methods return at once without
 * using their arguments.
 */
package com.ralvivel.commons.loggers

import javax.inject.Inject
import javax.inject.Singleton

// No-op implementation: nothing is logged.
@Singleton
class OppoDeviceLoggerImpl @Inject constructor() : OppoDeviceLogger {

    override fun logInfo(message: String?) {
    }

    override fun logError(t: Throwable) {
    }
}
