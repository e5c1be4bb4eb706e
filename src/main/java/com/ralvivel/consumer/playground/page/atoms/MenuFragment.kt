/*
 * Shows a scrollable Compose menu inside a fragment, with one row for each entry in the view
 * model's pages map. The view model is scoped to the activity, so the fragment shares the page
 * list and toolbar title with the rest of that activity. Tapping a row navigates to that page's
 * destination.
 */
package com.ralvivel.consumer.playground.page.atoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.text.TextWithChevron
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.model.PlaygroundPage
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class MenuFragment : Fragment() {

    private val viewModel: PlaygroundViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Releases the composition when the fragment's view lifecycle ends, even if the
            // fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MenuPageContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so the title is reset when the user returns to the
        // menu.
        viewModel.setToolbarTitle(PlaygroundPageType.MENU)
    }

    @Composable
    private fun MenuPageContent() {
        SatisTheme {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
            ) {
                // Rows follow the map's iteration order, and an empty map gives an empty column.
                viewModel.pages.values.forEach {
                    MenuItem(page = it)
                }
            }
        }
    }

    @Composable
    private fun MenuItem(page: PlaygroundPage) {
        TextWithChevron(
            title = page.title,
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_6))
        ) {
            // If the current graph does not know destId, navigate throws.
            findNavController().navigate(page.destId)
        }

        // Every row is followed by a divider, including the last.
        SatisDivider()
    }
}
