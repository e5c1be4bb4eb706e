/*
 * Lets the user type a new e-mail address and submit it through EmailViewModel as EditEmailAction
 * values, then updates the screen from the EmailState values the view model emits on its
 * sharedFlow. Loading hides the fab and locks the field, and Error unlocks them again. A typo
 * error opens EmailTypoDialogFragment, which can resubmit the same address. Success launches the
 * verify-email screen, and an OK result from that screen is passed back to this activity's caller
 * before it finishes.
 */
package com.ralvivel.consumer.settings.edit

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.text.HtmlCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.animateError
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.models.errors.EmailTypoException
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.actions.EditEmailAction
import com.ralvivel.consumer.settings.databinding.SceneEditEmailInsertBinding
import com.ralvivel.consumer.settings.states.EmailState
import com.ralvivel.consumer.settings.viewmodels.EmailViewModel
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.consumer.resources.R as ResourcesR

class EditEmailActivity : BaseActivity(true) {

    /**
     * Built on first access and never from another thread. Because setContentView in onCreate
     * reads it first, every later use shares that same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SceneEditEmailInsertBinding.inflate(layoutInflater) }
    private val viewModel: EmailViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, EmailViewModel::class.java)
    }

    /**
     * As a property initializer this registers while the activity is being constructed, which is
     * before it starts, as registerForActivityResult requires.
     */
    private var verifyEmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A verified address counts as success for whoever started this screen, so the OK
                // result is passed on before finishing.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Undoes what Loading set, as Error does, so the address can be edited and sent again.
                binding.fab.setVisible()
                binding.tlfEmail.isEnabled = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Only the contact-us item consumes the click by returning true. Any other id returns
            // false, so other handlers can still take it.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_contact_us -> {
                        val intent = ContactUsActivity.newIntent(this@EditEmailActivity, "SUPPORT_REQUEST")
                        startActivity(intent)
                    }
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }

            etNewEmail.focusAndShowKeyboard()
            // Strips any whitespace typed or pasted into the e-mail field
            etNewEmail.filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    source.toString().filterNot { it.isWhitespace() }
                }
            )
            // onTextChanged receives the field's full text, not just the edited range. Each change
            // therefore sends the whole current address as Updating, after the whitespace filter
            // has run; for example, pasting "a b" sends "ab".
            etNewEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(edit: Editable?) = Unit
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onUser(EditEmailAction.Updating(text.toString()))
                }
            })
            fab.setOnClickListener {
                // The explicit submit sends Update, which is a different action from the
                // per-keystroke Updating.
                viewModel.onUser(EditEmailAction.Update(binding.etNewEmail.text.toString()))
            }
        }
    }

    /**
     * Runs for as long as the collecting coroutine lives, and maps each emitted state straight
     * onto view changes.
     */
    override suspend fun registerStateCollector() {
        viewModel.sharedFlow
            .collect {
                when (it) {

                    is EmailState.Error -> {
                        binding.apply {
                            clpLoader.visibility = View.GONE
                            fab.setVisible()
                            tlfEmail.isEnabled = true

                            when (it.error) {
                                is EmailTypoException -> {
                                    // A typo shakes and vibrates the field before the dialog
                                    // appears. Any other error falls through to the generic
                                    // showError.
                                    tlfEmail.animateError(vibrate = true)

                                    // The dialog receives the address currently in the field, so
                                    // confirming it resubmits exactly that string and not a value
                                    // held by the view model.
                                    EmailTypoDialogFragment.newInstance(
                                        editEmailViewModel = viewModel,
                                        isProblematic = (it.error as EmailTypoException).problematicDomain,
                                        newEmail = binding.etNewEmail.text.toString()
                                    )
                                        .show(supportFragmentManager, "TYPO")
                                }
                                else -> showError(it.error)
                            }
                        }
                    }

                    EmailState.HideFab -> binding.fab.setGone()
                    EmailState.Loading -> {
                        binding.apply {
                            clpLoader.visibility = View.VISIBLE
                            fab.setGone()
                            tlfEmail.isEnabled = false
                        }
                    }

                    is EmailState.UpdateUI -> {
                        // The current profile address is inserted into an HTML string resource,
                        // which is then parsed in legacy mode so its markup renders in the header.
                        binding.tvHeader.text =
                            HtmlCompat.fromHtml(
                                getString(ResourcesR.string.profile_edit_email_description_cdata, it.profileData.email.get()),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                    }

                    EmailState.ShowFab -> binding.fab.setVisible()
                    // Only the loader is hidden here; the fab stays gone and the field disabled
                    // from Loading. If verification does not return OK, the launcher callback
                    // restores them.
                    EmailState.Success -> {
                        binding.apply {
                            clpLoader.visibility = View.GONE

                            // The verify screen receives the address from the field under the
                            // "new_email" extra, and its result returns through
                            // verifyEmailLauncher.
                            verifyEmailLauncher.launch(
                                junction.settings.verifyEmail.apply { putExtra("new_email", binding.etNewEmail.text.toString()) }
                            )
                        }
                    }
                }
            }
    }

    /**
     * Asks the user to confirm an address flagged by EmailTypoException, with the message
     * depending on whether the domain was marked problematic.
     */
    class EmailTypoDialogFragment : AppCompatDialogFragment() {
        private lateinit var viewModel: EmailViewModel

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            if (savedInstanceState != null) dismiss()
            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(
                    when (isProblematic) {
                        // A true flag picks the discouraged-domain message; false, or a missing
                        // argument, picks the typo message.
                        true -> ResourcesR.string.dh_email_insert_discouraged
                        else -> ResourcesR.string.dh_email_insert_typo
                    }
                )
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.onUser(EditEmailAction.Update(email.orEmpty()))
                    dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    dismiss()
                }.create()
        }

        private val isProblematic: Boolean
            get() {
                // Returns false when there are no arguments or the key is absent.
                return arguments?.getBoolean("hasIssue", false) ?: false
            }
        private val email: String?
            get() {
                return arguments?.getString("newEmail")
            }

        companion object {
            fun newInstance(editEmailViewModel: EmailViewModel, isProblematic: Boolean, newEmail: String) =
                EmailTypoDialogFragment().apply {
                    // The keys "hasIssue" and "newEmail" must match the getters above, or the
                    // dialog falls back to the typo message and an empty address.
                    arguments = Bundle()
                        .boolean("hasIssue" to isProblematic)
                        .string("newEmail" to newEmail)
                    // The view model is set on the instance, not stored in the arguments bundle, so a
                    // copy the system recreates has none and closes. Only the email and the flag
                    // travel through arguments.
                    viewModel = editEmailViewModel
                }
        }
    }
}
