/*
 * Drives the review step of creating a reimbursement: it shows a summary of the reimbursement held
 * in the repository, then submits it when the user confirms. The init block injects the fields and
 * then builds the summary table into the UI state flow. On confirmation, every document not yet
 * submitted has its files uploaded in parallel and is then confirmed. After that the reimbursement
 * itself is confirmed, a one-shot navigation event is sent through a channel, and the creation
 * cache in the repository is cleared.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.UploadDocumentToBucketUseCase
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.models.PreSignedUrl
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.Reimbursement
import com.ralvivel.shared.flexben.ui.models.SummaryTableItem
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope

/**
 * The error handler goes to the base class and is also called directly when confirmation fails in
 * onUser.
 */
internal class ReimbursementReviewInfoViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Holds the loading flag, the reimbursement id and the summary rows; every change goes through
     * update, which swaps the whole copied state in one atomic step.
     */
    private val _uiState = MutableStateFlow(ReimbursementReviewInfoState())
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<ReimbursementReviewInfoEvent>()
    val events = _events.receiveAsFlow()

    /**
     * These lateinit fields are filled by the component in init, not by the constructor; reading
     * any of them before that injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var uploadDocumentToBucketUseCase: UploadDocumentToBucketUseCase

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Resolved on first use, which is the first getString call in initReimbursement.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    init {
        // Must come before initReimbursement, which reads flexbenRepository and sessionVariables.
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)

        initReimbursement()
    }

    /**
     * Builds the four summary rows from the reimbursement cached in the repository; when there is
     * none, the state keeps its defaults and the table stays as the default state defines it.
     */
    private fun initReimbursement() {
        val reimbursement = flexbenRepository.reimbursement
        val profile = sessionVariables.profile.current

        // For a SELF beneficiary the name comes from the session profile, so a missing profile
        // gives a name of a single space; for others it uses the beneficiary names stored on the
        // reimbursement. A missing payment date leaves the date row empty, otherwise it is shown
        // as dd/MM/yyyy, for example 05/03/2024.
        if (reimbursement != null) {
            _uiState.update { value ->
                value.copy(
                    reimbursementId = reimbursement.id,
                    tableItems = listOf(
                        SummaryTableItem(
                            appContext.getString(R.string.flexben_generic_beneficiary),
                            if (reimbursement.beneficiaryType == FlexbenBeneficiary.Type.SELF) {
                                "${profile?.name.orEmpty()} ${profile?.surname.orEmpty()}"
                            } else {
                                "${reimbursement.beneficiaryFirstName} ${reimbursement.beneficiaryLastname}"
                            }
                        ),
                        SummaryTableItem(
                            label = appContext.getString(R.string.flexben_payment_date),
                            value = reimbursement.paymentInsertDate?.toFormattedString("dd/MM/yyyy").orEmpty()
                        ),
                        SummaryTableItem(
                            label = appContext.getString(R.string.generic_amount),
                            value = Money(reimbursement.requestedAmountUnit).toStringWithDecimals()
                        ),
                        SummaryTableItem(
                            label = appContext.getString(R.string.plans_documents_title),
                            value = appContext.getString(R.string.flexben_uploaded_documents),
                            showCheckTrailingIcon = true
                        ),
                    )
                )
            }
        }
    }

    /**
     * Uploads the file to the bucket, then registers the returned bucket and key as a
     * self-declaration document of the reimbursement, with no document id. A null upload result is
     * sent as an empty bucket and an empty key.
     */
    internal suspend fun uploadAdditionalSelfDeclaration(
        reimbursementId: String,
        uri: Uri,
        fileName: String
    ) {
        val preSignedUrl = uploadDocumentToBucketUseCase.invoke(
            uri = uri,
            fileName = fileName,
            reason = "REIMBURSEMENT_DOCUMENT_FILE",
            context = appContext
        )
        flexbenRepository.confirmSelfDeclarationDocument(
            reimbursementId = reimbursementId,
            preSignedUrls = listOf(
                PreSignedUrl(
                    bucket = preSignedUrl?.bucket.orEmpty(),
                    key = preSignedUrl?.key.orEmpty(),
                )
            )
        )
    }

    /**
     * Same upload as above, but the bucket and key are tied to one document id and passed on still
     * nullable.
     */
    internal suspend fun uploadDocument(
        reimbursementId: String,
        documentId: String,
        uri: Uri,
        fileName: String
    ) {
        val preSignedUrl = uploadDocumentToBucketUseCase.invoke(
            uri = uri,
            fileName = fileName,
            reason = "REIMBURSEMENT_DOCUMENT_FILE",
            context = appContext
        )
        flexbenRepository.sendReimbursementDocument(
            reimbursementId = reimbursementId,
            documentId = documentId,
            bucket = preSignedUrl?.bucket,
            key = preSignedUrl?.key
        )
    }

    /**
     * Called only after all of a document's file uploads have finished, so a document is never
     * confirmed with files still in flight.
     */
    internal suspend fun confirmReimbursementDocument(reimbursementId: String, documentId: String) {
        flexbenRepository.confirmReimbursementDocument(reimbursementId, documentId)
    }

    /**
     * supervisorScope keeps one document's failure from cancelling the other documents' jobs. With
     * no cached reimbursement, the id is empty and the list is empty, so nothing is uploaded.
     */
    private suspend fun submitAllDocuments() = supervisorScope {
        val reimbursement = flexbenRepository.reimbursement
        val reimbursementId = reimbursement?.id.orEmpty()
        val documents = reimbursement?.requestedDocuments.orEmpty()

        submitAllDocumentsInternal(
            reimbursementId = reimbursementId,
            documents = documents
        )
    }

    /**
     * Declared on CoroutineScope so that each async below becomes a child of the caller's
     * supervisor scope.
     */
    private suspend fun CoroutineScope.submitAllDocumentsInternal(
        reimbursementId: String,
        documents: List<Reimbursement.Document>
    ) {
        // Each add to these two lists is synchronized. They collect the outcome of every document
        // job.
        val confirmedDocuments = Collections.synchronizedList(mutableListOf<Reimbursement.Document>())
        val submissionErrors = Collections.synchronizedList(mutableListOf<Throwable>())

        try {
            // Only documents not yet submitted get a job, one async each. Because each job is
            // wrapped in runCatching, a failure comes back as a Result and does not throw out of
            // awaitAll.
            val submissionJobs = documents
                .filter { !it.isSubmitted() }
                .map { document ->
                    async {
                        // The inner scope waits for the uploads started below. The first upload
                        // that fails makes awaitAll throw, so the document is not confirmed and
                        // its Result holds that error.
                        runCatching { supervisorScope {
                            val documentUploads = buildList<Deferred<Unit>> {
                                // Every file whose URI is null is skipped. For example, a
                                // SelfDeclarationOnly document with uri and frontIdCardUri set but
                                // no back side starts two uploads, both under its own document id.
                                when (document) {
                                    is Reimbursement.Document.NoSelfDeclarationAvailable -> {
                                        // The file name is a fixed prefix followed by the document
                                        // id, e.g. flexben_document_ plus the id.
                                        document.uri?.let { uri ->
                                            add(async {
                                                uploadDocument(
                                                    reimbursementId = reimbursementId,
                                                    documentId = document.id,
                                                    uri = Uri.parse(uri),
                                                    fileName = "flexben_document_" + document.id
                                                )
                                            })
                                        }
                                    }

                                    is Reimbursement.Document.SelfDeclarationOnly -> {
                                        document.uri?.let { uri ->
                                            add(async {
                                                uploadDocument(
                                                    reimbursementId = reimbursementId,
                                                    documentId = document.id,
                                                    uri = Uri.parse(uri),
                                                    fileName = "flexben_self_declaration_" + document.id
                                                )
                                            })
                                        }
                                        document.frontIdCardUri?.let { frontIdCardUri ->
                                            add(async {
                                                uploadDocument(
                                                    reimbursementId = reimbursementId,
                                                    documentId = document.id,
                                                    uri = Uri.parse(frontIdCardUri),
                                                    fileName = "flexben_id_document_front_" + document.id
                                                )
                                            })
                                        }
                                        document.backIdCardUri?.let { backIdCardUri ->
                                            add(async {
                                                uploadDocument(
                                                    reimbursementId = reimbursementId,
                                                    documentId = document.id,
                                                    uri = Uri.parse(backIdCardUri),
                                                    fileName = "flexben_id_document_back_" + document.id
                                                )
                                            })
                                        }
                                    }

                                    is Reimbursement.Document.SelfDeclarationAvailable -> {
                                        // For this type, the self-declaration and both ID card
                                        // sides are sent through uploadAdditionalSelfDeclaration,
                                        // without a document id. Only the document's own uri goes
                                        // through uploadDocument.
                                        document.selfDeclarationUri?.let { uri ->
                                            add(async {
                                                uploadAdditionalSelfDeclaration(
                                                    reimbursementId = reimbursementId,
                                                    uri = Uri.parse(uri),
                                                    fileName = "flexben_self_declaration_" + document.id
                                                )
                                            })
                                        }
                                        document.uri?.let { uri ->
                                            add(async {
                                                uploadDocument(
                                                    reimbursementId = reimbursementId,
                                                    documentId = document.id,
                                                    uri = Uri.parse(uri),
                                                    fileName = "flexben_document_" + document.id
                                                )
                                            })
                                        }
                                        document.frontIdCardUri?.let { frontIdCardUri ->
                                            add(async {
                                                uploadAdditionalSelfDeclaration(
                                                    reimbursementId = reimbursementId,
                                                    uri = Uri.parse(frontIdCardUri),
                                                    fileName = "flexben_id_document_front_" + document.id
                                                )
                                            })
                                        }
                                        document.backIdCardUri?.let { backIdCardUri ->
                                            add(async {
                                                uploadAdditionalSelfDeclaration(
                                                    reimbursementId = reimbursementId,
                                                    uri = Uri.parse(backIdCardUri),
                                                    fileName = "flexben_id_document_back_" + document.id
                                                )
                                            })
                                        }
                                    }
                                }
                            }

                            // When a document has no URIs at all, the list is empty, this returns
                            // at once, and the document is still confirmed.
                            documentUploads.awaitAll()

                            confirmReimbursementDocument(
                                reimbursementId = reimbursementId,
                                documentId = document.id
                            )

                            // Returned as the success value, so that onSuccess can add this exact
                            // instance to confirmedDocuments.
                            document
                        } }
                    }
                }

            // Results come back in document order; successes and failures are split into the two
            // lists.
            submissionJobs.awaitAll().forEach { result ->
                result
                    .onSuccess(confirmedDocuments::add)
                    .onFailure(submissionErrors::add)
            }

            // Only the first error is rethrown and the others are dropped. The finally block still
            // marks every confirmed document SUBMITTED, so a retry skips those at the filter. For
            // example, with documents A, B and C where B fails, A and C become SUBMITTED and then
            // B's error propagates.
            submissionErrors.firstOrNull()?.let { throw it }
        } finally {
            // Documents confirmed so far stay submitted even if another one failed
            confirmedDocuments.forEach { document ->
                document.status = Reimbursement.Document.Status.SUBMITTED
            }
        }
    }

    /**
     * Single entry point for user actions.
     */
    fun onUser(action: ReimbursementReviewInfoAction) {
        when (action) {
            is ReimbursementReviewInfoAction.ConfirmButtonPressed -> {
                // Tracked on every press, before submission starts, so it is recorded even if
                // submission fails.
                analytics.trackFlexbenReimbursementConfirm()

                // The first block is the success path and the second receives the thrown error.
                run(viewModelScope, {
                    _uiState.update { it.copy(isLoading = true) }

                    // Read before submission; it is an empty string when no reimbursement is
                    // cached.
                    val reimbursementId = flexbenRepository.reimbursement?.id.orEmpty()
                    // Throws if any document failed, which skips confirmReimbursement and
                    // everything after it.
                    submitAllDocuments()
                    // Reached only once every pending document has been uploaded and confirmed.
                    flexbenRepository.confirmReimbursement(reimbursementId)

                    _uiState.update { it.copy(isLoading = false) }
                    // Set only on the success path, after the loading flag is cleared.
                    preferences.showReimbursementCategories = true

                    // Suspends until a collector receives the event, so the cache below is cleared
                    // only after navigation has been handed off.
                    _events.send(
                        ReimbursementReviewInfoEvent.NavigateToHome(
                            reimbursementId = reimbursementId
                        )
                    )

                    // Clear cache
                    flexbenRepository.clearCreationReimbursementCache()
                }, {
                    // The loading flag is reset on failure too, and then the error is passed to
                    // the activity's handler.
                    _uiState.update { it.copy(isLoading = false) }
                    activityErrorHandler.invoke(ExceptionData(it))
                })
            }
        }
    }
}
