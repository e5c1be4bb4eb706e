/*
 * Converts the invest API's nullable DTOs into domain models, and turns configuration models back
 * into DTOs, using plain extension functions that keep no state of their own. On the way in, a
 * missing string becomes empty and a missing amount becomes zero. A missing currency becomes "EUR"
 * in the profile, saving and configuration mappers, but an empty string in the transaction and
 * amount mappers. String codes are matched to enum constants by exact name, and an unmatched code
 * gives null. Profile and saving mapping both go through toInvestProduct, which calls the
 * composition, provider, feature, metadata and amount mappers. On the way out, the toXxxDto
 * functions turn empty strings and non-positive numbers back into null.
 */
package com.ralvivel.shared.invest.impl

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.consumer.shared.invest.api.model.InvestDocument
import com.ralvivel.consumer.shared.invest.api.model.InvestFinancialStatement
import com.ralvivel.consumer.shared.invest.api.model.InvestProfit
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.TaxInformationRequest
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.core.impl.toImageData
import com.ralvivel.shared.invest.impl.model.InvestConfigurationDto
import com.ralvivel.shared.invest.impl.model.InvestDocumentDto
import com.ralvivel.shared.invest.impl.model.InvestFinancialStatementDto
import com.ralvivel.shared.invest.impl.model.InvestGroupedTransactionDto
import com.ralvivel.shared.invest.impl.model.InvestProductDto
import com.ralvivel.shared.invest.impl.model.InvestProfileDto
import com.ralvivel.shared.invest.impl.model.InvestProfitDto
import com.ralvivel.shared.invest.impl.model.InvestTransactionDto
import com.ralvivel.shared.invest.impl.model.SavingDto
import com.ralvivel.shared.invest.impl.model.TaxInformationRequestDto

internal fun InvestProfileDto.toInvestProfile(): InvestProfile {
    // hasInvestProducts is true when any product type is neither LIQUIDITY_PLAN nor
    // MONEY_MARKET_FUND. isInvestUser is true when any product other than LIQUIDITY_PLAN has
    // status ACTIVATED. So a profile whose only product is an ACTIVATED MONEY_MARKET_FUND gives
    // hasInvestProducts false and isInvestUser true. The invested total uses
    // otherInvestmentAmountUnit alone. totalProfit and totalSavingsProfit stay null when absent
    // instead of falling back to zero.
    return InvestProfile(
        id = this.consumerId.orEmpty(),
        products = this.products?.data?.map { it.toInvestProduct() }.orEmpty(),
        // A missing liquidity plan amount counts as 0
        totalSavedAmountUnit = (totalAmountDetails?.liquidityPlanAmountUnit ?: 0L) +
            // A missing money market amount counts as 0, so liquidity 1000 with no money market
            // amount gives 1000. A money market amount of 500 with no liquidity amount gives 500.
            (totalAmountDetails?.moneyMarketFundAmountUnit ?: 0L),
        totalInvestedAmountUnit = totalAmountDetails?.otherInvestmentAmountUnit ?: 0,
        totalProfit = profitAmountDetails?.otherInvestmentAmountUnit,
        totalSavingsProfit = profitAmountDetails?.moneyMarketFundAmountUnit,
        currency = this.currency ?: "EUR",
        hasInvestProducts = products?.data?.any { it.type !in listOf("LIQUIDITY_PLAN", "MONEY_MARKET_FUND") } ?: false,
        isInvestUser = products?.data?.filter { it.type != "LIQUIDITY_PLAN" }?.any { it.status == "ACTIVATED" } ?: false,
        requiredMissingData = requiredMissingData?.map {
            // An unrecognised code becomes UNKNOWN instead of being dropped, so the result has the
            // same length and order as the DTO list. For example, an unmatched code followed by a
            // matching one gives UNKNOWN and then that constant.
            InvestProfile.RequiredMissingData.values().find { field -> field.name == it } ?: InvestProfile.RequiredMissingData.UNKNOWN
        }.orEmpty()
    )
}

/**
 * The mapper builds assetManager even when assetDataManager is absent, filling it with an empty
 * name and logo, and the logo comes from the DTO's url. A missing provider or metadata becomes a
 * default-constructed object. A missing assetComposition or amount stays null. A status string
 * with no matching constant gives null.
 */
