/*
 * Serializable per-contact record: a fixed id plus changeable favorite flag, optional timestamps
 * and brand id.
 */
package com.ralvivel.consumer.models.contacts

import java.io.Serializable

data class ContactPreference(
    val contactId: String,
    var favorite: Boolean,
    var favoriteTimestamp: Long? = null,
    var lastP2P: Long? = null,
    var mobileBrandId: String? = null,
) : Serializable
