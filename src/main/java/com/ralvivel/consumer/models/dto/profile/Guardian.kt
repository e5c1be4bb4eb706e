/*
 * Serializable holder of a nullable list of underage members.
 */
package com.ralvivel.consumer.models.dto.profile

import java.io.Serializable

data class Guardian(
    val underages: List<Member>?
) : Serializable
