/*
 * Holds an optional start and end, both kept as nullable strings.
 */
package com.ralvivel.consumer.models

data class TimeFrame(val start: String?, val end: String?)
