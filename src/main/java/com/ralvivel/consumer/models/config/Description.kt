/*
 * Wraps one LocalizedText that stays null unless a value is supplied.
 */
package com.ralvivel.consumer.models.config

data class Description(
    val localized: LocalizedText? = null
)
