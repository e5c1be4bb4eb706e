/*
 * Backs the personal information settings screen by turning user actions into UI state updates and
 * one-off events. Each action enters through onUser, which either rebuilds the uiState flow from
 * the profile held in sessionVariables or sends an event through the events channel for the screen
 * to handle. A profile photo goes through ordered steps: a picker dialog, a captured picture sent
 * out for cropping, the cropped image written to profilePhotoFile, then an upload whose returned
 * URL replaces the shown image. Injected fields are filled in init, so they are read only after
 * construction.
 */
package com.ralvivel.consumer.settings.personal_information_settings

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.imageUriToBitmapByteArray
import com.ralvivel.consumer.models.images.getSmallestImage
import com.ralvivel.consumer.settings.DialogState
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.actions.PersonalInfoKey
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.domain.UploadProfilePictureUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import de.greenrobot.common.io.FileUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalInformationSettingsViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    companion object {
        private const val PROFILE_PHOTO_NAME = "profile-picture.jpg"
        const val UID = "UID"
    }

    @Inject
    lateinit var uploadProfilePictureUseCase: UploadProfilePictureUseCase

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var settingsAnalytics: SettingsAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    // region Variables
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Holds the whole screen state; each update copies the previous state, so fields not named in
     * a copy keep their current values.
     */
    private val _uiState = MutableStateFlow(PersonalInformationSettingsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel with no arguments has no buffer, so each send suspends until the screen collects
     * it, and receiveAsFlow hands each event to a single collector without replaying it.
     */
    private val _events = Channel<PersonalInformationSettingsEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Cropped image bytes are written here and this same file is the one uploaded, so each new
     * crop overwrites the previous upload source.
     */
    val profilePhotoFile = File(applicationComponent.applicationContext().filesDir, "profile_photo.jpg")

    /**
     * Built lazily because it needs appContext; it points at a cacheDir file exposed through the
     * app's fileprovider authority, and the same URI is sent for cropping once a capture reports
     * success.
     */
    val profilePhotoUri: Uri by lazy {
        FileProvider.getUriForFile(
            appContext,
            "${appContext.packageName}.fileprovider",
            File(appContext.cacheDir, PROFILE_PHOTO_NAME),
        )
    }

    /**
     * Lazy so sessionVariables is read only after init has injected it; the list is read once and
     * kept for the life of the view model, and a missing profile gives an empty list.
     */
    private val requiredActions by lazy {
        this.sessionVariables.profile.current?.requiredActions ?: emptyList()
    }

    // endregion

    init {
        // Fills every @Inject lateinit field; reading one of them before this line would throw
        // UninitializedPropertyAccessException, so property initializers above must not touch them
        // eagerly.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: PersonalInformationSettingsAction) {
        when (action) {
            is PersonalInformationSettingsAction.Init -> initData()
            is PersonalInformationSettingsAction.Refresh -> refreshProfile()
            is PersonalInformationSettingsAction.OnPhotoClicked -> handlePhotoClicked()
            is PersonalInformationSettingsAction.OnNewPictureCaptured -> {
                // A capture that is not ok sends no event, so nothing reaches the cropper.
                if (action.isOk) {
                    viewModelScope.launch {
                        _events.send(PersonalInformationSettingsEvent.CropImage(profilePhotoUri))
                    }
                }
            }
            is PersonalInformationSettingsAction.OnImageCropped -> {
                action.uri?.let {
                    // A null uri is ignored; conversion finishes through the callback, and the
                    // file is written before handleImageUri runs so the upload reads the new
                    // bytes.
                    imageUriToBitmapByteArray(applicationComponent.applicationContext(), it) { bytes ->
                        FileUtils.writeBytes(profilePhotoFile, bytes)
                        this.handleImageUri()
                    }
                }
            }
            is PersonalInformationSettingsAction.OnPersonalInfoItemClicked -> handlePersonalInfoItemClick(action.key)
            is PersonalInformationSettingsAction.SignupPromoCode -> this.handleSignupPromoCode()
            is PersonalInformationSettingsAction.OnDialogActionClicked -> {
                // Sets the dialog to exactly what the action carries, replacing any dialog already
                // showing.
                _uiState.update { it.copy(activeDialog = action.dialog) }
            }
            is PersonalInformationSettingsAction.OnPhotoCanceled -> settingsAnalytics.trackProfilePictureCanceled()
        }
    }

    /**
     * Fills the state from the cached profile without any network call; a null profile yields
     * empty strings, and the name then becomes a single space because both parts are empty.
     */
    private fun initData() {
        val profile = sessionVariables.profile.current
        val promoCode = sessionVariables.profile.current?.entitledPromo
        _uiState.update {
            // showPromoCode is true when the promo's matchMaxDate is now or later, or when a promo
            // code exists; with no date the 0L fallback is always in the past, so a promo with no
            // date and a null code hides the row.
            it.copy(
                userImageUrl = profile?.profilePictures?.data?.getSmallestImage()?.url.orEmpty(),
                userName = "${profile?.name.orEmpty()} ${profile?.surname.orEmpty()}",
                userPhone = profile?.phoneNumber.orEmpty(),
                userMail = profile?.email.orEmpty(),
                userAddress = sessionVariables.profile.formatAddress(),
                userUid = preferences.profileUid.orEmpty(),
                userSignupPromoCode = profile?.entitledPromo?.promoCode.orEmpty(),
                showPromoCode = (promoCode?.matchMaxDate?.time ?: 0L) >= System.currentTimeMillis() ||
                        promoCode?.promoCode != null,
            )
        }
    }

    /**
     * Asks activeRepository for the profile without forcing a refresh, then rebuilds the contact
     * fields from sessionVariables; onError rebuilds the same fields from whatever profile is
     * still cached. Unlike initData, the uid comes from the profile id, and the name and image are
     * left unchanged.
     */
    private fun refreshProfile() {
        this.viewModelScope.run(
            block = {
                activeRepository.getProfileMe(forceRefresh = false)
                sessionVariables.profile.apply {
                    _uiState.update {
                        it.copy(
                            userPhone = current?.phoneNumber.orEmpty(),
                            userMail = current?.email.orEmpty(),
                            userAddress = formatAddress(),
                            userUid = current?.id.orEmpty(),
                            userSignupPromoCode = current?.entitledPromo?.promoCode.orEmpty(),
                            showPromoCode = (sessionVariables.profile.current?.entitledPromo?.matchMaxDate?.time
                                ?: 0L) >= System.currentTimeMillis() ||
                                    sessionVariables.profile.current?.entitledPromo?.promoCode != null,
                        )
                    }
                }
            },
            onError = {
                sessionVariables.profile.apply {
                    _uiState.update {
                        it.copy(
                            userPhone = current?.phoneNumber.orEmpty(),
                            userMail = current?.email.orEmpty(),
                            userAddress = formatAddress(),
                            userUid = current?.id.orEmpty(),
                            userSignupPromoCode = current?.entitledPromo?.promoCode.orEmpty(),
                            showPromoCode = (sessionVariables.profile.current?.entitledPromo?.matchMaxDate?.time
                                ?: 0L) >= System.currentTimeMillis() ||
                                    sessionVariables.profile.current?.entitledPromo?.promoCode != null,
                        )
                    }
                }
            },
        )
    }

    /**
     * Records the tap, then picks the dialog: a profile whose status is exactly "DILIGENCE" gets
     * AccountNotVerified, while any other status or a null profile gets the picker.
     */
    private fun handlePhotoClicked() {
        this.settingsAnalytics.trackProfilePictureTapped()
        val current = this.sessionVariables.profile.current
        _uiState.update {
            it.copy(
                activeDialog = if (current?.status == "DILIGENCE") {
                    DialogState.AccountNotVerified
                } else {
                    DialogState.PhotoPicker
                },
            )
        }
    }

    /**
     * Uploads profilePhotoFile in viewModelScope; on success the returned URL replaces the shown
     * image and the toast dialog is set, while an Error result changes no state.
     */
    private fun handleImageUri() {
        viewModelScope.launch {
            val result = uploadProfilePictureUseCase.invoke(profilePhotoFile)
            when (result) {
                is UploadProfilePictureUseCase.Result.Success -> {
                    _uiState.update {
                        it.copy(
                            userImageUrl = result.imageUrl,
                            activeDialog = DialogState.PhotoUpdatedToast,
                        )
                    }
                }

                is UploadProfilePictureUseCase.Result.Error -> Unit
            }
        }
    }

    /**
     * The flag tells the destination whether the cached requiredActions list contains
     * "periodic_review".
     */
    private fun handlePersonalInfoItemClick(key: PersonalInfoKey) {
        this.viewModelScope.run {
            val event = PersonalInformationSettingsEvent.NavigateToPersonalInfo(
                key,
                requiredActions.contains("periodic_review"),
            )
            _events.send(event)
        }
    }

    /**
     * With no profile or no entitled promo nothing is sent; otherwise the promo object itself
     * travels in the navigation event.
     */
    private fun handleSignupPromoCode() {
        this.viewModelScope.launch {
            this@PersonalInformationSettingsViewModel.sessionVariables.profile.current?.entitledPromo?.let { promo ->
                this@PersonalInformationSettingsViewModel._events.send(
                    PersonalInformationSettingsEvent.NavigateToSignupPromoCode(promo),
                )
            }
        }
    }
}
