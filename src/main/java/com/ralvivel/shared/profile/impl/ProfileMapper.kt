/*
 * Converts the profile feature's nullable transport objects into non-null domain models, and
 * converts a few domain models back into transport objects for sending. Inbound mappers give each
 * missing string an empty value through orEmpty, each missing amount or count zero, each missing
 * flag false, and each status string the enum constant whose name matches it exactly, or null.
 * Nested objects go to the mapper for their own type, so toProfile and toProfileIban are entry
 * points that call the narrower mappers below. Outbound mappers undo the string defaulting by
 * turning blank text back into null, so an absent field stays absent after a round trip.
 */
package com.ralvivel.shared.profile.impl

import com.ralvivel.consumer.extensions.orEmpty
import com.ralvivel.customer.utils.toDate
import com.ralvivel.customer.utils.toLocalDate
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.core.api.models.PreSignedUrl
import com.ralvivel.shared.core.impl.toPaginatedList
import com.ralvivel.shared.core.impl.toPreSignedUrl
import com.ralvivel.shared.loyalty.impl.toLoyalty
import com.ralvivel.shared.profile.api.models.IbanMandate
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction
import com.ralvivel.shared.profile.api.models.InboundTopUpCode
import com.ralvivel.shared.profile.api.models.PendingVerification
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.api.models.ProfileData
import com.ralvivel.shared.profile.api.models.ProfileDataFaceIdentificationImage
import com.ralvivel.shared.profile.api.models.ProfileDataIdentificationImages
import com.ralvivel.shared.profile.api.models.ProfileIban
import com.ralvivel.shared.profile.api.models.ProfilePicture
import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.impl.models.AvailabilityDto
import com.ralvivel.shared.profile.impl.models.BnplDto
import com.ralvivel.shared.profile.impl.models.BnplProductDto
import com.ralvivel.shared.profile.impl.models.EntitledPromoDto
import com.ralvivel.shared.profile.impl.models.FeeDto
import com.ralvivel.shared.profile.impl.models.GuardianDto
import com.ralvivel.shared.profile.impl.models.GuardianInfoDto
import com.ralvivel.shared.profile.impl.models.IbanMandateDto
import com.ralvivel.shared.profile.impl.models.IdentityDocumentExtractionDto
import com.ralvivel.shared.profile.impl.models.InboundTopUpCodeDto
import com.ralvivel.shared.profile.impl.models.MealVoucherDto
import com.ralvivel.shared.profile.impl.models.MemberDto
import com.ralvivel.shared.profile.impl.models.OverloadDto
import com.ralvivel.shared.profile.impl.models.PendingContentsDto
import com.ralvivel.shared.profile.impl.models.PendingVerificationDto
import com.ralvivel.shared.profile.impl.models.ProfileAccountDto
import com.ralvivel.shared.profile.impl.models.ProfileAddressDto
import com.ralvivel.shared.profile.impl.models.ProfileDataDto
import com.ralvivel.shared.profile.impl.models.ProfileDataFaceIdentificationImageDto
import com.ralvivel.shared.profile.impl.models.ProfileDataIdentificationImagesDto
import com.ralvivel.shared.profile.impl.models.ProfileDto
import com.ralvivel.shared.profile.impl.models.ProfileIbanDto
import com.ralvivel.shared.profile.impl.models.ProfileMeIbanDto
import com.ralvivel.shared.profile.impl.models.ProfilePictureDto
import com.ralvivel.shared.profile.impl.models.ProfilePromoDto
import com.ralvivel.shared.profile.impl.models.ProfileReviewDto
import com.ralvivel.shared.profile.impl.models.PromoConditionsDto
import com.ralvivel.shared.profile.impl.models.RegistrationDto
import com.ralvivel.shared.profile.impl.models.UnderageDto
import com.ralvivel.shared.profile.impl.models.WelfareFringeDto

/**
 * Builds the detailed IBAN model, filling every nested part. The status lookup is exact and
 * case-sensitive: a status string that names no constant, or differs only in letter case, gives
 * null rather than failing. Paged verifications and mandates are unwrapped with toPaginatedList
 * and each item is mapped on its own. A missing top-up code becomes a default InboundTopUpCode()
 * instead of null, so callers never have to null-check that field.
 */
