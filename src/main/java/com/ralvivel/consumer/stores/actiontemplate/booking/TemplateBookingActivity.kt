/*
 * Lets a user fill in a booking request for a store and sends it out by email or WhatsApp. The
 * companion builds the launch intent. onCreate wires the order, people-count and date fields to
 * view-model actions. registerStateCollector turns each state the view model emits back into UI:
 * it toggles the fab, shows the chosen date, or builds the message and opens the mail or WhatsApp
 * app. Input goes out as StoreBookingTemplateAction values and results come back as
 * StoreBookingTemplateState values, so the activity keeps no booking data of its own.
 */
package com.ralvivel.consumer.stores.actiontemplate.booking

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
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.textChanges
import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.stores.actiontemplate.emailObject
import com.ralvivel.consumer.stores.actiontemplate.messageFormatter
import com.ralvivel.consumer.stores.actiontemplate.showPickerDateTime
import com.ralvivel.consumer.stores.databinding.ActivityActionTemplateReservationBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TemplateBookingActivity : BaseActivity(false) {

    companion object {
        /**
         * The extra keys written here are plain string literals, so whatever reads them back must
         * use exactly the same strings. storeId may be null and is stored as a null extra.
         */
        fun newIntent(
            context: Context,
            storeId: String?,
            templateType: String,
            contactItem: ContactItem
        ): Intent {
            val intent = Intent(context, TemplateBookingActivity::class.java)
            intent.putExtra("STORE_ID", storeId)
            intent.putExtra("service_type", templateType)
            // The cast makes putExtra take the Serializable overload, so the contact item travels
            // in the intent as a serialized object.
            intent.putExtra("ARG_CONTACT_ITEM", contactItem as Serializable)
            return intent
        }
    }

    /**
     * NONE skips synchronization, which holds only while the binding is touched on the main
     * thread, as every use in this class is.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionTemplateReservationBinding.inflate(layoutInflater)
    }

    /**
     * The factory also receives archExceptionHandler, so errors raised in the view model are
     * routed back to this activity.
     */
    private val viewModel: TemplateBookingViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            owner = this,
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = TemplateBookingViewModel::class.java
        )
    }

    override suspend fun registerStateCollector() {
        // The when covers four states, each mapped to one screen update. The two "open" branches
        // end the activity once the external app has been launched.
        viewModel.state.collect {
            when (it) {
                is StoreBookingTemplateState.ShowFab -> binding.fab.show(it.show)
                is StoreBookingTemplateState.DateSelected -> {
                    binding.dateAndTime.setText(it.calendar?.time?.time?.formatFriendlyDateExtended(this).toString())
                    // The order field takes focus and the keyboard only after a real date was
                    // picked; a state with a null calendar updates the text and nothing more.
                    if (it.calendar?.time?.time != null) binding.order.focusAndShowKeyboard()
                }
                is StoreBookingTemplateState.OpenEmail -> {
                    val message = messageFormatter(
                        context = this,
                        social = "EMAIL",
                        scene = it.scene,
                        dateFormatted = it.calendarSelected.time.time.formatFriendlyDateExtended(this).toString(),
                        personNameAndSurname = it.nameAndSurname,
                        phoneNumber = it.profilePhoneNumber,
                        numberOfPeople = it.numberPeople,
                        order = it.order
                    )
                    val email = emailObject(this, it.scene)

                    val intent = sendEmailTo(
                        email,
                        it.value,
                        message,
                        null
                    )

                    // The chooser is started only if some installed app can handle the mail
                    // intent. Otherwise a short generic-error snackbar appears, the activity stays
                    // open, and the user keeps what they typed.
                    when (intent.resolveActivity(packageManager) != null) {
                        true -> {
                            startActivity(intent)
                            finish()
                        }
                        false -> Snackbar.make(
                            findViewById<View>(android.R.id.content).rootView,
                            com.ralvivel.consumer.resources.R.string.error_generic,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                is StoreBookingTemplateState.OpenWhatsApp -> {
                    val message = messageFormatter(
                        context = this,
                        social = "WHATSAPP",
                        scene = it.scene,
                        dateFormatted = it.calendarSelected.time.time.formatFriendlyDateExtended(this).toString(),
                        personNameAndSurname = it.nameAndSurname,
                        phoneNumber = it.profilePhoneNumber,
                        numberOfPeople = it.numberPeople,
                        order = it.order
                    )
                    // Unlike the email branch, this one starts the intent without first checking
                    // that an app can handle it.
                    startActivity(
                        getWhatsAppIntent(
                            it.value,
                            message
                        )
                    )
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate and before any view is set up, so injected
        // members are ready before the listeners below can fire.
        DaggerStoresComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Only the text left after a 300 ms pause is sent. Empty text is sent too, so clearing
        // the field also clears the value in the view model.
        binding.order.textChanges()
            .debounce(300)
            .filter { it != null }
            .onEach { viewModel.onUser(StoreBookingTemplateAction.ChangedOrder(it?.toString())) }
            .launchIn(lifecycleScope)

        // The same 300 ms debounce as the order field; cleared text also clears the
        // previous count.
        binding.numberPeople.textChanges()
            .debounce(300)
            .filter { it != null }
            .onEach {
                viewModel.onUser(
                    StoreBookingTemplateAction.ChangedNumberPeople(it?.toString())
                )
            }
            .launchIn(lifecycleScope)

        // The throttled listener keeps a quick double tap from stacking two pickers. The picker
        // callback passes the raw date and time fields on unchanged, and the view model builds the
        // date from them.
        binding.dateAndTime.setOnClickListenerThrottle {
            showPickerDateTime(this) { year, month, dayOfMonth, hourOfDay, minute ->
                viewModel.onUser(
                    StoreBookingTemplateAction.DateSelected(
                        year, month, dayOfMonth, hourOfDay, minute
                    )
                )
            }
        }

        binding.fab.setOnClickListener { clickFab() }
    }

    private fun clickFab() {
        // The analytics event fires on every fab tap, before the view model decides which state,
        // if any, to emit.
        analytics.fireEvent("shop_reservation_template_next")
        viewModel.onUser(StoreBookingTemplateAction.ClickFab)
    }
}
