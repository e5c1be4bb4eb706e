/*
 * Two-state Serializable enum for an underage permission check, either ALLOWED or NOT_ALLOWED.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class UnderagePermissionStatus : Serializable {
    ALLOWED, NOT_ALLOWED
}
