/*
 * The view model runs an invest tutorial screen. On Init it loads the user's profile and two
 * document templates in parallel, and downloads each template into a PDF in the app's files
 * directory. Screen state goes out through uiState, and one-off navigation goes through the events
 * channel. The serialized product from saved state is decoded again on each action that needs it.
 * The PDF click actions can only send a file after Init has stored it, and until then they do
 * nothing.
 */
package com.ralvivel.consumer.invest.presentation.tutorial

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.tutorial.models.InterestTutorialAction
import com.ralvivel.consumer.invest.presentation.tutorial.models.InterestTutorialEvent
import com.ralvivel.consumer.invest.presentation.tutorial.models.InterestTutorialState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.InvestProduct
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

class InvestTutorialViewModel @Inject constructor(
    internal val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        private const val ITALIAN_COUNTRY_CODE = "IT"
    }

    @Inject
    lateinit var getDocumentTemplatesUseCase: GetDocumentTemplatesUseCase

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    // State
    private val _uiState = MutableStateFlow(InterestTutorialState(true))
    val uiState: StateFlow<InterestTutorialState> = _uiState.asStateFlow()

    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    // Events
    private val _events = Channel<InterestTutorialEvent>()
    val events: Flow<InterestTutorialEvent> = _events.receiveAsFlow()

    /**
     * Kept as raw JSON. When it is null, ButtonClicked sends no Success event and analytics
     * receive a null product type.
     */
    private val productJson = savedStateHandle.get<String>("INVEST_PRODUCT")

    /**
     * first holds the terms-and-conditions PDF and second the local tax PDF. Each stays null until
     * its download succeeds.
     */
    private val _documents = MutableStateFlow<Pair<File?, File?>>(Pair(null, null))

    /**
     * Fills the lateinit fields above at construction, so they are set before any action reaches
     * onUser.
     */
    init {
        DaggerInvestComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: InterestTutorialAction) {
        when (action) {
            InterestTutorialAction.Init -> {
                run(viewModelScope, {
                    _uiState.update { it.copy(isLoading = true) }

                    // Both loads run at once in this coroutine. If one throws, awaitAll rethrows
                    // and the sibling is cancelled under structured concurrency, so the final
                    // isLoading=false below is skipped.
                    awaitAll(
                        async { getProfile() },
                        async { getDocuments() }
                    )

                    _uiState.update { it.copy(isLoading = false) }
                }, {
                    // The second lambda given to run also clears isLoading, so the loading flag is
                    // not left on by that path.
                    _uiState.update { it.copy(isLoading = false) }
                })
            }

            is InterestTutorialAction.ButtonClicked -> {
                run(viewModelScope, {
                    val product = productJson?.let {
                        Json.decodeFromString<InvestProduct>(it)
                    }
                    analytics.trackInvestOnBoarding(product?.type)

                    // Success carries the original JSON string, not the decoded InvestProduct.
                    productJson?.let {
                        _events.send(InterestTutorialEvent.Success(it))
                    }
                })
            }

            InterestTutorialAction.LocalTaxPdfClicked ->
                run(viewModelScope, {
                    _documents.value.second?.let {
                        _events.send(InterestTutorialEvent.NavigateToPdfFile(it))
                    }
                })

            InterestTutorialAction.TermsAndConditionsPdfClicked ->
                run(viewModelScope, {
                    _documents.value.first?.let {
                        _events.send(InterestTutorialEvent.NavigateToPdfFile(it))
                    }
                })

            is InterestTutorialAction.SwitchTermsAndConditionsClicked ->
                run(viewModelScope, {
                    val product = productJson?.let {
                        Json.decodeFromString<InvestProduct>(it)
                    }
                    analytics.trackInvestTcnToggle(
                        action.acceptTermsAndCondition,
                        product?.type
                    )
                    // The error box is the inverse of the switch: passing false gives
                    // termsSwitchChecked=false and showErrorBox=true.
                    _uiState.update {
                        it.copy(
                            termsSwitchChecked = action.acceptTermsAndCondition,
                            showErrorBox = !action.acceptTermsAndCondition
                        )
                    }
                })
        }
    }

    private suspend fun getProfile() {
        val profile = activeRepository.getProfileMe()
        _uiState.update {
            it.copy(
                showTaxesSuggestion = profile.taxCountry == ITALIAN_COUNTRY_CODE
            )
        }
    }

    private suspend fun getDocuments() {
        val documents = getDocumentTemplatesUseCase()

        // When a template type is missing from the list, an empty URL goes to getPDFFile. A failed
        // download gives null in that slot, and the matching click action then sends nothing.
        val files = Pair(
            getPDFFile(
                documents
                    .firstOrNull { it.type == DocumentType.INVESTED_SAVING_TERMS_AND_CONDITIONS }
                    ?.url ?: "",
                appContext.getString(R.string.plans_documents_terms_and_conditions)
            ),
            getPDFFile(
                documents
                    .firstOrNull { it.type == DocumentType.LOCAL_PAYING_AGENT_TAX_MANDATE }
                    ?.url ?: "",
                "Tax"
            )
        )

        _documents.update { files }
    }

    private suspend fun getPDFFile(url: String, name: String): File? {
        // The network call and the file write both run on the IO dispatcher, off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)

                // The file name is fixed per document ("Tax.pdf" or the localized terms title plus
                // ".pdf"), so a repeated Init overwrites the same file.
                File(
                    applicationComponent.applicationContext().filesDir,
                    "$name.pdf"
                ).apply {
                    FileOutputStream(this).use { fileOutputStream ->
                        fileOutputStream.write(response.body()?.bytes())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }

}
