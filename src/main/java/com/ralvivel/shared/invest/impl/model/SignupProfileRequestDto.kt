package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

/**
 * Request payload for a profile signup.
 *
 * Contains the product ID and the document template language.
 *
 * @property productId The product identifier.
 * @property documentTemplateLanguage The document template language.
 */
internal data class SignupProfileRequestDto(
  @SerializedName("product_id")
  val productId: String,

  @SerializedName("document_template_language")
  val documentTemplateLanguage: String,
)