internal fun ProfileIbanDto.toProfileIban(): ProfileIban =
    ProfileIban(
        id = id.orEmpty(),
        iban = iban.orEmpty(),
        status = ProfileIban.Status.values().firstOrNull { it.name == status },
        active = active == true,
        bank = bank.orEmpty(),
        branch = branch.orEmpty(),
        addressLine1 = addressLine1.orEmpty(),
        city = city.orEmpty(),
        bic = bic.orEmpty(),
        checkDigits = checkDigits.orEmpty(),
        nationalBankCode = nationalBankCode.orEmpty(),
        branchCode = branchCode.orEmpty(),
        cin = cin.orEmpty(),
        accountNumber = accountNumber.orEmpty(),
        pendingVerifications = pendingVerifications?.toPaginatedList { it.toPendingVerification() }.orEmpty(),
        mandates = mandates?.toPaginatedList { it.toIbanMandate() }.orEmpty(),
        inboundTopUpCode = inboundTopUpCode?.toInboundTopUpCode() ?: InboundTopUpCode()
    )

/**
 * A null payload is replaced by a default Payload(), so a verification always carries a payload
 * object.
 */
fun PendingVerificationDto.toPendingVerification(): PendingVerification =
    PendingVerification(
        id = id.orEmpty(),
        type = type.orEmpty(),
        payload = payload?.toPayload() ?: PendingVerification.Payload()
    )

/**
 * resendAvailable is true only when the source is exactly true; null and false both give false.
 * settlementDate is passed through unchanged, so it can stay null.
 */
fun PendingVerificationDto.PayloadDto.toPayload(): PendingVerification.Payload =
    PendingVerification.Payload(
        resendAvailable = resendAvailable == true,
        settlementDate = settlementDate
    )

/**
 * Unknown mandate status strings give a null status. A missing pre-signed URL becomes a default
 * PreSignedUrl() so the model always holds one. signatureDate stays a string here and is not
 * parsed into a date.
 */
fun IbanMandateDto.toIbanMandate(): IbanMandate =
    IbanMandate(
        id = id.orEmpty(),
        type = type.orEmpty(),
        umr = umr.orEmpty(),
        status = IbanMandate.Status.values().firstOrNull { it.name == status },
        signatureDate = signatureDate.orEmpty(),
        format = format.orEmpty(),
        language = language.orEmpty(),
        preSignedUrl = preSignedUrl?.toPreSignedUrl() ?: PreSignedUrl()
    )

/**
 * The beneficiary falls back to a default Beneficiary() when absent, which matches how
 * toProfileIban defaults the whole top-up code.
 */
fun InboundTopUpCodeDto.toInboundTopUpCode(): InboundTopUpCode =
    InboundTopUpCode(
        id = id.orEmpty(),
        availability = availability.orEmpty(),
        remittanceCode = remittanceCode.orEmpty(),
        beneficiary = beneficiary?.toBeneficiary() ?: InboundTopUpCode.Beneficiary()
    )

/**
 * Missing name, IBAN or BIC become empty values, so the UI can show them without null checks.
 */
fun InboundTopUpCodeDto.BeneficiaryDto.toBeneficiary(): InboundTopUpCode.Beneficiary =
    InboundTopUpCode.Beneficiary(
        name = name.orEmpty(),
        iban = iban.orEmpty(),
        bic = bic.orEmpty()
    )

/**
 * Maps the review of the user's personal data. Every reviewable field that is missing becomes a
 * default Field(), Address() or IdentityDocument() rather than null. The due and done dates go
 * through toLocalDateTime only when present and stay null otherwise. An unmatched review status
 * gives null.
 */
