/*
 * Runs a paged flow for creating or editing a fund: a view model holds the page list, the fund and
 * the flags, and this activity turns that state into a horizontal pager that the user cannot
 * swipe. User input is sent to the view model as CreateFundAction values. The view model answers
 * with CreateFundEvent values that move the pager, close the screen, build and open a PDF, or
 * start a share intent. Fund images come from the front camera or a photo picker, are cropped
 * square through a chained set of activity-result launchers, and are sent back to the view model
 * as a bitmap.
 */
package com.ralvivel.consumer.fundraising.creation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.canhub.cropper.CropImageContract
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.commons.frontFacingCameraIntent
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.MediumPrimaryButton
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.CloseNavIconButton
import com.ralvivel.consumer.composables.iconbutton.MediumSecondaryIconButton
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.extensions.addRandomQuery
import com.ralvivel.consumer.extensions.hasCameraPermission
import com.ralvivel.consumer.extensions.shareAppLink
import com.ralvivel.consumer.fundraising.generatePdfFile
import com.ralvivel.consumer.fundraising.creation.model.CreateFundAction
import com.ralvivel.consumer.fundraising.creation.model.CreateFundEvent
import com.ralvivel.consumer.fundraising.creation.model.CreateFundPage
import com.ralvivel.consumer.fundraising.creation.model.CreateFundState
import com.ralvivel.consumer.fundraising.creation.page.PrivacySettingsPage
import com.ralvivel.consumer.fundraising.creation.page.SelectOccasionPage
import com.ralvivel.consumer.fundraising.creation.page.SetupFundPage
import com.ralvivel.consumer.fundraising.creation.page.ShareCollectionPage
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.PhotoPickerUtils
import com.ralvivel.consumer.composables.dropdown.ImagePickerOption
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

/**
 * Hosts the whole creation flow in one Compose tree; all page changes go through the view model's
 * events rather than direct pager calls.
 */
class CreateFundActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access through a factory that also receives this
     * activity's archExceptionHandler, so it is only built when setContent first reads uiState.
     */
    internal val viewModel: CreateFundViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, CreateFundViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before setContent so injected members exist before composition; the cast
        // requires the application class to be App, or it throws ClassCastException.
        DaggerFundComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContent {
            SatisTheme {
                val scope = rememberCoroutineScope()
                val focusManager = LocalFocusManager.current
                val focusRequester = remember { FocusRequester() }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // The page count lambda reads uiState.pages.size, so the pager follows the view
                // model's page list rather than a fixed count.
                val pagerState = rememberPagerState { uiState.pages.size }

                // Intercepts system back so the view model decides whether to go to the previous
                // page or close, instead of the activity finishing by default.
                BackHandler { viewModel.onUser(CreateFundAction.BackPressed) }

                // snapshotFlow emits each new currentPage value, which also happens mid-animation,
                // so the view model can update titles and progress as soon as paging starts; it is
                // keyed on pagerState, so it restarts only if the pager state object changes.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }
                        .collect {
                            viewModel.onUser(CreateFundAction.PageSelected(it))
                        }
                }

                // settledPage only changes once scrolling has finished, so focus is requested
                // after the setup page is fully shown; it is requested only when the title is
                // still empty, so returning to a filled-in form leaves focus alone.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.settledPage }
                        .collect { pageNumber ->
                            val currentPage = uiState.pages.getOrNull(pageNumber)
                            if (currentPage == CreateFundPage.SETUP_FUND && uiState.fund.title.isEmpty()) {
                                focusRequester.requestFocus()
                            }
                        }
                }

                viewModel.uiEvents.CollectEventsWithLifecycle { event ->
                    when (event) {
                        is CreateFundEvent.Close -> {
                            // The REFRESH extra is attached only when the fund was edited;
                            // otherwise the caller receives the result code with no data.
                            val returnIntent = Intent().apply {
                                putExtra("REFRESH", true)
                            }
                            setResult(event.result, if (event.hasBeenEdited) returnIntent else null)
                            finish()
                        }

                        is CreateFundEvent.GeneratePdfFile -> scope.launch {
                            // PDF generation runs in the composition scope, and its result is
                            // returned to the view model, which decides what to do with the file
                            // (for example, emitting OpenPdfReaderScreen).
                            val pdfFile = generatePdfFile(
                                event.title,
                                event.imageUrl,
                                event.qrCodeIdentifier,
                                getString(R.string.group_collections_qrcode_print_footnote_message)
                            )

                            viewModel.onUser(CreateFundAction.PdfFileGenerated(pdfFile))
                        }

                        is CreateFundEvent.OpenPdfReaderScreen -> {
                            startActivity(ReceiptPdfReaderActivity.newIntent(this, event.file))
                        }

                        // Focus is cleared before scrolling so the keyboard from the current
                        // page's fields is dismissed as the next page slides in.
                        CreateFundEvent.NextPage -> scope.launch {
                            focusManager.clearFocus()
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }

                        CreateFundEvent.PreviousPage -> scope.launch {
                            // On the first page there is nothing to go back to, so the activity
                            // finishes without setting a result.
                            when (pagerState.currentPage) {
                                0 -> finish()
                                else -> {
                                    focusManager.clearFocus()
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            }
                        }

                        is CreateFundEvent.ShareWithWhatsApp -> {
                            startActivity(
                                getWhatsAppIntent(
                                    "",
                                    event.message
                                )
                            )
                        }

                        is CreateFundEvent.ShareWithTelegram -> {
                            openTelegramUserPage(this@CreateFundActivity, event.message)
                        }

                        is CreateFundEvent.ShareWithOther -> {
                            shareAppLink(event.message)
                        }
                    }
                }

                CreateFundContent(
                    uiState = uiState,
                    focusRequester = focusRequester,
                    pagerState = pagerState
                )
            }
        }
    }

    /**
     * Renders the app bar, the optional progress bar and the pager from the given state; it keeps
     * no state of its own beyond the progress animation, so the preview can drive it with a plain
     * CreateFundState.
     */
    @Composable
    internal fun CreateFundContent(
        uiState: CreateFundState,
        focusRequester: FocusRequester,
        pagerState: PagerState,
    ) {
        // Animates between successive progress values, so a jump from 0.25 to 0.5 is shown as a
        // smooth fill rather than a step.
        val animatedProgress by animateFloatAsState(
            targetValue = uiState.progress,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "fund progress animation",
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .background(color = SatisTheme.colorScheme.background)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The trailing action depends on page index and mode: outside edit mode, page 0 shows
            // a skip button that sends OccasionSkipped and page 3 shows a small skip button that
            // sends SkipSharePressed; every other case, including any page in edit mode, shows a
            // close button.
            StandardTopAppBar(
                title = uiState.appBarTitle,
                navigationIcon = {
                    if (uiState.showBackButton) {
                        MediumSecondaryIconButton(
                            { Icon(Icons.Default.ArrowBack, contentDescription = null) },
                            Modifier.padding(start = dimensionResource(R.dimen.spacing_3)),
                            onClick = { viewModel.onUser(CreateFundAction.BackPressed) },
                        )
                    }
                },
                actions = {
                    when {
                        pagerState.currentPage == 0 && !uiState.isEditMode -> {
                            MediumPrimaryButton(
                                text = stringResource(R.string.generic_skip),
                                modifier = Modifier
                                    .maestroTag("generic_skip")
                                    .padding(dimensionResource(R.dimen.spacing_1)),
                                onClick = { viewModel.onUser(CreateFundAction.OccasionSkipped) },
                            )
                        }

                        !uiState.isEditMode && pagerState.currentPage == 3 -> {
                            PrimaryTextButton(
                                text = stringResource(R.string.generic_skip),
                                modifier = Modifier.maestroTag("generic_skip"),
                                size = ButtonSize.Small,
                                onClick = { viewModel.onUser(CreateFundAction.SkipSharePressed) },
                            )
                        }

                        else -> CloseNavIconButton { viewModel.onUser(CreateFundAction.ClosePressed) }
                    }
                },
            )

            // Progress bar
            if (uiState.showAppBarProgress) {
                // Drawn 1dp high across the full width, directly under the app bar and only when
                // the state asks for it.
                StandardProgressBar(
                    progress = animatedProgress,
                    height = 1.dp,
                    colors = ProgressBarDefaults.primaryColors,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Swiping is disabled, so the page only changes through NextPage and PreviousPage
            // events; an index with no matching entry in uiState.pages renders nothing.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                userScrollEnabled = false,
            ) { pageIndex ->
                when (uiState.pages.getOrNull(pageIndex)) {
                    CreateFundPage.SELECT_OCCASION -> SelectOccasionPage(
                        onAction = { action -> viewModel.onUser(action) },
                        collectionsList = uiState.groupCollections,
                    )

                    CreateFundPage.SETUP_FUND -> SetupFundPage(
                        fund = uiState.fund,
                        focusRequester = focusRequester,
                        onImagePickerOptionClicked = { option ->
                            when (option) {
                                // Camera and gallery start the same crop path below; any other
                                // picker option is ignored here.
                                ImagePickerOption.CAMERA -> openFrontFacingCamera()
                                ImagePickerOption.GALLERY -> photoPicker.launchPicker()
                                else -> Unit
                            }
                        },
                        onAction = { action -> viewModel.onUser(action) },
                    )

                    // This page receives the whole state instead of selected fields, so it can
                    // read any flag it needs.
                    CreateFundPage.PRIVACY_SETTINGS -> PrivacySettingsPage(
                        uiState = uiState,
                        onAction = { action -> viewModel.onUser(action) },
                    )

                    // The print button's loading indicator follows isPrintButtonLoading while a
                    // PDF is being prepared.
                    CreateFundPage.SHARE_COLLECTION -> ShareCollectionPage(
                        fund = uiState.fund,
                        isLoading = uiState.isPrintButtonLoading,
                        onOptionClick = { option ->
                            viewModel.onUser(CreateFundAction.ShareOptionPressed(option))
                        },
                    )

                    else -> Unit
                }
            }
        }
    }

    /**
     * Shows the content with four pages and progress at 0.2, using a default state for every other
     * field.
     */
    @Preview
    @Composable
    fun CreateFundContentPreview() {
        SatisTheme {
            val uiState = CreateFundState(progress = 0.2f)
            val focusRequester = FocusRequester()
            val pagerState = rememberPagerState { 4 }
            CreateFundContent(
                uiState = uiState,
                focusRequester = focusRequester,
                pagerState = pagerState,
            )
        }
    }

    /**
     * Nothing to collect here, because the UI state is collected inside setContent.
     */
    override suspend fun registerStateCollector() = Unit

    /**
     * All launchers are registered as property initialisers, so they exist before the activity is
     * started, as registerForActivityResult requires; a denied camera permission does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) openFrontFacingCamera()
        }

    /**
     * A successful crop is decoded to a bitmap and passed to the view model; if the bitmap is null
     * it is dropped silently, and a failed crop is only logged.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.getBitmap(this)?.let {
                viewModel.onUser(CreateFundAction.ImageSelected(it))
            }
        } else {
            Timber.e("Cannot crop image, ${result.error}")
        }
    }

    /**
     * The camera writes its photo to imageUri; only on RESULT_OK is that file sent on to cropping,
     * with addRandomQuery applied to the URI first.
     */
    private val faceCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Both the camera and the gallery path crop to a 900 by 900 square, so the view model
            // always receives a square image.
            cropSquareImage(cropImageLauncher, imageUri.addRandomQuery(), resolutionX = 900, resolutionY = 900)
        }
    }

    /**
     * A null URI, as when the picker is dismissed, starts no crop.
     */
    internal val photoPicker = PhotoPickerUtils(this) { uri ->
        uri?.let { cropSquareImage(cropImageLauncher, it, resolutionX = 900, resolutionY = 900) }
    }

    /**
     * Without camera permission, this asks for it, and the permission callback calls back into
     * this method once it is granted; if frontFacingCameraIntent returns null, nothing is
     * launched.
     */
    private fun openFrontFacingCamera() {
        if (hasCameraPermission) {
            frontFacingCameraIntent(imageUri)?.let {
                faceCameraLauncher.launch(it)
            }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Recomputed on every access but always points at the same fundraising.jpg in filesDir, so
     * each new photo overwrites the last; the authority string must match a FileProvider declared
     * in the manifest, or getUriForFile throws.
     */
    private val imageUri: Uri
        get() {
            return FileProvider.getUriForFile(
                this,
                "com.ralvivel.customer.fileprovider",
                File(filesDir, "fundraising.jpg"),
            )
        }
}
