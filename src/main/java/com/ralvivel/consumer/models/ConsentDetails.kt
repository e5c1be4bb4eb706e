/*
 * Carries the device OS and app version, which Gson writes under the snake_case keys device_os and
 * app_version.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class ConsentDetails(
    @SerializedName("device_os") val deviceOs: String,
    @SerializedName("app_version") val appVersion: String
)
