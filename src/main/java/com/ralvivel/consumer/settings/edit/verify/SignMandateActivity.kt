/*
 * Shows a series of mandate documents in a pager the user cannot swipe, steps through them, and
 * asks for a PIN before signing. Taps on the accept button go to the view model as Next actions.
 * The state collector reacts to each state by moving the pager, starting the PIN check, switching
 * the button's loading spinner, relabelling the button, or finishing with RESULT_OK. The PIN
 * screen's result comes back to the view model as Sign or Cancel. Each page loads its document
 * into a WebView, either directly or through a raw HTML template.
 */
package com.ralvivel.consumer.settings.edit.verify

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.consumer.settings.databinding.ActivitySignMandateBinding
import com.ralvivel.consumer.settings.databinding.ItemMandateBinding
import com.ralvivel.consumer.settings.edit.verify.actions.SignMandateAction
import com.ralvivel.consumer.settings.edit.verify.states.SignMandateState
import com.ralvivel.consumer.settings.edit.verify.viewmodels.SignMandateViewModel
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.PinType
import de.greenrobot.common.io.IoUtils
import java.io.InputStreamReader
import timber.log.Timber

class SignMandateActivity : BaseActivity(true) {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate. No
     * synchronisation is used because it is only touched from the UI thread.
     */
    private val binding: ActivitySignMandateBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySignMandateBinding.inflate(layoutInflater)
    }

    private val viewModel: SignMandateViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, SignMandateViewModel::class.java)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK leads to Sign; any other result, such as
     * backing out of the PIN screen, sends Cancel.
     */
    private val checkPinActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                Timber.i("Pin verified, start signing")
                viewModel.onUser(SignMandateAction.Sign)
            } else {
                Timber.w("Check pin failed")
                viewModel.onUser(SignMandateAction.Cancel)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.genericAccept.setOnClickListener {
            viewModel.onUser(SignMandateAction.Next)
        }
        // Swiping is turned off, so pages change only when a Next state arrives.
        binding.vpDocuments.isUserInputEnabled = false
    }

    override suspend fun registerStateCollector() {
        viewModel.state.collect { signMandateState ->
            when (signMandateState) {
                is SignMandateState.Error -> {
                    binding.clpDocLoader.setGone()
                    binding.genericAccept.setLoading(false)
                    showError(signMandateState.error)
                }
                SignMandateState.Sign -> {
                    // Starts the PIN screen with fingerprint unlock enabled, the forgot-PIN option
                    // hidden, and the signing PIN type. Its result arrives in
                    // checkPinActivityResult.
                    checkPinActivityResult.launch(junction.auth.checkPin.apply {
                        putExtra("UNLOCK_WITH_FINGERPRINT", true)
                        putExtra("SHOW_FORGOT_PIN", false)
                        putExtra("ARG_PIN_TYPE", PinType.SignMandateLocked)
                    })
                }
                SignMandateState.Finish -> {
                    binding.genericAccept.setLoading(false)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                SignMandateState.Next -> {
                    // Moves forward one page, for example from page 0 to page 1.
                    binding.vpDocuments.currentItem = binding.vpDocuments.currentItem + 1
                }
                // A cancelled signing only stops the spinner, so the user stays on the current
                // page and can try again.
                SignMandateState.FirmCanceled -> {
                    binding.genericAccept.setLoading(false)
                }
                SignMandateState.Signing -> {
                    binding.genericAccept.setLoading(true)
                }
                is SignMandateState.MandatesReady -> {
                    binding.clpDocLoader.setGone()
                    // When the list is null or empty, only the loader is hidden. The button stays
                    // hidden and no adapter is set.
                    if (signMandateState.documents.isNotNullOrEmpty()) {
                        // Labels the button for the first document before any page is bound.
                        viewModel.onUser(SignMandateAction.UpdateButton(signMandateState.documents.first()))
                        binding.genericAccept.setVisible()
                        binding.vpDocuments.adapter =
                            ViewPagerAdapter(viewModel, signMandateState.documents.toMutableList())
                    }
                }
                is SignMandateState.UpdateButton -> {
                    // The three mandate types get the sign-mandate label. Any other type,
                    // including a null one, gets the generic accept label.
                    when (signMandateState.document.type) {
                        "SIGN_MANDATE",
                        "SEPA",
                        "SIGN_MANDATE_NO_POLICY" -> {
                            binding.genericAccept.text = getString(com.ralvivel.consumer.resources.R.string.activation_step_sign_mandate_action_title)
                        }
                        else -> {
                            binding.genericAccept.text = getString(com.ralvivel.consumer.resources.R.string.generic_accept)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the view model so that binding a page can report which document it shows.
     */
    private class ViewPagerAdapter(
        private val viewModel: SignMandateViewModel,
        private val documents: List<DocumentResponse>
    ) :
        RecyclerView.Adapter<ViewPagerAdapter.ViewPagerHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
            return ViewPagerHolder(ItemMandateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
            holder.bind(documents[position])
        }

        override fun getItemCount(): Int {
            return documents.size
        }

        inner class ViewPagerHolder(private val itemHolderBinding: ItemMandateBinding) :
            RecyclerView.ViewHolder(itemHolderBinding.root) {

            fun bind(document: DocumentResponse) {
                // Every bind sends UpdateButton, so the button label follows the most recently
                // bound page.
                viewModel.onUser(SignMandateAction.UpdateButton(document))
                itemHolderBinding.tvMandateTitle.text = document.title
                itemHolderBinding.webView.loadUrl(document)
            }
        }

        private fun WebView.loadUrl(
            document: DocumentResponse?
        ) {
            // Turning off the cache, clearing cache and history, and loading a blank page first
            // stop a reused WebView from showing the previous document while the next one loads.
            this.apply {
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                clearCache(true)
                clearHistory()
                // Erase old data "about:blank"
                loadUrl("about:blank")
                // If there is no URL, hide the WebView
                val url: String? = document?.preSignedUrl?.url
                // With no document or no pre-signed URL, the WebView is hidden and returns early,
                // but the title set in bind stays visible.
                if (document == null || url == null) {
                    visibility = View.GONE
                    return@loadUrl
                }
                visibility = View.VISIBLE

                when {
                    // Formats are compared case-insensitively. Only HTML documents are loaded
                    // straight from their URL.
                    document.format.equals("HTML", ignoreCase = true) -> {
                        loadUrl(url)
                    }
                    else -> {
                        // Every other format is shown through the bundled raw template, with each
                        // "{0}" replaced by the URL. The result is loaded as UTF-8 text/html with
                        // no base URL.
                        loadDataWithBaseURL(
                            null,
                            IoUtils.readAllCharsAndClose(
                                InputStreamReader(resources.openRawResource(com.ralvivel.customer.R.raw.download_pdf_file))
                            ).replace("{0}", url),
                            "text/html", "UTF-8", null
                        )
                    }
                }
            }
        }
    }
}
