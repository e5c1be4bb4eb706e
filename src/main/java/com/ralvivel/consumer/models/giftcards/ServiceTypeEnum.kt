/*
 * Same two constants as ServiceType but with GIFT_CARD first, so the two enums' ordinals differ.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class ServiceTypeEnum : Serializable {
    GIFT_CARD,
    AMAZON_GIFT_CARD
}
