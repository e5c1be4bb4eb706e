/*
 * Sums hubCount and actualnCount, so 3 and 2 give 5.
 */
package com.ralvivel.consumer.profile

class NotificationsCountCombiner {

    fun combine(hubCount: Int, actualnCount: Int): Int = hubCount + actualnCount
}
