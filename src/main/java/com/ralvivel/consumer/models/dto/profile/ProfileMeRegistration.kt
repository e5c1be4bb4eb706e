/*
 * Wraps a nullable registration position so it can be serialized.
 */
package com.ralvivel.consumer.models.dto.profile

import java.io.Serializable

data class ProfileMeRegistration(val position: Long?) : Serializable
