/*
 * Shows the invite-friends screen: the promo code, the reward and its countdown, a two-tab list of
 * pending and completed invites, and the entry points for sharing. Clicks, pull-to-refresh, tab
 * changes, the permission result and the contact-picker result become InviteFriendsAction values
 * passed to InviteFriendsViewModel.onUser. The view model answers through two flows. Persistent UI
 * goes to onState, and one-off actions such as sheets, share intents, the permission prompt and
 * the contact picker go to onEvent. Dagger injection in onAttach must happen before onCreateView,
 * because view setup reads sessionVariables and social. updateTabUi and setupEmptyLayout share the
 * adapter and the selected tab to decide which list and which empty message appear.
 */
package com.ralvivel.consumer.invites.main.friends

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.encodeUrl
import com.ralvivel.commons.setGorgeousAmountXL
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.copyToClipBoard
import com.ralvivel.consumer.extensions.doOnTabSelected
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.vibrateForFeedback
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.R
import com.ralvivel.consumer.invites.databinding.FragmentInviteFriendsBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.InvitesMenuFragment
import com.ralvivel.consumer.invites.main.friends.bottomsheets.InviteDetailsFragment
import com.ralvivel.consumer.invites.main.friends.bottomsheets.ReasonBottomSheetFragment
import com.ralvivel.consumer.invites.main.friends.bottomsheets.ReferralBottomSheetFragment
import com.ralvivel.consumer.invites.main.friends.bottomsheets.SuggestionsBottomSheetFragment
import com.ralvivel.consumer.invites.main.friends.list.InvitesAdapter
import com.ralvivel.consumer.invites.main.friends.list.InvitesItem
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.views.EmptyView
import com.ralvivel.customer.appbase.App

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The layout id goes to BaseFragment, but onCreateView returns the root of this class's own lazily
 * inflated binding.
 */
class InviteFriendsFragment : BaseFragment(R.layout.fragment_invite_friends) {