fun ProfileReviewDto.toProfileReview(): ProfileReview =
    ProfileReview(
        id = id.orEmpty(),
        name = name?.toField() ?: ProfileReview.Field(),
        surname = surname?.toField() ?: ProfileReview.Field(),
        address = address?.toAddress() ?: ProfileReview.Address(),
        email = email?.toField() ?: ProfileReview.Field(),
        phoneNumber = phoneNumber?.toField() ?: ProfileReview.Field(),
        citizenship = citizenship?.toField() ?: ProfileReview.Field(),
        identityDocument = identityDocument?.toIdentityDocument() ?: ProfileReview.IdentityDocument(),
        consumerDueDate = consumerDueDate?.toLocalDateTime(),
        consumerDoneDate = consumerDoneDate?.toLocalDateTime(),
        status = ProfileReview.Status.values().firstOrNull { it.name == status }
    )

/**
 * A field counts as verified only when the source flag is exactly true. An unknown confirmation
 * status gives null, which differs from toIdentityDocument, where it falls back to NOT_NEEDED.
 */
fun ProfileReviewDto.Field.toField(): ProfileReview.Field =
    ProfileReview.Field(
        value = value.orEmpty(),
        verified = verified == true,
        confirmationStatus = ProfileReview.ConfirmationStatus.values().firstOrNull { it.name == confirmationStatus }
    )

/**
 * Copies the reviewed address; an unknown confirmationStatus string gives null.
 */
fun ProfileReviewDto.Address.toAddress(): ProfileReview.Address =
    ProfileReview.Address(
        nation = nation.orEmpty(),
        city = city.orEmpty(),
        address = address.orEmpty(),
        streetNumber = streetNumber.orEmpty(),
        zipCode = zipCode.orEmpty(),
        confirmationStatus = ProfileReview.ConfirmationStatus.values().firstOrNull { it.name == confirmationStatus }
    )

/**
 * Sends the address fields back as they are, without blank-to-null conversion, so empty strings
 * stay empty strings. confirmationStatus is not passed, so the transport object keeps whatever its
 * constructor gives it.
 */
fun ProfileReview.Address.toAddressDto(): ProfileReviewDto.Address =
    ProfileReviewDto.Address(
        nation = nation,
        city = city,
        address = address,
        streetNumber = streetNumber,
        zipCode = zipCode
    )

/**
 * An absent or unrecognised confirmation status falls back to NOT_NEEDED, so this field's status
 * is never null, unlike Field and Address.
 */
fun ProfileReviewDto.IdentityDocument.toIdentityDocument(): ProfileReview.IdentityDocument =
    ProfileReview.IdentityDocument(
        id = id.orEmpty(),
        expired = expired == true,
        newId = newId.orEmpty(),
        confirmationStatus = ProfileReview.ConfirmationStatus.values().firstOrNull { it.name == confirmationStatus } ?: ProfileReview.ConfirmationStatus.NOT_NEEDED
    )

/**
 * Flattens the stored address, with each missing part becoming an empty value.
 */
fun ProfileDataDto.ProfileDataAddressObjectDto.toProfileDataAddressObject(): ProfileData.ProfileDataAddressObject =
    ProfileData.ProfileDataAddressObject(
        address1 = address1.orEmpty(),
        address2 = address2.orEmpty(),
        streetNumber = streetNumber.orEmpty(),
        zip = zip.orEmpty(),
        city = city.orEmpty(),
        district = district.orEmpty(),
        country = country.orEmpty()
    )

/**
 * Maps the profile-data address onto the review address shape. Names change: country becomes
 * nation, address1 becomes address, zip becomes zipCode. address2 and district have no slot and
 * are dropped. Blank parts become null, so an address whose city is "  " is sent with no city at
 * all.
 */
fun ProfileData.ProfileDataAddressObject.toProfileReviewAddressDto(): ProfileReviewDto.Address =
    ProfileReviewDto.Address(
        nation = country.takeIf { it.isNotBlank() },
        city = city.takeIf { it.isNotBlank() },
        address = address1.takeIf { it.isNotBlank() },
        streetNumber = streetNumber.takeIf { it.isNotBlank() },
        zipCode = zip.takeIf { it.isNotBlank() }
    )

