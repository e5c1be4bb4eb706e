package com.ralvivel.consumer.composables.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.ralvivel.consumer.composables.icon.SmallChevronDownIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Internal class representing the content of a standard dropdown box.
 *
 * This class encapsulates the state and logic required to render a dropdown menu,
 * including its appearance, expanded state, selected option, and user interaction callbacks.
 *
 * @property enabled Whether the dropdown is interactive and can be expanded.
 * @property borderRadius The corner radius of the dropdown box and its menu.
 * @property backgroundColor The background color of the dropdown box.
 * @property borderWidth The width of the dropdown box's border.
 * @property borderColor The color of the dropdown box's border.
 * @property interactionSource Used to emit interaction events for clicks and focus changes.
 * @property expanded The [MutableState] for the dropdown menu's expanded state
 * @property chevronTint The tint color of the chevron icon.
 * @property selectedOption The text of the currently selected option. If null or empty, the label is shown as a placeholder.
 * @property label The placeholder text shown when no option is selected.
 * @property rotationState The [State] for the rotation angle of the chevron icon.
 * @property options The list of string options to be displayed in the dropdown menu.
 * @property onOptionSelected The callback invoked when an option is selected.
 * @property itemEndIcon A composable lambda to render an icon at the end of each dropdown menu item.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class StandardDropdownBoxContent(
    private val enabled: Boolean,
    private val borderRadius: Dp,
    private val backgroundColor: Color,
    private val borderWidth: Dp,
    private val borderColor: Color,
    private val interactionSource: MutableInteractionSource,
    private val expanded: MutableState<Boolean>,
    private val chevronTint: Color,
    private val selectedOption: String?,
    private val label: String,
    private val rotationState: State<Float>,
    private val options: List<String>,
    private val onOptionSelected: (String) -> Unit,
    private val itemEndIcon: @Composable (Boolean) -> Unit,
) {

    /**
     * Renders the composable content of the standard dropdown box.
     *
     * This includes the interactive anchor ([Box]) that toggles the dropdown state and
     * displays the selected value or label, and the menu ([DropdownMenu]) that appears
     * when expanded.
     *
     * @receiver The [ExposedDropdownMenuBoxScope] for applying scope-specific modifiers like `menuAnchor` and `exposedDropdownSize`.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        // Modifier order matters here. menuAnchor comes first so the menu is positioned and sized
        // against the whole anchor. clip comes before background and clickable so the fill and the
        // ripple follow the rounded corners. padding comes last so the click target includes the
        // padded area. When enabled is false, neither the anchor nor the click toggles the menu.
        val modifier = Modifier
            .menuAnchor(type = ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = enabled)
            .fillMaxWidth()
            .clip(RoundedCornerShape(borderRadius))
            .background(color = backgroundColor)
            .border(borderWidth, borderColor, RoundedCornerShape(borderRadius))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = { expanded.value = !expanded.value }
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
                vertical = dimensionResource(id = R.dimen.spacing_2)
            )

        // The visible anchor of the dropdown menu.
        Box(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all the width the chevron does not use, so long text
                // cannot push the chevron out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    // isNullOrEmpty smart-casts selectedOption to a non-null String for the branch
                    // below. An empty string is treated like null, so it shows the placeholder
                    // instead of a blank row.
                    if (!selectedOption.isNullOrEmpty()) {
                        Text(
                            text = selectedOption,
                            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_1_5)),
                            color = colorResource(id = R.color.text_color_title),
                            style = SatisTheme.typography.mosaicoBodySmRegular
                        )
                    } else {
                        // Same padding and style as the selected text, so switching between the
                        // label and a value does not change the anchor's height.
                        Text(
                            text = label,
                            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_1_5)),
                            color = colorResource(id = R.color.text_color_placeholder),
                            style = SatisTheme.typography.mosaicoBodySmRegular
                        )
                    }
                }
                // The angle is read from rotationState and not computed here, so whoever owns that
                // state decides how the chevron follows expanded.
                SmallChevronDownIcon(
                    modifier = Modifier.rotate(rotationState.value),
                    color = chevronTint
                )
            }
        }

        // exposedDropdownSize(true) makes the menu as wide as the anchor. Because the popup is
        // focusable, outside taps and back presses go to onDismissRequest, which only closes the
        // menu and never changes the selection.
        DropdownMenu(
            modifier = Modifier.exposedDropdownSize(true),
            shape = RoundedCornerShape(borderRadius),
            containerColor = colorResource(R.color.surface_color_base),
            tonalElevation = 6.dp,
            shadowElevation = 6.dp,
            border = BorderStroke(borderWidth, colorResource(R.color.color_stroke_default)),
            properties = PopupProperties(focusable = true, clippingEnabled = false),
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
        ) {
            // The same expanded state the anchor toggles is handed down, so the options work with
            // the open state shown here.
            DropdownMenuContent(
                options = options,
                selectedOption = selectedOption.orEmpty(),
                onOptionSelected = onOptionSelected,
                itemEndIcon = itemEndIcon,
                expanded = expanded
            )(this)
        }
    }
}
