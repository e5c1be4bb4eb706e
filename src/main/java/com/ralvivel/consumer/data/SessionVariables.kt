/*
 * Holds in-memory session state for the consumer app in one shared instance: feature flags, cached
 * server responses, paging caches for transaction lists, and StateFlows that screens can collect.
 * The version-gated feature checks read whatever `config` is assigned at call time and pass one of
 * its fields, with a Context, to `VersionUtils.isVersionEnabled`. Campaign data enters through
 * `setCgmCampaign`, which maps the response into a `CgmCampaign` and writes it to both a plain
 * field and a flow. `clearAll` puts most fields back to their defaults.
 */
package com.ralvivel.consumer.data

import android.content.Context
import android.location.Location

import com.ralvivel.consumer.models.CategoryResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.dto.generics.ResponseCache
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.payment.PartialPaymentFlow
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.consumer.models.stores.CgmCampaignResponse
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.customer.utils.ProfileHelper
import com.ralvivel.customer.utils.VersionUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import zendesk.support.Article

class SessionVariables {

    companion object {
        /**
         * Created eagerly with the companion. The constructor is not private, so a separately
         * built instance would not share this state.
         */
        val instance = SessionVariables()
    }

    sealed class BrazeNotifications {
        object Idle: BrazeNotifications()
        object Notify: BrazeNotifications()
    }

    //cash back
    var isCashbackEnabled: Boolean = false

    /**
     * Clears only the cashback flag. `clearAll` calls this and then sets the same flag to false
     * again.
     */
    fun resetCashback(){
        isCashbackEnabled = false
    }

    //meal vouchers
    var isMealVoucherEnabled: Boolean = false

    //benefit
    var isBenefitEnabled: Boolean = false

    var categories = listOf<CategoryResponse>()

    /**
     * Values are nullable, so a key can be present with a null discount, which differs from the
     * key being absent.
     */
    var loyalty = mutableMapOf<String, LoyaltyDiscountDto?>()
    var cachedStores = mutableListOf<Store>()
    var documentPhoto: ByteArray? = null
    var isQrCodeError: Boolean = false

    //payments
    var unopenedGiftCount = MutableStateFlow<Int>(0)
    /**
     * `clearAll` resets `receivedRequests` and `unopenedGifts`, but neither this flow nor
     * `unopenedGiftCount`, so collectors keep their last values.
     */
    var requestsPending = MutableStateFlow<List<RequestPaymentItem>>(emptyList())

    /**
     * Typed as a read-only List, so callers replace the whole list rather than adding to it.
     */
    var unopenedGifts: List<RedEnvelopeResponse> = mutableListOf()
    var receivedRequests: List<RequestPaymentItem> = mutableListOf()

    @Deprecated("Use ProfileRepository.profileState instead", replaceWith = ReplaceWith("profileRepository.profileState"))
    val profile = ProfileHelper

    var topUpDetails: TopUpDetailsResponse? = null

    /**
     * Result is nullable. It is null when `topUpDetails` or any link in the chain is null, so
     * callers must handle null separately from false.
     */
    fun isPersonalIbanAlreadyActive () = topUpDetails?.iban_to_wallet_inbound?.configuration?.isPersonalIbanAlreadyActive()

    var isBnplEnabled : Boolean = false

    var ibanList: List<MultiIbanResponse>? = null


    var recurringTopUps: MutableList<MobileRecurringTopUp> = mutableListOf()

    var promoCgmUrl: String? = null
    var showProfileActivation = true

    var promo: PromoResponse? = null

    var promoSignupResponse: PromoSignupResponse? = null

