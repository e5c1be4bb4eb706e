/*
 * Declares the contract for a flat store of app-wide values: onboarding and tooltip flags,
 * counters and timestamps, cached profile and address fields, certificate and key strings, and
 * maps keyed by string. Every property is a var, so an implementation must supply both a getter
 * and a setter, and callers read and overwrite values directly. Nullable types let a field report
 * that no value is set, while non-null Boolean, Int and Long fields must yield some value even
 * before any write. clearAll and the two IBAN helpers are the only functions.
 */
package com.ralvivel.shared.preferences.api

import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel

interface PreferencesDataSource {
    /**
     * Takes no arguments, so one call cannot target a chosen subset of fields; through this
     * contract the only way to drop a single value is to assign null to a nullable property.
     */
    fun clearAll()

    var hasShownWelcomeMessage: Boolean

    var timeBudgetIncreasedInMilliseconds: Long
    var setFirstBudgetCounter: Int
    var hasClearedRecentsForNewUi: Boolean
    var showBnplTooltip: Boolean
    var showBnplOnBoardingBottomSheet: Boolean

    var autoLockSeconds: Int
    var showNewDocumentSection: Boolean
    var showSatistagOnboardingBottomSheet: Boolean
    var paymentWarningShow: Boolean
    /**
     * Kotlin's Map is read-only, so changing one service entry means reading the map, building a
     * new one and assigning it back.
     */
    var servicesOpen: Map<String, Boolean>
    var servicesSelectedCountry: String?
    var ibanVerificationFailedIds: Set<String>
    /**
     * Per-id counterparts to ibanVerificationFailedIds: they take one id, so a caller need not
     * read, copy and reassign the whole Set to record or check a single IBAN.
     */
    fun addIbanVerificationFailed(ibanId: String)
    fun hasIbanVerificationFailed(ibanId: String): Boolean
    var roadTaxShopId: String?
    var profileTutorialShown: Boolean
    var budgetTutorialShown: Boolean
    var setBudgetTooltipShown: Boolean
    var editRulesTooltipShown: Boolean
    var tooltipHasShown: Boolean
    var showPersonalIbanBottomSheet: Boolean
    var fingerprintUnlock: Boolean
    var showAlwaysCheckPin: Boolean
    var allowInsufficientFundsPayments: Boolean
    var encryptedProfileData: String?
    var currentNewsOnTop: String?
    var savingsTutorialShown: Boolean
    var savingsBoostTutorialShown: Boolean
    var savingsAmountsVisible: Boolean
    var postalSlipShopId: String?
    var useDefaultNavigationTabs: Boolean
    var kMasterEncrypted: String?
    var certSsl: String?
    var kMasterBase64: String?
    var kSafeApp: String?
    var certApp: String?
    var isBudgetTutorialFromDeepLink: Boolean
    var showRecurringBankSuggestionWidgetFunds: Boolean
    var showRecurringBankSuggestionWidgetMMF: Boolean
    var wrongLocalPinCount: Int
    var userIsWithFreeTopUp: Boolean
    var language: String?
    var notificationPermissionRequested: String?
    var hasRequestedContactsPermission: Boolean
    var hasAlreadyGrantedContactsSaving: Boolean
    var profileHasAlreadyBeenAskedForContactsPermission: Boolean
    var hasShownContactsTutorial: Boolean
    var profileTooltipExportTransactionShown: Boolean
    var marketingPreferencesRequestedDate: String?
    var personalProfileImageUrl: String?
    var personalQRCode: String?
    var chatBotPayload: String
    var qrCodeOfflineTutorialShown: Boolean

    var brazeProfileUid: String?
    var brazeProfileEmail: String?
    var brazeProfileName: String?
    var brazeProfileGender: String?
    var brazeProfileBirthDate: Long
    var brazeProfilePromoCode: String?
    var brazeMGMPromoCode: String?

    var userIsInChat: Boolean
    var fundPlanAmountsVisible: Boolean
    /**
     * Nullable, so null can separate "nothing cached" from a cached amount of 0.
     */
    var cachedOverpaymentFeeAmount: Long?
    var lastRemoteConfig: String?
    var lastAppVersionCode: Int?
    var botpressUnReadMessageCounter: Int

