/*
 * Holds a payment's display details: a fixed id, editable title, optional description and image,
 * untyped payload objects, plus optional merchant discount, QR code type and loyalty discount.
 */
package com.ralvivel.consumer.models.payment

import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.qrcode.QrCodeReference
import java.io.Serializable

data class PaymentData(
  val id: String,
  var title: String,
  var description: String?,
  var image: String? = null,
  var dataObject: Any?,
  var dataObjectSecondary: Any? = null,
  var merchantIdForDiscount: String? = null,
  var qrCodeType: QrCodeReference.Type? = null,
  val loyaltyDiscount: LoyaltyDiscountDto? = null,
) : Serializable