    /**
     * Every injected lateinit field is assigned in onAttach, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: InvitesAnalytics

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var social: SocialManager

    /**
     * Inflated once, on first access, without synchronization, so it must be touched only from the
     * main thread. The same binding instance is reused if onCreateView runs again for this
     * fragment.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentInviteFriendsBinding.inflate(layoutInflater) }

    /**
     * Scoped to this fragment. The factory receives a reference to archExceptionHandler along with
     * the view model class.
     */
    internal val viewModel: InviteFriendsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, InviteFriendsViewModel::class.java)
    }

    /**
     * Registered as a field so it exists before the fragment reaches STARTED, as the Activity
     * Result API requires. A denial does nothing.
     */
    private val requestContactPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // The grant is reported first, and then the SUGGESTIONS instruction is sent again,
                // so the request that led to the prompt continues.
                viewModel.onUser(InviteFriendsAction.GrantContactsSavingPermissions)
                viewModel.onUser(InviteFriendsAction.OnInstructionClicked(Instruction.SUGGESTIONS))
            }
        }

    /**
     * Lazy because sessionVariables is injected only in onAttach; building the adapter at
     * construction would read an unset lateinit. The second callback opens the details sheet for
     * the tapped item.
     */
    private val adapter by lazy {
        InvitesAdapter(
            {},
            { InviteDetailsFragment.show(parentFragmentManager, it) },
            sessionVariables.config.currentLoader,
        )
    }

    /**
     * Only a RESULT_OK result that carries a Contact under "CONTACT" triggers a WhatsApp invite. A
     * cancelled pick or a missing extra is silently ignored.
     */
    private val selectContactResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch {
                if (result.resultCode == Activity.RESULT_OK) {
                    (result.data
                        ?.getSerializableSafe(
                            "CONTACT",
                            Contact::class.java
                        )
                        ?.let {
                            viewModel.onUser(InviteFriendsAction.InviteWhatsapp(it))
                        })
                }
            }
        }

    /**
     * Builds the invites Dagger component from the application's App component and injects this
     * fragment. The cast fails if the application context is not an App.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerInvitesComponent
            .factory().create(
                (activity?.applicationContext as App)
                    .appComponent,
            ).inject(this)
    }

    /**
     * Returns the cached binding's root after wiring listeners and the initial visibility of the
     * share controls, tabs and help text.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        binding.apply {
            // The loader starts hidden. Only the Loading state shows it again.
            invitesLoader.hide()
            rvInvited.adapter = adapter
            rvInvited.isNestedScrollingEnabled = false

            // The swipe spinner is dismissed at once, so any loading feedback comes from the state
            // flow instead.
            root.setOnRefreshListener {
                root.isRefreshing = false
                viewModel.onUser(InviteFriendsAction.Refresh)
            }

            // The title text and its click handler are set only when a WhatsApp platform exists,
            // and the platform name is formatted into the title.
            social.whatsApp?.let { contactPlatform ->
                socialShareOnTitle.text =
                    getString(
                        com.ralvivel.consumer.resources.R.string.social_share_on_title,
                        contactPlatform.name,
                    )
                socialShareOnTitle.setOnClickListenerThrottle {
                    viewModel.onUser(InviteFriendsAction.ShareWhatsAppPressed)
                }
            }
            // Visibility depends on isWhatsAppEnabled, not on the null check above. The two lines
            // that follow copy it: the other-apps button matches the title, and inviteFriends is
            // the opposite. For example, when enabled, the title and btnShareOthers show and
            // inviteFriends hides.
            socialShareOnTitle.isVisible = social.isWhatsAppEnabled
            btnShareOthers.setOnClickListenerThrottle {
                viewModel.onUser(InviteFriendsAction.ShareOtherButtonPressed)
            }
            btnShareOthers.isVisible = socialShareOnTitle.isVisible
            inviteFriends.setOnClickListenerThrottle {
                viewModel.onUser(InviteFriendsAction.InviteFriendsPressed)
            }
            inviteFriends.isVisible = !socialShareOnTitle.isVisible

            // Shown only when the account state equals "ACTIVATION". A missing profile or account
            // gives false.
            inviteUsersHelpNoPromo.isVisible =
                sessionVariables.profile.current
                    ?.account
                    ?.state == "ACTIVATION"

            // The binding outlives the view, so a second onCreateView would otherwise add two more
            // tabs and a second selection listener. Each selection sends the tab index: 0 for
            // pending, 1 for completed.
            if (tabFriendsLayout.tabCount == 0) {
                tabFriendsLayout.addTab(tabFriendsLayout.newTab())
                tabFriendsLayout.addTab(tabFriendsLayout.newTab())
                tabFriendsLayout.doOnTabSelected {
                    viewModel.onUser(
                        InviteFriendsAction.Tab(it.position),
                    )
                }
            }
            // Gives the tabs labels before any data arrives: a count of 0 and a zero amount in the
            // account currency, or "EUR" when no currency is known.
            updateTabUi(
                emptyList(),
                emptyList(),
                Money(0L, sessionVariables.profile.current?.account?.currency ?: "EUR")
                    .toStringWithDecimalsIfAny(),
            )
            // The scroll is posted so it runs after the click and any pending layout, and it
            // targets the full height of the scroll content, which is its bottom.
            invitationPastInvites.setOnClickListener {
                viewModel.onUser(InviteFriendsAction.ShowPastInvites)
                scrollLayout.post {
                    scrollLayout.smoothScrollTo(0, scrollLayout.getChildAt(0).height)
                }
            }

            // Each instruction card logs its own analytics event and then forwards the matching
            // Instruction.
            clInviteFriends.setOnClickListener {
                analytics.howReferralsWorkClicked()
                viewModel.onUser(InviteFriendsAction.OnInstructionClicked(Instruction.REFERRAL))
            }

            clInviteReasons.setOnClickListener {
                analytics.threeReasonsClicked()
                viewModel.onUser(InviteFriendsAction.OnInstructionClicked(Instruction.REASON))
            }

            clInviteSuggestions.setOnClickListener {
                analytics.friendSuggestionsClicked()
                viewModel.onUser(InviteFriendsAction.OnInstructionClicked(Instruction.SUGGESTIONS))
            }
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is cleared before the menu opens, so the menu appears once per request, not on
        // every view creation.
        if (sessionVariables.openShareDialog) {
            sessionVariables.openShareDialog = false
            InvitesMenuFragment.show(childFragmentManager)
        }

        // Listens on the activity's fragment manager under "InviteBottomSheetKey" and is tied to
        // viewLifecycleOwner, so it is removed with the view. A bundle with no Instruction is
        // ignored.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                "InviteBottomSheetKey",
                viewLifecycleOwner,
            ) { _, bundle ->
                bundle
                    .getSerializableSafe(
                        "instruction",
                        Instruction::class.java,
                    )?.let { instruction ->
                        viewModel.onUser(
                            InviteFriendsAction.OnInstructionClicked(
                                instruction,
                            ),
                        )
                    }
            }

        // Events are collected immediately and state is collected with the lifecycle. Init is sent
        // only after both collectors are in place.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)

        viewModel.onUser(InviteFriendsAction.Init)
    }

    /**
     * Handles one-off events. The when branch covers each InviteFriendEvent case.
     */
    private fun onEvent(event: InviteFriendEvent) {
        when (event) {
            InviteFriendEvent.OpenInvitesMenu -> {
                InvitesMenuFragment.show(childFragmentManager)
            }
            is InviteFriendEvent.GenericInvite ->
                startActivity(inviteIntent(requireContext(), event.title, event.msg))

            is InviteFriendEvent.InviteContact -> {
                // Keeps only the digits, so "+34 600-11 22" becomes "34600112" before it goes into
                // the wa.me link. The message is URL-encoded as the text parameter.
                val phoneNumber = event.contact.phone.filter { it.isDigit() }
                val message = event.msg
                val uri = "https://wa.me/$phoneNumber?text=${message.encodeUrl()}".toUri()
                // If no installed app resolves the view intent, intent is null and nothing starts,
                // which avoids ActivityNotFoundException.
                val intent =
                    viewIntent(uri).takeIf {
                        it.resolveActivity(requireActivity().packageManager) != null
                    }
                if (intent != null) {
                    Timber.d("open uri: $uri")
                    startActivity(intent)
                }
            }
            InviteFriendEvent.ShowSuggestionsBottomSheet ->
                SuggestionsBottomSheetFragment.show(childFragmentManager)

            InviteFriendEvent.ShowReasonBottomSheet -> ReasonBottomSheetFragment.show(childFragmentManager)
            // Launches the system prompt. The answer is handled by requestContactPermission.
            InviteFriendEvent.ContactsPermissionDenied ->
                requestContactPermission.launch(
                    Manifest.permission.READ_CONTACTS,
                )

            InviteFriendEvent.OpenWhatsAppContactSelection -> {
                val intent = junction.contacts.selection
                // Configures the picker to list only USERS_WITHOUT_RALVIVEL contacts with the full
                // list shown. The extras below supply the title and icon for typing a new number.
                // The result arrives in selectContactResult.
                intent.putExtra(
                    "CONTACT_SELECTION_CONFIG",
                    ContactSelectionConfig(
                        listType = ListType.USERS_WITHOUT_RALVIVEL,
                        showCompleteList = true,
                    ),
                )
                intent.putExtra(
                    "CONTACT_NEW_NUMBER_TITLE",
                    getString(com.ralvivel.consumer.resources.R.string.user_payment_payee_phone_number_title),
                )
                intent.putExtra(
                    "CONTACT_NEW_NUMBER_IMAGE",
                    com.ralvivel.consumer.resources.R.drawable.ic_user_48,
                )
                selectContactResult.launch(intent)
            }

            is InviteFriendEvent.ShowReferralBottomSheet ->
                ReferralBottomSheetFragment.show(
                    childFragmentManager,
                    event.promoCode,
                    event.promoStatus,
                )
        }
    }

    /**
     * Each state changes only part of the layout, so what the screen shows is the sum of the
     * states received so far. For example, PromoStatus does not reset the tab container hidden by
     * NoPromoCode.
     */
    private fun onState(state: InviteFriendsState) {
        when (state) {
            // Hides the empty view while loading. UpdateInvitationsList or Error hides the loader
            // again.
            InviteFriendsState.Loading -> {
                binding.evInvites.setGone()
                binding.invitesLoader.show()
            }

            // Uses setInvisible rather than setGone, so the space is kept and the layout does not
            // jump when the amount or image returns in PromoStatus.
            InviteFriendsState.LoadingPromo ->
                binding.apply {
                    inviteAmountContainer.setInvisible()
                    ivInvite.setInvisible()
                    promoLoader.setVisible()
                }
            // Replaces the title and subtitle, hides the tabs, the past-invites link and the promo
            // code, and points the help text at a fixed FAQ detail.
            InviteFriendsState.NoPromoCode -> {
                binding.apply {
                    binding.title.text = getString(com.ralvivel.consumer.resources.R.string.invites_main_title_no_promo)
                    binding.subtitle.text =
                        getString(com.ralvivel.consumer.resources.R.string.invites_main_subtitle_no_promo)
                    tabContainer.setGone()
                    invitationPastInvites.setGone()
                    promoCodeContainer.setGone()
                    inviteUsersHelpNoPromo.setOnClickListener {
                        val detail = junction.faqRouter.detail
                        detail.putExtra("UID", 12163253925917L)
                        startActivity(detail)
                    }
                }
            }

            is InviteFriendsState.PromoCode -> {
                binding.apply {
                    val tertiaryContentColor =
                        ContextCompat.getColor(
                            requireContext(),
                            com.ralvivel.consumer.resources.R.color.txt_action_tertiary,
                        )

                    subtitle.text = getString(com.ralvivel.consumer.resources.R.string.invites_main_subtitle)
                    genericPromocode.text =
                        SpannedString(
                            SpannableStringBuilder().apply {
                                append(getString(com.ralvivel.consumer.resources.R.string.generic_promocode))
                                append(": ")
                                val spanGenericPromocodeStart = this.length
                                append(state.promoCode)
                                // The builder is wrapped in an immutable SpannedString, so the
                                // span flags matter only for how the spans are stored, not for
                                // later edits.
                                setSpan(
                                    TextAppearanceSpan(
                                        requireContext(),
                                        com.ralvivel.consumer.resources.R.style.TextAppearance_App_Body_SemiBold_SM,
                                    ),
                                    spanGenericPromocodeStart,
                                    this.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                                setSpan(
                                    ForegroundColorSpan(tertiaryContentColor),
                                    spanGenericPromocodeStart,
                                    this.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                            },
                        )
                    promoCodeContainer.setVisible()
                    // Copies the whole share message, not the bare code, then vibrates as
                    // confirmation.
                    genericCopyLink.setOnClickListener {
                        analytics.copyInviteFriendsPromoCode()
                        state.shareMessage.copyToClipBoard(requireContext())
                        requireContext().vibrateForFeedback()
                    }
                }
            }

            is InviteFriendsState.PromoStatus ->
                binding.apply {
                    promoLoader.setGone()
                    // A non-null, non-zero rewardAmountUnit selects the promo title. A value of 0
                    // or null selects the title without a reward.
                    title.text =
                        if (state.promo.rewardAmountUnit != 0L && state.promo.rewardAmountUnit != null) {
                            getString(com.ralvivel.consumer.resources.R.string.invite_users_description_promo_title)
                        } else {
                            getString(com.ralvivel.consumer.resources.R.string.invite_banner_title_without_reward)
                        }
                    subtitle.text =
                        getString(com.ralvivel.consumer.resources.R.string.invite_users_description_promo_subtitle)
                            .fromHtml()

                    // LoadingPromo made both views invisible, and exactly one comes back here: the
                    // amount with its voucher effects when the reward is above zero, otherwise the
                    // plain image.
                    if (state.reward.isMoreThanZero()) {
                        inviteAmountContainer.setVisible()
                        ivInviteVoucherEffectLeft.setVisible()
                        ivInviteVoucherEffectRight.setVisible()
                        tvInviteAmount.setGorgeousAmountXL(state.reward)
                        tvInviteAmount.setVisible()
                    } else {
                        ivInvite.setVisible()
                    }

                    // The timer runs from promo.remainingTime and hides its view when it finishes.
                    // onStop cancels it.
                    if (state.showCountdown) {
                        analytics.showCountdown()
                        countDownView.setupTimer(
                            endTime = state.promo.remainingTime,
                            onFinish = {
                                countDownView.setGone()
                            },
                        )
                        countDownView.startTimer()
                        countDownView.setVisible()
                    }

                    // The FAQ entry depends on whether the promo has an id. This replaces any help
                    // listener set by NoPromoCode.
                    inviteUsersHelpNoPromo.setOnClickListener {
                        val detail = junction.faqRouter.detail
                        detail.putExtra(
                            "UID",
                            if (state.promo.id != null) 14270336926877L else 12163253925917L,
                        )
                        startActivity(detail)
                    }

                    // Registered on the child manager under "RESULT_INVITES" and tied to the
                    // fragment's own lifecycle. A bundle without "RESULT_SHARED" reads as false,
                    // so no toast appears. The toast needs both a share and a reward above zero.
                    childFragmentManager.setFragmentResultListener(
                        "RESULT_INVITES",
                        this@InviteFriendsFragment,
                    ) { _, bundle ->
                        val shared = bundle.getBoolean("RESULT_SHARED")
                        if (shared && state.reward.isMoreThanZero()) {
                            Toast
                                .makeText(
                                    requireContext(),
                                    requireContext().getString(
                                        com.ralvivel.consumer.resources.R.string.invites_shared_success,
                                    ),
                                    Toast.LENGTH_LONG,
                                ).show()
                        }
                    }
                }

            is InviteFriendsState.UpdateInvitationsList ->
                binding.apply {
                    // Stops the loader, relabels both tabs with the new count and total, and shows
                    // the list for the currently selected tab.
                    invitesLoader.hide()
                    updateTabUi(
                        state.pending,
                        state.completed,
                        state.totalAmount,
                    )
                }

            is InviteFriendsState.SwitchTab -> {
                // Fills the adapter with the given list and refreshes the empty view for the tab
                // now selected.
                adapter.setItems(state.list)
                setupEmptyLayout(state.list)
            }

            is InviteFriendsState.ShowInvitationsList -> {
                // Reveals the tabs and list and hides the link that opened them. The empty view is
                // then recomputed, because the list's visibility has just changed.
                binding.invitationPastInvites.setGone()
                binding.tabContainer.setVisible()
                binding.rvInvited.setVisible()
                setupEmptyLayout(state.list)
            }

            is InviteFriendsState.Error -> {
                // Stops both loaders and shows the fallback image, so the screen is not left with
                // a spinner.
                binding.promoLoader.setGone()
                binding.invitesLoader.hide()
                binding.ivInvite.setVisible()
            }
        }
    }

    /**
     * Stops the countdown while the fragment is not started.
     */
    override fun onStop() {
        super.onStop()
        binding.countDownView.cancelTimer()
    }

    /**
     * Hides the empty view first, so a non-empty list leaves it hidden. For an empty list, tab 0
     * selects the pending texts and any other tab selects the completed texts. The list's current
     * visibility is then passed to show.
     */
    private fun setupEmptyLayout(list: List<InvitesItem>) {
        binding.apply {
            evInvites.setGone()
            if (list.isNotEmpty()) {
                return
            }

            val (title, message) =
                if (tabFriendsLayout.selectedTabPosition == 0) {
                    resources.getString(com.ralvivel.consumer.resources.R.string.invites_empty_pending_title) to
                        resources.getString(com.ralvivel.consumer.resources.R.string.invites_empty_pending_message)
                } else {
                    resources.getString(com.ralvivel.consumer.resources.R.string.invites_empty_complete_title) to
                        resources.getString(com.ralvivel.consumer.resources.R.string.invites_empty_complete_message)
                }

            evInvites.bind(EmptyView.EmptyViewConfig(title = title, message = message))

            evInvites.show(rvInvited.isVisible)
        }
    }

    /**
     * Tab 0 shows the pending count, and tab 1 shows the formatted total, so three pending invites
     * give a count of "3". getTabAt is null-safe if the tabs are missing. The selected tab then
     * decides which list fills the adapter.
     */
    private fun updateTabUi(
        pending: List<InvitesItem>,
        completed: List<InvitesItem>,
        totalAmount: String,
    ) {
        binding.apply {
            tabFriendsLayout.getTabAt(0)?.text =
                getString(
                    com.ralvivel.consumer.resources.R.string.invite_friends_tab_pending,
                    pending.size.toString(),
                )
            tabFriendsLayout.getTabAt(1)?.text =
                getString(com.ralvivel.consumer.resources.R.string.invite_friends_tab_complete, totalAmount)
            if (tabFriendsLayout.selectedTabPosition == 0) {
                adapter.setItems(pending)
                setupEmptyLayout(pending)
            } else {
                adapter.setItems(completed)
                setupEmptyLayout(completed)
            }
        }
    }

    /**
     * Builds a chooser for a plain-text share. The PendingIntent sender lets the system notify
     * IntentChooserReceiver which target was picked.
     */
    private fun inviteIntent(
        context: Context,
        title: String,
        msg: String,
    ): Intent {
        val receiver = Intent(context, InvitesMenuFragment.IntentChooserReceiver::class.java)
        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is set.
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0, replacing its extras on
        // each call.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                receiver,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        val intent =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, msg)
                // NEW_TASK is set on the inner send intent that the chosen app receives.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        return Intent.createChooser(intent, title, pendingIntent.intentSender)
    }
}