/**
 * Mirror of toProfileDataAddressObject. Each blank part becomes null, so an empty string from the
 * inbound mapping goes out as absent again.
 */
fun ProfileData.ProfileDataAddressObject.toProfileDataAddressObjectDto(): ProfileDataDto.ProfileDataAddressObjectDto =
    ProfileDataDto.ProfileDataAddressObjectDto(
        address1 = address1.takeIf { it.isNotBlank() },
        address2 = address2.takeIf { it.isNotBlank() },
        streetNumber = streetNumber.takeIf { it.isNotBlank() },
        zip = zip.takeIf { it.isNotBlank() },
        city = city.takeIf { it.isNotBlank() },
        district = district.takeIf { it.isNotBlank() },
        country = country.takeIf { it.isNotBlank() }
    )

/**
 * Missing bucket or key become empty values.
 */
fun ProfileDataFaceIdentificationImageDto.toProfileDataFaceIdentificationImage(): ProfileDataFaceIdentificationImage =
    ProfileDataFaceIdentificationImage(
        bucket = bucket.orEmpty(),
        key = key.orEmpty()
    )

/**
 * Blank bucket or key become null, undoing the empty defaults set by
 * toProfileDataFaceIdentificationImage.
 */
fun ProfileDataFaceIdentificationImage.toProfileDataFaceIdentificationImageDto(): ProfileDataFaceIdentificationImageDto =
    ProfileDataFaceIdentificationImageDto(
        bucket = bucket.takeIf { it.isNotBlank() },
        key = key.takeIf { it.isNotBlank() }
    )

/**
 * Missing bucket, key or side become empty values.
 */
fun ProfileDataIdentificationImagesDto.toProfileDataIdentificationImages(): ProfileDataIdentificationImages =
    ProfileDataIdentificationImages(
        bucket = bucket.orEmpty(),
        key = key.orEmpty(),
        side = side.orEmpty()
    )

/**
 * Blank bucket, key or side become null for sending.
 */
fun ProfileDataIdentificationImages.toProfileDataIdentificationImagesDto(): ProfileDataIdentificationImagesDto =
    ProfileDataIdentificationImagesDto(
        bucket = bucket.takeIf { it.isNotBlank() },
        key = key.takeIf { it.isNotBlank() },
        side = side.takeIf { it.isNotBlank() }
    )

/**
 * Maps the stored identity document. releaseIssuer is looked up through ReleaseIssuer.from on the
 * string, with a missing value passed as its orEmpty form. Release and expiration dates are
 * converted only when present. Missing image and face lists become empty lists, and each element
 * is mapped separately. nfcScan and extraction are true only when the source is exactly true.
 */
fun ProfileDataDto.ProfileDataIdentificationDto.toProfileDataIdentification(): ProfileData.ProfileDataIdentification =
    ProfileData.ProfileDataIdentification(
        type = type.orEmpty(),
        code = code.orEmpty(),
        releasePlace = releasePlace.orEmpty(),
        releaseIssuer = ProfileData.ProfileDataIdentification.ReleaseIssuer.from(releaseIssuer.orEmpty()),
        releaseCountry = releaseCountry.orEmpty(),
        releaseDate = releaseDate?.toLocalDateTime(),
        expirationDate = expirationDate?.toLocalDateTime(),
        nfcScan = nfcScan == true,
        images = images?.map { it.toProfileDataIdentificationImages() }.orEmpty(),
        faces = faces?.map { it.toProfileDataFaceIdentificationImage() }.orEmpty(),
        extraction = extraction == true
    )

/**
 * Reverse of toProfileDataIdentification. Dates go back through toDate, and releaseIssuer is sent
 * as its value, or null when unset. The two lists are handled differently: images is always sent,
 * even when empty, while an empty faces list is sent as null. For example, no images and no faces
 * give images = [] and faces = null.
 */
