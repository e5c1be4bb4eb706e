/*
 * Shows the user's store invitations in two tabs: pending at position 0 and completed at position
 * 1. Above them it shows either a promo code block or an invite title. Pull to refresh, the invite
 * button, tab selection, reaching the end of the list, and an Init sent once the view exists each
 * become an InviteStoresAction passed to the view model's onUser. The view model answers through
 * two flows: one-off events open the share bottom sheet, and states go to onState. onState
 * switches the loader, promo block, tab labels, and list or empty view.
 */
package com.ralvivel.consumer.invites.main.stores

import android.content.Context
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.copyToClipBoard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.vibrateForFeedback
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.R
import com.ralvivel.consumer.invites.databinding.FragmentInviteStoresBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.friends.list.StoreInvitesAdapter
import com.ralvivel.consumer.invites.main.friends.list.StoreInvitesItem
import com.ralvivel.consumer.invites.main.stores.details.InviteStoreDetailsFragment
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuBottomSheetFragment
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresAction
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresEvent
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresState
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresUiState
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.consumer.views.EmptyView
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class InviteStoresFragment : BaseFragment(R.layout.fragment_invite_stores) {

    @Inject
    lateinit var analytics: InvitesAnalytics

    /**
     * The binding is built once per fragment instance, not once per view, so a second onCreateView
     * call reuses the same views, tabs and listeners.
     */
    private val binding: FragmentInviteStoresBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentInviteStoresBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets the fragment itself and archExceptionHandler, so the view model is scoped
     * to this fragment.
     */
    private val viewModel: InviteStoresViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            InviteStoresViewModel::class.java
        )
    }

    /**
     * The adapter calls loadMore when it needs the next page and onItemClick when a row is tapped;
     * the loader comes from the view model's session config.
     */
    private val inviteStoreAdapter: StoreInvitesAdapter by lazy {
        StoreInvitesAdapter(::loadMore, ::onItemClick, viewModel.sessionVariables.config.currentLoader)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This injects analytics, which the copy-link and item-click handlers read. It assumes the
        // application context is an App.
        DaggerInvitesComponent.factory().create((activity?.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The loader stays hidden until a Loading state arrives.
        binding.loader.hide()
        binding.recyclerView.adapter = inviteStoreAdapter
        // Nested scrolling is turned off for the list inside the refresh layout that forms the
        // binding root.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.root.setOnRefreshListener { viewModel.onUser(InviteStoresAction.Refresh) }
        binding.inviteStoresInviteButtonTitle.setOnClickListener {
            viewModel.onUser(InviteStoresAction.InviteStoreButtonPressed)
        }
        // The disclaimer shows only when a campaign exists and is active. A null campaign hides
        // it.
        binding.cgmInvitePromoMatchStatusFirstP2bDisclaimer.isVisible =
            viewModel.sessionVariables.cgmCampaign?.isActive == true

        with(binding.tabShopsLayout) {
            // Because the lazy binding outlives the view, this guard stops a repeated onCreateView
            // from adding two more tabs and a second listener.
            if (tabCount == 0) {
                addTab(newTab())
                addTab(newTab())

                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) =
                        viewModel.onUser(InviteStoresAction.TabSelected(tab.position))

                    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                    override fun onTabReselected(tab: TabLayout.Tab) = Unit
                })
            }
        }

        // Pending shows "0" and completed shows an empty amount until the first UpdateUi state
        // gives real counts.
        setTabData(binding, 0, "0")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected straight away so a one-off event is not held back until the
        // lifecycle reaches a later state. States follow the lifecycle.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
        // Init is sent only after both collectors are registered, so the first state or event it
        // produces has a receiver.
        viewModel.onUser(InviteStoresAction.Init)
    }

    private fun onEvent(event: InviteStoresEvent) = when (event) {
        InviteStoresEvent.ShowShareBottomSheet -> InviteShopMenuBottomSheetFragment.show(childFragmentManager)
    }

    /**
     * Each branch sets only the views it concerns. For example, Loading shows the loader, and the
     * next UpdateUi or Error hides it.
     */
    private fun onState(state: InviteStoresState) {
        when (state) {
            is InviteStoresState.Error -> {
                binding.loader.hide()
                binding.root.isRefreshing = false
                // On error the tab labels return to their initial values and the pending empty
                // view is shown, whichever tab is selected.
                setTabData(binding, 0, "0")
                setupEmptyLayout(0)
            }

            is InviteStoresState.Loading -> binding.loader.show()
            is InviteStoresState.PromoCode -> state.promoCode?.let { value ->
                val promoCodeColor = ContextCompat.getColor(requireContext(), ResourcesR.color.txt_action_tertiary)
                // This builds "<label>: <code>", with only the code coloured and set in the
                // semibold text appearance.
                binding.genericPromocode.text = buildSpannedString {
                    append(getString(ResourcesR.string.generic_promocode))
                    append(": ")
                    color(promoCodeColor) {
                        inSpans(
                            TextAppearanceSpan(
                                requireContext(),
                                ResourcesR.style.TextAppearance_App_Body_SemiBold_SM
                            )
                        ) { append(value) }
                    }
                }

                // The button copies the download link, not the promo code, then logs the event and
                // vibrates.
                binding.genericCopyLink.setOnClickListener {
                    analytics.copyInviteStoresPromoCode()
                    state.downloadLink.copyToClipBoard(requireContext())
                    requireContext().vibrateForFeedback()
                }
                // A null showStorePromoCode hides the block, the same as false.
                binding.promoCodeContainer.isVisible = state.showStorePromoCode == true
            } ?: run {
                binding.title.text =
                    getString(ResourcesR.string.invitation_content_selector_invite_stores_title_no_promo).fromHtml()
                binding.promoCodeContainer.setGone()
                binding.loader.show()
                binding.inviteStoresDescriptionNoPromo.text =
                    getString(ResourcesR.string.invite_stores_description_no_promo)
            }

            is InviteStoresState.UpdateUi -> updateUi(state.uiState)
        }
    }

    private fun updateUi(uiState: InviteStoresUiState) {
        binding.loader.hide()
        binding.root.isRefreshing = false
        // The list is made visible first, and setupEmptyLayout below may swap it back for the
        // empty view.
        binding.emptyView.setGone()
        binding.recyclerView.setVisible()
        // hasMore tells the adapter whether reaching the end should trigger loadMore.
        inviteStoreAdapter.hasMore = uiState.hasMore
        // Only the selected tab's list is shown. A selectedTab other than 0 or 1 changes neither
        // the list nor the empty view.
        when (uiState.selectedTab) {
            0 -> if (uiState.pending.isNotEmpty()) {
                setUpNotEmptyLayout(uiState.pending)
            } else {
                setupEmptyLayout(0)
            }

            1 -> if (uiState.completed.isNotEmpty()) {
                setUpNotEmptyLayout(uiState.completed)
            } else {
                setupEmptyLayout(1)
            }
        }

        // Tab labels are refreshed on every UiState. For example, pendingNumber 3 and
        // completedAmount null fill the pending label with "3" and the completed label with "".
        setTabData(binding, uiState.pendingNumber, uiState.completedAmount)
        // With a single reward, its value fills the title placeholder. Otherwise the title is set
        // without HTML parsing, unlike the no-promo title in onState.
        uiState.singleReward?.let {
            binding.title.text =
                getString(ResourcesR.string.invitation_content_selector_invite_stores_title_with_promo, it).fromHtml()
            binding.inviteStoresDescriptionNoPromo.text =
                getString(ResourcesR.string.invite_stores_description_format)
        } ?: run {
            binding.title.text =
                getString(ResourcesR.string.invitation_content_selector_invite_stores_title_no_promo)
            binding.inviteStoresDescriptionNoPromo.text =
                getString(ResourcesR.string.invite_stores_description_no_promo)
        }
    }

    /**
     * A missing tab is skipped through the safe call.
     */
    private fun setTabData(binding: FragmentInviteStoresBinding, pendingNumber: Int, completedAmount: String?) {
        binding.tabShopsLayout.getTabAt(0)?.text = getString(
            ResourcesR.string.invite_friends_tab_pending,
            pendingNumber.toString()
        )
        binding.tabShopsLayout.getTabAt(1)?.text = getString(
            ResourcesR.string.invite_friends_tab_complete,
            completedAmount ?: ""
        )
    }

    private fun setUpNotEmptyLayout(items: List<StoreInvitesItem>) {
        binding.emptyView.isGone = true
        binding.recyclerView.isVisible = true
        inviteStoreAdapter.setItems(items)
    }

    /**
     * Position 1 has no image. Any other position returns before the visibility swap, so the
     * current layout stays as it is.
     */
    private fun setupEmptyLayout(position: Int) {
        when (position) {
            0 -> binding.emptyView.bind(
                EmptyView.EmptyViewConfig(
                    title = getString(ResourcesR.string.cgm_invite_empty_pending_title),
                    message = getString(ResourcesR.string.cgm_invite_empty_pending_message),
                    imageResource = R.drawable.img_invite_stores_empty_pending
                )
            )

            1 -> binding.emptyView.bind(
                EmptyView.EmptyViewConfig(
                    title = getString(ResourcesR.string.cgm_invite_empty_completed_title),
                    message = getString(ResourcesR.string.cgm_invite_empty_completed_message)
                )
            )

            else -> return
        }

        binding.recyclerView.isGone = true
        binding.emptyView.isVisible = true
    }

    private fun onItemClick(item: StoreInvitesItem) {
        // A store without an id opens nothing and logs nothing.
        item.store.id?.let {
            analytics.inviteStoreDetails()
            InviteStoreDetailsFragment.show(parentFragmentManager, it)
        }
    }

    /**
     * The adapter triggers this, and whether another page is fetched is left to the view model.
     */
    private fun loadMore() = viewModel.onUser(InviteStoresAction.LoadMore)
}
