/*
 * Builds a playground page that shows every icon button style from the design system: four
 * families (Primary, Secondary, Tertiary and Special), each in three sizes (Standard, Medium and
 * Small). Everything sits in one vertical column. Each family gets a heading, then a row that
 * relies on the buttons' default state, then a row that passes enabled = true, so the two rows can
 * be compared by eye. Every button carries the same Add icon and a click handler that does
 * nothing, so the page only renders and holds no state of its own. All spacing comes from
 * dimension resources.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.iconbutton.MediumPrimaryIconButton
import com.ralvivel.consumer.composables.iconbutton.MediumSecondaryIconButton
import com.ralvivel.consumer.composables.iconbutton.MediumSpecialIconButton
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.iconbutton.SmallPrimaryIconButton
import com.ralvivel.consumer.composables.iconbutton.SmallSecondaryIconButton
import com.ralvivel.consumer.composables.iconbutton.SmallSpecialIconButton
import com.ralvivel.consumer.composables.iconbutton.SmallTertiaryIconButton
import com.ralvivel.consumer.composables.iconbutton.StandardPrimaryIconButton
import com.ralvivel.consumer.composables.iconbutton.StandardSecondaryIconButton
import com.ralvivel.consumer.composables.iconbutton.StandardSpecialIconButton
import com.ralvivel.consumer.composables.iconbutton.StandardTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Takes no parameters and reads no state, so every recomposition draws the same tree. The caller
 * decides where the page is placed.
 */
@Composable
fun IconButtonsContent() {
    // Children stack top to bottom in the order they are written, so the order of headings,
    // spacers and rows below is exactly the order on screen.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Headings use the theme's headlineMedium style. The "(Compose)" suffix is part of the
        // literal label and is shown as written.
        Text(
            text = "Primary (Compose)",
            style = SatisTheme.typography.headlineMedium,
        )

        // spacing_4 serves as the gap after each heading, the gap between the two rows of a family
        // and the horizontal gap between buttons. Changing that one resource moves all of these
        // together.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Buttons with the default state
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon lambda is passed by position, so it binds to the button function's first
            // parameter, while enabled and onClick are named. contentDescription = null marks the
            // icon as decorative, so accessibility services announce no label for it. The empty
            // onClick means a tap changes nothing on the page.
            StandardPrimaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            // Width spacers sit only between buttons, never at the row's ends. Arrangement.Center
            // therefore centers three buttons and two equal gaps as one block.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumPrimaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            SmallPrimaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
        }

        // The gap between a family's default row and its explicit row reuses spacing_4, the same
        // value used after the heading.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Buttons with the state flag passed explicitly
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With enabled fixed to true, this row always shows the enabled look, whatever the
            // default is. If it ever looks different from the row above, the default is not true.
            StandardPrimaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            // This row keeps the Standard, Medium, Small order of the row above, so each button
            // can be compared with the one in the same position.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumPrimaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            SmallPrimaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
        }

        // spacing_6 separates one family from the next heading. It appears three times, once
        // between each pair of families, and never after the last family.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The Secondary group repeats the Primary layout exactly, swapping in only the Secondary
        // button functions. A layout change made to one group has to be copied by hand to the
        // other three.
        Text(
            text = "Secondary (Compose)",
            style = SatisTheme.typography.headlineMedium,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Default-state row for Secondary: no enabled argument, so each button uses whatever
            // its function declares.
            StandardSecondaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumSecondaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            SmallSecondaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Explicit row for Secondary, checked against the row above in the same way as the
            // Primary pair.
            StandardSecondaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumSecondaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            SmallSecondaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
        }

        // Same family separator as after Primary, before the Tertiary heading.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // Tertiary follows the same heading, spacer and two-row pattern.
        Text(
            text = "Tertiary (Compose)",
            style = SatisTheme.typography.headlineMedium,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Default-state Tertiary buttons, in the same size order as the other families.
            StandardTertiaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumTertiaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            SmallTertiaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Explicit enabled = true Tertiary row, which pairs with the row directly above.
            StandardTertiaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumTertiaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            SmallTertiaryIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
        }

        // Last use of spacing_6, separating Tertiary from Special.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // Special is the final group. Its explicit row ends the column with no trailing Spacer, so
        // anything appended after it would sit directly under the buttons.
        Text(
            text = "Special (Compose)",
            style = SatisTheme.typography.headlineMedium,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Default-state Special buttons, in the same layout as the other three families.
            StandardSpecialIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumSpecialIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            SmallSpecialIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = { },
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Explicit Special row. Like every explicit row on the page, it passes only enabled =
            // true.
            StandardSpecialIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            MediumSpecialIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))

            // Small is placed last in every row and has no Spacer after it, so each row's right
            // edge is the Small button itself.
            SmallSpecialIconButton(
                { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                enabled = true,
                onClick = { },
            )
        }
    }
}