fun ProfileData.ProfileDataIdentification.toProfileDataIdentificationDto(): ProfileDataDto.ProfileDataIdentificationDto =
    ProfileDataDto.ProfileDataIdentificationDto(
        type = type.takeIf { it.isNotBlank() },
        code = code.takeIf { it.isNotBlank() },
        releasePlace = releasePlace.takeIf { it.isNotBlank() },
        releaseIssuer = releaseIssuer?.value,
        releaseCountry = releaseCountry.takeIf { it.isNotBlank() },
        releaseDate = releaseDate?.toDate(),
        expirationDate = expirationDate?.toDate(),
        nfcScan = nfcScan,
        images = images.map { it.toProfileDataIdentificationImagesDto() },
        faces = faces.takeIf { it.isNotEmpty() }?.map { it.toProfileDataFaceIdentificationImageDto() },
        extraction = extraction
    )

/**
 * Builds the editable profile data. birthDate is copied without conversion. Address and identity
 * document stay null when absent instead of being defaulted, so callers must null-check them.
 */
fun ProfileDataDto.toProfileData(): ProfileData =
    ProfileData(
        name = name.orEmpty(),
        surname = surname.orEmpty(),
        taxCode = taxCode.orEmpty(),
        gender = gender.orEmpty(),
        birthDate = birthDate,
        city = city.orEmpty(),
        district = district.orEmpty(),
        country = country.orEmpty(),
        citizenship = citizenship.orEmpty(),
        address = address?.toProfileDataAddressObject(),
        identityDocument = identityDocument?.toProfileDataIdentification(),
        registrationFlowVersion = registrationFlowVersion.orEmpty()
    )

/**
 * Reverse of toProfileData. Every blank string is sent as null, and nested address and document
 * are converted only when present. birthDate is passed back untouched, in the same form
 * toProfileData received it.
 */
fun ProfileData.toProfileDataDto(): ProfileDataDto =
    ProfileDataDto(
        name = name.takeIf { it.isNotBlank() },
        surname = surname.takeIf { it.isNotBlank() },
        taxCode = taxCode.takeIf { it.isNotBlank() },
        gender = gender.takeIf { it.isNotBlank() },
        birthDate = birthDate,
        city = city.takeIf { it.isNotBlank() },
        district = district.takeIf { it.isNotBlank() },
        country = country.takeIf { it.isNotBlank() },
        citizenship = citizenship.takeIf { it.isNotBlank() },
        address = address?.toProfileDataAddressObjectDto(),
        identityDocument = identityDocument?.toProfileDataIdentificationDto(),
        registrationFlowVersion = registrationFlowVersion.takeIf { it.isNotBlank() }
    )

/**
 * Maps the outcome of reading data off an identity document. status and warning are each matched
 * exactly by name and become null when unknown. extractedData and insertDate stay null when
 * absent.
 */
fun IdentityDocumentExtractionDto.toIdentityDocumentExtractions(): IdentityDocumentExtraction =
    IdentityDocumentExtraction(
        documentId = documentId.orEmpty(),
        extractedData = extractedData?.toExtractedData(),
        status = IdentityDocumentExtraction.Status.values().firstOrNull { it.name == status },
        warning = IdentityDocumentExtraction.Warning.values().firstOrNull { it.name == warning },
        insertDate = insertDate?.toLocalDateTime()
    )

/**
 * Text fields default to empty values. expirationDate is parsed with toLocalDateTime while
 * dateOfBirth uses toLocalDate, so the birth date carries no time part. Gender and document type
 * are matched exactly by name and become null when unrecognised.
 */
fun IdentityDocumentExtractionDto.ExtractedDataDto.toExtractedData(): IdentityDocumentExtraction.ExtractedData =
    IdentityDocumentExtraction.ExtractedData(
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        middleName = middleName.orEmpty(),
        fullName = fullName.orEmpty(),
        expirationDate = expirationDate?.toLocalDateTime(),
        address = address.orEmpty(),
        taxCode = taxCode.orEmpty(),
        placeOfBirth = placeOfBirth.orEmpty(),
        dateOfBirth = dateOfBirth?.toLocalDate(),
        gender = IdentityDocumentExtraction.Gender.values().firstOrNull { it.name == gender },
        nationality = nationality.orEmpty(),
        documentType = IdentityDocumentExtraction.DocumentType.values().firstOrNull { it.name == documentType }
    )

