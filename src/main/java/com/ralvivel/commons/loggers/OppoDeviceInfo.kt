package com.ralvivel.commons.loggers

/**
 * OppoDeviceInfo model class.
 */
data class OppoDeviceInfo(
    val manufacturer: String,
    val model: String,
    val device: String,
    val androidVersion: String,
    val sdkInt: Int,
    val oppoVersion: String? = null,
)
