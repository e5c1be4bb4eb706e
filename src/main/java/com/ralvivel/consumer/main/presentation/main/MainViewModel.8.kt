package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.dialogs.MainDialogType
import com.ralvivel.customer.utils.toMillisOrNull
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.profile.api.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import javax.inject.Inject

class MainViewModel : BaseViewModel() {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val _uiState: MutableStateFlow<MainState> = MutableStateFlow(MainState())

    private var documentsForGuardian: List<UnderageRequests>? = null

    private var recoveryReasons: AutoRecoveryIdentityReasons? = null

    private fun checkLoyaltyAndAddTabBar(profile: ProfileMeResponse) {
        val isLoyaltyActive = profile.loyalty?.status == "ENABLED"
        val loyaltyIsEligible = profile.loyalty?.status == "ELIGIBLE"
        // Not eligible users still get the loyalty flow when ECB terms and conditions are configured
        val hasEcbTermsAndConditions = profile.loyalty?.status == "NOT_ELIGIBLE" &&
            !sessionVariables.config.loyaltyProgram?.ecbLoyaltyTermsAndConditions.isNullOrBlank()

        _uiState.update {
            it.copy(
                addRecTab = isLoyaltyActive
            )
        }
        // The tab is added only for ENABLED, but the signup handling also runs for ELIGIBLE users
        // and for NOT_ELIGIBLE users with ECB terms. It never navigates from here.
        if (isLoyaltyActive || loyaltyIsEligible || hasEcbTermsAndConditions) {
            handleLoyaltySignupCompleted(shouldNavigateToLoyalty = false)
        }
    }

/**
* Displays savings products only if the user has never created the relative plan.
* */
    private fun shouldShowSavingsProducts(investProfile: InvestProfile?): Boolean {
        val allPossibleSavingsProducts = sessionVariables.config.invest?.savingProducts ?: return false
        val userProducts: List<InvestProduct> = investProfile?.products ?: return false
        // Only the user's products whose type is in the configured savings list count. For
        // example, with savings types [A, B], a user holding A with status PLAN_CREATED gets
        // false, and a user holding neither A nor B gets true. A missing config or invest profile
        // gives false.
        userProducts.filter { allPossibleSavingsProducts.contains(it.type) }.also { myProducts ->
            return if (myProducts.isEmpty()) true else !myProducts.any { it.status == InvestProduct.Status.PLAN_CREATED }
        }
    }

    private suspend fun updateProfileMe(forceRefresh: Boolean = false): ProfileMeResponse =
        activeRepository.getProfileMe(forceRefresh).also {
            // Every fetch also pushes the profile into profileFlow.
            profileFlow.updateProfile(it)
        }

    suspend fun shouldShowMarketingPreferencesDialog() {
        // Marketing Preferences dialog should only appear immediately after sign up
        val shouldDisplayOnPostSignupDate = configRepository.getMarketingPreferencesLocation().also { activeLocalDataSource.setMarketingPreferencesLocation(it) } == MarketingPreferencesLocation.POST_SIGNUP
        val isMarketingPreferenceAlreadySet = preferences.getMarketingPreferencesRequestedDate()

        // All three must hold: no requested date stored, the account in ACTIVATION, and the
        // location POST_SIGNUP.
        if (isMarketingPreferenceAlreadySet == null
            && sessionVariables.profile.current?.account?.state == "ACTIVATION"
            && shouldDisplayOnPostSignupDate
        ) {
            dialogsHandler.addDialog(MainDialogType.MARKETING_PREFERENCES)
        }
    }
    suspend fun shouldShowGuardianSignForUnderage() {
        if (sessionVariables.profile.current?.requiredActions?.firstOrNull { it == "guardian_document_sign" }
                .isNotNullOrBlank()
        ) {
            // Null data becomes an empty list.
            documentsForGuardian = activeRepository.getTCDocumentsForGuardian().data.orEmpty()
                .filter { it.underageConsumer != null && !isUnderageDisabled(it.underageConsumer?.consumerId) }

            documentsForGuardian?.isEmpty()
            dialogsHandler.addDialog(MainDialogType.GUARDIAN_SIGN_FOR_UNDERAGE)
        }
    }

    private fun shouldShowRequiredActionDialog(): Boolean {
        val requiredActionsActivationState = sessionVariables.profile.requiredActionsActivationState
        return sessionVariables.showProfileActivation && requiredActionsActivationState != null
    }

    suspend fun shouldShowActivationStateDialog() {
        // Identity recovery takes precedence, so the activation state dialog is never queued in
        // the same call. The reasons are stored before the dialog is added.
        if (shouldShowIdentityRecoveryDialog()) {
            recoveryReasons = activeRepository.getAutoRecoveryIdentityReasons()
            dialogsHandler.addDialog(MainDialogType.IDENTITY_DOCUMENT_RECOVERY)
        } else {
            val profileActivationState = sessionVariables.profile.currentProfileActivationState
            val ibanId = sessionVariables.profile.current?.iban?.id
            val shouldShowRequiredActionDialog = sessionVariables.showProfileActivation && profileActivationState != null

            // A failed IBAN verification already recorded for this IBAN id suppresses the
            // activation dialog entirely.
            if (profileActivationState == ProfileActivationState.IBAN_VERIFICATION_FAILED &&
                preferences.hasIbanVerificationFailed(ibanId)) {
                return
            }

            if (shouldShowRequiredActionDialog) {
                dialogsHandler.addDialog(MainDialogType.ACTIVATION_STATE)
            }
        }
    }

    suspend fun shouldRequestNotificationPermission() {
        checkNotificationPermission()
    }

    suspend fun shouldShowSetBudgetFirstDialog() {
        // The bound is inclusive. With a maximum of 3, the dialog is allowed while the counter is
        // 0 through 3.
        if (sessionVariables.shouldShowSetBudgetBS && preferences.getSetFirstBudgetCounter() <= sessionVariables.config.topUp.maxSuggestedBudgetViewDisplays) {
            dialogsHandler.addDialog(MainDialogType.SET_BUDGET_FIRST)
        }
    }

    private fun shouldShowIdentityRecoveryDialog() = sessionVariables.profile.isIdentityDocumentRecoveryRequired

    /**
     * A timestamp of zero or less means no reminder is set.
     */
    private fun isReminderSet() = preferences.getPeriodicReviewReminderTimeStamp() > 0L
    private fun isTodayAfterPeriodicReviewReminder(): Boolean {
        val timeStamp = preferences.getPeriodicReviewReminderTimeStamp()
        // If the conversion fails, the time falls back to 0. That never exceeds a set reminder, so
        // the dialog stays suppressed.
        val currentTime = LocalDateTime.now().toMillisOrNull() ?: 0L
        return isReminderSet() && currentTime > timeStamp
    }

    suspend fun shouldShowPeriodicReviewDialog() {
        if (!sessionVariables.profile.isPeriodicReviewActive) return

        // Skip while a reminder is set and its time has not come yet
        if (isReminderSet() && !isTodayAfterPeriodicReviewReminder()) return
        profileRepository.getProfileReview(forceRefresh = true)
        dialogsHandler.addDialog(MainDialogType.PERIODIC_REVIEW)
    }

}
