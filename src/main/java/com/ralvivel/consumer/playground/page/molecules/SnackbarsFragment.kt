/*
 * Shows a playground page holding a Compose area and a button, which builds a two-line styled
 * message and shows it in a snackbar at the top. The view binding exists only from onCreateView to
 * onDestroyView. The toolbar title is set through a view model shared with the host activity.
 */
package com.ralvivel.consumer.playground.page.molecules

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.snackbar.Snackbar
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.databinding.FragmentSnackbarsBinding
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class SnackbarsFragment : Fragment() {

    private var _binding: FragmentSnackbarsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so other playground pages get the same instance.
     */
    private val viewModel by activityViewModels<PlaygroundViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes false so the inflated root is not attached to the container; the fragment adds
        // the returned view itself.
        _binding = FragmentSnackbarsBinding.inflate(inflater, container, false)

        with(binding.composeView) {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, which
            // matches the fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    SnackbarsPageContent()
                }
            }
        }

        binding.btnShow.setOnClickListener {
            showSnackbar()
        }

        return binding.root
    }

    // Shows a sample snackbar with a styled title line, anchored at the top of the screen
    private fun showSnackbar() {
        val ssb = SpannableStringBuilder()
        val color = ContextCompat.getColor(
            requireContext(),
            R.color.spc_title_inverted
        )

        val spanColor = ForegroundColorSpan(color)

        // The builder is still empty, so start and startTitle are both 0, and both spans cover
        // exactly the title text.
        val start = ssb.length
        val spanTextAppearance = TextAppearanceSpan(
            requireContext(),
            R.style.TextAppearance_App_Body_SemiBold_SM
        )

        val startTitle = ssb.length
        ssb.append(getString(R.string.topup_budget_advanced_modified_success_title))
        // SPAN_INCLUSIVE_EXCLUSIVE leaves the span end out, so the newline and the message
        // appended later are not styled.
        ssb.setSpan(
            spanTextAppearance,
            startTitle,
            ssb.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(spanColor, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append('\n')
        ssb.append(
            getString(
                R.string.topup_budget_advanced_modified_success_message,
                "every 15th of the month",
                "25 €"
            )
        )

        // Turns the builder into a fixed copy with its spans for the snackbar.
        val message = SpannedString(
            ssb
        )

        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        // Assigning the params back applies the top gravity.
        snackbar.view.layoutParams = params
        snackbar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setToolbarTitle(PlaygroundPageType.SNACKBARS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views once they are destroyed.
        _binding = null
    }

    @Composable
    fun SnackbarsPageContent() {
        SatisTheme {
        }
    }
}