    var currentInviteTab: InviteTab? = null
    var currentInviteTabShowShare: Boolean = false
    /**
     * The result follows the current `config`. Before a real configuration is assigned, the
     * defaults of `ConfigurationResponse()` apply. A missing `liquidityProject` passes null to the
     * version check.
     */
    fun isExtraCashBackEnabled(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.liquidityProject?.enabled)
    }

    fun isContactsAdditionalInfoEnabled(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.contactsAdditionalsInfoEnabled)
    }

    fun isGifsEnabled(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.gifsEnabled)
    }

    fun isNotificationCenterEnabled(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.notificationCenter)
    }

    fun isFastSignupEnabled(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.fastSignupEnabled)
    }

    /**
     * True when the version check on `loyaltyPromptHideAboveVersion` passes.
     */
    fun isLoyaltyPromptNotVisible(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.loyaltyPromptHideAboveVersion)
    }

    /**
     * Passes null to the version check when `businessUpConfig` is absent.
     */
    fun showInsufficientFundsBottomSheet(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.businessUpConfig?.confirmAfterPaymentEnabled)
    }

    fun isSkipIbanEnabled(context: Context): Boolean {
        return VersionUtils.isVersionEnabled(context, config.skipIbanEnabled)
    }

    var updateShown = false
    var lastLocation: Location? = null
    /**
     * Never null, unlike `configFlow`. Assigning this does not update the flow, so both must be
     * set. After `clearAll`, a null flow value marks that no configuration is published.
     */
    var config: ConfigurationResponse = ConfigurationResponse()

    val configFlow = MutableStateFlow<ConfigurationResponse?>(null)

    //transaction caches
    val cachedTransactions = ResponseCache<Transaction>()
    /**
     * Each cache carries a list, `hasMore` and `startingAfter`. `clearAll` sets them to empty,
     * true and null so the next load begins at the first page.
     */
    val cachedTransactionsExpenses = ResponseCache<Transaction>()
    val cachedTransactionsContacts = ResponseCache<Transaction>()
    val cachedTransactionsBanks= ResponseCache<Transaction>()

    var defaultAmountForFirebase: Long? = null

    //currency
    val currentCurrency = profile.current?.account?.currency ?: "EUR"

    var openShareDialog = false

    var requirePinProfileTransactions: Boolean = true

    var suggestedFaqArticles: List<Article> = emptyList()

    val recurringP2PPayments = mutableListOf<RecurringPayment>()

    /**
     * `clearAll` does not reset this flow.
     */
    val partialPaymentFlow = MutableStateFlow<PartialPaymentFlow?>(null)

    val shouldShowSetBudgetBS: Boolean
        get() {
            // Evaluated on every read. Example: a profile with an IBAN, `isEnabledUnderage()`
            // false, status "ACTIVE", `hasEverSetBudget` null and the flag unset yields true. A
            // null profile makes `isEnabledUnderage()` compare as null, not false, so it yields
            // false.
            return (profile.current?.iban?.iban != null && profile.current?.isEnabledUnderage() == false && profile.current?.status != "DISABLED" && profile.current?.account?.hasEverSetBudget != true && !suggestBudgetBsAlreadyShown) // should not show if underage or disabled
        }

    /**
     * Set by callers once the sheet is shown; `clearAll` sets it back to false.
     */
    var suggestBudgetBsAlreadyShown = false
    var isNotificationUpdated = true

    /**
     * Private writable state with a read-only public view. Only `setCgmCampaign` and
     * `resetCGMPromo` write it.
     */
    private val _cgmCampaignFlow: MutableStateFlow<CgmCampaign?> = MutableStateFlow(null)
    val cgmCampaignFlow: StateFlow<CgmCampaign?> = _cgmCampaignFlow.asStateFlow()

    /**
     * On a StateFlow, `tryEmit` always succeeds, so the non-suspending reset path can clear it.
     */
    var promoCgmUrlFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Mirrors `_cgmCampaignFlow` for synchronous reads. Both writers update the two together.
     */
    var cgmCampaign: CgmCampaign? = null

    var cgmCampaignAmount: Long? = null

    var cgmCampaignCurrency: String? = null

    var guardianWithMultipleMinors: Boolean = false
    var guardianShouldCheckForMoreMinors: Boolean = false

    var showTooltipForPrizes = true

    /**
     * The promo URL is cleared only when the reward is missing; otherwise it keeps its current
     * value. The campaign is replaced either way, and with no reward its `isActive` is false.
     */
    suspend fun setCgmCampaign(cgm: CgmCampaignResponse) {
        if (cgm.activeCampaign?.reward == null) {
            promoCgmUrl = null
            promoCgmUrlFlow.emit(null)
        }
        val campaign = toCgmCampaign(cgm)
        cgmCampaign = campaign
        _cgmCampaignFlow.value = campaign
    }

    /**
     * `isActive` needs a non-null reward with `amountUnit > 0`; for example, `amountUnit` 0 gives
     * isActive false and amount 0. A missing landing page becomes "" and a missing currency
     * becomes "EUR". The totals and the pending count are copied unchanged.
     */
    private fun toCgmCampaign(cgmCampaignResponse: CgmCampaignResponse): CgmCampaign {
        return CgmCampaign(
            isActive = cgmCampaignResponse.activeCampaign?.reward != null && cgmCampaignResponse.activeCampaign.reward.amountUnit > 0,
            landingPageUrl = cgmCampaignResponse.activeCampaign?.landingPageUrl ?: "",
            amount = cgmCampaignResponse.activeCampaign?.reward?.amountUnit ?: 0,
            amountCurrency = cgmCampaignResponse.activeCampaign?.reward?.currency ?: "EUR",
            totalAmount = cgmCampaignResponse.rewardTotalAmountUnit,
            totalAmountCurrency = cgmCampaignResponse.rewardTotalAmountUnitCurrency,
            pendingInvitesNumber = cgmCampaignResponse.pendingInvitesNumber
        )
    }
    var showLoyaltyTutorialOnNextOpen = false
    /**
     * Called only from `clearAll`, which clears the promo URL and its flow again afterwards.
     */
    private fun resetCGMPromo() {
        cgmCampaign = null
        _cgmCampaignFlow.value = null
        promoCgmUrl = null
        promoCgmUrlFlow.tryEmit(null)
    }

    var hotpKeys: HOTPKeys? = null

    private val _increaseButtonBadgeCountFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val increaseButtonBadgeCountFlow: StateFlow<Int> = _increaseButtonBadgeCountFlow.asStateFlow()

    /**
     * Replaces the count rather than adding to it. StateFlow drops equal values, so setting the
     * same number again does not notify collectors.
     */
    fun updateIncreaseButtonBadgeCount(value: Int) {
        _increaseButtonBadgeCountFlow.value = value
    }

    /**
     * Resets in-memory session state to its defaults. Only the fields listed here are touched;
     * hotpKeys, documentPhoto, recurringP2PPayments and the badge count keep their values.
     */
    fun clearAll(){
        resetCashback()
        // The four paging caches are reset in place, because they are vals.
        listOf(cachedTransactions, cachedTransactionsExpenses, cachedTransactionsContacts, cachedTransactionsBanks).forEach { it.list.clear(); it.hasMore = true; it.startingAfter = null }
        resetCGMPromo()
        topUpDetails = null
        categories = listOf()
        cachedStores.clear()
        loyalty.clear()
        isCashbackEnabled = false
        isMealVoucherEnabled = false
        isBenefitEnabled = false
        topUpDetails = null
        ibanList = null
        promo = null
        promoSignupResponse = null
        currentInviteTab = null
        currentInviteTabShowShare = false
        recurringTopUps = mutableListOf()
        unopenedGifts = mutableListOf()
        receivedRequests = mutableListOf()
        updateShown = false
        lastLocation = null
        config = ConfigurationResponse()
        // Null here, while `config` gets a fresh default, so observers can tell a cleared session
        // from a loaded one.
        configFlow.value = null
        profile.clear()
        requirePinProfileTransactions = true
        suggestedFaqArticles = listOf()
        isNotificationUpdated = true
        promoCgmUrl = null
        promoCgmUrlFlow.tryEmit(null)
        cgmCampaignAmount = null
        cgmCampaignCurrency = null
        guardianWithMultipleMinors = false
        guardianShouldCheckForMoreMinors = false
        suggestBudgetBsAlreadyShown = false
        showTooltipForPrizes = true
        showLoyaltyTutorialOnNextOpen = false
    }


    /**
     * Values held by `currentInviteTab`, which is null when no tab is set.
     */
    enum class InviteTab {
        Friends, Stores
    }

}
