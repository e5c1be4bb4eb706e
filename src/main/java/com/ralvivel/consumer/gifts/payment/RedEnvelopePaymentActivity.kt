/*
 * Collects an amount, an opening date and an optional message for a red envelope gift, then
 * returns the filled RedEnvelopeItem to the caller as the activity result. onCreate injects
 * dependencies, hands the view model to the base payment activity and builds the screen. The
 * envelope item is taken lazily from the view model's payment data and is changed in place by the
 * amount callback, the date picker and the comment-dialog result. Each of those calls
 * enableNextButton afterwards, so Next is enabled only once a date is set and the amount is
 * positive. Next returns the item with RESULT_OK; the home button returns RESULT_CANCELED.
 */
package com.ralvivel.consumer.gifts.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.generic.DatePickerFragment
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.RedEnvelopeItem
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.format
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.launch

class RedEnvelopePaymentActivity : BasePaymentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerRedEnvelopComponents.factory().create(appComponent = (applicationContext as App).appComponent)
            .inject(this)
        // The base class must hold the view model before it subscribes to its events, and
        // onViewCreated must receive the intent's payment info before paymentType is read back.
        setPaymentViewModel(viewModel)
        super.subscribeToViewModelEvents()
        viewModel.onViewCreated(paymentInfo = paymentInfoFromIntent)
        paymentType = viewModel.paymentType
        super.setSimplifyWalletInfo(com.ralvivel.consumer.resources.R.drawable.ic_balance_feature_16)

        binding.overpaymentLayout.setInvisible()
        binding.icArrowTitle.setInvisible()

        setupUi()
        setupBehaviourForThisPaymentType()
    }

    private fun setupUi() {
        with(binding) {
            toolbar.title = ""
            icArrowTitle.setGone()
            setSupportActionBar(toolbar)
            // A null contact, or a null or empty local name, falls back to the unknown-user
            // string.
            title.text = if (viewModel.getContact()?.localName.isNullOrEmpty().not()) {
                viewModel.getContact()?.localName
            } else {
                getString(R.string.pay_unknown_user)
            }

            description.text = paymentInfoFromIntent.data.description
            // An empty description hides its view.
            description.show(description.text.isNotEmpty())
            viewModel.getContact()?.let { contact ->
                image.loadImage(contact.image, contact.imagePlaceHolder, true)
            }
            binding.buttonContainer.removeAllViews()

            (basePaymentViewModel as PaymentViewModel).setInitialAmount(
                value = Money(
                    paymentInfoFromIntent.options.amountCent,
                    paymentInfoFromIntent.options.currency
                )
            )

            paymentButtonSend.text = getString(R.string.generic_next)
            showCommentSectionOnly()
            // Shows the message already on the item, or the default prompt when the message is
            // null.
            binding.userPaymentCommentGifButtonTitle2.text =
                redEnvelopeItem.message
                    ?: getString(R.string.user_payment_comment_button_title_v2)
            binding.userPaymentCommentGifButtonTitle2.setOnClickListener {
                analytics.trackP2PCommentAdded()
                // The dialog opens pre-filled with the current message, or an empty string when
                // there is none; its text comes back through the RESULT_TEXT listener below.
                val dialog = AddCommentOrNoteDialogFragment.newInstance(
                    AddCommentOrNoteDialogFragment.Companion.CommentOrNote.COMMENT, redEnvelopeItem.message ?: ""
                )
                dialog.show(supportFragmentManager, "COMMENT")
            }
            val openingDateButton = getOrAddExtraButton(ExtraButtonType.OpeningDate)
            // Labels the button with the chosen date in day, short month and year form, or with
            // the add-date prompt while no date is set.
            openingDateButton.text = redEnvelopeItem.date?.let {
                it.format("dd MMM yyyy")
            } ?: getString(R.string.red_envelope_new_add_opening_date)
            openingDateButton.show(true)
            openingDateButton.setOnClickListener {
                // The picker starts at the item's current date and receives the current moment as
                // minDate; picking a date stores it on the item, relabels the button and re-checks
                // Next.
                val fragment =
                    DatePickerFragment(currentDate = redEnvelopeItem.date, minDate = Date()) { date ->
                        redEnvelopeItem.date = date
                        openingDateButton.text = date.format("dd MMM yyyy")
                        enableNextButton()
                    }
                fragment.show(supportFragmentManager, "DATE")
            }
            // Receives the text from the comment dialog. Non-blank text becomes the envelope
            // message; blank text clears the message and restores the default label.
            supportFragmentManager.setFragmentResultListener("RESULT_TEXT", this@RedEnvelopePaymentActivity) { _, bundle ->
                lifecycleScope.launch {
                    // A missing TEXT key yields an empty string, which is blank, so it clears the
                    // message.
                    val text = bundle.getString("TEXT", "")
                    if (text.isNotBlank()) {
                        redEnvelopeItem.message = text
                        binding.userPaymentCommentGifButtonTitle2.text = text
                    } else {
                        redEnvelopeItem.message = null
                        binding.userPaymentCommentGifButtonTitle2.text =
                            (getString(R.string.user_payment_comment_button_title_v2))
                    }
                    enableNextButton()
                }
            }
        }
    }

    /**
     * Cast on first use; it throws ClassCastException if dataObject is not a RedEnvelopeItem. All
     * handlers edit this one instance, and it is the object placed in the result.
     */
    private val redEnvelopeItem by lazy {
        (viewModel.paymentData.dataObject) as RedEnvelopeItem
    }
    /**
     * Built with this activity as owner, with view model exceptions routed to
     * archExceptionHandler.
     */
    private val viewModel: RedEnvelopePaymentViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            owner = this,
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = RedEnvelopePaymentViewModel::class.java
        )
    }

    /**
     * Stores the Long amount on the item as Money, re-checks Next, then forwards the amount to the
     * view model as an UpdateAmount action.
     */
    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        redEnvelopeItem.amount = Money(amount)
        enableNextButton()
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
    }

    /**
     * Only the home item is handled, but the method returns true for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        return true
    }

    override fun setupBehaviourForThisPaymentType() {
        // The throttled click puts the item into the result intent under GIFT_ITEM and closes the
        // screen.
        binding.paymentButtonSend.setOnClickListenerThrottle {
            val intent = Intent()
            intent.putExtra(GIFT_ITEM, redEnvelopeItem)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun enableNextButton() {
        // A null amount counts as zero. For example, a set date with an amount of 0 keeps Next
        // disabled, a positive amount with no date also keeps it disabled, and a set date with a
        // positive amount enables it.
        val amount = redEnvelopeItem.amount?.amount ?: BigDecimal.ZERO
        binding.paymentButtonSend.isEnabled = redEnvelopeItem.date != null && amount > BigDecimal.ZERO
    }

    companion object {
        /**
         * The key the caller reads the returned RedEnvelopeItem from.
         */
        const val GIFT_ITEM = "GIFT_ITEM"
    }
}
