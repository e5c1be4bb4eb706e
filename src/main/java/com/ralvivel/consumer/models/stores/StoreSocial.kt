package com.ralvivel.consumer.models.stores

import java.io.Serializable

/**
 * Entità preposta a contenere le informazioni relative ai social network dell'esercente.
 */
data class StoreSocial(
    val id: String,
    val name: String,
    val value: String
) : Serializable
