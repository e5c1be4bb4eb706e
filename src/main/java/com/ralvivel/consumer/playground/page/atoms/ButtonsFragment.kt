/*
 * Shows a playground page of button composables inside a classic Fragment. onCreateView inflates a
 * view binding, puts a ComposeView from it in place and renders ButtonsPageContent under
 * SatisTheme. onViewCreated then tells the activity-scoped PlaygroundViewModel which page is
 * showing, so the toolbar title can follow the page. The page is one Column with four sections
 * (primary, secondary, tertiary and special). Each section has rows of two buttons that vary icon
 * position, size, the loading flag and the enabled state. Every onClick is an empty lambda, so the
 * page only displays the buttons and changes no state.
 */
package com.ralvivel.consumer.playground.page.atoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.SmallPrimaryButton
import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.button.SpecialButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.databinding.FragmentButtonsBinding
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class ButtonsFragment : Fragment() {

    /**
     * activityViewModels scopes the instance to the host activity, not to this fragment. The title
     * request therefore reaches the same PlaygroundViewModel the activity and sibling pages hold,
     * and that view model outlives this fragment's views.
     */
    private val viewModel: PlaygroundViewModel by activityViewModels()

    /**
     * A fresh binding backs each view this fragment returns and is cleared when that view is
     * destroyed. It is only read from the lifecycle callbacks, which run on the main thread.
     */
    private var _binding: FragmentButtonsBinding? = null
    /**
     * A non-null view of _binding. The !! throws a NullPointerException if it is read before
     * onCreateView or after onDestroyView, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Builds the view in three steps: inflate the binding, set up the ComposeView it contains,
     * then return the binding root as the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass only inflates a layout when a layout id is passed to the Fragment
        // constructor. None is passed here, so its result is ignored and the binding root is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the FragmentManager adds the returned root to the
        // container itself. Attaching here as well would make the view try to join the same parent
        // twice.
        _binding = FragmentButtonsBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window attachment. The composition then survives temporary detaching but is released
            // when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content lambda wraps the page in SatisTheme, the same wrapper the preview uses,
            // so the device and the preview render it under the same theme.
            setContent {
                SatisTheme {
                    ButtonsPageContent()
                }
            }
        }
        return binding.root
    }

    /**
     * This runs every time a new view is created, for example when the page comes back from the
     * back stack. The title is therefore set again each time the page's view returns, not just
     * once per fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setToolbarTitle(PlaygroundPageType.BUTTONS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view. Keeping the binding past this point would
        // keep the whole old view hierarchy, ComposeView included, reachable.
        _binding = null
    }

    /**
     * Lays out the four sections top to bottom. Within each section, spacing_4 separates the rows
     * and the two buttons inside a row, and spacing_6 separates the sections. It reads neither the
     * view model nor the binding, so the preview can call it without an activity or a view.
     */
    @Composable
    private fun ButtonsPageContent() {
        // Arrangement.Top stacks the content from the top of the available height.
        // CenterHorizontally centres each row and each lone disabled button, while the headings
        // fill the width, so their own text styling decides where the text sits.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ── Primary buttons ──
            Text(
                text = "Primary (Compose)",
                style = SatisTheme.typography.headlineMedium,
                modifier = Modifier.fillMaxWidth()
            )
            // dimensionResource resolves the dimension to Dp during composition. Every gap between
            // rows and between paired buttons uses this same resource, so changing spacing_4
            // changes all of them at once.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // The row wraps its two buttons, so Arrangement.Start only matters if the row is given
            // extra width. Alignment.Top lines up the tops of the two buttons if their heights
            // differ.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The two buttons in this row differ only in where the icon goes: iconStart here,
                // iconEnd in the next button. A null contentDescription leaves the icon out of
                // accessibility, so only the button text is announced.
                StandardPrimaryButton(
                    text = "Primary",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                StandardPrimaryButton(
                    text = "Primary",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only text and onClick are passed, so this shows the button with every other
                // parameter at its default, as a baseline for the variants around it.
                StandardPrimaryButton(
                    text = "Primary",
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                // loading is passed explicitly only here, while the neighbour relies on the
                // default, so this slot is where the loading state is switched.
                StandardPrimaryButton(
                    text = "Primary",
                    loading = false,
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Each section has exactly one disabled example. It is always at the default size and
            // always stands alone rather than in a row.
            StandardPrimaryButton(
                text = "Primary",
                enabled = false,
                onClick = {}
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Primary and tertiary have separate small composables (SmallPrimaryButton,
                // SmallTertiaryButton). Secondary and special instead pass size = ButtonSize.Small
                // to the same composable they use for the default size.
                SmallPrimaryButton(
                    text = "Primary",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SmallPrimaryButton(
                    text = "Primary",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The small rows repeat the standard rows, icon pair first and then the plain
                // pair, but they have no disabled example after them.
                SmallPrimaryButton(
                    text = "Primary",
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SmallPrimaryButton(
                    text = "Primary",
                    loading = false,
                    onClick = {}
                )
            }

            // spacing_6 instead of spacing_4 marks the gap between sections, so section breaks are
            // set apart from the gaps between rows within a section.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            // ── Secondary buttons ──
            Text(
                text = "Secondary (Compose)",
                style = SatisTheme.typography.headlineMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // No size is passed, so these rows use SecondaryButton's default size. The rows
                // further down differ from these only by size = ButtonSize.Small.
                SecondaryButton(
                    text = "Secondary",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SecondaryButton(
                    text = "Secondary",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SecondaryButton(
                    text = "Secondary",
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SecondaryButton(
                    text = "Secondary",
                    loading = false,
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // As in the primary section, the disabled example is alone and at the default size.
            // Here that means no size argument at all.
            SecondaryButton(
                text = "Secondary",
                enabled = false,
                onClick = {}
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon pair is repeated with size = ButtonSize.Small. Both size and icon
                // position are shown together on one composable rather than through a separate
                // small variant.
                SecondaryButton(
                    text = "Secondary",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    size = ButtonSize.Small,
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SecondaryButton(
                    text = "Secondary",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    size = ButtonSize.Small,
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SecondaryButton(
                    text = "Secondary",
                    size = ButtonSize.Small,
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                // In the small plain pair, the second button again differs only by passing loading
                // explicitly, with the same size argument as its neighbour.
                SecondaryButton(
                    text = "Secondary",
                    size = ButtonSize.Small,
                    loading = false,
                    onClick = {}
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            // ── Tertiary buttons ──
            Text(
                text = "Tertiary (Compose)",
                style = SatisTheme.typography.headlineMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The tertiary section follows the primary layout exactly: icon pair, plain pair,
                // one disabled button, then the same two rows with the small composable.
                StandardTertiaryButton(
                    text = "Tertiary",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                StandardTertiaryButton(
                    text = "Tertiary",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                StandardTertiaryButton(
                    text = "Tertiary",
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                StandardTertiaryButton(
                    text = "Tertiary",
                    loading = false,
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            StandardTertiaryButton(
                text = "Tertiary",
                enabled = false,
                onClick = {}
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // SmallTertiaryButton is a separate composable with no size argument, matching
                // SmallPrimaryButton rather than the size-parameter style of SecondaryButton.
                SmallTertiaryButton(
                    text = "Tertiary",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SmallTertiaryButton(
                    text = "Tertiary",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SmallTertiaryButton(
                    text = "Tertiary",
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SmallTertiaryButton(
                    text = "Tertiary",
                    loading = false,
                    onClick = {}
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            // ── Special buttons ──
            Text(
                text = "Special (Compose)",
                style = SatisTheme.typography.headlineMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The special section follows the secondary layout: one composable for both sizes,
                // with ButtonSize.Small passed in the last two rows.
                SpecialButton(
                    text = "Special",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SpecialButton(
                    text = "Special",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SpecialButton(
                    text = "Special",
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SpecialButton(
                    text = "Special",
                    loading = false,
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            SpecialButton(
                text = "Special",
                enabled = false,
                onClick = {}
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Small special buttons come from SpecialButton with size = ButtonSize.Small, the
                // same way the secondary section builds its small rows.
                SpecialButton(
                    text = "Special",
                    iconStart = { Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null) },
                    size = ButtonSize.Small,
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                SpecialButton(
                    text = "Special",
                    iconEnd = { Icon(painter = painterResource(R.drawable.ic_expand_condition), contentDescription = null) },
                    size = ButtonSize.Small,
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SpecialButton(
                    text = "Special",
                    size = ButtonSize.Small,
                    onClick = {}
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
                // The last pair on the page. After this row the Column ends with no trailing
                // spacer, so the page content stops right below it.
                SpecialButton(
                    text = "Special",
                    size = ButtonSize.Small,
                    loading = false,
                    onClick = {}
                )
            }
        }
    }

    /**
     * The preview renders ButtonsPageContent outside any fragment view. It works because that
     * function reads no fragment state, neither the binding nor the view model.
     */
    @Preview
    @Composable
    private fun ButtonsPageContentPreview() {
        SatisTheme {
            // The Box paints SatisTheme's background colour behind the page. The preview would
            // otherwise show the buttons on the tool's default canvas instead of the themed
            // background.
            Box(
                modifier = Modifier.background(color = SatisTheme.colorScheme.background),
                contentAlignment = Alignment.TopStart
            ) {
                // The Column inside fills the space the Box is given, and TopStart alignment only
                // applies when the content is smaller than the Box.
                ButtonsPageContent()
            }
        }
    }
}
