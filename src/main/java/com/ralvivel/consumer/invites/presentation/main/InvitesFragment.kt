/*
 * Shows the invites screen: a Compose top bar above two tabs, friends and stores, each paired with
 * a page in a pager. The view model gets user actions such as view creation, resume, tab changes
 * and loyalty button taps. It sends back one-off events, handled in onEvent to open the loyalty
 * home, and a stream of states, handled in onState. The bindings are built once per fragment
 * instance, so tabs and pager wiring happen only on the first onCreateView. Later states then
 * restyle the tab headers or switch the selected tab.
 */
package com.ralvivel.consumer.invites.presentation.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.MainTopAppBar
import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.doOnTabSelected
import com.ralvivel.consumer.invites.databinding.FragmentMainInvitesBinding
import com.ralvivel.consumer.invites.databinding.TabInviteFriendsBinding
import com.ralvivel.consumer.invites.databinding.TabInviteStoresBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.friends.InviteFriendsFragment
import com.ralvivel.consumer.invites.main.stores.InviteStoresFragment
import com.ralvivel.consumer.invites.presentation.main.models.InvitesAction
import com.ralvivel.consumer.invites.presentation.main.models.InvitesEvent
import com.ralvivel.consumer.invites.presentation.main.models.InvitesState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton
import javax.inject.Inject

class InvitesFragment : BaseFragment() {

    /**
     * Filled in onAttach by the Dagger component, so it is set before any event reaches onEvent.
     */
    @Inject
    lateinit var junction: Junction

    /**
     * Inflated on first access and kept for the fragment's lifetime, so a later onCreateView
     * returns the same view tree. The shown code reads it only from lifecycle callbacks, so no
     * lazy locking is used.
     */
    private val binding: FragmentMainInvitesBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentMainInvitesBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets the fragment's archExceptionHandler by reference, so the view model is
     * built with that handler.
     */
    private val viewModel: InvitesViewModel by viewModels {
        DefaultViewModelFactory(
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = InvitesViewModel::class.java
        )
    }

    /**
     * Custom header view for the friends tab; onState restyles this same instance, so the header
     * updates in place.
     */
    private val inviteFriendsBinding: TabInviteFriendsBinding by lazy(LazyThreadSafetyMode.NONE) {
        TabInviteFriendsBinding.inflate(layoutInflater)
    }

    private val inviteStoresBinding: TabInviteStoresBinding by lazy(LazyThreadSafetyMode.NONE) {
        TabInviteStoresBinding.inflate(layoutInflater)
    }

    /**
     * Injection needs the application context to be the App class, which holds the parent
     * component that the invites component is built from.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerInvitesComponent.factory().create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sent on every onCreateView, not just the first, so the view model hears of each view
        // recreation.
        viewModel.onUser(InvitesAction.OnViewCreated)
        // The close arrow shows only when the caller passes this flag as true; with no arguments
        // it stays off.
        val showCloseButton = arguments?.getBoolean("SHOW_CLOSE_BUTTON") ?: false
        with(binding.topbar) {
            // Ties the composition to the view tree's lifecycle, so the composition is disposed
            // when that lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                    // The points text doubles as a loading flag: an empty string shows the button
                    // in its loading state.
                    val loyaltyActions: @Composable RowScope.() -> Unit = {
                        LoyaltyTopBarButton(
                            text = uiState.loyaltyPoints,
                            onClick = {
                                viewModel.onUser(InvitesAction.LoyaltyTopBarButtonPressed)
                            },
                            modifier = Modifier
                                .padding(start = dimensionResource(id = R.dimen.spacing_4)),
                            loading = uiState.loyaltyPoints.isEmpty()
                        )
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // With the close arrow shown, tapping it finishes the whole host activity,
                        // and the loyalty button below is left out.
                        if (showCloseButton) {
                            SmallSecondaryIconButton(
                                painter = painterResource(id = R.drawable.ic_arrow_left_16),
                                modifier = Modifier.padding(
                                    horizontal = dimensionResource(
                                        id = R.dimen.spacing_4
                                    ),
                                    vertical = dimensionResource(id = R.dimen.spacing_3)
                                ),
                                onClick = {
                                    requireActivity().finish()
                                }
                            )
                        }

                        // The loyalty button appears only when there is no close arrow and the UI
                        // state allows it.
                        MainTopAppBar(
                            title = stringResource(id = R.string.tab_invite),
                            endButton = if (!showCloseButton && uiState.showLoyaltyButton) loyaltyActions else null
                        )
                    }
                }
            }
        }
        // The kept view tree keeps its tabs, adapter and listeners, so they are set up only once.
        if (binding.invitesPager.adapter == null) {
            binding.tabInvitesLayout.addTab(
                binding.tabInvitesLayout.newTab().setCustomView(inviteFriendsBinding.root)
            )
            binding.tabInvitesLayout.addTab(
                binding.tabInvitesLayout.newTab().setCustomView(inviteStoresBinding.root)
            )

            // Swiping is off, so pages change only by tab taps or by state.
            binding.invitesPager.isUserInputEnabled = false
            binding.invitesPager.adapter = PagerAdapter(childFragmentManager, lifecycle)
            // Tab taps animate the pager to the same index, which fires onPageSelected below.
            binding.tabInvitesLayout.doOnTabSelected {
                binding.invitesPager.setCurrentItem(it.position, true)
            }
            binding.invitesPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Keeps the tab strip in step with the pager and reports every page change to the
                // view model as its index, 0 for friends and 1 for stores.
                override fun onPageSelected(position: Int) {
                    binding.tabInvitesLayout.selectTab(binding.tabInvitesLayout.getTabAt(position))
                    viewModel.onUser(InvitesAction.ChangeTab(position))
                }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
        // Only the status bar's top inset is applied, as top padding on the top bar. Returning
        // CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.topbar.updatePadding(top = systemBars.top)
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onUser(InvitesAction.Resume)
    }

    /**
     * The when has one branch, so each new event type needs its own branch here.
     */
    private fun onEvent(event: InvitesEvent) {
        when (event) {
            InvitesEvent.NavigateToLoyalty -> {
                startActivity(junction.loyalty.home)
            }
        }
    }

