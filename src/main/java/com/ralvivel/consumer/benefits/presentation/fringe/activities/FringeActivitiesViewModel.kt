/*
 * Drives a paginated list of fringe activities. Construction injects dependencies and loads the
 * first page. Fetched pages flow through getData into one StateFlow of UI state. The loading,
 * paginating and refreshing flags are set before a fetch and cleared after it succeeds or fails.
 * onUser either sends one-off navigation events or starts further fetches, using the last shown
 * activity's id as the cursor.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.benefits.domain.usecases.GetFringeActivitiesUseCase
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics
import com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesAction.ActivitySelected
import com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesAction.InfoButtonPressed
import com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesAction.LoadMore
import com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesAction.Refresh
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FringeActivitiesViewModel(
  applicationComponent: ApplicationComponent,
  activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

  @Inject lateinit var getBenefitsFringeActivitiesUseCase: GetFringeActivitiesUseCase
  @Inject lateinit var benefitsAnalytics: FringeAnalytics

  /**
   * Starts in the loading state, so the screen shows loading until the first getData call
   * completes or fails.
   */
  private val _uiState = MutableStateFlow(FringeActivitiesUiState(isLoading = true))
  val uiState: StateFlow<FringeActivitiesUiState> = _uiState.asStateFlow()

  /**
   * A default Channel suspends each send until a collector receives it, and receiveAsFlow hands
   * each event to only one collector.
   */
  private val _events = Channel<FringeActivitiesEvent>()
  val events: Flow<FringeActivitiesEvent> = _events.receiveAsFlow()

  /**
   * Copies the flag from the latest page. It is false until the first page arrives, so LoadMore
   * does nothing before then.
   */
  private var hasMore: Boolean = false

  init {
    // Injection must come before getData, which reads the lateinit use case.
    DaggerBenefitsComponent.factory().create(applicationComponent).inject(this)

    getData()
  }

  fun onUser(action: FringeActivitiesAction) {
    when (action) {
      InfoButtonPressed -> {
        benefitsAnalytics.trackInfoButtonClicked()
        viewModelScope.launch { _events.send(FringeActivitiesEvent.NavigateToInfo) }
      }
      LoadMore -> loadMoreData()
      is Refresh -> refreshData()
      is ActivitySelected -> {
        viewModelScope.launch {
          _events.send(FringeActivitiesEvent.ShowFringeDetails(action.benefit))
        }
      }
    }
  }

  private fun getData(startingAfter: String? = null, isRefresh: Boolean = false) {
    run(
      viewModelScope,
      {
        val paginatedFringeActivities =
          getBenefitsFringeActivitiesUseCase(startingAfter, ACTIVITIES_PAGINATION_LIMIT)

        // The flag is set before the state update so that loadMoreData can check it without
        // reading UI state.
        hasMore = paginatedFringeActivities.hasMore
        _uiState.update { state ->
          // Drop duplicates by id, keeping the first occurrence
          val updatedList = if (isRefresh) {
            paginatedFringeActivities.data
          } else {
            state.activities + paginatedFringeActivities.data
          }.distinctBy { it.id }

          state.copy(
            activities = updatedList,
            isLoading = false,
            isPaginating = false,
            isRefreshing = false,
            hasMore = paginatedFringeActivities.hasMore
          )
        }
      },
      { exception ->
        _uiState.update {
          // Clears every progress flag so that no spinner stays visible after a failed fetch.
          it.copy(isLoading = false, isPaginating = false, isRefreshing = false)
        }
        activityErrorHandler(ExceptionData(exception))
      }
    )
  }

  private fun loadMoreData() {
    // Stops requests after a page reports no further data.
    if (hasMore) {
      _uiState.update { it.copy(isPaginating = true) }
      // With 20 activities shown, the 20th activity's id is passed as startingAfter. An empty list
      // passes null, which requests from the start.
      getData(_uiState.value.activities.lastOrNull()?.id)
    }
  }

  private fun refreshData() {
    _uiState.update { it.copy(isRefreshing = true) }
    // A refresh passes no cursor and replaces the list instead of appending to it.
    getData(isRefresh = true)
    viewModelScope.launch { _events.send(FringeActivitiesEvent.ScrollToTop) }
  }

  companion object {
    private const val ACTIVITIES_PAGINATION_LIMIT = 20
  }
}
