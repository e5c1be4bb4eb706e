/*
 * Converts the loyalty feature's network DTOs into the shared API models through stateless
 * extension functions. Each function fills missing scalars with defaults such as 0 or an empty
 * string, and matches string codes to enum entries by exact name. Nested DTOs go through the other
 * mappers here: a level's prize through toPrize, a home's tier and services, a budget bonus's
 * limitations and tiers, and a movement's prize through toPrizeToClaim. No function keeps state,
 * so call order does not matter.
 */
package com.ralvivel.shared.loyalty.impl

import com.ralvivel.consumer.loyalty.data.model.BudgetBonusDto
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyLevelDto
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyMovementDto
import com.ralvivel.consumer.models.dto.loyalty.PrizeDto
import com.ralvivel.consumer.models.dto.loyalty.PrizeToClaimDto
import com.ralvivel.consumer.models.dto.loyalty.TierDto
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.core.api.models.LoyaltyStatus
import com.ralvivel.shared.loyalty.api.models.ActivityEntityType
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.api.models.ConsumerActivity
import com.ralvivel.shared.loyalty.api.models.DocTemplate
import com.ralvivel.shared.loyalty.api.models.DocumentType
import com.ralvivel.shared.loyalty.api.models.Loyalty
import com.ralvivel.shared.loyalty.api.models.LoyaltyHome
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.api.models.LoyaltyService
import com.ralvivel.shared.loyalty.api.models.LoyaltyTier
import com.ralvivel.shared.loyalty.api.models.Prize
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import com.ralvivel.shared.loyalty.impl.models.ConsumerActivityDto
import com.ralvivel.shared.loyalty.impl.models.DocTemplateDto
import com.ralvivel.shared.loyalty.impl.models.FeaturedServiceDto
import com.ralvivel.shared.loyalty.impl.models.LoyaltyHomeDto

/**
 * Status codes are compared with LoyaltyStatus entry names. A missing or unknown code gives a null
 * status, not a default. budgetStatus works the same way and is also null when bonusFeatures is
 * absent.
 */
internal fun LoyaltyDto.toLoyalty() = Loyalty(
    status = LoyaltyStatus.entries.find { status.orEmpty() == it.name },
    balance = balance ?: 0,
    nextPrizeId = nextPrizeId ?: "",
    level = level?.toLoyaltyLevel(),
    budgetStatus = Loyalty.BudgetStatus.entries.find { bonusFeatures?.budgetStatus.orEmpty() == it.name },
)

/**
 * Absent strings become "" and an absent version becomes 0. DocumentType.from decides how an empty
 * type is classified.
 */
internal fun DocTemplateDto.toDocTemplate() = DocTemplate(
    id = id,
    type = DocumentType.from(type ?: ""),
    language = language ?: "",
    templateVersion = templateVersion ?: "",
    preSignedUrl = presignedUrl ?: "",
    version = version ?: 0
)

/**
 * A missing tier becomes LoyaltyTier(0, 0) and missing services become an empty list, so a
 * LoyaltyHome built here never holds a null tier or service list.
 */
internal fun LoyaltyHomeDto.toLoyaltyHome() = LoyaltyHome(
    consumerId = consumerId,
    balance = balance ?: 0,
    tier = tier?.toLoyaltyTier() ?: LoyaltyTier(0, 0),
    services = services?.map { it.toLoyaltyService() } ?: emptyList()
)

internal fun TierDto.toLoyaltyTier() = LoyaltyTier(
    level = level ?: 0,
    upperBound = upperBound ?: 0
)

internal fun FeaturedServiceDto.toLoyaltyService() = LoyaltyService(
    id = id,
    shopId = shopId ?: ""
)

/**
 * Fields are copied unchanged, with no defaults, so nullability follows the DTO.
 */
internal fun PrizeDto.toPrize() = Prize(
    id = id,
    type = type,
    amount = amount,
    version = version
)

