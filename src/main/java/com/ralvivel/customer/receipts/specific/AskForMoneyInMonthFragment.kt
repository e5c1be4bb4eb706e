/*
 * Shows a page where the user spreads a received transaction's amount into a savings plan over 3,
 * 4, 6, 12 or 24 months. The layout binds a UiModel whose payment starts as the argument
 * transaction and may be replaced by a fetched copy. Checking a radio button records the chosen
 * pair and enables Continue. Continue builds a weekly saving rule from the payment amount and the
 * chosen months, then opens the savings screen through the launcher held in the companion when one
 * is set, or startActivity otherwise.
 */
package com.ralvivel.customer.receipts.specific

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseFragment
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.dto.savings.SavingPlanScheduledRule
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.FragmentAskForMoneyInMonthBinding
import com.ralvivel.customer.receipts.ReceiptContentListener
import com.ralvivel.shared.core.api.models.Frequency
import java.io.Serializable
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

class AskForMoneyInMonthFragment : BaseFragment() {

    @Inject
    lateinit var junction: Junction

    var receiptContentListener: ReceiptContentListener? = null

    /**
     * Read lazily from the arguments set by newInstance; a missing or wrongly typed entry throws
     * on first access in onCreateView.
     */
    private val transaction by lazy {
        requireArguments().getSerializable(ARG_TRANSACTION) as Transaction
    }

    /**
     * Pairs each month count with its plural label, e.g. 6 becomes the month_selection text for 6
     * paired with 6; lazy because resources need an attached context.
     */
    private val dataSelection by lazy {
        listOf<Int>(3, 4, 6, 12, 24).map { month ->
            val amount = month
            val monthResources = resources.getQuantityString(com.ralvivel.consumer.resources.R.plurals.month_selection, amount, amount)

            monthResources to amount
        }
    }

    /**
     * Observable state read by the data-binding layout; continueEnabled stays false until a radio
     * button is checked.
     */
    inner class UiModel {
        val optionSelected = ObservableField<Pair<String, Int>>()
        val continueEnabled = ObservableBoolean()
        val payment = ObservableField<Transaction>()
    }

    val model = UiModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.inject(this)
        // Only a parent fragment implementing ReceiptContentListener is kept; otherwise the back
        // and dismiss calls do nothing.
        parentFragment?.let {
            if (it is ReceiptContentListener) receiptContentListener = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: FragmentAskForMoneyInMonthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ask_for_money_in_month, container, false)

        binding.toolbar.setNavigationOnClickListener {
            receiptContentListener?.goBack()
        }

        // Uses the argument transaction's amount, so the subtitle is not updated if the fetch
        // below replaces payment.
        binding.receiptCreateSavingsSubtitle.text = getString(
            com.ralvivel.consumer.resources.R.string.receipt_create_savings_subtitle,
            transaction.amountUnit.formatAmount(transaction.currency)
        )

        binding.uiModel = model.apply {
            payment.set(transaction)
        }

        binding.genericGoOn.setOnClickListener {
            clickCreateMoneybox()
        }

        // Any check change enables Continue; nothing here sets it back to false.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            model.continueEnabled.set(true)
        }

        // Clears views from the inflated layout so only the generated month options remain.
        binding.radioGroup.removeAllViews()

        for (data in dataSelection) {
            mapToView(data, binding.radioGroup)
        }

        // Only a non-empty id triggers a fetch; otherwise payment keeps the argument transaction.
        transaction.id?.let { id ->
            if (id.isNotEmpty()) {
                lifecycleScope.launch {
                    try {
                        // On success the fetched transaction replaces payment, so Continue uses
                        // its amount; on failure payment is unchanged and the activity's exception
                        // handler gets the error.
                        val personalTransaction = activeRepository.getTransaction(id)
                        model.apply {
                            this.payment.set(personalTransaction)
                        }
                    } catch (e: Exception) {
                        (requireActivity() as BaseActivity).archExceptionHandler(
                            BaseViewModel.ExceptionData(e, null, Bundle())
                        )
                    }
                }
            }
        }

        return binding.root
    }

    private fun mapToView(pair: Pair<String, Int>, radioGroup: RadioGroup) {
        val radio = RadioButton(requireContext())
        // A generated id lets the RadioGroup track which button is checked.
        radio.id = View.generateViewId()
        radio.text = pair.first

        // Only the newly checked button writes its pair, so optionSelected holds the latest
        // choice.
        radio.setOnCheckedChangeListener { _, b ->
            if (b) model.apply {
                optionSelected.set(pair)
            }
        }

        radio.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        radio.setPadding(0, 40, 0, 40)

        radioGroup.addView(radio)
    }

    private fun clickCreateMoneybox() {
        // Without a payment nothing happens. The divisor is the chosen months times four, or 4
        // with no choice; e.g. 6 months gives 24, and an amountUnit of 1200 gives 50 per saving,
        // rounded down, so the total can fall below the goal.
        model.payment.get()?.let { transaction ->

            val month = (model.optionSelected.get()?.second ?: 1) * 4
            //Counts four weeks per month
            val rule = SavingPlanScheduledRule(
                frequencyType = Frequency.WEEKLY,
                frequency = 2,
                lastDayOfMonth = false,
                amountUnit = transaction.amountUnit.floorDiv(month.toLong()),
                currency = transaction.currency ?: "EUR",
                timeZone = TimeZone.getDefault().id
            )
            // Extras carry the saving name, the full amount as goal, a flag to create a regular
            // saving and the rule as a Serializable.
            val intent = junction.savings.home
            intent.putExtra("SAVING_NAME", arguments?.getString(ARG_SAVING_NAME))
            intent.putExtra("SAVING_GOAL", transaction.amountUnit)
            intent.putExtra("CREATE_REGULAR_SAVING", true)
            intent.putExtra("PLAN_RULES", rule as Serializable)

            if (savingPlansPaymentActivityResult != null) {
                savingPlansPaymentActivityResult?.launch(intent)
            } else {
                startActivity(intent)
            }

            // Dismisses the receipt flow right after launching, without waiting for a result.
            receiptContentListener?.forceDismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savingPlansPaymentActivityResult = null
    }

    companion object {
        const val TAG = "AskForMoneyInMonthFragment"
        private const val ARG_SAVING_NAME = "ARG_SAVING_NAME"
        private const val ARG_TRANSACTION = "ARG_TRANSACTION"
        /**
         * Held in the companion, so every instance shares it and each newInstance call replaces
         * it. After process death, or once this page is destroyed, it is null, and startActivity
         * is used instead.
         */
        private var savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>? = null

        fun newInstance(
            transaction: Transaction,
            savingName: String,
            savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>?
        ): AskForMoneyInMonthFragment {
            // Set before the instance exists, so a later call with another launcher, or null,
            // replaces it for every instance.
            this.savingPlansPaymentActivityResult = savingPlansPaymentActivityResult
            return AskForMoneyInMonthFragment().apply {
                arguments = Bundle().string(
                    ARG_SAVING_NAME to savingName
                ).serializable(ARG_TRANSACTION to transaction)
            }
        }
    }
}
