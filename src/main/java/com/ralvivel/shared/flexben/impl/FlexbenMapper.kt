/*
 * Converts flexible-benefit data between the server's Dto classes and the api models, mostly from
 * Dto to model, with reverse mappers for beneficiaries, categories, activities and redirect URLs.
 * Enum fields are resolved by matching the server string against the constant names, so an unknown
 * or null string gives a null enum instead of an exception. Missing amounts become 0L, missing
 * text becomes an empty string, missing lists become empty lists, and most currencies fall back to
 * "EUR". Mappers call each other for nested data: profile to credit to allocations and
 * constraints, and reimbursement to beneficiary to document to file.
 */
package com.ralvivel.shared.flexben.impl

import com.ralvivel.customer.utils.toDate
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.core.api.models.Gender
import com.ralvivel.shared.core.impl.toImageData
import com.ralvivel.shared.core.impl.toImageDto
import com.ralvivel.shared.core.impl.toPreSignedUrl
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.api.models.FlexbenActivityRedirectUrl
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenCategory
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenFile
import com.ralvivel.shared.flexben.api.models.FlexbenPayment
import com.ralvivel.shared.flexben.api.models.FlexbenPensionFund
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursement
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.impl.models.FlexbenActivityDto
import com.ralvivel.shared.flexben.impl.models.FlexbenActivityRedirectUrlDto
import com.ralvivel.shared.flexben.impl.models.FlexbenBeneficiaryDto
import com.ralvivel.shared.flexben.impl.models.FlexbenCategoryDto
import com.ralvivel.shared.flexben.impl.models.FlexbenCreditDto
import com.ralvivel.shared.flexben.impl.models.FlexbenDocumentDto
import com.ralvivel.shared.flexben.impl.models.FlexbenFileDto
import com.ralvivel.shared.flexben.impl.models.FlexbenPaymentResponseDto
import com.ralvivel.shared.flexben.impl.models.FlexbenPensionFundDto
import com.ralvivel.shared.flexben.impl.models.FlexbenProductDto
import com.ralvivel.shared.flexben.impl.models.FlexbenProfileDto
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementCategoryDto
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementDto
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementTypeDto
import com.ralvivel.shared.flexben.impl.models.FlexbenTransactionDto

/**
 * Only the first entry of credits.data is mapped and any further credits are dropped; an absent or
 * empty list gives a null credit. A null status becomes "" before matching, which no enum constant
 * name equals, so the status is null.
 */
internal fun FlexbenProfileDto.toFlexbenProfile() = FlexbenProfile(
    status = FlexbenProfile.Status.values().find { it.name == status.orEmpty() },
    taxCodeStatus = FlexbenProfile.TaxCodeStatus.values().find { it.name == taxCodeStatus.orEmpty() },
    credit = credits?.data?.firstOrNull()?.toFlexbenCredit()
)

/**
 * fringeLimitAmountUnit is read from the nested constraints, not from a top-level field, so the
 * same value appears both here and in the mapped Constraints. A null forSuspension counts as
 * false.
 */
internal fun FlexbenCreditDto.toFlexbenCredit() = FlexbenCredit(
    status = FlexbenCredit.Status.values().find { it.name == status.orEmpty() },
    expirationDate = expirationDate?.toLocalDateTime(),
    statusDate = statusDate?.toLocalDateTime(),
    totalAmountUnit = totalAmountUnit ?: 0L,
    burnedAmountUnit = burnedAmountUnit ?: 0L,
    availableAmountUnit = availableAmountUnit ?: 0L,
    fringeLimitAmountUnit = constraints?.fringeLimitAmountUnit ?: 0L,
    fringeAvailableAmountUnit = fringeAvailableAmountUnit ?: 0L,
    fringeBurnedAmountUnit = fringeBurnedAmountUnit ?: 0L,
    currency = currency ?: "EUR",
    employerName = employer?.name.orEmpty(),
    allocations = allocations?.toAllocations(),
    constraints = constraints?.toConstraints(),
    forSuspension = forSuspension ?: false
)

