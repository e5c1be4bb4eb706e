/*
 * Carries a person's name and surname as two non-null strings.
 */
package com.ralvivel.consumer.models

data class ProfileFullNamesRequest (
    val name: String,
    val surname: String
)