/**
 * Top-level mapper for the user's own profile. Pictures are read from the data list inside
 * profilePictures, and a missing wrapper or list gives an empty list. Most nested sections
 * (address, account, iban, promo, guardian, loyalty, availability, bnpl and others) stay null when
 * absent rather than being replaced with defaults. The iban call uses whichever toProfileIban
 * extension fits the declared type of iban, because Kotlin picks the overload by receiver type.
 * Status and primaryWallet use the exact-name enum lookup.
 */
internal fun ProfileDto.toProfile(): Profile =
    Profile(
        id = id.orEmpty(),
        name = name.orEmpty(),
        surname = surname.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        email = email.orEmpty(),
        emailVerified = emailVerified == true,
        profilePictures = profilePictures?.data?.map { it.toProfilePicture() }.orEmpty(),
        taxCode = taxCode.orEmpty(),
        taxCountry = taxCountry.orEmpty(),
        address = address?.toProfileAddress(),
        account = account?.toProfileAccount(),
        iban = iban?.toProfileIban(),
        birthPlace = birthPlace.orEmpty(),
        birthDate = birthDate,
        birthCountry = birthCountry.orEmpty(),
        gender = gender.orEmpty(),
        citizenship = citizenship.orEmpty(),
        qrCodeIdentifier = qrCodeIdentifier.orEmpty(),
        status = Profile.Status.values().firstOrNull { it.name == status },
        requiredActions = requiredActions.orEmpty(),
        unseenElements = unseenElements.orEmpty(),
        promo = promo?.toProfilePromo(),
        entitledPromo = entitledPromo?.toProfileEntitledPromo(),
        pendingContents = pendingContents?.toProfilePendingContents(),
        registration = registration?.toProfileRegistration(),
        mealVoucher = mealVoucher?.toProfileMealVoucher(),
        welfareFringe = welfareFringe?.toProfileWelfareFringe(),
        primaryWallet = Profile.PrimaryWalletType.values().firstOrNull { it.name == primaryWallet },
        guardian = guardian?.toProfileGuardian(),
        underage = underage?.toProfileUnderage(),
        hotpKey = hotpKey.orEmpty(),
        loyalty = loyalty?.toLoyalty(),
        availability = availability?.toProfileAvailability(),
        bnpl = bnpl?.toProfileBnpl()
    )

/**
 * width and height are passed through and may be null. isOriginal is true only when original is
 * exactly true.
 */
fun ProfilePictureDto.toProfilePicture(): ProfilePicture = ProfilePicture(
    url = url.orEmpty(),
    width = width,
    height = height,
    isOriginal = original == true
)

/**
 * Each missing address part becomes an empty value.
 */
fun ProfileAddressDto.toProfileAddress(): Profile.Address =
    Profile.Address(
        addressLine1 = addressLine1.orEmpty(),
        addressLine2 = addressLine2.orEmpty(),
        streetNumber = streetNumber.orEmpty(),
        zip = zip.orEmpty(),
        city = city.orEmpty(),
        district = district.orEmpty(),
        country = country.orEmpty()
    )

/**
 * Missing monetary values default to 0L, so a missing balance reads as zero. Each permission flag
 * is true only when the source is exactly true. status stays a raw string, while state is matched
 * to AccountState by name and becomes null when unknown.
 */
fun ProfileAccountDto.toProfileAccount(): Profile.Account =
    Profile.Account(
        topUpMax = topUpMax ?: 0L,
        topUpBalance = topUpBalance ?: 0L,
        topUpBalanceFrequency = topUpBalanceFrequency.orEmpty(),
        balanceWallet = balanceWallet ?: 0L,
        balancePromo = balancePromo ?: 0L,
        balanceSaving = balanceSaving ?: 0L,
        currency = currency.orEmpty(),
        canPay = canPay == true,
        canReceive = canReceive == true,
        canChangeTopUp = canChangeTopUp == true,
        status = status.orEmpty(),
        state = Profile.Account.AccountState.values().firstOrNull { it.name == state },
        topUpType = topUpType.orEmpty(),
        accountTakeoverRestriction = accountTakeoverRestriction == true,
        hasEverSetBudget = hasEverSetBudget == true
    )

