/*
 * Shows a bottom sheet of invite targets (WhatsApp, LinkedIn, Instagram Stories, copy and a
 * generic share chooser) and turns taps into InvitesMenuAction calls on a fragment-scoped
 * InvitesMenuViewModel. The view model answers on two flows: states, handled by onState, start the
 * share activities, and events, handled by onEvent, open a WhatsApp chat for a contact. A finished
 * share goes through shared(), which posts RESULT_SHARED under RESULT_INVITES and dismisses the
 * sheet. For the generic chooser, completion comes back later: the chooser calls
 * IntentChooserReceiver, which relays a local ACTION_SHARED broadcast to the receiver this
 * fragment registers from onCreate to onDestroy. Dagger injection in onAttach must come before
 * setup, because the layout reads SocialManager to decide which targets to show.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.encodeUrl
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.copyToClipBoard
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hasContactPermission
import com.ralvivel.consumer.extensions.resolveActivitySafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.extensions.takeScreenshotUri
import com.ralvivel.consumer.extensions.toCacheFileProviderUri
import com.ralvivel.consumer.extensions.toOutputStream
import com.ralvivel.consumer.extensions.vibrateForFeedback
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.databinding.InviteSocialBottomSheetBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.InvitesMenuEvent
import com.ralvivel.consumer.invites.main.InvitesMenuViewModel
import com.ralvivel.consumer.invites.main.action.InvitesMenuAction
import com.ralvivel.consumer.invites.main.friends.Instruction
import com.ralvivel.consumer.invites.main.state.InvitesMenuState
import com.ralvivel.consumer.invites.main.state.InvitesMenuState.Copy
import com.ralvivel.consumer.invites.main.state.InvitesMenuState.GenericInvite
import com.ralvivel.consumer.invites.main.state.InvitesMenuState.InviteLinkedin
import com.ralvivel.consumer.invites.main.state.InvitesMenuState.ShareInstagramStory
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

class CustomInvitesBottomSheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: InvitesAnalytics

    /**
     * Read from the arguments on every access rather than cached. It is null when the sheet was
     * opened without a preselected contact, and in that case a WhatsApp tap opens the contact
     * picker.
     */
    private val contact: Contact?
        get() = requireArguments().getSerializableSafe(ACTION_CONTACT, Contact::class.java)

    private val type: Instruction?
        get() = requireArguments().getSerializableSafe(ACTION_TYPE, Instruction::class.java)

    @Inject
    lateinit var social: SocialManager

    /**
     * Created once per fragment instance, not once per view. onCreateView returns this same
     * binding's root every time, and shareInstagramStory uses it only to size the sticker.
     */
    private val binding: InviteSocialBottomSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        InviteSocialBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() with no owner argument scopes the view model to this fragment, so it lives as
     * long as the sheet and not as long as the host activity.
     */
    internal val viewModel: InvitesMenuViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application, this, ::archExceptionHandler,
            InvitesMenuViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs before onCreate and onCreateView, so analytics and social are set by the time setup
        // reads the enabled flags. The cast requires the application class to be App.
        DaggerInvitesComponent
            .factory()
            .create(
                (context.applicationContext as App).appComponent
            ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's life. A chooser callback
        // that arrives while the sheet is stopped behind the chooser still reaches shared().
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadCastReceiver, IntentFilter(ACTION_SHARED))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate. Without it, the receiver would keep the
        // destroyed fragment reachable and could still call shared() on it.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadCastReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view built by super is ignored. The sheet's content is always the lazily built
        // binding, which setup wires again on each call.
        return setup(binding).root
    }

    private fun setup(binding: InviteSocialBottomSheetBinding) = binding.apply {

        more.setOnClickListener { clickMore() }

        // Dismisses first, then posts the Instruction the sheet was opened with under
        // "InviteBottomSheetKey" on the activity's fragment manager. This bypasses shared(), so no
        // RESULT_SHARED is sent. The bundle holds null if ACTION_TYPE was missing.
        ivBack.setOnClickListener {
            dismissAllowingStateLoss()
            requireActivity().supportFragmentManager.setFragmentResult(
                "InviteBottomSheetKey",
                bundleOf("instruction" to type)
            )
        }

        copy.setOnClickListener { viewModel.onUser(InvitesMenuAction.Copy) }
        // A row gets its label and click handler only when SocialManager returns its action. Its
        // visibility is set separately from the matching isXEnabled flag, so the two must agree
        // for a visible row to work.
        social.whatsApp?.let { action ->
            whatsappName.text = getString(R.string.social_share_on_title, action.name)
            whatsappIcon.setImageDrawable(action.icon)
            whatsapp.setOnClickListener { clickWhatsApp() }
        }
        whatsapp.isVisible = social.isWhatsAppEnabled

        social.linkedIn?.let { action ->
            linkedinName.text = getString(R.string.social_share_on_title, action.name)
            linkedinIcon.setImageDrawable(action.icon)
            linkedin.setOnClickListener { clickLinkedIn() }
        }
        linkedin.isVisible = social.isLinkedInEnabled

        social.instagram?.let { action ->
            instagramName.text =
                getString(R.string.social_share_on_title, "Instagram Stories")
            instagramIcon.setImageDrawable(action.icon)
            instagram.setOnClickListener { clickInstagram() }
        }
        instagram.isVisible = social.isInstagramEnabled

        // With no social target enabled, the sheet goes straight to the generic system chooser.
        // The action is posted, sent once the sheet's root is attached, after the state collection
        // (from STARTED) runs: sent before it, the state's replay keeps only the Idle that follows.
        if (!social.isWhatsAppEnabled
            && !social.isInstagramEnabled
            && !social.isLinkedInEnabled
        ) {
            root.post { viewModel.onUser(InvitesMenuAction.GenericInvite) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlowWithLifecycle(viewModel.state, onValue = { state ->
            onState(state)
        })
        collectFlowImmediate(viewModel.events, onValue = { event ->
            onEvent(event)
        })
    }

    @VisibleForTesting
    internal fun onEvent(event: InvitesMenuEvent) {
        when (event) {
            is InvitesMenuEvent.InviteContact -> {
                // Keeps only digits so the number fits the wa.me path. For example, phone "+44 20
                // 7946 0000" becomes "442079460000", and the message is URL-encoded into the text
                // query.
                val number = event.contact.phone.filter { it.isDigit() }
                val uri = "https://wa.me/$number?text=${event.msg.encodeUrl()}".toUri()
                // If no installed app handles the link, nothing opens, yet shared() below still
                // runs. The sheet therefore closes and reports RESULT_SHARED either way.
                viewIntent(uri).takeIf { it.resolveActivity(requireActivity().packageManager) != null }
                    ?.let {
                        Timber.d("open uri: $uri")
                        startActivity(it)
                    }

                shared()
            }
        }
    }

    /**
     * Single exit for a completed share. The androidx setFragmentResult extension sends
     * RESULT_SHARED true under RESULT_INVITES on the parent fragment manager, then the sheet
     * closes. dismissAllowingStateLoss lets this run from a broadcast that arrives after state is
     * saved.
     */
    fun shared() {
        val bundle = Bundle().apply {
            putBoolean(RESULT_SHARED, true)
        }

        setFragmentResult(RESULT_INVITES, bundle)

        dismissAllowingStateLoss()
    }

    /**
     * Created at construction, before onCreate registers it. Any ACTION_SHARED local broadcast,
     * whatever its extras, counts as a finished share.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            shared()
        }
    }

    @VisibleForTesting
    internal fun onState(state: InvitesMenuState) {
        when (state) {
            is InviteLinkedin -> {
                // Skips a state that arrives when the fragment is no longer attached, because
                // startActivity needs a host.
                if (context == null) return
                // First aims the plain-text share at the LinkedIn app package. If that app is
                // absent, startActivity throws ActivityNotFoundException and the link is opened
                // with ACTION_VIEW instead.
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, state.downloadLink)
                        `package` = "com.linkedin.android"
                    }
                    startActivity(shareIntent)
                } catch (e: ActivityNotFoundException) {
                    val sendIntent = Intent(
                        Intent.ACTION_VIEW, state.downloadLink.toUri()
                    )
                    startActivity(sendIntent)
                }
            }
            is ShareInstagramStory -> {

                with(requireActivity()) {
                    shareInstagramStory(
                        this,
                        binding.root,
                        state.promoCode,
                        state.sharingBg
                    )
                }

                // Runs right after the Instagram attempt, so the sheet reports RESULT_SHARED even
                // when shareInstagramStory found no app and launched nothing.
                shared()

            }
            is GenericInvite -> {
                startActivity(inviteIntent(requireContext(), state.title, state.msg))

                // The sheet stays open; RESULT_SHARED and the dismissal only come from the chooser
                // callback through IntentChooserReceiver.

            }
            is Copy -> {
                // Copy leaves the sheet open and does not call shared(). The vibration is the only
                // feedback.
                state.link.copyToClipBoard(requireContext())
                (requireContext()).vibrateForFeedback()

            }
            else -> Unit
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, as the Activity Result API requires. The picker's answer is used only on RESULT_OK
     * and only when the "CONTACT" extra deserializes as a Contact; otherwise it is dropped.
     */
    private val selectContactResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                if (it.resultCode == Activity.RESULT_OK) {
                    val contact =
                        it.data?.getSerializableSafe("CONTACT", Contact::class.java)
                    contact?.let { c -> viewModel.onUser(InvitesMenuAction.InviteContact(c)) }
                }
            }
        }

    private fun clickInstagram() {
        analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.INSTAGRAM)

        viewModel.onUser(InvitesMenuAction.ShareInstagramStory)

    }

    private fun clickWhatsApp() {

        // Without contact permission, this only asks the host activity and returns, logging no
        // analytics, so the user must tap WhatsApp again after granting. The cast requires the
        // host to be a BaseActivity.
        if (!hasContactPermission) {
            (activity as BaseActivity).requestContactPermission()
            return
        }

        analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.WHATSAPP)

        val contact = contact
        // A contact passed through show() skips the picker and goes straight to the view model,
        // which answers with the InviteContact event handled in onEvent.
        if (contact != null) {

            viewModel.onUser(InvitesMenuAction.InviteContact(contact))

        } else {
            // Otherwise the contact picker opens with a ContactSelectionConfig, plus a title and
            // icon for entering a new number. Its result reaches selectContactResult, which sends
            // the same InviteContact action.
            val intent = junction.contacts.selection.apply {
                putExtra(
                    "CONTACT_SELECTION_CONFIG",
                    ContactSelectionConfig(
                        listType = ListType.WHATSAPP_USERS_WITHOUT_RALVIVEL,
                        showInvitesContacts = true,
                        showRecipientPage = true
                    )
                )
                putExtra("CONTACT_NEW_NUMBER_TITLE",
                    getString(R.string.user_payment_payee_phone_number_title))
                putExtra("CONTACT_NEW_NUMBER_IMAGE",
                    R.drawable.ic_user_48
                )
            }
            selectContactResult.launch(intent)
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

    /** Renders the promo sticker and background and shares them to Instagram Stories */
    private fun shareInstagramStory(
        activity: Activity, parentView: View, promoCode: String?,
        sharingBg: String?
    ) {
        // Any sharingBg other than "unicorn", null included, falls back to the default background.
        val backgroundRes = when (sharingBg) {
            "unicorn" -> com.ralvivel.customer.R.drawable.bg_instagram_unicorn
            else -> com.ralvivel.customer.R.drawable.bg_instagram
        }
        // The sticker view is inflated off-screen, so its width and height stay 0 until it is
        // measured and laid out by hand before takeScreenshotUri.
        val stickerUri = if (promoCode != null) {

            val binding = ItemStickerWithPromoBinding.inflate(LayoutInflater.from(activity))
            binding.text = promoCode
            // Applies the promo text binding now, before measuring, so the measured size already
            // includes the code.
            binding.executePendingBindings()

            val view = binding.root
            // AT_MOST bounds the sticker by the root view's size while letting it wrap its
            // content.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    parentView.rootView.width,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    parentView.rootView.height,
                    View.MeasureSpec.AT_MOST
                )
            )
            // Places the view at its own measured size. For example, a sticker measured at 600x240
            // is laid out over 0,0 to 600,240.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            view.takeScreenshotUri("com.ralvivel.customer")

        } else {
            val binding = ItemStickerWithoutPromoBinding.inflate(LayoutInflater.from(activity))
            binding.executePendingBindings()

            val view = binding.root
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    parentView.rootView.width,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    parentView.rootView.height,
                    View.MeasureSpec.AT_MOST
                )
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            view.takeScreenshotUri("com.ralvivel.customer")

        }
        //Create a file with the backdrop

        val backgroundFile =
            File(activity.cacheDir, "instagram_bg.jpg")
        // The drawable is rasterized and written to a fixed cache file name, so each share
        // overwrites the previous background. The !! throws if the resource cannot be loaded.
        ResourcesCompat.getDrawable(activity.resources, backgroundRes, activity.theme)!!.toBitmap()
            .toOutputStream().let { bytes ->
                FileOutputStream(backgroundFile).use { bytes.writeTo(it) }
            }

        // Get the content Uri of your file
        val backgroundUri = backgroundFile.toCacheFileProviderUri(
            activity, "com.ralvivel.customer"
        )

        // Intent for sharing to Instagram Stories
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        // This flag covers only the intent's data, the background Uri. The sticker travels as an
        // extra, so it gets its own grantUriPermission below.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setDataAndType(backgroundUri, "image/jpeg")
        intent.putExtra("interactive_asset_uri", stickerUri)
        // Instagram needs permission to read the sticker
        activity.grantUriPermission(
            "com.instagram.android",
            stickerUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        // Checking if the app exists
        val packageManager = activity.packageManager
        // Launches only when some activity handles the story action; otherwise the method returns
        // silently.
        val resolveInfo = packageManager.resolveActivitySafe(intent, 0)
        if (resolveInfo != null) {
            // Instagram is installed
            activity.startActivityForResult(intent, 0)
        }
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every chooser.
     * FLAG_IMMUTABLE fits because the receiver reads nothing from the intent. The chooser fires
     * the IntentSender only after the user picks a target, which is how the generic share reaches
     * shared().
     */
    private fun inviteIntent(context: Context, title: String?, msg: String?): Intent =
        PendingIntent.getBroadcast(
            context, 0,
            Intent(context, IntentChooserReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).let { pendingIntent ->
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, msg)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                title,
                pendingIntent.intentSender
            )
        }

    /**
     * A nested class, not inner, so the system can create it without a fragment instance. It
     * forwards the chooser callback as an in-process ACTION_SHARED broadcast.
     */
    class IntentChooserReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(Intent(ACTION_SHARED).setPackage(it.packageName))
            }
        }
    }


    companion object {
        private const val TAG = "CUSTOM_INVITES_BOTTOM_SHEET_FRAGMENT"

        const val ACTION_FROM = "ACTION_FROM"
        /**
         * Argument keys written by newInstance and read back by the contact and type getters.
         */
        const val ACTION_CONTACT = "ACTION_CONTACT"
        const val ACTION_TYPE = "ACTION_TYPE"
        /**
         * RESULT_INVITES is the fragment-result request key, and RESULT_SHARED is its boolean
         * entry, set true only by shared().
         */
        const val RESULT_INVITES = "RESULT_INVITES"
        const val RESULT_SHARED = "RESULT_SHARED"

        const val ACTION_SHARED = "com.ralvivel.consumer.shared"

        /**
         * Private so callers go through show(). from is stored as a string, and contact and type
         * as serializables; contact may be null.
         */
        private fun newInstance(
            from: String? = null,
            type: Instruction,
            contact: Contact?
        ): CustomInvitesBottomSheetFragment {
            return CustomInvitesBottomSheetFragment().apply {
                arguments = Bundle()
                    .string(ACTION_FROM to from)
                    .serializable(
                        ACTION_CONTACT to contact,
                        ACTION_TYPE to type
                    )

            }
        }

        fun show(
            fragmentManager: FragmentManager,
            from: String? = null,
            contact: Contact? = null,
            instruction: Instruction
        ) {
            // The TAG lookup means repeated show() calls, such as double taps, open at most one
            // sheet per fragment manager.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(
                    from,
                    instruction,
                    contact
                ).show(
                    fragmentManager,
                    TAG
                )
            }
        }

    }
}
