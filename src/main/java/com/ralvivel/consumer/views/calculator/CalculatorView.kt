/*
 * Turns taps on a calculator keypad into input for a Calculator and passes the Calculator's
 * callbacks on to a CalculatorEventListener. bindEventListener sets the listener and wires every
 * key. Digit, operator and comma keys send their button label to insertValue, and the back key
 * calls remove. Each insertion is first checked against maxAmountSupported. If the amount is over
 * the limit, or the view is locked, the listener gets a shake animation instead. The operand and
 * operator enable flags decide whether the Calculator's own requests to enable or disable the
 * comma, operator and delete keys take effect.
 */
package com.ralvivel.consumer.views.calculator

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ViewCalculatorBinding
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

class CalculatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), CalculatorEvent {
    companion object {
        /**
         * Upper bound passed to calculator.isLessThen before every key insertion.
         */
        val maxAmountSupported = BigDecimal("100000")
    }

    /**
     * Created lazily on first use, with this view as its CalculatorEvent, so the Calculator's
     * callbacks come back through the overrides below.
     */
    private val calculator by lazy { Calculator(context, calculatorEvent = this) }
    /**
     * Set only by bindEventListener. Any forwarded callback that runs before that reads an
     * uninitialized lateinit and throws.
     */
    private lateinit var calculatorEventListener: CalculatorEventListener

    /**
     * While true, insertValue reports the limit instead of inserting, and remove does nothing.
     */
    private var locked = false

