package com.ralvivel.consumer.pdfreader.presentation.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.sendFileFromUri
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.pdfreader.PdfReaderManager
import com.ralvivel.consumer.pdfreader.databinding.FragmentPdfReceiptBinding
import com.ralvivel.consumer.pdfreader.databinding.FragmentPdfReceiptItemBinding
import com.ralvivel.consumer.resources.R
import java.io.File
import java.io.Serializable
import kotlin.properties.Delegates
import timber.log.Timber

class PdfRendererBasicFragment : Fragment() {

    /**
     * [FragmentPdfReceiptBinding] corresponding to this [Fragment]
     */
    private val binding: FragmentPdfReceiptBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflate the layout for this fragment
        FragmentPdfReceiptBinding.inflate(layoutInflater)
    }

    /**
     * [PdfReaderManager] initialized with the PDF files to show.
     *
     * @see #onViewCreated
     */
    private var pdfRendererManager: PdfReaderManager by Delegates.notNull()

    /**
     * [PagerSnapHelper] allows the view to behave like a [ViewPager]
     *
     * @see #onViewCreated
     */
    private val pagerSnap: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Missing arguments default to false, so the share icon is shown.
     */
    private val hideShareIcon: Boolean by lazy { arguments?.getBoolean(HIDE_SHARE_ICON) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            // Collect the PDF source from the arguments: a list of paths, a single file or a receipt
            val files = arguments?.getStringArrayList(PDF_FILES)?.map { File(it) }
            val file = arguments?.getSerializableSafe(PDF_FILE, File::class.java)
            val receipt = arguments?.getSerializableSafe(PDF_RECEIPT, Receipt::class.java)
            // Sources are checked in a fixed order: a path list wins over a single file, which
            // wins over a receipt. With none of them the exception lands in the catch below.
            pdfRendererManager = when {
                files != null -> PdfReaderManager(files)
                file != null -> PdfReaderManager(listOf(file))
                // toFile() accepts only a file-scheme URI and throws IllegalArgumentException
                // otherwise, which also ends in the error dialog.
                receipt != null -> PdfReaderManager(listOf(Uri.parse(receipt.uri).toFile()))
                else -> throw IllegalArgumentException("No PDF source provided")
            }

            binding.pages.apply {
                // Pass to onscreen adapter the instance of PdfReaderManager
                adapter = PdfRendererAdapter(pdfRendererManager)

                // Use a PagerSnapHelper to make the RecyclerView behave like a ViewPager
                pagerSnap.attachToRecyclerView(this)

                // Refresh the pages once a scroll has settled.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    var mScrolled = false
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Visible pages are rebound once per settled scroll, so a return to idle
                        // without movement causes no re-render.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                            mScrolled = false
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // RecyclerView also reports onScrolled with zero deltas after a layout
                        // pass. Ignoring those means only real movement marks a scroll.
                        if (dx == 0 && dy == 0) {
                            return
                        }
                        mScrolled = true
                    }
                })
            }
        } catch (e: Exception) {
            // Any setup failure, including a missing source, shows a generic error whose callback
            // finishes the host activity.
            requireActivity().showAlertDialog(
                getString(R.string.error_generic_title),
                getString(R.string.error_unknow),
                onPositiveButtonClick = {
                    requireActivity().finish()
                },
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!hideShareIcon) {
            inflater.inflate(com.ralvivel.consumer.pdfreader.R.menu.menu_share, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                (activity as AppCompatActivity).finish()
            }
            // Only the single-file and receipt sources are shared. A fragment built from PDF_FILES
            // yields null here and nothing is sent.
            item.itemId == com.ralvivel.consumer.pdfreader.R.id.action_share -> {
                (
                    if (arguments?.containsKey(PDF_FILE) == true) {
                        arguments?.getSerializable(PDF_FILE) as File
                    } else if (arguments?.containsKey(PDF_RECEIPT) == true) {
                        Uri.parse((arguments?.getSerializable(PDF_RECEIPT) as Receipt).uri).toFile()
                    } else {
                        null
                    }
                    )?.let { file ->
                    FileProvider.getUriForFile(requireContext(), "${context?.packageName}.fileprovider", file).sendFileFromUri(
                        requireContext(),
                        "application/pdf",
                    )
                }
            }
            else -> if (!super.onOptionsItemSelected(item)) {
                return false
            }
        }
        return true
    }

    override fun onDestroyView() {
        try {
            // If onViewCreated failed before the manager was assigned, reading the notNull
            // delegate throws IllegalStateException. That and any close error are only logged, so
            // the view is still destroyed.
            pdfRendererManager.close()
        } catch (e: Exception) {
            Timber.e(e)
        }

        super.onDestroyView()
    }

    /**
     * [RecyclerView.Adapter] that renders a page of a PDF on screen.
     */
    internal inner class PdfRendererAdapter(private val pdfReaderManager: PdfReaderManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        init {
            setHasStableIds(true)
        }
        override fun getItemCount() = pdfReaderManager.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            /**
             * The layout chosen for the item of the recycle view is the layout representing a page
             */
            PdfReceiptViewHolder(FragmentPdfReceiptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PdfReceiptViewHolder).bind(pdfReaderManager.showPage(position, requireContext()))
        }
    }

    /**
     * The [RecyclerView.ViewHolder] used to represent a PDF page.
     */
    inner class PdfReceiptViewHolder(val binding: FragmentPdfReceiptItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads PDF pages
         */
        fun bind(bitmap: Bitmap) {
            binding.page.setImageBitmap(bitmap)
        }
    }

    companion object {
        const val PDF_FILES = "PDF_FILES"

        /**
         * Argument key for a single PDF file.
         */
        const val PDF_FILE = "PDF_FILE"
        const val PDF_RECEIPT = "PDF_RECEIPT"
        const val HIDE_SHARE_ICON = "HIDE_SHARE_ICON"

        /**
         * Tag of this fragment.
         */
        const val TAG = "FRAGMENT_PDF_RENDERER_BASIC"

        /**
         * Returns a new instance of this fragment for the given receipt or PDF file.
         */
        fun newInstance(
            pdfFile: Serializable?,
            hideShareIcon: Boolean = false,
        ) = PdfRendererBasicFragment().apply {
            arguments = Bundle().apply {
                // A Serializable that is neither a Receipt nor a File stores no source.
                // onViewCreated then fails and shows the error dialog.
                if (pdfFile is Receipt) {
                    putSerializable(PDF_RECEIPT, pdfFile)
                } else if (pdfFile is File) {
                    putSerializable(PDF_FILE, pdfFile)
                }
                putBoolean(HIDE_SHARE_ICON, hideShareIcon)
            }
        }

        fun newInstance(
            filePaths: List<String>,
            hideShareIcon: Boolean = false,
        ) = PdfRendererBasicFragment().apply {
            arguments = Bundle().apply {
                // The copy is needed because putStringArrayList takes an ArrayList, not any List.
                putStringArrayList(PDF_FILES, ArrayList(filePaths))
                putBoolean(HIDE_SHARE_ICON, hideShareIcon)
            }
        }
    }
}