internal fun PrizeToClaimDto.toPrizeToClaim() = PrizeToClaim(
    id = id,
    consumerId = consumerId,
    prizeId = prizeId,
    prizeAmount = prizeAmount,
    levelSequenceNumber = levelSequenceNumber,
    status = status
)

/**
 * id, sequenceNumber, name and version get defaults. The bounds and neighbouring level ids stay
 * nullable, and dates are parsed only when present.
 */
internal fun LoyaltyLevelDto.toLoyaltyLevel() = LoyaltyLevel(
    id = id ?: "",
    sequenceNumber = sequenceNumber ?: 0,
    name = name ?: "",
    previousLevelId = previousLevelId,
    nextLevelId = nextLevelId,
    lowerBound = lowerBound,
    upperBound = upperBound,
    prize = prize?.toPrize(),
    insertDate = insertDate?.toLocalDateTime(),
    updateDate = updateDate?.toLocalDateTime(),
    version = version ?: 0
)

/**
 * A missing entityType is matched as "UNKNOWN". The result is null if no ActivityEntityType entry
 * has that name.
 */
internal fun ConsumerActivityDto.toConsumerActivity() = ConsumerActivity(
    id = id,
    consumerId = consumerId,
    entityType = ActivityEntityType.entries.find { (entityType ?: "UNKNOWN") == it.name },
    metricValue = metricValue
)

/**
 * A missing status or feature is matched as "UNKNOWN", and any code without an entry gives null.
 * Absent limitations or tiers stay null rather than becoming an empty value.
 */
internal fun BudgetBonusDto.toBudgetBonus() = BudgetBonus(
    status = BudgetBonus.BonusStatusEnum.entries.find { (status ?: "UNKNOWN") == it.name },
    feature = BudgetBonus.BonusFeatureEnum.entries.find { (feature ?: "UNKNOWN") == it.name },
    limitations = limitations?.toLimitation(),
    tiers = tiers?.map { it.toTier() }
)

internal fun BudgetBonusDto.LimitationDto.toLimitation() = BudgetBonus.Limitation(
    minimumPaymentAmount = minimumPaymentAmount,
    maximumMonthlyPayments = maximumMonthlyPayments,
    maximumDailyPaymentsPerShop = maximumDailyPaymentsPerShop
)

internal fun BudgetBonusDto.TierDto.toTier() = BudgetBonus.Tier(
    lowerThreshold = lowerThreshold,
    period = BudgetBonus.PeriodEnum.entries.find { (period ?: "UNKNOWN") == it.name },
    rewardBasis = BudgetBonus.RewardBasisEnum.entries.find { (rewardBasis ?: "UNKNOWN") == it.name },
    rewardAmount = rewardAmount
)

/**
 * An unmatched or missing movement type falls back to OTHERS instead of null. totalPoints is
 * widened to Long.
 */
@Suppress("CyclomaticComplexMethod")
internal fun LoyaltyMovementDto.toLoyaltyMovement() = LoyaltyMovement(
    id = id.orEmpty(),
    movementType = LoyaltyMovement.LoyaltyMovementType.entries.find { movementType.orEmpty() == it.name }
        ?: LoyaltyMovement.LoyaltyMovementType.OTHERS,
    multiplier = multiplier ?: 0,
    totalPoints = totalPoints?.toLong() ?: 0,
    discountAmountUnit = discountAmountUnit ?: 0,
    shopImageUrl = shop?.image?.url.orEmpty(),
    shopName = shop?.name.orEmpty(),
    date = payment?.date,
    operationDirection = LoyaltyMovement.OperationDirection.entries.find {
        // An unmatched direction falls back to UNKNOWN. With no payment, date is null, amountUnit
        // is 0, operationDirection is UNKNOWN and currency is "EUR".
        payment?.operationDirection.orEmpty() == it.name
    } ?: LoyaltyMovement.OperationDirection.UNKNOWN,
    amountUnit = payment?.amountUnit ?: 0,
    currency = payment?.currency ?: "EUR",
    prize = prize?.toPrizeToClaim(),
)
