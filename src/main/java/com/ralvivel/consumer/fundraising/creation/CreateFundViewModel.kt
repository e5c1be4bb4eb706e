/*
 * Runs the multi-page flow that creates a fundraising collection or edits an existing one. The
 * fund being built lives in the private `fund` field and is copied into the `uiState` StateFlow,
 * while one-shot navigation and sharing commands go out through the `uiEvents` channel. The screen
 * reports input through `onUser`, which changes `fund`, updates state and emits events such as
 * NextPage or Close. Choosing an occasion builds a cover bitmap loaded with Coil. Finishing the
 * privacy page uploads that bitmap and then creates or updates the fund through the use cases. The
 * injected fields are filled in `init`, so no code may read them before that call.
 */
package com.ralvivel.consumer.fundraising.creation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.composables.parseHexColorInt
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.compress
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.toUiFund
import com.ralvivel.consumer.fundraising.creation.model.CreateFundAction
import com.ralvivel.consumer.fundraising.creation.model.CreateFundEvent
import com.ralvivel.consumer.fundraising.creation.model.CreateFundPage
import com.ralvivel.consumer.fundraising.creation.model.CreateFundState
import com.ralvivel.consumer.fundraising.creation.model.GroupCollection
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.usecase.CreateFundUseCase
import com.ralvivel.consumer.fundraising.usecase.UpdateFundUseCase
import com.ralvivel.consumer.fundraising.usecase.UploadFundImageUseCase
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateFundViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        private const val MAX_IMAGE_SIZE = 1080
        /**
         * Passed to the `compress` extension as the size limit for composite cover bitmaps.
         */
        private const val MAX_FILE_SIZE = 1024 * 1024L // 1MB
    }

    /**
     * All lateinit fields below stay unset until `inject(this)` runs in init; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: FundAnalytics

    @Inject
    lateinit var uploadFundImageUseCase: UploadFundImageUseCase

    @Inject
    lateinit var createFundUseCase: CreateFundUseCase

    @Inject
    lateinit var updateFundUseCase: UpdateFundUseCase

    private val _uiState: MutableStateFlow<CreateFundState> = MutableStateFlow(
        CreateFundState()
    )
    val uiState: StateFlow<CreateFundState> = _uiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so `send` suspends until the screen collects;
     * that is why every send runs inside a launched coroutine. Because `receiveAsFlow` is used,
     * each event reaches only one collector.
     */
    private val _uiEvents: Channel<CreateFundEvent> = Channel()
    val uiEvents: Flow<CreateFundEvent> = _uiEvents.receiveAsFlow()

    /**
     * A non-null fund here switches the whole ViewModel into edit mode; without it a new empty
     * fund is created.
     */
    private val editFund = savedStateHandle.get<UiFund>("extra_edit_fund")
    /**
     * When true, edit mode shows only the privacy page, hides the progress bar and never allows
     * going back.
     */
    private val editPrivacy = savedStateHandle.get<Boolean>("extra_edit_privacy") ?: false
    private val isEditMode = editFund != null

    /**
     * Lazy because `sessionVariables` is injected only in init; an eager initializer would run
     * before injection and fail.
     */
    private val userCurrency: String by lazy {
        sessionVariables.profile.current?.account?.currency ?: "EUR"
    }

    /**
     * Updated only by `onPageSelected`, so it reflects the page the pager last reported, not the
     * events this ViewModel sent.
     */
    private var currentPage = 0
    private var fund: UiFund = UiFund()

    private val createPages = listOf(
        CreateFundPage.SELECT_OCCASION,
        CreateFundPage.SETUP_FUND,
        CreateFundPage.PRIVACY_SETTINGS,
        CreateFundPage.SHARE_COLLECTION
    )

    private val editPages =
        if (editPrivacy) listOf(CreateFundPage.PRIVACY_SETTINGS)
        else listOf(CreateFundPage.SETUP_FUND, CreateFundPage.PRIVACY_SETTINGS)

    init {
        DaggerFundComponent.factory().create(applicationComponent).inject(this)

        // An edited fund keeps its own currency; a new fund takes the profile currency, falling
        // back to "EUR".
        fund = editFund ?: fund.copy(currency = userCurrency)

        _uiState.update {
            it.copy(
                appBarTitle = applicationComponent.applicationContext().getString(
                    if (isEditMode) R.string.group_collections_edit_collection_appbar_title
                    else R.string.group_collections_create_appbar_title
                ),
                isEditMode = isEditMode,
                showAppBarProgress = !editPrivacy,
                showClose = !isEditMode,
                privacyButtonTitle = applicationComponent.applicationContext().getString(
                    if (isEditMode) R.string.generic_save
                    else R.string.generic_next
                ),
                fund = fund,
                pages = if (isEditMode) editPages else createPages,
                groupCollections = sessionVariables.config.groupCollections?.items?.map { group ->
                    GroupCollection(
                        image = group.url ?: "",
                        title = group.description?.localized?.forCurrentLocale ?: "",
                        backgroundColor = group.backgroundColor ?: "",
                        type = GroupCollection.Type.entries.firstOrNull { collectionType ->
                            collectionType.name == group.type?.uppercase()
                        }
                    )
                }.orEmpty()
            )
        }
    }

    /**
     * Index of the final page: 3 in create mode, 1 in normal edit mode, 0 in privacy-only edit
     * mode.
     */
    private fun getLastPage() = (if (isEditMode) editPages else createPages).size - 1

    fun onUser(action: CreateFundAction) {
        when (action) {
            CreateFundAction.BackPressed -> {
                viewModelScope.launch {
                    // Back is checked against `currentPage`; on a page where it is not allowed the
                    // press is ignored and no event is sent.
                    if (shouldEnableBackButton(currentPage)) {
                        _uiEvents.send(CreateFundEvent.PreviousPage)
                    }
                }
            }

            CreateFundAction.ClosePressed -> {
                viewModelScope.launch {
                    analytics.trackCloseCreation()
                    _uiEvents.send(CreateFundEvent.Close(Activity.RESULT_CANCELED))
                }
            }

            is CreateFundAction.PageSelected -> onPageSelected(action.position)

            is CreateFundAction.OccasionSelected -> {
                // Tracks the occasion, builds the cover from the tile image and colour, stores
                // both in the fund and moves to the next page, even when the bitmap is null.
                viewModelScope.launch {
                    analytics.trackOccasionSelected(action.occasion.lowercase(Locale.getDefault()))
                    val bitmap = createCompositeBitmap(action.imageUrl, action.backgroundColor)
                    fund = fund.copy(
                        imageBackgroundColor = action.backgroundColor,
                        imageBitmap = bitmap
                    )
                    _uiState.update {
                        it.copy(
                            fund = fund
                        )
                    }
                    _uiEvents.send(CreateFundEvent.NextPage)
                }
            }

            CreateFundAction.OccasionSkipped -> {
                viewModelScope.launch {
                    // Skipping uses the tile of type OTHER; when none exists, the URL and colour
                    // fall back to empty strings and the bitmap may be null.
                    val skipOccasionFund = _uiState.value.groupCollections.find {
                        it.type == GroupCollection.Type.OTHER
                    }
                    val bitmap = createCompositeBitmap(
                        skipOccasionFund?.image ?: "",
                        skipOccasionFund?.backgroundColor ?: ""
                    )

                    fund = fund.copy(
                        imageBackgroundColor = skipOccasionFund?.backgroundColor ?: "",
                        imageBitmap = bitmap
                    )
                    _uiState.update {
                        it.copy(
                            fund = fund
                        )
                    }
                    _uiEvents.send(CreateFundEvent.NextPage)
                }
            }

            is CreateFundAction.ImageSelected -> {
                // A user-picked image replaces the composite cover and is what later gets
                // uploaded.
                fund = fund.copy(imageBitmap = action.image)
                _uiState.update {
                    it.copy(
                        fund = fund
                    )
                }
            }

            is CreateFundAction.NameChanged -> {
                // Only `fund` changes here, not `uiState`; the new text reaches the state the next
                // time another action copies `fund` into it.
                fund = fund.copy(title = action.name)
            }

            is CreateFundAction.DescriptionChanged -> {
                fund = fund.copy(description = action.description)
            }

            is CreateFundAction.GoalChanged -> {
                // An empty field still gives a Money of "0" while `goalText` stays empty, so
                // `validateGoal` leaves the field blank on focus loss.
                val goal = action.goal.ifEmpty { "0" }
                fund = fund.copy(
                    goal = Money(goal, fund.currency),
                    goalText = action.goal
                )
            }

            is CreateFundAction.GoalFocusChanged -> {
                // Losing focus reformats the typed goal. Gaining focus shows the stored amount
                // without its currency symbol, so the user edits a plain number.
                if (!action.focusState.isFocused) validateGoal()
                else {
                    fund = fund.copy(goalText = fund.goal?.toStringWithoutCurrency().orEmpty())
                    _uiState.update {
                        it.copy(
                            fund = fund
                        )
                    }
                }
            }

            CreateFundAction.PrivacySettingsFinished -> {
                // The same button saves and closes in edit mode, but creates the fund and moves on
                // to the share page in create mode.
                if (isEditMode) updateFund()
                else createFund()
            }

            is CreateFundAction.HideTotalAmountChecked -> {
                fund = fund.copy(hideTotalAmount = action.isChecked)
                _uiState.update {
                    it.copy(
                        fund = fund
                    )
                }
            }

            is CreateFundAction.HideContributorsAmountChecked -> {
                fund = fund.copy(hideContributorsAmount = action.isChecked)
                _uiState.update {
                    it.copy(
                        fund = fund
                    )
                }
            }

            is CreateFundAction.NotifyContributionsChecked -> {
                fund = fund.copy(notifyEveryContribution = action.isChecked)
                _uiState.update {
                    it.copy(
                        fund = fund
                    )
                }
            }

            CreateFundAction.SetupFinished -> {
                viewModelScope.launch {
                    _uiEvents.send(CreateFundEvent.NextPage)
                }
            }

            is CreateFundAction.ShareOptionPressed -> {
                handleShareOptionPressed(action.option)
            }

            is CreateFundAction.PdfFileGenerated -> {
                // Clears the spinner that PRINT turned on, then asks the screen to open the
                // generated PDF.
                run(viewModelScope) {
                    _uiState.update { state -> state.copy(isPrintButtonLoading = false) }
                    _uiEvents.send(CreateFundEvent.OpenPdfReaderScreen(action.file))
                }
            }

            CreateFundAction.SkipSharePressed -> {
                viewModelScope.launch {
                    // Leaving from the share page counts as success, unlike the close button,
                    // which reports RESULT_CANCELED.
                    analytics.trackSkipShareButton()
                    _uiEvents.send(CreateFundEvent.Close(Activity.RESULT_OK))
                }
            }
        }
    }

    /**
     * Progress is the 1-based page over the page count; for example, create mode at position 1
     * gives 2 / 4 = 0.5, and privacy-only edit at position 0 gives 1 / 1 = 1.0.
     */
    private fun onPageSelected(position: Int) {
        viewModelScope.launch {
            currentPage = position
            _uiState.update {
                it.copy(
                    progress = (position + 1).toFloat() / (getLastPage() + 1).toFloat(),
                    showBackButton = shouldEnableBackButton(position)
                )
            }
        }
    }

    /**
     * Create mode allows back on the first three pages but not on SHARE_COLLECTION or an
     * out-of-range index. Normal edit mode allows it only on the privacy page (index 1).
     * Privacy-only edit never allows it.
     */
    private fun shouldEnableBackButton(position: Int): Boolean =
        when {
            isEditMode && editPrivacy -> false
            isEditMode -> editPages.getOrNull(position) == CreateFundPage.PRIVACY_SETTINGS
            else -> when (createPages.getOrNull(position)) {
                CreateFundPage.SETUP_FUND -> true
                CreateFundPage.PRIVACY_SETTINGS -> true
                CreateFundPage.SELECT_OCCASION -> true
                else -> false
            }
        }

    /**
     * Returns a bitmap the size of the loaded image, filled with the parsed background colour and
     * overlaid with the image at the origin, so transparent areas show the colour. Load failures
     * and any exception, including one from colour parsing, give null instead of an error.
     */
    private suspend fun createCompositeBitmap(
        imageUrl: String,
        backgroundColorHex: String
    ): Bitmap? {
        return try {
            val backgroundColorInt = backgroundColorHex.parseHexColorInt()
            val originalBitmap =
                loadOptimizedBitmapFromUrl(imageUrl)
                    ?: return run {
                        Timber.e("Failed to load image from URL: $imageUrl")
                        null
                    }

            // ARGB_8888 gives a mutable software bitmap that Canvas can draw into.
            val resultBitmap = Bitmap.createBitmap(
                originalBitmap.width,
                originalBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resultBitmap)

            canvas.drawColor(backgroundColorInt)
            canvas.drawBitmap(originalBitmap, 0f, 0f, null)

            // The result of the `compress` extension, called with the 1 MB limit, is what the
            // function returns.
            resultBitmap.compress(MAX_FILE_SIZE)
        } catch (e: Exception) {
            Timber.e(e, "Error creating composite bitmap")
            null
        }
    }

    /**
     * Coil decodes the image to fit within 1080×1080. Any non-success result, a drawable that is
     * not a BitmapDrawable, or an exception gives null.
     */
    private suspend fun loadOptimizedBitmapFromUrl(imageUrl: String): Bitmap? {
        return try {
            val context = applicationComponent.applicationContext()
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE)
                .allowHardware(false)
                .build()

            when (val result = Coil.imageLoader(context).execute(request)) {
                is SuccessResult -> {
                    val drawable = result.drawable
                    if (drawable is BitmapDrawable) {
                        drawable.bitmap
                    } else {
                        null
                    }
                }

                else -> null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error loading bitmap from URL")
            null
        }
    }

    /**
     * Runs when the goal field loses focus; an empty field is left as is, otherwise the text is
     * rewritten from the parsed Money with decimals only when present.
     */
    private fun validateGoal() {
        if (fund.goalText.isNotEmpty()) {
            fund = fund.copy(goalText = fund.goal?.toStringWithDecimalsIfAny().orEmpty())
            _uiState.update {
                it.copy(
                    fund = fund
                )
            }
        }
    }

    private fun handleShareOptionPressed(option: ShareMenuOption) {
        // PRINT turns on the button spinner and asks the screen to build a PDF, which comes back
        // as PdfFileGenerated. The messaging options send the fund's app link for the screen to
        // share.
        run(viewModelScope) {
            when (option) {
                ShareMenuOption.PRINT -> {
                    _uiState.update { state -> state.copy(isPrintButtonLoading = true) }
                    _uiEvents.send(
                        CreateFundEvent.GeneratePdfFile(
                            title = fund.title,
                            imageUrl = fund.imageUrl,
                            qrCodeIdentifier = fund.qrCodeIdentifier
                        )
                    )
                }

                ShareMenuOption.WHATSAPP -> {
                    _uiEvents.send(CreateFundEvent.ShareWithWhatsApp(fund.savingAppLink))
                }

                ShareMenuOption.TELEGRAM -> {
                    _uiEvents.send(CreateFundEvent.ShareWithTelegram(fund.savingAppLink))
                }

                ShareMenuOption.OTHER -> {
                    _uiEvents.send(CreateFundEvent.ShareWithOther(fund.savingAppLink))
                }
            }
        }
    }

    private fun createFund() {
        run(
            viewModelScope,
            {
                _uiState.update { it.copy(isLoading = true) }
                // The bitmap, if any, is uploaded first so the created fund carries its image URL;
                // with no bitmap the URL is empty.
                val imageUrl = fund.imageBitmap?.let { uploadFundImageUseCase(image = it) }
                fund = fund.copy(imageUrl = imageUrl.orEmpty())
                // The fund returned by the server replaces the local one, so the share page shows
                // the values the server sent back instead of local input.
                fund = createFundUseCase(fund).toUiFund()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        fund = fund
                    )
                }
                // In create mode, privacy is followed by SHARE_COLLECTION, so NextPage opens the
                // share page.
                _uiEvents.send(CreateFundEvent.NextPage)
            },
            { throwable ->
                _uiState.update { it.copy(isLoading = false) }
                // Failures clear the loading flag before reporting, so the screen is not left
                // stuck in a loading state.
                activityErrorHandler(ExceptionData(exception = throwable))
            }
        )
    }

    private fun updateFund() {
        run(
            viewModelScope,
            {
                _uiState.update { it.copy(isLoading = true) }
                val imageUrl = fund.imageBitmap?.let { uploadFundImageUseCase(image = it) }
                // With no new bitmap, or a null upload result, the fund keeps its current image
                // URL.
                fund = fund.copy(imageUrl = imageUrl ?: fund.imageUrl)
                // The updated fund returned here is not used; the local `fund` stays the source
                // for the state.
                updateFundUseCase(fund)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        fund = fund
                    )
                }
                // Edits end the screen right away with a flag telling the caller the fund changed.
                _uiEvents.send(CreateFundEvent.Close(Activity.RESULT_OK, hasBeenEdited = true))
            },
            { throwable ->
                _uiState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(exception = throwable))
            }
        )
    }
}
