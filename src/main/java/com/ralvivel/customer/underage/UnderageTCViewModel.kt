/*
 * Turns screen actions for an underage user's terms document into repository calls and one-shot UI
 * states. Each action is handled in `onUser`, which runs the work through the base class's `run`
 * helper and reports back only by emitting to `state`. Downloading saves the PDF into app storage,
 * while signing and rejecting both write to the repository and then force a profile reload before
 * emitting.
 */
package com.ralvivel.customer.underage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.underage.SignDetails
import com.ralvivel.consumer.models.underage.SigningDetails
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import de.greenrobot.common.io.FileUtils
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class UnderageTCViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by `applicationComponent.inject` in `init`, so it is set before `onUser` can be
     * called.
     */
    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * With default settings this flow keeps no replay, so a state emitted while nobody is
     * collecting is lost rather than delivered later.
     */
    private val _state = MutableSharedFlow<UnderageTCState>()
    val state: SharedFlow<UnderageTCState> by ::_state

    init {
        applicationComponent.inject(viewModel = this)
    }

    internal fun onUser(action: UnderageTCAction) {
        when (action) {
            is UnderageTCAction.DownloadFile -> {
                run(viewModelScope, {
                    // A missing URL leads straight to `Error`, without any network call.
                    when (action.url) {
                        null -> {
                            run(this) {
                                _state.emit(UnderageTCState.Error)
                            }
                        }
                        else -> {
                            val content = RalvivelBucket.getReceiptPdfFileCoroutine(action.url)
                            // The name is fixed, so each download overwrites the previous file in
                            // `filesDir`.
                            val file = File(applicationComponent.applicationContext().filesDir, "T&C.pdf")
                            FileUtils.writeBytes(file, content?.body()?.bytes())

                            _state.emit(UnderageTCState.DownloadSuccess(file))
                        }
                    }
                }) { _, _ ->
                    viewModelScope.launch {
                        _state.emit(UnderageTCState.Error)
                    }
                    false
                }
            }
            is UnderageTCAction.Sign -> {
                // Unlike the download and reject branches, this call passes no error lambda.
                run(viewModelScope) {
                    val underage =  action.underageRequests
                    val current = underage?.documentTemplate
                    // A missing request gives an empty id here and a version of -1 below, and the
                    // sign call is still made with them.
                    val id = underage?.id ?: ""
                    // First available template language, Italian otherwise
                    val currentLang = current?.languages?.keys?.firstOrNull() ?: "IT"
                    val details = SignDetails(
                        date = Date()
                    )

                    val version = underage?.version ?: -1

                    val signing = SigningDetails(
                        version = version,
                        language = currentLang,
                        signDetails = details
                    )

                    // The profile is reloaded only after signing, and `Signed` is emitted last, so
                    // the screen reacts only after both calls have returned.
                    repository.guardianSignTCDocumentsForUnderage(id, signing)
                    repository.getProfileMe(forceRefresh = true)
                    _state.emit(UnderageTCState.Signed)
                }
            }
            is UnderageTCAction.Skip -> {
                run(viewModelScope) {
                    _state.emit(UnderageTCState.GoNext)
                }
            }
            is UnderageTCAction.Reject -> {
                // A null id skips the whole branch, so nothing is called and no state is emitted.
                action.id?.let { id ->
                    run(viewModelScope, {
                        repository.guardianRejectTCDocumentsForUnderage(id)
                        repository.getProfileMe(forceRefresh = true)
                        // Reject leads to `GoNext` like Skip, but its error lambda emits nothing.
                        _state.emit(UnderageTCState.GoNext)
                    }) { _, _ ->
                       false
                    }
                }
            }
        }
    }
}
