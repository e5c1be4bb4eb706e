/*
 * Drives the mobile top-up payment screen: it turns user actions into recurring-schedule choices,
 * sends the top-up through activeRepository, and reports each outcome as a PaymentState event on
 * uiData. The recurring choices (rate, day, amount and the isRecurring flag) are kept in fields
 * between calls: onUser writes them and CheckIfTopUpRecurring later reads them, so the selection
 * actions have to come before that check. paymentInfo is set in onViewCreated, and the payment and
 * recurring paths cast its data objects, so it must be set before they run. After a top-up, the
 * recipient is saved as a recent entry and its contact preference is updated in a background
 * database scope.
 */
package com.ralvivel.consumer.mobiletopups

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.db.dao.MobileRecentDao
import com.ralvivel.commons.db.entity.MobileRecentDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.dayAsInt
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.MobileRecentItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.mobiletopup.BrandRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class MobileTopUpPaymentViewModel(applicationComponent: ApplicationComponent, activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit, savedStateHandle: SavedStateHandle) :
    BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    @Inject
    lateinit var mobileRecentDao: MobileRecentDao
    /**
     * Maps Calendar day-of-week constants to three-letter codes, which become the weekly frequency
     * day; it is filled in init.
     */
    private val daysHashMap = HashMap<Int, String>()
    private var isRecurring = false
    private val serviceType = "MOBILE_TOP_UP"
    /**
     * Both defaults are lazy, so they hold the date of first access and later rate switches reuse
     * it; for example, a first WEEK choice made on a Tuesday fixes lastSelectedWeekDay at
     * Calendar.TUESDAY (3).
     */
    private val lastSelectedDay by lazy { Calendar.getInstance().get(Calendar.DAY_OF_MONTH) }
    private val lastSelectedWeekDay by lazy { Calendar.getInstance().get(Calendar.DAY_OF_WEEK) }

    init {
        daysHashMap[Calendar.SUNDAY] = "SUN"
        daysHashMap[Calendar.MONDAY] = "MON"
        daysHashMap[Calendar.TUESDAY] = "TUE"
        daysHashMap[Calendar.WEDNESDAY] = "WED"
        daysHashMap[Calendar.THURSDAY] = "THU"
        daysHashMap[Calendar.FRIDAY] = "FRI"
        daysHashMap[Calendar.SATURDAY] = "SAT"

        // Injection runs in init so that mobileRecentDao is set before handlePayment writes to it.
        DaggerMobileTopUpComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: PaymentAction) {
        when (action) {
            is PaymentAction.RecurringPaymentDay -> {
                selectedDay = action.day
            }
            is PaymentAction.RecurringPaymentRate -> {
                selectedRate = action.rate
                // Switching the rate resets the day to a default, so a day picked earlier through
                // RecurringPaymentDay is lost and must be chosen again after the rate.
                selectedDay = when (selectedRate) {
                    "WEEK" -> {
                        lastSelectedWeekDay
                    }
                    "MONTH" -> {
                        lastSelectedDay
                    }
                    else -> {
                        1
                    }
                }
            }
            is PaymentAction.SetTopUpRecurring -> {
                isRecurring = action.isRecurring
                selectedAmount = action.selectedAmount
                // Turning recurring off clears the UI by unchecking the box and blanking the
                // frequency text.
                if (!isRecurring) {
                    viewModelScope.launch {
                        uiData.emit(PaymentState.UpdateRecurringCheckbox(false))
                        uiData.emit(PaymentState.UpdateFrequencyText(""))
                    }
                }
            }
            is PaymentAction.CheckIfTopUpRecurring -> {
                // The recurring top-up is only created when the flag was set by SetTopUpRecurring;
                // the data objects are hard-cast, so dataObject must be a MobileBrandItem and
                // dataObjectSecondary a Contact.
                if (isRecurring) {
                    run(viewModelScope, {
                        val mobileBrand = paymentInfo.data.dataObject as MobileBrandItem
                        val brand = MobileBrandItem(
                            id = mobileBrand.id,
                            brand = mobileBrand.brand,
                            denominations = emptyList()
                        )
                        val denomination = DenominationRecurringTopUp(
                            selectedAmount,
                            action.paymentResponseUiModel.currency ?: "EUR",

                            BrandRecurringTopUp(
                                mobileBrand.id,
                                mobileBrand.brand,
                                mobileBrand.type,
                                mobileBrand.image
                            )
                        )

                        // For WEEK the day becomes a code, e.g. selectedDay 2 (Calendar.MONDAY)
                        // gives "MON", and a day that is not a weekday key falls back to 1; for
                        // MONTH any day above 28 becomes "LAST", e.g. 30 gives "LAST"; any other
                        // rate gives 1.
                        val frequency = FrequencyRecurringTopUp(
                            selectedRate,
                            when (selectedRate) {
                                "WEEK" -> daysHashMap[selectedDay] ?: 1
                                "MONTH" -> if (selectedDay > 28) "LAST" else selectedDay.dayAsInt()
                                else -> { 1 }
                            }
                        )

                        // frequency.day is passed both inside frequency and as its own argument,
                        // and the phone comes from the contact.
                        activeRepository.createMobileRecurringTopUp(brand, denomination, frequency, frequency.day, (paymentInfo.data.dataObjectSecondary as Contact).phone)
                    }) { _, _ -> true }
                }
            }
            is PaymentAction.UpdateFrequencyText -> {
                viewModelScope.launch {
                    uiData.emit(PaymentState.UpdateFrequencyText(action.frequency))
                }
            }
            is PaymentAction.UpdateRecurringCheckbox -> {
                run(viewModelScope, {
                    // The checkbox is checked only when a rate is chosen and the day is non-zero.
                    uiData.emit(PaymentState.UpdateRecurringCheckbox(selectedRate.isNotEmpty() && selectedDay != 0))
                })
            }
            else -> Unit
        }
    }

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)
        // Stores the info after the base handling, for use by the recurring and payment paths.
        this.paymentInfo = paymentInfo
    }

    override suspend fun performMobileTopUp(action: PaymentAction.SendMobileTopUpPayment) {
        // The payment is blocked only when the account carries the takeover restriction and the
        // config lists "MOBILE_TOP_UP"; a missing config or service list does not block. Blocking
        // returns before any request is sent.
        if (sessionVariables.profile.current?.account?.accountTakeoverRestriction == true) {
            when (sessionVariables.config.accountTakeoverRestrictions?.serviceTypes?.contains(serviceType) ?: false) {
                true -> {
                    uiData.emit(PaymentState.PaymentBlocked)
                    return
                }
                else -> {
                }
            }
        }
        val response =
            handlePayment(action)

        // Approved refreshes the profile before emitting done; any state not listed here is
        // reported as an error.
        when (response.first.state) {
            PaymentUiModelState.Approved -> {
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(response.first))
            }
            PaymentUiModelState.Pending -> {
                uiData.emit(PaymentState.PaymentPending(response.first))
            }
            PaymentUiModelState.Canceled -> {
                uiData.emit(PaymentState.PaymentCanceled(response.first))
            }
            else -> {
                uiData.emit(PaymentState.PaymentError(response.first))
            }
        }
    }

    private suspend fun handlePayment(
        request: PaymentAction.SendMobileTopUpPayment
    ): Pair<PaymentResponseUiModel, Transaction> {
        // uuid is the brand's data id; when no Contact is attached, an empty phone string is sent.
        val uuid = paymentInfo.data.id
        val result = activeRepository.sendMobileTopUp(
            currentIdempotentToken,
            uuid,
            request.denomination.id,
            (paymentInfo.data.dataObjectSecondary as? Contact)?.phone ?: ""
        )
        val contact = paymentInfo.data.dataObjectSecondary as? Contact
        // Recent and preference records are written only for a Contact recipient. They are
        // launched on a separate database scope, so the payment result is returned without waiting
        // for these writes.
        contact?.let {
            App().dbScope.launch {
                mobileRecentDao.insert(
                    MobileRecentDB.from(
                        MobileRecentItem(
                            contact.phone,
                            uuid,
                            result.amountUnit,
                            result.currency,
                            paymentInfo.data.merchantIdForDiscount
                        )
                    )
                )
                if (contact.contactId.isNotNullOrBlank()) {
                    val preferencesDao = contactsDatabase.preferencesDao()
                    val contactPreference = preferencesDao.findById(contact.contactId)
                    // A contact with no stored preference gets its own preference inserted with
                    // the brand id; an existing one is updated in place.
                    if (contactPreference == null) {
                        preferencesDao.insert(contact.contactPreference.apply {
                            mobileBrandId = uuid
                        })
                    } else {
                        contactPreference.apply { mobileBrandId = uuid }
                        preferencesDao.update(contactPreference)
                    }
                }

            }
        }
        // Returns the mapped UI model together with the raw transaction; performMobileTopUp reads
        // only the first.
        return Pair(PaymentResponseMapper.mapToPaymentResponseEntity(result), result)
    }

    /**
     * Free amount entry is allowed exactly when the options do not require fixed denominations.
     */
    fun isGiftCardAmountFree() = !paymentInfo.options.useFixedDenominations
}
