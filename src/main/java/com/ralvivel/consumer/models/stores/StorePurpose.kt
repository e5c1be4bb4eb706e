/*
 * Serializable set of four store purpose flags, each false unless given.
 */
package com.ralvivel.consumer.models.stores

import java.io.Serializable

data class StorePurpose(
    val info: Boolean = false,
    val takeaway: Boolean = false,
    val delivery: Boolean = false,
    val booking: Boolean = false
) : Serializable
