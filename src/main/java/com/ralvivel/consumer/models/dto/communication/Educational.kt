/*
 * Pairs optional email and push channels for the educational category.
 */
package com.ralvivel.consumer.models.dto.communication

data class Educational(
    val email: CommunicationChannel? = null,
    val push: CommunicationChannel? = null,
)