/**
 * Lighter IBAN summary embedded in the profile, unlike the detailed ProfileIban above. Status
 * stays a raw string here instead of being matched to an enum.
 */
internal fun ProfileMeIbanDto.toProfileIban(): Profile.Iban =
    Profile.Iban(
        id = id.orEmpty(),
        iban = iban.orEmpty(),
        verified = verified == true,
        status = status.orEmpty(),
        bank = bank.orEmpty(),
        branch = branch.orEmpty()
    )

/**
 * A missing reward amount becomes 0L.
 */
fun ProfilePromoDto.toProfilePromo(): Profile.Promo =
    Profile.Promo(
        code = code.orEmpty(),
        rewardAmount = rewardAmount ?: 0L,
        rewardCurrency = rewardCurrency.orEmpty()
    )

/**
 * Dates are copied as received, and conditions stay null when absent. rewardAmount defaults to 0L.
 */
fun EntitledPromoDto.toProfileEntitledPromo(): Profile.EntitledPromo =
    Profile.EntitledPromo(
        promoCode = promoCode.orEmpty(),
        rewardAmount = rewardAmount ?: 0L,
        rewardCurrency = rewardCurrency.orEmpty(),
        matchDate = matchDate,
        expirationDate = expirationDate,
        rewardIssuingMode = rewardIssuingMode.orEmpty(),
        matchMaxDate = matchMaxDate,
        rewardIssuingMaxDate = rewardIssuingMaxDate,
        conditions = conditions?.toProfilePromoConditions()
    )

/**
 * Each threshold and count defaults to 0L, so a missing condition is treated as zero. budgetSet is
 * true only on an explicit true.
 */
fun PromoConditionsDto.toProfilePromoConditions(): Profile.EntitledPromo.PromoConditions =
    Profile.EntitledPromo.PromoConditions(
        budgetSet = budgetSet == true,
        budgetSetDate = budgetSetDate,
        paymentAmountMin = paymentAmountMin ?: 0L,
        paymentAmount = paymentAmount ?: 0L,
        paymentAmountUnitMin = paymentAmountUnitMin ?: 0L,
        paymentAmountUnit = paymentAmountUnit ?: 0L,
        paymentCountMin = paymentCountMin ?: 0L,
        paymentCount = paymentCount ?: 0L
    )

/**
 * Missing counters default to 0 (Int, not Long).
 */
fun PendingContentsDto.toProfilePendingContents(): Profile.PendingContents =
    Profile.PendingContents(
        pendingPreAuthorizedPaymentsTokens = pendingPreAuthorizedPaymentsTokens ?: 0,
        pendingPaymentRequestsIn = pendingPaymentRequestsIn ?: 0,
        pendingPaymentRequestsOut = pendingPaymentRequestsOut ?: 0
    )

/**
 * A missing queue position becomes 0L.
 */
fun RegistrationDto.toProfileRegistration(): Profile.Registration =
    Profile.Registration(position = position ?: 0L)

/**
 * The amount comes from voucherTotalAvailableAmountUnit, which has a different name from the model
 * field, and defaults to 0L.
 */
fun MealVoucherDto.toProfileMealVoucher(): Profile.MealVoucher =
    Profile.MealVoucher(
        totalAvailableAmount = voucherTotalAvailableAmountUnit ?: 0L,
        currency = currency.orEmpty(),
        status = Profile.MealVoucherStatus.values().firstOrNull { it.name == status }
    )

/**
 * The amount comes from creditTotalAvailableAmountUnit and defaults to 0L. Status is matched by
 * name and becomes null when unknown.
 */
fun WelfareFringeDto.toProfileWelfareFringe(): Profile.WelfareFringe =
    Profile.WelfareFringe(
        totalAvailableAmount = creditTotalAvailableAmountUnit ?: 0L,
        currency = currency.orEmpty(),
        status = Profile.WelfareFringeStatus.values().firstOrNull { it.name == status }
    )

