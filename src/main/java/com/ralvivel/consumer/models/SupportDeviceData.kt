package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

/**
 * Device data for support requests
 */
data class SupportDeviceData(
    val os: String,
    @SerializedName("os_version") 
    val osVersion: String,
    @SerializedName("model_code") 
    val modelCode: String,
    val producer: String?,
    @SerializedName("app_version") 
    val appVersion: String,
    @SerializedName("app_release") 
    val appRelease: String
)
