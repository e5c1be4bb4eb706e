/*
 * Serializable wrapper holding the list of Reaction entries on offer.
 */
package com.ralvivel.consumer.models.config

import java.io.Serializable

data class ReactionOption(
    val options: List<Reaction>
) : Serializable
