/*
 * Drives a screen that creates a new recurring mobile top-up or edits the schedule of an existing
 * one. Each user action goes through onUser, which updates private selection fields (recipient,
 * operator, denomination, frequency, selectedDay) and emits CreateRecurringTopUpState values on a
 * replaying shared flow. Init fills the brand cache and, when saved state carries an existing
 * top-up, prefills the form and emits states that disable the recipient, brand and amount inputs.
 * After most changes, setCurrentPlan and showFab recompute the schedule summary and the FAB
 * visibility. Create sends either a create call or a frequency-only patch, depending on the saved
 * top-up and its id.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.dayAsInt
import com.ralvivel.consumer.extensions.dayOfWeek
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.mobiletopup.BrandRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUpPatchRequest
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringFrequencySendRequest
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CreateRecurringTopUpViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    init {
        // The Dagger injection fills the lateinit fields declared below, so it must run before
        // onUser is called; reading any of them without it throws
        // UninitializedPropertyAccessException.
        DaggerMobileTopUpComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * Stays null until SelectType runs or a saved top-up supplies one; Create returns early while
     * it is null.
     */
    private var frequency: FrequencyRecurringTopUp? = null
    private var mobileRecurringTopUp: MobileRecurringTopUp? = null
    /**
     * Evaluated lazily on first use, so it holds the day of month at that moment; for example, on
     * the 15th, switching the rate to MONTH sets selectedDay to 15.
     */
    private val lastSelectedDay by lazy { Calendar.getInstance().get(Calendar.DAY_OF_MONTH) }
    /**
     * Holds a Calendar DAY_OF_WEEK value, where Sunday is 1 and Saturday is 7; it is used as the
     * default day when the rate switches to WEEK.
     */
    private val lastSelectedWeekDay by lazy { Calendar.getInstance().get(Calendar.DAY_OF_WEEK) }
    private var denomination: DenominationRecurringTopUp? = null
    private var operator: MobileBrandItem? = null
    private var recipient: Contact? = null
    /**
     * Typed as Any because it is assigned from calendar values, from Day actions and from the
     * dayAsInt extension, and is later read through dayAsInt and dayOfWeek.
     */
    var selectedDay: Any = 1

    /**
     * With replay = 1, a collector that subscribes late sees only the last state of a burst; for
     * example, after Init it sees Fab rather than UpdateContact.
     */
    private val _state: MutableSharedFlow<CreateRecurringTopUpState> =
        MutableSharedFlow(replay = 1)

    val state: SharedFlow<CreateRecurringTopUpState> = _state.asSharedFlow()

    fun onUser(action: CreateRecurringTopUpAction) {
        when (action) {
            CreateRecurringTopUpAction.Init -> {
                run(viewModelScope, {
                    _state.emit(CreateRecurringTopUpState.Init)
                    // A non-empty cache skips the network call, and with it the Loading and Loaded
                    // states.
                    if (activeLocalDataSource.cachedMobileBrands.isEmpty()) {
                        _state.emit(CreateRecurringTopUpState.Loading)
                        val brands =
                            activeRepository.getMobileTopUpBrands()
                        // Clearing before adding leaves the cache with only the brands from this
                        // fetch.
                        activeLocalDataSource.cachedMobileBrands.clear()
                        activeLocalDataSource.cachedMobileBrands.addAll(
                            brands.map { it.toListItem() }
                        )
                        _state.emit(CreateRecurringTopUpState.Loaded)
                    }
                    // With no saved item the block ends here, so a new top-up starts from an empty
                    // form without any prefilling.
                    mobileRecurringTopUp =
                        savedStateHandle.get<MobileRecurringTopUp>("TOPUP_RECURRING_ITEM") ?: return@run

                    mobileRecurringTopUp?.let { mobileRecurringTopUp ->
                        recipient = contactsDatabase.contactsDao()
                            .getContactByPhone(mobileRecurringTopUp.receiver.phone_number)
                        denomination = mobileRecurringTopUp.denomination
                        operator = denomination?.let { d ->
                            activeLocalDataSource.cachedMobileBrands.find { it.id == d.brand.id }
                        }

                        recipient?.let {
                            _state.emit(CreateRecurringTopUpState.UpdateContact(it, operator))
                            _state.emit(CreateRecurringTopUpState.EnableRecipient(false))
                        } ?: run {
                            // The phone number also serves as contactId, and the profile picture
                            // becomes a one-item list, or an empty list when it is null.
                            val contact = Contact(
                                phone = mobileRecurringTopUp.receiver.phone_number,
                                contactId = mobileRecurringTopUp.receiver.phone_number,
                                images = RemoteImages(
                                    p = mobileRecurringTopUp.receiver.profile_picture?.let {
                                        listOf(
                                            it
                                        )
                                    } ?: emptyList()
                                )
                            )
                            recipient = contact
                            _state.emit(CreateRecurringTopUpState.UpdateContact(contact, operator))
                            _state.emit(CreateRecurringTopUpState.EnableRecipient(false))
                        }
                        // Prefilled brand and amount are shown but their inputs are disabled, so
                        // editing only changes the schedule.
                        denomination?.let { denomination ->
                            _state.emit(
                                CreateRecurringTopUpState.UpdateDenomination(
                                    denomination,
                                    recipient
                                )
                            )
                            _state.emit(CreateRecurringTopUpState.EnableBrand(false))
                            _state.emit(CreateRecurringTopUpState.EnableAmount(false))

                            operator = activeLocalDataSource.cachedMobileBrands
                                .find { it.id == denomination.brand.id }
                        }

                        mobileRecurringTopUp.frequency?.let { frequency ->
                            this@CreateRecurringTopUpViewModel.frequency = frequency
                            // The saved day is copied into selectedDay so that later SelectType or
                            // Day actions start from it.
                            selectedDay = frequency.day.dayAsInt()
                        }
                        _state.emit(CreateRecurringTopUpState.EnableFrequency(true))
                        // setCurrentPlan emits a rule only while a denomination is set, and then
                        // it calls showFab.
                        setCurrentPlan()
                        showFab()
                    }
                }, { exception, _ ->
                    viewModelScope.launch {
                        _state.emit(CreateRecurringTopUpState.Error(exception))
                    }
                    true
                })
            }
            is CreateRecurringTopUpAction.Amount -> {
                run(viewModelScope, {
                    // Combines the chosen amount and currency with the chosen brand into a
                    // complete denomination.
                    val denomination = DenominationRecurringTopUp(
                        amount_unit = action.amount.amount,
                        currency = action.amount.currency,
                        brand = BrandRecurringTopUp(
                            id = action.brand.id,
                            name = action.brand.brand,
                            type = action.brand.type,
                            image = action.brand.image
                        )
                    )
                    _state.emit(
                        CreateRecurringTopUpState.UpdateDenomination(
                            denomination,
                            recipient
                        )
                    )
                    // The field is assigned before setCurrentPlan and showFab, because both of
                    // them read it.
                    this@CreateRecurringTopUpViewModel.denomination = denomination
                    _state.emit(CreateRecurringTopUpState.EnableFrequency(true))
                    setCurrentPlan()
                    showFab()
                }, { exception, _ ->
                    viewModelScope.launch {
                        _state.emit(CreateRecurringTopUpState.Error(exception))
                    }
                    true
                })
            }
            is CreateRecurringTopUpAction.Operator -> {
                run(viewModelScope, {
                    operator = action.operator
                    // Changing the operator discards any earlier denomination and frequency and
                    // emits OperatorChanged; because frequency is now null, the following showFab
                    // hides the FAB.
                    denomination?.let {
                        denomination = null
                        frequency = null
                        _state.emit(CreateRecurringTopUpState.OperatorChanged)
                    }
                    // Holds only the brand; the amount fields keep their constructor defaults
                    // until an Amount action replaces this denomination.
                    val brand = DenominationRecurringTopUp(
                        brand = BrandRecurringTopUp(
                            id = action.operator.id,
                            name = action.operator.brand,
                            type = action.operator.type,
                            image = action.operator.image
                        )
                    )
                    denomination = brand
                    _state.emit(
                        CreateRecurringTopUpState.UpdateDenomination(
                            brand,
                            recipient
                        )
                    )
                    _state.emit(CreateRecurringTopUpState.EnableAmount(true))
                    showFab()
                }, { _, _ -> true })
            }
            is CreateRecurringTopUpAction.Recipient -> {
                // The recipient is assigned synchronously, before the coroutine starts, so an
                // action that follows immediately already sees it.
                recipient = action.recipient
                run(viewModelScope, {
                    _state.emit(
                        CreateRecurringTopUpState.UpdateContact(
                            action.recipient,
                            operator
                        )
                    )
                    _state.emit(CreateRecurringTopUpState.EnableBrand(true))
                    showFab()
                }, { exception, _ ->
                    viewModelScope.launch {
                        _state.emit(CreateRecurringTopUpState.Error(exception))
                    }
                    true
                })
            }
            is CreateRecurringTopUpAction.SelectType -> {
                // The day resets only when the rate actually changes: WEEK takes today's weekday,
                // MONTH takes today's day of month, and any other rate takes 1. Picking the same
                // rate again keeps the current day.
                when (action.rate) {
                    "WEEK", "MONTH" -> {
                        if (frequency?.rate != action.rate) selectedDay =
                            if (action.rate == "WEEK") lastSelectedWeekDay else lastSelectedDay
                    }
                    else -> {
                        if (frequency?.rate != action.rate) selectedDay = 1
                    }
                }

                // For MONTH, a day above 28 is stored as "LAST": a selectedDay of 30 becomes
                // "LAST", while 12 stays 12. For WEEK, the day is converted with dayOfWeek.
                frequency = FrequencyRecurringTopUp(
                    action.rate,
                    day = when (action.rate) {
                        "WEEK" -> selectedDay.dayOfWeek()
                        "MONTH" -> if (selectedDay.dayAsInt() > 28) "LAST" else selectedDay.dayAsInt()
                        else -> selectedDay
                    }
                )
                setCurrentPlan()
            }
            is CreateRecurringTopUpAction.Day -> {
                // This only edits an existing frequency in place. If frequency is still null, the
                // next SelectType sees a changed rate and overwrites selectedDay.
                selectedDay = action.day
                if (frequency?.rate == "WEEK") {
                    frequency?.day = selectedDay.dayOfWeek()
                } else if (frequency?.rate == "MONTH") {
                    // This uses the same threshold as SelectType, so days 29, 30 and 31 all map to
                    // "LAST".
                    if (action.day > 28) {
                        frequency?.day = "LAST"
                    } else frequency?.day = action.day.dayAsInt()
                }
                setCurrentPlan()
            }
            CreateRecurringTopUpAction.Operators -> {
                viewModelScope.launch {
                    // Only brands of type "PHONE" are offered for selection.
                    _state.emit(CreateRecurringTopUpState.Operators(activeLocalDataSource.cachedMobileBrands.filter { it.type == "PHONE" }))
                }
            }
            CreateRecurringTopUpAction.SelectAmount -> {
                // Nothing is emitted while no operator has been chosen.
                operator?.let { operator ->
                    viewModelScope.launch {
                        _state.emit(CreateRecurringTopUpState.SelectAmount(operator))
                    }
                }
            }
            CreateRecurringTopUpAction.Create -> {
                // Create silently does nothing unless the denomination, frequency and operator are
                // all set.
                val safeDenomination = denomination ?: return
                val safeFrequency = frequency ?: return
                val safeOperator = operator ?: return

                run(viewModelScope, {
                    _state.emit(CreateRecurringTopUpState.Loading)
                    // A new top-up, or a saved one with an empty id, goes through createRecurring;
                    // any other saved top-up is patched.
                    if (mobileRecurringTopUp == null) {
                        run(this, {
                            createRecurring(safeOperator, safeDenomination, safeFrequency)
                        })
                    } else mobileRecurringTopUp?.let { topup ->
                        if (topup.id.isEmpty()) {
                            createRecurring(safeOperator, safeDenomination, safeFrequency)
                        } else {
                            // The patch carries only the rate and day, so a change of brand or
                            // amount is not sent for an existing top-up.
                            val body = FrequencyRecurringTopUpPatchRequest(
                                frequency = MobileTopUpRecurringFrequencySendRequest(
                                    rate = safeFrequency.rate,
                                    day = safeFrequency.day
                                )
                            )
                            activeRepository.updateMobileRecurringTopUp(topup.id, body)
                            _state.emit(CreateRecurringTopUpState.Success)
                        }
                    }
                }, { exceptionData, _ ->
                    viewModelScope.launch {
                        _state.emit(CreateRecurringTopUpState.Error(exceptionData))
                    }
                    true
                })
            }
        }
    }

    /**
     * Success is emitted only after the repository call returns; if the call throws, the caller's
     * error lambda emits Error instead.
     */
    private suspend fun createRecurring(
        safeOperator: MobileBrandItem,
        safeDenomination: DenominationRecurringTopUp,
        safeFrequency: FrequencyRecurringTopUp
    ) {
        // The day is passed both inside the frequency and separately; phoneNumber is null when no
        // recipient is set.
        activeRepository.createMobileRecurringTopUp(
            operator = safeOperator,
            denomination = safeDenomination,
            frequency = safeFrequency,
            day = safeFrequency.day,
            phoneNumber = recipient?.phone
        )
        _state.emit(CreateRecurringTopUpState.Success)
    }

    /**
     * The operator is not checked here; for example, right after an Operator action the frequency
     * is null, so show is false.
     */
    private suspend fun showFab() {
        _state.emit(
            CreateRecurringTopUpState.Fab(
                show = run {
                    recipient != null && denomination != null && frequency != null
                }
            )
        )
    }

    private fun setCurrentPlan() {
        // Falls back to "EUR" when there is no denomination or it carries no currency.
        val currency = denomination?.currency ?: "EUR"
        run(viewModelScope, {
            // No rule is emitted without a denomination, but showFab still runs below so the FAB
            // state stays current.
            denomination?.let {
                _state.emit(
                    CreateRecurringTopUpState.UpdateRule(
                        rule = RecurringScheduleRule(
                            frequency = frequency,
                            selectedDay = selectedDay.dayAsInt(),
                            time_zone = TimeZone.getDefault().id,
                            amount_unit = it.amount_unit,
                            currency = currency
                        )
                    )
                )
            }

            showFab()
        }, { exception, _ ->
            viewModelScope.launch {
                _state.emit(CreateRecurringTopUpState.Error(exception))
            }
            true
        })
    }
}
