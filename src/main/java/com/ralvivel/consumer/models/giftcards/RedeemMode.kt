/*
 * Lists three gift card redeem modes; Serializable allows values to pass through Java
 * serialization.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class RedeemMode : Serializable { WEB, PDF, LINK }
