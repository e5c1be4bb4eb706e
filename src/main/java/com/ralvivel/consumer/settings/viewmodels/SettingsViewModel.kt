/*
 * Backs the settings screen by holding one SettingsUIState in a state flow that the screen
 * renders, and by sending one-off SettingsEvent values through a channel for navigation, sharing,
 * toasts and dialogs. The init block first builds a settings component that fills the lateinit
 * fields. It then starts the work that needs no page: the dev mode flag, welfare employers, the
 * tag config, the personal IBAN fetch and the unread message counter. The screen then sends all
 * input through onUser; InitPage for the SETTINGS page starts content cards, profile data, the
 * personal IBAN eligibility check and the subscription check. Asynchronous steps run through the
 * base class run helper on viewModelScope, and each one writes only its own slice of the state
 * through update.
 */
package com.ralvivel.consumer.settings.viewmodels

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver
import com.ralvivel.consumer.contentcard.models.ContentCardLocation
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.imageUriToBitmapByteArray
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.images.getSmallestImage
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.DialogState
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.SettingsEvent
import com.ralvivel.consumer.settings.actions.PersonalInfoKey
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.settings.actions.PageType
import com.ralvivel.consumer.settings.actions.SettingsAction
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.domain.UploadProfilePictureUseCase
import com.ralvivel.consumer.settings.utils.PdfDownloadUtil
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.usecase.LogoutUseCase
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetPage
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository
import com.ralvivel.shared.personal_iban.api.models.PersonalIbanEligibility
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.settings.api.SettingsRepository
import de.greenrobot.common.io.FileUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * applicationComponent serves two purposes: it builds the settings component that injects the
 * fields below, and it supplies the application context. activityErrorHandler receives the
 * ExceptionData built in several failure callbacks.
 */
class SettingsViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: SettingsAnalytics

    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var botpressNotificationsObserver: BotpressNotificationsObserver

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var contentCardsLifecycleObserver: ContentCardsLifecycleObserver

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var isRalvivelPlusEnabledUseCase: IsRalvivelPlusEnabledUseCase

    @Inject
    lateinit var isRalvivelPlusUserUseCase: IsRalvivelPlusUserUseCase

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var uploadProfilePictureUseCase: UploadProfilePictureUseCase

    @Inject
    lateinit var personalIbanRepository: PersonalIbanRepository

    @Inject
    lateinit var ralvivelPlusRepository: RalvivelPlusRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * update applies its lambda atomically and may run it again on contention. Each lambda copies
     * the state with only its own slice changed, so coroutines finishing in any order do not
     * overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(SettingsUIState())
    var uiState: StateFlow<SettingsUIState> = _uiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects.
     * receiveAsFlow hands each event to a single collector, so navigation happens once and is not
     * replayed the way state is.
     */
    private val _events = Channel<SettingsEvent>()
    val events = _events.receiveAsFlow()

    /**
     * This is lazy so that sessionVariables is read only after init has injected it. The list is
     * captured on first use, and later changes to the profile's required actions are not seen.
     * With no current profile the list is empty and the periodic review dialog is never chosen.
     */
    private val requiredActions by lazy {
        sessionVariables.profile.current?.requiredActions ?: emptyList()
    }

    /**
     * This is lazy because profilePhotoFile needs a context during construction, before injection.
     * applicationComponent is a constructor parameter, so it is already available at that point.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Both terms fields are set only by checkEligibilityPersonalIban when the status is ELIGIBLE.
     * Until then, TermsClicked and ActivatePersonalIbanClicked use the initial values.
     */
    var termsUrl: String = ""
    private var termsId: String = ""

    /**
     * This one fixed file in internal storage is shared by the photo flow. Its URI goes out with
     * the crop event, the cropped bytes overwrite it, and handleImageUri uploads it.
     */
    private val profilePhotoFile: File =
        File(appContext.filesDir, "profile_photo.jpg")

    /**
     * FileProvider turns the private file into a content URI that can be handed to other apps.
     * getUriForFile throws IllegalArgumentException if the file is not under a path configured for
     * that authority.
     */
    var profilePhotoUri: Uri = FileProvider.getUriForFile(
        appContext, "com.ralvivel.customer.fileprovider", profilePhotoFile
    )

    init {
        // This must run first, because every call after it reads injected fields.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
        initDevMode()
        // The checks started here write different state slices, so the order in which they
        // complete does not change the result.
        checkForWelfareSettings()
        checkSatisTagVisibility()
        getPersonalIban()
        // This starts a collector that lives as long as viewModelScope.
        observerBotpressNotifications()
    }

    private fun initDevMode() {
        // This only ever switches dev mode on; no path in this class sets it back to false.
        if (settings.showDevMode) _uiState.update { it.copy(settings = it.settings.copy(showDevMode = true)) }
    }

    private fun checkForWelfareSettings() {
        // The error callback is empty, so a failed fetch keeps the previous employers and payments
        // flag and shows nothing to the user.
        run(viewModelScope, {
            // When no profile uid is stored, orEmpty passes an empty id instead of skipping the
            // call.
            val welfareEmployers = settingsRepository.getWelfareEmployers(preferences.profileUid.orEmpty())
            val hasSomeUnpairingEnabled = welfareEmployers.any { it.unpairingEnabled }
            // The payments item shows if any one of four conditions holds. The last condition is
            // also true when there is no profile or no bnpl data, because a null status is not
            // equal to HIDDEN.
            _uiState.update {
                it.copy(
                    accountDetails = it.accountDetails.copy(
                        employers = welfareEmployers,
                    ),
                    paymentsTopUp = it.paymentsTopUp.copy(
                        showPaymentsItem = sessionVariables.profile.hasMealVoucherServiceActive() ||
                            hasSomeUnpairingEnabled ||
                            sessionVariables.profile.current?.isBusinessUpEnabledForUser() == true ||
                            sessionVariables.profile.current?.bnpl?.status != "HIDDEN",
                    ),
                )
            }
        }, { _ -> })
    }

    /**
     * This maps the eligibility status onto the account-details flags and then loads the terms
     * when activation is possible. isLoading is cleared on both success and failure; the same flag
     * is shared with the subscription check that InitPage starts alongside this one.
     */
    private fun checkEligibilityPersonalIban() {
        run(
            viewModelScope,
            {
                val personalIbanEligibility = personalIbanRepository.getPersonalIbanEligibility()

                val isPersonalIbanPending =
                    personalIbanEligibility.status == PersonalIbanEligibility.Status.PENDING

                // By status: ISSUED sets active, but only when underage is null and
                // isEnabledUnderage is not true. PENDING sets the button, the pending flag and the
                // item. ELIGIBLE sets the button and the item. NOT_ELIGIBLE hides the item.
                _uiState.update {
                    it.copy(
                        accountDetails = it.accountDetails.copy(
                            personalIbanActive =
                                personalIbanEligibility.status == PersonalIbanEligibility.Status.ISSUED &&
                                    sessionVariables.profile.current?.underage == null &&
                                    sessionVariables.profile.current?.isEnabledUnderage() != true,
                            showActivationButton =
                                personalIbanEligibility.status == PersonalIbanEligibility.Status.PENDING ||
                                    personalIbanEligibility.status == PersonalIbanEligibility.Status.ELIGIBLE,
                            personalIbanPendingStatus = isPersonalIbanPending,
                            showItemPersonalIban = personalIbanEligibility.status != PersonalIbanEligibility.Status.NOT_ELIGIBLE,
                        ),
                        snackBarTitle = if (isPersonalIbanPending) {
                            // Only the snack bar title is set here. showSnackBar is left as it
                            // was, so visibility depends on other actions.
                            appContext.getString(R.string.pi_settings_not_eligible)
                        } else {
                            ""
                        },
                    )
                }

                // The terms are fetched after the flags have already been published. If
                // getPersonalIbanTerms throws, the flags stay set, the terms fields stay unfilled,
                // and the error callback clears isLoading.
                if (personalIbanEligibility.status == PersonalIbanEligibility.Status.ELIGIBLE) {
                    val terms = personalIbanRepository.getPersonalIbanTerms()
                    termsUrl = terms.termsUrl
                    termsId = terms.id
                }
                _uiState.update { it.copy(isLoading = false) }
            },
            { _ ->
                _uiState.update { it.copy(isLoading = false) }
            },
        )
    }

    private fun checkSatisTagVisibility() {
        // This runs synchronously and reads the cached config and the profile flow's current
        // value, so a tag that arrives later appears only when RefreshSatistag calls this again.
        val satistagConfig = configRepository.satistagConfig
        _uiState.update {
            it.copy(
                header = it.header.copy(
                    showSatisTag = satistagConfig.isFeatureActive,
                    satisTag = profileRepository.profileState.value?.satistag,
                ),
            )
        }
    }

    private fun getPersonalIban() {
        run(
            viewModelScope,
            {
                // A null result leaves header.personalIban null, and OnPersonaIbanChipClicked then
                // sends nothing.
                val personalIban = personalIbanRepository.getPersonalIban()

                _uiState.update {
                    it.copy(header = it.header.copy(personalIban = personalIban?.ibanCode))
                }
            },
            { exceptionData ->
                activityErrorHandler(ExceptionData(exceptionData))
            },
        )
    }

    private fun observeContentCards() {
        // This registers the news page location and then mirrors every emission of the observer's
        // state into the news slice until viewModelScope ends.
        contentCardsLifecycleObserver.init(ContentCardLocation.NEWS_PAGE)

        contentCardsLifecycleObserver.uiState
            .onEach { contentCardsState ->
                _uiState.update {
                    // showNewsSection is recomputed on each emission. The badge shows only while a
                    // card is shown and not yet clicked; for example, showContentCard true with
                    // isClicked false shows the badge.
                    it.copy(
                        news = it.news.copy(
                            showNewsSection = sessionVariables.isNotificationCenterEnabled(
                                applicationComponent.applicationContext(),
                            ),
                            contentCardUiState = contentCardsState,
                            showNewBadgeOnContentCard = contentCardsState.showContentCard && !contentCardsState.isClicked,
                        ),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observerBotpressNotifications() {
        viewModelScope.launch {
            // The count is clamped so it never goes negative; for example, -1 becomes 0 unread
            // messages.
            botpressNotificationsObserver.notificationsReceivedFlow.collect { notificationsCount ->
                _uiState.update {
                    it.copy(contactUs = it.contactUs.copy(unreadMessages = notificationsCount.coerceAtLeast(0)))
                }
            }
        }
    }

    /**
     * The enabled flag and isLoading are set synchronously before the remote check starts.
     * isForceServerMode is true only when the call comes from RefreshRalvivelPlusData. On failure
     * the user is treated as not subscribed, and the error is still reported through
     * activityErrorHandler.
     */
    private fun checkRalvivelPlusSubscription(isForceServerMode: Boolean = false) {
        val isEnabled = isRalvivelPlusEnabledUseCase()
        _uiState.update {
            it.copy(
                header = it.header.copy(isRalvivelPlusEnabled = isEnabled),
                isLoading = true,
            )
        }
        run(
            viewModelScope,
            {
                val isRalvivelPlus = isRalvivelPlusUserUseCase(isForceServerMode)

                _uiState.update {
                    it.copy(
                        header = it.header.copy(isRalvivelPlusUser = isRalvivelPlus),
                        isLoading = false,
                    )
                }
            },
            { exceptionData ->
                _uiState.update {
                    it.copy(
                        header = it.header.copy(isRalvivelPlusUser = false),
                        isLoading = false,
                    )
                }
                activityErrorHandler(ExceptionData(exceptionData))
            },
        )
    }

    /**
     * This is the single entry point for screen input. Each branch either edits the state
     * directly, records analytics, or sends an event inside run, because send suspends and needs a
     * coroutine.
     */
    internal fun onUser(action: SettingsAction) {
        when (action) {
            is SettingsAction.InitPage -> {
                // Only the SETTINGS page loads data; any other page only acts on
                // shouldOpenRalvivelPlus.
                when (action.page) {
                    PageType.SETTINGS -> {
                        observeContentCards()
                        // These four steps are started one after another but do not wait for each
                        // other; each one updates its own fields when it finishes.
                        initData()
                        checkEligibilityPersonalIban()
                        checkRalvivelPlusSubscription()
                    }

                    else -> Unit
                }
                if (action.shouldOpenRalvivelPlus) {
                    // The navigation event is sent once the loads have been started, not after
                    // they finish.
                    run(viewModelScope, { _events.send(SettingsEvent.NavigateToRalvivelPlus) })
                }
            }
            is SettingsAction.OnLogOutClicked -> {
                trackOnSettingsItemClicked(key = SettingsKey.LOG_OUT)
                // No logout happens here. It waits until the user confirms the dialog, which
                // arrives as OnDialogActionClicked with Logout.
                _uiState.update { it.copy(activeDialog = DialogState.Logout) }
            }
            is SettingsAction.OnSettingsItemClicked -> {
                trackOnSettingsItemClicked(key = action.key)
                // Every settings item click is logged to the content card observer, not only news
                // clicks.
                contentCardsLifecycleObserver.logClick()
                if (action.key == SettingsKey.SEND_MESSAGE) {
                    // Without chat bot support, SEND_MESSAGE is rerouted; for example,
                    // chatBotSupport set to false sends NavigateToSettingsItem(ASSISTANCE).
                    val key = if (configRepository.chatBotSupport) {
                        action.key
                    } else {
                        SettingsKey.ASSISTANCE
                    }
                    run(viewModelScope, { _events.send(SettingsEvent.NavigateToSettingsItem(key)) })
                } else {
                    run(viewModelScope, { _events.send(SettingsEvent.NavigateToSettingsItem(action.key)) })
                }
            }
            is SettingsAction.OnQrCodeClicked -> {
                analytics.sharePersonalQr()
                run(viewModelScope, { _events.send(SettingsEvent.NavigateToQrCode) })
            }
            is SettingsAction.OnPersonaIbanChipClicked -> {
                run(
                    viewModelScope,
                    {
                        // Nothing is sent while the IBAN has not been loaded.
                        _uiState.value.header.personalIban?.let {
                            _events.send(SettingsEvent.SharePersonalIban(it))
                        }
                    },
                )
            }
            is SettingsAction.BudgetUpdated -> {
                // The description is rebuilt from the session profile, not from the action. A
                // missing balance or currency gives an amount of 0 in EUR.
                _uiState.update {
                    it.copy(
                        paymentsTopUp = it.paymentsTopUp.copy(
                            budgetDescription = Money(
                                amountInCents = sessionVariables.profile.current?.account?.topUpBalance ?: 0,
                                currencyCode = sessionVariables.profile.current?.account?.currency ?: "EUR",
                            ).toStringWithDecimalsIfAny(),
                        ),
                    )
                }
            }
            is SettingsAction.OnDialogActionClicked -> {
                // The Logout branch leaves activeDialog unchanged; every other branch sets it to
                // None.
                when (action.dialog) {
                    DialogState.None -> {
                        _uiState.update { it.copy(activeDialog = DialogState.None) }
                    }
                    DialogState.Logout -> {
                        run(viewModelScope, {
                            // Cashback and web view data are cleared before logoutUseCase runs, so
                            // they are already gone if the logout call throws.
                            sessionVariables.resetCashback()
                            clearAllWebViewCookies()
                            logoutUseCase()
                        })
                    }
                    // Confirming any of these dialogs only closes it.
                    DialogState.AccountNotVerified, DialogState.PhotoPicker, DialogState.PhotoUpdatedToast -> {
                        _uiState.update { it.copy(activeDialog = DialogState.None) }
                    }
                }
            }
            is SettingsAction.ShowSnackBar -> {
                // showSnackBar stays true until OnSnackBarHidden resets all three snack bar
                // fields.
                _uiState.update {
                    it.copy(
                        showSnackBar = true,
                        snackBarTitle = action.title,
                        snackBarDescription = action.description,
                    )
                }
            }
            is SettingsAction.OnDeleteAccountClicked -> {
                trackOnSettingsItemClicked(key = SettingsKey.DELETE_ACCOUNT)
                run(viewModelScope, {
                    _events.send(SettingsEvent.DeleteAccount)
                })
            }
            is SettingsAction.OnShowDevMode -> {
                _uiState.update { it.copy(settings = it.settings.copy(showDevMode = true)) }
            }
            is SettingsAction.OnImageCropped -> {
                // A null uri is ignored, and the current photo stays.
                action.uri?.let { uri ->
                    imageUriToBitmapByteArray(
                        context = applicationComponent.applicationContext(),
                        uri = uri,
                    ) {
                        // The cropped bytes overwrite the shared file before the upload starts.
                        // Because this runs inside the conversion callback, the upload begins only
                        // after the bytes are written.
                        FileUtils.writeBytes(profilePhotoFile, it)
                        handleImageUri()
                    }
                }
            }
            is SettingsAction.OnPhotoClicked -> {
                // Check if user is in "DILIGENCE" status
                if (sessionVariables.profile.current?.status == DILIGENCE_STATUS) {
                    // Profiles in DILIGENCE status get the not-verified dialog instead of the
                    // photo picker.
                    _uiState.update {
                        it.copy(activeDialog = DialogState.AccountNotVerified)
                    }
                } else {
                    _uiState.update { it.copy(activeDialog = DialogState.PhotoPicker) }
                }
            }
            is SettingsAction.OnNewPictureCaptured -> {
                analytics.trackProfilePictureCaptured()
                // The capture is always tracked, but the crop is requested only when isOk is true.
                if (action.isOk) {
                    run(viewModelScope, { _events.send(SettingsEvent.CropImage(profilePhotoUri)) })
                }
            }
            is SettingsAction.ActivatePersonalIbanClicked -> {
                analytics.trackPersonalIbanConfirmation()
                run(
                    viewModelScope,
                    {
                        // Terms are accepted before the IBAN is created, so a failure in
                        // acceptedTerms skips creation. The error callback then clears isLoading.
                        _uiState.update { it.copy(isLoading = true) }
                        personalIbanRepository.acceptedTerms(termsId)
                        personalIbanRepository.createPersonalIban()
                        // On success the flags are set to the ISSUED shape directly, without
                        // fetching eligibility again.
                        _uiState.update {
                            it.copy(
                                accountDetails = it.accountDetails.copy(
                                    personalIbanActive = true,
                                    showActivationButton = false,
                                    personalIbanPendingStatus = false,
                                    showItemPersonalIban = true,
                                ),
                                isLoading = false,
                            )
                        }
                        _events.send(SettingsEvent.NavigateToPersonalIban)
                    },
                    { exceptionData ->
                        _uiState.update { it.copy(isLoading = false) }
                        activityErrorHandler(ExceptionData(exceptionData))
                    },
                )
            }

            is SettingsAction.TermsClicked -> {
                analytics.trackPersonalIbanTC()
                run(
                    viewModelScope,
                    {
                        _uiState.update { it.copy(isLoading = true) }
                        val termsTitle = appContext.getString(R.string.plans_documents_terms_and_conditions)
                        // If no file comes back, no event is sent, but isLoading is still cleared.
                        val downloadedPdfFile: File? = PdfDownloadUtil.downloadPdfFile(
                            appContext,
                            termsUrl,
                            termsTitle,
                        )
                        downloadedPdfFile?.let {
                            _events.send(SettingsEvent.NavigateToTermsAndConditions(it, it.name))
                        }
                        _uiState.update { it.copy(isLoading = false) }
                    },
                    { exceptionData ->
                        activityErrorHandler(ExceptionData(exceptionData))
                        _uiState.update { it.copy(isLoading = false) }
                    },
                )
            }
            is SettingsAction.PersonalIbanClicked -> {
                run(viewModelScope, {
                    _events.send(
                        if (uiState.value.accountDetails.personalIbanActive) {
                            SettingsEvent.NavigateToPersonalIban
                        } else {
                            SettingsEvent.ShowBottomSheetPersonalIban
                        },
                    )
                })
            }
            is SettingsAction.WelfareClicked -> {
                run(viewModelScope, {
                    _events.send(
                        if (uiState.value.accountDetails.employers.isEmpty()) {
                            SettingsEvent.NavigateToLink
                        } else {
                            SettingsEvent.NavigateToWelfareSettings
                        },
                    )
                })
            }
            is SettingsAction.RefreshWelfareSettings -> {
                checkForWelfareSettings()
            }
            is SettingsAction.OnContentCardClicked -> {
                contentCardsLifecycleObserver.logClick()
                analytics.trackNewsClicked()
                run(viewModelScope, {
                    _events.send(SettingsEvent.NavigateToSettingsItem(key = SettingsKey.NEWS))
                })
            }
            is SettingsAction.HidePersonalIbanBottomSheet -> {
                analytics.trackPersonalIbanCancel()
                run(viewModelScope, {
                    _events.send(SettingsEvent.HideBottomSheetPersonalIban)
                })
            }
            is SettingsAction.OnPersonalInfoItemClicked -> {
                // This runs in a coroutine because openPersonalInfoEditor suspends on send.
                run(viewModelScope, { openPersonalInfoEditor(action) })
            }
            is SettingsAction.SignupPromoCode -> {
                run(viewModelScope, {
                    val sessionProfile = sessionVariables.profile.current
                    // entitledPromo is null when there is no profile or no promo, and it is sent
                    // as null.
                    _events.send(SettingsEvent.NavigateToSignupPromoCode(sessionProfile?.entitledPromo))
                })
            }

            is SettingsAction.OnIbanResult -> {
                run(viewModelScope, { handleIbanResult(action) })
            }

            is SettingsAction.RefreshImage -> {
                _uiState.update {
                    // The URL is read from the session profile and falls back to empty when there
                    // is no picture.
                    val url = sessionVariables.profile.current?.profilePictures?.data?.getSmallestImage()?.url ?: ""
                    it.copy(
                        header = it.header.copy(userImageUrl = url),
                    )
                }
            }
            is SettingsAction.OnCanceledPictureClicked -> {
                analytics.trackProfilePictureCanceled()
            }
            SettingsAction.OnRalvivelPlusClick -> {
                run(viewModelScope, { _events.send(SettingsEvent.NavigateToRalvivelPlus) })
            }
            SettingsAction.OnSnackBarHidden -> {
                // All three snack bar fields are reset together, so the next ShowSnackBar starts
                // from a clean state.
                _uiState.update { it.copy(showSnackBar = false, snackBarTitle = "", snackBarDescription = "") }
            }
            SettingsAction.OnDocumentsSectionClick -> {
                // This clears the flag only. accountDetails.showNewDocumentsSection changes only
                // when CheckNewDocumentsSection runs.
                if (preferences.showNewDocumentSection) {
                    preferences.showNewDocumentSection = false
                }
            }
            SettingsAction.RefreshRalvivelPlusData -> {
                // Passing true selects the use case's server mode.
                checkRalvivelPlusSubscription(true)
            }
            SettingsAction.RefreshSatistag -> {
                checkSatisTagVisibility()
            }
            SettingsAction.CheckNewDocumentsSection -> {
                _uiState.update {
                    it.copy(
                        accountDetails = it.accountDetails.copy(
                            showNewDocumentsSection = preferences.showNewDocumentSection,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The header, contact and payments slices are filled from the session profile as it is at call
     * time. userName joins the name and surname with a space, so a profile with only a name gets
     * that name followed by a space. The budget item follows the same underage rule as
     * personalIbanActive.
     */
    private fun initData() {
        run(viewModelScope, {
            _uiState.update {
                it.copy(
                    header = it.header.copy(
                        userImageUrl = sessionVariables.profile.current?.profilePictures?.data?.getSmallestImage()?.url
                            ?: "",
                        userName = (
                            sessionVariables.profile.current?.name.orEmpty() +
                                " " +
                                sessionVariables.profile.current?.surname.orEmpty()
                            ),
                    ),
                    contactUs = it.contactUs.copy(
                        showChatBox = configRepository.chatBotSupport,
                    ),
                    paymentsTopUp = it.paymentsTopUp.copy(
                        showBudgetSettingsItem = sessionVariables.profile.current?.underage == null && sessionVariables.profile.current?.isEnabledUnderage() != true,
                        budgetDescription = Money(
                            amountInCents = sessionVariables.profile.current?.account?.topUpBalance ?: 0,
                            currencyCode = sessionVariables.profile.current?.account?.currency ?: "EUR",
                        ).toStringWithDecimalsIfAny(),
                        showExtraCashBack = sessionVariables.isExtraCashBackEnabled(appContext) &&
                            !sessionVariables.profile.isUserInvolvedInLoyaltyProgram(),
                    ),
                    appVersionName = "v4.26.0 (9524-h)",
                )
            }
        })
    }

    /**
     * WebStorage data and all cookies are removed. removeAllCookies runs asynchronously, and flush
     * writes the cookie store out so the removal is kept on disk.
     */
    fun clearAllWebViewCookies() {
        val cookieManager = CookieManager.getInstance()
        val storage = WebStorage.getInstance()
        storage.deleteAllData()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    /**
     * The unchecked cast holds because only the OnIbanResult branch calls this. isResend wins when
     * both flags are set, and neither flag set sends nothing.
     */
    private suspend fun handleIbanResult(action: SettingsAction) {
        val ibanResult = (action as SettingsAction.OnIbanResult)
        if (ibanResult.isResend) {
            _events.send(
                SettingsEvent.ShowIbanResendToast(
                    appContext.getString(R.string.account_verification_resend_notification_title),
                    appContext.getString(R.string.account_verification_resend_notification_message),
                ),
            )
        } else if (ibanResult.isRegistration) {
            _events.send(
                SettingsEvent.ShowIbanSuccessToast(
                    appContext.getString(R.string.profile_edit_iban_success),
                ),
            )
        }
    }

    /**
     * The cast holds because only the OnPersonalInfoItemClicked branch calls this. apply adds the
     * restart extra to the Intent that junction returns, for phone and email only; the address
     * intent is passed on unchanged.
     */
    private suspend fun openPersonalInfoEditor(action: SettingsAction) {
        val key = (action as SettingsAction.OnPersonalInfoItemClicked).key
        val intent = when (key) {
            PersonalInfoKey.PHONE_NUMBER -> junction.settings.editPhone.apply {
                putExtra("restart", true)
            }

            PersonalInfoKey.EMAIL -> junction.settings.editEmail.apply {
                putExtra("restart", true)
            }

            PersonalInfoKey.ADDRESS -> junction.settings.editAddress
        }
        handlePeriodicReviewOrLaunchIntent(intent)
    }

    private suspend fun handlePeriodicReviewOrLaunchIntent(intent: Intent) {
        // A pending periodic review blocks all three editors and shows a dialog instead.
        if (requiredActions.contains("periodic_review")) {
            _events.send(SettingsEvent.ShowPeriodicReviewDialog)
        } else {
            _events.send(SettingsEvent.LaunchUpdateIntent(intent))
        }
    }

    /**
     * A SettingsKey is matched to a TargetPage by comparing their value fields. Keys in the set,
     * and keys with no matching TargetPage, are not tracked. Three targets have dedicated events;
     * for example, a key whose value equals TargetPage.PERSONAL_IBAN's value calls
     * trackPersonalIbanActivate. All other targets use the generic event with SETTINGS as the
     * origin.
     */
    private fun trackOnSettingsItemClicked(key: SettingsKey) {
        val unsupportedPages = setOf(
            SettingsKey.NEWS,
            SettingsKey.DEV_MODE,
            SettingsKey.TRANSPARENCY,
            SettingsKey.EXPORT_TRANSACTIONS,
        )

        if (key !in unsupportedPages) {
            val targetPage = TargetPage.entries
                .firstOrNull { it.value == key.value } ?: return

            when (targetPage) {
                TargetPage.NEWS_SEE_ALL -> analytics.trackAllNewsClicked()
                TargetPage.PERSONAL_IBAN -> analytics.trackPersonalIbanActivate()
                TargetPage.EXTRA_CASHBACK -> analytics.trackExtraCashback()
                else -> analytics.trackOnSettingsItemClicked(OriginPage.SETTINGS, targetPage)
            }
        }
    }

    /**
     * The upload runs in its own coroutine. Success shows the returned URL and the updated toast
     * dialog; an error goes to activityErrorHandler and leaves the old image.
     */
    private fun handleImageUri() {
        viewModelScope.launch {
            when (val result = uploadProfilePictureUseCase(profilePhotoFile)) {
                is UploadProfilePictureUseCase.Result.Success -> {
                    _uiState.update {
                        it.copy(
                            header = it.header.copy(userImageUrl = result.imageUrl),
                            activeDialog = DialogState.PhotoUpdatedToast,
                        )
                    }
                }

                is UploadProfilePictureUseCase.Result.Error -> {
                    activityErrorHandler(ExceptionData(result.exception))
                }
            }
        }
    }

    companion object {
        /**
         * OnPhotoClicked compares this against the profile status.
         */
        const val DILIGENCE_STATUS = "DILIGENCE"
    }
}
