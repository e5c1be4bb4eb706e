package com.ralvivel.consumer.faq.details

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.faq.data.FaqRepository
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * View model that loads the FAQ article selected by its "UID".
 */
class FaqDetailViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(activityErrorHandler) {

    /**
     * @property _state Flow that represents the state of the screen.
     * @property state Public read-only view of the [_state].
     */
    private val _state = MutableSharedFlow<FaqDetailsState>()
    /**
     * No replay is configured, so states emitted before the screen starts collecting are dropped;
     * InitData has to be sent once collection is running.
     */
    val state: SharedFlow<FaqDetailsState> = _state.asSharedFlow()

    /**
     * Read once at construction; null when the "UID" key is absent from the saved state.
     */
    private val selectedUid: Long? = savedStateHandle.get("UID")

    @Inject
    lateinit var repository: FaqRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Fills the lateinit fields below; reading them before this block completes throws
     * UninitializedPropertyAccessException.
     */
    init {
        DaggerFaqComponent
            .factory()
            .create(applicationComponent)
            .inject(
                viewModel = this
            )
    }

    fun onUser(action: FaqDetailsAction) {
        when (action) {
            FaqDetailsAction.InitData -> {
                // Emits the Article that corresponds to the selectedUid,
                // or an error if something goes wrong, e.g. the Article is not found.
                run(viewModelScope, {
                    // Loading goes out first on every InitData, so each request restarts the
                    // screen state.
                    _state.emit(FaqDetailsState.Loading)
                    // Without a UID nothing follows Loading, so the screen stays in that state.
                    val uid = selectedUid ?: return@run
                    // A null article becomes NotFoundException so it reaches the error block like
                    // any other failure.
                    val article = repository
                        .getArticleById(uid)
                        ?: throw Resources.NotFoundException()
                    _state.emit(
                        FaqDetailsState.FaqDetailsSuccess(
                            article = article,
                            chatBoxSupported = configRepository.chatBotSupport,
                            releatedArticles = emptyList()
                        )
                    )
                }, {
                    // Every failure in the first block, including the missing article, ends up
                    // here as an Error state.
                    _state.emit(
                        FaqDetailsState.Error(
                            throwable = it
                        )
                    )
                })
            }
        }
    }
}
