/*
 * Gson maps the snake_case version-check JSON keys onto these fields. Every field except the
 * non-null obsolete flag is nullable, so absent text keys arrive as null.
 */
package com.ralvivel.consumer.models.dto.version

import com.google.gson.annotations.SerializedName

data class VersionUpdateResponse(
    @SerializedName("last_valid_version") val lastValidVersion: String?,
    @SerializedName("latest_version") val latestVersion: String?,
    val os: String?,
    @SerializedName("provided_version") val providedVersion: String?,
    @SerializedName("provided_version_is_obsolete") val providedVersionIsObsolete: Boolean,
)
