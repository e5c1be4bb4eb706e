/*
 * Holds two flags: whether the version is updated and whether it is obsolete.
 */
package com.ralvivel.consumer.models.version

data class VersionUpdateState(val isUpdated:Boolean, val isObsolete:Boolean)
