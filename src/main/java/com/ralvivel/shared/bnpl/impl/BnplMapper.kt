/*
 * Converts nullable transport objects from the impl models package into the api models, filling
 * most missing fields with an empty string, zero or the currency "EUR" and leaving a few fields
 * nullable. Nested objects go through the other mappers here, so toSettlement calls toShop (which
 * calls toImage), toSettlementAmountDto, toTerms and toInstallment in one pass. Enum fields are
 * matched by exact constant name with a fixed fallback, except settlement status and wallet
 * source, which stay null. The functions keep no state, so they can be called in any order.
 */
package com.ralvivel.shared.bnpl.impl

import com.ralvivel.bnpl.api.models.Amount
import com.ralvivel.bnpl.api.models.BnplEligibility
import com.ralvivel.bnpl.api.models.BnplPreview
import com.ralvivel.bnpl.api.models.BnplWallet
import com.ralvivel.bnpl.api.models.Budget
import com.ralvivel.bnpl.api.models.Image
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.bnpl.api.models.InstallmentAmount
import com.ralvivel.bnpl.api.models.InstallmentPreview
import com.ralvivel.bnpl.api.models.InstallmentSummary
import com.ralvivel.bnpl.api.models.Settlement
import com.ralvivel.bnpl.api.models.Shop
import com.ralvivel.bnpl.api.models.Terms
import com.ralvivel.bnpl.api.models.WalletPriority
import com.ralvivel.consumer.extensions.orEmpty
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.bnpl.impl.models.AmountDto
import com.ralvivel.shared.bnpl.impl.models.BnplEligibilityDto
import com.ralvivel.shared.bnpl.impl.models.BnplPreviewDto
import com.ralvivel.shared.bnpl.impl.models.BnplWalletDto
import com.ralvivel.shared.bnpl.impl.models.BudgetDto
import com.ralvivel.shared.bnpl.impl.models.ImageDto
import com.ralvivel.shared.bnpl.impl.models.InstallmentAmountDto
import com.ralvivel.shared.bnpl.impl.models.InstallmentDto
import com.ralvivel.shared.bnpl.impl.models.InstallmentPreviewDto
import com.ralvivel.shared.bnpl.impl.models.InstallmentSummaryDto
import com.ralvivel.shared.bnpl.impl.models.SettlementAmountDto
import com.ralvivel.shared.bnpl.impl.models.SettlementDto
import com.ralvivel.shared.bnpl.impl.models.ShopDto
import com.ralvivel.shared.bnpl.impl.models.TermsDto
import com.ralvivel.shared.bnpl.impl.models.WalletPriorityDto
import com.ralvivel.shared.core.impl.toPaginatedList

/**
 * A missing status and an unknown one both become INELIGIBLE, because the name lookup is exact and
 * case-sensitive; "ineligible" in lowercase also falls back. When installmentsAmounts is null, the
 * null from the safe call is passed on to orEmpty.
 */
internal fun BnplEligibilityDto.toBnplEligibility(): BnplEligibility {
    return BnplEligibility(
        consumerId = consumerId ?: "",
        status = BnplEligibility.EligibilityStatus.values().find { it.name == (status ?: "INELIGIBLE") } ?: BnplEligibility.EligibilityStatus.INELIGIBLE,
        totalRemainingInstallmentsAmount = totalRemainingInstallmentsAmount ?: 0,
        installmentsAmounts = installmentsAmounts?.toPaginatedList { it.toInstallmentAmount() }.orEmpty()
    )
}

/**
 * A null budget stays null rather than getting a zero budget.
 */
internal fun InstallmentAmountDto.toInstallmentAmount(): InstallmentAmount {
    return InstallmentAmount(
        installmentsNumber = installmentsNumber ?: 0,
        availabilityStatus = InstallmentAmount.AvailabilityStatus.values().find { it.name == (availabilityStatus ?: "NOT_AVAILABLE") } ?: InstallmentAmount.AvailabilityStatus.NOT_AVAILABLE,
        budget = budget?.toBudget()
    )
}

/**
 * A missing amount becomes 0 and a missing currency becomes "EUR", the same default used by every
 * other mapper here that sets a currency.
 */
internal fun BudgetDto.toBudget(): Budget {
    return Budget(
        maxSpendAmount = maxSpendAmount ?: 0,
        currency = currency ?: "EUR"
    )
}

/**
 * A null terms stays null, while a null installment list becomes an empty list.
 */
internal fun BnplPreviewDto.toBnplPreview(): BnplPreview {
    return BnplPreview(
        terms = terms?.toTerms(),
        installments = installments?.map { it.toInstallment() } ?: emptyList()
    )
}

/**
 * id is copied as is with no default, unlike the other fields.
 */
internal fun TermsDto.toTerms(): Terms {
    return Terms(
        id = id,
        language = language ?: "",
        termsUrl = termsUrl ?: "",
        policyUrl = policyUrl ?: "",
        version = version ?: 0
    )
}

