package com.ralvivel.consumer.giftcards.purchases

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.giftcards.databinding.FragmentAmazonPurchaseMadeBinding

/**
 * Tells that an Amazon gift card purchase is still being processed. Closing it, by its button or
 * by dismissing the sheet, hands over to [onClosed], which opens the purchases list.
 */
class AmazonPurchaseBottomSheet(
    private val onClosed: () -> Unit,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAmazonPurchaseMadeBinding.inflate(inflater, container, false)
        binding.genericClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed()
    }
}
