package com.ralvivel.customer.underage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import de.greenrobot.common.io.FileUtils
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class GeneralTCViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var repository: ActiveRepository
    @Inject
    lateinit var sessionVariables: SessionVariables
    @Inject
    @Named("CurrentCountry")
    lateinit var currentCountry: String

    /**
     * Set by getData once documents load; Sign reads its id, so signing before loading finishes,
     * or when no PDF was found, emits Error.
     */
    private var documentResponse: DocumentResponse? = null

    /**
     * The flow has no replay, so a state reaches only collectors already subscribed when it is
     * emitted.
     */
    private val _state: MutableSharedFlow<GeneralTCState> = MutableSharedFlow()
    init {
        // Injection has to happen before getData, because getData uses the injected repository.
        applicationComponent.inject(this)
        getData()
    }
    fun getState():SharedFlow<GeneralTCState>  = _state

    /**
     * Only the Sign action is handled in this when block.
     */
    internal fun onUser(action:GeneralTCAction) {
        when(action){
            is GeneralTCAction.Sign ->{
                run(viewModelScope, {
                    documentResponse?.id?.let {
                        // Signs the document, then reloads the profile, then emits Signed, in that
                        // order within one block; if a call throws, the later steps don't run.
                        repository.signDocument(it)
                        repository.getProfileMe(true)
                        _state.emit(GeneralTCState.Signed)
                    } ?: run {
                        viewModelScope.launch {
                            _state.emit(GeneralTCState.Error)
                        }
                    }
                }) { _, _ ->
                    true
                }
            }
        }
    }
    private fun getData() {
        run(viewModelScope, {
            // A null data result is reported as Empty below, which is separate from a returned
            // list that has no usable PDF.
            repository.getDocuments("CONSUMER_TERMS_AND_CONDITIONS").data?.let {
                // first PDF of each document type (null where a type has none), then the first of those
                documentResponse = it.groupBy { it.type }.map { it.value.find { it.format == "PDF" } }.firstOrNull()

                val url = documentResponse?.preSignedUrl?.url
                // With no URL, an empty list gives Empty and a non-empty one gives Error: for
                // example, documents that exist but include no PDF give a null documentResponse
                // and so Error.
                if (url == null) {
                    run {
                        viewModelScope.launch {
                            _state.emit(if (it.isEmpty()) GeneralTCState.Empty else GeneralTCState.Error)
                        }
                    }
                } else {
                    val body = RalvivelBucket.getReceiptPdfFileCoroutine(url)
                    // The fixed name means every load overwrites the same file in the app's
                    // internal files directory.
                    val pdfFile = File(applicationComponent.applicationContext().filesDir, "T&C.pdf")
                    FileUtils.writeBytes(pdfFile, body.body()?.bytes())
                    when{
                        it.isEmpty() -> GeneralTCState.Empty
                        else -> GeneralTCState.Documents(pdfFile)
                    }.let {
                        _state.emit(it)
                    }
                }
            } ?: run {
                viewModelScope.launch {
                    _state.emit(GeneralTCState.Empty)
                }
            }
        }) { _, _ ->
            viewModelScope.launch {
                _state.emit(GeneralTCState.Error)
            }
            false
        }

    }
}
