/*
 * Converts savings data between the network DTOs shared with the invest package and the savings
 * API model, in both directions. The inbound functions replace nulls with defaults (empty strings,
 * zero amounts, "EUR" as currency, empty lists). They match enum fields by exact constant name,
 * giving null when no constant matches instead of throwing as valueOf would. toSaving drives the
 * inbound path through toSavingProfit and toSavingConfiguration, which calls toSettings,
 * toPayload, toFundMethod and toRecentContributions. The outbound functions write enum names back
 * as strings, and some of them turn empty or zero values into null.
 */
package com.ralvivel.shared.savings.impl

import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.impl.toImageData
import com.ralvivel.shared.core.impl.toPreSignedUrl
import com.ralvivel.shared.invest.impl.toInvestProduct
import com.ralvivel.shared.invest.impl.model.InvestConfigurationDto
import com.ralvivel.shared.invest.impl.model.InvestFinancialStatementDto
import com.ralvivel.shared.invest.impl.model.InvestProfitDto
import com.ralvivel.shared.invest.impl.model.SavingDto
import com.ralvivel.shared.invest.impl.model.TaxInformationRequestDto
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.SavingFinancialStatement
import com.ralvivel.shared.savings.api.model.SavingProfit
import com.ralvivel.shared.savings.api.model.TaxInformationRequest

/**
 * Configurations are read from the nested data list, so a missing wrapper or missing list both
 * give an empty list; a missing product stays null.
 */
internal fun SavingDto.toSaving(): Saving = Saving(
    id = this.id.orEmpty(),
    consumerId = this.consumerId.orEmpty(),
    name = this.name.orEmpty(),
    images = this.images?.map { it.toImageData() } ?: emptyList(),
    amountUnit = this.amountUnit ?: 0,
    currency = this.currency ?: "EUR",
    profit = this.profit?.map { it.toSavingProfit() } ?: emptyList(),
    configurations = this.configurations?.data?.map { it.toSavingConfiguration() } ?: emptyList(),
    product = this.product?.toInvestProduct(),
)

/**
 * A missing type becomes an empty string, which no enum constant name can equal, so type ends up
 * null; a name differing only in case also gives null.
 */
internal fun InvestProfitDto.toSavingProfit() = SavingProfit(
    type = SavingProfit.Type.entries.find { it.name == this.type.orEmpty() },
    amountUnit = this.amountUnit ?: 0,
    percentage = this.percentage ?: 0f,
)

/**
 * id is passed through unchanged and may stay null, while type and status become null when absent
 * or unrecognized.
 */
internal fun InvestConfigurationDto.toSavingConfiguration(): SavingConfiguration =
    SavingConfiguration(
        id = this.id,
        type = type?.let { savedType ->
            SavingConfiguration.Type.entries.firstOrNull { it.name == savedType }
        },
        status = status?.let { savedStatus ->
            SavingConfiguration.Status.entries.firstOrNull { it.name == savedStatus }
        },
        settings = this.settings?.toSettings(),
        payload = this.payload?.toPayload(),
    )

/**
 * Missing amounts become 0, which toSettingsDto sends back as null, so a null amount survives a
 * round trip as null; weekday and month day stay nullable.
 */
internal fun InvestConfigurationDto.SettingsDto.toSettings(): SavingConfiguration.Settings =
    SavingConfiguration.Settings(
        targetAmountUnit = this.targetAmountUnit ?: 0,
        depositAmountUnit = this.depositAmountUnit ?: 0,
        depositCurrency = this.depositCurrency ?: "EUR",
        frequency = this.frequency?.let { savedFrequency ->
            Frequency.entries.firstOrNull { it.name == savedFrequency }
        },
        frequencyWeekDay = this.frequencyWeekDay,
        frequencyMonthDay = this.frequencyMonthDay,
        timezone = this.timezone.orEmpty(),
        amountMultiplier = this.amountMultiplier ?: 0,
        fundMethod = this.fundMethod?.toFundMethod(),
    )

/**
 * A null contribution list makes the safe-call map yield null, which orEmpty turns into an empty
 * list.
 */
internal fun InvestConfigurationDto.PayloadDto.toPayload(): SavingConfiguration.Payload =
    SavingConfiguration.Payload(
        qrCodeIdentifier = this.qrCodeIdentifier.orEmpty(),
        recentContributions = this.recentContributions?.map { it.toRecentContributions() }.orEmpty(),
        completionPercentage = this.completionPercentage ?: 0f,
        timeUntilNextDeposit = this.timeUntilNextDeposit.orEmpty(),
        lastDepositDate = this.lastDepositDate.orEmpty(),
    )