fun InvestProductDto.toInvestProduct(): InvestProduct = InvestProduct(
    id = this.id.orEmpty(),
    name = this.name.orEmpty(),
    longDescription = this.longDescription.orEmpty(),
    description = this.description.orEmpty(),
    compositionDescription = this.compositionDescription.orEmpty(),
    website = this.website,
    provider = this.provider?.toProvider() ?: InvestProduct.Provider(),
    assetManager = InvestProduct.AssetManager(
        name = assetDataManager?.name.orEmpty(),
        logo = assetDataManager?.url.orEmpty()
    ),
    assetComposition = this.assetComposition?.toAssetComposition(),
    features = this.features?.map { it.toFeature() }.orEmpty(),
    images = this.images?.map { it.toImageData() } ?: emptyList(),
    status = this.status?.let { ProductStatusDto ->
        InvestProduct.Status.values().find { it.name == ProductStatusDto }
    },
    type = this.type.orEmpty(),
    amount = amount?.toAmount(),
    taxWithheld = this.taxWithheld ?: false,
    metadata = this.metadata?.toMetadata() ?: InvestProduct.Metadata()
)

/**
 * Each of the four lists is empty when its DTO list is absent, so callers never see null lists
 * here.
 */
fun InvestProductDto.AssetCompositionDto.toAssetComposition(): InvestProduct.AssetComposition = InvestProduct.AssetComposition(
    allocation = this.allocation?.map { it.toAllocation() }.orEmpty(),
    topHoldings = this.topHoldings?.map { it.toTopHoldings() }.orEmpty(),
    geographicExposure = this.geographicExposure?.map { it.toGeographicExposure() }.orEmpty(),
    sectorExposure = this.sectorExposure?.map { it.toSectorExposure() }.orEmpty()
)

/**
 * The percentage is passed through unchanged. The exposure mappers below replace a missing
 * percentage with 0.0f.
 */
fun InvestProductDto.AllocationDto.toAllocation(): InvestProduct.Allocation = InvestProduct.Allocation(
    assetClass = this.assetClass.orEmpty(),
    percentage = this.percentage
)

/**
 * Missing text fields become empty strings, while the percentage is copied as it stands.
 */
fun InvestProductDto.TopHoldingDto.toTopHoldings(): InvestProduct.TopHolding = InvestProduct.TopHolding(
    name = this.name.orEmpty(),
    ticker = this.ticker.orEmpty(),
    image = this.image.orEmpty(),
    percentage = this.percentage
)

/**
 * A missing percentage becomes 0.0f, so an exposure with no value still counts as present with
 * zero share.
 */
fun InvestProductDto.GeographicExposureDto.toGeographicExposure(): InvestProduct.GeographicExposure = InvestProduct.GeographicExposure(
    countryCode = this.countryCode.orEmpty(),
    percentage = this.percentage ?: 0.0f
)

fun InvestProductDto.SectorExposureDto.toSectorExposure(): InvestProduct.SectorExposure = InvestProduct.SectorExposure(
    sectorCode = this.sectorCode.orEmpty(),
    percentage = this.percentage ?: 0.0f
)

/**
 * Used only when a provider DTO exists. Without one, toInvestProduct falls back to a default
 * Provider().
 */
fun InvestProductDto.ProviderDto.toProvider(): InvestProduct.Provider = InvestProduct.Provider(
    name = this.name.orEmpty(),
    image = this.image.orEmpty()
)

fun InvestProductDto.FeatureDto.toFeature(): InvestProduct.Feature = InvestProduct.Feature(
    imageUrl = this.imageUrl.orEmpty(),
    description = this.description.orEmpty()
)

/**
 * Each missing rate becomes 0.0f, so callers cannot tell an absent fee or yield from a real zero.
 */
fun InvestProductDto.MetadataDto.toMetadata(): InvestProduct.Metadata = InvestProduct.Metadata(
    annualPercentageYield = this.annualPercentageYield ?: 0.0f,
    annualPercentageYieldGross = this.annualPercentageYieldGross ?: 0.0f,
    annualPercentageServiceFees = this.annualPercentageServiceFees ?: 0.0f,
    annualPercentageRalvivelFee = this.annualPercentageRalvivelFee ?: 0.0f
)

