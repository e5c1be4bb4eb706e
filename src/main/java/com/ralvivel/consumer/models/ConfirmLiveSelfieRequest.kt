/*
 * Serializable bucket and key pair whose type defaults to LIVE_SELFIE unless given.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class ConfirmLiveSelfieRequest(
    val bucket: String,
    val key: String,
    val type: String = "LIVE_SELFIE",
) : Serializable
