/*
 * Drives a payment amount keypad: the UI sends keypad actions to onUser, which routes them to the
 * digit, decimal, cancel, clear and operator handlers, and each handler rebuilds an immutable
 * NewPaymentState inside one MutableStateFlow. The state has two input modes. In normal mode,
 * digits build a Money amount through the amount use cases, and rawInputString mirrors what was
 * typed. After an operator is pressed, calculationExpression collects the typed expression, and
 * every change is evaluated again so that amount and rawInputString show the running result. Input
 * that would go over maxAmount is rejected and fires the one-shot maxAmountReachedEvent instead.
 */
package com.ralvivel.consumer.payment.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.balance
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class PaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Field injection is filled by the Dagger component in init. Every lateinit field here must be
     * set before initAmount runs, or reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var evaluateCalculatorExpressionUseCase: EvaluateCalculatorExpressionUseCase

    @Inject
    lateinit var formatAmountInputUseCase: FormatAmountInputUseCase

    @Inject
    lateinit var validateAmountUseCase: ValidateAmountUseCase

    @Inject
    lateinit var addDigitToAmountUseCase: AddDigitToAmountUseCase


    /**
     * Holds all keypad state. Every handler writes it only through update with copy, so fields not
     * named in a copy keep their previous values.
     */
    val _paymentUiState = MutableStateFlow(NewPaymentState())
    val paymentUiState: StateFlow<NewPaymentState> = _paymentUiState.asStateFlow()

    /**
     * extraBufferCapacity of 1 lets tryEmit succeed without suspending. With no replay, an event
     * emitted while nobody collects is not kept, and a second event arriving while one is still
     * buffered is dropped.
     */
    private val _maxAmountReachedEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val maxAmountReachedEvent: SharedFlow<Unit> = _maxAmountReachedEvent.asSharedFlow()

    /**
     * Becomes true only after initAmount has written currency, balance and the default maximum
     * into the state, so subclasses can wait on it before using those values.
     */
    protected val isReady: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Every Money built in this class uses this currency. It stays at the default until the
     * profile has loaded in initAmount.
     */
    private var currencyCode: String = "EUR"

    /**
     * Properties are initialised in declaration order, so the flows above already exist here.
     * Injection must come before initAmount, because initAmount reads activeRepository.
     */
    init {
        DaggerPaymentComponent.factory().create(applicationComponent).inject(this)
        initAmount()
    }

    /**
     * Loads the own profile inside BaseViewModel's run helper. A missing account gives a balance
     * of 0 and the default currency. The amount resets to zero, and maxAmount takes
     * DEFAULT_MAX_AMOUNT in that currency.
     */
    private fun initAmount() {
        run(viewModelScope) {
            val myProfile = activeRepository.getProfileMe()

            val balance = myProfile.account?.balance ?: 0L
            currencyCode = myProfile.account?.currency ?: "EUR"
            val maxAmount = Money(DEFAULT_MAX_AMOUNT, currencyCode)

            _paymentUiState.update {
                it.copy(
                    amount = Money(0L, currencyCode),
                    maxAmount = maxAmount,
                    balance = Money(balance, currencyCode)
                )
            }
            isReady.update { true }
        }
    }

    /**
     * Replaces the limit and immediately re-checks the current amount against it, so the flag
     * matches the new limit without waiting for the next keypress.
     */
    fun setMaxAmount(value: Money) {
        _paymentUiState.update {
            it.copy(
                maxAmount = value,
                isMaxAmountReached = validateAmountUseCase.isMaxAmountReached(
                    it.amount,
                    value
                )
            )
        }
    }

    /**
     * Seeds the keypad with a preset amount. Only a positive amount gets a formatted raw string;
     * zero or less leaves the raw input empty and shows the placeholder. The max flag is computed
     * against the maxAmount already in the state, so setMaxAmount should be called first if the
     * limit differs.
     */
    fun setInitialAmount(
        value: Money,
        isOperatorVisible: Boolean = true,
    ) = _paymentUiState.update {
        val initialRawInputAmount = if (value.isMoreThanZero()) {
            formatAmountInputUseCase.formatCalculatorResult(value.amount)
        } else {
            ""
        }
        val shouldEnableCancel = validateAmountUseCase.shouldEnableCancel(
            value,
            initialRawInputAmount
        )

        it.copy(
            amount = value,
            isDecimalSeparatorEnabled = validateAmountUseCase.isDecimalSeparatorEnabled(
                value.amount
            ),
            isCancelEnabled = shouldEnableCancel,
            isPlaceholder = !value.isMoreThanZero(),
            isMaxAmountReached = validateAmountUseCase.isMaxAmountReached(
                value,
                it.maxAmount
            ),
            rawInputString = initialRawInputAmount,
            isOperatorsVisible = isOperatorVisible,
        )
    }


    /**
     * A press and a long press of a number or of the decimal key behave the same. For Cancel, a
     * press removes one character and a long press clears everything. Operators react only to a
     * press. Any other combination falls through and changes nothing. The operator characters
     * passed here must match the list handleOperator checks when it replaces a trailing operator.
     */
    fun onUser(action: NewPaymentAction) {
        when {
            action is NewPaymentAction.KeypadButtonPressed &&
                    action.keypadButtonType is KeypadButtonType.Number -> {
                addDigit(action.keypadButtonType.numberValue)
            }

            action is NewPaymentAction.KeypadButtonLongPressed &&
                    action.keypadButtonType is KeypadButtonType.Number -> {
                addDigit(action.keypadButtonType.numberValue)
            }

            action is NewPaymentAction.KeypadButtonPressed &&
                    action.keypadButtonType is KeypadButtonType.DecimalSeparator -> {
                addDecimal()
            }

            action is NewPaymentAction.KeypadButtonLongPressed &&
                    action.keypadButtonType is KeypadButtonType.DecimalSeparator -> {
                addDecimal()
            }

            action is NewPaymentAction.KeypadButtonPressed &&
                    action.keypadButtonType is KeypadButtonType.Cancel -> cancelOneDigit()

            action is NewPaymentAction.KeypadButtonLongPressed &&
                    action.keypadButtonType is KeypadButtonType.Cancel -> clearAmount()

            action is NewPaymentAction.KeypadButtonPressed &&
                    action.keypadButtonType is KeypadButtonType.Add -> handleOperator("+")

            action is NewPaymentAction.KeypadButtonPressed &&
                    action.keypadButtonType is KeypadButtonType.Subtract -> handleOperator("−")

            action is NewPaymentAction.KeypadButtonPressed &&
                    action.keypadButtonType is KeypadButtonType.Multiply -> handleOperator("×")

            action is NewPaymentAction.KeypadButtonPressed &&
                    action.keypadButtonType is KeypadButtonType.Divide -> handleOperator("÷")

        }
    }

    /**
     * Picks the handler from isInCalculationMode, which only handleOperator sets to true, and
     * which cancel or clear set back to false.
     */
    private fun addDigit(digit: Int) {
        if (_paymentUiState.value.isInCalculationMode) {
            addDigitInCalculationMode(digit)
        } else {
            addDigitInNormalMode(digit)
        }
    }

    /**
     * Works on the expression text, not on the amount. Operands are scanned as runs of digits and
     * the locale decimal character. A comma is turned into a dot before parsing, because
     * BigDecimal accepts only a dot.
     */
    private fun addDigitInCalculationMode(digit: Int) {
        val currentState = _paymentUiState.value
        val currentExpression = currentState.calculationExpression
        val decimalSymbol = Money.currentLocaleDecimalSymbol.firstOrNull() ?: '.'

        // Calcolare l'amount base (primo operando prima del primo operatore)
        val baseAmountExpression =
            currentExpression.takeWhile { it.isDigit() || it == decimalSymbol }
        // An unparsable or empty first operand counts as zero. For "12,5+3" the leading run is
        // "12,5", which parses to 12.5.
        val baseAmount =
            baseAmountExpression.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
        val baseAmountMoney = Money(baseAmount, currencyCode)

        // Blocks typing only while the expression is still a single operand that already exceeds
        // the limit. Once an operator follows, digits go through to the check on the evaluated
        // result below.
        if (validateAmountUseCase.isMaxAmountReached(baseAmountMoney, currentState.maxAmount)) {
            if (!evaluateCalculatorExpressionUseCase.expressionHasOperator(currentExpression)) {
                _maxAmountReachedEvent.tryEmit(Unit)
                return
            }
        }

        // Takes the trailing run of digits and separators, which is the operand being typed. For
        // "12+3,4" this is "3,4".
        val expressionAfterOperator = currentExpression.reversed()
            .takeWhile { it.isDigit() || it == decimalSymbol }
            .reversed()
        val parsedExpressionAfterOperator =
            expressionAfterOperator.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO

        // Allows at most two fractional digits per operand. "3,4" has scale 1 and accepts one more
        // digit; "3,45" has scale 2 and rejects it. A trailing "3," parses as 3 with scale 0, so a
        // first fractional digit is accepted.
        if (parsedExpressionAfterOperator.scale() > 0) {
            if (parsedExpressionAfterOperator.scale() >= 2) {
                return
            }
        }

        val newExpression = currentExpression + digit

        // The whole new expression is evaluated. If the result goes over the limit, the digit is
        // discarded and the expression stays unchanged.
        val newResult =
            evaluateCalculatorExpressionUseCase.invoke(newExpression, currencyCode, currentState.amount)
        if (validateAmountUseCase.isMaxAmountReached(newResult, currentState.maxAmount)) {
            _maxAmountReachedEvent.tryEmit(Unit)
            return
        }

        // Recomputed on the extended expression, so that the separator key is disabled once the
        // current operand has a fraction.
        val expressionAfterOperator2 = newExpression.reversed()
            .takeWhile { it.isDigit() || it == decimalSymbol }
            .reversed()
        val parsedExpressionAfterOperator2 =
            expressionAfterOperator2.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
        _paymentUiState.update {
            // In calculation mode, rawInputString shows the formatted result, while
            // calculationExpression keeps the typed text.
            val formattedResult = formatAmountInputUseCase.formatCalculatorResult(newResult.amount)

            it.copy(
                amount = newResult,
                rawInputString = formattedResult,
                isDecimalSeparatorEnabled = validateAmountUseCase.isDecimalSeparatorEnabled(
                    parsedExpressionAfterOperator2
                ),
                isCancelEnabled = true,
                isPlaceholder = false,
                calculationExpression = newExpression
            )
        }
    }

    /**
     * The pending separator flag is passed to the use case, so a digit typed right after the
     * separator becomes a fractional digit.
     */
    private fun addDigitInNormalMode(digit: Int) {
        val currentState = _paymentUiState.value
        val currentAmount = currentState.amount
        val currentIsDecimalSeparatorVisible = currentState.isDecimalSeparatorVisible
        val currentRawInput = currentState.rawInputString

        val newAmount = addDigitToAmountUseCase.invoke(digit, currentAmount, currentIsDecimalSeparatorVisible, currencyCode)

        val isMaxAmountReached =
            validateAmountUseCase.isMaxAmountReached(newAmount, currentState.maxAmount)
        // A rejected digit keeps the previous amount. The raw string is still recalculated with
        // wouldExceedMax, so the use case decides how the display reacts.
        val finalAmount = if (isMaxAmountReached) currentAmount else newAmount

        val newRawInputString = formatAmountInputUseCase.calculateRawInputAfterAddingDigit(
            digit = digit,
            currentRawInput = currentRawInput,
            currentAmount = currentAmount,
            isDecimalSeparatorShown = currentIsDecimalSeparatorVisible,
            wouldExceedMax = isMaxAmountReached
        )

        _paymentUiState.update {
            it.copy(
                amount = finalAmount,
                isDecimalSeparatorEnabled = validateAmountUseCase.isDecimalSeparatorEnabled(
                    finalAmount.amount
                ),
                isCancelEnabled = validateAmountUseCase.shouldEnableCancel(
                    finalAmount,
                    newRawInputString
                ),
                isPlaceholder = false,
                isMaxAmountReached = isMaxAmountReached,
                rawInputString = newRawInputString,
                isDecimalSeparatorVisible = if (isMaxAmountReached) it.isDecimalSeparatorVisible else false
            )
        }

        // Emitted after the state update, so collectors see the state with the max flag already
        // set.
        if (isMaxAmountReached) {
            _maxAmountReachedEvent.tryEmit(Unit)
        }
    }

    /**
     * The result is used as the noDecimals flag in cancelDigitFromAmount. A scale of exactly 1, as
     * in 12.3, means deleting removes the only fractional digit and the separator should stay
     * visible.
     */
    private fun hasOnlyOneDecimalPlace(amount: BigDecimal): Boolean {
        return amount.scale() == 1
    }

    /**
     * In calculation mode, the separator is added only if the current operand has none, and the
     * expression is evaluated again. The decimal key is then disabled until an operator starts a
     * new operand.
     */
    private fun addDecimal() {
        if (_paymentUiState.value.isInCalculationMode) {
            val currentExpression = _paymentUiState.value.calculationExpression
            val decimalSymbolChar = Money.currentLocaleDecimalSymbol.firstOrNull() ?: '.'
            val tokenAfterOperator = currentExpression.reversed()
                .takeWhile { it.isDigit() || it == decimalSymbolChar }
                .reversed()

            if (!tokenAfterOperator.contains(Money.currentLocaleDecimalSymbol)) {
                val newExpression = currentExpression + decimalSymbolChar
                val newResult = evaluateCalculatorExpressionUseCase.invoke(newExpression, currencyCode, _paymentUiState.value.amount)

                _paymentUiState.update {
                    val formattedResult = formatAmountInputUseCase.formatCalculatorResult(newResult.amount)
                    it.copy(
                        amount = newResult,
                        isDecimalSeparatorEnabled = false,
                        isCancelEnabled = true,
                        rawInputString = formattedResult,
                        calculationExpression = newExpression
                    )
                }
            }
            return
        }

        val currentAmount = _paymentUiState.value.amount
        val currentRawInput = _paymentUiState.value.rawInputString
        // In normal mode, an amount that already has a fractional part ignores the key.
        val hasDecimalDigits = validateAmountUseCase.hasDecimals(currentAmount.amount)
        if (hasDecimalDigits) {
            return
        }
        // An empty or non-positive input shows a leading zero, so the display reads "0" plus the
        // separator instead of a bare separator. The amount itself is not changed; only the
        // visible flag records the pending separator for the next digit.
        val newRaw = if (currentRawInput.isEmpty() || currentAmount.isMoreThanZero().not()) {
            "0" + Money.currentLocaleDecimalSymbol
        } else {
            currentRawInput + Money.currentLocaleDecimalSymbol
        }
        _paymentUiState.update {
            it.copy(
                isDecimalSeparatorVisible = true,
                isDecimalSeparatorEnabled = false,
                rawInputString = newRaw,
                isCancelEnabled = true,
                isPlaceholder = false,
            )
        }
    }

    /**
     * In calculation mode, one character of the expression is removed. In normal mode, either the
     * pending separator or the last digit of the amount is removed.
     */
    private fun cancelOneDigit() {
        if (_paymentUiState.value.isInCalculationMode) {
            cancelDigitInCalculationMode()
        } else {
            cancelDigitInNormalMode()
        }
    }

    /**
     * An empty expression means nothing to delete. The code below covers the three outcomes of
     * removing one character: an empty expression, an expression that still has an operator, and a
     * single operand.
     */
    private fun cancelDigitInCalculationMode() {
        val currentState = _paymentUiState.value
        val currentExpression = currentState.calculationExpression

        if (currentExpression.isEmpty()) return

        // Rimuovi l'ultimo carattere
        val newExpression = currentExpression.dropLast(1)

        // Se l'espressione è vuota, esci dalla modalità calcolatore
        if (newExpression.isEmpty()) {
            _paymentUiState.update {
                it.copy(
                    amount = Money(0L, currencyCode),
                    isInCalculationMode = false,
                    calculationExpression = "",
                    isDecimalSeparatorEnabled = true,
                    isCancelEnabled = false,
                    isPlaceholder = true,
                    rawInputString = "",
                )
            }
        } else {
            // An expression that still has an operator stays in calculation mode. The separator
            // key is enabled again if the last operand no longer has a separator, for example
            // after "5+1,2" becomes "5+1,".
            if (evaluateCalculatorExpressionUseCase.expressionHasOperator(newExpression)) {
                val newResult =
                    evaluateCalculatorExpressionUseCase.invoke(newExpression, currencyCode, _paymentUiState.value.amount)

                val decimalSymbolChar = Money.currentLocaleDecimalSymbol.firstOrNull() ?: '.'
                val lastToken = newExpression
                    .takeLastWhile { it.isDigit() || it == decimalSymbolChar }

                val hasDecimalInCurrentOperand = lastToken.contains(Money.currentLocaleDecimalSymbol)

                _paymentUiState.update {
                    val formattedResult = formatAmountInputUseCase.formatCalculatorResult(newResult.amount)
                    it.copy(
                        amount = newResult,
                        rawInputString = formattedResult,
                        isDecimalSeparatorEnabled = !hasDecimalInCurrentOperand,
                        isCancelEnabled = true,
                        isPlaceholder = false,
                        calculationExpression = newExpression,
                        isInCalculationMode = true
                    )
                }
            } else {
                // Se non ci sono operatori, esci dalla modalità calcolatore
                val newResult =
                    evaluateCalculatorExpressionUseCase.invoke(newExpression, currencyCode, _paymentUiState.value.amount)

                _paymentUiState.update {
                    val formattedResult = formatAmountInputUseCase.formatCalculatorResult(newResult.amount)
                    it.copy(
                        amount = newResult,
                        rawInputString = formattedResult,
                        isDecimalSeparatorEnabled = validateAmountUseCase.isDecimalSeparatorEnabled(
                            newResult.amount
                        ),
                        isCancelEnabled = newResult.isMoreThanZero(),
                        isPlaceholder = !newResult.isMoreThanZero(),
                        calculationExpression = "",
                        isInCalculationMode = false
                    )
                }
            }
        }
    }

    /**
     * A pending separator is deleted before any digit, because it was typed last and is not yet
     * part of the amount.
     */
    private fun cancelDigitInNormalMode() {
        val currentState = _paymentUiState.value
        val currentAmount = currentState.amount
        val currentIsDecimalSeparatorVisible = currentState.isDecimalSeparatorVisible
        val currentRawInput = currentState.rawInputString

        if (currentIsDecimalSeparatorVisible) {
            cancelDecimalSeparator(currentAmount, currentRawInput)
        } else {
            cancelDigitFromAmount(currentAmount)
        }
    }

    /**
     * Only the separator is taken off the raw string; the amount stays as it was. For "0," the raw
     * string becomes "0", which is not empty, so cancel stays enabled and the placeholder stays
     * hidden.
     */
    private fun cancelDecimalSeparator(currentAmount: Money, currentRawInput: String) {
        val newRawInput = currentRawInput.dropLast(1)
        val shouldEnableCancel = currentAmount.isMoreThanZero() || newRawInput.isNotEmpty()
        val shouldEnableIsClear = !shouldEnableCancel

        _paymentUiState.update {
            it.copy(
                isDecimalSeparatorVisible = false,
                isDecimalSeparatorEnabled = true,
                isCancelEnabled = shouldEnableCancel,
                isPlaceholder = shouldEnableIsClear,
                rawInputString = newRawInput,
            )
        }
    }

    /**
     * Example: 12.3 has one fractional place, so noDecimals is true. dropLastDigit gives 12, and
     * the separator stays visible, so the raw string shows "12" plus the separator. For 0.5 the
     * new amount is 0, but cancel stays enabled because the separator is still shown.
     */
    private fun cancelDigitFromAmount(currentAmount: Money) {
        val noDecimals = hasOnlyOneDecimalPlace(currentAmount.amount)
        val newAmount = Money(dropLastDigit(currentAmount.amount), currencyCode)
        val newRawInput = calculateRawInputAfterDelete(newAmount, noDecimals)
        val shouldEnableCancel =
            newAmount.isMoreThanZero() || hasDecimals(newAmount.amount) || noDecimals
        val shouldEnableIsClear = !shouldEnableCancel

        _paymentUiState.update {
            it.copy(
                amount = newAmount,
                isDecimalSeparatorVisible = noDecimals,
                isDecimalSeparatorEnabled = isDecimalSeparatorEnabled(newAmount.amount) && !noDecimals,
                isCancelEnabled = shouldEnableCancel,
                isMaxAmountReached = isMaxAmountReached(newAmount),
                isPlaceholder = shouldEnableIsClear,
                rawInputString = newRawInput
            )
        }
    }

    /**
     * The raw string is empty only when nothing is left to show: a non-positive amount with no
     * fraction and no pending separator. Otherwise, toPlainString's dot is replaced by the locale
     * symbol. Without a fraction, a trailing ".0" is removed and the separator is added back if it
     * should stay visible.
     */
    private fun calculateRawInputAfterDelete(
        newAmount: Money,
        shouldShowDecimalSeparator: Boolean
    ): String {
        return when {
            !newAmount.isMoreThanZero() && !hasDecimals(newAmount.amount) && !shouldShowDecimalSeparator -> {
                ""
            }

            else -> {
                val plainString = newAmount.amount.toPlainString()
                when {
                    hasDecimals(newAmount.amount) -> plainString.replace(
                        ".",
                        Money.currentLocaleDecimalSymbol
                    )

                    shouldShowDecimalSeparator -> plainString.removeSuffix(".0") + Money.currentLocaleDecimalSymbol
                    else -> plainString.removeSuffix(".0")
                }
            }
        }
    }

    /**
     * Public, so callers can reset the keypad. It exits calculation mode and resets every input
     * field. maxAmount, balance and isOperatorsVisible are left as they are.
     */
    fun clearAmount() {
        _paymentUiState.update {
            it.copy(
                amount = Money(0L, currencyCode),
                isInCalculationMode = false,
                calculationExpression = "",
                isDecimalSeparatorVisible = false,
                isDecimalSeparatorEnabled = true,
                isCancelEnabled = false,
                isMaxAmountReached = false,
                isPlaceholder = true,
                rawInputString = "",
            )
        }
    }

    /**
     * With a positive scale, one fractional digit is dropped by lowering the scale with
     * truncation: 12.34 becomes 12.3. Otherwise, dividing by ten and truncating to scale 0 removes
     * the last integer digit: 123 becomes 12.3, then 12, and 5 becomes 0.
     */
    private fun dropLastDigit(amount: BigDecimal): BigDecimal {
        val plainString = amount.toPlainString()
        return when {
            plainString.indexOf(Money.defaultAmountSeparator) == -1 -> {
                amount.divide(BigDecimal.TEN).setScale(0, RoundingMode.DOWN)
            }

            amount.scale() > 0 -> {
                val newScale = amount.scale() - 1
                amount.setScale(newScale, RoundingMode.DOWN)
            }

            else -> {
                amount.divide(BigDecimal.TEN).setScale(0, RoundingMode.DOWN)
            }
        }
    }


    private fun hasDecimals(amount: BigDecimal): Boolean {
        return amount.scale() > 0
    }

    private fun isDecimalSeparatorEnabled(amount: BigDecimal): Boolean {
        return amount.scale() < 1
    }

    /**
     * True when the amount is above the fixed DEFAULT_MAX_AMOUNT cap or above the current
     * maxAmount in the state. Reaching either value exactly still counts as allowed.
     */
    private fun isMaxAmountReached(amount: Money): Boolean =
        !canUpdateAmount(amount) ||
            (amount.amount > paymentUiState.value.maxAmount.amount)

    private fun canUpdateAmount(amount: Money): Boolean =
        amount.amount <= BigDecimal(DEFAULT_MAX_AMOUNT)

    companion object {
        // Serves both as the starting maxAmount and as the fixed cap in canUpdateAmount, which
        // still applies after setMaxAmount changes the limit.
        private const val DEFAULT_MAX_AMOUNT = 9999999L
    }

    /**
     * Pressing an operator with a zero amount and no expression does nothing, so an expression
     * cannot start with an operator.
     */
    private fun handleOperator(operator: String) {
        val currentAmount = _paymentUiState.value.amount
        val currentExpression = _paymentUiState.value.calculationExpression
        val isCurrentlyInCalculationMode = _paymentUiState.value.isInCalculationMode

        // Nessun operatore se l'importo è zero e non c'è un'espressione
        if (!currentAmount.isMoreThanZero() && currentExpression.isEmpty()) {
            return
        }

        if (isCurrentlyInCalculationMode) {
            // Se abbiamo già un'espressione, aggiorna solo l'ultimo operatore
            val lastChar = currentExpression.lastOrNull()
            // Pressing operators one after another keeps only the last one: "12+" followed by ×
            // becomes "12×". The list must contain the same characters that onUser passes in.
            val newExpression = if (lastChar in listOf('+', '−', '×', '÷')) {
                // Ultimo carattere è un operatore, sostituiscilo
                currentExpression.dropLast(1) + operator
            } else {
                // Aggiungi il nuovo operatore
                currentExpression + operator
            }

            _paymentUiState.update {
                it.copy(
                    calculationExpression = newExpression,
                    isCancelEnabled = true
                )
            }
        } else {
            // Seeds the expression from the current amount, written with the locale symbol, then
            // appends the operator. For example, 12.5 with a comma locale gives "12,5+". Amount
            // and rawInputString stay as they are until the next digit is evaluated.
            val completeAmount = currentAmount.amount.toPlainString()
            val amountString = completeAmount.removeSuffix("${Money.currentLocaleDecimalSymbol}0")
                .replace(".", Money.currentLocaleDecimalSymbol)
            val displayAmount = amountString
            val newExpression = displayAmount + operator
            _paymentUiState.update {
                it.copy(
                    calculationExpression = newExpression,
                    isCancelEnabled = true,
                    isDecimalSeparatorVisible = false,
                    isInCalculationMode = true
                )
            }
        }
    }
}