/**
 * The saving amount falls back to 0 and its currency to "EUR". Configurations are read from the
 * DTO's data wrapper, so a wrapper without data gives an empty list. The product stays null when
 * absent.
 */
internal fun SavingDto.toInvest(): Invest = Invest(
    id = this.id.orEmpty(),
    consumerId = this.consumerId.orEmpty(),
    name = this.name.orEmpty(),
    images = this.images?.map { it.toImageData() } ?: emptyList(),
    amountUnit = this.amountUnit ?: 0L,
    currency = this.currency ?: "EUR",
    profit = this.profit?.map { it.toInvestProfit() } ?: emptyList(),
    product = this.product?.toInvestProduct(),
    configurations = this.configurations?.data?.map { it.toInvestConfiguration() } ?: emptyList()
)

/**
 * A profit type that matches no InvestProfit.Type constant gives null, while the amount and
 * percentage fall back to zero.
 */
internal fun InvestProfitDto.toInvestProfit(): InvestProfit = InvestProfit(
    type = this.type?.let { ProfitTypeDto -> InvestProfit.Type.values().find { type -> type.name == ProfitTypeDto } },
    amountUnit = this.amountUnit ?: 0L,
    percentage = this.percentage ?: 0.0f
)

/**
 * The id is copied as it stands, without an empty-string fallback. Type and status become null
 * when absent or unmatched. Missing settings or payload stay null instead of being defaulted.
 */
fun InvestConfigurationDto.toInvestConfiguration(): InvestConfiguration = InvestConfiguration(
    id = this.id,
    type = this.type?.let { TypeDto ->
        InvestConfiguration.Type.values().find { it.name == TypeDto }
    },
    status = this.status?.let { StatusDto ->
        InvestConfiguration.Status.values().find { it.name == StatusDto }
    },
    settings = this.settings?.toSettings(),
    payload = this.payload?.toPayload()
)

/**
 * Missing amounts and amountMultiplier become 0, and a missing currency becomes "EUR".
 * toSettingsDto turns those zeros back into null, but the defaulted "EUR" survives a round trip.
 * The week day and month day are passed through untouched.
 */
fun InvestConfigurationDto.SettingsDto.toSettings(): InvestConfiguration.Settings = InvestConfiguration.Settings(
    targetAmountUnit = this.targetAmountUnit ?: 0L,
    depositAmountUnit = this.depositAmountUnit ?: 0L,
    depositCurrency = this.depositCurrency ?: "EUR",
    frequency = this.frequency?.let {
        // A frequency name with no matching Frequency constant gives null instead of failing.
        Frequency.values().find { freq -> freq.name == it }
    },
    frequencyWeekDay = this.frequencyWeekDay,
    frequencyMonthDay = this.frequencyMonthDay,
    timezone = this.timezone.orEmpty(),
    amountMultiplier = this.amountMultiplier ?: 0L,
    fundMethod = this.fundMethod?.toFundMethod(),
)

/**
 * Strings fall back to empty and completionPercentage to 0.0f. Each recent contribution is mapped
 * through toRecentContributions.
 */
fun InvestConfigurationDto.PayloadDto.toPayload(): InvestConfiguration.Payload = InvestConfiguration.Payload(
    qrCodeIdentifier = this.qrCodeIdentifier.orEmpty(),
    recentContributions = this.recentContributions?.map { it.toRecentContributions() }.orEmpty(),
    completionPercentage = this.completionPercentage ?: 0.0f,
    timeUntilNextDeposit = this.timeUntilNextDeposit.orEmpty(),
    lastDepositDate = this.lastDepositDate.orEmpty()
)

/**
 * consumerId is copied as it stands. The amount falls back to 0 and the currency to "EUR".
 */
fun InvestConfigurationDto.RecentContributionsDto.toRecentContributions(): InvestConfiguration.RecentContributions = InvestConfiguration.RecentContributions(
    consumerId = this.consumerId,
    amountUnit = this.amountUnit ?: 0L,
    currency = this.currency ?: "EUR"
)

