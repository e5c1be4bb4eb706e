/*
 * Shows a non-cancelable, fully expanded bottom sheet that asks a guardian to set up a recurring
 * payment for the underage consumer passed in its arguments. The companion builds the fragment
 * with the consumer stored under "UNDERAGE" and shows it. Dependencies are injected in onAttach,
 * before the views that use them are built. "Set recurring" turns the consumer into a payment
 * request and launches the payment screen, and its result closes the sheet. "Not now" records the
 * skip locally before closing, and onDismiss tells the caller which of the two paths was taken.
 */
package com.ralvivel.customer.underage

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.FragmentSetRecurringPaymentBottomSheetBinding
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

/**
 * The listener is passed through the constructor rather than the arguments bundle, and it receives
 * isFromSkip when the sheet closes.
 */
class SetRecurringPaymentBottomSheetFragment(private val onDismissListener: (Boolean) -> Unit) :
    BaseBottomSheetDialogFragment() {

    companion object {
        private const val TAG = "GUARDIAN"
        fun newInstance(
            underageConsumer: UnderageConsumer,
            onDismissListener: (Boolean) -> Unit
        ): SetRecurringPaymentBottomSheetFragment {
            val fragment = SetRecurringPaymentBottomSheetFragment(onDismissListener)
            fragment.arguments = bundleOf("UNDERAGE" to underageConsumer)
            return fragment
        }

        fun show(
            fragmentManager: FragmentManager,
            underageConsumer: UnderageConsumer,
            onDismissListener: (Boolean) -> Unit
        ) {
            newInstance(underageConsumer, onDismissListener).show(fragmentManager, TAG)
        }
    }

    /**
     * Inflation happens on first access, which is in onCreateView; NONE skips synchronisation, so
     * the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSetRecurringPaymentBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * These injected fields stay unset until onAttach runs, so nothing may read them earlier.
     */
    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var underageAnalytics: UnderageAnalytics

    @Inject
    lateinit var userPaymentNavigator: UserPaymentNavigator

    private lateinit var recurringSetupResult: ActivityResultLauncher<Intent>
    /**
     * Stays false unless "not now" is tapped; a successful payment result sets it back to false.
     */
    private var isFromSkip: Boolean = false

    /**
     * The launcher is registered in init, so registration happens before the fragment reaches
     * CREATED, as registerForActivityResult requires.
     */
    init {
        recurringSetupResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK asks the session to look for more minors; a cancelled or failed
                // result still reaches dismiss below.
                if (it.resultCode == Activity.RESULT_OK) {
                    isFromSkip = false
                    sessionVariables.guardianShouldCheckForMoreMinors = true
                }
                dismiss()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With cancelling turned off, back presses and outside touches do not close the sheet, so
        // it closes only through the buttons or the payment result.
        isCancelable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (arguments)?.let { args ->
            args.getSerializableSafe("UNDERAGE", UnderageConsumer::class.java)?.let { underage ->

                binding.title.text = resources.getString(
                    R.string.guardian_underage_set_recurring_bs_title,
                    underage.name
                )
                // Uses the first profile picture's URL, or null when the consumer has no pictures.
                binding.image.loadImage(
                    underage.profilePicture?.firstOrNull()?.url,
                    placeholder = R.drawable.ic_user_48,
                    roundedImage = true
                )

                binding.setRecurring.setOnClickListenerThrottle {
                    underageAnalytics.setRecurringPayment("bottom_sheet")
                    // The sheet always starts a request-type payment with default options.
                    val paymentType = PaymentType.Request
                    val paymentOptions = PaymentOptions()
                    // A missing consumerId, name or phone becomes an empty string where the model
                    // needs a value; description and image may stay null.
                    val paymentData = PaymentData(
                        id = underage.consumerId ?: "",
                        title = underage.name ?: "",
                        description = underage.phoneNumber,
                        image = underage.profilePicture?.firstOrNull()?.url,
                        dataObject = Contact(
                            contactId = underage.consumerId ?: "",
                            ralvivelId = underage.consumerId,
                            phone = underage.phoneNumber ?: "",
                            remoteName = underage.name,
                            remoteSurname = underage.surname,
                            localImageUrl = underage.profilePicture?.firstOrNull()?.url
                        )
                    )
                    val data = PaymentInfo(paymentType, paymentOptions, paymentData)
                    val paymentIntent = userPaymentNavigator.getPaymentIntent(data)
                    // These extras mark the payment screen as working for this underage consumer,
                    // identified by consumerId.
                    paymentIntent.putExtra("IS_FOR_UNDERAGE", true)
                    paymentIntent.putExtra("UNDERAGE", underage.consumerId)
                    recurringSetupResult.launch(paymentIntent)
                }

                binding.notNow.setOnClickListenerThrottle {
                    underageAnalytics.skipRecurringPayment()
                    // A null consumerId is saved as an empty string. isFromSkip is set before
                    // dismiss, so onDismiss reports true.
                    activeLocalDataSource.saveUnderageWithSkippedRecurringTopUp(underage.consumerId.orEmpty())
                    isFromSkip = true
                    dismiss()
                }
            }
        }

        return binding.root
    }

    /**
     * The listener runs after the base dismissal on every close path, including the payment-result
     * callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener(isFromSkip)
    }
}
