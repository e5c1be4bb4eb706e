/*
 * Runs a screen where the user builds a delivery request for a store by picking an address from
 * search predictions, choosing a date and time and typing an order, then sends it by WhatsApp or
 * email. Views and debounced text flows turn user input into StoreDeliveryTemplateAction values
 * passed to viewModel.onUser. The view model answers with StoreDeliveryTemplateState values, which
 * registerStateCollector turns into view updates or an outgoing intent. The screen closes after a
 * WhatsApp intent is started, or after an email intent that some installed app can handle.
 * newIntent puts the three extras this screen is launched with.
 */
package com.ralvivel.consumer.stores.actiontemplate.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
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
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.actiontemplate.emailObject
import com.ralvivel.consumer.stores.actiontemplate.messageFormatter
import com.ralvivel.consumer.stores.actiontemplate.showPickerDateTime
import com.ralvivel.consumer.stores.databinding.ActivityActionTemplateDeliveryBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TemplateDeliveryActivity : BaseActivity(false) {

    /**
     * Created on first access by ArchViewModelFactory, which receives the application, this
     * activity and archExceptionHandler as a function reference.
     */
    private val viewModel: TemplateDeliveryViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            TemplateDeliveryViewModel::class.java
        )
    }

    /**
     * Lazy without locking. The first access is the setContentView call in onCreate, so the same
     * inflated layout is used from then on.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionTemplateDeliveryBinding.inflate(layoutInflater)
    }

    /**
     * Fills the address field's dropdown. Its data is replaced each time an AddressList state
     * arrives.
     */
    private val placeAddressAdapter: PlaceAdapter by lazy {
        PlaceAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerStoresComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.deliveryAddress.setAdapter(placeAddressAdapter)

        // Only the last text after 300 ms without typing is searched. Typing "Cal" and then
        // "Calle" within 300 ms sends just "Calle". Null or empty text is filtered out, so
        // clearing the field starts no search.
        binding.deliveryAddress.textChanges()
            .debounce(300L)
            .filter { it.isNotNullOrEmpty() }
            .onEach {
                viewModel.onUser(StoreDeliveryTemplateAction.SearchAddressPredictions(it?.toString()))
            }
            .launchIn(lifecycleScope)

        // Empty text is sent too, so clearing the order field also clears the order in the view
        // model.
        binding.order.textChanges()
            .debounce(300L)
            .onEach {
                viewModel.onUser(StoreDeliveryTemplateAction.ChangedOrder(it?.toString()))
            }
            .launchIn(lifecycleScope)

        // The prediction at the clicked position goes to the view model, which resolves it into an
        // address. A SelectedAddress state then writes that address text back into this field.
        binding.deliveryAddress.setOnItemClickListener { _, _, pos, _ ->
            viewModel.onUser(
                StoreDeliveryTemplateAction.ExtractIdAndRetrieveAddress(placeAddressAdapter.getItem(pos))
            )
            // Focus is cleared 150 ms later on the main looper rather than inside the click
            // callback itself.
            Handler(Looper.getMainLooper()).postDelayed({ binding.deliveryAddress.clearFocus() }, 150)
        }

        // The keyboard's Next action jumps straight to the date picker by simulating a click.
        // Returning true consumes every editor action, not only Next.
        binding.deliveryAddress.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.deliveryAddress.clearFocus()
                binding.dateAndTime.performClick()
            }
            true
        }

        // The picker callback passes all five date and time fields to the view model in a single
        // action.
        binding.dateAndTime.setOnClickListenerThrottle {
            showPickerDateTime(this) { year, month, day, hour, minute ->
                viewModel.onUser(StoreDeliveryTemplateAction.DateSelected(year, month, day, hour, minute))
            }
        }

        binding.fab.setOnClickListener {
            clickFab()
        }
    }

    /**
     * The analytics event fires before the view model is told. Any message to send comes back
     * later as an OpenWhatsApp or OpenEmail state.
     */
    private fun clickFab() {
        analytics.fireEvent("shop_delivery_template_next")
        viewModel.onUser(StoreDeliveryTemplateAction.ClickFab)
    }

    override suspend fun registerStateCollector() {
        // Collection suspends for as long as the state flow is active. States are handled one at a
        // time, in the order they are emitted.
        viewModel.state.collect {
            when (it) {
                is StoreDeliveryTemplateState.ShowFab -> {
                    binding.fab.show(it.show)
                }
                is StoreDeliveryTemplateState.AddressList -> {
                    placeAddressAdapter.setData(it.listAddress)
                }
                is StoreDeliveryTemplateState.SelectedAddress -> {
                    binding.deliveryAddress.setText(it.addressText)
                }
                is StoreDeliveryTemplateState.DateSelected -> {
                    binding.dateAndTime.setText(it.calendar?.time?.time?.formatFriendlyDateExtended(this).toString())
                    // The keyboard opens on the order field only when a date is actually set, so
                    // the next step follows right after picking a time.
                    if (it.calendar?.time?.time != null) {
                        binding.order.focusAndShowKeyboard()
                    }
                }
                is StoreDeliveryTemplateState.OpenWhatsApp -> {
                    // Uses the same formatter as the email branch, differing in the channel name
                    // passed. it.value is the WhatsApp target given to getWhatsAppIntent.
                    val text = messageFormatter(
                        this,
                        "WHATSAPP",
                        it.scene,
                        it.addressSelected,
                        it.calendarSelected.time.time.formatFriendlyDateExtended(this).toString(),
                        it.nameAndSurname,
                        it.profilePhoneNumber,
                        order = it.order
                    )
                    startActivity(getWhatsAppIntent(it.value, text))
                    finish()
                }
                is StoreDeliveryTemplateState.OpenEmail -> {
                    val text = messageFormatter(
                        this,
                        "EMAIL",
                        it.scene,
                        it.addressSelected,
                        it.calendarSelected.time.time.formatFriendlyDateExtended(this).toString(),
                        it.nameAndSurname,
                        it.profilePhoneNumber,
                        order = it.order
                    )

                    val intent = sendEmailTo(emailObject(this, it.scene), it.value, text, null)

                    // If no app can handle the email intent, a generic error snackbar shows and
                    // the screen stays open with its input intact.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                        finish()
                    } else {
                        Snackbar.make(
                            findViewById<View>(android.R.id.content).rootView,
                            R.string.error_generic,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The extra keys are plain string literals that the receiving side must match exactly.
         * Casting to Serializable selects that overload of putExtra.
         */
        fun newIntent(context: Context, storeId: String?, templateType: String, contactItem: ContactItem): Intent {
            return Intent(context, TemplateDeliveryActivity::class.java).apply {
                putExtra("STORE_ID", storeId)
                putExtra("service_type", templateType)
                putExtra("ARG_CONTACT_ITEM", contactItem as Serializable)
            }
        }
    }
}
