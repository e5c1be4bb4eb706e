/*
 * Drives a screen for editing the user's satistag. It checks typed input locally, asks the
 * repository whether the tag is free after a short pause, and then either creates a new tag or
 * reactivates an earlier inactive one. The init block must fill the injected repositories first,
 * then reads the consumer id and current tag from the profile and starts the remaining-edits
 * lookup. All input arrives through onUser. State goes out on uiState, and one-off navigation and
 * bottom-sheet events go out through a channel. The inactive tags and suggestions loaded by those
 * lookups are reused when validating input and on confirm.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.satistag.api.models.Satistag
import com.ralvivel.shared.satistag.api.models.SatistagAvailability
import com.ralvivel.shared.satistag.api.models.SatistagErrorType
import com.ralvivel.shared.satistag.api.models.SatistagRepository
import com.ralvivel.shared.satistag.api.models.SatistagStatus
import com.ralvivel.shared.satistag.api.models.SatistagValidation
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class EditSatistagViewModel @Inject constructor(
	private val applicationComponent: ApplicationComponent,
	activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
	savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

	@Inject
	lateinit var activeRepository: ActiveRepository

	@Inject
	lateinit var sessionVariables: SessionVariables

	@Inject
	lateinit var configRepository: ConfigRepository

	@Inject
	lateinit var satistagRepository: SatistagRepository

	@Inject
	lateinit var profileRepository: ProfileRepository

	@Inject
	lateinit var analytics: com.ralvivel.consumer.settings.SettingsAnalytics

	/**
	 * Holds the pending debounce-and-check work so that a newer keystroke can cancel it before it
	 * reaches the repository.
	 */
	private  var updateTagJob: Job? = null

	private val _uiState = MutableStateFlow(EditSatistagUiState())
	val uiState: StateFlow<EditSatistagUiState> = _uiState.asStateFlow()

	/**
	 * A default Channel has no buffer, so each event goes to one collector only and send suspends
	 * until the UI receives it.
	 */
	private val _events = Channel<EditSatistagEvent>()
	val events: Flow<EditSatistagEvent> = _events.receiveAsFlow()

	/**
	 * Inactive tags from getUserSatistag. A match here means confirm reactivates the tag instead
	 * of creating one, and validation skips the availability check.
	 */
	private var oldSatistags: MutableList<Satistag> = ArrayList()
	private var suggestionsSatistag: MutableList<String> = ArrayList()
	private val consumerId: String


	init {
		DaggerSettingsComponent.factory().create(
			appComponent = applicationComponent
		).inject(viewModel = this)
		// This must come after the inject call, because reading a lateinit repository earlier
		// throws. With no profile, error() throws IllegalStateException and the ViewModel is never
		// built.
		consumerId = profileRepository.profileState.value?.id ?: error("User not logged in")

		// Seeding the current tag makes updateTag ignore input equal to it, because of the
		// equality return at the top of that method.
		_uiState.update { it.copy(tagValue = profileRepository.profileState.value?.satistag) }
		onUser(EditSatistagAction.GetRemainedAttempt)
	}

	@Suppress("TooGenericExceptionCaught")
	fun onUser(action: EditSatistagAction) {
		when (action) {
			is EditSatistagAction.OnSatistagChanged -> {
				updateTag(action.satistag)
			}

			EditSatistagAction.OnConfirmClick -> {
				// Both flags are computed before saving and feed only the analytics event.
				// isSatistagInOldTags also picks reactivation or creation below.
				val isSatistagInSuggestions = suggestionsSatistag.contains(_uiState.value.tagValue)
				val isSatistagInOldTags = oldSatistags.any { it.satistag == _uiState.value.tagValue }
				analytics.trackSatistagEditConfirm(
					isSuggested = isSatistagInSuggestions,
					isPrevious = isSatistagInOldTags
				)
				viewModelScope.run(
					block = {
						_uiState.update { it.copy(isLoading = true) }
						if (!isSatistagInOldTags) createSatistag()
						else {
							val response =
								satistagRepository.activateOldSatistag(_uiState.value.tagValue ?: "", consumerId)
							_uiState.update { it.copy(isLoading = false) }
							// An empty satistag in the reply only clears loading, with no profile
							// refresh and no SatistagSaved event.
							if (response.satistag.isNotEmpty()) {
								activeRepository.getProfileMe(forceRefresh = true)

								_events.send(
									EditSatistagEvent.SatistagSaved
								)

							}
						}
					},
					onError = {
						_uiState.update { it.copy(isLoading = false) }
						activityErrorHandler(BaseViewModel.ExceptionData(it))
					}
				)
			}


			EditSatistagAction.OnBackClick -> {
				viewModelScope.launch {
					_events.send(EditSatistagEvent.NavigateBack)
				}
			}

			// Example: with maxEditLeft 5 and three tags in the list, maxTags is 2. With
			// maxEditLeft 3 and five tags, maxOf clamps the value to 0 instead of -2. The bottom
			// sheet is sent before old tags or suggestions are shown. When no inactive tags exist,
			// suggestions are fetched, and that path clears loading.
			EditSatistagAction.GetRemainedAttempt -> {
				viewModelScope.run(
					block = {
						_uiState.update { it.copy(isLoading = true) }
						val response = satistagRepository.getUserSatistag(consumerId)
						oldSatistags =
							response.satistagList.filter { it.status == SatistagStatus.INACTIVE }.toMutableList()
						val remainingAttempt = maxOf(0, response.maxEditLeft - response.satistagList.size)
						_uiState.update { it.copy(maxTags = remainingAttempt) }

						analytics.trackSatistagRemainingEditsAppears(_uiState.value.maxTags)
						// Show the remaining attempt first

						_events.send(
							EditSatistagEvent.ShowRemainingUpdatesBottomSheet(
								remainingUpdates = _uiState.value.maxTags
							)
						)

						if (oldSatistags.isEmpty()) {
							onUser(EditSatistagAction.GetSuggestions)
						} else {
							_uiState.update {
								it.copy(
									isLoading = false,
									satistagSuggestions = oldSatistags.map { it.satistag },
									isShowingOldTags = true
								)
							}
						}


					},
					onError = {
						_uiState.update { it.copy(isLoading = false) }
						activityErrorHandler(BaseViewModel.ExceptionData(it))
					}
				)

			}


			// The list is kept in suggestionsSatistag so that confirm can report whether the
			// chosen tag was a suggestion.
			EditSatistagAction.GetSuggestions -> {
				viewModelScope.run(
					block = {
						_uiState.update { it.copy(isLoading = true) }
						val suggestionsList = satistagRepository.getSuggestions(consumerId)
						suggestionsSatistag = suggestionsList.toMutableList()
						_uiState.update {
							it.copy(isLoading = false, satistagSuggestions = suggestionsList)
						}
					},
					onError = {
						_uiState.update { it.copy(isLoading = false) }
						activityErrorHandler(BaseViewModel.ExceptionData(it))
					}
				)
			}

			EditSatistagAction.ContactClicked -> {
				viewModelScope.run(
					block = {
						_events.send(EditSatistagEvent.NavigateToContact)
					}
				)
			}
		}

	}

	/**
	 * Sends SatistagSaved only after createSatistag and the forced profile refresh both return. An
	 * exception on the way goes to onError instead.
	 */
	private fun createSatistag() {
		viewModelScope.run(
			block = {
				_uiState.update { it.copy(isLoading = true) }
				satistagRepository.createSatistag(
					consumerId, uiState.value.tagValue ?: ""
				)
				_uiState.update { it.copy(isLoading = false) }
				activeRepository.getProfileMe(forceRefresh = true)
				_events.send(
					EditSatistagEvent.SatistagSaved
				)
			},
			onError = {
				_uiState.update { it.copy(isLoading = false) }
				activityErrorHandler(BaseViewModel.ExceptionData(it))
			}
		)
	}


	/**
	 * Each change resets the validity and error fields before validating, so no earlier error
	 * remains on the screen. Blank input stops there without an error. The length rules run in
	 * order: "abcd" (4 characters) gives TOO_SHORT, and 33 characters give TOO_LONG. The regex is
	 * tested only after both length checks pass.
	 */
	private fun updateTag(newTag: String) {

		if (newTag == _uiState.value.tagValue) return

		updateTagJob?.cancel()

		_uiState.update {
			it.copy(
				isLoading = false,
				isValid = false,
				tagValue = newTag,
				hasErrors = false,
				errorType = null,
				isCurrentTagOld = false // Reset old tag flag
			)
		}

		if (newTag.isBlank()) {
			return
		}

		when {
			newTag.length < 5 -> {

				_uiState.update {
					it.copy(
						hasErrors = true,
						errorType = SatistagErrorType.TOO_SHORT
					)
				}
			}

			newTag.length > 32 -> {

				_uiState.update {
					it.copy(
						hasErrors = true,
						errorType = SatistagErrorType.TOO_LONG
					)
				}
			}

			!SatistagValidation.SATISTAG_REGEX.matches(newTag) -> {

				_uiState.update {
					it.copy(
						hasErrors = true,
						errorType = SatistagErrorType.INVALID_CHARACTERS
					)
				}

			}

			else -> {
				// A previous inactive tag is marked valid at once, with no network call and no
				// remaining-edits check.
				if (oldSatistags.any { it.satistag == newTag }) {
					_uiState.update {
						it.copy(
							isLoading = false,
							isValid = true,
							hasErrors = false,
							errorType = null,
							isCurrentTagOld = true
						)
					}
					return
				}
				// The run helper returns a Job that is kept in updateTagJob. A keystroke within
				// 300 ms cancels it in the cancel call above, so only the last pause triggers
				// checkTagAvailability.
				if (_uiState.value.maxTags != 0) { // Check if there are remaining updates before proceeding
					updateTagJob = viewModelScope.run(
						block = {
							// Debounce typing before asking for availability
							delay(300L)
							checkTagAvailability()
						},
						onError = {
							_uiState.update { state -> state.copy(isLoading = false) }
							activityErrorHandler(BaseViewModel.ExceptionData(it))
						}
					)
				} else {
					_uiState.update {
						it.copy(
							isLoading = false,
							isValid = false,
							hasErrors = true,
							errorType = SatistagErrorType.NO_UPDATES_REMAINING
						)
					}
				}


			}
		}
	}

	/**
	 * Runs after the debounce and reads tagValue again instead of taking a parameter. This repeats
	 * the length and regex checks on whatever value is current.
	 */
	private fun checkTagAvailability() {

		val newTag = _uiState.value.tagValue ?: return

		if (newTag.isBlank() || newTag.length < 5) return
		if (!SatistagValidation.SATISTAG_REGEX.matches(newTag)) {
			_uiState.update {
				it.copy(
					hasErrors = true,
					errorType = SatistagErrorType.INVALID_CHARACTERS
				)
			}
			return
		}

		_uiState.update {
			it.copy(
				isLoading = true,
				errorType = null
			)
		}

		// Slow replies can arrive after the user has typed more. Comparing tagValue with the
		// captured newTag throws away a stale result, so an older reply never overwrites the state
		// for newer input. The same guard also silences errors from those replies.
		viewModelScope.run(
			block = {
				val availability = satistagRepository.checkSatistag(
					uid = consumerId,
					satistag = newTag
				)

				if (_uiState.value.tagValue == newTag) {
					// The when covers all three availability values, and each yields a pair of
					// validity and error type. AVAILABLE gives true and no error, TAKEN and
					// MODERATED give false and their matching error.
					val (isAvailable, errorType) = when (availability) {
						SatistagAvailability.AVAILABLE -> {
							true to null
						}

						SatistagAvailability.TAKEN -> {
							false to SatistagErrorType.TAKEN
						}

						SatistagAvailability.MODERATED -> {
							false to SatistagErrorType.MODERATED
						}
					}
					_uiState.update {
						it.copy(
							isLoading = false,
							isValid = isAvailable,
							hasErrors = !isAvailable,
							errorType = errorType
						)
					}
				}
			},
			onError = {
				if (_uiState.value.tagValue == newTag) {
					_uiState.update { it.copy(isLoading = false) }
					activityErrorHandler(BaseViewModel.ExceptionData(it))
				}
			}
		)
	}


	/**
	 * Returns the component given to the constructor, which the init block used to build the
	 * settings component.
	 */
	fun getApplicationComponent(): ApplicationComponent = applicationComponent
}
