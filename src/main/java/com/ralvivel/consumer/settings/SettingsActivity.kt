/*
 * Hosts the settings screen: user actions go into SettingsViewModel through onUser, its uiState is
 * drawn with Compose, and the one-shot events it emits become navigation, sharing, toasts and
 * bottom-sheet visibility. Results from other screens come back through activity-result launchers.
 * Most launchers turn RESULT_OK into a further SettingsAction, so refreshes follow a screen's
 * return rather than polling. The profile photo runs from the picker or the camera, then cropping,
 * then OnImageCropped. onResume sends two refresh actions on every return to the foreground, and
 * navigateTo maps each SettingsKey to a destination, a launcher or a view model action.
 */
package com.ralvivel.consumer.settings

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.commons.balanceExtraCashback
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.commons.frontFacingCameraIntent
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.PersonalIbanActivationBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.extensions.hasCameraPermission
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.actions.PageType
import com.ralvivel.consumer.settings.actions.SettingsAction
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.settings.actions.SettingsKey.*
import com.ralvivel.consumer.settings.bottomsheet.PhotoPickerBottomSheet
import com.ralvivel.consumer.settings.composables.SettingsContent
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.viewmodels.SettingsViewModel
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.notification.showNotificationPopup
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.utils.PhotoPickerUtils
import com.ralvivel.shared.settings.api.models.WelfareEmployer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.Serializable
import timber.log.Timber

class SettingsActivity : BaseActivity(true) {

    /**
     * The viewModels delegate creates this lazily on first access and keeps it across
     * configuration changes; the factory receives archExceptionHandler as a bound reference
     * together with the class to build.
     */
    private val viewModel: SettingsViewModel by viewModels {
        DefaultViewModelFactory(
            this::archExceptionHandler,
            SettingsViewModel::class.java
        )
    }

    /**
     * Gallery branch of the photo flow: a non-null picked URI goes straight to cropSquareImage
     * with cropImageLauncher, and a null result is dropped without telling the view model.
     */
    val photoPicker = PhotoPickerUtils(this) {
        if (it != null) {
            cropSquareImage(cropImageLauncher, it)
        }
    }

