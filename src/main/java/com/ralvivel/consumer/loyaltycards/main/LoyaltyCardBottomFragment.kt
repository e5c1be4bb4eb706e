/*
 * Shows one loyalty card in a bottom sheet tinted with the card's color, with its barcode or QR
 * image, optional note, favorite toggle, and edit and delete actions. The card arrives as a
 * serialized argument through the companion's show, which adds no second sheet while one tagged
 * DETAIL_CARD_BOTTOM is already present. Favorite changes and most deletes go through the view
 * model. A collector on its state posts the CARDS_REFRESH_NEEDED result and dismisses the sheet
 * once a deletion is reported. Green-pass cards skip the view model and are deleted straight from
 * the local database.
 */
package com.ralvivel.consumer.loyaltycards.main

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.commons.generateBarcode
import com.ralvivel.commons.generateQrcode
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.loyaltycards.LoyaltyCardColors
import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.loyaltycards.databinding.FragmentLoyaltyCardBottomBinding
import com.ralvivel.consumer.loyaltycards.models.getCardType
import com.ralvivel.consumer.loyaltycards.models.isGreenPass
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardActivity
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.customer.analytics.analytics
import kotlinx.coroutines.launch

class LoyaltyCardBottomFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment; errors raised inside the view model are routed to
     * archExceptionHandler.
     */
    private val viewModel: LoyaltyCardsViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application, this, ::archExceptionHandler,
            LoyaltyCardsViewModel::class.java
        )
    }
    private val binding by viewBinding(FragmentLoyaltyCardBottomBinding::bind)
    val loyaltyCard: LoyaltyCard by lazy {
        // Read on first access only; the ARG_CARD argument must be present, because the cast to a
        // non-null LoyaltyCard throws otherwise.
        requireArguments().getSerializableSafe(ARG_CARD, LoyaltyCard::class.java) as LoyaltyCard
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme color is normalized first: a null or empty colorCode falls back to the fixed
        // default, and a missing hash is prepended, so "1A2B3C" becomes "#1A2B3C".
        val modalBottomSheetDialog = BottomSheetDialog(
            requireActivity(),
            LoyaltyCardColors(requireContext()).getStyle(
                loyaltyCard.colorCode?.takeIf(String::isNotNullOrEmpty)
                    ?.let { if (it.startsWith("#")) it else "#$it" } ?: "#F746E9"
            )
        )
        // Opens fully expanded rather than at the collapsed peek height.
        modalBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return modalBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_loyalty_card_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector lives as long as lifecycleScope, since registerStateCollector never
        // returns normally.
        lifecycleScope.launchWhenCreated {
            registerStateCollector()
        }
        binding.apply {
            // The header uses the card's color field rather than colorCode, and Color.parseColor
            // throws on a string it cannot parse.
            cardsHeaderContainer.setBackgroundColor(Color.parseColor(loyaltyCard.color))
            title.text = loyaltyCard.label
            // Full opacity marks a favorite and 40% marks a non-favorite; clickedFavorite applies
            // the same rule after a toggle.
            favorite.alpha = if (loyaltyCard.isFavorite) 1f else .4f
            favorite.setOnClickListenerThrottle {
                clickedFavorite()
            }
            noteContainer.show(loyaltyCard.note.isNotNullOrEmpty())
            note.text = loyaltyCard.note
            edit.setOnClickListenerThrottle {
                clickEdit()
            }
            delete.setOnClickListenerThrottle {
                clickDelete()
            }
            // Only the exact encodeType "QR_CODE" selects the QR generator; every other value,
            // null included, produces a barcode.
            if (loyaltyCard.encodeType == "QR_CODE") {
                loyaltyCard.generateQrcode()
            } else loyaltyCard.generateBarcode()
            // Reads the card's barcode bitmap, so this must follow the generate call above.
            barcodeImage.setImageBitmap(loyaltyCard.barcode)
            barcodeText.text = loyaltyCard.code
            // The code is printed as text under barcodes and hidden for QR codes.
            barcodeText.show(loyaltyCard.encodeType != "QR_CODE")
        }
    }

    /**
     * The Nothing return type means collect never completes normally and ends only when the scope
     * is cancelled.
     */
    private suspend fun registerStateCollector(): Nothing =
        viewModel.state.collect {
            // Other states are ignored here; only a confirmed deletion closes the sheet.
            if (it == LoyaltyCardsState.OnCardDeleted) {
                setFragmentResult(
                    "CARDS_REFRESH_NEEDED",
                    bundleOf()
                )
                dismiss()
            }
        }

    private fun clickEdit() {
        requireContext().analytics.fireEvent("loyalty_cards_edit")
        startActivity(
            NewLoyaltyCardActivity.newIntent(
                requireContext(),
                loyaltyCard,
                loyaltyCard.getCardType(),
                null
            )
        )
        // The sheet closes right after the editor is launched, so it shows no stale data on
        // return.
        dismiss()
    }

    private fun clickedFavorite() {
        lifecycleScope.launch {
            // The flag is flipped in memory and the icon updated at once, before EditCard reaches
            // the view model.
            loyaltyCard.favourite = !loyaltyCard.favourite
            loyaltyCard.favourite.let {
                binding.favorite.alpha = if (it) 1f else .4f
                viewModel.onUser(LoyaltyCardsAction.EditCard(loyaltyCard))
            }
        }
    }

    private fun clickDelete() {
        val fragment = this
        requireContext().analytics.fireEvent("loyalty_cards_delete")
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(com.ralvivel.consumer.resources.R.string.error_generic_title)
            setMessage(
                requireContext().getString(
                    com.ralvivel.consumer.resources.R.string.loyalty_cards_delete_message,
                    loyaltyCard.label
                )
            )
            setPositiveButton(com.ralvivel.consumer.resources.R.string.generic_delete) { dialog: DialogInterface, _: Int ->
                run {
                    // Checked at confirmation time, so the card's current data decides which
                    // deletion path runs.
                    if (loyaltyCard.isGreenPass()) {
                        // Green passes are only stored locally, so they are removed from the database directly
                        lifecycleScope.launch {
                            RalvivelDatabase.getInstance(requireContext()).loyaltyCardDao()
                                .delete(LoyaltyCardsDB.from(loyaltyCard))
                            // Cards are reloaded after the local row is removed, and the sheet
                            // closes only after the delete call returns.
                            viewModel.onUser(LoyaltyCardsAction.GetCards)
                            dialog.dismiss()
                            setFragmentResult(
                                "CARDS_REFRESH_NEEDED",
                                bundleOf()
                            )
                            dismiss()
                        }
                    } else {
                        // Requires a non-null id, as the !! throws otherwise; the sheet stays open
                        // until the state collector sees OnCardDeleted.
                        viewModel.onUser(LoyaltyCardsAction.DeleteCard(loyaltyCard.id!!))
                        dialog.dismiss()
                        setFragmentResult(
                            "CARDS_REFRESH_NEEDED",
                            bundleOf()
                        )
                    }
                }
            }
            setNegativeButton(android.R.string.cancel) { _, _ ->
                run {
                    // fragment was captured before the builder's apply block so that cancelling
                    // also closes the bottom sheet, not just the alert.
                    fragment.dismiss()
                }
            }
        }.create().show()
    }

    /**
     * Errors are forwarded only when the host is a BaseActivity; under any other host they are
     * dropped.
     */
    private fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) =
        when (activity) {
            is BaseActivity -> (activity as BaseActivity).archExceptionHandler(
                exceptionData
            )
            else ->
                Unit
        }

    companion object {
        /**
         * Bundle key under which newInstance stores the serialized card and the lazy loyaltyCard
         * property reads it back.
         */
        const val ARG_CARD = "card"
        private fun newInstance(card: LoyaltyCard) =
            LoyaltyCardBottomFragment().apply {
                arguments = bundleOf(
                    ARG_CARD to card
                )
            }

        fun show(fragmentManager: FragmentManager, card: LoyaltyCard) {
            // A sheet already registered under the tag blocks a new one, so repeated taps cannot
            // stack duplicate sheets.
            fragmentManager.findFragmentByTag("DETAIL_CARD_BOTTOM") ?: run {
                newInstance(
                    card
                ).show(fragmentManager, "DETAIL_CARD_BOTTOM")
            }
        }
    }
}
