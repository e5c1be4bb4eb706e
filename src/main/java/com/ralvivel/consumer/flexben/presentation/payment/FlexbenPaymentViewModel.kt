/*
 * Drives a flexben payment screen for either a conversion to fringe benefits or a pension fund
 * deposit, chosen by the product type in the navigation route. Initialisation injects the flexben
 * dependencies, sets top bar and button texts, then waits for the inherited readiness flag before
 * loading the profile that sets the maximum payable amount. Paying reads the amount from the
 * inherited payment state, creates the payment through the repository and emits a result event.
 * Screen data flows through uiState and one-shot navigation or result events through events.
 */
package com.ralvivel.consumer.flexben.presentation.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentAction
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentEvent
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentUiState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.flexben.api.models.FlexbenPayment
import com.ralvivel.shared.flexben.api.models.FlexbenProduct.Type.CONVERSION_TO_FRINGE
import com.ralvivel.shared.flexben.api.models.FlexbenProduct.Type.PENSION_FUND
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Extends the shared payment view model, which owns the amount entry state, readiness, max amount
 * handling and the run helper used here with a body and a failure lambda.
 */
internal class FlexbenPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : PaymentViewModel(
    applicationComponent = applicationComponent,
    activityErrorHandler = activityErrorHandler,
    savedStateHandle = savedStateHandle
) {

    /**
     * Filled by the inject call in init, so it must not be read from code that runs before it.
     */
    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var repository: FlexbenRepository

    private val _uiState = MutableStateFlow(FlexbenPaymentUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A rendezvous channel with receiveAsFlow, so each event reaches one collector only and send
     * suspends until it is taken.
     */
    private val _events = Channel<PaymentEvents>()
    val events = _events.receiveAsFlow()

    /**
     * Lazy, so the application context is first resolved when init builds the texts.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * Decoded from the navigation arguments; its productType, productId and pensionFundId drive
     * texts, limits and the payment request.
     */
    private val route: FlexbenDestination.Payment = savedStateHandle.toRoute()

    init {
        // Must stay first in init, since the lateinit fields above are only set here.
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)

        // isLoading starts true and is cleared only when the profile load succeeds or fails.
        _uiState.update {
            it.copy(
                isLoading = true,
                titleTopBar = when (route.productType) {
                    // Any product type other than these two gets empty texts.
                    CONVERSION_TO_FRINGE -> appContext.getString(R.string.flexben_payment_convert_flexben_title)
                    PENSION_FUND -> appContext.getString(R.string.flexben_pension_nav_title)
                    else -> ""
                },
                subtitleTopBar = when (route.productType) {
                    PENSION_FUND ->  appContext.getString(R.string.flexben_pension_fund_deposit)
                    else -> ""
                },
                titleButton = when (route.productType) {
                    CONVERSION_TO_FRINGE -> appContext.getString(R.string.flexben_payment_convert_to_benefits_button)
                    PENSION_FUND -> appContext.getString(R.string.flexben_deposit_fund_confirm)
                    else -> ""
                })
        }

        observeReadyState()
    }

    /**
     * Loads the profile and turns its credit into the max amount and the screen's credit and
     * flags.
     */
    private fun getFlexbenProfile() {
        run(viewModelScope, {
            val flexbenProfile = repository.getProfile()
            // Conversion uses the fringe available amount, every other type the plain available
            // amount; with no credit this becomes Money(0, "EUR").
            setMaxAmount(Money(
                flexbenProfile.credit?.run {
                    if (route.productType == CONVERSION_TO_FRINGE) {
                        fringeAvailableAmountUnit
                    } else {
                        availableAmountUnit
                    }
                } ?: 0,
                flexbenProfile.credit?.currency ?: "EUR"
            ))
            // The tax box appears only for a conversion when the credit's block type is LIGHT.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    credit = flexbenProfile.credit,
                    showTaxBox = flexbenProfile.credit?.constraints?.blockType == FlexbenCredit.BlockType.LIGHT &&
                        route.productType == CONVERSION_TO_FRINGE,
                    isPensionFundProduct = route.productType == PENSION_FUND
                )
            }
        }, { exception ->
            _uiState.update {
                // On failure loading is cleared before the exception goes to the activity error
                // handler, so no spinner is left on screen.
                it.copy(isLoading = false)
            }
            activityErrorHandler(BaseViewModel.ExceptionData(exception = exception))
        })
    }

    private fun observeReadyState() {
        viewModelScope.launch {
            // This waits for the first true value from isReady. first() then stops collecting,
            // so the profile is loaded only once even if readiness changes later.
            isReady.filter { it }.first()
            // Runs once, and only after the inherited readiness flag first becomes true.
            getFlexbenProfile()
        }
    }

    /**
     * Maps each user action to an event, a payment or an analytics call.
     */
    fun onUser(action: FlexbenPaymentAction) {
        when (action) {
            is FlexbenPaymentAction.BackButtonPressed -> {
                run(viewModelScope) {
                    _events.send(FlexbenPaymentEvent.NavBack)
                }
            }

            is FlexbenPaymentAction.PayButtonPressed -> {
                performPayment()
            }

            is FlexbenPaymentAction.FaqClicked -> {
                run(viewModelScope) {
                    _events.send(FlexbenPaymentEvent.NavigateToFaq(articleId = 26645716687517))
                }
            }

            // The cast assumes the inherited payment state is NewPaymentState; any other state
            // throws ClassCastException here.
            FlexbenPaymentAction.InfoPressed -> {
                analytics.trackFlexbenFringeInfo(
                    maxAmountReached = (paymentUiState.value as NewPaymentState).isMaxAmountReached,
                    amount = (paymentUiState.value as NewPaymentState).amount.amount.toInt()
                )
            }
        }
    }

    /**
     * Tracks analytics, creates the payment, checks its status and emits PaymentDone; any
     * exception, including the one thrown for a bad status, goes to the failure lambda.
     */
    private fun performPayment() {
        run(
            viewModelScope,
            {
                // Only the two known product types are tracked; others skip analytics but still
                // pay.
                when (route.productType) {
                    CONVERSION_TO_FRINGE -> {
                        analytics.trackFlexbenFringeConfirm(
                            maxAmountReached = (paymentUiState.value as NewPaymentState).isMaxAmountReached,
                            amount = (paymentUiState.value as NewPaymentState).amount.amount.toInt()
                        )
                    }
                    PENSION_FUND -> {
                        analytics.trackFlexbenPensionConfirm()
                    }
                    else -> { }
                }
                _uiState.update {
                    it.copy(isLoading = true)
                }

                // Read after analytics and inside the run body, so the amount sent is the one
                // shown when Pay was pressed.
                val amount = (paymentUiState.value as NewPaymentState).amount

                // A missing pensionFundId is sent as an empty string, and the amount is sent in
                // cents with its own currency code.
                val transaction = repository.createFlexbenPayment(
                    productId = route.productId,
                    pensionFundId = route.pensionFundId.orEmpty(),
                    amountUnit = amount.toCents(),
                    currency = amount.currencyCode,
                    isPensionFund = route.productType == PENSION_FUND
                )

                // Called before the status check, so it runs even when the status later leads to
                // an error.
                activeRepository.getProfileMe(true)

                _uiState.update {
                    it.copy(isLoading = false)
                }

                // Only ACCEPTED, PENDING and APPROVED count as success; any other status throws so
                // the failure lambda shows it like any other payment error, and PaymentDone is not
                // sent.
                when (transaction.status) {
                    FlexbenPayment.Status.ACCEPTED, FlexbenPayment.Status.PENDING,
                    FlexbenPayment.Status.APPROVED,
                    -> {
                        /*Nothing to do */
                    }

                    else ->
                        /* FE purpose, is used error to handle the error payment like the others */
                        throw Exception()
                }
                // Pension fund payments map to the pension fund type; every other product type,
                // not just conversion, maps to the fringe type.
                _events.send(
                    PaymentResultEvents.PaymentDone(
                        transactionId = transaction.transactionPaymentId,
                        paymentType = if (route.productType == PENSION_FUND) {
                            PaymentType.FlexbenPensionFund.mapToNotificationPaymentType()
                        } else {
                            PaymentType.FlexbenFringe.mapToNotificationPaymentType()
                        },
                        paymentFrom = if (route.productType == PENSION_FUND) {
                            PaymentType.FlexbenPensionFund.mapToNotificationPaymentFrom()
                        } else {
                            PaymentType.FlexbenFringe.mapToNotificationPaymentFrom()
                        }
                    )
                )
            },
            { exception ->
                _uiState.update {
                    it.copy(isLoading = false)
                }
                // Mirrors the profile failure path: loading off first, then the error goes to the
                // activity handler.
                activityErrorHandler(BaseViewModel.ExceptionData(exception = exception))
            }
        )
    }
}
