package com.ralvivel.consumer.main.presentation.main

import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavItem
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.dialogs.MainDialogType
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.faq.ZendeskHelper
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MainViewModel : BaseViewModel() {

    companion object

    @Inject
    lateinit var activeRepository: ActiveRepository

    private val _navigationEvent = EventFlow<MainNavigationEvent>()

    private val notificationsCount = MutableStateFlow(0)

    private val _uiState = MutableStateFlow(MainState.INITIAL)

    private var setupNavBarJob: Job? = null

    private fun checkDialogsToShow() {
        // Errors from any dialog check end up in the Timber log and do not reach the caller.
        run(viewModelScope, {
            // A pending required action takes precedence. When it applies, none of the other
            // dialog checks run.
            if (shouldShowRequiredActionDialog()) {
                dialogsHandler.addDialog(MainDialogType.ACTIVATION_STATE)
            } else {
                // The checks run concurrently. awaitAll makes sure every check has had its chance
                // to add a dialog before one is picked below.
                listOf(
                    async { dialogsHandler.startJourneyDialog() },
                    async { dialogsHandler.introducingGroupCallsDialog() },
                    async { dialogsHandler.secondAccountDialog() },
                    async { dialogsHandler.sponsoredDialog() },
                    async { dialogsHandler.consentDialog() },
                    async { dialogsHandler.loyaltyBannerDialog() },
                    async { dialogsHandler.cashIssuerBannerDialog() },
                    async { dialogsHandler.expiredLoyaltyDialog() },
                    async { dialogsHandler.savingsProductsBannerDialog() },
                    async { dialogsHandler.cashbackBannerDialog() },
                    async { dialogsHandler.cgmShareRoundUpBannerDialog() },
                    async { dialogsHandler.reloadableGiftCardsBannerDialog() },
                ).awaitAll()
            }
            // No dialog is picked when every check added nothing.
            if (dialogsHandler.dialogsToShow.isNotEmpty()) {
                pickDialogToShow()
            }
        }) { Timber.e(it) }
    }

    private fun ensureConfigIsLoaded() {
        run(viewModelScope) {
            // An already loaded config is kept, so this fetches at most once while a config is
            // present.
            if (sessionVariables.configFlow.value != null) return@run
            // With betaConfig set, the "beta" configuration is requested. Otherwise null is
            // passed.
            val config = RalvivelBucket.getConfiguration(
                if (settings.betaConfig) "beta" else null
            )
            // The config is stored before it is emitted, so collectors of configFlow run after
            // setConfig has completed.
            sessionVariables.setConfig(config)
            sessionVariables.configFlow.emit(config)
        }
    }

    private fun observeConfigForDialogs() {
        run(viewModelScope) {
            // Nothing runs until a config exists, and an equal config emitted again is not
            // processed twice.
            sessionVariables.configFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collect { config ->
                    val countryConfig = config.countries?.firstOrNull()
                    val banners = config.dynamicBanners
                    // Only the first country entry is considered.
                    if (countryConfig?.isSponsored == true
                        && config.sponsorLogoUrl != null
                        && config.sponsorBannerUrl != null
                    ) {
                        // The sponsored and loyalty flags are only ever set to true here, never
                        // reset. The cash issuer flag is overwritten with every config.
                        dialogsHandler.isSponsoredDialogEnabled.value = true
                    }
                    if (banners?.loyaltyBannerMcc?.isNotEmpty() == true
                        && banners.loyaltyBannerImage?.isNotEmpty() == true
                        && banners.loyaltyBannerText?.isNotEmpty() == true
                    ) {
                        dialogsHandler.isLoyaltyBannerDialogEnabled.value = true
                    }
                    dialogsHandler.userCountry = config.userCountry
                    dialogsHandler.isCashIssuerBannerEnabled.value = config.isCashideskBannerEnabled
                }
        }
    }

    private fun observeBottomNavUpdates() {
        run(viewModelScope) {
            // This uses the array form of combine, so the casts below depend on the position of
            // each flow in this list. Reordering the flows breaks them. Nothing is emitted until
            // every source has emitted at least once.
            combine(
                servicesRepository.newServiceCount,
                notificationsCount,
                activeRepository.profileState,
                sessionVariables.cgmCampaignFlow,
                sessionVariables.unopenedGiftCount,
                investRepository.investState,
            ) { values ->
                val serviceCount = values[0] as Int
                val notifCount = values[1] as Int
                val profile = values[2] as ProfileMeResponse?
                val cgm = values[3] as CgmCampaign?
                val giftCount = values[4] as Int
                val investProfile = values[5] as InvestProfile
                updateBottomNavState(
                    profile = profile,
                    giftsCount = giftCount,
                    investProfile = investProfile,
                )
                buildBottomNavItems(
                    serviceCount = serviceCount,
                    notificationsCount = notifCount,
                    profile = profile,
                    cgm = cgm,
                    invest = investProfile,
                )
            }.collect { navItems ->
                _navigationEvent.tryEmit(MainNavigationEvent.SetupNavigation(navItems))
            }
        }
    }

    private fun updateBottomNavState(
        profile: ProfileMeResponse?,
        giftsCount: Int,
        investProfile: InvestProfile,
    ) {
        // isPayable counts missing pending requests as 0. For example, 0 requests and 2 gifts
        // gives true. A null profile or loyalty hides the loyalty badge.
        _uiState.update { state ->
            state.copy(
                isPayable = profile?.pendingContents?.pendingPaymentRequestsIn.let { paymentsIn ->
                    ((paymentsIn ?: 0) + giftsCount) > 0
                },
                showLoyaltyNoticeBadge = profile?.loyalty.let { loyalty ->
                    loyalty?.status == "ENABLED"
                },
                showSavingsProductsBadge = shouldShowSavingsProducts(investProfile = investProfile),
            )
        }
    }

    private suspend fun buildBottomNavItems(
        serviceCount: Int,
        notificationsCount: Int,
        profile: ProfileMeResponse?,
        cgm: CgmCampaign?,
        invest: InvestProfile?,
    ): List<MainBottomNavItem> {
        // Waits for the initial nav bar setup before building the items.
        setupNavBarJob?.join()
        return bottomNavBuilder.buildNavItems(
            serviceCount,
            notificationsCount,
            profile,
            cgm,
            invest,
        )
    }

    /**
     * Sends the system language to the backend and applies it to Zendesk.
     */
    private suspend fun checkLanguage() {
        try {
            // If the first locale or its language is null, nothing is sent.
            LocaleListCompat.getDefault().get(0)?.language?.let { currentLanguage ->
                activeRepository.updateLanguage(systemLanguage = currentLanguage)
                // A Zendesk failure is logged on its own and does not undo the backend language
                // update above.
                try {
                    ZendeskHelper.setLanguage(context = appContext, locale = Locale(currentLanguage))
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                }
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
    }
}
