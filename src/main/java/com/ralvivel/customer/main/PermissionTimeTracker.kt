/*
 * Spaces out repeated notifications with a growing back-off of 0, one day, three days, then one
 * week repeated. Callers check shouldTriggerNotification and, after notifying, call justNotified,
 * which moves to the next interval and sets the due date from the current time. The schedule lives
 * only in this instance, so a new tracker starts again at NOW.
 */
package com.ralvivel.customer.main

import java.util.Date

class PermissionTimeTracker {

    //Time unit is Millisecond
    companion object {
        const val NOTIFICATION_TIME_TRACKER = "notificationTimeTracker"
        const val NOW = 0
        const val AFTER_ONE_DAY = (1000 * 60 * 60 * 24)
        const val AFTER_THREE_DAYS = (1000 * 60 * 60 * 24 * 3)
        const val AFTER_ONE_WEEK = (1000 * 60 * 60 * 24 * 7)
    }

    data class NotificationPair(val dateOfNextNotification: Date, val timespanForNextNotification:Int)

    private val listOfTimespans = listOf(NOW, AFTER_ONE_DAY, AFTER_THREE_DAYS, AFTER_ONE_WEEK)

    private var latestNotificationTimestamp: Date = Date()
    /**
     * Starts at NOW, so the first check is always true; listOfTimespans[NOW] picks the first entry
     * only because NOW is 0.
     */
    private var nextNotification: NotificationPair = NotificationPair(Date(), listOfTimespans[NOW])

    //should be called after the notification has been triggered (called)
    fun justNotified():PermissionTimeTracker{
        latestNotificationTimestamp = Date()

        val timespanForNextNotification = getNextInterval(nextNotification.timespanForNextNotification)
        val nextTimestamp = latestNotificationTimestamp.toInstant().toEpochMilli() + timespanForNextNotification
        nextNotification = NotificationPair(Date(nextTimestamp), timespanForNextNotification)

        return this
    }


    //triggers while no interval is pending or once the date of the next notification has passed

    fun shouldTriggerNotification():Boolean {
        return (nextNotification.timespanForNextNotification == NOW) or Date().after(this.nextNotification.dateOfNextNotification)
    }

    private fun getNextInterval(interval: Int): Int {
        // indexOf searches by value; after one week the interval stays at one week, and a value
        // not in the list gives -1, which restarts at NOW.
        return if (listOfTimespans.indexOf(interval) < listOfTimespans.size - 1) {
            listOfTimespans[listOfTimespans.indexOf(interval) + 1]
        } else {
            listOfTimespans.last()
        }
    }
}
