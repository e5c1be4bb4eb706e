/*
 * Shows a bottom sheet that binds the profile UI model from ProfileFlow and decorates it with
 * animated red stars. It uses the activity-scoped MainViewModel so that a dismissal reaches the
 * host. Dependencies are injected in onAttach, before the view is built. onCreateView inflates the
 * layout, binds the profile and adds one star to the start container and two to the end container.
 * The companion's show only adds the dialog when no fragment with TAG is already present.
 */
package com.ralvivel.consumer.main.presentation.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.main.R
import com.ralvivel.consumer.main.databinding.FragmentProfileQueueBinding
import com.ralvivel.consumer.main.databinding.ItemRedStarBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.views.Fairy
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.profile.ProfileFlow

class ProfileQueueSignCompleteFragment : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so MainAction.DialogDismissed goes to the same MainViewModel
     * instance that the host activity holds.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        DefaultViewModelFactory(::archExceptionHandler, MainViewModel::class.java)
    }

    /**
     * Lazy because requireContext throws until the fragment is attached; its first read happens in
     * onCreateView.
     */
    val profileFlow by lazy { ProfileFlow.getInstance(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be an App, or this cast throws ClassCastException during
        // attach.
        DaggerMainComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super on every dismissal, so the view model hears about each close of the
        // sheet.
        mainViewModel.onUser(
            MainAction.DialogDismissed()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and attachToRoot false; the returned root becomes the
        // dialog's content.
        val binding: FragmentProfileQueueBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_profile_queue,
                null,
                false
            )
        binding.profile = profileFlow.uiModel

        // A single centred star goes into the start container, animated by Fairy with the
        // arguments 2000 and 1500.
        binding.startStarContainer.addView(

            DataBindingUtil.inflate<ItemRedStarBinding>(
                layoutInflater, R.layout.item_red_star, binding.startStarContainer, false
            ).root.apply {
                layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
                Fairy.animateStar(this, 2000, 1500, binding.startStarContainer)
            })

        // Adds two stars to the end container. The third argument is i * 500L, so the first star
        // gets 500 and the second gets 1000, which makes their animations differ.
        for (i in 1..2)
            binding.endStarContainer.addView(
                DataBindingUtil.inflate<ItemRedStarBinding>(
                    layoutInflater,
                    R.layout.item_red_star,
                    binding.endStarContainer,
                    false
                ).root.apply {
                    layoutParams =
                        FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
                    // setPadding takes pixels, so this spacing does not scale with screen density.
                    setPadding(0, 10, 10, 10)
                    Fairy.animateStar(this, 2000, i * 500L, binding.endStarContainer)
                }
            )

        return binding.root
    }

    companion object {

        const val TAG = "ProfileQueueSignCompleteFragment"

        fun newInstance(): ProfileQueueSignCompleteFragment {
            return ProfileQueueSignCompleteFragment()
        }

        fun show(fragmentManager: FragmentManager) {
            // If a fragment with TAG is already shown, repeated calls do nothing instead of
            // stacking duplicate sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialogFragment =
                    newInstance()
                dialogFragment.show(fragmentManager, TAG)
            }
        }
    }
}
