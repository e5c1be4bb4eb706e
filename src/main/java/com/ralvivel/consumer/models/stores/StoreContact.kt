/*
 * Holds one contact entry of a store, with an optional purpose, as a Serializable value.
 */
package com.ralvivel.consumer.models.stores

import java.io.Serializable

data class StoreContact(
    val id: String,
    val name: String,
    val type: String,
    val value: String,
    val purpose: StorePurpose?
) :
    Serializable
