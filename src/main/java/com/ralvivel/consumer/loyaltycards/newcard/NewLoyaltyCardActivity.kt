/*
 * Creates or edits a loyalty card. It shows a live preview, a color picker and inputs for name,
 * code and note, and sends the finished card to the view model. The two MutableStateFlows
 * `cardLabel` and `cardCode` carry the input text (and values pushed from view-model state) into
 * the preview and decide whether the save FAB is visible. `cardColor` is shared by the color
 * picker, the state handler and the save action. Pressing the FAB locks the inputs and sends
 * `SaveCard`. The inputs stay locked until a state in `registerStateCollector` unlocks them
 * (error, invalid fiscal code or a cancelled mismatch dialog) or closes the screen (saved).
 */
package com.ralvivel.consumer.loyaltycards.newcard

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.*
import com.ralvivel.consumer.generic.IconBuilderDialogFragment
import com.ralvivel.consumer.loyaltycards.LoyaltyCardColors
import com.ralvivel.consumer.loyaltycards.databinding.ActivityNewLoyaltyCardBinding
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NewLoyaltyCardActivity : BaseActivity(true) {

  /**
   * Color as an ARGB int. The color picker and SetupCard write it; the FAB reads it. On save only
   * the RGB part is kept: 0xFF1E88E5 masked with 0xFFFFFF gives 0x1E88E5, which formats as
   * "#1E88E5".
   */
  var cardColor = 0

  private val viewModel: NewLoyaltyCardViewModel by viewModels {
    ArchViewModelFactory(application, this, ::archExceptionHandler, NewLoyaltyCardViewModel::class.java)
  }

  /**
   * Unsynchronized lazy, which is fine on the main thread; it is first inflated by setContentView
   * in onCreate.
   */
  private val binding by lazy(NONE) {
    ActivityNewLoyaltyCardBinding.inflate(layoutInflater)
  }

  private val loyaltyCardColors by lazy { LoyaltyCardColors(this) }
  private val interpolator = FastOutSlowInInterpolator()

  /**
   * Current card name; the name input pushes into it and SetupCard emits defaults into it.
   */
  val cardLabel = MutableStateFlow("")
  val cardCode = MutableStateFlow("")
  /**
   * A single switch read by all three inputs, so locking or unlocking goes through this flow and
   * not through each view.
   */
  val inputEnabled = MutableStateFlow(true)

  companion object {

    // Intent extra keys used by the three `newIntent` builders below.
    const val TYPE = "TYPE"
    const val CARD = "CARD"
    const val CODE = "CODE"
    const val ENCODING = "ENCODING"
    const val CREATED_BY = "CREATED_BY"

    // Opens an empty card form carrying only the creator tag.
    fun newIntent(context: Context, createdBy: String?) =
        Intent(context, NewLoyaltyCardActivity::class.java).apply {
          putExtra(CREATED_BY, createdBy)
        }

    // Opens the form for a card (which may be null) of the given type.
    fun newIntent(
        context: Context,
        card: LoyaltyCard?,
        cardType: CardType,
        createdBy: String?,
    ) = Intent(context, NewLoyaltyCardActivity::class.java).apply {
      putExtra(CARD, card)
      putExtra(TYPE, cardType)
      putExtra(CREATED_BY, createdBy)
    }

    // Opens the form prefilled with a raw code and encoding name, with no card object.
    fun newIntent(
        context: Context,
        code: String,
        encoding: String,
        cardType: CardType,
        createdBy: String?,
    ) = Intent(context, NewLoyaltyCardActivity::class.java).apply {
      putExtra(CODE, code)
      putExtra(ENCODING, encoding)
      putExtra(TYPE, cardType)
      putExtra(CREATED_BY, createdBy)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs before the UI is built. The cast requires the application to be `App`.
    DaggerLoyaltyCardsComponent.factory()
        .create((applicationContext as App).appComponent)
        .inject(this)
    setContentView(binding.root)
    setupUi()

    // Each label or code update refreshes the preview and shows the FAB only when both the name
    // and code inputs are non-empty. The check reads the input views, not the flow values, so both
    // collectors apply the same rule.
    lifecycleScope.launchWhenCreated {
      cardLabel.collect { name ->
        binding.name.text = name
        binding.fab.show(
            binding.nameInput.text.isNotNullOrEmpty() &&
                binding.codeInput.text.isNotNullOrEmpty(),
        )
      }
    }
    lifecycleScope.launchWhenCreated {
      cardCode.collect { code ->
        binding.code.text = code
        binding.fab.show(
            binding.nameInput.text.isNotNullOrEmpty() &&
                binding.codeInput.text.isNotNullOrEmpty(),
        )
      }
    }
  }

  private fun setupUi() {
    binding.toolbar.setNavigationOnClickListener { finish() }
    binding.recyclerViewColors.apply {
      LinearSnapHelper().attachToRecyclerView(this)
      // The adapter is endless, so `index` grows past the palette size and is wrapped with modulo;
      // with 10 colors, index 23 uses color 3.
      adapter = IconBuilderDialogFragment.IconBuilderInfiniteAdapter { index ->
        emojiTextViewContainer.setOnClickListener { view ->
          // Scroll the tapped color to the center of the list
          val center = (x + width / 2).toInt()
          // A positive difference scrolls forward and a negative one scrolls back, bringing the
          // tapped item to the middle.
          val viewCenter = (view.x + view.width / 2).toInt()
          smoothScrollBy(viewCenter - center, 0, interpolator)

          // The chosen color is only stored and previewed here; it is persisted when the FAB
          // builds the card.
          lifecycleScope.launch {
            cardColor =
              loyaltyCardColors.iconColors[index % loyaltyCardColors.iconColors.size].toInt()
            binding.card.setCardBackgroundColor(
              cardColor,
            )
          }
        }

        with(emojiTextView) {
          val drawable = GradientDrawable()
          drawable.shape = GradientDrawable.OVAL
          drawable.setColor(
            loyaltyCardColors.iconColors[index % loyaltyCardColors.iconColors.size]
              .toInt(),
          )
          background = drawable
        }
      }
    }

    // Name and code text flow into `cardLabel` and `cardCode`; all three inputs follow
    // `inputEnabled`.
    binding.nameInput.inputListener(cardLabel, true)
    binding.nameInput.setEnabled(inputEnabled)
    binding.codeInput.inputListener(cardCode, true)
    binding.codeInput.setEnabled(inputEnabled)
    binding.noteInput.setEnabled(inputEnabled)

    binding.genericCopy.setOnClickListenerThrottle {
      // The analytics event and the snackbar happen only when the copy reports success.
      if (clipboard("CARD_CODE", cardCode.value)) {
        getAnalytics().fireEvent("loyalty_cards_code_copied")
        Snackbar.make(
            findViewById(android.R.id.content),
            com.ralvivel.consumer.resources.R.string.generic_copied_to_clipboard,
            Snackbar.LENGTH_SHORT,
        )
            .show()
      }
    }

    binding.colorDescription.text = getString(R.string.color_new_card_hint).fromHtml()

    // Hides the FAB, shows progress and locks the inputs before sending, so the same form cannot
    // be saved twice while a save is in flight.
    binding.fab.setOnClickListenerThrottle {
      lifecycleScope.launch {
        binding.fab.show(false)
        binding.progress.setVisible()
        // Inputs stay locked while saving, until the save fails or is cancelled.
        inputEnabled.emit(false)
        // With the barcode option selected, the format is guessed from the code; any other
        // selection saves as "QR_CODE".
        val encodeType =
            if (binding.radioGroup.checkedRadioButtonId ==
                com.ralvivel.consumer.loyaltycards.R.id.shortcut_barcode_title) {
              cardCode.value.getPossibleBarcodeFormat()
            } else {
              "QR_CODE"
            }
        viewModel.onUser(
            NewLoyaltyCardAction.SaveCard(
                card =
                    LoyaltyCard(
                        code = cardCode.value,
                        label = cardLabel.value,
                        encodeType = encodeType,
                        colorCode =
                            String.format("#%06X", 0xFFFFFF and cardColor).uppercase(),
                        note = binding.noteInput.text.toString(),
                        lastUpdate = System.currentTimeMillis(),
                    ),
            ),
        )
      }
    }
  }

  // Guesses the barcode format of a code from its length and content
  private fun String.getPossibleBarcodeFormat() =
      when {
        // Numeric codes are matched by length: "012345678905" (12 digits) gives UPC_A, 8 digits
        // give EAN_8 and 13 digits give EAN_13. Any other length, or any non-numeric text, falls
        // back to CODE_128.
        this.length == 12 && this.isNumeric() -> "UPC_A"
        this.length == 8 && this.isNumeric() -> "EAN_8"
        this.length == 13 && this.isNumeric() -> "EAN_13"
        else -> "CODE_128"
      }

  /**
   * Maps each view-model state onto the UI. Apart from SetupCard, every branch ends the in-flight
   * save: it either unlocks the inputs, keeps them locked and finishes, or asks the user.
   */
  override suspend fun registerStateCollector() {
    viewModel.state.collect { state ->
      when (state) {
        is NewLoyaltyCardState.SetupCard -> {
          // Fiscal cards keep a neutral body and show the chosen color only on the title bar. The
          // label is always the fiscal-code string and the code text is visible.
          if (state.cardType == CardType.Fiscal) {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(this, com.ralvivel.consumer.resources.R.color.bg_card_neutral),
            )
            binding.glare.setGone()
            binding.taxCodeTitleBar.setVisible()
            cardColor =
                state.loyaltyCard?.backgroundCardColor ?: loyaltyCardColors.randomColorCard()
            binding.taxCodeTitleBar.setBackgroundColor(
                cardColor,
            )
            binding.name.setTextColor(
                state.loyaltyCard?.backgroundCardColor
                    ?: ContextCompat.getColor(this, com.ralvivel.consumer.resources.R.color.txt_copy_title),
            )
            binding.code.setVisible()
            lifecycleScope.launch {
              cardLabel.emit(getString(R.string.generic_fiscalcode))
              cardCode.emit(state.loyaltyCard?.code ?: "")
            }
          } else {
            // A stored card color wins. Otherwise GreenPass takes palette entry 6 and other types
            // get a random color.
            cardColor =
                state.loyaltyCard?.backgroundCardColor
                    ?: if (state.cardType == CardType.GreenPass) {
                      loyaltyCardColors.iconColors[6]
                          .toInt()
                    } else {
                      loyaltyCardColors.randomColorCard()
                    }
            binding.card.setCardBackgroundColor(
                cardColor,
            )
            binding.glare.setVisible()
            binding.taxCodeTitleBar.setGone()
            lifecycleScope.launch {
              // An existing card's label is used even if empty. New Lottery and GreenPass cards
              // get a title string. Other new cards leave the label empty, so the FAB stays hidden
              // until a name is typed, while the preview shows a default name.
              if (state.loyaltyCard != null) {
                cardLabel.emit(state.loyaltyCard.label ?: "")
              } else {
                when (state.cardType) {
                  CardType.Lottery -> {
                    cardLabel.emit(getString(R.string.ticket_lottery_card_title))
                  }
                  CardType.GreenPass -> {
                    cardLabel.emit(getString(R.string.green_pass_card_title))
                  }
                  else -> {
                    cardLabel.emit("")
                    binding.name.text = getString(com.ralvivel.consumer.resources.R.string.default_name_card)
                  }
                }
              }
              // The code comes from the card, then from the intent-provided code, then falls back
              // to empty.
              cardCode.emit(state.loyaltyCard?.code ?: state.code ?: "")
            }
            binding.name.setTextColor(
                ContextCompat.getColor(binding.name.context, com.ralvivel.consumer.resources.R.color.constant_white),
            )
            binding.code.setGone()
          }

          // QR codes may be any length; other codes, and the note, are capped at 80 characters.
          // The same filter array is shared by both inputs.
          val isQrCode = state.loyaltyCard?.encodeType == "QR_CODE"
          val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(if (isQrCode) Int.MAX_VALUE else 80))
          binding.codeInput.filters = filter

          binding.noteInput.setText(state.loyaltyCard?.note ?: "")
          binding.noteInput.filters = filter

          // Only an exact "QR_CODE" selects the QR option; any other value, including null,
          // selects barcode.
          binding.radioGroup.check(
              with(state.loyaltyCard?.encodeType ?: state.encoding) {
                if (this == "QR_CODE") {
                  com.ralvivel.consumer.loyaltycards.R.id.shortcut_qr_title
                } else {
                  com.ralvivel.consumer.loyaltycards
                      .R.id.shortcut_barcode_title
                }
              },
          )
        }
        // Restores the FAB by the usual rule, hides progress and unlocks the inputs, then explains
        // the rejection in a dialog.
        NewLoyaltyCardState.ErrorWrongFiscalCode -> {
          binding.fab.show(
              binding.nameInput.text.isNotNullOrEmpty() &&
                  binding.codeInput.text.isNotNullOrEmpty(),
          )
          binding.progress.setGone()
          inputEnabled.emit(true)
          MaterialAlertDialogBuilder(this)
              .setTitle(R.string.loyalty_cards_modified_warning_title)
              .setMessage(R.string.wall5_fiscalcode_invalid)
              .setPositiveButton(
                  com.ralvivel.consumer.resources.R.string.generic_close,
              ) { dialog, _ -> dialog.dismiss() }
              .create()
              .show()
        }
        // The inputs stay locked because the screen is closing.
        NewLoyaltyCardState.OnCardSaved -> {
          binding.fab.show(false)
          binding.progress.setGone()
          inputEnabled.emit(false)
          finish()
        }
        is NewLoyaltyCardState.WarningCodeMissMatch -> {
          // On confirm, the encoding is re-guessed from the card's code (which must be non-null)
          // and the card is resent as an override. On cancel the form is restored as after an
          // error; `value` is assigned directly because the click listener is not a suspend
          // context.
          MaterialAlertDialogBuilder(this)
              .setTitle(R.string.loyalty_cards_modified_warning_title)
              .setMessage(R.string.loyalty_cards_modified_warning_message)
              .apply {
                setPositiveButton(
                    R.string.loyalty_cards_modified_warning_confirm,
                ) { dialog, _ ->
                  dialog.dismiss()
                  state.loyaltyCard.encodeType = state.loyaltyCard.code!!.getPossibleBarcodeFormat()
                  viewModel.onUser(
                      NewLoyaltyCardAction.SaveCardOverride(state.loyaltyCard),
                  )
                }
                setNegativeButton(R.string.loyalty_cards_modified_warning_cancel) { dialog, _ ->
                  dialog.dismiss()
                  binding.fab.show(
                      binding.nameInput.text.isNotNullOrEmpty() &&
                          binding.codeInput.text.isNotNullOrEmpty(),
                  )
                  binding.progress.setGone()
                  inputEnabled.value = true
                }
              }
              .create()
              .show()
        }
        // Any other failure shows a toast and returns the form to an editable state.
        NewLoyaltyCardState.OnError -> {
          Toast.makeText(
              this,
              getString(com.ralvivel.consumer.resources.R.string.wall15_step_invalid),
              Toast.LENGTH_LONG,
          )
              .show()
          binding.fab.show(
              binding.nameInput.text.isNotNullOrEmpty() &&
                  binding.codeInput.text.isNotNullOrEmpty(),
          )
          binding.progress.setGone()
          inputEnabled.emit(true)
        }
      }
    }
  }
}
