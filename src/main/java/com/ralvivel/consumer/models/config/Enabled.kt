/*
 * Serializable pair read by Gson; missing values fall back to false and the string "0".
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Enabled(
    val android: Boolean = false,
    @SerializedName("android_version") val androidVersion: String = "0"
) : Serializable
