/*
 * Converts fund data between the network model and the UI model in both directions, and maps
 * single transactions for display. Going to the UI, missing fields get defaults (empty strings,
 * zero, EUR, false), and the progress fraction, deep link and QR bitmap are derived. Going back,
 * empty strings become null again and the two privacy flags become policies.
 */
package com.ralvivel.consumer.fundraising

import android.content.Context
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.extensions.buildQrCodeBitmap
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.model.UiGroupCollectionTransaction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionPolicy
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionTransactionDto
import com.ralvivel.consumer.models.dto.fundraising.TransactionOperationDto
import kotlin.math.floor

fun GroupCollectionDto.toUiFund(): UiFund {
  // The stored percentage is scaled by 100 and floored, then clamped: 4575 gives 45, 15000 gives
  // 150 and is clamped to 100, and null gives 0.
  val percentageFloat = (floor(this.completePercentageCentsUnit?.div(100.0) ?: 0.0).toInt())
    .coerceIn(0, 100)

  // Progress is forced to zero unless both the collected and target amounts are positive;
  // otherwise 45 becomes 0.45f, a fraction from 0 to 1.
  val percentageFloatFinal = if (percentageFloat == 0 ||
    (amountUnit ?: 0) <= 0 ||
    (targetAmountUnit ?: 0) <= 0
  ) {
    0f
  } else {
    percentageFloat / 100f
  }

  val savingAppLink = getSavingAppLink()

  val qrCode = buildQrCodeBitmap(
    text = savingAppLink,
    height = 240,
    width = 240,
    errorCorrection = ErrorCorrectionLevel.L
  )
  // The collected amount stays null when absent, while the goal falls back to zero; both default
  // to EUR.
  val moneyBoxAmount = amountUnit?.let { Money(it, currency ?: "EUR") }
  val moneyBoxTargetAmount = Money(targetAmountUnit ?: 0, currency ?: "EUR")

  return UiFund(
    id = id ?: "",
    title = name ?: "",
    description = description ?: "",
    imageUrl = imageUrl ?: "",
    amount = moneyBoxAmount,
    currency = currency ?: "EUR",
    goal = moneyBoxTargetAmount,
    goalText = moneyBoxTargetAmount.toStringWithDecimalsIfAny(),
    targetProgress = percentageFloatFinal,
    qrBitmap = qrCode,
    role = role ?: GroupCollectionRole.NONE,
    savingAppLink = savingAppLink ?: "",
    qrCodeIdentifier = qrCodeIdentifier ?: "",
    archived = archived ?: false,
    hideTotalAmount = amountUnitPolicy == GroupCollectionPolicy.PRIVATE,
    hideContributorsAmount = transactionsPolicy == GroupCollectionPolicy.PRIVATE,
    notifyEveryContribution = notificationsActive ?: false,
    publicName = publicName,
    publicAmount = publicAmount
  )
}

/**
 * Amount, role, archived state and QR identifier are not carried over; description is sent even
 * when empty, unlike the other strings.
 */
fun UiFund.toGroupCollectionDto(): GroupCollectionDto {
  return GroupCollectionDto(
    id = id.takeIf { it.isNotEmpty() },
    imageUrl = imageUrl.takeIf { it.isNotEmpty() },
    name = title.takeIf { it.isNotEmpty() },
    currency = currency.takeIf { it.isNotEmpty() },
    targetAmountUnit = goal?.toCents(),
    description = description,
    transactionsPolicy = if (hideContributorsAmount) GroupCollectionPolicy.PRIVATE else GroupCollectionPolicy.PUBLIC,
    amountUnitPolicy = if (hideTotalAmount) GroupCollectionPolicy.PRIVATE else GroupCollectionPolicy.PUBLIC,
    publicAmount = publicAmount,
    publicName = publicName,
    notificationsActive = notifyEveryContribution
  )
}

fun GroupCollectionTransactionDto.toGroupCollectionTransaction(
  context: Context,
  userId: String
): UiGroupCollectionTransaction {
  // Any other operation, including null, shows no symbol.
  val opSymbol: OperationSymbol = when (operation) {
    TransactionOperationDto.DEPOSIT -> OperationSymbol.Plus()
    TransactionOperationDto.WITHDRAW -> OperationSymbol.Minus()
    else -> OperationSymbol.None
  }
  val txDate: String? = insertDate?.let {
    it.time.formatFriendlyDate(context).toString()
  }
  // Marks the user's own transactions; a null consumerId never matches.
  val areEqual = consumerId == userId

  return UiGroupCollectionTransaction(
    id = id ?: "",
    consumerId = consumerId,
    operationSymbol = opSymbol,
    amount = amountUnit,
    date = txDate ?: "",
    phoneNumber = phoneNumber,
    contributorName = contributorName,
    isYou = areEqual
  )
}
