/*
 * Carries one nullable user count, read from the user_count JSON key.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigTutorial(
        @SerializedName("user_count")
        val userCount: Int?) : Serializable
