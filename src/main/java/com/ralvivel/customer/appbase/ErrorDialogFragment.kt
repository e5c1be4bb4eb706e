/*
 * Shows a non-cancelable Material alert dialog whose title, message and buttons come from its
 * fragment arguments, where a recover-action key chooses the extra button and what it opens.
 * newInstance packs those values into the arguments bundle. onAttach injects routing, auth and
 * session objects that the button handlers use later. Most handlers post an empty fragment result
 * under ERROR_DIALOG_DISMISSED so the host can react. The meal-voucher and change-method actions
 * post their own keys, and only from their positive button. Several handlers then start another
 * activity.
 */
package com.ralvivel.customer.appbase

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.openMarket
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.DaggerErrorBaseComponent
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject

class ErrorDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Injection runs here so the fields are set before onCreateDialog builds any click handler.
     * The application context must be App, or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerErrorBaseComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * The title falls back to the platform alert title when there are no arguments or when the
     * stored title is null, as it is with newInstance's default title.
     */
    fun getTitle(): CharSequence = arguments?.getCharSequence(ARG_TITLE)
        ?: getString(android.R.string.dialog_alert_title)

    fun getMessage(): CharSequence? = arguments?.getCharSequence(ARG_MESSAGE)

    /**
     * If there are no arguments, or defaultAction was passed as null, this returns contact-us
     * rather than newInstance's default of none.
     */
    fun getRecoverAction(): String = arguments?.getString(ARG_RECOVER_ACTION)
        ?: RECOVER_ACTION_CONTACT_US

    /**
     * Without arguments this is false, so the default button reads OK.
     */
    private fun hasClose(): Boolean {
        return arguments != null && requireArguments().getBoolean(ARG_CLOSE_ENABLED)
    }

    /**
     * The value -1 means "use the branch's own default label". Callers check for it with takeIf.
     */
    private fun getCloseTextStringRes(): Int? {
        return if (arguments != null) {
            requireArguments().getInt(ARG_CLOSE_ACTION_TEXT)
        } else {
            -1
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Several branches call setPositiveButton again, which replaces this Close/OK button and
        // its handler.
        val defaultPositive = if (hasClose()) R.string.generic_close else android.R.string.ok
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getTitle())
            .setMessage(getMessage())
            .setPositiveButton(defaultPositive) { _, _ ->
                this@ErrorDialogFragment.dismiss()
                setFragmentResult(
                    ERROR_DIALOG_DISMISSED,
                    Bundle()
                )
            }
        // Each branch returns the builder, so create() runs on whichever buttons it set. An
        // unrecognised key throws IllegalStateException while the dialog is being created.
        return when (getRecoverAction()) {
            // For example, newInstance(closeTextStringRes = null) stores -1, so this negative
            // button shows the generic Cancel label.
            RECOVER_ACTION_BUDGET -> builder
                .setNegativeButton(getCloseTextStringRes().takeIf { it != -1 }
                    ?: R.string.generic_cancel) { _, _ ->
                    setFragmentResult(
                        ERROR_DIALOG_DISMISSED,
                        Bundle()
                    )
                    this@ErrorDialogFragment.dismiss()
                }.setPositiveButton(
                    R.string.activation_step_budget_set_action_title
                ) { _, _ ->
                    setFragmentResult(
                        ERROR_DIALOG_DISMISSED,
                        Bundle()
                    )
                    // The MODIFY_BUDGET extra is set on the budget home intent the junction
                    // supplies.
                    val launchIntent = junction.budget.home.apply {
                        putExtra("MODIFY_BUDGET", true)
                    }
                    startActivity(launchIntent)
                }
            RECOVER_ACTION_CONTACT_US -> builder
                .setNegativeButton(R.string.generic_contact_us) { _, _ ->
                    setFragmentResult(
                        ERROR_DIALOG_DISMISSED,
                        Bundle()
                    )
                    // The reason depends on the current auth status. The prefilled text embeds the
                    // dialog's message.
                    val reason = ContactUsActivity.reasonDefault(builder.context, authRepository.authStatus)
                    val launchIntent = ContactUsActivity.newIntent(requireActivity(), reason, defaultMessage = "Dialog message: ${getMessage()}")
                    startActivity(launchIntent)
                }
            // Only the single positive button is shown, which dismisses and posts
            // ERROR_DIALOG_DISMISSED.
            RECOVER_ACTION_NONE -> builder
            RECOVER_ACTION_UPDATE -> builder
                .setNegativeButton(R.string.generic_update_app) { _, _ ->
                    setFragmentResult(
                        ERROR_DIALOG_DISMISSED,
                        Bundle()
                    )
                    // The store intent targets this app's own package name.
                    val launchIntent = openMarket(requireActivity().packageName)
                    startActivity(launchIntent)
                }
            RECOVER_ACTION_PROFILE -> builder
                .setNegativeButton(R.string.profile_activity_title) { _, _ ->
                    setFragmentResult(
                        ERROR_DIALOG_DISMISSED,
                        Bundle()
                    )
                    // CLEAR_TASK with NEW_TASK starts the root screen in a fresh task on the
                    // profile tab and discards the current back stack.
                    val launchIntent = junction.main.root
                        .putExtra("ARG_DESTINATION", RootDestination.PROFILE)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                }
            // "No" only dismisses and posts no result. Only "Yes" posts
            // MEAL_VOUCHER_CONTINUE_CONFIRMED.
            RECOVER_ACTION_MV_VOUCHER_NOT_MATCH -> builder
                .setNegativeButton(R.string.generic_no) { _, _ ->
                    this.dismiss()
                }.setPositiveButton(
                    R.string.generic_yes
                ) { _, _ ->
                    setFragmentResult(
                        MEAL_VOUCHER_CONTINUE_CONFIRMED,
                        Bundle()
                    )
                    this.dismiss()
                }
            // The negative label comes from closeTextStringRes unless it is -1, in which case it
            // is "not now".
            RECOVER_ACTION_INSTANT -> {
                builder
                    .setNegativeButton(
                        getCloseTextStringRes().takeIf { it != -1 } ?: R.string.generic_not_now) { _, _ ->
                    setFragmentResult(
                        ERROR_DIALOG_DISMISSED,
                        Bundle()
                    )
                    this@ErrorDialogFragment.dismiss()
                }.setPositiveButton(R.string.generic_instant_topup) { _, _ ->
                    setFragmentResult(
                        ERROR_DIALOG_DISMISSED,
                            Bundle()
                    )
                    // A missing ralvivelId becomes an empty paymentId.
                    val currentContact = sessionVariables.profile.currentUserAsContact
                    // The add-money screen gets a PaymentInfo built from the signed-in user as a
                    // contact.
                    val launchIntent = junction.budget.addMoney
                    val paymentInfo = PaymentInfo(
                        type = PaymentType.InstantTopUp,
                        options = PaymentOptions(),
                        data = PaymentData(
                            id = currentContact.ralvivelId ?: "",
                            title = builder.context.getString(R.string.generic_instant_topup),
                            description = builder.context.getString(R.string.instant_top_up_text),
                            dataObject = currentContact
                        )
                    )
                    // MULTIPLE_TASK together with NEW_TASK lets this screen open in a new task
                    // even if one already exists for it.
                    launchIntent
                        .putExtra("PAYMENT_INFO", paymentInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                }
            }
            // Close dismisses without posting a result. The positive button posts
            // CHANGE_METHOD_CONFIRM.
            RECOVER_ACTION_CHANGE_PAYMENT_METHOD -> builder
                .setNegativeButton(R.string.generic_close) { _, _ ->
                    this.dismiss()
                }.setPositiveButton(
                    R.string.generic_change_method
                ) { _, _ ->
                    setFragmentResult(
                        CHANGE_METHOD_CONFIRM,
                        Bundle()
                    )
                    this.dismiss()
                }
            else -> error("Unknown recoverAction: ${getRecoverAction()}")
        }
            .create()
    }

    /**
     * Turning cancel off makes back presses and outside taps stop closing the dialog, so it can
     * only be left through a button.
     */
    override fun onResume() {
        super.onResume()
        isCancelable = false
    }

    companion object {

        /**
         * Posted only by the meal-voucher "Yes" button.
         */
        const val MEAL_VOUCHER_CONTINUE_CONFIRMED = "mv_continue"

        /**
         * These argument keys are public. The recover-action values below are private, so outside
         * callers pass those strings to newInstance as literals.
         */
        const val ARG_MESSAGE = "message"
        const val ARG_TITLE = "title"
        const val ARG_RECOVER_ACTION = "recoverAction"
        const val ARG_CLOSE_ENABLED = "hasClose"
        private const val ARG_CLOSE_ACTION_TEXT = "ARG_CLOSE_ACTION_TEXT"

        private const val RECOVER_ACTION_BUDGET = "budget"
        private const val RECOVER_ACTION_UPDATE = "update"
        private const val RECOVER_ACTION_CONTACT_US = "contact_us"
        private const val RECOVER_ACTION_NONE = "none"
        private const val RECOVER_ACTION_PROFILE = "profile"
        private const val RECOVER_ACTION_MV_VOUCHER_NOT_MATCH = "mv_voucher_not_match"
        private const val RECOVER_ACTION_INSTANT = "instant"
        private const val RECOVER_ACTION_CHANGE_PAYMENT_METHOD = "action_change_payment_method"

        /**
         * This is a tag a caller can use when showing the dialog.
         */
        const val ERROR_FRAGMENT_TAG = "ERROR"

        /**
         * This result key is shared by most buttons, so a listener cannot tell which of them was
         * pressed.
         */
        const val ERROR_DIALOG_DISMISSED = "error_dismissed"

        const val CHANGE_METHOD_CONFIRM = "change_method_confirm"

        /**
         * Every value is stored in the arguments bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(
            message: CharSequence,
            defaultAction: String? = RECOVER_ACTION_NONE,
            title: CharSequence? = null,
            hasClose: Boolean = false,
            @StringRes closeTextStringRes: Int? = -1
        ) =
            ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence(ARG_TITLE, title)
                    putCharSequence(ARG_MESSAGE, message)
                    putString(ARG_RECOVER_ACTION, defaultAction)
                    putBoolean(ARG_CLOSE_ENABLED, hasClose)
                    // A null resource id is stored as -1, the same marker getCloseTextStringRes
                    // uses for "no custom label".
                    putInt(ARG_CLOSE_ACTION_TEXT, closeTextStringRes ?: -1)
                }
            }
    }
}