    /**
     * Friends and stores states restyle one tab header each; the FriendsTab and StoresTab states
     * jump to index 0 or 1 with no animation.
     */
    private fun onState(state: InvitesState) {
        when (state) {
            is InvitesState.InviteFriends -> {
                // A zero or negative amount becomes null, which hides the amount text. For
                // example, an amount of 0 gives null, while a positive amount is formatted with
                // its currency through Money.
                val formattedPromo = if (state.promoAmount > 0) {
                    Money(state.promoAmount, state.currency).toStringWithDecimalsIfAny()
                } else null
                formatInviteFriendsTab(state.active, formattedPromo)

                // When recreate is set, the same header view is added as a new tab.
                if (state.recreate) {
                    binding.tabInvitesLayout.addTab(
                        binding.tabInvitesLayout.newTab().setCustomView(inviteFriendsBinding.root)
                    )
                }
            }

            is InvitesState.InviteStores -> {
                // The stores amount is shown only when both the formatted amount and a promo code
                // are present; otherwise null is passed and the amount is hidden.
                if (state.promoAmountWithCurrency != null && state.promoCode != null) {
                    formatInviteStoresTab(state.active, state.promoAmountWithCurrency)
                } else {
                    formatInviteStoresTab(state.active, null)
                }

                if (state.recreate) {
                    binding.tabInvitesLayout.addTab(
                        binding.tabInvitesLayout.newTab().setCustomView(inviteStoresBinding.root)
                    )
                }
            }

            is InvitesState.FriendsTab -> {
                binding.tabInvitesLayout.selectTab(binding.tabInvitesLayout.getTabAt(0))
                binding.invitesPager.setCurrentItem(0, false)
            }

            is InvitesState.StoresTab -> {
                binding.tabInvitesLayout.selectTab(binding.tabInvitesLayout.getTabAt(1))
                binding.invitesPager.setCurrentItem(1, false)
            }
        }
    }

    /**
     * An active tab gets the title color for its label and the secondary action color for its
     * amount. An inactive tab gets the paragraph color for both.
     */
    private fun formatInviteFriendsTab(isActive: Boolean, promoAmount: String?) {
        val amountColor = if (isActive) {
            ContextCompat.getColor(requireContext(), R.color.txt_action_secondary)
        } else {
            ContextCompat.getColor(requireContext(), R.color.txt_copy_paragraph)
        }
        val textColor = if (isActive) {
            ContextCompat.getColor(requireContext(), R.color.txt_copy_title)
        } else {
            ContextCompat.getColor(requireContext(), R.color.txt_copy_paragraph)
        }

        inviteFriendsBinding.run {
            inviteFriends.setTextColor(textColor)
            tabInviteTextAmount.setTextColor(amountColor)
            tabInviteTextAmount.text = promoAmount
            // Hidden for null and for an empty string, so a blank amount leaves no empty space in
            // the header.
            tabInviteTextAmount.isGone = promoAmount.isNullOrEmpty()
        }
    }

    /**
     * Same color rules as the friends header, applied to the stores header's title and amount
     * views.
     */
    private fun formatInviteStoresTab(isActive: Boolean, promoAmount: String?) {
        val amountColor = if (isActive) {
            ContextCompat.getColor(requireContext(), R.color.txt_action_secondary)
        } else {
            ContextCompat.getColor(requireContext(), R.color.txt_copy_paragraph)
        }
        val textColor = if (isActive) {
            ContextCompat.getColor(requireContext(), R.color.txt_copy_title)
        } else {
            ContextCompat.getColor(requireContext(), R.color.txt_copy_paragraph)
        }

        inviteStoresBinding.run {
            invitationContentSelectorInviteStoresTitleNoPromo.setTextColor(textColor)
            tabInviteTextAmount.setTextColor(amountColor)
            tabInviteTextAmount.text = promoAmount
            tabInviteTextAmount.isGone = promoAmount.isNullOrEmpty()
        }
    }

    /**
     * Page order must match the tab order set up in onCreateView: index 0 is friends, 1 is stores.
     */
    inner class PagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Any position other than 0 gives the stores page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> InviteFriendsFragment()
                else -> InviteStoresFragment()
            }
        }

        /**
         * Fixed at two, matching the two tabs; both onPageSelected and onState use 0 and 1 as
         * their only indices.
         */
        override fun getItemCount(): Int {
            return 2
        }
    }
}
