/*
 * Runs the screen for creating or editing a red envelope gift. Each row tap sends a Change action
 * to the view model, which replies with an event that opens a picker: the theme activity, the
 * payment flow for the amount, contact selection, a date picker or the comment dialog. Each
 * picker's result goes back as a Set action. State updates redraw the rows and enable or disable
 * the controls. On a fresh start with no seed extras the theme picker opens first, and cancelling
 * it closes the screen.
 */
package com.ralvivel.consumer.gifts.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.formatFriendlyDateOnly
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.generic.DatePickerFragment
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent
import com.ralvivel.consumer.gifts.create.models.CreateOrEditState
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionActivity
import com.ralvivel.consumer.gifts.databinding.ActivityRedEnvelopeNewDataBinding
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.models.RedEnvelopeItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import java.util.Date
import kotlinx.coroutines.launch

class CreateOrEditActivity : BaseActivity(true) {

    /**
     * Not synchronized, so it must only be touched on the main thread; the first access is
     * setContentView in onCreate, which inflates the layout before setupUi wires the views.
     */
    private val binding: ActivityRedEnvelopeNewDataBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRedEnvelopeNewDataBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets this activity's archExceptionHandler as the view model's error callback.
     */
    internal val viewModel: CreateOrEditViewModel by viewModels {
        ArchViewModelFactory(application, this, this::archExceptionHandler, CreateOrEditViewModel::class.java)
    }

