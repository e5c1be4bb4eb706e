/*
 * Shows a playground page of tag components inside a fragment. onCreateView inflates a view
 * binding and hosts a Compose view that renders TagsPageContent under SatisTheme. onViewCreated
 * then passes PlaygroundPageType.TAGS to setToolbarTitle on the activity-scoped view model, and
 * onDestroyView releases the binding. The composable lays out labelled groups of tag variants,
 * each given an empty callback, and a preview renders the same content over the theme background.
 */
package com.ralvivel.consumer.playground.page.atoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.databinding.FragmentTagsBinding
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.theme.SatisTheme

class TagsFragment : Fragment() {

  /**
   * Inflated afresh for each view and cleared when that view is destroyed. It must only be
   * touched from the main thread.
   */
  private var _binding: FragmentTagsBinding? = null
  /**
   * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it is
   * only valid between those two calls.
   */
  private val binding get() = _binding!!

  /**
   * Scoped to the host activity rather than to this fragment, so the setToolbarTitle call reaches
   * the same instance the activity holds.
   */
  private val viewModel: PlaygroundViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself. Passing the container still lets the root's layout params be resolved.
    _binding = FragmentTagsBinding.inflate(inflater, container, false)

    binding.composeView.apply {
      // Ties the composition's disposal to the fragment's view lifecycle, so it ends together with
      // the binding in onDestroyView.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        SatisTheme {
          TagsPageContent()
        }
      }
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs again each time the view is recreated, so the title is set anew whenever this page is
    // shown again.
    viewModel.setToolbarTitle(PlaygroundPageType.TAGS)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
    // instance survives, for example on the back stack.
    _binding = null
  }

  /**
   * Wraps its content in SatisTheme itself, so it is themed both inside setContent and in the
   * preview, nested within the caller's theme.
   */
  @Composable
  private fun TagsPageContent() = SatisTheme {
    Column(
      horizontalAlignment = CenterHorizontally,
      verticalArrangement = spacedBy(8.dp),
      modifier = Modifier
        .padding(vertical = 8.dp, horizontal = 16.dp)
        .fillMaxWidth()
        .fillMaxHeight(),
    ) {
      Text(text = "Tags")
      Text(text = "Standard")
      TagFake(text = "Naming") {  }
      TagFake(text = "Success") {}
      TagFake(text = "Error") {}
      TagFake(text = "Pending") {}

      Text(text = "Open or Close")
      TagFake(text = "Open", state = OPEN_CLOSE.ON) {}
      TagFake(text = "Closed", state = OPEN_CLOSE.OFF) {}

      Text(text = "Active or Inactive")
      TagFake(text = "Active", state = ACTIVE_DE_ACTIVE.ON) {}
      TagFake(text = "Inactive", state = ACTIVE_DE_ACTIVE.OFF) {}

      Text(text = "With Button")
      TagStateful(
        text = "With Button",
        buttonText = "GO FOR IT!",
        enableClickableTag = false
      ) {}

      Text(
        text = "Clickable Tag",
        modifier = Modifier.padding(top = 8.dp)
      )
      TagStateful(text = "Show details") {}

      Text(
        text = "Clickable Small Tag",
        modifier = Modifier.padding(top = 8.dp)
      )
      TagStateful(
        text = "Details",
        enableClickableTag = true,
        buttonText = "👁"
      ) {}

      Text(text = "Danger")
      TagFake(
        text = "Stop Subscription",
        state = DanGER_ACTIONS.ON
      ) {}
      TagFake(
        text = "Delete Account",
        state = DanGER_ACTIONS.OFF
      ) {}

      Text(text = "Category")
      // The checked value is ignored, so these tags only display and their toggling has no effect
      // elsewhere.
      SatisCheckableTag(buttonText = "Food") { checked -> }
      SatisCheckableTag(buttonText = "Beauty") { checked -> }
      SatisCheckableTag(
        buttonText = "Photo",
        enabled = false
      ) { checked -> }

      Text(text = "Code input")
      // The three inputs differ only in textSelected, isError and enabled, and every one passes an
      // empty text.
      SatisTagCustomInput(
        textSelected = "0",
        text = "",
        isError = true,
      )
      SatisTagCustomInput(
        textSelected = "1",
        text = "",
        isError = false,
        enabled = false
      )
      Text(
        text = "Should be disabled because",
        modifier = Modifier.padding(vertical = 8.dp)
      )
      SatisTagCustomInput(
        textSelected = "",
        text = "",
        isError = false,
      )
    }
  }

  @Preview
  @Composable
  private fun TabsPageContentPreview() {
    SatisTheme {
      // The Box paints the theme's background colour behind the content, so the preview is not
      // drawn on a bare canvas.
      Box(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
        TagsPageContent()
      }
    }
  }
}
