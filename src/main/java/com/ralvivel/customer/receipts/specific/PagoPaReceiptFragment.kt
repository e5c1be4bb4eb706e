/*
 * Shows a payment receipt in a bottom sheet whose body is a child fragment container. It starts on
 * a detail screen and can push a money-in-month screen onto the child back stack. System back
 * presses and dismiss requests first pop that child back stack, and the sheet closes only when the
 * stack is empty. An optional activity result launcher is kept in the companion, passed to the
 * money-in-month screen, and cleared when the fragment is destroyed.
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
import com.ralvivel.customer.databinding.FragmentPaymentPagopaReceiptBinding
import com.ralvivel.customer.receipts.ReceiptContentListener

class PagoPaReceiptFragment : BottomSheetDialogFragment(), ReceiptContentListener {

    companion object {
        const val TAG = "PAGO_PA_RECEIPT_FRAGMENT"

        const val ARG_TRANSACTION = "ARG_TRANSACTION"
        const val ARG_SAVING_NAME = "ARG_SAVING_NAME"

        // Kept statically so it is available to the instance created by newInstance
        private var savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>? = null

        private fun newInstance(
            transaction: Transaction, savingsName: String,
            savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>? = null
        ): PagoPaReceiptFragment {

            val receiptBottomSheet = PagoPaReceiptFragment()
            // Writes the companion-level field, so the launcher from the latest show call is the
            // one every instance reads.
            this.savingPlansPaymentActivityResult = savingPlansPaymentActivityResult
            receiptBottomSheet.arguments = Bundle()
                .serializable(ARG_TRANSACTION to transaction)
                .string(ARG_SAVING_NAME to savingsName)

            return receiptBottomSheet
        }

        fun show(
            fragmentManager: FragmentManager, transaction: Transaction, savingsName: String,
            savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>? = null
        ) {
            // Stops a second sheet being added while one with the same tag is still registered,
            // for example when show is called twice quickly.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(transaction, savingsName, savingPlansPaymentActivityResult).show(
                    fragmentManager,
                    TAG
                )
            }
        }
    }

    /**
     * Returning true tells the dialog the back press was consumed, so it does not fall through to
     * the default close.
     */
    private val dialogBackPressedListener = object : DialogBackListener {
        override fun onBackPressed(): Boolean {
            return this@PagoPaReceiptFragment.goBack()
        }
    }

    /**
     * Read lazily from the arguments that newInstance sets; the non-null assertion throws if the
     * fragment was created without them.
     */
    private val transaction by lazy {
        requireArguments().getSerializableSafe(ARG_TRANSACTION, Transaction::class.java)!!
    }

    private lateinit var binding: FragmentPaymentPagopaReceiptBinding

    /**
     * A custom dialog is needed so the system back press reaches goBack before the sheet's own
     * close behaviour.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        SatisDialog(requireContext(), theme, dialogBackPressedListener)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentPagopaReceiptBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDetail(binding.content, transaction)
    }

    /**
     * Uses replace without a back stack entry, so the detail screen stays the base that goBack
     * returns to.
     */
    private fun showDetail(view: View, transaction: Transaction) {
        childFragmentManager.beginTransaction().replace(
            view.id, PagoPaReceiptContentFragment.newInstance(transaction),
            "PAGO_PA_RECEIPT_CONTENT_FRAGMENT"
        ).commit()
    }

    private fun showMoneyInBox(
        view: View,
        transaction: Transaction,
        savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>?
    ) {
        // A missing name becomes an empty string before it is passed to the next screen.
        val savingsName = requireArguments().getString(ARG_SAVING_NAME)

        // Added to the back stack under a fixed name, so goBack can pop it and goToDetail can pop
        // it by that name.
        childFragmentManager.beginTransaction().replace(
            view.id,
            AskForMoneyInMonthFragment.newInstance(
                transaction,
                savingsName ?: "",
                savingPlansPaymentActivityResult
            ),
            "AskForMoneyInMonthFragment"
        )
            .addToBackStack("AskForMoneyInMonthFragment")
            .commit()
    }

    override fun goBack(): Boolean {
        return when {
            // Example: while money-in-month is shown, the count is 1, so one entry is popped and
            // true is returned; on the detail screen the count is 0, so false lets the dialog
            // close.
            childFragmentManager.backStackEntryCount > 0 -> {
                childFragmentManager.popBackStack()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun goToDetail() {
        // The inclusive flag removes the named entry and everything above it, and detail is then
        // replaced in again.
        childFragmentManager.popBackStack(
            "AskForMoneyInMonthFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        showDetail(binding.content, transaction)
    }

    override fun goToMoneyInMonth(transaction: Transaction) {
        showMoneyInBox(binding.content, transaction, savingPlansPaymentActivityResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the stored launcher so the companion holds no reference to it after this sheet is
        // destroyed.
        savingPlansPaymentActivityResult = null
    }

    override fun forceDismiss() {
        // Calls the parent dismiss directly, skipping the override below, so the sheet closes even
        // while child screens are on the back stack.
        super.dismiss()
    }

    override fun dismiss() {
        // A dismiss request only steps back one child screen while any are stacked.
        if (childFragmentManager.backStackEntryCount > 0) {
            goBack()
        } else {
            super.dismiss()
        }
    }

    interface DialogBackListener {
        fun onBackPressed(): Boolean
    }

    class SatisDialog(context: Context, themeResId: Int, val listener: DialogBackListener) :
        BottomSheetDialog(context, themeResId) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            // The default back handling runs only when the listener reports that it did not
            // consume the press.
            if (!listener.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }
}
