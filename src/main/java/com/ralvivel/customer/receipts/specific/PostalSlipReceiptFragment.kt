/*
 * A bottom sheet that shows a transaction's postal-slip receipt in its content container and can
 * switch that container between a detail screen and a money-in-month request. newInstance and show
 * put the transaction and saving name into the arguments and keep the result launcher in a static
 * field. goToDetail and goToMoneyInMonth swap the child fragment, and only the money-in-month
 * screen is added to the child back stack. Both back presses and dismiss pop that stack first, and
 * close the sheet only once the stack is empty.
 */
package com.ralvivel.customer.receipts.specific

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.databinding.FragmentPaymentPostalSlipReceiptBinding
import com.ralvivel.customer.receipts.ReceiptContentListener

class PostalSlipReceiptFragment : BottomSheetDialogFragment(),
        ReceiptContentListener {

    private lateinit var binding: FragmentPaymentPostalSlipReceiptBinding


    /**
     * Read lazily on first use, which is in onViewCreated, after the arguments Bundle has been
     * attached.
     */
    private val transaction: Transaction by lazy {
        requireArguments().getSerializableSafe(ARG_TRANSACTION, Transaction::class.java) as Transaction
    }

    /**
     * Lets the dialog ask the fragment whether a back press was consumed. A true result from
     * goBack keeps the sheet open.
     */
    private val dialogBackPressedListener = object : DialogBackListener {
        override fun onBackPressed(): Boolean {
            return this@PostalSlipReceiptFragment.goBack()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default bottom sheet dialog so that back presses go through goBack before
        // the sheet closes.
        return SatisDialog(requireContext(), theme, dialogBackPressedListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentPostalSlipReceiptBinding.inflate(
                layoutInflater,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts on the detail screen, so a recreated view always shows the receipt
        // first.
        showDetail(binding.content, transaction)
    }

    private fun showDetail(view: View, transaction: Transaction) {
        // This is not added to the back stack. Going to detail from money-in-month clears that
        // entry first, so a later back press closes the sheet.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.beginTransaction()
                .replace(view.id, PostalSlipReceiptContentFragment.newInstance(transaction), "POSTAL_SLIP_RECEIPT_FRAGMENT")
                .commit()
    }

    private fun showMoneyInBox(view: View, transaction: Transaction) {
        // The saving name falls back to an empty string when the argument is absent. The launcher
        // passed on may be null.
        val fragment = AskForMoneyInMonthFragment
                .newInstance(
                        transaction,
                        requireArguments().getString(ARG_SAVING_NAME) ?: "",
                        savingPlansPaymentActivityResult
                )
        // Added to the back stack so that a back press or dismiss returns to the detail screen
        // instead of closing the sheet.
        childFragmentManager.beginTransaction()
                .replace(view.id, fragment, "AskForMoneyInMonthFragment")
                .addToBackStack("AskForMoneyInMonthFragment")
                .commit()
    }

    override fun goBack(): Boolean {
        // After goToMoneyInMonth the count is 1, so this pops back to the detail screen and
        // returns true. At 0 it returns false, and SatisDialog then runs the default back
        // handling.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun goToDetail() {
        showDetail(binding.content, transaction)
    }

    override fun goToMoneyInMonth(transaction: Transaction) {
        showMoneyInBox(binding.content, transaction)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared launcher so that it is not kept past this sheet's lifetime.
        savingPlansPaymentActivityResult = null
    }

    override fun forceDismiss() {
        // Closes the sheet directly and skips the back-stack check in dismiss.
        super.dismiss()
    }

    override fun dismiss() {
        // A dismiss request while money-in-month is showing only steps back to the detail screen.
        if (childFragmentManager.backStackEntryCount > 0) {
            goBack()
        } else {
            super.dismiss()
        }
    }

    interface DialogBackListener {
        fun onBackPressed(): Boolean
    }

    /**
     * Routes back presses through the listener and falls back to the normal bottom sheet behaviour
     * when the listener does not consume them.
     */
    class SatisDialog(
        context: Context,
        themeResId: Int,
        val listener: DialogBackListener
    ) : BottomSheetDialog(context, themeResId) {

        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            if (!listener.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    companion object {
        const val ARG_TRANSACTION = "ARG_TRANSACTION"
        const val ARG_SAVING_NAME = "ARG_SAVING_NAME"

        /**
         * Kept static because a launcher cannot go into the arguments Bundle. Each newInstance
         * call overwrites it, so every instance uses the launcher from the most recent call. Once
         * this sheet is destroyed it is null, so a copy the system recreates passes none on.
         */
        private var savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>? = null

        fun newInstance(
                payment: Transaction,
                savingsName: String,
                savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>?
        ): PostalSlipReceiptFragment {
            PostalSlipReceiptFragment.savingPlansPaymentActivityResult =
                    savingPlansPaymentActivityResult
            return PostalSlipReceiptFragment().apply {
                arguments = Bundle()
                        .serializable(ARG_TRANSACTION to payment)
                        .string(ARG_SAVING_NAME to savingsName)
            }
        }

        fun show(
                fragmentManager: FragmentManager,
                payment: Transaction,
                savingsName: String,
                savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>?
        ) {
            // The fixed "DETAIL" tag stops a second sheet from opening while one is already
            // attached to this manager.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                newInstance(payment, savingsName, savingPlansPaymentActivityResult)
                        .show(fragmentManager, "DETAIL")
            }
        }
    }
}
