/*
 * Builds a bottom sheet for sharing a store invite, showing an optional QR card and buttons for
 * WhatsApp, email, SMS and a general share option. Each button tap goes to the view model as an
 * action through onUser, and the fragment collects the view model's one-shot events to open a URI,
 * pick a contact, start an intent or open a share chooser. A contact picked in another activity
 * comes back as an activity result and is passed to the view model as another action. Injection in
 * onAttach must finish before the UI reads the social field, and the companion's show is the entry
 * point that creates the sheet.
 */
package com.ralvivel.consumer.invites.main.stores.menu

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.BottomSheetDragHandle
import com.ralvivel.consumer.composables.button.FilledShareButton
import com.ralvivel.consumer.composables.button.FilledShareButtonStyle
import com.ralvivel.consumer.composables.divider.DividerWithContent
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.qrcode.StandardQrCard
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.InvitesMenuFragment
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuAction
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuEvent
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuState
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class InviteShopMenuBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set by the Dagger component in onAttach, and read only while composing, so the UI never sees
     * it uninitialized outside previews.
     */
    @Inject
    lateinit var social: SocialManager

    /**
     * Created lazily on first access, which happens inside the composable content. The factory
     * receives the application, this fragment and the fragment's exception handler.
     */
    private val viewModel: InviteShopMenuViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            InviteShopMenuViewModel::class.java
        )
    }

    /**
     * Recomputed on every read, so each recomposition asks the package manager again. An implicit
     * SENDTO intent with a bare mailto URI finds only activities that handle email. Any exception,
     * such as requireContext failing when the fragment is not attached, is reported as no email
     * app.
     */
    private val hasEmailApp: Boolean
        get() = try {
            val mailtoIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
            }
            mailtoIntent.resolveActivity(requireContext().packageManager) != null
        } catch (ex: Exception) {
            false
        }

    /**
     * Injection runs after super.onAttach and before any view is created, because the composed
     * content reads social.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerInvitesComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    /**
     * Depends on the base class creating a BottomSheetDialog; any other dialog type makes this
     * cast throw.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed set, dragging down dismisses the sheet rather than stopping at a
        // half-height state, and the sheet opens fully expanded.
        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            SatisTheme {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // Registered during composition so the contact picker's result survives
                // recomposition. Only a RESULT_OK reply that holds a Contact under the CONTACT key
                // is forwarded; a cancelled pick or a missing extra does nothing.
                val activityLauncher =
                    rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { activityResult ->
                        if (activityResult.resultCode == Activity.RESULT_OK) {
                            val contact: Contact? =
                                activityResult.data?.getSerializableSafe("CONTACT", Contact::class.java)
                            contact?.let {
                                viewModel.onUser(InviteShopMenuAction.InviteContact(it))
                            }
                        }
                    }

                // Events are one-shot, unlike uiState, so they are collected with the lifecycle
                // and handled once each.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is InviteShopMenuEvent.NavigateToUri -> {
                            // If no activity can handle the URI, nothing is launched, but the
                            // fragment result is still sent and the sheet still closes.
                            val intent = viewIntent(event.uri)
                            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                startActivity(intent)
                            }
                            dismissWithResult()
                        }

                        is InviteShopMenuEvent.NavigateToContactSelection -> {
                            // Extras added to the intent configure the picker to list all users
                            // with groups and let the user type a new number, with a title and an
                            // icon for that entry.
                            activityLauncher.launch(
                                junction.contacts.selection.apply {
                                    putExtra(
                                        "CONTACT_SELECTION_CONFIG",
                                        ContactSelectionConfig(
                                            listType = ListType.USERS_ALL,
                                            showGroups = true,
                                            showAddNumber = true
                                        )
                                    )
                                    putExtra(
                                        "CONTACT_NEW_NUMBER_TITLE",
                                        getString(R.string.user_payment_payee_phone_number_title)
                                    )
                                    putExtra("CONTACT_NEW_NUMBER_IMAGE", R.drawable.ic_user_48)
                                }
                            )
                        }

                        is InviteShopMenuEvent.NavigateToIntent -> {
                            // The sheet stays open after this launch, unlike the URI and
                            // share-picker cases.
                            startActivity(event.intent)
                        }

                        is InviteShopMenuEvent.OpenSharePicker -> {
                            // The email subject string doubles as the chooser title. The sheet
                            // closes without setting a fragment result, so listeners of
                            // RESULT_INVITES are not told about this path.
                            val subject = getString(R.string.invite_stores_share_social_email_subject)
                            startActivity(getChooserIntent(subject, event.url))
                            dismiss()
                        }
                    }
                }

                InviteShopMenuContent(uiState, onAction = viewModel::onUser)
            }
        }
    }

    /**
     * Wraps a plain-text send of the URL in a system chooser. When the user picks a target, the
     * system sends the broadcast wrapped by the pending intent to the receiver class named here.
     */
    private fun getChooserIntent(title: String, url: String): Intent {
        val broadcastIntent = Intent(requireContext(), InvitesMenuFragment.IntentChooserReceiver::class.java)
        // Request code 0 and FLAG_UPDATE_CURRENT reuse one pending intent across calls.
        // FLAG_IMMUTABLE stops the chooser from changing the wrapped broadcast intent.
        val pendingIntent =
            PendingIntent.getBroadcast(
                requireContext(),
                0,
                broadcastIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Assigning flags replaces any earlier flags on the intent rather than adding to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_TEXT, url)
        }
        return Intent.createChooser(sendIntent, title, pendingIntent.intentSender)
    }

    /**
     * Tells the parent, under the RESULT_INVITES key, that sharing happened before closing. The
     * result is set first so it is queued while the fragment is still attached.
     */
    private fun dismissWithResult() {
        setFragmentResult(
            "RESULT_INVITES",
            bundleOf("RESULT_SHARED" to true)
        )
        dismiss()
    }

    @Composable
    private fun InviteShopMenuContent(state: InviteShopMenuState, onAction: (InviteShopMenuAction) -> Unit) {
        // In previews every share option is shown
        val inspectionMode = LocalInspectionMode.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1_5)))
            BottomSheetDragHandle()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.invitation_content_selector_invite_stores_title_no_promo),
                modifier = Modifier.maestroTag("invitation_content_selector_invite_stores_title_no_promo"),
                style = SatisTheme.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(
                text = stringResource(R.string.store_qr_share_description),
                modifier = Modifier.maestroTag("store_qr_share_description"),
                style = SatisTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            // With no QR code, both the card and the divider beneath it are left out, so the
            // buttons follow the description directly.
            if (state.qrCode != null) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                StandardQrCard(state.qrCode)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                DividerWithContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                    content = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // WhatsApp is offered only when the social manager reports it enabled.
            if (inspectionMode || social.isWhatsAppEnabled) {
                FilledShareButton(
                    style = FilledShareButtonStyle.WhatsApp,
                    onClick = { onAction(InviteShopMenuAction.WhatsAppButtonClicked) },
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }
            // Email is offered only when some app can handle mailto intents.
            if (inspectionMode || hasEmailApp) {
                FilledShareButton(
                    style = FilledShareButtonStyle.Email,
                    onClick = { onAction(InviteShopMenuAction.EmailButtonClicked) },
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }
            // SMS and the general share option are always shown, so the sheet never ends up with
            // no buttons.
            FilledShareButton(
                style = FilledShareButtonStyle.Sms,
                onClick = { onAction(InviteShopMenuAction.SmsButtonClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            FilledShareButton(
                style = FilledShareButtonStyle.Other,
                onClick = { onAction(InviteShopMenuAction.OtherButtonClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        }
    }

    /**
     * Draws the content on the bottom sheet background with a default state and a no-op action
     * handler, so no view model is needed.
     */
    @Preview
    @Composable
    private fun InviteShopMenuContentPreview() {
        SatisTheme {
            Box(
                modifier = Modifier.background(
                    colorResource(id = R.color.bg_app_bottomsheet)
                )
            ) {
                InviteShopMenuContent(
                    state = InviteShopMenuState(),
                    onAction = {}
                )
            }
        }
    }

    companion object {
        /**
         * Also used as the fragment manager tag, which lets show find an existing instance.
         */
        const val TAG = "INVITE_SHOP"

        const val ARG_IS_REMINDER = "IS_REMINDER"

        /**
         * Skips creating a second sheet when one with the same tag is already in the fragment
         * manager. For example, a second call while the sheet is on screen does nothing.
         */
        fun show(fragmentManager: FragmentManager, isReminder: Boolean = false) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(isReminder).show(fragmentManager, TAG)
            }
        }

        /**
         * The reminder flag goes into the arguments bundle so it survives the fragment being
         * recreated.
         */
        private fun newInstance(isReminder: Boolean = false) = InviteShopMenuBottomSheetFragment().apply {
            arguments = bundleOf(ARG_IS_REMINDER to isReminder)
        }
    }
}
