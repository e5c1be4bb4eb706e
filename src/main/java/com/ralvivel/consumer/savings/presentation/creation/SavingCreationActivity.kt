/*
 * Hosts a multi-step saving-creation flow built in Compose, with a view model that owns all
 * decisions. State from the view model drives the top bar and the nav host. User input, back-stack
 * changes and results from the camera, the gallery, the cropper and the icon dialog are all sent
 * back through `viewModel.onUser` as actions. The view model answers with one-shot events, which
 * the activity turns into in-flow navigation, dialogs, pickers, launches of other screens, or
 * finishing with a result. Injection in `onCreate` runs before `setContent`, so the composition
 * and its event handlers only start once it has completed.
 */
package com.ralvivel.consumer.savings.presentation.creation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.commons.frontFacingCameraIntent
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.MediumSkipNavButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.extensions.hasCameraPermission
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.extensions.addRandomQuery
import com.ralvivel.consumer.generic.IconDialogFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationEvent
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.savings.presentation.creation.navigation.RegularSavingCreationDestination
import com.ralvivel.consumer.savings.presentation.creation.navigation.SavingCreationDestination
import com.ralvivel.consumer.savings.presentation.creation.navigation.SavingCreationNavHost
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.PhotoPickerUtils
import java.io.Serializable
import timber.log.Timber

class SavingCreationActivity : BaseActivity(true) {

