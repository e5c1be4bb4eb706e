/*
 * Serializable ActorPayload for a red envelope: uid and status are non-null, while direction and
 * the insert_date and open_date values may be null.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class RedEnvelopePayload(
    val uid: String,
    val status: String,
    val direction: String?,
    @SerializedName("insert_date")
    val insertDate: Date?,
    @SerializedName("open_date")
    val openDate: Date?
) : ActorPayload(), Serializable
