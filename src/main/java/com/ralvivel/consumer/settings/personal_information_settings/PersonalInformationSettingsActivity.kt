/*
 * Runs the personal-information settings screen. It shows a Compose list of rows for profile
 * photo, phone, email, address, UID and an optional signup promo, all driven by
 * PersonalInformationSettingsViewModel. Taps become PersonalInformationSettingsAction values sent
 * through viewModel.onUser. The ViewModel answers in two ways: uiState decides the row contents
 * and the active dialog, and one-off events are turned here into navigation, alert dialogs or
 * image cropping. A new profile photo comes from the front camera (asking for permission first if
 * needed) or from the gallery, is cropped to a square, and goes back to the ViewModel as
 * OnImageCropped. Edit and promo screens report back through launchers that send Refresh when they
 * finish with RESULT_OK.
 */
package com.ralvivel.consumer.settings.personal_information_settings

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.commons.frontFacingCameraIntent
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.extensions.clipboard
import com.ralvivel.consumer.extensions.hasCameraPermission
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.settings.DialogState
import com.ralvivel.consumer.settings.actions.PersonalInfoKey
import com.ralvivel.consumer.settings.bottomsheet.PhotoPickerBottomSheet
import com.ralvivel.consumer.settings.composables.SettingsRow
import com.ralvivel.consumer.settings.composables.SettingsRowWithCustomAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.di.SettingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.PhotoPickerUtils
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import timber.log.Timber

/**
 * Hosts the screen, owns every activity-result launcher and maps ViewModel events to platform
 * calls; the composable content itself only reports clicks through callbacks.
 */