    /**
     * The view model is created lazily on first access, which happens inside `setContent` after
     * injection. The factory is handed `archExceptionHandler` together with the view model class.
     */
    private val viewModel: SavingCreationViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            SavingCreationViewModel::class.java
        )
    }

    /**
     * Like the other launchers, this is registered in a property initializer, because the Activity
     * Result API requires registration before the activity reaches STARTED. A denied permission
     * sends nothing, so the flow simply stays where it was.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { success ->
        if (success) {
            viewModel.onUser(SavingCreationAction.CameraPermissionGranted)
        }
    }

    /**
     * A successful crop whose bitmap comes back null is dropped without any action. A failed crop
     * is only logged and leaves the state unchanged.
     */
    internal val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.getBitmap(this)?.let {
                    viewModel.onUser(SavingCreationAction.ImageSelected(it))
                }
            } else {
                Timber.e(result.error)
            }
        }

    /**
     * Only `RESULT_OK` counts as success. The returned intent data is never read, so the action
     * carries no image, and a cancelled capture sends nothing.
     */
    private val faceCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.onUser(SavingCreationAction.SavingPhotoTaken)
        }
    }

    /**
     * A null uri, such as when the user closes the picker, is ignored. A picked image is never
     * sent directly: it goes to the square cropper first and reaches the view model only as a
     * bitmap from `cropImageLauncher`.
     */
    internal val photoPicker =
        PhotoPickerUtils(this) { uri ->
            uri?.let { cropSquareImage(cropImageLauncher, it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Component creation depends on the application context being `App`, and any other
        // `Application` type would throw a `ClassCastException` here.
        DaggerSavingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // Collection is lifecycle-aware and pauses while the activity is below STARTED, so
                // no recompositions happen in the background.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                val navController = rememberNavController()
                val currentBackstackEntry by navController.currentBackStackEntryAsState()

                // The effect is keyed on the top back-stack entry, so it runs again after every
                // navigate or pop, including system back presses. This keeps the view model's idea
                // of the current step in sync no matter who changed it. A null entry, which occurs
                // before the graph is set, is skipped.
                LaunchedEffect(currentBackstackEntry) {
                    currentBackstackEntry?.destination?.let {
                        viewModel.onUser(
                            SavingCreationAction.NavDestinationChanged(it)
                        )
                    }
                }

                // Events are handled once each, unlike state, which is why navigation, dialogs and
                // launches come through here rather than through `uiState`.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is SavingCreationEvent.OpenFrontFacingCamera -> {
                            openFrontFacingCamera(event.uri)
                        }
                        // The gallery path continues in `photoPicker`, then in
                        // `cropImageLauncher`, and ends as `ImageSelected`.
                        SavingCreationEvent.OpenPhotoGallery -> {
                            photoPicker.launchPicker()
                        }
                        is SavingCreationEvent.OpenImageCropper -> {
                            cropSquareImage(cropImageLauncher, event.uri.addRandomQuery())
                        }
                        SavingCreationEvent.ShowCreateIconDialog -> {
                            showCreateIconFragment()
                        }
                        is SavingCreationEvent.NavigateNext -> {
                            navController.navigate(event.destination)
                        }

                        SavingCreationEvent.ShowDuplicateSavingDialog -> {
                            // The positive button sends `ActionButtonPressed(true)`, where the
                            // `true` is the only difference from a normal press. The negative
                            // button just dismisses the dialog and sends no action, so the user
                            // stays on the current step.
                            showAlertDialog(
                                message = getString(R.string.wall101_saving_duplicate_configuration_rule),
                                onPositiveButtonClick = { dialogInterface ->
                                    viewModel.onUser(SavingCreationAction.ActionButtonPressed(true))
                                    dialogInterface.dismiss()
                                },
                                onNegativeButtonClick = { dialogInterface ->
                                    dialogInterface.dismiss()
                                }
                            )
                        }

                        is SavingCreationEvent.NavigateToPayment -> {
                            // `FLAG_ACTIVITY_FORWARD_RESULT` passes the payment screen's eventual
                            // result to this activity's caller. That matters because this activity
                            // finishes right away and cannot receive the result itself.
                            startActivity(junction.savings.investmentsAddFundsPayment.apply {
                                flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                                putExtra("SAVING", event.savingJson)
                                putExtra("IS_FIRST_DEPOSIT", true)
                            })
                            finish()
                        }

                        SavingCreationEvent.NavigateBack -> {
                            // `NavigateBack` reports `RESULT_OK` to the caller, while `Exit` below
                            // reports `RESULT_CANCELED`. This lets the caller tell completion
                            // apart from abandoning the flow.
                            setResult(RESULT_OK)
                            finish()
                        }

                        SavingCreationEvent.Exit -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }

                        is SavingCreationEvent.NavigateToDocument -> {
                            startActivity(junction.invest.documentViewer.apply {
                                putExtra("SAVING_PRODUCT_ID", event.productId)
                                // The cast selects the `Serializable` overload of `putExtra`. The
                                // document type must implement `Serializable`, or this cast throws
                                // at runtime.
                                putExtra("DOCUMENT_TYPE", event.documentType as Serializable)
                            })
                        }

                        is SavingCreationEvent.NavigateToFaq -> {
                            startActivity(junction.faqRouter.detail.apply {
                                putExtra("UID", event.articleId)
                            })
                        }
                    }
                }

                SavingCreationContent(
                    uiState = uiState,
                    navController = navController,
                    startDestination = viewModel.startDestination,
                )
            }
        }
    }

    @Composable
    private fun SavingCreationContent(
        uiState: SavingCreationState,
        navController: NavHostController,
        startDestination: SavingCreationDestination,
    ) {
        // Progress is animated so the bar glides between steps instead of jumping. Only the
        // animated value reaches the top bar, never the raw value.
        val progressAnim by animateFloatAsState(
            targetValue = uiState.progress,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "saving progress animation"
        )

        // Skip is enabled only when the action button is disabled and neither `isLoading` nor
        // `isLoadingWallet` is set. For example, `actionButtonEnabled=true` gives `!true && …`,
        // which is false, so skip is disabled even when nothing is loading.
        Scaffold(
            contentWindowInsets = WindowInsets.statusBars,
            topBar = {
                SavingCreationTopBar(
                    title = uiState.topBarTitle,
                    progress = progressAnim,
                    showBackButton = uiState.showBackButton,
                    showProgressBar = uiState.showProgressBar,
                    showSkipButton = uiState.showSkipButton,
                    enableSkip = !uiState.actionButtonEnabled && !uiState.isLoading && !uiState.isLoadingWallet,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            containerColor = SatisTheme.colorScheme.background,
        ) { paddingValues ->
            SavingCreationNavHost(
                uiState = uiState,
                onUser = viewModel::onUser,
                navController = navController,
                startDestination = startDestination,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        }
    }

    /**
     * Draws the app bar above either a progress bar or a divider. The trailing slot shows either
     * the skip button or the close icon, never both. The bar itself only reports presses, through
     * the dispatcher or `onUser`.
     */
    @Composable
    fun SavingCreationTopBar(
        title: String,
        progress: Float,
        showBackButton: Boolean,
        showProgressBar: Boolean,
        showSkipButton: Boolean,
        enableSkip: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            StandardTopAppBar(
                title = title,
                navigationIcon = {
                    if (showBackButton) {
                        // No action is sent here directly. The press reaches the view model only
                        // through the back-stack change picked up by the `LaunchedEffect` above,
                        // if the pop changes the destination.
                        MediumTertiaryIconButton(
                            icon = { Icon(SatisTheme.icons.arrowLeftMedium, contentDescription = null) },
                            // Treated as a system back press
                            onClick = { onBackPressedDispatcher.onBackPressed() },
                            modifier = Modifier.padding(
                                dimensionResource(R.dimen.spacing_3)
                            )
                        )
                    }
                },
                actions = {
                    if (showSkipButton) {
                        MediumSkipNavButton(
                            enabled = enableSkip,
                            onClick = {
                                viewModel.onUser(SavingCreationAction.SkipButtonPressed)
                            }
                        )
                    } else {
                        // When skip is hidden, the close icon takes its place. Closing is sent as
                        // `ExitIconPressed`, and the view model decides whether this leads to an
                        // `Exit` event.
                        MediumTertiaryIconButton(
                            icon = { Icon(SatisTheme.icons.xMedium, contentDescription = null) },
                            onClick = {
                                viewModel.onUser(SavingCreationAction.ExitIconPressed)
                            },
                            modifier = Modifier.padding(
                                dimensionResource(R.dimen.spacing_3)
                            ),
                        )
                    }
                }
            )
            // When the progress bar is hidden, the divider keeps a line under the app bar, so the
            // bar's lower edge looks the same on every step.
            if (showProgressBar) {
                StandardProgressBar(
                    progress = progress,
                    colors = ProgressBarDefaults.primaryColors,
                    modifier = Modifier.fillMaxWidth(),
                    height = dimensionResource(id = R.dimen.spacing_0_25),
                    strokeCap = StrokeCap.Square,
                )
            } else {
                SatisDivider()
            }
        }
    }

    /**
     * The preview uses a default-constructed state and starts on `NameAndImage`. Even so, it still
     * reaches the activity's `viewModel` when building the content.
     */
    @Preview(showBackground = true)
    @Composable
    private fun SavingCreationContentPreview() {
        SatisTheme {
            SavingCreationContent(
                uiState = SavingCreationState(),
                navController = rememberNavController(),
                startDestination = RegularSavingCreationDestination.NameAndImage,
            )
        }
    }

    // region camera
    internal fun openFrontFacingCamera(uri: Uri) {
        // Without permission, the camera is not opened at all and the request replaces it. After a
        // grant, `cameraPermissionLauncher` sends `CameraPermissionGranted`, and reopening is left
        // to the view model. A null intent from `frontFacingCameraIntent` means nothing is
        // launched.
        if (hasCameraPermission) {
            frontFacingCameraIntent(uri)?.let {
                faceCameraLauncher.launch(it)
            }
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // endregion

    // region fragment results
    internal fun showCreateIconFragment() {
        // The icon bitmap is sent as the same `ImageSelected` action as a cropped photo, so the
        // view model handles an icon and a photo the same way. The fragment is shown under the tag
        // `IconDialogFragment` in `supportFragmentManager`.
        IconDialogFragment { bitmap ->
            viewModel.onUser(SavingCreationAction.ImageSelected(bitmap))
        }.show(supportFragmentManager, "IconDialogFragment")
    }
    // endregion
}
