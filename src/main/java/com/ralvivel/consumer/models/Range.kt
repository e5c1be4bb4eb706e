/*
 * Pairs a list of day strings with a list of TimeFrame entries; both lists are non-null.
 */
package com.ralvivel.consumer.models

data class Range (
    val days: List<String>,
    val times: List<TimeFrame>
)
