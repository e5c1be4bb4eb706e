package com.ralvivel.consumer.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Whether the servers can be reached; msg is the text shown while they can't.
 */
enum class NetworkStatus {
    ON,
    OFF;

    var msg: String = ""
}

/** The app-wide connection state that the status banners follow. */
val hasNetworkIssue = MutableStateFlow(NetworkStatus.ON)

/** True while the connection is down. */
val showNetworkIssue: Flow<Boolean> = hasNetworkIssue.map { it == NetworkStatus.OFF }

/** Hides the network banner: the state goes back to ON until the next issue is reported. */
fun hideNetworkIssue() {
    hasNetworkIssue.value = NetworkStatus.ON
}
