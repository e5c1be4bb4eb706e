/*
 * Collects a budget-increase request form and turns its values into UI states on a replayed shared
 * flow. The screen must first send Init, which sets the starting desired budget, the starting
 * service and the service list. UpdateValue actions then merge field edits into private state, and
 * each edit re-emits whether the send button is enabled. Picker clicks emit dialog states built
 * from the same fields. Send formats every field into one support message and emits Success or
 * Error.
 */
package com.ralvivel.consumer.budget.presentation.increase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BudgetIncreaseViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    handle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, handle) {

    // LOCAL VARIABLES

    private var name: String = ""
    private var phone: String = ""
    private var occupation: String = ""
    private var heard: String = ""
    private var reason: String = ""
    private var desired: String = ""
    private var service: String = ""
    private var initialDesired: String = ""
    private var initialService: String = ""

    /**
     * Built once, on first access, so later changes to the session's currency or limit do not
     * change the list. Only amounts strictly above the scheduled maximum are kept. For example, a
     * maximum of 100000 leaves only 150000 and 200000.
     */
    private val budgetItems: List<String> by lazy {
        // Falls back to "EUR" when there is no current profile or account.
        val currency = sessionVariables.profile.current?.account?.currency ?: "EUR"
        // A missing limit becomes 0, which keeps all five amounts.
        val maxAmountUnit = sessionVariables.topUpDetails?.iban_to_wallet_scheduled?.max_amount_unit ?: 0L
        listOf(
            30000L, 50000L, 100000L, 150000L, 200000L,
        )
            .filter { it > maxAmountUnit }
            .map {
                Money(it, currency).toStringWithDecimalsIfAny()
            }
    }

    /**
     * Stays empty until Init sets it, so the service dialog shows no items before then.
     */
    private var serviceItems: List<String> = emptyList()

    /**
     * A desired value that is not in the list, such as an empty or initial string, gives -1 from
     * indexOf, so the dialog preselects the first item.
     */
    private val selectedBudgetIndex: Int
        get() = budgetItems.indexOf(desired)
            .takeIf { it > -1 } ?: 0

    private val selectedServiceIndex: Int
        get() = serviceItems.indexOf(service)
            .takeIf { it > -1 } ?: 0

    /**
     * Rebuilt on each read from the current fields, one "label: value" line per field. An empty
     * field still gets its line, for example "label: " with nothing after the colon.
     */
    private val message: String
        get() {
            val context = applicationComponent.applicationContext()
            var content = ""
            content += context
                .getString(R.string.generic_item_name) +
                ": $name\n"
            content += context
                .getString(R.string.generic_phone_number) +
                ": $phone\n"
            content += context
                .getString(R.string.budget_increase_occupation) +
                ": $occupation\n"
            content += context
                .getString(R.string.budget_increase_heard_ralvivel) +
                ": $heard\n"
            content += context
                .getString(R.string.budget_increase_reason) +
                ": $reason\n"
            content += context
                .getString(R.string.budget_increase_desired_budget) +
                ": $desired\n"
            content += context
                .getString(R.string.generic_service_title) +
                ": $service\n"
            return content
        }


    // STATE

    private val _state = MutableSharedFlow<BudgetIncreaseState>(replay = 1)
    /**
     * With replay set to 1, a collector that subscribes late, such as after a configuration
     * change, still gets the most recent state.
     */
    val state: SharedFlow<BudgetIncreaseState> = _state.asSharedFlow()

    // INIT

    init {
        // Injects this instance's dependencies through a component built from the application
        // component.
        DaggerBudgetComponent.factory()
            .create(applicationComponent).inject(this)
    }

    // USER ACTIONS

    fun onUser(action: BudgetIncreaseAction) {
        when (action) {
            is BudgetIncreaseAction.Init -> {
                viewModelScope.launch {
                    // The initial values are kept separately so UpdateValue can tell whether the
                    // user has changed the budget and service.
                    initialDesired = action.initialDesired
                    desired = initialDesired
                    initialService = action.initialService
                    service = initialService
                    serviceItems = action.serviceItems
                    // DisplayData
                    _state.emit(
                        BudgetIncreaseState.UpdateUi(
                            desired = this@BudgetIncreaseViewModel.desired,
                            service = this@BudgetIncreaseViewModel.service,
                        )
                    )
                }
            }

            is BudgetIncreaseAction.UpdateValue -> {
                viewModelScope.launch {
                    this@BudgetIncreaseViewModel.apply {
                        // A null field in the action keeps the stored value, so one action can
                        // update a single field and leave the others as they are.
                        name = action.name ?: name
                        phone = action.phone ?: phone
                        occupation = action.occupation ?: occupation
                        heard = action.heard ?: heard
                        reason = action.reason ?: reason
                        desired = action.desired ?: desired
                        // showLargerAmount is true only when the highest offered amount is
                        // selected. It can never be true when budgetItems is empty, since
                        // lastOrNull then returns null. The send button needs all five text fields
                        // to be non-blank and both pickers moved off their initial values.
                        service = action.service ?: service
                        // DisplayData
                        _state.emit(
                            BudgetIncreaseState.UpdateUi(
                                desired = desired,
                                service = service,
                                showLargerAmount = desired == budgetItems.lastOrNull(),
                                enableSendButton = (name.isNotNullOrBlank() &&
                                        phone.isNotNullOrBlank() &&
                                        occupation.isNotNullOrBlank() &&
                                        heard.isNotNullOrBlank() &&
                                        reason.isNotNullOrBlank() &&
                                        desired != initialDesired &&
                                        service != initialService)
                            )
                        )
                    }
                }
            }

            // The message is read when the action runs, so it holds the field values at send time.
            BudgetIncreaseAction.Send -> {
                run(
                    scope = viewModelScope,
                    action = {
                        activeRepository.sendSupport(
                            reason = "BUDGET_INCREASE",
                            message = message,
                            debug = "",
                            viewName = "Budget Increase Request"
                        )
                        preferences.timeBudgetIncreasedInMilliseconds = System
                            .currentTimeMillis()

                        _state.emit(BudgetIncreaseState.Success)
                    },
                    exceptionBlock = { _, _ ->
                        viewModelScope.launch {
                            _state.emit(BudgetIncreaseState.Error)
                        }
                        false
                    },
                )
            }

            BudgetIncreaseAction.DesiredBudgetClicked -> {
                viewModelScope.launch {
                    // The list comes from the lazy budgetItems, so the first click here may
                    // compute it.
                    _state.emit(
                        BudgetIncreaseState.ShowDesiredBudgetDialog(
                            items = budgetItems,
                            selectedIndex = selectedBudgetIndex
                        )
                    )
                }
            }

            BudgetIncreaseAction.ServiceBudgetClicked -> {
                viewModelScope.launch {
                    _state.emit(
                        BudgetIncreaseState.ShowServiceBudgetDialog(
                            items = serviceItems,
                            selectedIndex = selectedServiceIndex
                        )
                    )
                }
            }
        }
    }
}
