/*
 * Shows a bottom sheet of invite channels: a WhatsApp message to a picked contact, an Instagram
 * story, a WhatsApp status, LinkedIn and a generic share chooser. Each click logs analytics and
 * sends an action to the view model, which answers with a state handled by onState or a one-shot
 * event handled by onEvent, and those handlers start the external app. Finished paths end in
 * shared(), which posts a fragment result under RESULT_INVITES and dismisses the sheet. For the
 * generic chooser, completion comes back asynchronously: the chooser's PendingIntent reaches
 * IntentChooserReceiver, which relays a local ACTION_SHARED broadcast to broadCastReceiver, which
 * then calls shared(). Injection in onAttach must come before setup, since setup reads the
 * injected social manager.
 */
package com.ralvivel.consumer.invites.main

import android.app.Activity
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.encodeUrl
import com.ralvivel.commons.viewIntent
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.drawnCentered
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.resolveActivitySafe
import com.ralvivel.consumer.extensions.screenshot
import com.ralvivel.consumer.extensions.takeScreenshotUri
import com.ralvivel.consumer.extensions.toCacheFileProviderUri
import com.ralvivel.consumer.extensions.toOutputStream
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.databinding.FragmentInvitesMenuBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.action.InvitesMenuAction
import com.ralvivel.consumer.invites.main.state.InvitesMenuState
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ItemStickerWithPromoBinding
import com.ralvivel.customer.databinding.ItemStickerWithoutPromoBinding
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginFlow

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Only one instance is meant to be on screen at a time, because show() adds a new one only when
 * none is registered under TAG.
 */
@Suppress("DEPRECATION")
class InvitesMenuFragment : BaseBottomSheetDialogFragment() {

    /**
     * Each click handler logs one inviteShare call with a channel label before it acts.
     */
    @Inject
    lateinit var analytics: InvitesAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Decides which channel buttons are visible and supplies their display names, so it has to be
     * injected before onCreateView runs setup.
     */
    @Inject
    lateinit var social: SocialManager

