/*
 * Shows the bars playground page: onCreateView inflates a binding whose ComposeView renders
 * BarsPageContent in SatisTheme, then onViewCreated sets the toolbar title on the view model
 * shared with the hosting activity.
 */
package com.ralvivel.consumer.playground.page.atoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.databinding.FragmentBarsBinding
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.theme.SatisTheme

internal class BarsFragment : Fragment() {

    /**
     * Comes from the hosting activity's ViewModelStore, so it outlives this fragment.
     */
    private val viewModel: PlaygroundViewModel by activityViewModels()
    /**
     * Inflated afresh for each view onCreateView returns, and cleared when that view is destroyed.
     * Access stays on the main thread.
     */
    private var _binding: FragmentBarsBinding? = null
    /**
     * Throws NullPointerException when read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the root to the container to the fragment manager.
        _binding = FragmentBarsBinding.inflate(inflater, container, false)
        with(binding.composeView) {
            // Disposes the composition when the view tree lifecycle owner, which is the fragment's
            // view lifecycle, is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    BarsPageContent()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setToolbarTitle(PlaygroundPageType.BARS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view hierarchy while the fragment instance may live on.
        _binding = null
    }

    @Composable
    private fun BarsPageContent() {
        SatisTheme {
        }
    }
}