    /**
     * All result launchers are property initializers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val themeSelectionActivityResultContract = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when{
            // A missing SELECTED_THEME extra is ignored even on RESULT_OK.
            it.resultCode == Activity.RESULT_OK ->  it.data?.getStringExtra("SELECTED_THEME")?.let { theme -> viewModel.onUser(CreateOrEditAction.SetTheme(theme)) }
            // Cancelling closes the screen only when nothing has been rendered yet (genericEdit1
            // becomes visible on the first DataLoaded) and no ITEM is being edited; cancelling a
            // later theme change leaves the screen open.
            it.resultCode == Activity.RESULT_CANCELED && binding.genericEdit1.visibility == View.GONE && intent?.getSerializableSafe("ITEM", RedEnvelopeResponse::class.java) == null -> finish()
        }
    }

    /**
     * Non-OK results are dropped; on OK the GIFT_ITEM extra becomes the envelope's data.
     */
    private val amountRedEnvelopResult = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when{
            it.resultCode != Activity.RESULT_OK -> {}
            else -> viewModel.onUser(CreateOrEditAction.SetData(it.data?.getSerializableSafe("GIFT_ITEM", RedEnvelopeItem::class.java)!!))
        }
    }

    private val selectContactResult = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        when {
            activityResult.resultCode != Activity.RESULT_OK -> {}
            else -> {
                // A cancelled result or a missing CONTACT extra leaves the current receiver
                // unchanged.
                activityResult.data?.getSerializableSafe("CONTACT", Contact::class.java)?.let { viewModel.onUser(CreateOrEditAction.SetContact(it)) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application context must be an App so its appComponent can back the injection.
        DaggerRedEnvelopComponents
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)
        setupUi()

        // Without any initial data the flow starts from the theme selection
        if (savedInstanceState == null && (intent?.getSerializableSafe("ITEM", RedEnvelopeResponse::class.java) != null
            || intent?.getStringExtra("THEME") != null
            || intent?.getStringExtra("COMMENT") != null
            || (intent?.getLongExtra("AMOUNT", 0L) ?: 0L) > 0L
            || intent?.getSerializableSafe("CONTACT", Contact::class.java) != null
        )) {
            // Any seed extra on a fresh start skips theme selection. For example, AMOUNT=0 alone
            // does not count. Posting delays OnCreate until after onCreate returns, so the event
            // and state collectors are already registered when the view model reacts.
            binding.root.post {
                viewModel.onUser(CreateOrEditAction.OnCreate)
            }
        } else if (savedInstanceState == null) {
            // On recreation neither branch runs; the screen relies on the retained view model and
            // its state flow to redraw.
            themeSelectionActivityResultContract.launch(Intent(this, ThemeSelectionActivity::class.java))
        }

        // Results under the RESULT_TEXT key arrive only while this activity is at least STARTED. A
        // missing TEXT becomes an empty string, which is still sent as the message.
        this.supportFragmentManager.setFragmentResultListener("RESULT_TEXT", this) { _, bundle ->
            lifecycleScope.launch {
                val string = bundle.getString("TEXT", "")
                viewModel.onUser(CreateOrEditAction.SetMessage(string))
            }
        }

        // Events go to onEvent and states to onState; setupUi has already run, so every view they
        // touch is wired.
        this.collectFlowImmediate(viewModel.events, ::onEvent)
        this.collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.theme.setOnClickListenerThrottle { viewModel.onUser(CreateOrEditAction.ChangeTheme) }
        binding.receiver.setOnClickListenerThrottle { viewModel.onUser(CreateOrEditAction.ChangeContact) }
        binding.amount.setOnClickListenerThrottle { viewModel.onUser(CreateOrEditAction.ChangeAmount) }
        binding.date.setOnClickListenerThrottle { viewModel.onUser(CreateOrEditAction.ChangeDate) }
        binding.message.setOnClickListenerThrottle { viewModel.onUser(CreateOrEditAction.ChangeMessage) }
        // Disabling every control and showing progress before SendGift blocks repeat taps while
        // sending. onState re-enables the controls through buttons(true, ...) when a new state
        // arrives.
        binding.usersFeatureSendGiftsV2.setOnClickListenerThrottle { buttons(false).also { binding.progressBar.setVisible() }; viewModel.onUser(CreateOrEditAction.SendGift)}
    }

    internal fun onEvent(event: CreateOrEditEvent) {
        when(event){
            is CreateOrEditEvent.LaunchAmount -> {
                // Missing receiver fields become empty strings. The new RedEnvelopeItem has a null
                // first field and carries the current receiver id, date, message and amount to the
                // payment flow.
                amountRedEnvelopResult.launch(junction.gifts.pay.putExtra("PAYMENT_INFO", PaymentInfo(
                    PaymentType.Gifts,
                    PaymentOptions(),
                    PaymentData(
                    event.selectedUser?.ralvivelId ?: "",
                    event.selectedUser?.localName ?: "",
                    event.selectedUser?.phone ?: "",
                    event.selectedUser?.image,
                    RedEnvelopeItem(
                        null,
                        event.selectedUser?.ralvivelId,
                        event.selectedDate,
                        event.selectedMessage,
                        event.amount,
                    ),
                    event.selectedUser
                ))))
            }
            is CreateOrEditEvent.LaunchContact -> selectContactResult.launch(junction.contacts.selection.putExtra(
                "CONTACT_SELECTION_CONFIG",
                ContactSelectionConfig(
                    listType = ListType.USERS_WITH_RALVIVEL,
                    stickyBars = true,
                    showSearchInfo = true,
                    showUserinNearMe = true,
                )
            ).putExtra("CONTACT_NEW_NUMBER_TITLE", getString(R.string.user_payment_payee_phone_number_title))
                .putExtra("CONTACT_NEW_NUMBER_IMAGE", R.drawable.ic_user_48))
            is CreateOrEditEvent.LaunchDate -> DatePickerFragment(event.selectedDate, Date()){
                // The picked date is sent back as SetDate; the picker starts from the current
                // selection and also gets the current time.
                viewModel.onUser(CreateOrEditAction.SetDate(it))
            }.show(supportFragmentManager, "DATE")
            is CreateOrEditEvent.LaunchMessage -> AddCommentOrNoteDialogFragment.newInstance(
                AddCommentOrNoteDialogFragment.Companion.CommentOrNote.COMMENT,
                event.selectedMessage ?: "",
            ).show(supportFragmentManager, "COMMENT")
            is CreateOrEditEvent.LaunchTheme -> themeSelectionActivityResultContract.launch(Intent(this, ThemeSelectionActivity::class.java).apply{
                // The current theme is passed so the picker can open with it selected.
                putExtra("SELECTED_THEME", event.selectedTheme)
            })
            is CreateOrEditEvent.FinishWithResult -> {
                // The server response goes back to the caller under ITEM with RESULT_OK, and the
                // screen closes.
                val resultIntent = Intent()
                resultIntent.putExtra("ITEM", event.response)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    internal fun onState(state: CreateOrEditState) {
        when(state) {
            is CreateOrEditState.DataLoaded -> {
                // The edit title is used when editMode is set; otherwise the new-envelope title.
                setTitle(
                    getString(
                        if (state.editMode) R.string.red_envelope_edit_envelope_title
                        else R.string.red_envelope_new_envelope_title
                    )
                )
                // Showing genericEdit1 also stops a later cancelled theme pick from closing the
                // screen.
                binding.genericEdit1.setVisible()
                // Without a theme the preview container is hidden rather than left showing an old
                // image.
                if(state.selectedTheme != null) {
                    binding.themeName.text = state.selectedTheme.nameFormatted
                    binding.themeImage.loadImage(state.selectedTheme.previewImage?.url)
                    binding.themeImageContainer.setVisible()
                }else{
                    binding.themeImageContainer.setGone()
                }
                // Each row shows the chosen value, or its placeholder string when the value is
                // null.
                binding.redEnvelopeNewEnvelopeChooseAvailability.text = state.selectedDate?.time?.formatFriendlyDateOnly(this)?.toString() ?: getString(R.string.red_envelope_new_envelope_choose_availability)
                // The edit icons for date, receiver and amount appear only in create mode once a
                // value exists. The message icon always shows, because the message stays editable
                // when editing.
                binding.genericEdit4.show(!state.editMode && state.selectedDate != null)
                binding.redEnvelopeNewEnvelopeChooseReceiver.text = state.selectedUser?.getNameOrPhone() ?: getString(R.string.red_envelope_new_envelope_choose_receiver)
                binding.genericEdit2.show(!state.editMode && state.selectedUser != null)
                binding.receiverImage.loadImage(state.selectedUser?.image, R.drawable.ic_user_48, true)
                binding.redEnvelopeNewEnvelopeMessagePlaceholder.text = state.selectedMessage ?: getString(R.string.red_envelope_new_envelope_message_placeholder)
                binding.genericEdit5.show(true)
                binding.savingPlanEditTargetEdittextHint.text = state.selectedAmount?.toStringWithDecimalsIfAny() ?: getString(R.string.saving_plan_edit_target_edittext_hint)
                // The amount icon needs an amount above zero; a null amount counts as not chosen.
                binding.genericEdit3.show(!state.editMode && (state.selectedAmount?.isMoreThanZero() == true))
                // sendVisible controls both whether the send button is enabled and whether it is
                // shown.
                binding.usersFeatureSendGiftsV2.isEnabled = state.sendVisible
                binding.usersFeatureSendGiftsV2.show(state.sendVisible)
                // This re-enables the controls after a send that ended in new data.
                buttons(true, state.editMode)
            }
            is CreateOrEditState.Failure -> {
                // On failure the controls come back for the same mode and progress is hidden, so
                // the user can retry.
                buttons(true, state.isEditMode)
                binding.progressBar.setGone()
            }
        }
    }

    /**
     * Theme, message and send follow only enable. Receiver, amount and date are also locked in
     * edit mode. For example, buttons(true, true) leaves theme, message and send on and the other
     * three off. The default isEditMode=false means buttons(false) switches all six off.
     */
    private fun buttons(enable: Boolean, isEditMode: Boolean = false) {
        binding.theme.isEnabled = enable
        binding.receiver.isEnabled = enable && !isEditMode
        binding.amount.isEnabled = enable && !isEditMode
        binding.date.isEnabled = enable && !isEditMode
        binding.message.isEnabled = enable
        binding.usersFeatureSendGiftsV2.isEnabled = enable
    }

}
