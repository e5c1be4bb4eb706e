/*
 * Builds a playground page that shows the tooltip components inside a Fragment through Compose.
 * onCreateView inflates the view binding and gives its ComposeView the TooltipContent tree under
 * SatisTheme. onViewCreated sets the toolbar title through a view model shared with the host
 * activity, and onDestroyView drops the binding. TooltipContent keeps three pieces of local state:
 * a vertical anchor, a horizontal anchor and an arrow spacing. Those values feed the three live
 * StandardTooltip samples. Below them, a fixed grid of TooltipSurface samples covers four arrow
 * directions at three positions each.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.tooltip.ArrowDirection
import com.ralvivel.consumer.composables.tooltip.ArrowPosition
import com.ralvivel.consumer.composables.tooltip.HorizontalAlignment
import com.ralvivel.consumer.composables.tooltip.StandardTooltip
import com.ralvivel.consumer.composables.tooltip.TooltipSurface
import com.ralvivel.consumer.composables.tooltip.VerticalAlignment
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.databinding.FragmentTooltipsBinding
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The binding exists only between onCreateView and onDestroyView, so code that reads binding must
 * run inside that window.
 */
class TooltipsFragment : Fragment() {

    /**
     * Inflated afresh for each view onCreateView returns, and cleared when that view is
     * destroyed. It is touched only from the main thread, as the lifecycle callbacks here do.
     */
    private var _binding: FragmentTooltipsBinding? = null
    /**
     * The non-null assertion throws if it is read before onCreateView assigns _binding or after
     * onDestroyView clears it, for example from a callback that outlives the view.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so setToolbarTitle here changes the title that the activity's
     * other pages also write to.
     */
    private val viewModel: PlaygroundViewModel by activityViewModels()