/**
 * One of three toInstallment overloads in this file; Kotlin picks the one that matches the
 * receiver type, and this one returns InstallmentPreview. dueDate is copied without conversion,
 * while toSettlement converts insertDate.
 */
internal fun InstallmentPreviewDto.toInstallment(): InstallmentPreview {
    return InstallmentPreview(
        sequenceNumber = sequenceNumber ?: 0,
        amount = amount ?: 0,
        originalAmount = originalAmount ?: 0,
        currency = currency ?: "EUR",
        dueDate = dueDate,
        status = InstallmentPreview.InstallmentStatus.values().find { it.name == (status ?: "UNKNOWN") } ?: InstallmentPreview.InstallmentStatus.UNKNOWN
    )
}

/**
 * The defaults differ by field: status falls back to UNSOLVED, but statusReason falls back to
 * SETTLED. topUpId and dueDate are copied unchanged.
 */
internal fun InstallmentDto.toInstallment(): Installment {
    return Installment(
        id = id ?: "",
        consumerUid = consumerUid ?: "",
        dueDate = dueDate,
        settlementId = settlementId ?: "",
        shop = shop?.toShop(),
        amount = amount?.toAmount(),
        attempt = attempt ?: 0,
        installmentNumber = installmentNumber ?: 0,
        totalInstallmentsNumber = totalInstallmentsNumber ?: 0,
        previousInstallmentsId = previousInstallmentsId ?: "",
        status = Installment.InstallmentStatus.values().find { it.name == (status ?: "UNSOLVED") } ?: Installment.InstallmentStatus.UNSOLVED,
        statusReason = Installment.InstallmentStatusReason.values().find { it.name == (statusReason ?: "SETTLED") } ?: Installment.InstallmentStatusReason.SETTLED,
        transactionId = transactionId ?: "",
        topUpId = topUpId,
        version = version ?: 0
    )
}

/**
 * name keeps its null, but id becomes an empty string.
 */
internal fun ShopDto.toShop(): Shop {
    return Shop(
        id = id ?: "",
        name = name,
        image = image?.toImage()
    )
}

/**
 * A missing url becomes an empty string.
 */
internal fun ImageDto.toImage(): Image {
    return Image(url = url ?: "")
}

/**
 * total, paid, due and originalAmount each default to 0 on their own, so a DTO with only total 500
 * maps to total 500, paid 0, due 0.
 */
internal fun AmountDto.toAmount(): Amount {
    return Amount(
        total = total ?: 0,
        paid = paid ?: 0,
        due = due ?: 0,
        originalAmount = originalAmount ?: 0,
        currency = currency ?: "EUR"
    )
}

/**
 * Uses the same defaults as toAmount but reads SettlementAmountDto, and still returns the shared
 * Amount model.
 */
internal fun SettlementAmountDto.toSettlementAmountDto(): Amount {
    return Amount(
        total = total ?: 0,
        paid = paid ?: 0,
        due = due ?: 0,
        originalAmount = originalAmount ?: 0,
        currency = currency ?: "EUR"
    )
}

/**
 * status has no fallback, so a missing or unmatched name gives null. installmentList keeps only
 * the data of the paginated result and becomes empty when the source is null.
 */
internal fun SettlementDto.toSettlement(): Settlement {
    return Settlement(
        id = id ?: "",
        consumerUid = consumerUid ?: "",
        shop = shop?.toShop(),
        amount = amount?.toSettlementAmountDto(),
        installment = installments?.toInstallment(),
        status = Settlement.SettlementStatus.values().find { it.name == (status ?: "UNKNOWN") },
        terms = terms?.toTerms(),
        insertDate = insertDate?.toLocalDateTime(),
        installmentList = installmentList?.toPaginatedList { it.toInstallment() }?.data ?: emptyList(),
        transactionId = transactionId ?: ""
    )
}

/**
 * Each of the three counts defaults to 0 on its own.
 */
internal fun InstallmentSummaryDto.toInstallment(): InstallmentSummary {
    return InstallmentSummary(
        total = total ?: 0,
        failed = failed ?: 0,
        due = due ?: 0
    )
}

/**
 * A null list becomes empty, and entries keep their received order.
 */
internal fun BnplWalletDto.toBnplWallet(): BnplWallet {
    return BnplWallet(
        consumerId = consumerId ?: "",
        walletPriority = walletPriority?.map { it.toWalletPriority() } ?: emptyList()
    )
}

/**
 * A missing or unmatched source gives null. order is kept as a string and is not parsed.
 */
internal fun WalletPriorityDto.toWalletPriority(): WalletPriority {
    return WalletPriority(
        source = WalletPriority.SourceType.values().find { it.name == (source ?: "") },
        order = order ?: "",
        iban = iban ?: "",
        name = name ?: "",
        ibanId = ibanId ?: ""
    )
}
