/*
 * Backs the meal-voucher home screen. On construction it injects its use cases through the
 * benefits Dagger component, then loads the voucher total and the latest activities together into
 * one UI state flow, which starts in loading. User actions arrive through onUser, which logs
 * analytics for some actions and sends one-shot navigation events on a channel exposed as a flow.
 * The wallet preference is not loaded at start; it is set only when refreshWalletPreference is
 * called.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.benefits.domain.usecases.GetActivitiesMealVouchersUseCase
import com.ralvivel.consumer.benefits.domain.usecases.GetMealVouchersTotalAmountUseCase
import com.ralvivel.consumer.benefits.domain.usecases.GetWalletPreferenceUseCase
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.customer.analytics.usecases.UpdateRalvivelEmployeePropertyUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MealVouchersViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    companion object {
        /**
         * Page size passed to the activities use case, so the home screen asks for at most five
         * entries.
         */
        private const val MAX_ACTIVITIES_ITEMS = 5
    }

    @Inject
    lateinit var getWalletPreferenceUseCase: GetWalletPreferenceUseCase

    @Inject
    lateinit var getMealVouchersTotalAmountUseCase: GetMealVouchersTotalAmountUseCase

    @Inject
    lateinit var getActivitiesMealVouchersUseCase: GetActivitiesMealVouchersUseCase

    @Inject
    lateinit var updateRalvivelEmployeePropertyUseCase: UpdateRalvivelEmployeePropertyUseCase

    @Inject
    lateinit var mealVouchersAnalytics: MealVouchersAnalytics

    private val _uiState = MutableStateFlow(MealVouchersHomeUiState(isLoading = true))
    val uiState = _uiState.asStateFlow()

    private val _events = Channel<MealVouchersHomeEvent>()
    /**
     * Channel-backed flow: each event goes to a single collector once. Unlike uiState, it does not
     * replay its latest value to new collectors.
     */
    val events = _events.receiveAsFlow()

    /**
     * Injection must run before initData, because initData reads the lateinit use cases and would
     * throw UninitializedPropertyAccessException if they were not yet set.
     */
    init {
        DaggerBenefitsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        initData()
    }

    private fun initData() {
        run(viewModelScope, {
            // The total and activities requests start together with async and are awaited
            // separately. The trailing lambda given to run wraps an error for the activity error
            // handler.
            val userTotalAmount = async { getMealVouchersTotalAmountUseCase() }

            val activitiesMV = async {
                getActivitiesMealVouchersUseCase(null, MAX_ACTIVITIES_ITEMS)
            }
            val latestActivities = activitiesMV.await().data

            // Employer names from the fetched activities (up to five, possibly repeated) are sent
            // to the employee analytics property before the state is published.
            updateRalvivelEmployeePropertyUseCase.invoke(latestActivities.map { it.employerName })

            // A single update clears loading and sets the total and activities together, so
            // observers never see one without the other.
            _uiState.update {
                it.copy(
                    // A missing total is shown as zero euros
                    totalBenefits = userTotalAmount.await() ?: Money(BigDecimal(0.0.toString()), "EUR"),
                    isLoading = false,
                    activities = latestActivities
                )
            }
        }) { activityErrorHandler(BaseViewModel.ExceptionData(it)) }
    }

    fun onUser(action: MealVouchersHomeAction) {
        viewModelScope.launch {
            when (action) {
                MealVouchersHomeAction.EditWalletPreferenceButtonPressed -> {
                    mealVouchersAnalytics.trackEditPreferredWallet()
                    _events.send(MealVouchersHomeEvent.NavigateToEditWalletPreference)
                }

                // Logs the same edit-wallet analytics event as the edit button.
                MealVouchersHomeAction.SetPreferenceButtonPressed -> {
                    mealVouchersAnalytics.trackEditPreferredWallet()
                    _events.send(
                        MealVouchersHomeEvent.NavigateToSetPreference(_uiState.value.preference ?: PrimaryWalletType.E_MONEY)
                    )
                }

                MealVouchersHomeAction.InfoNavButtonPressed -> {
                    mealVouchersAnalytics.trackInfoButtonClicked()
                    _events.send(MealVouchersHomeEvent.NavigateToInfo)
                }

                is MealVouchersHomeAction.SeeAllActivitiesPressed -> {
                    _events.send(MealVouchersHomeEvent.NavigateToSeeAllActivities)
                }

                is MealVouchersHomeAction.MealVoucherActivitySelected -> {
                    _events.send(MealVouchersHomeEvent.OpenMealVouchersActivityDetails(action.benefit))
                }
            }
        }
    }

    /**
     * Nothing in init calls this, so preference in uiState stays null until the screen calls it.
     */
    fun refreshWalletPreference() {
        run(viewModelScope, {
            val preference = getWalletPreferenceUseCase()
            _uiState.update {
                it.copy(
                    preference = preference
                )
            }
        }) { activityErrorHandler(BaseViewModel.ExceptionData(it)) }
    }
}