/**
 * consumerId is kept as given, with no empty-string default.
 */
internal fun InvestConfigurationDto.RecentContributionsDto.toRecentContributions(): SavingConfiguration.RecentContributions =
    SavingConfiguration.RecentContributions(
        consumerId = this.consumerId,
        amountUnit = this.amountUnit ?: 0,
        currency = this.currency ?: "EUR",
    )

/**
 * Start and end dates are converted only when period and that date are both present; url is empty
 * when there is no pre-signed data or it has no url.
 */
internal fun InvestFinancialStatementDto.toSavingFinancialStatement() = SavingFinancialStatement(
    id = this.id ?: "",
    status = this.status?.let {
        SavingFinancialStatement.Status.entries.find { value -> value.name == it }
    },
    type = this.type?.let {
        SavingFinancialStatement.Type.entries.find { value -> value.name == it }
    },
    startDate = this.period?.startDate?.toLocalDateTime(),
    endDate = this.period?.endDate?.toLocalDateTime(),
    url = this.preSigned?.toPreSignedUrl()?.url.orEmpty(),
)

/**
 * Mirrors toSavingConfiguration by writing each enum constant's name, so a value read inbound is
 * sent back under the same string.
 */
internal fun SavingConfiguration.toSavingConfigurationDto() =
    InvestConfigurationDto(
        id = this.id,
        type = this.type?.name,
        status = this.status?.name,
        settings = this.settings?.toSettingsDto(),
        payload = this.payload?.toPayloadDto(),
    )

/**
 * Only qrCodeIdentifier turns empty into null; the other strings and an empty contribution list
 * are sent as they are.
 */
internal fun SavingConfiguration.Payload.toPayloadDto() = InvestConfigurationDto.PayloadDto(
    qrCodeIdentifier = qrCodeIdentifier.ifEmpty { null },
    recentContributions = recentContributions.map { it.toRecentContributionsDto() },
    completionPercentage = completionPercentage,
    timeUntilNextDeposit = timeUntilNextDeposit,
    lastDepositDate = lastDepositDate,
)

// Zero amounts and empty strings are sent as absent values
internal fun SavingConfiguration.Settings.toSettingsDto(): InvestConfigurationDto.SettingsDto =
    InvestConfigurationDto.SettingsDto(
        targetAmountUnit = targetAmountUnit.takeIf { it > 0 },
        depositAmountUnit = depositAmountUnit.takeIf { it > 0 },
        depositCurrency = depositCurrency.ifEmpty { null },
        frequency = frequency?.name,
        frequencyWeekDay = frequencyWeekDay,
        frequencyMonthDay = frequencyMonthDay,
        timezone = timezone.ifEmpty { null },
        amountMultiplier = amountMultiplier.takeIf { it > 0 },
        fundMethod = fundMethod?.toFundMethodDto(),
    )

/**
 * A missing id becomes an empty string, and toFundMethodDto turns that empty string back into
 * null.
 */
internal fun InvestConfigurationDto.FundMethodDto.toFundMethod() = SavingConfiguration.FundMethod(
    type = type?.let { savedType ->
        SavingConfiguration.FundMethod.Type.entries.find { it.name == savedType }
    },
    id = this.id.orEmpty(),
)

internal fun SavingConfiguration.FundMethod.toFundMethodDto() =
    InvestConfigurationDto.FundMethodDto(
        type = type?.name,
        id = id.ifEmpty { null },
    )

/**
 * Values are copied unchanged, so a zero amount is sent as 0, unlike the amounts in Settings.
 */
internal fun SavingConfiguration.RecentContributions.toRecentContributionsDto() =
    InvestConfigurationDto.RecentContributionsDto(
        consumerId = consumerId,
        amountUnit = amountUnit,
        currency = currency,
    )

/**
 * Both fields are passed unchanged, with no defaults or empty-to-null handling.
 */
internal fun TaxInformationRequest.toTaxInformationRequestDto() =
    TaxInformationRequestDto(
        taxResidencyCountry = this.taxResidencyCountry,
        taxIdentificationCode = this.taxIdentificationCode,
    )
