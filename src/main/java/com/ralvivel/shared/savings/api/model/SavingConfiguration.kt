/*
 * Serializable model of a saving configuration, where the outer class holds an optional type,
 * status, settings and payload, each described by a nested class, and kotlinx.serialization fills
 * missing keys with the declared defaults.
 */
package com.ralvivel.shared.savings.api.model

import com.ralvivel.shared.core.api.models.Frequency
import kotlinx.serialization.Serializable

@Serializable
data class SavingConfiguration(
  val id: String? = null,
  val type: Type? = null,
  val status: Status? = null,
  val settings: Settings? = null,
  val payload: Payload? = null,
) {
  @Serializable
  data class Payload(
    val qrCodeIdentifier: String = "",
    val recentContributions: List<RecentContributions> = emptyList(),
    val completionPercentage: Float = 0f,
    val timeUntilNextDeposit: String = "",
    val lastDepositDate: String = "",
  )

  @Serializable
  data class RecentContributions(
    val consumerId: String,
    val amountUnit: Long = 0,
    val currency: String = "",
  )

  @Serializable
  data class Settings(
    val targetAmountUnit: Long = 0,
    val depositAmountUnit: Long = 0,
    val depositCurrency: String = "",
    val frequency: Frequency? = null,
    val frequencyWeekDay: String? = null,
    val frequencyMonthDay: String? = null,
    val timezone: String = "",
    val amountMultiplier: Long = 0,
    val fundMethod: FundMethod? = null,
  )

  @Serializable
  data class FundMethod(
    val type: Type? = null,
    val id: String = "",
  ) {
    /**
     * Inside FundMethod, the name Type resolves to this enum, not to the outer one.
     */
    enum class Type {
      WALLET, IBAN
    }
  }

  /**
   * With no SerialName, values decode only from their exact constant names, so any other string
   * fails decoding.
   */
  enum class Status {
    ACTIVE, UNAVAILABLE
  }

  enum class Type {
    SHARING,
    TARGET_AMOUNT,
    RECURRING_DEPOSIT,
    BOOST_DEPOSIT,
    CASHBACK,
    SPARE_CHANGE,
    REMAINING_BALANCE
  }
}
