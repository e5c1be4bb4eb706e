/*
 * Backs the container screen of the reimbursement creation flow. It seeds its UI state from the
 * route arguments, then changes that state and emits one-shot events as actions arrive through
 * onUser. Navigation changes set the app bar, the close button and a progress fraction. A back
 * press either moves back inside the inner flow, leaves the container, or asks for exit
 * confirmation. Deleting goes through the repository, which is field-injected in init, so it is
 * ready before any action can reach it.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ReimbursementCreationContentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * The route arguments are read once at construction, so they only set the initial state; later
     * edits to the saved state do not reach uiState.
     */
    private val category = savedStateHandle.toRoute<FlexbenDestination.ReimbursementContent>()

    private val _uiState = MutableStateFlow(
        ReimbursementCreationContentState(
            title = category.title,
            categoryTypeId = category.categoryTypeId,
            hasFringeOnly = category.hasFringeOnly,
            type = category.type
        )
    )
    val uiState: StateFlow<ReimbursementCreationContentState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen receives the event, and
     * each event goes to only one collector.
     */
    private val _events = Channel<ReimbursementCreationContentEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Filled by the component in init; reading it before injection would throw because it is
     * lateinit.
     */
    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    companion object {
        /**
         * Divisor for progress, matching the highest step number returned by toProgressSteps.
         */
        const val TOTAL_STEPS = 3f
    }

    /**
     * Runs after the property initializers above, so _uiState already exists when injection
     * happens.
     */
    init {
        DaggerFlexbenComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: ReimbursementCreationContentAction) {
        when (action) {
            ReimbursementCreationContentAction.ShowCloseAction -> {
                _uiState.update {
                    it.copy(showCloseButton = true)
                }
            }

            ReimbursementCreationContentAction.HideCloseAction -> {
                _uiState.update {
                    it.copy(showCloseButton = false)
                }
            }

            ReimbursementCreationContentAction.DeletePressed -> {
                run(
                    viewModelScope,
                    {
                        // The dialog is hidden and the busy flag set before any repository call,
                        // so the screen shows deletion in progress at once.
                        _uiState.update {
                            it.copy(showExitDialog = false, isDeleteInProgress = true)
                        }
                        // With no id, only the local creation cache is cleared.
                        val id = flexbenRepository.reimbursement?.id
                        if (id != null) {
                            flexbenRepository.deleteReimbursement(id)
                        }
                        flexbenRepository.clearCreationReimbursementCache()
                        // Because send waits for a receiver, isDeleteInProgress stays true until
                        // the screen has taken the Exit event.
                        _events.send(ReimbursementCreationContentEvent.Exit)
                        _uiState.update {
                            it.copy(isDeleteInProgress = false)
                        }
                    },
                    onError = {
                        _uiState.update {
                            // On failure both flags are reset, so the screen is not left showing a
                            // pending deletion, and the error goes to the activity handler.
                            it.copy(showExitDialog = false, isDeleteInProgress = false)
                        }
                        activityErrorHandler(BaseViewModel.ExceptionData(it))
                    }
                )
            }

            is ReimbursementCreationContentAction.NavDestinationChanged -> {
                val destination = action.destination
                // These are three separate updates, so collectors may briefly see intermediate
                // combinations of the three fields.
                _uiState.update {
                    // The app bar, with its delete button, stays hidden while capturing or previewing documents.
                    val isNotCameraOrPreview = destination.hasRoute<FlexbenDestination.Camera>().not() &&
                            destination.hasRoute<FlexbenDestination.Preview>().not() &&
                            destination.hasRoute<FlexbenDestination.Gallery>().not()
                    it.copy(showAppBar = isNotCameraOrPreview)
                }
                _uiState.update {
                    // The close button is hidden only on ReimbursementInfo, the first step.
                    val notInfo = destination.hasRoute<FlexbenDestination.ReimbursementInfo>().not()
                    it.copy(showCloseButton = notInfo)
                }
                _uiState.update {
                    // For example, Review gives 3/3 = 1.0 and UploadId gives 2/3 ≈ 0.67. Camera
                    // has no step, so it maps to null and then 0.
                    it.copy(progress = (destination.toProgressSteps() ?: 0f) / TOTAL_STEPS)
                }
            }

            is ReimbursementCreationContentAction.OnBackClicked -> {
                run(
                    viewModelScope,
                    {
                        // The exit dialog appears only when all three checks hold: a saved
                        // reimbursement exists, the container is on ReimbursementContent, and the
                        // flow is at ReimbursementInfo.
                        val hasReimbursementId = flexbenRepository.reimbursement?.id != null
                        val isContainerNavigationToContent =
                            action.containerDestination?.hasRoute<FlexbenDestination.ReimbursementContent>() == true
                        val isReimbursementFlowToInfo =
                            action.reimbursementFlow?.hasRoute<FlexbenDestination.ReimbursementInfo>() == true
                        if (!isContainerNavigationToContent || !isReimbursementFlowToInfo || !hasReimbursementId) {
                            // For example, if the container is on content and the flow is at an
                            // upload step, the inner flow goes back. If the flow is at
                            // ReimbursementInfo but no id exists, the whole container goes back.
                            if (isContainerNavigationToContent && !isReimbursementFlowToInfo) {
                                _events.send(ReimbursementCreationContentEvent.ReimbursementFlowNavigateBack)
                            } else {
                                _events.send(ReimbursementCreationContentEvent.ContainerNavigateBack)
                            }
                        } else {
                            _uiState.update { it.copy(showExitDialog = true) }
                        }
                    },
                    onError = { activityErrorHandler(BaseViewModel.ExceptionData(it)) }
                )
            }

            ReimbursementCreationContentAction.ExitDialogDismissed -> {
                _uiState.update {
                    it.copy(showExitDialog = false)
                }
            }

            // Unlike back, closing always asks for confirmation, even when no reimbursement id
            // exists.
            ReimbursementCreationContentAction.CloseButtonPressed -> {
                _uiState.update {
                    it.copy(showExitDialog = true)
                }
            }
        }
    }

    /**
     * Maps a destination to its step number from 1 to 3, and returns null for screens outside
     * those steps.
     */
    private fun NavDestination.toProgressSteps(): Float? {
        return when {
            hasRoute<FlexbenDestination.ReimbursementInfo>() -> 1.0f
            hasRoute<FlexbenDestination.SelfDeclaration>() ||
                    hasRoute<FlexbenDestination.ReimbursementUpload>() ||
                    hasRoute<FlexbenDestination.UploadId>() -> 2.0f

            hasRoute<FlexbenDestination.ReimbursementReview>() -> 3.0f
            else -> null
        }
    }
}
