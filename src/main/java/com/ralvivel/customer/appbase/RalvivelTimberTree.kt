/*
 * Base Timber tree that formats each log line with a priority letter, a resolved tag and the
 * calling stack element, then hands the result to the subclass's onRalvivelLog.
 */
package com.ralvivel.customer.appbase

import android.util.Log
import com.ralvivel.commons.CallElement
import com.ralvivel.commons.whoCallMe
import timber.log.Timber

abstract class RalvivelTimberTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val reportMsg = str(message, whoCallMe()[5],t)

        // An empty or null tag falls back to the throwable's class name, then to "SatisLog"; for
        // example, tag "" with an IOException gives "[IOException]".
        val finalTag = if (tag?.isNotEmpty() == true) tag else t?.javaClass?.simpleName ?: "SatisLog"
        val priorityStr = mapPriority(priority)

        onRalvivelLog("$priorityStr: [$finalTag] $reportMsg", priority, finalTag, t)
    }

    private fun mapPriority(priority: Int):String {
        // Unknown priorities print as their number, so 9 becomes "9".
        return when (priority){
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> priority.toString()
        }
    }

    private fun str(message: String?, whoCall: CallElement, tr: Throwable?): String {
        val msg = if (message != null) message else if (tr != null) tr.javaClass.simpleName + ": " + tr.message else message
        return whoCall.toString() + " " + msg
    }

    abstract fun onRalvivelLog(reportMsg: String, priority: Int, tag: String?, t: Throwable?)
}