/**
 * Absent amounts become 0L and an absent currency becomes "EUR", as in the parent credit.
 */
internal fun FlexbenCreditDto.AllocationsDto.toAllocations() = FlexbenCredit.Allocations(
    ccnlAmountUnit = ccnlAmountUnit ?: 0L,
    pdrAmountUnit = pdrAmountUnit ?: 0L,
    currency = currency ?: "EUR",
)

/**
 * An unrecognised or null blockType gives a null BlockType; every limit defaults to 0L when
 * absent.
 */
internal fun FlexbenCreditDto.ConstraintsDto.toConstraints() = FlexbenCredit.Constraints(
    blockType = FlexbenCredit.BlockType.values().find { it.name == blockType.orEmpty() },
    fringeLimitDefaultAmountUnit = fringeLimitDefaultAmountUnit ?: 0L,
    fringeLimitChildrenAmountUnit = fringeLimitChildrenAmountUnit ?: 0L,
    fringeLimitAmountUnit = fringeLimitAmountUnit ?: 0L,
    pensionFundLimitAmountUnit = pensionFundLimitAmountUnit ?: 0L,
    currency = currency ?: "EUR"
)

/**
 * The narrowest image supplies the URL, and an image with a null width counts as width 0, so it
 * wins over any sized image. An empty images list gives "". id is passed through without a
 * default.
 */
internal fun FlexbenProductDto.toFlexbenProducts() = FlexbenProduct(
    id = id,
    type = FlexbenProduct.Type.values().find { it.name == type.orEmpty() },
    label = label.orEmpty(),
    description = description,
    imageUrl = images.minByOrNull { it?.width ?: 0 }?.url.orEmpty()
)

/**
 * Most fields come from the nested payload rather than the top level, including the product type,
 * which is matched on payload.type. With a null payload, type and the payload dates are null and
 * every payload-derived string is "", for example productId and beneficiaryName.
 */
internal fun FlexbenTransactionDto.toFlexbenTransaction() = FlexbenTransaction(
    id = id,
    type = FlexbenTransaction.ProductType.values().find { it.name == payload?.type.orEmpty() },
    label = label.orEmpty(),
    description = description.orEmpty(),
    imageUrl = images.minByOrNull { it?.width ?: 0 }?.url.orEmpty(),
    transactionPaymentId = transactionPaymentId.orEmpty(),
    amountUnit = amountUnit ?: 0L,
    currency = currency ?: "EUR",
    paymentDate = payload?.paymentDate?.toLocalDateTime(),
    insertDate = insertDate?.toLocalDateTime(),
    direction = FlexbenTransaction.Direction.values().find { it.name == operationDirection.orEmpty() },
    status = FlexbenTransaction.Status.values().find { it.name == status.orEmpty() },
    productId = payload?.id.orEmpty(),
    pensionFundId = payload?.pensionFundId.orEmpty(),
    nameFund = payload?.pensionFundName.orEmpty(),
    beneficiaryId = payload?.beneficiary?.id.orEmpty(),
    beneficiaryType = FlexbenTransaction.BeneficiaryType.values().find { it.name == payload?.beneficiary?.type.orEmpty() },
    beneficiaryName = payload?.beneficiary?.fullName.orEmpty(),
    expirationDate = payload?.expirationDate?.toLocalDateTime(),
    reimbursementId = payload?.reimbursementId.orEmpty(),
    activityId = payload?.activityId.orEmpty(),
    providerId = payload?.providerId.orEmpty(),
    orderDescription = payload?.orderDescription.orEmpty(),
)

/**
 * Reverse mapping for sending a beneficiary: empty strings become null, and id, status, type,
 * documents and version are always null. An enum's name is never empty, so for gender and the
 * relationship fields the takeIf only passes the name on. birthPlace is sent as given, with no
 * empty check.
 */
