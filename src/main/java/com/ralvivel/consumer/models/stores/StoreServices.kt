/*
 * Serializable set of four store service flags, each defaulting to false.
 */
package com.ralvivel.consumer.models.stores

import java.io.Serializable

data class StoreServices(
    val booking: Boolean = false,
    val agent: Boolean = false,
    val delivery: Boolean = false,
    val takeaway: Boolean = false
) : Serializable