    var alreadyOpenTabService: Boolean
    var lastOpenTabService: Long

    var isProfileStoredLocally: Boolean

    var isProfileInvestStoredLocally: Boolean

    var profileUid: String?
    var profilePersonImageSent: Boolean
    /**
     * Read-only List, so adding or removing one action means assigning a whole new list.
     */
    var profileRequiredActions: List<String>
    var profileInitialRequiredActions: List<String>
    var profileEmailVerifySent: Boolean
    var fastSignupConfirmed: Boolean
    var forceP2PPaymentCompose: Boolean
    var forceStorePaymentCompose: Boolean
    var emailCheckSent: Boolean
    var profilePersonName: String?
    var profilePersonMiddleName: String?
    var profilePersonSurname: String?
    var profileStatus: String?
    var profileBirthDate: String?
    var profileTaxCode: String?
    var profilePhoneNumber: String?
    var profileEmailAddress: String?
    var profilePersonImageUrl: String?

    var lastContactUsTime: Long
    var profileCanSkipTaxCode: Boolean
    var keyAppPrivate: String?
    var ralvivelPlusSslPrivateKey: String?
    var pagoPaShopId: String?
    var profileIbanVerified: Boolean

    var profileAddressCity: String?
    var profileAddressLine1: String?
    var profileAddressNumber: String?
    var profileAddressZip: String?
    var profileAddressCountry: String?
    var profileBirthPlace: String?
    var profileBirthCitizen: String?
    var profileBirthCountry: String?
    var profileBirthGender: String?
    var profileAdmittedIdentityDocument: List<String>

    var ralvivelPlusSslCert: String?
    var ralvivelPlusBearerToken: String?

    var lastSurveyToken: String?

    var lastAppVersionName: String?
    var lastShowReviewRequest: Long
    var periodicReviewReminderTimeStamp: Long
    var clickOnReviewRequest: Boolean

    var changeTopUpMethodTooltipShown: Boolean

    var profileDocumentConfirmed: Boolean

    var accountsTooltipsShown: Boolean
    var homeTooltipsShown: Boolean
    /**
     * Same whole-map replacement rule as servicesOpen: flip one entry by copying the map, changing
     * that key and reassigning.
     */
    var homeWalletAmountVisibility: Map<String, Boolean>
    var payButtonTooltipShown: Boolean
    var newChangesBottomSheetShown: Boolean
    var loyaltyBalance: Long
    /**
     * Unlike the primitive fields, this holds model objects, so an implementation must be able to
     * return LoyaltyLevel instances, not raw strings.
     */
    var loyaltyLevelsList: List<LoyaltyLevel>

    /**
     * Both persistence timestamps are Int while other times here, such as lastBackgroundTime, are
     * Long, so any value written must fit the Int range.
     */
    var configPersistenceTimestamp: Int
    var profilePersistenceTimestamp: Int
    /**
     * Nullable Int, so null marks "no status recorded" separately from a status of 0.
     */
    var status: Int?

    var isRoadTaxTutorialFromDeepLink: Boolean
    var roadTaxTutorialShown: Boolean
    var showTooltipForPrizes: Boolean
    var showTooltipForLoyalty: Boolean
    var showTooltipForOverpayment: Boolean

    var extraCashbackTutorialShown: Boolean
    var showReimbursementCategories: Boolean
    var hideAddFiscalCodeButton: Boolean
    var hasDoneDBIdMigration: Boolean
    var hideAddGreenPassButton: Boolean
    var hideAddLotteryButton: Boolean
    var showFlexbenBeneficiaries: Boolean
    var lastPaymentToken: String?
    var lastBackgroundTime: Long
    var fpIv: String?

    var fpEncoded: String?

    var bribetraLicenseExpirationTime: Long

    /**
     * Per-id Boolean maps, like servicesOpen; updating one card means assigning a rebuilt map.
     */
    var giftCardActivationStatusMap: Map<String, Boolean>
    var greenPassRemovedFromServer: Boolean
    var giftCardDownloadStatusMap: Map<String, Boolean>
    var showRedBulletOnProfileMenu: Boolean
    var devLoyaltyUsePointsMode: String?
    var budgetLaterShown: Boolean

}