internal fun FlexbenBeneficiary.toFlexbenBeneficiaryDto() = FlexbenBeneficiaryDto(
    id = null,
    status = null,
    type = null,
    documents = null,
    version = null,
    name = name.takeIf { it.isNotEmpty() },
    surname = surname.takeIf { it.isNotEmpty() },
    taxCode = taxCode.takeIf { it.isNotEmpty() },
    gender = gender?.name?.takeIf { it.isNotEmpty() },
    birthDate = birthDate?.toDate(),
    birthPlace = birthPlace,
    relationshipType = relationshipType?.name?.takeIf { it.isNotEmpty() },
    relationshipStatus = relationshipStatus?.name?.takeIf { it.isNotEmpty() },
)

/**
 * Strings default to "" and enums to null when unmatched. Documents are mapped through
 * toFlexbenDocument, which in turn maps each document's files.
 */
internal fun FlexbenBeneficiaryDto.toFlexbenBeneficiary() = FlexbenBeneficiary(
    id = id.orEmpty(),
    statusBeneficiary = FlexbenBeneficiary.Status.values().find { it.name == status.orEmpty() },
    type = FlexbenBeneficiary.Type.values().find { it.name == type.orEmpty() },
    name = name.orEmpty(),
    surname = surname.orEmpty(),
    taxCode = taxCode.orEmpty(),
    gender = Gender.values().find { it.name == gender.orEmpty() },
    birthDate = birthDate?.toLocalDateTime(),
    birthPlace = birthPlace.orEmpty(),
    relationshipType = FlexbenBeneficiary.RelationshipType.values().find { it.name == relationshipType.orEmpty() },
    relationshipStatus = FlexbenBeneficiary.RelationshipStatus.values()
        .find { it.name == relationshipStatus.orEmpty() },
    documents = documents?.data?.map { it.toFlexbenDocument() } ?: emptyList(),
)

/**
 * Unlike the other mappers, status and type are compared without orEmpty(). A null value still
 * matches no constant, because every enum name is a non-null string. Each template goes through
 * toPreSignedUrl, and a missing list gives an empty one.
 */
internal fun FlexbenDocumentDto.toFlexbenDocument() = FlexbenDocument(
    id = id,
    status = FlexbenDocument.StatusDocument.values().find { it.name == status },
    type = FlexbenDocument.Type.values().find { it.name == type },
    selfDeclaration = selfDeclaration ?: false,
    files = files?.data?.map { it.toFlexbenFile() } ?: emptyList(),
    templates = templates?.map { it.toPreSignedUrl() } ?: emptyList()
)

/**
 * transactionPaymentId and id are both taken from the response id.
 */
internal fun FlexbenPaymentResponseDto.toFlexbenPayment() = FlexbenPayment(
    id = id.orEmpty(),
    status = FlexbenPayment.Status.values().find { it.name == status.orEmpty() },
    product = product?.toProduct(),
    amountUnit = amountUnit ?: 0L,
    currency = currency ?: "EUR",
    transactionPaymentId = id.orEmpty(),
    insertDate = insertDate?.toLocalDateTime(),
    updateDate = updateDate?.toLocalDateTime()
)

/**
 * pensionFundId and reimbursementId are lifted out of the product payload; with no payload both
 * are "".
 */
internal fun FlexbenPaymentResponseDto.ProductDto.toProduct() = FlexbenPayment.Product(
    id = id.orEmpty(),
    name = name.orEmpty(),
    image = image?.toImageData(),
    pensionFundId = payload?.pensionFundId.orEmpty(),
    reimbursementId = payload?.reimbursementId.orEmpty(),
)

/**
 * Each missing name becomes "".
 */
internal fun FlexbenPensionFundDto.toFlexbenPensionFund() = FlexbenPensionFund(
    id = id.orEmpty(),
    name = name.orEmpty(),
    fullName = fullName.orEmpty(),
)


