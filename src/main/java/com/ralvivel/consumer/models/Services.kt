/*
 * Groups four boolean flags, each set independently per service kind.
 */
package com.ralvivel.consumer.models

data class Services(
    val booking: Boolean,
    val agent: Boolean,
    val delivery: Boolean,
    val takeaway: Boolean
)
