/*
 * Two gift card service types as a Serializable enum; the constant order is the reverse of
 * ServiceTypeEnum's.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class ServiceType  : Serializable { AMAZON_GIFT_CARD, GIFT_CARD }
