/*
 * Bottom sheet that asks which export format to download the transactions in, CSV or, on Android P
 * and later, Excel. Opening goes through show, which reuses a fixed tag so that only one sheet can
 * be added to a FragmentManager at a time. The chosen format goes to the listener and then the
 * sheet closes; cancelling without a choice calls the listener's onCancel instead.
 */
package com.ralvivel.consumer.transactions.presentation.search

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.transactions.presentation.export.models.ExportType
import com.ralvivel.customer.databinding.FragmentTransactionDownloadBinding

class TransactionsDownloadDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only when a format is picked, and read in onCancel to keep a finished choice from also
     * being reported as a cancel.
     */
    private var isDownloading = false
    /**
     * Held only in this field and never written to the arguments Bundle. Every use is null-safe,
     * so while it is unset, clicks still dismiss the sheet but report nothing.
     */
    private var onTypologyClickListener: TransactionDownloadTypologyClickListener? = null

    companion object {

        private const val FRAGMENT_TAG = "TRANSACTION_DOWNLOAD_DIALOG"

        private fun newInstance(onTypologyClickListener: TransactionDownloadTypologyClickListener) = TransactionsDownloadDialogFragment()
            .apply {
                setTypologyClickListener(onTypologyClickListener)
            }

        fun show(fragmentManager: FragmentManager, onTypologyClickListener: TransactionDownloadTypologyClickListener) {
            // If a sheet with this tag is already added, the call does nothing, so a double tap
            // doesn't stack two sheets.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                newInstance(onTypologyClickListener)
                    .show(fragmentManager, FRAGMENT_TAG)
            }
        }
    }

    private lateinit var binding: FragmentTransactionDownloadBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentTransactionDownloadBinding.inflate(layoutInflater, container, false)

        binding.csv.setOnClickListener {
            onTypologyClickListener?.onTypologyClick(ExportType.Csv)
            isDownloading = true
            dismiss()
        }
        // Below API 28 the Excel option is hidden, leaving CSV as the only choice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) binding.excel.setGone()
        binding.excel.setOnClickListener {
            onTypologyClickListener?.onTypologyClick(ExportType.Excel)
            isDownloading = true
            dismiss()
        }

        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel fires on back press or an outside tap, and the listener hears of it only if no
        // format was chosen.
        if (!isDownloading) {
            onTypologyClickListener?.onCancel()
        }
    }

    fun setTypologyClickListener(onTypologyClickListener: TransactionDownloadTypologyClickListener) {
        this.onTypologyClickListener = onTypologyClickListener
    }

    interface TransactionDownloadTypologyClickListener {

        fun onCancel()

        fun onTypologyClick(typology: ExportType)
    }
}
