/*
 * Timber tree that keeps a rolling in-memory buffer of recent log messages and can return them as
 * one string.
 */
package com.ralvivel.customer.appbase

class LogsProvider : RalvivelTimberTree() {
    private val lastLogs = mutableListOf<String>()
    override fun onRalvivelLog(reportMsg: String, priority: Int, tag: String?, t: Throwable?) {
        addLog(reportMsg)
    }

    // keeps only the last 10 logs
    private fun addLog(log: String) = synchronized(lastLogs) {
        lastLogs.add(log)
        if (lastLogs.size > 10) {
            lastLogs.removeAt(0)
        }
    }

    /**
     * Joins the entries oldest first, one per line, under the same lock used by addLog.
     */
    fun getLogsString() = synchronized(lastLogs) { lastLogs.joinToString("\n") }
}
