/*
 * Shows a bottom sheet for sharing a donation through WhatsApp, WhatsApp Status, LinkedIn,
 * Instagram Stories or the system share chooser. Row clicks go to ShareMenuViewModel as
 * ShareMenuAction values. The fragment handles each ShareMenuState it collects by building and
 * launching the matching intent, usually followed by a dismissal. When a target is picked in the
 * chooser, IntentChooserReceiver relays that as a local ACTION_SHARED broadcast, and the
 * fragment's own receiver turns it into a dismissal. Injection in onAttach has to finish before
 * any state is handled, because onState reads social.
 */
package com.ralvivel.consumer.donations.share

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.commons.encodeUrl
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.donations.databinding.FragmentShareMenuBinding
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.donations.di.DonationComponent
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import timber.log.Timber

class ShareMenuFragment : BaseBottomSheetDialogFragment() {

    /**
     * Supplies the app info and enabled flags for each platform; it is set in onAttach.
     */
    @Inject
    lateinit var social: SocialManager

    /**
     * Inflated on first access, which happens in onCreateView, and then kept for the life of the
     * fragment; LazyThreadSafetyMode.NONE skips locking, so it must only be touched from one
     * thread.
     */
    private val binding: FragmentShareMenuBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentShareMenuBinding.inflate(layoutInflater) }
    /**
     * The factory passes archExceptionHandler, so errors raised inside the view model are routed
     * back to this fragment.
     */
    private val viewModel: ShareMenuViewModel by viewModels { ArchViewModelFactory(requireActivity().application, this, ::archExceptionHandler, ShareMenuViewModel::class.java) }

    /**
     * Closes the sheet once the chooser reports a pick; dismissAllowingStateLoss is used because
     * the broadcast can arrive while the target app is in front and this fragment's state has
     * already been saved.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Builds the donation component on top of the application's appComponent; the cast fails
        // unless the application class is App.
        DaggerDonationComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart but only removed in onDestroy, so the receiver keeps listening
        // while the sheet is stopped behind the chooser or the chosen app.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadCastReceiver, IntentFilter(ACTION_SHARED))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.more.setOnClickListener { clickMore() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before Init is sent, so the Init state that fills the rows is not
        // missed.
        collectFlowWithLifecycle(viewModel.getState(), { onState(it) })
        viewModel.onUser(ShareMenuAction.Init)
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadCastReceiver)
    }

    internal fun onState(state: ShareMenuState) {
        when (state) {
            is ShareMenuState.GenericInvite -> {
                val context = requireContext()
                // The chooser's IntentSender lets IntentChooserReceiver know which target was
                // chosen; the sheet is dismissed right away regardless.
                startActivity(inviteIntent(context, state.title, state.msg))

                dismiss()
            }
            is ShareMenuState.InviteLinkedin -> {
                context?.let {
                    // Targets the LinkedIn package directly; if that app is not installed,
                    // startActivity throws ActivityNotFoundException, which is ignored, and the
                    // sheet stays open.
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, state.msg)
                        intent.setPackage("com.linkedin.android")
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // NO-OP
                    }
                }
            }
            is ShareMenuState.ShareInstagramStory -> {
                ShareUtils(requireContext()).shareDonationImage(requireActivity(), state.donationResponse, ShareUtils.ShareDonation.Instagram)
                dismissAllowingStateLoss()
            }
            // Each row's label, icon and click listener are set only when that platform's info is
            // non-null, but visibility comes only from the enabled flag, so the two are set
            // independently.
            ShareMenuState.Init -> {
                social.whatsApp?.let {
                    binding.whatsappName.text = getString(R.string.social_share_on_title, it.name)
                    binding.whatsappIcon.setImageDrawable(it.icon)
                    binding.whatsapp.setOnClickListener { clickWhatsApp() }
                }
                binding.whatsapp.isVisible = social.isWhatsAppEnabled

                social.linkedIn?.let {
                    binding.linkedinName.text = getString(R.string.social_share_on_title, it.name)
                    binding.linkedinIcon.setImageDrawable(it.icon)
                    binding.linkedin.setOnClickListener { clickLinkedIn() }
                }
                binding.linkedin.isVisible = social.isLinkedInEnabled

                social.instagram?.let {
                    // Uses a fixed platform label here instead of it.name.
                    binding.instagramName.text = getString(R.string.social_share_on_title, "Instagram Stories")
                    binding.instagramIcon.setImageDrawable(it.icon)
                    binding.instagram.setOnClickListener { clickInstagram() }
                }
                binding.instagram.isVisible = social.isInstagramEnabled

                binding.whatsappStatusName.text = getString(R.string.social_share_on_title, "WhatsApp Status")
                binding.whatsappStatus.setOnClickListener { clickWhatsAppStatus() }
                // The Status row has no null check, so it is shown whenever WhatsApp is enabled.
                binding.whatsappStatus.isVisible = social.isWhatsAppEnabled

                // When no platform is enabled the sheet would offer only "more", so it goes
                // straight to the generic invite.
                if (!social.isWhatsAppEnabled  && !social.isInstagramEnabled  && !social.isLinkedInEnabled) {
                    viewModel.onUser(ShareMenuAction.GenericInvite)
                }
            }
            is ShareMenuState.ShareWhatsapp -> {
                // The message is URL-encoded into the text query parameter of the wa.me link.
                val uri = Uri.parse("https://wa.me?text=${state.msg.encodeUrl()}")
                // The intent is launched only when some activity can handle the link; either way
                // the sheet closes afterwards.
                val intent = uri.viewIntent().takeIf { it.resolveActivity(requireActivity().packageManager) != null }
                if (intent != null) {
                    Timber.d("open uri: $uri")
                    startActivity(intent)
                }
                dismissAllowingStateLoss()
            }
            is ShareMenuState.ShareWhatsappStatus -> {
                ShareUtils(requireContext()).shareDonationImage(requireActivity(), state.donationResponse, ShareUtils.ShareDonation.Whatsapp)
                dismissAllowingStateLoss()
            }
            is ShareMenuState.SmsInvite -> {
                // An smsto: URI with no number opens an SMS composer with no recipient, and
                // sms_body pre-fills the text; unlike the other branches this one neither catches
                // a missing handler nor dismisses.
                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                smsIntent.putExtra("sms_body", state.msg)
                startActivity(smsIntent)
            }
        }
    }

    private fun clickInstagram() {
        viewModel.onUser(ShareMenuAction.ShareInstagramStory)
    }

    private fun clickWhatsApp() {
        viewModel.onUser(ShareMenuAction.ShareWhatsapp)
    }

    private fun clickWhatsAppStatus() {
        viewModel.onUser(ShareMenuAction.ShareWhatsappStatus)
    }

    private fun clickLinkedIn() {
        viewModel.onUser(ShareMenuAction.InviteLinkedin)
    }

    private fun clickMore() {
        viewModel.onUser(ShareMenuAction.GenericInvite)
    }

    private fun inviteIntent(context: Context, title: String, msg: String): Intent {
        val i = Intent(context, IntentChooserReceiver::class.java)

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent
        // slot and refreshes its contents.
        val pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val sendIntent: Intent = Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, msg)
                // Set on the inner send intent that the chosen app receives, not on the chooser
                // itself.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        return Intent.createChooser(sendIntent, title, pi.intentSender)
    }

    class IntentChooserReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("IntentChooserReceiver onReceive")
            context?.let {
                val broadCast = Intent(ACTION_SHARED)
                // Limits the relayed broadcast to this app's package.
                broadCast.setPackage(context.packageName)
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadCast)
            }
        }
    }

    companion object {
        const val ACTION_SHARED = "com.ralvivel.consumer.shared"
        const val DONATION = "DONATION"

        fun show(fragmentManager: FragmentManager, donation: DonationResponse) {
            // The "SHARE" tag check prevents a second sheet from opening while one is already
            // added, for example after repeated taps.
            if (fragmentManager.findFragmentByTag("SHARE") == null) {
                newInstance(donation).show(fragmentManager, "SHARE")
            }
        }

        private fun newInstance(donation: DonationResponse): ShareMenuFragment {
            val fragment = ShareMenuFragment()
            // Stores the donation in the fragment arguments under DONATION, so it survives when
            // the fragment is recreated.
            fragment.arguments = Bundle().serializable(
                DONATION to donation
            )
            return fragment
        }
    }
}
