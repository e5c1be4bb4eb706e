/*
 * Serializable in-app model of a favorite service in which every field has a default and only
 * timeAdded can be reassigned after construction.
 */
package com.ralvivel.consumer.models.services

import java.io.Serializable

class ServiceFavoriteItem(
    val id: String = "",
    val type: String = "",
    val country: String? = null,
    val status: String = "",
    val version: Int = 0,
    val highlight: Boolean = false,
    val rank: Int = 0,
    val serviceList: String = "normal",
    var timeAdded: Long = 0L,
    val handler: ServiceItemHandler? = null,
) : Serializable