class PersonalInformationSettingsActivity : BaseActivity(true) {
    /**
     * The ViewModel is created by DefaultViewModelFactory with the activity's
     * archExceptionHandler. Because it is obtained through viewModels, the same instance is kept
     * across configuration changes.
     */
    private val viewModel: PersonalInformationSettingsViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            PersonalInformationSettingsViewModel::class.java,
        )
    }

    /**
     * The launchers below are property initializers, so they are registered while the activity is
     * being constructed, before it is started, as the Activity Result API requires. This one
     * reports only whether the camera finished with RESULT_OK; a cancelled capture sends false, so
     * the ViewModel decides what to do with the photo it handed out as profilePhotoUri.
     */
    private val faceCameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            viewModel.onUser(PersonalInformationSettingsAction.OnNewPictureCaptured(result.resultCode == RESULT_OK))
        }

    /**
     * Only a granted permission leads anywhere: it re-enters openFrontFacingCamera, which now
     * takes the camera branch. A denial is silently dropped and the user stays on the screen.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) openFrontFacingCamera()
        }

    /**
     * Receives the square crop started either from the gallery pick or from the CropImage event.
     * Only a successful crop forwards uriContent to the ViewModel; failed crops never reach it.
     */
    private val cropImageLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // Cleared only on success, so a cancelled or failed crop leaves this flag as it
                // was.
                awaitResult = false
                viewModel.onUser(PersonalInformationSettingsAction.OnImageCropped(result.uriContent))
            } else {
                // A user cancelling the cropper is expected, so it is neither logged nor reported;
                // any other crop error is only logged.
                if (result.error is CropException.Cancellation) return@registerForActivityResult
                Timber.e("Cannot crop image: ${result.error}")
            }
        }

    /**
     * Gallery selection feeds straight into cropping without passing through the ViewModel. A null
     * URI, which is what arrives when no picture is chosen, ends the flow with nothing cropped.
     */
    private val photoPicker =
        PhotoPickerUtils(this) { pictureUri ->
            if (pictureUri != null) {
                cropSquareImage(
                    launcher = cropImageLauncher,
                    uri = pictureUri,
                )
            }
        }

    /**
     * Shared by the phone, email and address editors and by LaunchUpdateIntent. Any result other
     * than RESULT_OK leaves the current state untouched, so Refresh runs only after a confirmed
     * change.
     */
    private val updateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(PersonalInformationSettingsAction.Refresh)
            }
        }

    /**
     * Same refresh rule as updateLauncher, but used only for the add-promo and promo-detail
     * screens.
     */
    private val promoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) viewModel.onUser(PersonalInformationSettingsAction.Refresh)
        }

    /**
     * Entry point for the camera option of the photo picker. When the permission is missing it
     * asks first and is called again from requestPermissionLauncher once granted.
     */
    private fun openFrontFacingCamera() {
        if (hasCameraPermission) {
            // frontFacingCameraIntent gets the URI the capture should use; a null intent skips the
            // launch, and no camera result is then delivered.
            frontFacingCameraIntent(uri = viewModel.profilePhotoUri)?.let { faceCameraLauncher.launch(it) }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Order matters: super.onCreate runs first, then the Settings component is built and injected,
     * then Init is sent, and only then is content set. Event handlers therefore cannot run before
     * injection. Init is sent on every onCreate, including recreation, and reaches the retained
     * ViewModel each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires applicationContext to be an App; any other Application type throws
        // ClassCastException here.
        DaggerSettingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(activity = this)
        viewModel.onUser(PersonalInformationSettingsAction.Init)
        setContent {
            SatisTheme {
                // Lifecycle-aware collection, so state is only collected while the activity is at
                // least started.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // Each event is handled once here, separately from uiState, so navigation and
                // dialogs are not replayed by recomposition of the state.
                viewModel.events.CollectEventsWithLifecycle { event ->
                    when (event) {
                        is PersonalInformationSettingsEvent.CropImage -> cropSquareImage(cropImageLauncher, event.uri)
                        is PersonalInformationSettingsEvent.NavigateToSignupPromoCode -> {
                            // A null promo, or one with a null or empty promoCode, opens the
                            // add-promo screen. For example, a promo with code "ABCDF" opens the
                            // promo screen with the object passed as a Serializable under "PROMO".
                            if (event.promo?.promoCode.isNullOrEmpty()) {
                                promoLauncher.launch(junction.settings.addPromo)
                            } else {
                                promoLauncher.launch(junction.settings.promo.apply { putExtra("PROMO", event.promo as Serializable?) })
                            }
                        }
                        is PersonalInformationSettingsEvent.NavigateToPersonalInfo -> {
                            // The destination is chosen by key, and the when is exhaustive over
                            // the three PersonalInfoKey values.
                            val intent =
                                when (event.key) {
                                    PersonalInfoKey.PHONE_NUMBER ->
                                        junction.settings.editPhone.apply {
                                            // Phone and email editors receive "restart" = true;
                                            // the address editor gets no extra.
                                            putExtra("restart", true)
                                        }
                                    PersonalInfoKey.EMAIL ->
                                        junction.settings.editEmail.apply {
                                            putExtra("restart", true)
                                        }
                                    PersonalInfoKey.ADDRESS -> junction.settings.editAddress
                                }
                            // When a periodic review is pending, the chosen editor intent is
                            // discarded. The user is offered the periodic review home instead, and
                            // the negative button just closes the dialog without opening the
                            // editor.
                            if (event.showPeriodicReviewDialog) {
                                showAlertDialog(
                                    message = getString(R.string.settings_periodic_review_alert_message),
                                    positiveButton = getString(R.string.generic_go_on),
                                    onPositiveButtonClick = {
                                        startActivity(junction.periodicReview.home)
                                        it.dismiss()
                                    },
                                    onNegativeButtonClick = { it.dismiss() },
                                )
                            } else {
                                updateLauncher.launch(intent)
                            }
                        }
                        is PersonalInformationSettingsEvent.ShowPeriodicReviewDialog -> {
                            // Same alert as the pending-review branch above, but triggered
                            // directly by the ViewModel without any editor being picked.
                            showAlertDialog(
                                message = getString(R.string.settings_periodic_review_alert_message),
                                positiveButton = getString(R.string.generic_go_on),
                                onPositiveButtonClick = {
                                    startActivity(junction.periodicReview.home)
                                    it.dismiss()
                                },
                                onNegativeButtonClick = { it.dismiss() },
                            )
                        }
                        is PersonalInformationSettingsEvent.LaunchUpdateIntent -> {
                            // The ViewModel supplies the intent here; its result still goes
                            // through updateLauncher, so RESULT_OK triggers Refresh.
                            updateLauncher.launch(event.intent)
                        }
                    }
                }
                // Every row click becomes an action, and no navigation is decided here. Back
                // simply finishes the activity.
                PersonalInformationSettingsContent(
                    state = state,
                    onNavigateBack = { finish() },
                    onPhotoClicked = { viewModel.onUser(PersonalInformationSettingsAction.OnPhotoClicked) },
                    onPhoneClicked = {
                        viewModel.onUser(PersonalInformationSettingsAction.OnPersonalInfoItemClicked(PersonalInfoKey.PHONE_NUMBER))
                    },
                    onMailClicked = {
                        viewModel.onUser(PersonalInformationSettingsAction.OnPersonalInfoItemClicked(PersonalInfoKey.EMAIL))
                    },
                    onAddressClicked = {
                        viewModel.onUser(PersonalInformationSettingsAction.OnPersonalInfoItemClicked(PersonalInfoKey.ADDRESS))
                    },
                    onPromoCodeClicked = { viewModel.onUser(PersonalInformationSettingsAction.SignupPromoCode) },
                )

                // Both confirming and dismissing send DialogState.None, so the dialog disappears
                // only after the ViewModel updates activeDialog.
                if (state.activeDialog == DialogState.AccountNotVerified) {
                    SatisDialog(
                        modifier = Modifier.maestroTag("error_generic_title"),
                        title = stringResource(R.string.error_generic_title),
                        description = stringResource(R.string.settings_profile_picture_error_message),
                        onConfirmation = { viewModel.onUser(PersonalInformationSettingsAction.OnDialogActionClicked(DialogState.None)) },
                        onDismiss = { viewModel.onUser(PersonalInformationSettingsAction.OnDialogActionClicked(DialogState.None)) },
                    )
                }

                // The bottom sheet is a fragment, shown through supportFragmentManager whenever
                // activeDialog is PhotoPicker.
                if (state.activeDialog == DialogState.PhotoPicker) {
                    PhotoPickerBottomSheet.show(
                        fragmentManager = supportFragmentManager,
                        listener =
                            object : PhotoPickerBottomSheet.PhotoPickerListener {
                                // Camera and gallery take different paths: the camera result goes
                                // to the ViewModel through OnNewPictureCaptured, while the gallery
                                // result goes straight to cropping.
                                override fun onCameraSelected() = openFrontFacingCamera()

                                override fun onGallerySelected() = photoPicker.launchPicker()

                                // Every dismissal first resets the dialog to None. OnPhotoCanceled
                                // is sent as well only when the sheet reports a cancel rather than
                                // a selection.
                                override fun onDismissed(isFromCancel: Boolean) {
                                    viewModel.onUser(PersonalInformationSettingsAction.OnDialogActionClicked(DialogState.None))
                                    if (isFromCancel) viewModel.onUser(PersonalInformationSettingsAction.OnPhotoCanceled)
                                }
                            },
                    )
                }

                // setResult and the toast are tied to the PhotoUpdatedToast state rather than to
                // an event, so they run within composition while that state is active.
                if (state.activeDialog == DialogState.PhotoUpdatedToast) {
                    // Lets the caller know the profile picture changed
                    setResult(RESULT_OK)
                    showToast(
                        title = getString(R.string.profile_picture_updated_successfully_title),
                        description = getString(R.string.profile_picture_updated_successfully),
                    )
                }
            }
        }
    }

    /**
     * Stateless content: it reads only the given state and reports clicks. The no-op defaults let
     * the preview call it with just a state.
     */
    @Composable
    private fun PersonalInformationSettingsContent(
        state: PersonalInformationSettingsUiState,
        onNavigateBack: () -> Unit = {},
        onPhotoClicked: () -> Unit = {},
        onPhoneClicked: () -> Unit = {},
        onMailClicked: () -> Unit = {},
        onAddressClicked: () -> Unit = {},
        onPromoCodeClicked: () -> Unit = {},
    ) {
        // Read here in composable scope because the copy button's onClick lambda is not composable
        // and cannot read LocalContext itself.
        val context = LocalContext.current
        Scaffold(
            topBar = {
                StandardTopAppBar(
                    Modifier.padding(start = dimensionResource(R.dimen.spacing_4)).maestroTag("settings_personal_info_title"),
                    stringResource(R.string.settings_personal_info_title),
                    Color.Transparent,
                    navigationIcon = {
                        MediumTertiaryIconButton(
                            icon = { Icon(painterResource(R.drawable.arrow_left), contentDescription = null) },
                            onClick = onNavigateBack,
                        )
                    },
                )
            },
            containerColor = colorResource(R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars,
        ) { padding ->
            Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
                // Vertical gap between the app bar and the first row.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))) {
                    // The photo row shows state.userImageUrl and has no minimum height, unlike the
                    // text rows below.
                    SettingsRow(
                        title = stringResource(R.string.settings_profile_picture),
                        imageUrl = state.userImageUrl,
                        icon = { Icon(painterResource(R.drawable.camera), contentDescription = null) },
                        modifier = Modifier.maestroTag("settings_profile_picture"),
                        onClick = { onPhotoClicked() },
                    )

                    SatisDivider()

                    // Text rows use a 72dp minimum height, so an empty or one-line description
                    // still keeps the rows evenly sized.
                    SettingsRow(
                        title = stringResource(R.string.store_contact_phone_field),
                        description = state.userPhone,
                        icon = { Icon(painterResource(R.drawable.phone), contentDescription = null) },
                        modifier =
                            Modifier.heightIn(min = 72.dp)
                                .maestroTag("store_contact_phone_field"),
                        onClick = { onPhoneClicked() },
                    )

                    SatisDivider()

                    SettingsRow(
                        title = stringResource(R.string.settings_acount_email_title),
                        description = state.userMail,
                        icon = { Icon(painterResource(R.drawable.mail), contentDescription = null) },
                        modifier =
                            Modifier.heightIn(min = 72.dp)
                                .maestroTag("settings_acount_email_title"),
                        onClick = { onMailClicked() },
                    )

                    SatisDivider()

                    SettingsRow(
                        title = stringResource(R.string.signup_address_street),
                        description = state.userAddress,
                        icon = { Icon(painterResource(R.drawable.home), contentDescription = null) },
                        modifier =
                            Modifier.heightIn(min = 72.dp)
                                .maestroTag("signup_address_street"),
                        onClick = { onAddressClicked() },
                    )

                    SatisDivider()

                    // Unlike the other rows, the UID row has no click action of its own; only its
                    // copy button reacts to taps. It copies state.userUid to the clipboard under
                    // the label "UID".
                    SettingsRowWithCustomAction(
                        title = "UID",
                        description = state.userUid,
                        modifier = Modifier.heightIn(min = 72.dp),
                        icon = { Icon(painterResource(R.drawable.user), contentDescription = null) },
                        action = {
                            SmallTertiaryButton(
                                text = stringResource(R.string.generic_copy),
                                modifier = Modifier.maestroTag("generic_copy"),
                                onClick = { context.clipboard(label = "UID", text = state.userUid) },
                            )
                        },
                    )

                    SatisDivider()

                    // The promo row and its divider are shown only when showPromoCode is true, so
                    // the list then ends with the UID divider.
                    if (state.showPromoCode) {
                        SettingsRow(
                            title = stringResource(R.string.generic_matched_promo),
                            description = state.userSignupPromoCode,
                            icon = { Icon(painterResource(R.drawable.gift), contentDescription = null) },
                            modifier =
                                Modifier.heightIn(min = 72.dp)
                                    .maestroTag("generic_matched_promo"),
                            onClick = { onPromoCodeClicked() },
                        )

                        SatisDivider()
                    }
                }
            }
        }
    }

    /**
     * Renders the content with fixed sample values and showPromoCode = true, so all six rows
     * appear; every callback is a no-op.
     */
    @Preview
    @Composable
    private fun AppSettingsContentPreview() {
        SatisTheme {
            val state =
                PersonalInformationSettingsUiState(
                    userImageUrl = "https://picsum.photos/200/300",
                    userPhone = "1383298",
                    userMail = "test123@mail.example",
                    userAddress = "Via Roma 22",
                    userUid = "832898329298",
                    userSignupPromoCode = "ABCDF",
                    showPromoCode = true,
                )
            PersonalInformationSettingsContent(state = state, onNavigateBack = {})
        }
    }
}
