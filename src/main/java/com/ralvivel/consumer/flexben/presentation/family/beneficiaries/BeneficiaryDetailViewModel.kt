/*
 * Backs a beneficiary detail screen. It turns user actions into repository calls, state updates
 * and one-off events. Every action enters through onUser, and each branch hands its work to run
 * with viewModelScope. Screen data lives in uiState, while dialogs, navigation and document files
 * go out through events. Viewing documents depends on the beneficiary that OpenedBeneficiaryDetail
 * stored in state, so that action must finish first.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailAction
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailAction.DeleteConfirmationClicked
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailAction.OpenedBeneficiaryDetail
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailAction.RemoveProfileClicked
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailAction.ViewDocumentsClicked
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailEvent
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailEvent.NavigateBack
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailEvent.ShowDialog
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailEvent.ShowDocuments
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailState
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary.Status.APPROVED
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary.Status.REJECTED
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

class BeneficiaryDetailViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler){

    init {
        // Fills flexbenRepository and analytics here, before onUser can be called, because no
        // Dagger component injects this class from outside.
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var analytics: FlexbenAnalytics

    /**
     * Starts with default values; beneficiary stays null until OpenedBeneficiaryDetail loads it.
     */
    private val _uiState: MutableStateFlow<BeneficiaryDetailState> = MutableStateFlow(BeneficiaryDetailState())
    val uiState: StateFlow<BeneficiaryDetailState> = _uiState.asStateFlow()

    /**
     * Created without a buffer, so each event goes to one collector of events and is not replayed
     * to later collectors.
     */
    private val _events = Channel<BeneficiaryDetailEvent>()
    val events: Flow<BeneficiaryDetailEvent> = _events.receiveAsFlow()

    /**
     * Resolved on first use, which can happen inside getPDFFile on the IO dispatcher.
     */
    internal val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Single entry point for UI actions; each branch works independently, so actions that overlap
     * in time can interleave their state updates.
     */
    fun onUser(action: BeneficiaryDetailAction) {
        when (action) {

            is OpenedBeneficiaryDetail -> {
                run(viewModelScope) {
                    _uiState.update { it.copy(isLoading = true) }
                    val beneficiary =
                        flexbenRepository.getBeneficiaryById(beneficiaryId = action.beneficiaryId)
                    // Sends the status enum name, or an empty string when the beneficiary has no
                    // status.
                    analytics.trackFlexbenFamilyReview(beneficiary.statusBeneficiary?.name ?: "")
                    // Removal is offered only once the status is final; any other status, or a
                    // null status, leaves canRemove false.
                    val isFinalStatus = beneficiary.statusBeneficiary == APPROVED ||
                            beneficiary.statusBeneficiary == REJECTED
                    // Status is shown only when the relationship differs from DEFAULT.
                    val hasRelationship =
                        beneficiary.relationshipStatus != FlexbenBeneficiary.RelationshipStatus.DEFAULT
                    // Reviewed only when there is at least one document and none is still requested
                    val documentsReviewed = !(beneficiary.documents.isEmpty()
                            || beneficiary.documents.any { it.status == FlexbenDocument.StatusDocument.REQUESTED })
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            showDocuments = documentsReviewed,
                            canRemove = isFinalStatus,
                            showStatus = hasRelationship,
                            beneficiary = beneficiary
                        )
                    }
                }
            }

            is RemoveProfileClicked -> {
                run(viewModelScope) {
                    // Only asks the UI to confirm; deletion waits for DeleteConfirmationClicked.
                    _events.send(ShowDialog)
                }
            }

            is DeleteConfirmationClicked -> {
                run(viewModelScope) {
                    // NavigateBack is sent only after deleteBeneficiary returns; if it throws, the
                    // send is skipped.
                    flexbenRepository.deleteBeneficiary(action.beneficiaryId)
                    _events.send(NavigateBack)
                }
            }

            is ViewDocumentsClicked -> {
                run(viewModelScope) {
                    _uiState.update { it.copy(isLoadingDocument = true) }
                    // Reads the beneficiary from state, so it falls back to empty ids if nothing
                    // was loaded, and fetches only the first document.
                    val document = flexbenRepository.getDocumentDetail(
                        _uiState.value.beneficiary?.id ?: "",
                        _uiState.value.beneficiary?.documents?.firstOrNull()?.id ?: ""
                    )
                    // Only the first file of the document is downloaded; with no files the URL
                    // passed is empty.
                    val file = getPDFFile(
                        document.files.firstOrNull()?.url ?: "",
                        appContext.getString(R.string.plans_documents_title)
                    )
                    _events.send(ShowDocuments(file))
                    // This runs only after ShowDocuments is received, because the send suspends.
                    // isLoadingDocument therefore stays true until the UI collects the event.
                    _uiState.update { it.copy(isLoadingDocument = false) }
                }
            }

        }
    }

    /**
     * Downloads on the IO dispatcher and writes to a fixed name in filesDir, so each call
     * overwrites the previous file with that title. Any exception is logged and turned into a null
     * result.
     */
    private suspend fun getPDFFile(url: String, name: String): File? {
        return withContext(Dispatchers.IO) {
            try {
                val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)
                // The name comes from a string resource, for example a title of "Documents" gives
                // "Documents.pdf".
                val outputFile = File(appContext.filesDir, "$name.pdf")
                outputFile.outputStream().use { output ->
                    output.write(response.body()?.bytes())
                }
                outputFile
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }
        }
    }

}
