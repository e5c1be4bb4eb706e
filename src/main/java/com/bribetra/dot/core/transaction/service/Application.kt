/*
 * Serializable application record holding a name, a description and a list of tags.
 */
package com.bribetra.dot.core.transaction.service

import kotlinx.serialization.Serializable

@Serializable
data class Application(
    val tags: List<String>,
    val name: String,
    val description: String
)
