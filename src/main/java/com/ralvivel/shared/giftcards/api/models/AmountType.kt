/*
 * Three amount modes, Serializable so brands holding one can be serialized.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

enum class AmountType : Serializable {
    FREE,
    DENOMINATION,
    FREE_AND_DENOMINATION,
}
