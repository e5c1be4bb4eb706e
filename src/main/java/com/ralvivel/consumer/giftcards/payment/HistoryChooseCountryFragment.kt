/*
 * Shows a bottom sheet of text rows and reports the tapped row's index to a listener. The
 * companion's show joins the options with "|" and stores them in the arguments. onCreateView
 * splits and trims that string back into rows, with thin dividers between them. The listener lives
 * only in a field, so it has to be attached through setOptionListener on the instance that show
 * returns.
 */
package com.ralvivel.consumer.giftcards.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.giftcards.R
import com.ralvivel.consumer.giftcards.databinding.FragmentHistoryChooserCountryBinding

import kotlin.LazyThreadSafetyMode

class HistoryChooseCountryFragment() : BottomSheetDialogFragment() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHistoryChooserCountryBinding.inflate(layoutInflater)
    }
    /**
     * The listener is not kept in the arguments, so a fragment the system recreates has none, and
     * taps then do nothing.
     */
    private var optionListener: ((Int) -> Unit)? = null

    fun setOptionListener(listener: (Int) -> Unit): HistoryChooseCountryFragment {
        optionListener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val options = (requireArguments().getString(OPTIONS) ?: "")
            .split(SEPARATOR)
            .map { it.trim() }

        // The lazy binding outlives a recreated view, so old rows are cleared first to keep them
        // from being added twice.
        binding.root.removeAllViews()

        // A divider goes before every row except the first, so three options give five children.
        options.forEachIndexed { index, option ->
            if (index > 0) binding.root.addView(getSeparator())
            binding.root.addView(getOptionItemView(option, index))
        }

        return binding.root
    }

    @SuppressLint("InflateParams")
    private fun getOptionItemView(option: String, position: Int): TextView {
        val optionView = layoutInflater.inflate(R.layout.item_option_view, null) as TextView
        optionView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 56.dp
        )

        // The index refers to the split list, which keeps the order of the list passed to show.
        optionView.setOnClickListenerThrottle { optionListener?.invoke(position) }
        optionView.text = option

        return optionView
    }

    private fun getSeparator(): View {
        val divider = View(requireContext())
        divider.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 1
        )
        divider.setBackgroundColor(
            ContextCompat.getColor(
                divider.context,
                com.ralvivel.consumer.resources.R.color.separator
            )
        )
        return divider
    }

    companion object {
        private const val OPTIONS = "OPTIONS"
        private const val SEPARATOR = "|"

        private fun newInstance() = HistoryChooseCountryFragment()

        fun show(
            fragmentManager: FragmentManager,
            options: List<String>
        ): HistoryChooseCountryFragment? {
            // Only one sheet per manager uses this tag. If one already exists, nothing is shown
            // and null is returned, so the caller gets no instance to attach a listener to.
            fragmentManager.findFragmentByTag("REQUEST_PAYMENT") ?: run {
                val fragmentOptions = options.joinToString(separator = SEPARATOR)
                val fragment = newInstance().apply {
                    arguments = Bundle().string(OPTIONS to fragmentOptions)
                }
                fragment.show(fragmentManager, "REQUEST_PAYMENT")
                return fragment
            }
            return null
        }
    }
}
