/*
 * Stores app state as typed Kotlin properties backed by three injected SharedPreferences objects,
 * each property delegating to a string(), boolean(), int() or long() call on one of them. Plain
 * values go straight through the delegate. Lists, sets, maps and the LoyaltyLevel list go through
 * a private JSON text property, which the public property decodes with kotlinx.serialization on
 * every read and re-encodes on every write, so nothing is cached between calls. Most properties
 * use activePreferences, a group from certApp to wrongLocalPinCount plus currentNewsOnTop use
 * authPreferences, and dhPreferences is touched only by clearAll, which wipes all three but keeps
 * one flag across the wipe.
 */
package com.ralvivel.shared.preferences.impl

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One instance per injection graph, so every consumer shares the same delegates over the same
 * preference objects.
 */
@Singleton
class PreferencesDataSourceImpl
/**
 * The three parameters share one type, so the stored file each one receives is set by the
 * injection bindings, not by the parameter names.
 */
@Inject
constructor(
    private val activePreferences: SharedPreferences,
    private val authPreferences: SharedPreferences,
    private val dhPreferences: SharedPreferences,
) : PreferencesDataSource {
    // Each delegated property reads and writes through the delegate returned on the named
    // preferences object, so moving a property to another object moves where its value lives.
    override var profileUid by activePreferences.string()
    override var profilePhoneNumber by activePreferences.string()
    // Private raw storage for profileRequiredActions; only the typed property below reads or
    // writes this text, and it owns the JSON format.
    private var profileRequiredActionsJson by activePreferences.string()
    // Decodes on every read: stored text ["A","B"] returns [A, B], and no stored text returns an
    // empty list. The target type is nullable, so the stored text null decodes to null and also
    // ends up empty, while malformed text makes decodeFromString throw.
    override var profileRequiredActions: List<String>
        get() = profileRequiredActionsJson?.let { Json.decodeFromString<List<String>?>(it) } ?: emptyList()
        set(value) {
            // An empty list is written as null rather than [], so an explicit empty list and a
            // never-set one are handled the same way by the getter's fallback.
            profileRequiredActionsJson = if (value.isEmpty()) null else Json.encodeToString(value)
        }

    private var profileInitialRequiredActionsJson by activePreferences.string()
    // Same encoding as profileRequiredActions but a separate key, so the two lists change
    // independently.
    override var profileInitialRequiredActions: List<String>
        get() = profileInitialRequiredActionsJson?.let { Json.decodeFromString<List<String>?>(it) } ?: emptyList()
        set(value) {
            profileInitialRequiredActionsJson = if (value.isEmpty()) null else Json.encodeToString(value)
        }

    override var profileStatus by activePreferences.string()
    override var profileEmailAddress by activePreferences.string()
    override var profileEmailVerifySent by activePreferences.boolean(default = false)
    override var emailCheckSent by activePreferences.boolean(default = false)
    override var profileIbanVerified by activePreferences.boolean(default = false)
    override var profileCanSkipTaxCode by activePreferences.boolean(default = false)
    override var profilePersonName by activePreferences.string()
    override var profilePersonMiddleName by activePreferences.string()
    override var profilePersonSurname by activePreferences.string()
    override var profilePersonImageUrl by activePreferences.string()
    override var profilePersonImageSent by activePreferences.boolean(default = false)
    override var profileAddressLine1 by activePreferences.string()
    override var profileAddressNumber by activePreferences.string()
    override var profileAddressZip by activePreferences.string()
    override var profileAddressCity by activePreferences.string()
    override var profileAddressCountry by activePreferences.string()
    override var profileBirthGender by activePreferences.string()
    override var profileBirthCountry by activePreferences.string()
    override var profileBirthCitizen by activePreferences.string()
    override var profileBirthPlace by activePreferences.string()
    override var profileBirthDate by activePreferences.string()
    override var profileTaxCode by activePreferences.string()
    private var profileAdmittedIdentityDocumentJson by activePreferences.string()
    // Follows the other list properties: an empty write clears the text, and absent text reads as
    // an empty list.
    override var profileAdmittedIdentityDocument: List<String>
        get() = profileAdmittedIdentityDocumentJson
            ?.let { Json.decodeFromString<List<String>?>(it) }
            ?: emptyList()
        set(value) {
            profileAdmittedIdentityDocumentJson =
                if (value.isEmpty()) null else Json.encodeToString(value)
        }

    override var profileDocumentConfirmed by activePreferences.boolean(default = false)
    override var lastRemoteConfig by activePreferences.string()
    override var lastPaymentToken by activePreferences.string()
    override var clickOnReviewRequest by activePreferences.boolean(default = false)
    override var lastShowReviewRequest by activePreferences.long(default = 0L)
    private var servicesOpenJson by activePreferences.string()
    // Stored as a JSON object; for example {"a":true,"b":false} reads back as a map of a to true
    // and b to false. An empty map is written as null.
    override var servicesOpen: Map<String, Boolean>
        get() = servicesOpenJson?.let { Json.decodeFromString<Map<String, Boolean>?>(it) } ?: emptyMap()
        set(value) {
            servicesOpenJson = if (value.isEmpty()) null else Json.encodeToString(value)
        }

    override var servicesSelectedCountry by activePreferences.string()
    override var lastOpenTabService by activePreferences.long(default = 0L)
    override var alreadyOpenTabService by activePreferences.boolean(default = false)
    override var personalQRCode by activePreferences.string()
    override var personalProfileImageUrl by activePreferences.string()
    override var fastSignupConfirmed by activePreferences.boolean(default = false)
    override var hideAddFiscalCodeButton by activePreferences.boolean(default = false)
    override var hideAddLotteryButton by activePreferences.boolean(default = false)
    override var hideAddGreenPassButton by activePreferences.boolean(default = false)
    override var greenPassRemovedFromServer by activePreferences.boolean(default = false)
    override var hasShownContactsTutorial by activePreferences.boolean(default = false)
    override var hasRequestedContactsPermission by activePreferences.boolean(default = false)
    override var profileHasAlreadyBeenAskedForContactsPermission by activePreferences.boolean(default = false)
    override var marketingPreferencesRequestedDate by activePreferences.string()
    override var notificationPermissionRequested by activePreferences.string()
    override var lastContactUsTime by activePreferences.long(default = 0L)
    override var hasShownWelcomeMessage by activePreferences.boolean(default = false)
    private var ibanVerificationFailedIdsJson by activePreferences.string()
    // A set is encoded as a JSON array, so text ["x","x"] would decode to the single element x; an
    // empty set is written as null, like the lists.
    override var ibanVerificationFailedIds: Set<String>
        get() = ibanVerificationFailedIdsJson?.let { Json.decodeFromString<Set<String>?>(it) } ?: emptySet()
        set(value) {
            ibanVerificationFailedIdsJson = if (value.isEmpty()) null else Json.encodeToString(value)
        }

    // An empty id short-circuits to false before the stored set is touched; otherwise the whole
    // set is decoded from JSON just to test membership.
    override fun hasIbanVerificationFailed(ibanId: String): Boolean {
        return !ibanId.isNullOrEmpty() && ibanVerificationFailedIds.contains(ibanId)
    }

    // Read, decode, add, encode, write: with ["y"] stored, adding x writes ["y","x"], and adding y
    // again leaves the set unchanged but still rewrites it. Empty ids are ignored, so they can
    // never be reported as failed.
    override fun addIbanVerificationFailed(ibanId: String) {
        if (!ibanId.isNullOrEmpty()) {
            ibanVerificationFailedIds = ibanVerificationFailedIds + ibanId
        }
    }

    // Unlike most flags here, this one passes true as its default.
    override var showRedBulletOnProfileMenu by activePreferences.boolean(default = true)
    override var brazeProfileUid by activePreferences.string()
    override var brazeProfilePromoCode by activePreferences.string()
    override var brazeMGMPromoCode by activePreferences.string()
    override var brazeProfileEmail by activePreferences.string()
    override var brazeProfileName by activePreferences.string()
    override var brazeProfileBirthDate by activePreferences.long(default = 0L)
    override var brazeProfileGender by activePreferences.string()
    override var tooltipHasShown by activePreferences.boolean(default = false)
    override var isProfileStoredLocally by activePreferences.boolean(default = false)
    override var isProfileInvestStoredLocally by activePreferences.boolean(default = false)
    // Goes through the int delegate, so values written here are Int, unlike time-like properties
    // such as lastShowReviewRequest, which use long.
    override var profilePersistenceTimestamp by activePreferences.int(default = 0)
    override var configPersistenceTimestamp by activePreferences.int(default = 0)
    override var encryptedProfileData by activePreferences.string()
    override var hasAlreadyGrantedContactsSaving by activePreferences.boolean(default = false)
    override var hasDoneDBIdMigration by activePreferences.boolean(default = false)
    override var hasClearedRecentsForNewUi by activePreferences.boolean(default = false)
    override var profileTutorialShown by activePreferences.boolean(default = false)
    override var profileTooltipExportTransactionShown by activePreferences.boolean(default = false)
    override var periodicReviewReminderTimeStamp by activePreferences.long(default = 0L)
    override var budgetTutorialShown by activePreferences.boolean(default = false)
    override var budgetLaterShown by activePreferences.boolean(default = false)
    override var savingsTutorialShown by activePreferences.boolean(default = false)
    override var savingsBoostTutorialShown by activePreferences.boolean(default = false)
    override var extraCashbackTutorialShown by activePreferences.boolean(default = false)
    override var roadTaxTutorialShown by activePreferences.boolean(default = false)
    override var qrCodeOfflineTutorialShown by activePreferences.boolean(default = false)
    override var isBudgetTutorialFromDeepLink by activePreferences.boolean(default = false)
    override var isRoadTaxTutorialFromDeepLink by activePreferences.boolean(default = false)
    override var setBudgetTooltipShown by activePreferences.boolean(default = false)
    override var editRulesTooltipShown by activePreferences.boolean(default = false)
    override var changeTopUpMethodTooltipShown by activePreferences.boolean(default = false)
    override var newChangesBottomSheetShown by activePreferences.boolean(default = false)
    override var payButtonTooltipShown by activePreferences.boolean(default = false)
    override var homeTooltipsShown by activePreferences.boolean(default = false)
    override var accountsTooltipsShown by activePreferences.boolean(default = false)
    override var showTooltipForPrizes by activePreferences.boolean(default = true)
    override var language by activePreferences.string()
    override var setFirstBudgetCounter by activePreferences.int(default = 0)
    override var timeBudgetIncreasedInMilliseconds by activePreferences.long(default = 0L)
    override var showTooltipForOverpayment by activePreferences.boolean(default = true)
    // Declared with no default argument, unlike the other long properties, so its missing-key
    // value is whatever long() supplies without one.
    override var cachedOverpaymentFeeAmount by activePreferences.long()
    override var userIsWithFreeTopUp by activePreferences.boolean(default = false)
    override var pagoPaShopId by activePreferences.string()
    override var roadTaxShopId by activePreferences.string()
    override var postalSlipShopId by activePreferences.string()
    override var showTooltipForLoyalty by activePreferences.boolean(default = true)
    override var showFlexbenBeneficiaries by activePreferences.boolean(default = false)
    override var showReimbursementCategories by activePreferences.boolean(default = false)
    override var showPersonalIbanBottomSheet by activePreferences.boolean(default = false)
    private var loyaltyLevelsListJson by activePreferences.string()
    // Unlike the other collection properties, this setter always encodes, so an empty list is
    // stored as [] instead of null; both still read back as an empty list. LoyaltyLevel must be
    // serializable for these calls to compile.
    override var loyaltyLevelsList: List<LoyaltyLevel>
        get() = loyaltyLevelsListJson?.let { Json.decodeFromString<List<LoyaltyLevel>?>(it) } ?: emptyList()
        set(value) {
            loyaltyLevelsListJson = Json.encodeToString(value)
        }

    override var loyaltyBalance by activePreferences.long(default = 0L)
    private var giftCardDownloadStatusMapJson by activePreferences.string()
    // Same null-on-empty rule as the other maps. Each read returns a freshly decoded map, so to
    // change one entry a caller must copy the map, change it and assign the whole map back.
    override var giftCardDownloadStatusMap: Map<String, Boolean>
        get() = giftCardDownloadStatusMapJson?.let { Json.decodeFromString<Map<String, Boolean>?>(it) } ?: emptyMap()
        set(value) {
            giftCardDownloadStatusMapJson = if (value.isEmpty()) null else Json.encodeToString(value)
        }

    private var giftCardActivationStatusMapJson by activePreferences.string()
    // Separate key from the download map, so the two status maps never overwrite each other.
    override var giftCardActivationStatusMap: Map<String, Boolean>
        get() = giftCardActivationStatusMapJson?.let { Json.decodeFromString<Map<String, Boolean>?>(it) } ?: emptyMap()
        set(value) {
            giftCardActivationStatusMapJson =
                if (value.isEmpty()) null else Json.encodeToString(value)
        }

    override var bribetraLicenseExpirationTime by activePreferences.long(default = 0L)
    // From here the properties use authPreferences, so their values sit apart from the
    // activePreferences ones, though clearAll wipes both.
    override var certApp by authPreferences.string()
    override var certSsl by authPreferences.string()
    override var kSafeApp by authPreferences.string()
    override var kMasterEncrypted by authPreferences.string()
    override var kMasterBase64 by authPreferences.string()
    // Like lastAppVersionCode, declared without a default, so its missing-key value comes from
    // int() alone.
    override var status by authPreferences.int()
    override var keyAppPrivate by authPreferences.string()
    override var fingerprintUnlock by authPreferences.boolean(default = true)
    override var fpIv by authPreferences.string()
    override var fpEncoded by authPreferences.string()
    override var lastSurveyToken by authPreferences.string()
    override var wrongLocalPinCount by authPreferences.int(default = 0)
    // Back to activePreferences; only currentNewsOnTop below uses authPreferences again.
    override var showRecurringBankSuggestionWidgetMMF by activePreferences.boolean(default = true)
    override var showRecurringBankSuggestionWidgetFunds by activePreferences.boolean(default = true)
    override var showBnplTooltip by activePreferences.boolean(default = true)
    override var paymentWarningShow by activePreferences.boolean(default = false)
    override var showBnplOnBoardingBottomSheet by activePreferences.boolean(default = true)
    override var allowInsufficientFundsPayments by activePreferences.boolean(default = false)
    override var currentNewsOnTop by authPreferences.string()
    override var botpressUnReadMessageCounter by activePreferences.int(default = 0)
    // The only string property given an explicit default argument.
    override var chatBotPayload by activePreferences.string(default = "")
    override var lastAppVersionName by activePreferences.string()
    override var lastAppVersionCode by activePreferences.int()
    override var userIsInChat by activePreferences.boolean(default = false)
    override var ralvivelPlusSslCert by activePreferences.string()
    override var ralvivelPlusSslPrivateKey by activePreferences.string()
    override var ralvivelPlusBearerToken by activePreferences.string()
    override var showNewDocumentSection by activePreferences.boolean(default = true)
    override var useDefaultNavigationTabs by activePreferences.boolean(default = false)
    override var forceStorePaymentCompose by activePreferences.boolean(default = false)
    override var forceP2PPaymentCompose by activePreferences.boolean(default = false)
    override var devLoyaltyUsePointsMode by activePreferences.string()
    private var homeWalletAmountVisibilityJson by activePreferences.string()
    // Same JSON object encoding as servicesOpen, under its own key.
    override var homeWalletAmountVisibility: Map<String, Boolean>
        get() = homeWalletAmountVisibilityJson?.let { Json.decodeFromString<Map<String, Boolean>?>(it) } ?: emptyMap()
        set(value) {
            homeWalletAmountVisibilityJson = if (value.isEmpty()) null else Json.encodeToString(value)
        }

    override var showAlwaysCheckPin by activePreferences.boolean(default = false)
    override var autoLockSeconds by activePreferences.int(default = 0)
    override var lastBackgroundTime by activePreferences.long(default = 0L)
    override var savingsAmountsVisible by activePreferences.boolean(default = true)
    override var fundPlanAmountsVisible by activePreferences.boolean(default = true)
    override var showSatistagOnboardingBottomSheet by activePreferences.boolean(default = true)

    // Wipes every key in all three preference objects, including dhPreferences, which no property
    // here reads. Afterwards each property reads as its delegate's missing-key value or as an
    // empty collection, except showNewDocumentSection.
    override fun clearAll() {
        // Survives the wipe: restored after all preference files are cleared
        val showNewDocument = showNewDocumentSection

        // The core-ktx edit helper applies asynchronously by default, but SharedPreferences
        // updates its in-memory state at once, so later reads in this process already see the
        // cleared values.
        activePreferences.edit { clear() }
        authPreferences.edit { clear() }
        dhPreferences.edit { clear() }

        // Written only after the clear on activePreferences; writing it earlier would let the
        // clear erase it. For example, a stored false is read into showNewDocument, wiped, then
        // written back as false, instead of being left to the default of true passed to its
        // delegate.
        showNewDocumentSection = showNewDocument
    }
}
