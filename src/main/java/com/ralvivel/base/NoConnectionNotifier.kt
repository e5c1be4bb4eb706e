/*
 * Reports a missing connection by emitting NetworkStatus.OFF to hasNetworkIssue, after setting its
 * msg from the error_io_no_connection string resource.
 */
package com.ralvivel.base

import com.ralvivel.consumer.legacy.NetworkStatus
import com.ralvivel.consumer.legacy.hasNetworkIssue
import com.ralvivel.consumer.resources.R

class NoConnectionNotifier(private val activity: BaseActivity) {
    suspend operator fun invoke() =
        hasNetworkIssue.emit(NetworkStatus.OFF.apply {
            msg = activity.getString(R.string.error_io_no_connection)
        })
}