/**
 * Nested entries go through InvestGroupedTransactionDto.toInvestTransaction, so grouping is one
 * level deep. isExternal and externalContact are not passed to those children. externalName is empty
 * when no contact is given. Currency falls back to an empty string here, not to "EUR".
 */
internal fun InvestTransactionDto.toInvestTransaction(
    isExternal: Boolean = false,
    externalContact: Contact? = null
): InvestTransaction = InvestTransaction(
    id = this.id.orEmpty(),
    type = this.type?.let { TypeDto ->
        InvestTransaction.Type.values().find { it.name == TypeDto }
    },
    status = this.status?.let { StatusDto ->
        InvestTransaction.Status.values().find { it.name == StatusDto }
    },
    amountUnit = this.amountUnit ?: 0L,
    currency = this.currency.orEmpty(),
    transactionPaymentId = this.transactionPaymentId.orEmpty(),
    sourceType = this.source?.type?.let { SourceTypeDto ->
        InvestTransaction.SourceType.values().find { it.name == SourceTypeDto }
    },
    sourceDetail = this.source?.detail?.let { DetailDto ->
        InvestTransaction.SourceDetail.values().find { it.name == DetailDto }
    },
    insertDate = this.insertDate?.toLocalDateTime(),
    isGroupedTransaction = false,
    groupedTransactions = this.groupedTransactions?.data?.map { t ->
        t.toInvestTransaction()
    }.orEmpty(),
    isExternal = isExternal,
    externalName = externalContact?.localName.orEmpty()
)

/**
 * This always sets isGroupedTransaction to true and leaves groupedTransactions unset, so a grouped entry
 * never carries its own children.
 */
internal fun InvestGroupedTransactionDto.toInvestTransaction(): InvestTransaction = InvestTransaction(
    id = this.id.orEmpty(),
    type = this.type?.let { TypeDto ->
        InvestTransaction.Type.values().find { it.name == TypeDto }
    },
    status = this.status?.let { StatusDto ->
        InvestTransaction.Status.values().find { it.name == StatusDto }
    },
    amountUnit = this.amountUnit ?: 0L,
    currency = this.currency.orEmpty(),
    transactionPaymentId = this.transactionPaymentId.orEmpty(),
    sourceType = this.source?.type?.let { SourceTypeDto ->
        InvestTransaction.SourceType.values().find { it.name == SourceTypeDto }
    },
    sourceDetail = this.source?.detail?.let { DetailDto ->
        InvestTransaction.SourceDetail.values().find { it.name == DetailDto }
    },
    insertDate = this.insertDate?.toLocalDateTime(),
    isGroupedTransaction = true
)

/**
 * The url comes from the pre-signed link and is empty when there is no pre-signed object, so an
 * empty url means no link is available.
 */
fun InvestDocumentDto.toInvestDocument(): InvestDocument = InvestDocument(
    id = this.id.orEmpty(),
    type = this.type?.let { DocumentTypeDto ->
        DocumentType.values().find { it.name == DocumentTypeDto }
    },
    language = this.language.orEmpty(),
    url = this.preSigned?.url.orEmpty()
)

/**
 * Both dates come from the period object and are null when the period or the given date is absent.
 * The url is empty without a pre-signed link.
 */
internal fun InvestFinancialStatementDto.toInvestFinancialStatement(): InvestFinancialStatement = InvestFinancialStatement(
    id = this.id.orEmpty(),
    status = this.status?.let { StatusDto ->
        InvestFinancialStatement.Status.values().find { status -> status.name == StatusDto }
    },
    type = this.type?.let { TypeDto ->
        InvestFinancialStatement.Type.values().find { type -> type.name == TypeDto }
    },
    startDate = this.period?.startDate?.toLocalDateTime(),
    endDate = this.period?.endDate?.toLocalDateTime(),
    url = this.preSigned?.url.orEmpty()
)

/**
 * Type and status go out by enum name, so toInvestConfiguration maps them back to the same
 * constants.
 */