/**
 * A missing version becomes 0.
 */
internal fun FlexbenFileDto.toFlexbenFile() = FlexbenFile(
    id = id.orEmpty(),
    url = url.orEmpty(),
    version = version ?: 0
)

/**
 * A category with more than one type is a group (hasType), and isFringeOnly can hold only when
 * there is at most one type and that first type is fringeOnly. With two types, hasType is true
 * and isFringeOnly false; with no types both are false. typeSubCategories and categoryTypeId
 * always come from the first type. The widest image supplies the URL while the narrowest supplies the colour, so the
 * two may come from different images.
 */
internal fun FlexbenReimbursementCategoryDto.toFlexbenReimbursementCategory(): FlexbenReimbursementCategory {
    // The elvis operator binds tighter than <= and &&, so isFringeOnly reads as (size ?: 0) <= 1
    // && (first.fringeOnly ?: false). With one type whose fringeOnly is true: 1 <= 1 and true
    // gives true. With one type whose fringeOnly is null: false. With no images, color is 0L and
    // imageUrl is "".
    return FlexbenReimbursementCategory(
        id = id.orEmpty(),
        typeCategories = FlexbenReimbursementCategory.Type.values().find { it.name == type.orEmpty() },
        typeSubCategories = FlexbenReimbursementType.Type.values()
            .find { it.name == types?.data?.firstOrNull()?.type.orEmpty() },
        label = label.orEmpty(),
        isSuggested = isSuggested ?: false,
        isFringeOnly = types?.data?.size ?: 0 <= 1 && types?.data?.firstOrNull()?.fringeOnly ?: false,
        hasType = types?.data?.size ?: 0 > 1,
        imageUrl = images?.maxByOrNull { it?.width ?: 0 }?.url.orEmpty(),
        color = images?.minByOrNull { it?.width ?: 0 }?.color ?: 0L,
        categoryTypeId = types?.data?.firstOrNull()?.id.orEmpty(),
    )
}

/**
 * fringeOnly is set only when the server's fringeOnly is exactly true; null counts as false. The widest image is
 * used here, unlike products and transactions.
 */
internal fun FlexbenReimbursementTypeDto.toFlexbenReimbursementType() = FlexbenReimbursementType(
    id = id.orEmpty(),
    type = FlexbenReimbursementType.Type.values().find { it.name == type.orEmpty() },
    label = label.orEmpty(),
    description = description.orEmpty(),
    fringeOnly = fringeOnly == true,
    imageUrl = imageUrl?.maxByOrNull { it?.width ?: 0 }?.url.orEmpty(),
)

/**
 * Both requestedAmountUnit and amountUnit are kept, each defaulting to 0L. Unlike the payment and
 * credit mappers, a missing currency becomes "", not "EUR". The beneficiary goes through
 * toFlexbenBeneficiary, and documents go through toFlexbenDocument.
 */
internal fun FlexbenReimbursementDto.toFlexbenReimbursement() = FlexbenReimbursement(
    id = id.orEmpty(),
    status = FlexbenReimbursement.Status.values().find { it.name == status.orEmpty() },
    label = label.orEmpty(),
    requestedAmountUnit = requestedAmountUnit ?: 0L,
    payment = payment?.toFlexbenReimbursementPayment(),
    amountUnit = amountUnit ?: 0L,
    currency = currency.orEmpty(),
    image = images?.minByOrNull { it?.width ?: 0 }?.url.orEmpty(),
    beneficiary = beneficiary?.toFlexbenBeneficiary(),
    documents = documents?.data?.map { it.toFlexbenDocument() } ?: emptyList(),
    insertDate = insertDate?.toLocalDateTime(),
    updateDate = updateDate?.toLocalDateTime(),
    version = version ?: 0
)

/**
 * The payment fields are renamed with a payment prefix, and the server's paymentDate becomes
 * paymentInsertDate.
 */
