/*
 * Captures the current call stack as a CallList and exposes one shared LogsProvider.
 */
package com.ralvivel.commons

import com.ralvivel.customer.appbase.LogsProvider

private val logsProvider = LogsProvider()

fun whoCallMe(): CallList
{
    return CallList(Throwable().fillInStackTrace().stackTrace)
}

fun getLogsProvider() = logsProvider
