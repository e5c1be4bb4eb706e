package com.ralvivel.consumer.models

/**
 * One required action of the profile, by the key that patchRequiredActions takes.
 */
data class RequiredActionsKey(
    val key: String
)
