/*
 * Id and type pair, both null by default, so an empty instance can be built.
 */
package com.ralvivel.shared.invest.impl.model

internal data class SavingFundMethodDto(
  val id: String? = null,
  val type: String? = null,
)
