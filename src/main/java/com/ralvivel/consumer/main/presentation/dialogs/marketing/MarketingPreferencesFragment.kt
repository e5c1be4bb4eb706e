/*
 * Shows a bottom sheet that the user cannot drag, hide or back out of, asking for push and email
 * marketing consent, with a link to the system notification settings when notifications are off.
 * Dependencies are injected in onAttach. The confirm button sends both checkbox states to a
 * fragment-scoped view model, whose state flow is collected from onViewCreated. A tracked or error
 * state closes the sheet, and every dismissal is reported to the activity-scoped main view model.
 */
package com.ralvivel.consumer.main.presentation.dialogs.marketing

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.openNotificationSettings
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.main.databinding.FragmentMarketingPreferencesBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.dialogs.marketing.models.MarketingAction
import com.ralvivel.consumer.main.presentation.dialogs.marketing.models.MarketingState
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class MarketingPreferencesFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated on first access and then kept for the fragment's lifetime, so onCreateView and
     * onResume touch the same views; NONE skips locking because access stays on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentMarketingPreferencesBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel by viewModels<MarketingPreferencesViewModel> {
        DefaultViewModelFactory(
            (requireActivity() as BaseActivity)::archExceptionHandler,
            MarketingPreferencesViewModel::class.java
        )
    }

    /**
     * Scoped to the activity, so the DialogDismissed action reaches the same MainViewModel
     * instance the host screen uses.
     */
    private val mainViewModel by activityViewModels<MainViewModel> {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            MainViewModel::class.java
        )
    }

    /**
     * Queried fresh on every read, so it reflects changes the user makes in system settings while
     * the sheet is open.
     */
    private val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerMainComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Runs for both dismissal paths in onState, so the main view model hears about the dialog
     * closing either way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.onUser(
            MainAction.DialogDismissed()
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancel flags, a non-hideable and non-draggable behavior, and an empty back callback
        // together leave the confirm button as the user's only way to close the sheet.
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            this.dialog?.setCancelable(false)
            this.dialog?.setCanceledOnTouchOutside(false)
            it.behavior.isHideable = false
            it.behavior.isDraggable = false
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Swallow back presses so the sheet can only be closed by confirming
            it.onBackPressedDispatcher.addCallback {
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The settings shortcut only appears when the app's notifications are disabled.
        binding.marketingPreferencesPushNotificationsDeclinedSettingsTitle.isVisible =
            !areNotificationsEnabled
        binding.marketingPreferencesPushNotificationsDeclinedSettingsTitle.setOnClickListener {
            val intent = openNotificationSettings(requireContext().packageName)
            // Checks that some activity can handle the settings intent before launching it;
            // otherwise a toast is shown instead of letting startActivity throw.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(context, "Cannot launch", Toast.LENGTH_SHORT).show()
            }
        }
        binding.genericConfirm.setOnClickListener {
            // Passes the push checkbox first and the email checkbox second, matching the
            // ConfirmPressed parameter order.
            viewModel.onUser(
                MarketingAction.ConfirmPressed(
                    binding.marketingPreferencesPushNotificationsTitle.isChecked,
                    binding.marketingPreferencesEmailNotificationsTitle.isChecked,
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts collecting only after the view exists, so onState never runs before the binding
        // is attached.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    @Suppress("UnusedPrivateMember") // False positive
    private fun onState(state: MarketingState) {
        when (state) {
            is MarketingState.Error -> {
                Timber.e(state.throwable)
                // dismissAllowingStateLoss lets the sheet close even if a state arrives after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }

            MarketingState.PreferencesTracked -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated here because the user may return from the notification settings screen
        // having enabled or disabled notifications.
        binding.marketingPreferencesPushNotificationsDeclinedSettingsTitle.isVisible =
            !areNotificationsEnabled
    }

    companion object {
        const val TAG = "MarketingPreferencesFragment"
        private fun newInstance() = MarketingPreferencesFragment().apply {
            arguments = Bundle()
        }

        fun show(fragmentManager: FragmentManager) {
            // The tag lookup keeps repeated calls from stacking a second copy of the sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null)
                newInstance().show(
                    fragmentManager,
                    TAG
                )
        }
    }
}
