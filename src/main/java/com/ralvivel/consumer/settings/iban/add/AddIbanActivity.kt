package com.ralvivel.consumer.settings.iban.add

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.getClipboardText
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

class AddIbanActivity : BaseActivity(withBottomSheet = true) {

    private val viewModel: AddIbanViewModel by viewModels {
        DefaultViewModelFactory(
            exceptionHandler = ::archExceptionHandler,
            modelClass = AddIbanViewModel::class.java
        )
    }

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val ibanScanActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK reaches the view model, so a cancelled scan changes nothing.
            if (it.resultCode == RESULT_OK) {
                viewModel.onUser(AddIbanAction.Scanned(newIban = it.data?.getStringExtra("iban")))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SatisTheme {
                AddIbanScreen(viewModel = viewModel,
                    onClose = { finish() },
                    onContactClicked = { navigateToContact() },
                    onScanClicked = { launchScan() },
                    onPasteClicked = { pasteFromClipboard() },
                    onFaqClicked = { navigateToFaq() },
                    onSepaMandateFaqClicked = { navigateToSepaMandateFaq() },
                    onSuccessful = { ibanVerificationInProgress ->
                        Intent().apply {
                            putExtra("IBAN_VERIFICATION_IN_PROGRESS", ibanVerificationInProgress)
                            // setResult must run before finish() for the result to reach the
                            // launching activity.
                            setResult(RESULT_OK, this)
                            finish()
                        }
                    })
            }
        }
    }

    private fun navigateToContact() {
        startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
    }

    private fun launchScan() {
        ibanScanActivityResult.launch(junction.scan.iban)
    }

    private fun pasteFromClipboard() {
        // A null clipboard sends no action, so the current input stays as it is.
        getClipboardText(this)?.let { viewModel.onUser(AddIbanAction.NewIban(it)) }
    }

    private fun navigateToFaq() {
        startActivity(junction.faqRouter.detail.apply {
            // The UID literal exceeds Int range, so it is stored as a Long extra.
            putExtra("UID", 12147643469981)
        })
    }

    private fun navigateToSepaMandateFaq() {
        startActivity(junction.faqRouter.detail.apply {
            putExtra("UID", 18373323363229)
        })
    }
}
