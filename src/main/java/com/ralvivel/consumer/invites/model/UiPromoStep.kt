/*
 * Describes one promo step for display, with status defaulting to PENDING and optional dates, and
 * is Java Serializable.
 */
package com.ralvivel.consumer.invites.model

import java.io.Serializable
import java.util.Date

data class UiPromoStep(
    val status: UiPromoStepStatus = UiPromoStepStatus.PENDING,
    val shortDescription: String,
    val longDescription: String,
    val shareDescription: String,
    val executionDate: Date? = null,
    val expirationDate: Date? = null,
) : Serializable
