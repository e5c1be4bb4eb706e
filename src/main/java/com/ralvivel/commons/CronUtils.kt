/*
 * Parses Quartz cron expressions and measures time around their next run, counted from the current
 * moment in the system zone. getCronInMilliSec returns milliseconds until the next run, and
 * getIntervalFromCron returns the gap between the next two runs. Both call get() on the Optional,
 * so an expression with no future run throws NoSuchElementException.
 */
package com.ralvivel.commons

import com.cronutils.model.Cron
import com.cronutils.model.CronType
import com.cronutils.model.definition.CronDefinitionBuilder
import com.cronutils.model.time.ExecutionTime
import com.cronutils.parser.CronParser
import java.time.ZonedDateTime
import java.util.Optional

class CronUtils {
    private fun parseCron(cronString: String): Cron {
        // The Quartz format has a leading seconds field; for example, "0 0 12 * * ?" fires daily
        // at noon.
        val definition = CronDefinitionBuilder.instanceDefinitionFor(CronType.QUARTZ)
        val parser = CronParser(definition)
        return parser.parse(cronString)
    }

    fun getCronInMilliSec(cronString: String): Long? {
        val timeFromCron = getFirstExecutionTimeFromCron(cronString).get()
        return getIntervalInMilliSec(timeFromCron)
    }

    private fun getFirstExecutionTimeFromCron(cronString: String): Optional<ZonedDateTime> {
        val cron = parseCron(cronString)
        val nowDate = ZonedDateTime.now()
        return ExecutionTime.forCron(cron).nextExecution(nowDate)
    }

    // Without a second time, the interval is measured from now.
    private fun getIntervalInMilliSec(firstTime: ZonedDateTime, secondTime: ZonedDateTime? = null): Long? {
        val firstTimeInMilliSec = firstTime.toInstant().toEpochMilli()
        val secondTimeInMilliSec = secondTime?.toInstant()?.toEpochMilli()

        // With no second time the result is first minus now. For example, a next run at 12:00
        // evaluated at 11:59:00 gives 60000.
        return secondTimeInMilliSec?.minus(firstTimeInMilliSec)
            ?: firstTimeInMilliSec.minus(System.currentTimeMillis())
    }

    /**
     * "0 0 12 * * ?" gives 86400000, one day between consecutive noons, unless a zone offset
     * change falls between them.
     */
    fun getIntervalFromCron(cronExpression: String): Long? {
        val firstTime = getFirstExecutionTimeFromCron(cronExpression).get()
        val secondTime = ExecutionTime.forCron(parseCron(cronExpression))
            .nextExecution(firstTime).get()

        return getIntervalInMilliSec(firstTime, secondTime)
    }
}
