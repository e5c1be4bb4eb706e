package com.ralvivel.commons.loggers

/**
 * Interface for logging device information for Oppo devices.
 */
interface OppoDeviceLogger {
    /**
     * Logs an info message, which is optional.
     */
    fun logInfo(message: String? = null)

    /**
     * Logs an error with a throwable.
     */
    fun logError(t: Throwable)
}
