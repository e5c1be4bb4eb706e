/*
 * A bottom sheet that lists suggested contacts to invite, each with a reward button whose title
 * comes from the promo. onViewCreated starts collecting the view model's state and then sends
 * Init. Each state switches the loader and the "show other friends" button and feeds contact items
 * to the adapter. Tapping a contact logs analytics, closes this sheet and opens the custom invite
 * sheet. Tapping show-others sends Shuffle, and a failed load dismisses the sheet.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.databinding.InviteSuggestionsBottomSheetBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.friends.Instruction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class SuggestionsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: InvitesAnalytics

    /**
     * Inflated once per fragment instance without locking, and reused for the sheet's root view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InviteSuggestionsBottomSheetBinding.inflate(layoutInflater)
    }

    private val viewModel: SuggestionsViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            SuggestionsViewModel::class.java
        )
    }

    /**
     * The contact click closes this sheet before showing the invite sheet on
     * parentFragmentManager, so the new sheet does not live in this sheet's child manager.
     */
    private val contactsAdapter by lazy {
        ContactsAdapter { contact ->
            analytics.friendSuggestionsClicked("get_bonus_button")
            dismissAllowingStateLoss()
            CustomInvitesBottomSheetFragment.show(
                parentFragmentManager,
                "invite_friends_suggestion",
                contact,
                Instruction.SUGGESTIONS
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs in onAttach so that analytics is set before any click handler can use it.
        DaggerInvitesComponent.factory().create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The loader is shown before any state arrives, so the sheet is not blank while Init is in
        // progress.
        binding.loader.setVisible()
        with(binding) {
            rvContacts.adapter = contactsAdapter
            genericKeyShowOtherFriends.setOnClickListener {
                analytics.friendSuggestionsClicked("show_others")
                viewModel.onUser(SuggestionsAction.Shuffle)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before Init is sent, so the states that Init produces are observed.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(SuggestionsAction.Init)
    }

    private fun onState(state: SuggestionsState) {
        when (state) {
            SuggestionsState.Loading -> {
                binding.loader.setVisible()
                binding.genericKeyShowOtherFriends.setGone()
            }
            is SuggestionsState.RandomContacts -> {
                binding.loader.setGone()
                binding.genericKeyShowOtherFriends.setVisible()
                // Animates the loader and button visibility changes and the list update together.
                TransitionManager.beginDelayedTransition(binding.root)
                contactsAdapter.submitList(state.contacts.toContactItem(state.promo))
            }
            SuggestionsState.Failed -> {
                binding.loader.hide()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun List<Contact>.toContactItem(promo: PromoResponse?): List<ContactItem> {
        // The button title is shared by every suggested contact
        val buttonTitle = promo?.run {
            // A missing amount or currency falls back to 0 and EUR. For example, rewardAmountUnit
            // 5 with a null currency is formatted from Money(5, "EUR").
            getString(
                R.string.invite_section_suggestions_get_award_button_key,
                Money(rewardAmountUnit ?: 0, currency ?: "EUR").toStringWithDecimalsIfAny()
            )
        }
        return map {
            ContactItem(
                contact = it,
                promo = buttonTitle
            )
        }
    }

    companion object {
        private const val TAG = "SuggestionsBottomSheetFragment"

        fun show(fragmentManager: FragmentManager) {
            // Skips showing when a sheet with this tag is already present, so repeated calls do
            // not stack duplicates.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }

        private fun newInstance(): SuggestionsBottomSheetFragment {
            return SuggestionsBottomSheetFragment().apply { arguments = Bundle() }
        }
    }
}