internal fun FlexbenReimbursementDto.PaymentDto.toFlexbenReimbursementPayment() =
    FlexbenReimbursement.Payment(
        paymentId = id.orEmpty(),
        paymentAmountUnit = amountUnit ?: 0L,
        paymentTransactionId = transactionPaymentId.orEmpty(),
        paymentInsertDate = paymentDate?.toLocalDateTime(),
    )

/**
 * Shows a reimbursement as a transaction entry. The type is always REIMBURSEMENT and the direction
 * is always OUT, and the amount is the requested amount, not amountUnit. reimbursementId repeats
 * the reimbursement's own id. Constructor parameters not passed here keep FlexbenTransaction's
 * default values.
 */
internal fun FlexbenReimbursementDto.toFlexbenTransaction(): FlexbenTransaction {
    // beneficiaryName joins name and surname with a single space and uses "" for a missing part.
    // With a name and a null surname, the result ends in a space; with no beneficiary, it is just
    // " ".
    return FlexbenTransaction(
        id = id.orEmpty(),
        type = FlexbenTransaction.ProductType.REIMBURSEMENT,
        status = FlexbenTransaction.Status.values().find { it.name == status.orEmpty() },
        imageUrl = images?.minByOrNull { it?.width ?: 0 }?.url.orEmpty(),
        label = label.orEmpty(),
        description = description.orEmpty(),
        amountUnit = requestedAmountUnit ?: 0L,
        currency = currency.orEmpty(),
        paymentDate = payment?.paymentDate?.toLocalDateTime(),
        insertDate = insertDate?.toLocalDateTime(),
        beneficiaryType = FlexbenTransaction.BeneficiaryType.values()
            .find { it.name == beneficiary?.type.orEmpty() },
        beneficiaryName = "${beneficiary?.name ?: ""}" + " " + "${beneficiary?.surname ?: ""}",

        direction = FlexbenTransaction.Direction.OUT,
        reimbursementId = id.orEmpty()
    )
}

/**
 * Missing strings become ""; the reverse mapper below passes the same three fields back unchanged.
 */
internal fun FlexbenCategoryDto.toFlexbenCategory(): FlexbenCategory = FlexbenCategory(
    id = id.orEmpty(),
    name = name.orEmpty(),
    label = label.orEmpty()
)

/**
 * The fields are copied as they are, with no empty-to-null conversion as in the beneficiary
 * mapper.
 */
internal fun FlexbenCategory.toFlexbenCategoryDto(): FlexbenCategoryDto = FlexbenCategoryDto(
    id = id,
    name = name,
    label = label
)

/**
 * A missing category becomes FlexbenCategory() built from its default constructor, so the
 * activity's category is never null. Each image is converted with toImageData.
 */
internal fun FlexbenActivityDto.toFlexbenActivity(): FlexbenActivity =
    FlexbenActivity(
        id = id.orEmpty(),
        label = label.orEmpty(),
        description = description.orEmpty(),
        category = category?.toFlexbenCategory() ?: FlexbenCategory(),
        images = images?.map { it.toImageData() } ?: emptyList()
    )

/**
 * The category is always non-null here, so it is always converted, and each image is turned back
 * into its Dto with toImageDto.
 */
internal fun FlexbenActivity.toFlexbenActivityDto() = FlexbenActivityDto(
    id = id,
    label = label,
    description = description,
    category = category.toFlexbenCategoryDto(),
    images = images.map { it.toImageDto() }
)

/**
 * The redirect URL is copied as it is in both directions, with no default for a missing value.
 */
internal fun FlexbenActivityRedirectUrlDto.toFlexbenRedirectUrl(): FlexbenActivityRedirectUrl =
    FlexbenActivityRedirectUrl(
        redirectUrl = redirectUrl
    )

internal fun FlexbenActivityRedirectUrl.toFlexbenRedirectUrlDto() =
    FlexbenActivityRedirectUrlDto(
        redirectUrl = redirectUrl
    )
