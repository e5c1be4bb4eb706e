/*
 * Shows the bank details a user needs to top up by bank transfer. It reads a MultiIbanResponse
 * from the "inbound" intent extra and fills the beneficiary name, IBAN, country, BIC and
 * remittance reference. The country is taken from the IBAN. Tapping any value or its copy button
 * copies that value to the clipboard. The share button sends all values as one plain-text block.
 * Below the values, a disclaimer ends in a coloured, bold "learn more" part, and tapping it opens
 * the same FAQ detail as the toolbar help item.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ShareUtils
import com.ralvivel.consumer.budget.databinding.ActivityBankTransferTopupIbandetailsBinding
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.extensions.clipboard
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode

class BankTransferTopupIBANDetailsActivity : BaseActivity(true) {

    /**
     * Inflated once on first access without locking, so it must only be read on the main thread,
     * as every use here is.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBankTransferTopupIbandetailsBinding.inflate(layoutInflater) }

    /**
     * Read from the "inbound" extra on first use. It may be null, so every read below goes through
     * safe calls.
     */
    private val multiIbanResponse by lazy { intent.getSerializableSafe("inbound", MultiIbanResponse::class.java) }

    private val shareUtils: ShareUtils by lazy { ShareUtils(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are injected before the content view and listeners are set up, so no click
        // handler can run before injection.
        DaggerBudgetComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Returns true only for the help-center item, marking that click as handled. Any other
        // item returns false.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == com.ralvivel.consumer.budget.R.id.action_iban_help_center) {
                this.startActivity(
                    junction.faqRouter.detail.apply {
                        putExtra("UID", 14186432963101L)
                    }
                )
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        val iban = multiIbanResponse?.inboundTopUpCode?.beneficiary?.iban
        val beneficiary = multiIbanResponse?.inboundTopUpCode?.beneficiary?.name
        // The first two characters of an IBAN are its country code, so "DE89…" passes "DE" to
        // countryName. A null IBAN gives an empty string instead of null.
        val country = multiIbanResponse?.inboundTopUpCode?.beneficiary?.iban?.take(2)?.countryName() ?: ""
        val reference = multiIbanResponse?.inboundTopUpCode?.remittanceCode
        val bic = multiIbanResponse?.inboundTopUpCode?.beneficiary?.bic

        binding.iban.text = iban
        binding.beneficiary.text = beneficiary
        binding.country.text = country
        binding.reference.text = reference
        binding.bic.text = bic

        binding.shareInfoButtonTitle.setOnClickListenerThrottle {
            val beneficiaryTitle = getString(R.string.multi_iban_inbound_beneficiary_title)
            val ibanTitle = getString(R.string.multi_iban_inbound_iban_title)
            val countryTitle = getString(R.string.postal_slip_client_nation_placeholder)
            val bicTitle = getString(R.string.multi_iban_inbound_bic_title)
            val referenceTitle = getString(R.string.multi_iban_inbound_remittance_title)
            // Same string as the on-screen disclaimer, formatted with the account IBAN, the bank
            // and the remittance code.
            val disclaimer = getString(R.string.multi_iban_inbound_disclaimer_message_v2, multiIbanResponse?.iban, multiIbanResponse?.bank, multiIbanResponse?.inboundTopUpCode?.remittanceCode)

            // Title and value pairs separated by blank lines, then a divider and the HTML-rendered
            // disclaimer as text. A null value appears as the word "null".
            val text = "$beneficiaryTitle" +
                "\n$beneficiary" +
                "\n" +
                "\n$ibanTitle" +
                "\n$iban" +
                "\n" +
                "\n$countryTitle" +
                "\n$country" +
                "\n" +
                "\n$bicTitle" +
                "\n$bic" +
                "\n" +
                "\n$referenceTitle" +
                "\n$reference" +
                "\n---" +
                "\n${disclaimer.fromHtml()}"

            shareUtils.shareTextChooser(this, text)
        }

        // Each value view and its matching copy button copy the same value under the same
        // clipboard label.
        setCopyToClipboardListener(binding.beneficiary, "Beneficiary", beneficiary)
        setCopyToClipboardListener(binding.iban, "IBAN", iban)
        setCopyToClipboardListener(binding.country, "Country", country)
        setCopyToClipboardListener(binding.reference, "Reference", reference)
        setCopyToClipboardListener(binding.bic, "BIC", bic)

        setCopyToClipboardListener(binding.copyBeneficiary, "Beneficiary", beneficiary)
        setCopyToClipboardListener(binding.copyIban, "IBAN", iban)
        setCopyToClipboardListener(binding.copyCountry, "Country", country)
        setCopyToClipboardListener(binding.copyReference, "Reference", reference)
        setCopyToClipboardListener(binding.copyBic, "BIC", bic)

        val text = getString(R.string.multi_iban_inbound_disclaimer_message_v2, multiIbanResponse?.iban, multiIbanResponse?.bank, multiIbanResponse?.inboundTopUpCode?.remittanceCode)
        // Holds the disclaimer, a space, then the learn-more text. Both spans start after the
        // space and end at the final length, so they cover only the learn-more text.
        val ssbMessageAfterReference = SpannableStringBuilder()
        ssbMessageAfterReference.append(text.fromHtml())
        ssbMessageAfterReference.append(" ")
        val color = ForegroundColorSpan(getColor(R.color.txt_action_secondary))
        // If the rendered disclaimer plus the space is 120 characters, both starts are 120 and the
        // spans run to 120 plus the learn-more length.
        val ibanHyperLinkStart: Int = ssbMessageAfterReference.length
        val bold = StyleSpan(Typeface.BOLD)
        val boldStart: Int = ssbMessageAfterReference.length
        ssbMessageAfterReference.append(getString(R.string.generic_learn_more))
        ssbMessageAfterReference.setSpan(bold, boldStart, ssbMessageAfterReference.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssbMessageAfterReference.setSpan(color, ibanHyperLinkStart, ssbMessageAfterReference.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // An immutable copy of the styled text. The whole view, not just the learn-more part,
        // opens the FAQ detail.
        binding.multiIbanInboundDisclaimerMessageV2.text = SpannedString(ssbMessageAfterReference)
        binding.multiIbanInboundDisclaimerMessageV2.setOnClickListener {
            this.startActivity(
                junction.faqRouter.detail.apply {
                    putExtra("UID", 14186432963101L)
                }
            )
        }
    }

    /**
     * Null text is copied as an empty string. The copied toast appears only when clipboard reports
     * success.
     */
    private fun setCopyToClipboardListener(view: View, label: String, text: String?) {
        view.setOnClickListenerThrottle {
            if (this@BankTransferTopupIBANDetailsActivity.clipboard(label, text.orEmpty())) {
                Toast.makeText(this@BankTransferTopupIBANDetailsActivity, R.string.generic_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
