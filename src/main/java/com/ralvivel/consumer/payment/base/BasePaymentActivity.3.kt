package com.ralvivel.consumer.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import kotlinx.coroutines.launch

open class BasePaymentActivity :
    BaseActivity(),
    CalculatorEventListener,
    CustomExceptionsHandler {
    private var maxSpentAmount: Long? = null
    private var amount = 0L

    protected open fun setupOverpayment(
        showMaxSpendLabel: Boolean? = true,
        isStorePayment: Boolean = false
    ) {
        val formattedSpentAmount = maxSpentAmount?.let { Money(it, currency) }
            ?.toStringWithDecimals(minFractionDigits = 0, maxFractionDigits = 0, showSymbol = true)
        if (formattedSpentAmount != null) {
            binding.overpaymentLayout.setVisible()

            // A null or false flag keeps the layout visible but leaves whatever label text was set
            // before.
            if (showMaxSpendLabel == true) {
                binding.txtOverpayment.text =
                    getString(R.string.business_up_max_spend_v2, formattedSpentAmount)
            }
        } else {
            binding.overpaymentLayout.setGone()
        }

        // The click listener is attached even when the layout is gone.
        binding.overpaymentLayout.setOnClickListenerThrottle {
            analytics.trackMaxSpendInfoClicked(ComponentLabel.MAX_SPEND.value)
            showBusinessUpHowItWorksBottomSheet(isStorePayment)
        }
    }

    protected open fun setupOverpaymentWithBalance() {
        val availableBalance =
            sessionVariables
                .profile
                .current
                ?.availability
                ?.maxAvailability
                ?.coerceAtLeast(0)
        val formattedSpentAmount = availableBalance?.let { Money(it, currency) }
            ?.toStringWithDecimals(minFractionDigits = 0, maxFractionDigits = 0, showSymbol = true)

        if (formattedSpentAmount != null) {
            binding.overpaymentLayout.setVisible()

            binding.txtOverpayment.text =
                getString(R.string.business_up_max_spend_v2, formattedSpentAmount)
        } else {
            binding.overpaymentLayout.setGone()
        }

        binding.overpaymentLayout.setOnClickListenerThrottle {
            analytics.trackMaxSpendInfoClicked(ComponentLabel.MAX_SPEND.value)
            showBusinessUpHowItWorksBottomSheet()
        }
    }

    protected open fun showMaxOverpayment() {
        sessionVariables.profile.fee?.let {
            val maxSpendText = binding.txtOverpayment.text
            // Only an empty label or a non-positive fee hides the layout, so setupOverpayment or
            // setupOverpaymentWithBalance must fill txtOverpayment first. A null fee leaves
            // visibility as it was.
            if (!it.isMoreThanZero() || maxSpendText.isEmpty()) {
                binding.overpaymentLayout.setGone()
                return
            }

            binding.overpaymentLayout.setVisible()

            // Show tooltip if needed
            if (basePaymentViewModel.needToShowOverpaymentTooltip()) {
                showMaxOverpaymentTooltip()
            }
        }
    }

    @Composable
    private fun AmountComposeContainer() {
        val state = basePaymentViewModel.paymentUiState.collectAsStateWithLifecycle()
        // This is reassigned on every recomposition, so it always holds the latest amount in
        // cents.
        amount = state.value.amount.toCents()
        // Keyed on cents, so onBaseAmount runs only when the cent value changes, not on every
        // state emission.
        LaunchedEffect(key1 = state.value.amount.toCents()) {
            val value = state.value.amount.amount

            onBaseAmount(value)
        }

        // The Unit key starts collecting once while this composable is shown and does not restart
        // on recomposition.
        LaunchedEffect(key1 = Unit) {
            basePaymentViewModel.maxAmountReachedEvent.collect(MaxAmountReachedCollector(this@BasePaymentActivity))
        }

        SatisTheme {
            AmountComposeContent(state)
        }
    }

    @Composable
    private fun KeypadComposeContentContainer() {
        val state = basePaymentViewModel.paymentUiState.collectAsStateWithLifecycle()

        // The calculation view is hidden while the expression is empty and updated only when the
        // expression changes.
        LaunchedEffect(
            key1 = state.value.calculationExpression
        ) {
            binding.calculationView.show(
                state.value.calculationExpression.isNotEmpty()
            )
            binding.calculationView.text =
                state.value.calculationExpression
        }

        val keypadEnabled = !state.value.isKeypadLocked
        val keypadOperatorsVisible = state.value.isOperatorsVisible
        // Options stay usable in calculation mode even while the amount is zero.
        val optionsEnabled =
            state.value.amount.isMoreThanZero() ||
            state.value.isInCalculationMode
        val keypadDecimalSeparatorEnabled =
            state.value.isDecimalSeparatorEnabled
        val keypadCancelEnabled = state.value.isCancelEnabled

        PaymentKeypad(
            enabled = keypadEnabled,
            decimalSeparatorEnabled = keypadDecimalSeparatorEnabled,
            cancelEnabled = keypadCancelEnabled,
            operatorsVisible = keypadOperatorsVisible,
            optionsEnabled = optionsEnabled,
            onKeypadButtonClick = { lifecycleScope.launch { this@BasePaymentActivity.KeypadClickCoroutine(it) } },
            onKeypadButtonSecondaryClick = { lifecycleScope.launch { this@BasePaymentActivity.KeypadSecondaryClickCoroutine(it) } }
        )
    }
}
