/*
 * Holds two review switches, each false unless set when constructed.
 */
package com.ralvivel.consumer.models.stores

import java.io.Serializable

data class Review(
    val enabled: Boolean = false,
    val externalLinkEnabled: Boolean = false,
): Serializable