    /**
     * Inflated on first access and kept for the fragment's lifetime, so binding.root in onState is
     * the same tree that onCreateView returned; LazyThreadSafetyMode.NONE assumes all access
     * happens on the main thread.
     */
    private val binding: FragmentInvitesMenuBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentInvitesMenuBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment; the factory receives the application, this fragment as owner and
     * ::archExceptionHandler.
     */
    private val viewModel: InvitesMenuViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            InvitesMenuViewModel::class.java
        )
    }

    /**
     * Receives the ACTION_SHARED relay sent by IntentChooserReceiver and closes the sheet with the
     * shared result.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            shared()
        }
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment reaches CREATED, as the Activity Result API requires.
     */
    private val selectContactResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch {
                // Any other result code, such as a cancelled pick, does nothing, and the sheet
                // stays open.
                if (result.resultCode == Activity.RESULT_OK) {
                    val contact = result.data?.getSerializableSafe("CONTACT", Contact::class.java)

                    // A missing or unreadable CONTACT extra also leaves the sheet open; a contact
                    // found here makes the view model emit an InviteContact event.
                    contact?.let {
                        viewModel.onUser(InvitesMenuAction.InviteContact(contact))
                    }
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the application to be App; a different application class makes this cast throw.
        DaggerInvitesComponent.factory().create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and removed in onDestroy, so the receiver lives for as long as
        // this fragment instance, including the time the chooser covers the screen.
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(broadCastReceiver, IntentFilter(ACTION_SHARED))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(broadCastReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is discarded; the sheet always shows this fragment's own binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        return setup(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State goes through collectFlowWithLifecycle and events through collectFlowImmediate; the
        // comment in setup depends on when the state collection starts.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    /**
     * Labels and click listeners are set only when the channel object is non-null, while
     * visibility follows the separate enabled flag; Instagram and WhatsApp Status use fixed label
     * text.
     */
    private fun setup(binding: FragmentInvitesMenuBinding) = binding.apply {
        genericMoreOptions.setOnClickListener { clickMore() }
        social.whatsApp?.let {
            whatsapp.text = getString(R.string.social_share_on_title, it.name)
            whatsapp.setOnClickListener { clickWhatsApp() }
        }
        whatsapp.isVisible = social.isWhatsAppEnabled
        social.linkedIn?.let {
            linkedin.text = getString(R.string.social_share_on_title, it.name)
            linkedin.setOnClickListener { clickLinkedIn() }
        }
        linkedin.isVisible = social.isLinkedInEnabled
        instagram.text = getString(R.string.social_share_on_title, "Instagram Stories")
        instagram.setOnClickListener { clickInstagram() }
        instagram.isVisible = social.isInstagramEnabled
        whatsappStatus.text = getString(R.string.social_share_on_title, "WhatsApp Status")
        whatsappStatus.setOnClickListener { clickWhatsAppStatus() }
        // The WhatsApp Status button follows the same flag as the WhatsApp contact button.
        whatsappStatus.isVisible = social.isWhatsAppEnabled

        // With no social channel enabled the sheet has nothing to offer, so it goes straight to
        // the generic chooser. The action is posted, sent once the sheet's root is attached, after
        // the state collection (from STARTED) runs: sent before it, the state's replay keeps only
        // the Idle that follows.
        if (!social.isWhatsAppEnabled && !social.isInstagramEnabled && !social.isLinkedInEnabled) {
            root.post { viewModel.onUser(InvitesMenuAction.GenericInvite) }
        }
    }

    private fun onEvent(event: InvitesMenuEvent) {
        when (event) {
            is InvitesMenuEvent.InviteContact -> {
                // Keeps only the digits of the phone number, so "+34 600-11-22" becomes
                // "346001122", and passes the message URL-encoded as the text query.
                val uri =
                    "https://wa.me/${event.contact.phone.filter { it.isDigit() }}?text=${event.msg.encodeUrl()}".toUri()
                val intent = viewIntent(uri)
                // The link opens only when some activity can handle it.
                val openApp =
                    if (intent.resolveActivity(requireActivity().packageManager) != null) intent else null
                openApp?.let {
                    Timber.d("open uri: $uri")
                    startActivity(it)
                }
                // shared() runs whether or not an app was found, so the sheet always closes and
                // reports a share on this event.
                shared()
            }
        }
    }

    /**
     * States other than the four handled here, such as Idle, do nothing.
     */
    private fun onState(state: InvitesMenuState) {
        when (state) {
            is InvitesMenuState.GenericInvite -> {
                // The sheet stays open; the report of the pick and the dismissal come later
                // through IntentChooserReceiver.
                inviteIntent(requireContext(), state.title, state.msg).apply {
                    startActivity(this)
                }
            }

            is InvitesMenuState.ShareInstagramStory -> {
                shareInstagramStory(
                    requireActivity(),
                    binding.root,
                    state.promoCode,
                    state.sharingBg
                )
                // Called right after the share starts, without waiting for the other app's result.
                shared()
            }

            is InvitesMenuState.ShareWhatsappStatus -> {
                shareWhatsappStatus(
                    requireActivity(),
                    binding.root,
                    state.promoCode,
                    state.sharingBg
                )
                shared()
            }

            is InvitesMenuState.InviteLinkedin -> {
                // Skipped when the fragment is no longer attached to a context.
                context?.let {
                    try {
                        startActivity(Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, state.downloadLink)
                            // Limits the send to the LinkedIn app. If it is not installed,
                            // startActivity throws ActivityNotFoundException, and the catch opens
                            // the download link with any ACTION_VIEW handler instead. This path
                            // does not call shared(), so the sheet stays open.
                            setPackage("com.linkedin.android")
                        })
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, state.downloadLink.toUri()))
                    }
                }
            }

            else -> Unit
        }
    }

    private fun clickInstagram() {
        analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.INSTAGRAM)
        viewModel.onUser(InvitesMenuAction.ShareInstagramStory)
    }

    private fun clickWhatsApp() {
        analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.WHATSAPP)
        // The picked contact comes back through selectContactResult; the extras configure the
        // picker's list and its add-number entry.
        selectContactResult.launch(junction.contacts.selection.apply {
            putExtra(
                "CONTACT_SELECTION_CONFIG", ContactSelectionConfig(
                    listType = ListType.WHATSAPP_USERS_WITHOUT_RALVIVEL,
                    addNewRalvivelNumber = true,
                    showAddNumber = true
                )
            )
            putExtra("CONTACT_NEW_NUMBER_TITLE", getString(R.string.user_payment_payee_phone_number_title))
            putExtra("CONTACT_NEW_NUMBER_IMAGE", R.drawable.ic_user_48)
        })
    }

    private fun clickWhatsAppStatus() {
        analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.WHATSAPP)
        viewModel.onUser(InvitesMenuAction.ShareWhatsappStatus)
    }

    private fun shareWhatsappStatus(
        activity: Activity,
        parentView: View,
        promoCode: String?,
        sharingBg: String?
    ) {
        // Renders the sticker and background into one image file and returns its content Uri.
        val bgWithSticker = generateBackgroundWithSticker(activity, parentView, promoCode, sharingBg)

        Intent("android.intent.action.SEND").apply {
            type = "image/jpeg"
            // Assigning flags replaces any others. For ACTION_SEND the platform moves EXTRA_STREAM
            // into the intent's ClipData when the activity starts, so this read grant covers the
            // image.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setPackage("com.whatsapp")
            putExtra(Intent.EXTRA_STREAM, bgWithSticker)
        }
            .also { intent ->
                activity.packageManager.resolveActivitySafe(intent, 0)?.let {
                    // Started on the activity with request code 0, so any result goes to the
                    // activity and never to this fragment.
                    activity.startActivityForResult(intent, 0)
                }
            }
    }

    private fun clickLinkedIn() {
        analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.LINKEDIN)
        viewModel.onUser(InvitesMenuAction.InviteLinkedin)
    }

    private fun clickMore() {
        analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.OTHER)
        viewModel.onUser(InvitesMenuAction.GenericInvite)
    }

    /**
     * Uses dismissAllowingStateLoss because the ACTION_SHARED broadcast can arrive while another
     * activity is in front, after state has been saved, when a plain dismiss() would throw.
     */
    fun shared() {
        setFragmentResult(
            RESULT_INVITES, Bundle().apply { putBoolean(RESULT_SHARED, true) }
        )
        dismissAllowingStateLoss()
    }

    private fun shareInstagramStory(
        activity: Activity,
        parentView: View,
        promoCode: String?,
        sharingBg: String?
    ) {
        // Returns the background first and the sticker second; either Uri may be null.
        val pair = generateBackgroundAndStickerPair(activity, parentView, promoCode, sharingBg)
        val backgroundUri = pair.first
        val stickerUri = pair.second

        // Build intent
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        // The read flag covers the data Uri (the background). The sticker travels as a plain
        // extra, so it needs the explicit grant below.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setDataAndType(backgroundUri, "image/jpeg")
        intent.putExtra("interactive_asset_uri", stickerUri)

        // Grant permission & launch
        activity.grantUriPermission(
            "com.instagram.android",
            stickerUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        // Nothing starts if Instagram cannot handle the intent, yet the caller still calls
        // shared().
        activity.packageManager.resolveActivitySafe(intent, 0)?.let {
            activity.startActivityForResult(intent, 0)
        }
    }

    private fun generateBackgroundAndStickerPair(
        activity: Activity,
        parentView: View,
        promoCode: String?,
        sharingBg: String?
    ): Pair<Uri?, Uri?> {
        // A non-null promo code selects the sticker layout that shows the code; null selects the
        // layout without it.
        val stickerUri = when {
            promoCode != null -> ItemStickerWithPromoBinding
                .inflate(LayoutInflater.from(activity))
                .apply {
                    setText(promoCode)
                    executePendingBindings()
                }.root.apply {
                    // The sticker is never attached to a window, so it is measured and laid out by
                    // hand to get a size before the screenshot. With a 1080x2340 root it wraps its
                    // content up to those bounds.
                    measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.width,
                            View.MeasureSpec.AT_MOST
                        ), View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.height,
                            View.MeasureSpec.AT_MOST
                        )
                    )
                    layout(0, 0, measuredWidth, measuredHeight)
                }.takeScreenshotUri("com.ralvivel.customer")

            else -> ItemStickerWithoutPromoBinding
                .inflate(LayoutInflater.from(activity))
                .apply {
                    executePendingBindings()
                }.root.apply {
                    measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.width,
                            View.MeasureSpec.AT_MOST
                        ), View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.height,
                            View.MeasureSpec.AT_MOST
                        )
                    )
                    layout(0, 0, measuredWidth, measuredHeight)
                }.takeScreenshotUri("com.ralvivel.customer")
        }

        // "unicorn" selects the alternate background; any other value, including null, gives the
        // default.
        val assetBg = when (sharingBg) {
            "unicorn" -> com.ralvivel.customer.R.drawable.bg_instagram_unicorn
            else -> com.ralvivel.customer.R.drawable.bg_instagram
        }

        // A fixed cache file name, so each share overwrites the previous background.
        val image = File(activity.cacheDir, "instagram_bg.jpg")
        // The !! throws if the drawable cannot be loaded. The bitmap is encoded to bytes, written
        // to the cache file and exposed through the FileProvider authority
        // "com.ralvivel.customer".
        val backgroundTmpUri = ResourcesCompat.getDrawable(activity.resources, assetBg, activity.theme)!!
            .toBitmap()
            .toOutputStream()
            .let { bytes -> FileOutputStream(image).use { bytes.writeTo(it) } }
            .run {
                image.toCacheFileProviderUri(activity, "com.ralvivel.customer")
            }


        return backgroundTmpUri to stickerUri
    }

    private fun generateBackgroundWithSticker(
        activity: Activity,
        parentView: View,
        promoCode: String?,
        sharingBg: String?
    ): Uri {
        // Same offscreen measure-and-layout as the Instagram sticker, but this keeps a Bitmap to
        // combine with the background rather than saving the sticker on its own.
        val bitmap = when {
            promoCode != null -> ItemStickerWithPromoBinding
                .inflate(LayoutInflater.from(activity))
                .apply {
                    setText(promoCode)
                    executePendingBindings()
                }.root.apply {
                    measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.width,
                            View.MeasureSpec.AT_MOST
                        ), View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.height,
                            View.MeasureSpec.AT_MOST
                        )
                    )
                    layout(0, 0, measuredWidth, measuredHeight)
                }.screenshot()

            else -> ItemStickerWithoutPromoBinding
                .inflate(LayoutInflater.from(activity))
                .apply {
                    executePendingBindings()
                }.root.apply {
                    measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.width,
                            View.MeasureSpec.AT_MOST
                        ), View.MeasureSpec.makeMeasureSpec(
                            parentView.rootView.height,
                            View.MeasureSpec.AT_MOST
                        )
                    )
                    layout(0, 0, measuredWidth, measuredHeight)
                }.screenshot()
        }
        val assetBg = when (sharingBg) {
            "unicorn" -> com.ralvivel.customer.R.drawable.bg_instagram_unicorn
            else -> com.ralvivel.customer.R.drawable.bg_instagram
        }
        // The !! throws if the drawable cannot be loaded.
        val bgBitmap = ResourcesCompat.getDrawable(activity.resources, assetBg, activity.theme)!!
            .toBitmap()
        val tmp = File(activity.cacheDir, "whatsapp_status_share.jpg")

        // Combines the sticker and background bitmaps with drawnCentered, then writes the result
        // to a fixed cache file that the next share overwrites.
        return bitmap.drawnCentered(bgBitmap)
            .toOutputStream()
            .let { bytes -> FileOutputStream(tmp).use { bytes.writeTo(it) } }
            .run {
                // Unlike the Instagram path, a null Uri here throws instead of being passed on.
                tmp.toCacheFileProviderUri(activity, "com.ralvivel.customer")!!
            }
    }

    /**
     * The PendingIntent's intentSender makes the system broadcast to IntentChooserReceiver once
     * the user picks a target. Request code 0 with FLAG_UPDATE_CURRENT reuses the same
     * PendingIntent on every call, and FLAG_IMMUTABLE keeps it from being modified.
     */
    private fun inviteIntent(context: Context, title: String?, msg: String?) =
        PendingIntent
            .getBroadcast(
                context,
                0,
                Intent(context, IntentChooserReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            .run {
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // NEW_TASK lets the chosen app open in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(Intent.EXTRA_TEXT, msg)
                }

                Intent.createChooser(sendIntent, title, intentSender)
            }

    companion object {
        /**
         * Fragment manager tag; show() uses it to avoid adding a second sheet.
         */
        const val TAG = "INVITES_MENU"
        /**
         * Links IntentChooserReceiver to the fragment's local receiver.
         */
        const val ACTION_SHARED = "com.ralvivel.consumer.shared"
        /**
         * Key of the fragment result that shared() posts; RESULT_SHARED inside it is always true.
         */
        const val RESULT_INVITES = "RESULT_INVITES"
        const val RESULT_SHARED = "RESULT_SHARED"

        fun show(fragmentManager: FragmentManager) {
            // Calling this while a sheet with TAG is already added does nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }

        /**
         * Starts with an empty arguments bundle.
         */
        private fun newInstance() = InvitesMenuFragment().apply { arguments = Bundle() }
    }

    /**
     * Turns the chooser's system broadcast into an in-process local broadcast that the open
     * fragment listens for; it does nothing if no fragment receiver is registered.
     */
    class IntentChooserReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("IntentChooserReceiver onReceive")
            // A null context sends nothing.
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(
                    Intent(ACTION_SHARED).apply {
                        setPackage(it.packageName)
                    }
                )
            }
        }
    }
}
