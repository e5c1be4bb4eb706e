/*
 * Lists the three wallets that can be chosen as primary.
 */
package com.ralvivel.consumer.models.dto.benefit.mealvoucher

enum class PrimaryWalletType { E_MONEY, MEAL_VOUCHER, WELFARE_FRINGE }