    /**
     * Holds all of the page's state, and the composition is disposed with the fragment's view, so
     * the anchors and the slider go back to TOP, START and 8 each time the view is recreated, for
     * instance when it returns from the back stack. Each state change recomposes the three
     * tooltips together, because they all read the same three values.
     */
    @Composable
    private fun TooltipContent() {
        // Plain remember is used rather than rememberSaveable, so these values do not survive a
        // configuration change.
        var vAnchor by remember { mutableStateOf(VerticalAlignment.TOP) }
        var hAnchor by remember { mutableStateOf(HorizontalAlignment.START) }
        // Starts at 8f, the bottom of the slider's range, so the first frame matches a slider at
        // its left end.
        var arrowSpacing by remember { mutableFloatStateOf(8f) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Tooltip", Modifier.fillMaxWidth(), style = SatisTheme.typography.headlineMedium)

            // Toggles between TOP and BOTTOM only; a value other than TOP would also flip to
            // BOTTOM on the next tap, and from there back to TOP.
            StandardPrimaryButton(
                text = "Change vertical anchor",
                onClick = {
                    vAnchor = if (vAnchor == VerticalAlignment.TOP)
                        VerticalAlignment.BOTTOM else VerticalAlignment.TOP
                }
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

            StandardPrimaryButton(
                text = "Change horizontal anchor",
                onClick = {
                    hAnchor = when (hAnchor) {
                        // The when has no else branch, so it compiles only while these three
                        // branches cover every HorizontalAlignment value, and a new value would
                        // need its own branch here. Tapping three times goes START, CENTER, END
                        // and lands back on START.
                        HorizontalAlignment.START -> HorizontalAlignment.CENTER
                        HorizontalAlignment.CENTER -> HorizontalAlignment.END
                        HorizontalAlignment.END -> HorizontalAlignment.START
                    }
                }
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // In the Material 3 Slider, steps counts the stops strictly between the two ends, so
            // 32 gives 34 selectable values. Each is about 0.97 (32 divided by 33) apart, and the
            // first stops are 8, about 8.97 and about 9.94 instead of whole numbers.
            Slider(
                value = arrowSpacing,
                onValueChange = { arrowSpacing = it },
                valueRange = 8f..40f,
                steps = 32
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
            // Shows the enum names through string templates, so the text follows each tap of the
            // two buttons in the same recomposition that moves the tooltips.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "Current vertical orientation: $vAnchor" +
                        "\n horizontal: $hAnchor",
                style = SatisTheme.typography.labelLarge
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_20)))

            // The Box is painted in onBackground and centres its single child, which puts the
            // tooltip's anchor on a filled area. The Row around it adds nothing but top alignment
            // for that one child.
            Row(verticalAlignment = Alignment.Top) {
                Box(
                    modifier = Modifier
                        .background(color = SatisTheme.colorScheme.onBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // The slider value reaches only TooltipContentExample, the anchor. The popup's
                    // own padding stays fixed at spacing_4, so moving the slider does not change
                    // it. visible = true shows the tooltip from the first composition, and
                    // dismissing it does nothing here.
                    StandardTooltip(
                        title = "short tooltip ",
                        tooltipState = rememberTooltipPopupState(
                            visible = true,
                            padding = dimensionResource(R.dimen.spacing_4),
                            verticalAlignment = vAnchor,
                            horizontalAlignment = hAnchor
                        ),
                        onDismiss = {}
                    ) {
                        TooltipContentExample(arrowSpacing)
                    }
                }
            }
            // The second sample is built like the first, apart from a longer title. It reads the
            // same vAnchor, hAnchor and arrowSpacing, so one tap or slider move changes all three
            // samples at once.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
            Row(verticalAlignment = Alignment.Top) {
                Box(
                    modifier = Modifier
                        .background(color = SatisTheme.colorScheme.onBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // Each call makes its own rememberTooltipPopupState at its own place in the
                    // composition, so the three samples do not share one popup state object even
                    // though their arguments are equal.
                    StandardTooltip(
                        title = "medium length tooltip ",
                        tooltipState = rememberTooltipPopupState(
                            visible = true,
                            padding = dimensionResource(R.dimen.spacing_4),
                            verticalAlignment = vAnchor,
                            horizontalAlignment = hAnchor
                        ),
                        onDismiss = {}
                    ) {
                        TooltipContentExample(arrowSpacing)
                    }
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
            Row(verticalAlignment = Alignment.Top) {
                Box(
                    modifier = Modifier
                        .background(color = SatisTheme.colorScheme.onBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // The longest title of the three; set beside the short and medium ones, it
                    // shows how the popup lays out wider text with the same anchors.
                    StandardTooltip(
                        title = "very very very very very long tooltip ",
                        tooltipState = rememberTooltipPopupState(
                            visible = true,
                            padding = dimensionResource(R.dimen.spacing_4),
                            verticalAlignment = vAnchor,
                            horizontalAlignment = hAnchor
                        ),
                        onDismiss = {}
                    ) {
                        TooltipContentExample(arrowSpacing)
                    }
                }
            }

            // Everything from here down is static: no state is read, so none of these samples
            // change when the buttons or the slider are used.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))

            // ===== RoundedRectWithArrowShape examples =====
            Text(
                text = "RoundedRectWithArrowShape",
                modifier = Modifier.fillMaxWidth(),
                style = SatisTheme.typography.headlineMedium
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // --- Down Arrow ---
            Text(
                text = "Down Arrow",
                style = SatisTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Three 100 dp surfaces with 16 dp gaps need 332 dp across (3 × 100 + 2 × 16), on top
            // of the Column's spacing_4 padding on each side.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Start and End pass a 16 dp arrowOffset; how TooltipSurface uses that offset for
                // each position is decided inside that component.
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Down,
                    arrowPosition = ArrowPosition.Start,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_primary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Start",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.background
                        )
                    }
                }
                // The Center samples pass no arrowOffset, so they take whatever default
                // TooltipSurface declares for it.
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Down,
                    arrowPosition = ArrowPosition.Center,
                    backgroundColor = colorResource(R.color.bg_action_primary)
                ) {
                    // The inner Box pads the label by 8 dp inside the fixed 100 by 60 dp surface
                    // and centres it there.
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Center",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.background
                        )
                    }
                }
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Down,
                    arrowPosition = ArrowPosition.End,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_primary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "End",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.background
                        )
                    }
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // --- Up Arrow ---
            Text(
                text = "Up Arrow",
                style = SatisTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The Up row uses the secondary action colour with onSurface text, while the Down
                // row pairs the primary colour with background-coloured text.
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Up,
                    arrowPosition = ArrowPosition.Start,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_secondary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Start",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.onSurface
                        )
                    }
                }
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Up,
                    arrowPosition = ArrowPosition.Center,
                    backgroundColor = colorResource(R.color.bg_action_secondary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Center",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.onSurface
                        )
                    }
                }
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Up,
                    arrowPosition = ArrowPosition.End,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_secondary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "End",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.onSurface
                        )
                    }
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // --- Left Arrow ---
            Text(
                text = "Left Arrow",
                style = SatisTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The Left row keeps the same size, corner radius and offsets as the rows above
                // and changes only the direction and the colour to the tertiary action colour,
                // with onSurface text.
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Left,
                    arrowPosition = ArrowPosition.Start,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_tertiary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Start",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.onSurface
                        )
                    }
                }
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Left,
                    arrowPosition = ArrowPosition.Center,
                    backgroundColor = colorResource(R.color.bg_action_tertiary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Center",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.onSurface
                        )
                    }
                }
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Left,
                    arrowPosition = ArrowPosition.End,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_tertiary)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "End",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.onSurface
                        )
                    }
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // --- Right Arrow ---
            Text(
                text = "Right Arrow",
                style = SatisTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The Right row uses the special action colour and, like the Down row,
                // background-coloured text.
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Right,
                    arrowPosition = ArrowPosition.Start,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_special)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Start",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.background
                        )
                    }
                }
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Right,
                    arrowPosition = ArrowPosition.Center,
                    backgroundColor = colorResource(R.color.bg_action_special)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Center",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.background
                        )
                    }
                }
                TooltipSurface(
                    modifier = Modifier.size(100.dp, 60.dp),
                    cornerRadius = 12.dp,
                    arrowDirection = ArrowDirection.Right,
                    arrowPosition = ArrowPosition.End,
                    arrowOffset = 16.dp,
                    backgroundColor = colorResource(R.color.bg_action_special)
                ) {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "End",
                            style = SatisTheme.typography.labelSmall,
                            color = SatisTheme.colorScheme.background
                        )
                    }
                }
            }

            // Spacing after the last row leaves room below the final samples at the end of the
            // Column.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
        }
    }

    /**
     * Wraps TooltipContent in SatisTheme and a background-coloured Box aligned to the top start,
     * as onCreateView does with the theme, so the page can be rendered without a running fragment.
     */
    @Preview
    @Composable
    private fun TooltipsFragmentPreview() = SatisTheme {
        Box(
            Modifier
                .background(SatisTheme.colorScheme.background),
            contentAlignment = Alignment.TopStart
        ) {
            TooltipContent()
        }
    }

    /**
     * Runs before onViewCreated, and it is where _binding first becomes non-null for the current
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        _binding = FragmentTooltipsBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Dispose the composition when the Fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // setContent only registers the content; composition happens once the view is
            // attached, so TooltipContent does not run inside this method.
            setContent {
                SatisTheme { TooltipContent() }
            }
        }

        // The root of the inflated layout becomes the fragment's view, and the ComposeView is
        // found inside it.
        return binding.root
    }

    /**
     * Runs each time a new view is created, so the toolbar title is set again when the page comes
     * back from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setToolbarTitle(PlaygroundPageType.TOOLTIP)
    }

    /**
     * Clearing _binding after super lets the fragment, which can live on in the back stack, drop
     * its references to the destroyed views; binding must not be read again until the next
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * The anchor of the tooltip samples: a small arrow surface whose arrow sits [arrowSpacing] dp from
 * its start, as the page's slider sets it.
 */
@Composable
private fun TooltipContentExample(arrowSpacing: Float) {
    // Passes no modifier and no corner radius, so both take TooltipSurface's defaults, while
    // arrowSpacing.dp turns the slider's Float into a Dp, so 8f becomes 8 dp.
    TooltipSurface(
        arrowDirection = ArrowDirection.Down,
        arrowPosition = ArrowPosition.Start,
        arrowOffset = arrowSpacing.dp,
        backgroundColor = colorResource(R.color.bg_action_primary),
    ) {
        // The spacing_2 padding sits inside the surface, so the label has a small gap from the
        // surface's edges.
        Text(
            text = "Anchor",
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_2)),
            color = colorResource(R.color.txt_action_primary),
            style = SatisTheme.typography.labelSmall,
        )
    }
}