    /**
     * Inflating with this view as the parent attaches the keypad layout directly to it.
     */
    private val binding: ViewCalculatorBinding = ViewCalculatorBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The comma key shows the default locale's decimal separator. Because insertValue sends
        // the button label, the Calculator receives that same character.
        binding.calcComma.text = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    }

    fun bindEventListener(
        context: Context,
        currency: String = "EUR",
        listener: CalculatorEventListener
    ) {
        // Replaces the context the Calculator was built with, so later work uses the caller's
        // context.
        calculator.context = context
        calculator.currency = currency
        this.calculatorEventListener = listener

        binding.calc1.setOnClickListener { insertValue(it) }
        binding.calc2.setOnClickListener { insertValue(it) }
        binding.calc3.setOnClickListener { insertValue(it) }
        binding.calc4.setOnClickListener { insertValue(it) }
        binding.calc5.setOnClickListener { insertValue(it) }
        binding.calc6.setOnClickListener { insertValue(it) }
        binding.calc7.setOnClickListener { insertValue(it) }
        binding.calc8.setOnClickListener { insertValue(it) }
        binding.calc9.setOnClickListener { insertValue(it) }
        binding.calc0.setOnClickListener { insertValue(it) }
        binding.calcAdd.setOnClickListener { insertValue(it) }
        binding.calcSubtract.setOnClickListener { insertValue(it) }
        binding.calcDivide.setOnClickListener { insertValue(it) }
        binding.calcMultiply.setOnClickListener { insertValue(it) }
        binding.calcComma.setOnClickListener { insertValue(it) }
        binding.calcBack.setOnClickListener { remove() }
    }

    override fun onText(text: Spanned) {
        calculatorEventListener.onText(text)
    }

    override fun onSubText(text: String) {
        calculatorEventListener.onSubText(text)
    }

    /**
     * Reported to the listener as onBaseAmount.
     */
    override fun onAmount(amount: BigDecimal) {
        calculatorEventListener.onBaseAmount(amount)
    }

    override fun onDivideByZero() {
        calculatorEventListener.onDivideByZero()
    }

    override fun onNegativeResult() {
        calculatorEventListener.onNegativeResult()
    }

    override fun comma(available: Boolean) {
        // A Calculator request only applies while operands are enabled, so it cannot re-enable a
        // comma key that the view has turned off.
        if(isOperandsEnabled)
            binding.calcComma.isEnabled = available
    }

    override fun operators(available: Boolean) {
        // Ignored while operators are disabled, so the Calculator cannot override
        // isOperatorsEnabled = false.
        if(!isOperatorsEnabled) return
        binding.calcAdd.isEnabled = available
        binding.calcSubtract.isEnabled = available
        binding.calcDivide.isEnabled = available
        binding.calcMultiply.isEnabled = available
    }

    override fun delete(available: Boolean) {
        if(isOperandsEnabled)
            binding.calcBack.isEnabled = available
    }

    fun refreshView() {
        calculator.refreshView()
    }

    fun getPrettyValues(): CalculatorValues {
        return calculator.getPrettyValues()
    }

    fun refreshOutput() {
        calculator.refreshOutput()
    }

    /**
     * Showing or hiding the operator keys also moves the three horizontal guidelines. When shown
     * they sit at quarters (0.25, 0.5, 0.75). When hidden they sit near thirds (0.33, 0.66), and
     * the last one moves to 1.
     */
    var isOperatorVisible : Boolean = true
        set(value) {
            field = value

            binding.calcAdd.show(value)
            binding.calcSubtract.show(value)
            binding.calcDivide.show(value)
            binding.calcMultiply.show(value)

            if(value) {
                binding.guideHorizontal25.setGuidelinePercent(.25F)
                binding.guideHorizontal50.setGuidelinePercent(.5F)
                binding.guideHorizontal75.setGuidelinePercent(.75F)
            } else {
                binding.guideHorizontal25.setGuidelinePercent(.33F)
                binding.guideHorizontal50.setGuidelinePercent(.66F)
                binding.guideHorizontal75.setGuidelinePercent(1F)
            }
        }

    @ColorRes var amountTextColor : Int = R.color.txt_copy_title
        set(value) {
            field = value
            calculator.amountTextColor = value
        }

    @ColorRes var currencyTextColor : Int = R.color.txt_copy_placeholder
        set(value) {
            field = value
            calculator.currencyTextColor = value
        }

    /**
     * Setting this to true re-enables comma and back no matter what the Calculator last asked for.
     */
    var isOperandsEnabled : Boolean = true
        set(value) {
            binding.calc1.isEnabled = value
            binding.calc2.isEnabled = value
            binding.calc3.isEnabled = value
            binding.calc4.isEnabled = value
            binding.calc5.isEnabled = value
            binding.calc6.isEnabled = value
            binding.calc7.isEnabled = value
            binding.calc8.isEnabled = value
            binding.calc9.isEnabled = value
            binding.calc0.isEnabled = value
            binding.calcComma.isEnabled = value
            binding.calcBack.isEnabled = value
            field = value
        }

    var isOperatorsEnabled : Boolean = true
        set(value) {
            binding.calcAdd.isEnabled = value
            binding.calcSubtract.isEnabled = value
            binding.calcDivide.isEnabled = value
            binding.calcMultiply.isEnabled = value
            field = value
        }

    fun setValueCent(value: Long) {
        // Converts cents to units through a Double and replaces the whole values list with one
        // entry. For example, 1250 becomes 12.5, which is then formatted with 2 as the argument.
        calculator.values = mutableListOf((value.toDouble()/100).format(2))
    }

    fun setValues(values: MutableList<String>?) {
        calculator.values = values
    }

    private fun insertValue(view: View) {
        // Every wired key must be a Button, otherwise this cast throws ClassCastException.
        val asTextView = view as Button
        val tag: String = asTextView.text.toString()

        // result is not used for insertion; it is passed to the listener only when the limit is
        // hit.
        val (lessThen, result) = calculator.isLessThen(tag, maxAmountSupported)

        // Over the limit or locked: report it with a shake animation instead of inserting
        if(!lessThen || locked) {
            // A new animation is built on each rejected tap. This view does not start it; the
            // listener receives it along with the limit.
            calculatorEventListener.onMaxSupportedReached(result, shakeError(), maxAmountSupported)
        } else {
            calculator.insertValue(tag)
        }
    }

    /**
     * Removal is blocked only by locked and is not checked against the limit.
     */
    private fun remove() {
        if(!locked)
            calculator.remove()
    }

    /**
     * Unlike the flag setters, this leaves isOperandsEnabled and isOperatorsEnabled unchanged.
     * Later Calculator callbacks can therefore turn the comma, operator and back keys on again.
     */
    fun setCalculatorButtonsEnabled(enabled : Boolean) {
        binding.calc1.isEnabled = enabled
        binding.calc2.isEnabled = enabled
        binding.calc3.isEnabled = enabled
        binding.calc4.isEnabled = enabled
        binding.calc5.isEnabled = enabled
        binding.calc6.isEnabled = enabled
        binding.calc7.isEnabled = enabled
        binding.calc8.isEnabled = enabled
        binding.calc9.isEnabled = enabled
        binding.calc0.isEnabled = enabled
        binding.calcAdd.isEnabled = enabled
        binding.calcSubtract.isEnabled = enabled
        binding.calcDivide.isEnabled = enabled
        binding.calcMultiply.isEnabled = enabled
        binding.calcComma.isEnabled = enabled
        binding.calcBack.isEnabled = enabled
    }

    fun setLocked(value: Boolean) {
        locked = value
    }

    fun shakeError(): TranslateAnimation {
        // Moves up to 10 pixels along x only. CycleInterpolator(5F) makes it swing back and forth
        // five times across the 500 ms duration.
        val shake = TranslateAnimation(0F, 10F, 0F, 0F)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(5F)
        return shake
    }
}
