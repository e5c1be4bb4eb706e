/*
 * Exposes connectivity changes as a flow of four status values.
 */
package com.ralvivel.consumer.network

import kotlinx.coroutines.flow.Flow

interface ConnectivityStatusListener {

    fun statusFlow(): Flow<Status>

    enum class Status {
        Available, Losing, Lost, Unavailable
    }
}
