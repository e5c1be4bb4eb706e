/*
 * Loads the loyalty terms document as soon as the view model is created. It injects its
 * repositories and asks for the template in the device's supported language. It then downloads the
 * PDF from the template's pre-signed URL into the app's files directory and emits an event to open
 * it. A loading flag is set around each request, and a channel delivers one-off events. Signing
 * needs the id stored by that load and then polls the profile until loyalty is enabled.
 */
package com.ralvivel.consumer.loyalty.ui.info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.info.model.LoyaltyInfoBottomSheetAction
import com.ralvivel.consumer.loyalty.ui.info.model.LoyaltyInfoBottomSheetEvent
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class LoyaltyInfoBottomSheetViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the Dagger inject call in init, so it must not be read before construction
     * finishes.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var repository: LoyaltyRepository

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * The default rendezvous channel makes each send suspend until a collector receives, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<LoyaltyInfoBottomSheetEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Set from the loaded template's id; signing stops early only when this is null.
     */
    private var documentID: String? = ""

    init {
        // Injection must run before getDocumentInfo, because that call reads the lateinit
        // repository and would fail if it were still unset.
        DaggerLoyaltyComponent.factory()
            .create(applicationComponent)
            .inject(this)
        getDocumentInfo()
    }

    private fun getDocumentInfo() =
        run(
            scope = viewModelScope,
            action = {
                _loading.value = true
                val document = repository.getDocumentTemplateId(
                    LocaleUtils.getLanguageSupportedIso6391()
                )
                documentID = document.id
                val response =
                    RalvivelBucket.getReceiptPdfFileCoroutine(document.preSignedUrl)
                val file = File(
                    applicationComponent.applicationContext().filesDir,
                    "T&C.pdf"
                )
                file.outputStream().use {
                    it.write(response.body()?.bytes())
                }
                _loading.value = false
                _events.send(
                    LoyaltyInfoBottomSheetEvent.NavigateToPdfRenderer(
                        file
                    )
                )
            },
            onError = {
                _loading.value = false
                _events.send(LoyaltyInfoBottomSheetEvent.OnError)
            }
        )

    fun onUser(action: LoyaltyInfoBottomSheetAction) {
        when (action) {
            is LoyaltyInfoBottomSheetAction.SignForTermsAndConditions -> {
                // Both paths clear the loading flag, so the sheet stops showing progress after
                // success or failure.
                run(
                    scope = viewModelScope,
                    action = {
                        val id = documentID ?: return@run
                        _loading.value = true
                        repository.signDocument(activeRepository.getProfileUid() ?: "", id)
                        // Polls the profile until the loyalty program shows as enabled
                        retry {
                            val loyal =
                                activeRepository.getProfileMe(true).loyalty
                            // A missing loyalty object or any status other than exactly ENABLED
                            // throws, which makes this retry attempt fail.
                            if (loyal?.status != "ENABLED") {
                                throw Exception()
                            }
                        }
                        _loading.value = false
                        _events.send(LoyaltyInfoBottomSheetEvent.SignOnSuccess)
                    },
                    onError = {
                        _loading.value = false
                        _events.send(LoyaltyInfoBottomSheetEvent.OnError)
                    }
                )
            }
        }
    }
}
