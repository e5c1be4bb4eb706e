/*
 * Lays out the playground's component pages. Each page is a fragment whose view is a Compose view
 * holding a padded, scrolling column in the app theme, and the subclass's PageContent draws its
 * samples into that column. When its view is created, each page writes its page type as the
 * toolbar title into the PlaygroundViewModel it shares with the hosting activity, so the title
 * follows the page on screen. Some pages keep small Compose state of their own, such as a checkbox
 * or a step counter. Others hand their whole content to functions such as IconButtonsContent.
 */
package com.ralvivel.consumer.playground.page.atoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.checkbox.PrimaryCheckbox
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.meatballs.ExtraSmallMeatball
import com.ralvivel.consumer.composables.meatballs.SmallMeatball
import com.ralvivel.consumer.composables.meatballs.StandardMeatball
import com.ralvivel.consumer.composables.mosaico.avatar.LargeAvatar
import com.ralvivel.consumer.composables.mosaico.avatar.MediumAvatar
import com.ralvivel.consumer.composables.mosaico.avatar.SmallAvatar
import com.ralvivel.consumer.composables.pager.StepIndicator
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A playground page that the menu lists: its content in a scrolling column, and its title in the
 * playground's toolbar.
 */
abstract class ComposePageFragment(private val type: PlaygroundPageType) : Fragment() {

    /**
     * Obtained from the hosting activity's scope rather than this fragment's, so the title written
     * here lands in the same instance that every page and the activity share.
     */
    private val viewModel: PlaygroundViewModel by activityViewModels()

    /**
     * Runs inside the column built in onCreateView, so children stack with the spacing_3 gap and
     * need no scrolling or outer padding of their own.
     */
    @Composable
    abstract fun ColumnScope.PageContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition and its
            // remembered state end when the fragment's view is destroyed, not on a plain detach
            // from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    // The scroll is applied before the padding, so the padding lies inside the
                    // scrolling area and moves with the content instead of staying fixed at the
                    // edges.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(dimensionResource(R.dimen.spacing_4)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
                    ) { PageContent() }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the title is set
        // back to this page's type after another page has changed it.
        viewModel.setToolbarTitle(type)
    }
}

class TextFragment : ComposePageFragment(PlaygroundPageType.TEXT) {
    @Composable
    override fun ColumnScope.PageContent() {
        val typography = SatisTheme.typography
        // Each label is drawn in the style it names, one Text per pair, in list order.
        listOf(
            "Headline large" to typography.headlineLarge, "Headline medium" to typography.headlineMedium,
            "Title medium" to typography.titleMedium, "Body medium" to typography.bodyMedium,
            "Body small" to typography.bodySmall, "Label small" to typography.labelSmall,
        ).forEach { (name, style) -> Text(text = name, style = style) }
    }
}

class AvatarsFragment : ComposePageFragment(PlaygroundPageType.AVATARS) {
    @Composable
    override fun ColumnScope.PageContent() {
        LargeAvatar()
        MediumAvatar()
        SmallAvatar()
    }
}

class CheckboxesFragment : ComposePageFragment(PlaygroundPageType.CHECKBOXES) {
    @Composable
    override fun ColumnScope.PageContent() {
        // Lives only in the composition, so the tick is lost when the fragment's view is
        // recreated; the second box is fixed as checked and disabled to show that state.
        var checked by remember { mutableStateOf(false) }
        PrimaryCheckbox(checked = checked, onCheckedChange = { checked = it })
        PrimaryCheckbox(checked = true, onCheckedChange = {}, enabled = false)
    }
}

class DividersFragment : ComposePageFragment(PlaygroundPageType.DIVIDERS) {
    @Composable
    override fun ColumnScope.PageContent() {
        Text(text = "Divider")
        SatisDivider()
    }
}

class IconButtonsFragment : ComposePageFragment(PlaygroundPageType.ICON_BUTTONS) {
    @Composable
    override fun ColumnScope.PageContent() = IconButtonsContent()
}

class RadioButtonsFragment : ComposePageFragment(PlaygroundPageType.RADIO_BUTTONS) {
    @Composable
    override fun ColumnScope.PageContent() = RadioButtonsContent()
}

class TogglesFragment : ComposePageFragment(PlaygroundPageType.TOGGLES) {
    @Composable
    override fun ColumnScope.PageContent() = togglesContent()
}

class StepsFragment : ComposePageFragment(PlaygroundPageType.STEPS) {
    @Composable
    override fun ColumnScope.PageContent() {
        // Cycles through four steps: from step 3 the button gives (3 + 1) % 4 = 0, back to the
        // first step, so the count and the modulo must be changed together.
        var step by remember { mutableIntStateOf(0) }
        StepIndicator(count = 4, currentPage = step)
        StandardPrimaryButton(text = "Next step", onClick = { step = (step + 1) % 4 })
    }
}

class MeatballsFragment : ComposePageFragment(PlaygroundPageType.MEATBALLS) {
    @Composable
    override fun ColumnScope.PageContent() {
        // A Row puts the three sizes side by side for comparison, spaced like the page's column.
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3))) {
            StandardMeatball(text = "3")
            SmallMeatball(text = "3")
            ExtraSmallMeatball()
        }
    }
}

class TextFieldsFragment : ComposePageFragment(PlaygroundPageType.TEXT_FIELDS) {
    @Composable
    override fun ColumnScope.PageContent() = TextFieldsFragmentContent()
}
