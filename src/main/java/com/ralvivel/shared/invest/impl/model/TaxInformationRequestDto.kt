package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

/**
 * Request payload carrying tax-related information.
 *
 * @property taxResidencyCountry The user's tax residency country.
 * @property taxIdentificationCode Tax identification code associated with the user's country of tax residency.
 */
internal data class TaxInformationRequestDto(

  @SerializedName("tax_residency_country")
  val taxResidencyCountry: String,

  @SerializedName("tax_identification_code")
  val taxIdentificationCode: String
)