/**
 * A missing underage list becomes an empty list, and each member is mapped through
 * toProfileMember.
 */
fun GuardianDto.toProfileGuardian(): Profile.Guardian =
    Profile.Guardian(
        underages = underages?.map { it.toProfileMember() } ?: emptyList()
    )

/**
 * guardianInfo stays null when absent, while a missing guardians list becomes empty.
 */
fun UnderageDto.toProfileUnderage(): Profile.Underage =
    Profile.Underage(
        status = Profile.UnderageStatus.values().firstOrNull { it.name == status },
        guardianInfo = guardianInfo?.toProfileGuardianInfo(),
        guardians = guardians?.map { it.toProfileMember() } ?: emptyList()
    )

/**
 * The guardian-prefixed fields fill name, surname and phone, each defaulting to empty.
 */
fun GuardianInfoDto.toProfileGuardianInfo(): Profile.Underage.GuardianInfo = Profile.Underage.GuardianInfo(
    phoneNumber = guardianPhoneNumber.orEmpty(),
    name = guardianName.orEmpty(),
    surname = guardianSurname.orEmpty()
)

/**
 * Used for both guardians and underages. Unlike toProfile, pictures here come as a plain list.
 * status and underageStatus are both matched against UnderageStatus. monthlySpendingLimit is read
 * through usageLimit and stays null when either is missing; it is not defaulted to zero.
 */
fun MemberDto.toProfileMember(): Profile.Member =
    Profile.Member(
        id = id.orEmpty(),
        consumerUnderageId = consumerUnderageId.orEmpty(),
        profilePictures = profilePictures?.map { it.toProfilePicture() }.orEmpty(),
        name = name.orEmpty(),
        surname = surname.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        relationshipStatus = Profile.UnderageRelationshipStatus.values().firstOrNull { it.name == relationshipStatus },
        underageStatus = Profile.UnderageStatus.values().firstOrNull { it.name == underageStatus },
        consumerGuardianId = consumerGuardianId.orEmpty(),
        status = Profile.UnderageStatus.values().firstOrNull { it.name == status },
        monthlySpendingLimit = usageLimit?.monthlySpendingLimit,
        guardianTncSignDate = guardianTncSignDate,
        guardianEnrolling = guardianEnrolling == true,
        tncSignDate = tncSignDate
    )

/**
 * maxAvailability defaults to 0L, and overload stays null when absent.
 */
internal fun AvailabilityDto.toProfileAvailability(): Profile.Availability =
    Profile.Availability(
        maxAvailability = maxAvailability ?: 0L,
        overload = overload?.toProfileOverload()
    )

/**
 * maxExposure defaults to 0L, and fee is mapped only when present.
 */
fun OverloadDto.toProfileOverload(): Profile.Availability.Overload = Profile.Availability.Overload(
    maxExposure = maxExposure ?: 0L,
    status = Profile.Availability.OverloadStatus.values().firstOrNull { it.name == status },
    fee = fee?.toProfileFee()
)

/**
 * A missing fee amount becomes 0L, and an unknown status gives null.
 */
fun FeeDto.toProfileFee(): Profile.Availability.Fee = Profile.Availability.Fee(
    amount = amount ?: 0L,
    status = Profile.Availability.FeeStatus.values().firstOrNull { it.name == status }
)

/**
 * Products are read from the data list inside products, and a missing wrapper or list gives an
 * empty list.
 */
internal fun BnplDto.toProfileBnpl(): Profile.Bnpl =
    Profile.Bnpl(
        status = Profile.BnplStatus.values().firstOrNull { it.name == status },
        products = products?.data?.map { it.toProfileBnplProduct() } ?: emptyList()
    )

/**
 * A missing spend cap becomes 0L, and a missing currency becomes empty.
 */
internal fun BnplProductDto.toProfileBnplProduct(): Profile.BnplProduct = Profile.BnplProduct(
    name = name.orEmpty(),
    maxSpendAmount = maxSpendAmount ?: 0L,
    currency = currency.orEmpty()
)
