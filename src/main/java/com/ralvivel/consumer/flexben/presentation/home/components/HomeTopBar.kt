/*
 * Builds the transparent top app bar for the home screen, with a back button on the left and, on
 * the right, an info text button followed by an add-family-member icon button. The bar holds no
 * state of its own: every click is handed back to the caller's lambdas. The title animates in and
 * out as the caller toggles showTitle. The add button is disabled while isBeneficiariesLoading is
 * true. Private helpers supply the title text and the icons.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.icon.RegularUserPlusIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * isBeneficiariesLoading defaults to false, so a caller that omits it always gets an enabled add
 * button.
 */
@Composable
fun HomeTopBar(
    showTitle: Boolean,
    onBackClick: () -> Unit,
    onFaqClick: () -> Unit,
    isBeneficiariesLoading: Boolean = false,
    onAddFamilyMemberClick: () -> Unit,
) {
    // The transparent container lets the screen behind show through. Start padding on the back
    // button and end padding on the add button inset the outer controls, and the spacer separates
    // the two actions.
    StandardTopAppBar(
        title = {
            AnimatedVisibility(visible = showTitle) { titleContent() }
        },
        containerColor = Color.Transparent,
        navigationIcon = {
            MediumTertiaryIconButton(
                icon = { backIcon() },
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_3)),
                onClick = { onBackClick() },
            )
        },
        actions = {
            SmallTertiaryStandardButton(
                text = stringResource(R.string.generic_info),
                onClick = { onFaqClick() },
            )

            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))

            MediumTertiaryIconButton(
                icon = { addFamilyMemberIcon() },
                modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_3)),
                enabled = !isBeneficiariesLoading,
                onClick = onAddFamilyMemberClick,
            )
        },
    )
}

/**
 * The title that the bar shows once the amount's title has scrolled out of view.
 */
@Composable
private fun titleContent() {
    Text(
        text = stringResource(R.string.flexben_home_total_amount),
        style = SatisTheme.typography.titleSmall,
    )
}

@Composable
private fun backIcon() {
    // The content description gives screen readers a label for the chevron.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_left),
        contentDescription = stringResource(R.string.generic_back),
    )
}

@Composable
private fun addFamilyMemberIcon() {
    RegularUserPlusIcon()
}

/**
 * The preview renders once in light theme and once in dark, with the title shown and the add
 * button enabled.
 */
@PreviewLightDark
@Composable
private fun HomeTopBarPreview() {
    SatisTheme { HomeTopBar(showTitle = true, onBackClick = {}, onFaqClick = {}, onAddFamilyMemberClick = {}) }
}
