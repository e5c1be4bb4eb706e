/*
 * Provides a form screen that either creates a postal slip client or edits the client passed in
 * the launching intent. The inner Handler is bound to the layout and holds one observable field
 * per address value, each seeded from that client. Its Rx pipelines turn the selected spinner
 * index into a country code, and they set fabVisible to true only when every field is non-blank.
 * The button click sends a patch for an existing client or a post for a new one through the shared
 * PostalSlipFlow, and the screen closes on success. onCreate assigns postalSlipFlow before it
 * creates the Handler and wires up the views.
 */
package com.ralvivel.consumer.postalslip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.legacy.bindingFrom
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.postalslip.databinding.ActivityPostalSlipClientEditBinding
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ItemCountryBinding
import io.reactivex.rxjava3.core.Observable
import kotlin.properties.Delegates

class PostalSlipClientEditActivity : BaseActivity(true) {

    /**
     * Reading this before onCreate assigns it throws IllegalStateException.
     */
    var postalSlipFlow: PostalSlipFlow by Delegates.notNull()

    val countryList: List<String> by lazy { availableRegions }

    /**
     * Null means the screen inserts a new client, and non-null means it edits that client.
     */
    private val clientResponse: PostalSlipClientResponse? by lazy {
        intent.getSerializableExtra(ARG_CLIENT_RESPONSE) as PostalSlipClientResponse?
    }

    /**
     * The Handler is first built when onCreate binds it, so its init reads clientResponse and
     * countryList at that point.
     */
    private val myHandler: Handler by lazy { Handler() }

    companion object {

        const val ARG_CLIENT_RESPONSE = "CLIENT_RESPONSE"

        /**
         * With the default null, the extra holds null and the activity opens in insert mode.
         */
        fun newIntent(context: Context, clientResponse: PostalSlipClientResponse? = null) =
            Intent(context, PostalSlipClientEditActivity::class.java).putExtra(ARG_CLIENT_RESPONSE, clientResponse)
    }

    override public suspend fun registerStateCollector() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before any use of injected members in the Handler or the views.
        DaggerPostalSlipComponent.factory().create((applicationContext as App).appComponent).inject(this)
        postalSlipFlow = PostalSlipFlow.getInstance(applicationContext)

        val binding: ActivityPostalSlipClientEditBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_postal_slip_client_edit)
        binding.handler = myHandler

        // Both overrides build the same row: bindingFrom is handed convertView for reuse, and the
        // flag image path is derived from the country string.
        binding.countrySpinner.setAdapter(object : ArrayAdapter<String>(this, com.ralvivel.customer.R.layout.simple_spinner_item_stati_style,
                                                                        countryList)
        {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val binding: ItemCountryBinding = bindingFrom(context, convertView, com.ralvivel.customer.R.layout.item_country)
                val country = getItem(position)

                binding.countryFlag.loadImage("https://mobile-resources.example/images/flags/$country.png")
                binding.country = country
                return binding.root
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val binding: ItemCountryBinding = bindingFrom(context, convertView, com.ralvivel.customer.R.layout.item_country)
                val country = getItem(position)

                binding.countryFlag.loadImage("https://mobile-resources.example/images/flags/$country.png")
                binding.country = country
                return binding.root
            }
        })

        binding.toolbar.setNavigationOnClickListener { finish() }
        // The title and subtitle are fixed once at creation, based on whether a client was passed
        // in.
        binding.toolbar.title =
                getString(if (myHandler.isEdit) com.ralvivel.consumer.resources.R.string.postal_slip_update_client_title else com.ralvivel.consumer.resources.R.string.postal_slip_insert_client_title)
        binding.subtitle.text =
                getString(if (myHandler.isEdit) com.ralvivel.consumer.resources.R.string.postal_slip_update_client_message else com.ralvivel.consumer.resources.R.string.postal_slip_insert_client_message)
    }

    inner class Handler {

        val isEdit = clientResponse != null

        val firstName = ObservableString(clientResponse?.firstName)
        val lastName = ObservableString(clientResponse?.lastName)
        val address = ObservableString(clientResponse?.address)
        val streetNumber = ObservableString(clientResponse?.streetNumber)
        val zip = ObservableString(clientResponse?.zip)
        val city = ObservableString(clientResponse?.city)

        /**
         * A missing nation falls back to "IT". For a list ["DE", "IT"], a null nation gives index
         * 1. A nation such as "FR" that is not in the list gives -1, which the init clamps to 0,
         * so the country becomes "DE".
         */
        val addressCountrySelected = ObservableInt(countryList.indexOf(clientResponse?.nation ?: "IT"))
        val addressCountry = ObservableString()

        /**
         * This stays false until the combineLatest below first emits.
         */
        val fabVisible = ObservableBoolean()

        init {
            // The selected index is clamped to the list, e.g. -1 when the nation is not available
            rxSubscription +=
                    addressCountrySelected.toRxObservable().map { index -> addressCountry.set(countryList[index.coerceIn(countryList.indices)]) }
                            .subscribe()

            // combineLatest emits only after all seven sources have emitted once. After that,
            // every change to any field recomputes fabVisible from the latest values. Both
            // pipelines need subscribe() to run at all, and they are added to rxSubscription.
            rxSubscription += Observable.combineLatest(
                firstName.toRxObservable(),
                lastName.toRxObservable(),
                address.toRxObservable(),
                streetNumber.toRxObservable(),
                zip.toRxObservable(),
                city.toRxObservable(),
                addressCountry.toRxObservable()
            )
            { _firstName: String, _lastName: String, _address: String, _streetNumber: String,
              _zip: String, _city: String, _addressCountry: String ->
                fabVisible.set(
                    _firstName.isNotBlank() && _lastName.isNotBlank() &&
                            _address.isNotBlank() && _streetNumber.isNotBlank() &&
                            _zip.isNotBlank() && _city.isNotBlank() && _addressCountry.isNotBlank()
                )
            }.subscribe()
        }

        fun clickFab(view: View) {
            // In edit mode the client's uid is passed with !!, so a response without a uid throws
            // here before any request is made.
            clientResponse?.let { response ->
                rxSubscription += postalSlipFlow.postalSlipClientPatch(
                    response.uid!!,
                    firstName.get(),
                    lastName.get(),
                    address.get(),
                    streetNumber.get(),
                    zip.get(),
                    city.get(),
                    addressCountry.get()
                )
                    .subscribe({ finish() }, exceptionHandler(view))
            } ?: let {
                // In insert mode no uid is sent. On success, finish() closes the screen, and
                // errors are passed to exceptionHandler with the clicked view.
                rxSubscription += postalSlipFlow.postalSlipClientPost(
                    firstName.get(),
                    lastName.get(),
                    address.get(),
                    streetNumber.get(),
                    zip.get(),
                    city.get(),
                    addressCountry.get()
                )
                    .subscribe({ finish() }, exceptionHandler(view))

            }
        }
    }
}
