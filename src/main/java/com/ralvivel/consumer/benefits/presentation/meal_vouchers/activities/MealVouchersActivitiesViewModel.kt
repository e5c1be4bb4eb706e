/*
 * Drives a paged, refreshable list of meal-voucher activities. The init block injects dependencies
 * and loads the first page. After that, onUser turns each user action into another page fetch, a
 * fresh reload, or a one-shot event. Fetched pages are merged into a single StateFlow of UI state,
 * while navigation and scroll events go through a Channel so each one is received once. The
 * hasMore flag from the last response decides whether more pages can be requested.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.benefits.domain.usecases.GetActivitiesMealVouchersUseCase
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class MealVouchersActivitiesViewModel(
  applicationComponent: ApplicationComponent,
  activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

  @Inject
  lateinit var getActivitiesMealVouchersUseCase: GetActivitiesMealVouchersUseCase

  @Inject
  lateinit var mealVouchersAnalytics: MealVouchersAnalytics

  /**
   * Starts in the loading state, so the first render shows progress until the fetch started in
   * init completes.
   */
  private val _uiState = MutableStateFlow(MealVouchersActivitiesUiState(isLoading = true))

  /**
   * A default Channel is rendezvous, so send suspends until a collector takes the event; that is
   * why every send runs inside viewModelScope.launch.
   */
  private val _events = Channel<MealVouchersActivitiesEvent>()

  /**
   * Stays false until a response arrives, so LoadMore before the first page does nothing.
   */
  private var hasMore = false

  val uiState: StateFlow<MealVouchersActivitiesUiState> = _uiState.asStateFlow()
  val events: Flow<MealVouchersActivitiesEvent> = _events.receiveAsFlow()

  init {
    // Injection must run before getData, because getData reads the lateinit use case.
    DaggerBenefitsComponent.factory()
      .create(applicationComponent)
      .inject(this)

    getData()
  }

  fun onUser(action: MealVouchersActivitiesAction) {
    when (action) {
      MealVouchersActivitiesAction.LoadMore -> loadMoreData()
      is MealVouchersActivitiesAction.Refresh -> refreshData()
      is MealVouchersActivitiesAction.ActivitySelected -> viewModelScope.launch {
        _events.send(MealVouchersActivitiesEvent.ShowMVDetails(action.benefit))
      }

      MealVouchersActivitiesAction.InfoButtonPressed -> {
        mealVouchersAnalytics.trackInfoButtonClicked()
        viewModelScope.launch {
          _events.send(MealVouchersActivitiesEvent.NavigateToInfo)
        }
      }
    }
  }

  private fun getData(
    startingAfter: String? = null,
    isRefresh: Boolean = false,
  ) {
    run(
      viewModelScope,
      {
        val response = getActivitiesMealVouchersUseCase(
          startingAfter = startingAfter,
          limit = ACTIVITIES_PAGINATION_LIMIT,
        )

        hasMore = response.hasMore

        // Paging appends the new page and refresh replaces the list; distinctBy keeps the first
        // item per id, so pages [a,b] then [b,c] give [a,b,c].
        _uiState.update {
          it.copy(
            activities = if (isRefresh) {
              response.data
            } else {
              it.activities + response.data
            }.distinctBy { activity -> activity.id },
            isLoading = false,
            isRefreshing = false,
            isPaginating = false,
            hasMore = response.hasMore,
          )
        }
      },
    ) { throwable ->
      _uiState.update {
        // Clears every spinner flag so a failed load cannot leave the screen stuck in loading.
        it.copy(
          isLoading = false,
          isRefreshing = false,
          isPaginating = false,
        )
      }
      activityErrorHandler(ExceptionData(throwable))
    }
  }

  private fun loadMoreData() {
    if (hasMore) {
      _uiState.update { it.copy(isPaginating = true) }
      // The cursor is the id of the last loaded activity; with an empty list it is null and the
      // first page is requested again.
      val startingAfter = _uiState.value.activities.lastOrNull()
      getData(startingAfter = startingAfter?.id)
    }
  }

  private fun refreshData() {
    _uiState.update { it.copy(isRefreshing = true) }
    getData(isRefresh = true)
    viewModelScope.launch {
      _events.send(MealVouchersActivitiesEvent.ScrollToTop)
    }
  }

  companion object {
    private const val ACTIVITIES_PAGINATION_LIMIT = 20
  }
}
