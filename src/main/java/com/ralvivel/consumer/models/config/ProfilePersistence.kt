/*
 * Gson model holding one Int under key expiration_s, and Java-serializable.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfilePersistence(
    @SerializedName("expiration_s")
    val expirationS: Int
) : Serializable
