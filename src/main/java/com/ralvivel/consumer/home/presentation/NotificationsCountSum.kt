/*
 * Combines two notification counts into one total by plain addition.
 */
package com.ralvivel.consumer.home.presentation

class NotificationsCountSum {

    // Sums both notification counts
    suspend operator fun invoke(totalCount: Int, incomingInbox: Int): Int =
        totalCount + incomingInbox
}
