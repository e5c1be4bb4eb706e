/*
 * Shows a bottom sheet that describes the user's profile activation state, which arrives as a
 * serializable argument, with up to two action buttons. onCreate checks that state against a
 * supported list and dismisses at once if it is missing or unsupported. onCreateView fills the
 * title, text, image and buttons from extension functions on the state. A button click publishes
 * its action string as a fragment result, then dismisses. Each dismissal through onDismiss reports
 * DialogDismissed to the activity-scoped MainViewModel, and ARG_CANCELABLE set to false locks the
 * sheet open.
 */
package com.ralvivel.consumer.main.presentation.dialogs.activation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.main.databinding.FragmentActivationStateBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.dialogs.activation.models.ActivationAction
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.customer.appbase.App

class ActivationStateFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Bundle key under which dismissWithAction stores the chosen action string in the
         * KEY_ACTIVATION_RESULT fragment result.
         */
        const val ACTIVATION_INTENT = "INTENT"
        const val ACTION_DOCUMENTS = "documents"
        const val ACTION_SELFIE_ID = "selfie"
        const val ACTION_IBAN = "iban"
        const val ACTION_ADD_IBAN = "add_iban"
        const val ACTION_FAQ = "faq"
    }

    /**
     * Scoped to this fragment, with errors routed to the host activity's handler; the cast throws
     * if the host is not a BaseActivity.
     */
    private val viewModel by viewModels<ActivationViewModel> {
        val baseActivity = requireActivity() as BaseActivity
        DefaultViewModelFactory(baseActivity::archExceptionHandler, ActivationViewModel::class.java)
    }

    /**
     * Shared with the activity, so dismissal notices reach the same MainViewModel that the host
     * observes.
     */
    private val mainViewModel by activityViewModels<MainViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, MainViewModel::class.java)
    }

    /**
     * Inflated once on first access, so onCreateView returns the same root view each time it runs.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentActivationStateBinding.inflate(layoutInflater) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be the App class, or this cast fails during attach.
        DaggerMainComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    private val argActivationState by lazy {
        // Null when there are no arguments or no usable state; onCreate treats null as
        // unsupported.
        arguments?.getSerializableSafe("ACTIVATION_STATE_ARG", ProfileActivationState::class.java)
    }

    private val argCancelable by lazy {
        // Defaults to true both when the key is absent and when there are no arguments.
        arguments?.getBoolean("ARG_CANCELABLE", true) ?: true
    }

    /**
     * Only these states get content; any other state closes the sheet in onCreate.
     */
    private val supportedActivationStates = listOf(
        ProfileActivationState.VERIFICATION_IN_PROGRESS,
        ProfileActivationState.BANK_TRANSFER, ProfileActivationState.SIGN_SEPA, ProfileActivationState.SIGN_DOCUMENTS,
        ProfileActivationState.ID_PHOTO, ProfileActivationState.SELFIE_ID_PHOTO, ProfileActivationState.IBAN_VERIFICATION_FAILED
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (argActivationState != null && argActivationState in supportedActivationStates) {
            viewModel.onUser(ActivationAction.Init)
        } else {
            // The host is notified directly here so it can move on even though the sheet never
            // appeared.
            dismissAllowingStateLoss()
            mainViewModel.onUser(MainAction.DialogDismissed())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            if (argCancelable.not()) {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                dialog?.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
                // With hiding and dragging off, a swipe down cannot close the sheet, and the
                // expanded state keeps all content visible.
                behavior.isHideable = false
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Swallow back presses so the sheet cannot be dismissed
                onBackPressedDispatcher.addCallback {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        with(binding) {
            requireContext().let { context ->
                tvTitle.text = argActivationState.getTitle(context)
                tvDescription.text = argActivationState.getMessage(context)
                // An image resource of -1 means no image, and the view is hidden.
                argActivationState.getImageResource().let {
                    if (it != -1) ivActivation.setImageResource(it) else ivActivation.setGone()
                }

                mbAction.text = argActivationState.getPrimaryButtonText(context)
                // An empty label hides its button, so a state with no secondary text shows only
                // the primary button.
                mbAction.isVisible = mbAction.text.isNotEmpty()
                mbAction.setOnClickListenerThrottle {
                    dismissWithAction(argActivationState.getPrimaryButtonAction())
                }

                mbActionLight.text = argActivationState.getSecondaryButtonText(context)
                mbActionLight.isVisible = mbActionLight.text.isNotEmpty()
                mbActionLight.setOnClickListenerThrottle {
                    dismissWithAction(argActivationState.getSecondaryButtonAction())
                }
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called for button dismissals as well as user cancels, so the host learns of each close.
        mainViewModel.onUser(MainAction.DialogDismissed())
    }

    private fun dismissWithAction(intent: String) {
        // An empty action only closes the sheet and sends no fragment result.
        if (intent.isNotEmpty()) {
            setFragmentResult("KEY_ACTIVATION_RESULT", bundleOf(ACTIVATION_INTENT to intent))
        }
        dismissAllowingStateLoss()
    }
}
