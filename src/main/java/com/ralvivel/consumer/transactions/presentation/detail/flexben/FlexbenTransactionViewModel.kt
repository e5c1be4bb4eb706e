/*
 * Backs the detail screen for a single flexben transaction. The transaction is decoded from saved
 * state once and published through a state flow. The two user actions either record analytics and
 * emit a navigation event, or fetch reimbursement documents. For documents, every file is
 * downloaded as a PDF into app storage on the IO dispatcher, and the resulting file list is sent
 * as a one-shot event. A loading flag in the state brackets that download.
 */
package com.ralvivel.consumer.transactions.presentation.detail.flexben

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics
import com.ralvivel.consumer.transactions.presentation.detail.flexben.model.FlexbenTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.flexben.model.FlexbenTransactionEvent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.models.FlexbenTransactionState
import java.io.File
import java.io.FileOutputStream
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
import kotlinx.serialization.json.Json
import timber.log.Timber

class FlexbenTransactionViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * The injected fields stay uninitialised until the Dagger injection in init runs, so nothing
     * may read them before that call.
     */
    @Inject
    lateinit var analytics: TransactionsAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    private val _uiState: MutableStateFlow<FlexbenTransactionState> =
        MutableStateFlow(FlexbenTransactionState())
    val uiState: StateFlow<FlexbenTransactionState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector of events receives it,
     * and each event reaches only one collector.
     */
    private val _events: Channel<FlexbenTransactionEvent> = Channel()
    val events: Flow<FlexbenTransactionEvent> = _events.receiveAsFlow()

    /**
     * A missing key leaves the transaction null, so the state keeps its default. Malformed JSON
     * makes decoding throw while the view model is being constructed.
     */
    private val flexbenTransaction = savedStateHandle.get<String>("FLEXBEN_TRANSACTION")?.let {
        Json.decodeFromString<FlexbenTransaction>(it)
    }

    init {
        // Injection must run before the block below, because that block reads sessionVariables.
        DaggerTransactionsComponent.factory().create(applicationComponent).inject(this)
        flexbenTransaction?.let {
            val user = sessionVariables.profile.current
            // For a self transaction the beneficiary is the current user
            val completeTransaction = if (it.beneficiaryType == FlexbenTransaction.BeneficiaryType.SELF) {
                // The name is the profile's name and surname joined by a single space.
                it.copy(beneficiaryName = user?.name + " " + user?.surname)
            } else it
            _uiState.update { uiState ->
                uiState.copy(transaction = completeTransaction)
            }
        }
    }

    fun onUser(action: FlexbenTransactionAction) {
        when (action) {
            FlexbenTransactionAction.GoToBenefitClicked -> run(viewModelScope) {
                analytics.trackFlexbenGoToBenefit()
                _events.send(FlexbenTransactionEvent.NavigateToBenefit)
            }
            FlexbenTransactionAction.ViewDocumentsClicked -> {
                // The analytics call runs right away, before the document work is started.
                analytics.trackReimbursementViewDocumentsFromProfile()
                run(viewModelScope, {
                    _uiState.update { it.copy(isLoadingDocument = true) }
                    // Without a transaction, the repository is asked for an empty reimbursement
                    // id.
                    val reimbursementId = flexbenTransaction?.reimbursementId.orEmpty()
                    val documents = flexbenRepository.getReimbursementDocuments(reimbursementId)
                    val files = downloadAllFilesFromDocuments(documents)
                    // The flag is cleared before sending, because the send may suspend until the
                    // screen collects it.
                    _uiState.update { it.copy(isLoadingDocument = false) }
                    _events.send(
                        FlexbenTransactionEvent.NavToViewDocuments(
                            files = files,
                            name = appContext.getString(R.string.plans_documents_title)
                        )
                    )
                }, {
                    // The second block resets the loading flag so the screen does not stay in
                    // loading, then passes the exception to the activity's handler.
                    _uiState.update { it.copy(isLoadingDocument = false) }
                    activityErrorHandler.invoke(BaseViewModel.ExceptionData(it))
                })
            }
        }
    }

    /**
     * The index runs across the flattened files of all documents, so names never repeat within one
     * call. For example, documents holding two files and one file give suffixes _0, _1 and _2.
     * Blank URLs and failed downloads are left out, but they still use up their index.
     */
    private suspend fun downloadAllFilesFromDocuments(documents: List<FlexbenDocument>): List<File> {
        val files = mutableListOf<File>()
        documents.flatMap {
            it.files
        }.withIndex().forEach { (index, item) ->
            if (item.url.isNotBlank()) {
                val fileName = appContext.getString(R.string.plans_documents_title) + "_$index"
                val file = getPDFFile(item.url, fileName)
                file?.let { files.add(file) }
            }
        }
        return files
    }

    /**
     * The download and file writing run on the IO dispatcher. The file goes into the app's files
     * directory under fileName plus .pdf, replacing any earlier file with that name. Any exception
     * is logged and turned into null.
     */
    private suspend fun getPDFFile(url: String, fileName: String): File? {
        return withContext(Dispatchers.IO) {
            try {
                val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)
                val file = File(appContext.filesDir, "$fileName.pdf")
                val fos = FileOutputStream(file)
                // The use block closes the stream even if the write throws.
                fos.use { stream ->
                    response.body()?.bytes().let {
                        stream.write(it)
                    }
                }
                file
            } catch (error: Exception) {
                Timber.e(error)
                null
            }
        }
    }
}