    /**
     * All field launchers are registered in property initializers, during construction, which
     * meets the AndroidX rule that registration happens before the activity reaches STARTED;
     * registering later, such as in a click handler, throws. A successful return from personal
     * information asks the view model to reload the profile image.
     */
    private val personalInformationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(SettingsAction.RefreshImage)
            }
        }

    /**
     * Shared by the NavigateToLink event and the CONNECT_WITH_WELFARE key; either way an OK result
     * refreshes the welfare settings.
     */
    val linkBenefitsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(SettingsAction.RefreshWelfareSettings)
            }
        }

    /**
     * Launched only from the BUDGET key; RESULT_OK tells the view model the budget changed, and
     * any other result code is ignored.
     */
    private val budgetLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(SettingsAction.BudgetUpdated)
            }
        }

    /**
     * Unlike the other launchers this one reports every outcome: OnNewPictureCaptured carries true
     * only for RESULT_OK, so a cancelled capture still reaches the view model as false.
     */
    private val faceCameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            viewModel.onUser(SettingsAction.OnNewPictureCaptured(resultCode == RESULT_OK))
        }

    /**
     * Launched only when sessionVariables.isNotificationUpdated is true (see NOTIFICATIONS in
     * navigateTo); a successful return shows a confirmation popup built from two string resources.
     */
    private val notificationsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                showNotificationPopup(
                    title = getString(R.string.profile_settings_notifications_update_completed_title),
                    description = getString(R.string.profile_settings_notifications_update_completed_message),
                )
            }
        }

    /**
     * Second half of openFrontFacingCamera: once the user grants CAMERA the same method runs again
     * and now takes the permission branch; a denial does nothing.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openFrontFacingCamera()
            }
        }

    /**
     * Final step of the photo flow for both the camera and the gallery source.
     */
    val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) {
            // On success awaitResult is cleared before the cropped URI is handed to the view
            // model.
            if (it.isSuccessful) {
                awaitResult = false
                viewModel.onUser(SettingsAction.OnImageCropped(it.uriContent))
            } else if (it.error !is CropException.Cancellation) {
                // A crop the user cancels is silent; only other failures are logged, and in
                // neither case is the view model notified.
                Timber.e("Cannot crop image: ${it.error}")
            }
        }

    /**
     * Order matters: super.onCreate, then injection, then InitPage, then setContent, so injected
     * members are set and InitPage has been sent before the UI first collects uiState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerSettingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // Callers can ask for the plus section to open at once; a missing extra counts as false.
        val shouldOpenRalvivelPlus = intent.getBooleanExtra("OPEN_RALVIVEL_PLUS", false)
        viewModel.onUser(
            SettingsAction.InitPage(
                page = PageType.SETTINGS,
                shouldOpenRalvivelPlus = shouldOpenRalvivelPlus,
            ),
        )

        // Everything inside recomposes from uiState; the event collector, the bottom-sheet flag
        // and the two Compose-scoped launchers all live in this composition.
        setContent {
            SatisTheme {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // rememberSaveable keeps the sheet open across recreation such as rotation. Only
                // the events below change the flag, so a dismissal from the sheet goes to the view
                // model as HidePersonalIbanBottomSheet instead of flipping it here.
                var showPersonalIbanBottomSheet by rememberSaveable {
                    mutableStateOf(false)
                }

                // skipPartiallyExpanded = true opens the sheet straight to full height, with no
                // half-expanded stop.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                // Registered through Compose, so it belongs to this composition. The returning
                // screen can set a refresh flag and a title and message pair for a snackbar on its
                // result intent.
                val ralvivelPlusLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        if (result.resultCode == RESULT_OK) {
                            val shouldRefreshRalvivelPlusData =
                                result.data?.getBooleanExtra("REFRESH_RALVIVEL_PLUS_DATA", false) ?: false
                            val snackBarTitle =
                                result.data?.getStringExtra("SNACKBAR_TITLE") ?: ""
                            val snackBarMessage =
                                result.data?.getStringExtra("SNACKBAR_MESSAGE") ?: ""
                            // Refresh and snackbar are independent: one result can trigger either,
                            // both or neither.
                            if (shouldRefreshRalvivelPlusData) {
                                viewModel.onUser(SettingsAction.RefreshRalvivelPlusData)
                            }
                            // Both texts are required. For example, a title with no
                            // SNACKBAR_MESSAGE extra yields an empty message through the ?: ""
                            // fallback, and no snackbar is shown.
                            if (snackBarTitle.isNotEmpty() && snackBarMessage.isNotEmpty()) {
                                viewModel.onUser(
                                    SettingsAction.ShowSnackBar(
                                        title = snackBarTitle,
                                        description = snackBarMessage,
                                    ),
                                )
                            }
                        }
                    }

                // Gives the same welfare refresh as linkBenefitsLauncher, but for the welfare
                // settings screen, which is launched with the employer list as an extra.
                val welfareLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        if (result.resultCode == RESULT_OK) {
                            viewModel.onUser(SettingsAction.RefreshWelfareSettings)
                        }
                    }

                // Each event the view model emits is handled here. Destinations come from junction
                // and are started directly, unless a result is needed, in which case the matching
                // launcher is used.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is SettingsEvent.NavigateToQrCode -> startActivity(junction.settings.myCode)
                        is SettingsEvent.NavigateToSettingsItem -> navigateTo(event.key)
                        is SettingsEvent.DeleteAccount -> startActivity(junction.settings.deleteAccount)
                        is SettingsEvent.CropImage -> cropSquareImage(cropImageLauncher, event.uri)
                        is SettingsEvent.SharePersonalIban -> {
                            // A plain-text ACTION_SEND carrying only the IBAN string.
                            val sendIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, event.personalIban)
                                type = "text/plain"
                            }
                            // A null title gives the system chooser its default heading, and the
                            // user picks the target app each time.
                            val shareIntent = Intent.createChooser(sendIntent, null)
                            startActivity(shareIntent)
                        }
                        is SettingsEvent.ShowShareInfoBs -> {
                            // A null personalQRCode is shared as an empty string rather than
                            // skipped.
                            ShareUtils(this).shareTextChooser(
                                context = this,
                                text = preferences.personalQRCode ?: ""
                            )
                        }
                        is SettingsEvent.ShowBottomSheetPersonalIban -> {
                            showPersonalIbanBottomSheet = true
                        }
                        is SettingsEvent.HideBottomSheetPersonalIban -> {
                            showPersonalIbanBottomSheet = false
                        }

                        is SettingsEvent.NavigateToPersonalIban -> {
                            // The sheet is hidden first; because the flag is saveable, leaving it
                            // true would show the sheet again on return from the detail screen.
                            showPersonalIbanBottomSheet = false
                            startActivity(junction.personalIban.personalDetail)
                        }

                        is SettingsEvent.NavigateToTermsAndConditions -> {
                            startActivity(
                                ReceiptPdfReaderActivity.newIntent(
                                    context = this,
                                    file = event.file,
                                    name = event.fileName,
                                )
                            )
                        }

                        is SettingsEvent.NavigateToContentCard -> {
                            // An empty URL is ignored, so a card without a link does nothing when
                            // clicked.
                            if (event.url.isNotEmpty()) {
                                openUrlInCustomTab(this, event.url)
                            }
                        }

                        // Goes through the Compose launcher so the plus screen's result extras can
                        // trigger the refresh and the snackbar above.
                        SettingsEvent.NavigateToRalvivelPlus ->
                            ralvivelPlusLauncher.launch(junction.ralvivelPlus.home)

                        SettingsEvent.NavigateToLink ->
                            linkBenefitsLauncher.launch(junction.settings.linkBenefits)

                        SettingsEvent.NavigateToWelfareSettings -> {
                            // apply changes the intent returned by junction before launch. The
                            // employers are put under extra_employers as a JSON string built with
                            // the WelfareEmployer list serializer, so any reader of that extra
                            // must decode it as a list of WelfareEmployer.
                            welfareLauncher.launch(
                                junction.settings.welfareSettings.apply {
                                    putExtra(
                                        "extra_employers",
                                        Json.encodeToString(
                                            ListSerializer(WelfareEmployer.serializer()),
                                            uiState.accountDetails.employers
                                        )
                                    )
                                }
                            )
                        }

                        is SettingsEvent.ShowIbanSuccessToast -> {
                            Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
                        }

                        is SettingsEvent.ShowIbanResendToast -> {
                            showToast(event.title, event.message)
                        }

                        // The same three events as on the personal information screen.
                        is SettingsEvent.NavigateToSignupPromoCode -> {
                            // isNullOrEmpty covers three cases at once: no promo, a promo with a
                            // null code, or an empty code all open the add-promo screen.
                            if (event.promo?.promoCode.isNullOrEmpty()) {
                                startActivity(junction.settings.addPromo)
                            } else {
                                // Otherwise the promo object itself is passed under PROMO; the
                                // cast to Serializable? selects putExtra's Serializable overload.
                                startActivity(junction.settings.promo.apply { putExtra("PROMO", event.promo as Serializable?) })
                            }
                        }

                        // Go on starts periodic review and closes the dialog, while the negative
                        // button only closes it; neither choice is reported to the view model.
                        SettingsEvent.ShowPeriodicReviewDialog -> showAlertDialog(
                            message = getString(R.string.settings_periodic_review_alert_message),
                            positiveButton = getString(R.string.generic_go_on),
                            onPositiveButtonClick = {
                                startActivity(junction.periodicReview.home)
                                it.dismiss()
                            },
                            onNegativeButtonClick = { it.dismiss() },
                        )

                        is SettingsEvent.LaunchUpdateIntent -> startActivity(event.intent)
                    }
                }

                // The sheet is composed only while the flag is true, and leaving composition is
                // what hides it.
                if (showPersonalIbanBottomSheet) {
                    val termsUrl = viewModel.termsUrl
                    // Loading state and the terms URL come from the view model, and each of the
                    // three callbacks only sends an action to it.
                    PersonalIbanActivationBottomSheet(
                        sheetState = sheetState,
                        isLoading = uiState.isLoading,
                        termsUrl = termsUrl,
                        onConfirmAction =
                            { viewModel.onUser(SettingsAction.ActivatePersonalIbanClicked) },
                        onTermsClick = { viewModel.onUser(SettingsAction.TermsClicked) },
                        onDismiss = { viewModel.onUser(SettingsAction.HidePersonalIbanBottomSheet) }
                    )
                }

                // The screen content reads uiState and reports every click as a SettingsAction,
                // except back, which finishes the activity directly.
                SettingsContent(
                    uiState = uiState,
                    onBackPressed = {
                        this.finish()
                    },
                    onQrPressed = {
                        viewModel.onUser(SettingsAction.OnQrCodeClicked)
                    },
                    onPersonalIbanChipClicked = {
                        viewModel.onUser(SettingsAction.OnPersonaIbanChipClicked)
                    },
                    onPhotoClicked = {
                        viewModel.onUser(SettingsAction.OnPhotoClicked)
                    },
                    onDeleteAccountClicked = {
                        viewModel.onUser(SettingsAction.OnDeleteAccountClicked)
                    },
                    onLogOutCLicked = {
                        viewModel.onUser(SettingsAction.OnLogOutClicked)
                    },
                    onCardClicked = {
                        viewModel.onUser(SettingsAction.OnContentCardClicked(it))
                    },
                    onSettingsItemClicked = {
                        viewModel.onUser(SettingsAction.OnSettingsItemClicked(it))
                    },
                    onShowDevMode = {
                        viewModel.onUser(SettingsAction.OnShowDevMode)
                    },
                    onRalvivelPlusClick = {
                        viewModel.onUser(SettingsAction.OnRalvivelPlusClick)
                    },
                    onSnackbarHidden = {
                        viewModel.onUser(SettingsAction.OnSnackBarHidden)
                    },
                )

                // uiState.activeDialog drives the dialogs: confirming or dismissing sends
                // OnDialogActionClicked so the view model can set activeDialog again, and None
                // draws nothing.
                when (uiState.activeDialog) {
                    DialogState.None -> Unit
                    DialogState.Logout -> {
                        // Confirming first reports Logout to the view model, then starts the
                        // startup dh intent with RESET set to true.
                        SatisDialog(
                            title = stringResource(R.string.pref_title_logout),
                            description = stringResource(R.string.pref_logout_msg_cdata),
                            dismissText = stringResource(R.string.generic_cancel),
                            onDismiss = {
                                viewModel.onUser(
                                    SettingsAction.OnDialogActionClicked(
                                        DialogState.None
                                    )
                                )
                            },
                            onConfirmation = {
                                viewModel.onUser(
                                    SettingsAction.OnDialogActionClicked(
                                        DialogState.Logout
                                    )
                                )
                                Junction(this@SettingsActivity)
                                    .startup
                                    .dh
                                    .apply {
                                        putExtra("RESET", true)
                                    }
                                    .setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                                    ).apply {
                                        // CLEAR_TASK together with NEW_TASK empties the task
                                        // before the startup intent starts, so back cannot return
                                        // to settings; finish also ends this instance.
                                        startActivity(this)
                                        finish()
                                    }
                            },
                        )
                    }

                    // Both buttons only clear the dialog back to None.
                    DialogState.AccountNotVerified -> {
                        SatisDialog(
                            title = stringResource(R.string.error_generic_title),
                            description = stringResource(R.string.settings_profile_picture_error_message),
                            onDismiss = {
                                viewModel.onUser(
                                    SettingsAction.OnDialogActionClicked(
                                        DialogState.None
                                    )
                                )
                            },
                            onConfirmation = {
                                viewModel.onUser(
                                    SettingsAction.OnDialogActionClicked(
                                        DialogState.None
                                    )
                                )
                            },
                        )
                    }

                    // While activeDialog is PhotoPicker, the fragment bottom sheet is shown
                    // through supportFragmentManager; its listener sends the camera choice to
                    // openFrontFacingCamera and the gallery choice to photoPicker.
                    DialogState.PhotoPicker -> {
                        PhotoPickerBottomSheet.show(
                            supportFragmentManager,
                            object : PhotoPickerBottomSheet.PhotoPickerListener {
                                override fun onCameraSelected() {
                                    openFrontFacingCamera()
                                }

                                override fun onGallerySelected() {
                                    photoPicker.launchPicker()
                                }

                                // Every dismissal resets activeDialog to None, and a cancel also
                                // sends OnCanceledPictureClicked; other dismissals send nothing
                                // more.
                                override fun onDismissed(isFromCancel: Boolean) {
                                    viewModel.onUser(
                                        SettingsAction.OnDialogActionClicked(
                                            dialog = DialogState.None
                                        )
                                    )
                                    if (isFromCancel) {
                                        viewModel.onUser(SettingsAction.OnCanceledPictureClicked)
                                    }
                                }
                            },
                        )
                    }

                    DialogState.PhotoUpdatedToast -> {
                        showToast(
                            title = getString(
                                R.string.profile_picture_updated_successfully_title,
                            ),
                            description = getString(R.string.profile_picture_updated_successfully),
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground, including right after onCreate, so
     * CheckNewDocumentsSection and RefreshSatistag are sent again whenever a screen launched from
     * here closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onUser(SettingsAction.CheckNewDocumentsSection)
        viewModel.onUser(SettingsAction.RefreshSatistag)
    }

    /**
     * Called for NavigateToSettingsItem events. Some keys start a screen, some use a launcher to
     * get a result back, and some only send an action to the view model. Keys not listed fall to
     * else and do nothing.
     */
    fun navigateTo(route: SettingsKey) {
        when (route) {
            NEWS, NEWS_SEE_ALL -> startActivity(
                junction.profile.notifications
            )

            SEND_MESSAGE -> {
                startActivity(
                    junction.faqRouter.chatBot(
                        ChatBotOrigin.SETTINGS.value
                    )
                )
            }

            CONTACT_US -> startActivity(
                ContactUsActivity.newIntent(this, reason = "SUPPORT_REQUEST")
            )

            ASSISTANCE -> startActivity(junction.faqRouter.home)

            // PERSONAL_IBAN and WELFARE do not navigate here; they are only reported to the view
            // model, and any screen change has to come back as an event.
            PERSONAL_IBAN -> {
                viewModel.onUser(SettingsAction.PersonalIbanClicked)
            }

            WELFARE -> {
                viewModel.onUser(SettingsAction.WelfareClicked)
            }

            // The view model is told about the click before the documents screen starts.
            DOCUMENTS -> {
                viewModel.onUser(SettingsAction.OnDocumentsSectionClick)
                startActivity(junction.settings.documents)
            }

            // track is set to true on the invite intent.
            REFERRAL_CODE ->
                startActivity(
                    junction.invite.inviteActivity.apply {
                        putExtra("track", true)
                        // Assigning flags replaces any flags already on the junction intent with
                        // CLEAR_TOP, so an invite screen already in the task is reused and the
                        // activities above it are removed.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    },
                )

            // Uses budgetLauncher so that an OK return reaches the view model as BudgetUpdated.
            BUDGET -> budgetLauncher.launch(junction.budget.home)

            BANKS_TOP_UPS ->
                startActivity(
                    junction.settings.iban.apply {
                        putExtra("restartFlow", true)
                    },
                )

            SCHEDULED_PAYMENTS -> startActivity(junction.automaticPayments.home)

            PAYMENT_SETTINGS -> startActivity(junction.settings.paymentSettings)

            CONNECT_WITH_WELFARE -> linkBenefitsLauncher.launch(junction.settings.linkBenefits)

            // If the profile or its account is missing, the amount falls back to 0L, while a
            // missing currency is put as null.
            EXTRA_CASHBACK -> {
                startActivity(
                    junction.extraCashback.home.apply {
                        putExtra(
                            "EXTRA_CASHBACK_AMOUNT",
                            sessionVariables.profile.current?.account?.balanceExtraCashback
                                ?: 0L
                        )
                        putExtra(
                            "EXTRA_CASHBACK_CURRENCY",
                            sessionVariables.profile.current?.account?.currency
                        )
                    },
                )
            }

            NOTIFICATIONS -> {
                // Notification preferences open only once sessionVariables.isNotificationUpdated
                // is true. Until then a wait-update snackbar is sent through the view model using
                // the single-argument ShowSnackBar.
                if (sessionVariables.isNotificationUpdated) {
                    notificationsLauncher.launch(junction.settings.promotionalNotifications)
                } else {
                    val snackMessage =
                        getString(R.string.settings_notifications_wait_update_message)
                    viewModel.onUser(SettingsAction.ShowSnackBar(snackMessage))
                }
            }

            SECURITY -> startActivity(junction.settings.securitySettings)

            APP_SETTINGS -> startActivity(junction.settings.appSettings)

            DEV_MODE -> startActivity(
                SettingsClassicActivity.newIntent(
                    this,
                    1
                )
            )

            // Uses the launcher so that an OK return triggers RefreshImage.
            PERSONAL_INFORMATION ->
                personalInformationSettingsLauncher.launch(junction.settings.personalInformationSettings)

            else -> Unit
        }
    }

    /**
     * Camera entry point, called from the photo sheet and from the permission callback.
     */
    fun openFrontFacingCamera() {
        if (hasCameraPermission) {
            // frontFacingCameraIntent receives the URI the view model holds for the profile photo;
            // if it returns null, no camera opens and faceCameraLauncher never reports.
            frontFacingCameraIntent(viewModel.profilePhotoUri)?.let { cameraIntent ->
                faceCameraLauncher.launch(cameraIntent)
            }
        } else {
            // Without the permission nothing is launched yet; the answer from the system dialog
            // arrives in requestPermissionLauncher.
            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }
}
