/*
 * Screen that collects a take-away order and a pickup date and time, then hands a formatted
 * message to WhatsApp or an email app. User edits, date picks and FAB taps go to
 * TemplateTakeAwayViewModel as StoreTakeAwayTemplateAction values. Its state flow comes back
 * through registerStateCollector, which updates the FAB and date field or builds the outgoing
 * intent. The screen closes once an external app is launched.
 */
package com.ralvivel.consumer.stores.actiontemplate.takeaway

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.sendEmailTo
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.formatFriendlyDateExtended
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.textChanges
import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.actiontemplate.emailObject
import com.ralvivel.consumer.stores.actiontemplate.messageFormatter
import com.ralvivel.consumer.stores.actiontemplate.showPickerDateTime
import com.ralvivel.consumer.stores.databinding.ActivityActionTemplateTakeAwayBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.di.StoresComponent
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TemplateTakeAwayActivity : BaseActivity(false) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread, as onCreate and the collector here do.
     */
    private val binding: ActivityActionTemplateTakeAwayBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionTemplateTakeAwayBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets archExceptionHandler as a callback, and the view model lives as long as
     * this activity's ViewModelStore, so it survives rotation.
     */
    private val viewModel: TemplateTakeAwayViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, TemplateTakeAwayViewModel::class.java)
    }

    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is StoreTakeAwayTemplateState.ShowFab -> binding.fab.show(state.show)
                is StoreTakeAwayTemplateState.DateSelected -> {
                    binding.dateAndTime.setText(state.calendar?.time?.time?.formatFriendlyDateExtended(this).toString())
                    // The order field gets focus and the keyboard only when the state carries a
                    // real date, so a null calendar leaves focus where it was.
                    state.calendar?.time?.time?.let { binding.order.focusAndShowKeyboard() }
                }

                is StoreTakeAwayTemplateState.OpenWhatsApp -> {
                    // Both channels build the text with the same messageFormatter inputs and
                    // differ only in the social tag, so message layout changes belong in that
                    // helper.
                    val message = messageFormatter(
                        context = this,
                        social = "WHATSAPP",
                        scene = state.scene,
                        dateFormatted = state.calendarSelected.time.time.formatFriendlyDateExtended(this).toString(),
                        personNameAndSurname = state.nameAndSurname,
                        phoneNumber = state.profilePhoneNumber,
                        order = state.order
                    )
                    // state.value is passed as the first argument of getWhatsAppIntent, and
                    // message is the text to prefill.
                    val whatsAppIntent = getWhatsAppIntent(state.value, message)
                    startActivity(whatsAppIntent)
                    // Finishing right after launch means Back from WhatsApp skips this form.
                    finish()
                }

                is StoreTakeAwayTemplateState.OpenEmail -> {
                    val message = messageFormatter(
                        context = this,
                        social = "EMAIL",
                        scene = state.scene,
                        dateFormatted = state.calendarSelected.time.time.formatFriendlyDateExtended(this).toString(),
                        personNameAndSurname = state.nameAndSurname,
                        phoneNumber = state.profilePhoneNumber,
                        order = state.order
                    )
                    val intent = sendEmailTo(
                        emailObject(this, state.scene),
                        state.value,
                        message,
                        null
                    )
                    // resolveActivity returns null when no installed app handles the email intent;
                    // the screen then stays open and shows a generic error instead of crashing on
                    // startActivity.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                        finish()
                    } else {
                        Snackbar.make(findViewById<View>(android.R.id.content).rootView, R.string.error_generic, Snackbar.LENGTH_SHORT).show()
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContentView, and the cast throws ClassCastException if the
        // application is not an App.
        DaggerStoresComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Edits reach the view model only after 300 ms without typing; empty text is sent too,
        // so clearing the field also clears the order.
        binding.order
            .textChanges()
            .debounce(300)
            .onEach {
                // The CharSequence is converted to a String, so the view model gets either a
                // String or null.
                viewModel.onUser(StoreTakeAwayTemplateAction.ChangedOrder(it?.toString()))
            }
            .launchIn(lifecycleScope)
        binding.dateAndTime.setOnClickListenerThrottle {
            // The picker callback passes its five values to DateSelected in the same order it
            // receives them, and the view model answers with a DateSelected state.
            showPickerDateTime(context = this) { y, M, d, H, m ->
                viewModel.onUser(StoreTakeAwayTemplateAction.DateSelected(y, M, d, H, m))
            }
        }
        binding.fab.setOnClickListener { clickFab() }
    }

    private fun clickFab() {
        // The analytics event fires before the action is sent, so it is logged even if the view
        // model later rejects the click.
        analytics.fireEvent("shop_takeaway_template_next")
        viewModel.onUser(StoreTakeAwayTemplateAction.ClickFab)
    }

    companion object {
        /**
         * Method that returns a new Intent
         */
        fun newIntent(context: Context, storeId: String?, templateType: String, contactItem: ContactItem) =
            Intent(context, TemplateTakeAwayActivity::class.java).apply {
                putExtra("STORE_ID", storeId)
                putExtra("service_type", templateType)
                // The Serializable cast picks the putExtra(String, Serializable) overload; it
                // throws at runtime if ContactItem does not implement Serializable.
                putExtra("ARG_CONTACT_ITEM", contactItem as Serializable)
            }
    }

}