fun InvestConfiguration.toInvestConfigurationDto(): InvestConfigurationDto = InvestConfigurationDto(
    id = this.id,
    type = this.type?.name,
    status = this.status?.name,
    settings = this.settings?.toSettingsDto(),
    payload = this.payload?.toPayloadDto()
)

/**
 * Only qrCodeIdentifier turns empty into null. timeUntilNextDeposit and lastDepositDate are passed
 * through even when empty, and completionPercentage is passed through even at 0.0f.
 */
fun InvestConfiguration.Payload.toPayloadDto(): InvestConfigurationDto.PayloadDto = InvestConfigurationDto.PayloadDto(
    qrCodeIdentifier = this.qrCodeIdentifier.takeIf { it.isNotEmpty() },
    recentContributions = this.recentContributions.map { it.toRecentContributionsDto() },
    completionPercentage = this.completionPercentage,
    timeUntilNextDeposit = this.timeUntilNextDeposit,
    lastDepositDate = this.lastDepositDate
)

/**
 * Any amount of 0 or less becomes null. For example, a target of 0 that came from a missing DTO
 * value goes out as null, and 5000 goes out as 5000. Empty currency and timezone strings also
 * become null.
 */
fun InvestConfiguration.Settings.toSettingsDto(): InvestConfigurationDto.SettingsDto = InvestConfigurationDto.SettingsDto(
    targetAmountUnit = this.targetAmountUnit.takeIf { it > 0 },
    depositAmountUnit = this.depositAmountUnit.takeIf { it > 0 },
    depositCurrency = this.depositCurrency.takeIf { it.isNotEmpty() },
    frequency = this.frequency?.name,
    frequencyWeekDay = this.frequencyWeekDay,
    frequencyMonthDay = this.frequencyMonthDay,
    timezone = this.timezone.takeIf { it.isNotEmpty() },
    amountMultiplier = this.amountMultiplier.takeIf { it > 0 },
    fundMethod = this.fundMethod?.toFundMethodDto()
)

/**
 * An empty id becomes null. The type goes out by name, or as null when unset.
 */
fun InvestConfiguration.FundMethod.toFundMethodDto(): InvestConfigurationDto.FundMethodDto = InvestConfigurationDto.FundMethodDto(
    type = type?.name,
    id = this.id.takeIf { it.isNotEmpty() }
)

/**
 * A type name with no matching constant gives null, and a missing id becomes an empty string.
 * toFundMethodDto turns that empty id back into null.
 */
fun InvestConfigurationDto.FundMethodDto.toFundMethod(): InvestConfiguration.FundMethod = InvestConfiguration.FundMethod(
    type = this.type?.let { TypeDto ->
        InvestConfiguration.FundMethod.Type.values().find { it.name == TypeDto }
    },
    id = this.id.orEmpty()
)

/**
 * All three fields are copied without filtering, so zero amounts and empty currencies are passed
 * through.
 */
fun InvestConfiguration.RecentContributions.toRecentContributionsDto(): InvestConfigurationDto.RecentContributionsDto = InvestConfigurationDto.RecentContributionsDto(
    consumerId = this.consumerId,
    amountUnit = this.amountUnit,
    currency = this.currency
)

/**
 * Both tax fields are copied as they stand, with no defaults or filtering.
 */
internal fun TaxInformationRequest.toTaxInformationRequestDto(): TaxInformationRequestDto = TaxInformationRequestDto(
    taxResidencyCountry = this.taxResidencyCountry,
    taxIdentificationCode = this.taxIdentificationCode
)

/**
 * Unlike the saving and settings mappers, a missing currency becomes an empty string. The three
 * amounts each fall back to 0, and an unknown amount type gives null.
 */
fun InvestProductDto.AmountDto.toAmount(): InvestProduct.Amount = InvestProduct.Amount(
    type = this.type?.let { AmountTypeDto ->
        InvestProduct.AmountType.values().find { it.name == AmountTypeDto }
    },
    currency = this.currency.orEmpty(),
    totalAmountUnit = this.totalAmountUnit ?: 0L,
    availableAmountUnit = this.availableAmountUnit ?: 0L,
    pendingAmountUnit = this.pendingAmountUnit ?: 0L
)
