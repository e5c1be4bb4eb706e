/*
 * Gson-mapped saving record nesting images, profit entries, a product and paginated
 * configurations; every field is nullable, so missing keys yield null.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.ImageDataDto
import com.ralvivel.shared.core.impl.models.PaginatedListDto

/**
 * Only amountUnit and consumerId need snake_case key mappings.
 */
internal data class SavingDto(
  val id: String?,
  val name: String?,
  val images: List<ImageDataDto>?,
  @SerializedName("amount_unit") val amountUnit: Long?,
  val currency: String?,
  val profit: List<InvestProfitDto>?,
  val product: InvestProductDto?,
  val configurations: PaginatedListDto<InvestConfigurationDto>?,
  @SerializedName("consumer_id") val consumerId: String?,
)
