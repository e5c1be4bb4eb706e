/*
 * Serializable enum for whether an underage user is permitted.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

enum class UnderagePermissionStatus: Serializable {
    ALLOWED,
    NOT_ALLOWED
}
