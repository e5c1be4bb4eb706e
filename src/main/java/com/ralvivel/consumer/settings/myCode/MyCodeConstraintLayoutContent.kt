/*
 * Composable content for a ConstraintLayout scope that places a title, a rounded surface holding
 * MyCodeUi and a bordered close button, with the title and the button constrained relative to the
 * column. On each composition it marks the tracker and the composition source, rebuilds the
 * scope's references and lays out the three children. After composition it snapshots the scope's
 * container into a RawConstraintSet. The first snapshot seeds both start and end, and every later
 * one is handed to the channel.
 */
package com.ralvivel.consumer.settings.myCode

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCloseIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.channels.Channel

/**
 * Runs as a ConstraintLayoutScope receiver, and start, end and channel are state owned by the
 * caller and shared with it.
 */
@Composable
fun ConstraintLayoutScope.MyCodeConstraintLayoutContent(
    contentTracker: MutableState<Unit?>,
    compositionSource: Ref<CompositionSource>,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    state: MyCodeUiState,
    onCopyClicked: (String) -> Unit,
    onShareCustomAmount: () -> Unit,
    onShare: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Written on every composition, so a tracker that begins as null becomes Unit once content has
    // composed.
    contentTracker.value = Unit
    // Only an Unknown source is changed to Content, so a source already set elsewhere is left as
    // it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the scope's earlier references and constraints before createRefs, so each composition
    // builds its refs and the container from scratch.
    reset()
    // The title and close constraints are remembered keyed on column, so they are rebuilt only
    // when that ref changes.
    val (title, column, close) = createRefs()
    Text(
        modifier = Modifier
            .maestroTag("my_code_title")
            .constrainAs(title, remember(column) { titleConstraints(column) })
        ,
        text = AnnotatedString.fromHtml(stringResource(R.string.satistag_my_code_title)),
        style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(R.color.text_color_title)),
        textAlign = TextAlign.Center,
    )

    Column(
        modifier = Modifier.constrainAs(column, remember { columnConstraints() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.border_radius_6)
                    )
                ),
            color = colorResource(R.color.surface_color_overlay),
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_6))
        ) {
            MyCodeUi(state, onCopyClicked, onShareCustomAmount, onShare)
        }
    }

    val borderWidth = dimensionResource(R.dimen.border_width_2)
    val outerRadius = dimensionResource(R.dimen.border_radius_full)
    // Example: with an outer radius of 100dp and a 2dp border this gives 98dp; coerceAtLeast keeps
    // it at 0dp if the border is wider than the radius.
    val innerRadius = (outerRadius - borderWidth).coerceAtLeast(0.dp)

    // Modifier order matters: the border is drawn first, then padding by borderWidth insets the
    // clip and background so they sit inside the border.
    Box(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.spacing_10))
            .border(
                width = borderWidth,
                color = Color.White.copy(alpha = 0.24f),
                shape = RoundedCornerShape(outerRadius)
            )
            .padding(borderWidth)
            .clip(RoundedCornerShape(innerRadius))
            .background(colorResource(R.color.surface_color_inverted))
            .constrainAs(close, remember(column) { closeConstraints(column) })
            .maestroTag("my_code_close"),
        contentAlignment = Alignment.TopStart
    ) {
        // The spacing_3 padding comes after the click modifier, so the ripple and tap area cover
        // the padding around the icon.
        Box(
            modifier = Modifier
                .clickableWithRipple(onClick = { onCloseClicked() })
                .padding(dimensionResource(R.dimen.spacing_3)),
            contentAlignment = Alignment.Center
        ) {
            LargeCloseIcon(color = colorResource(R.color.icon_color_inverted))
        }
    }

    // The first composition seeds both sets; later ones send the new set through the channel.
    SideEffect {
        // SideEffect runs after composition applies, so the container already holds this pass's
        // constraints.
        val newSet = RawConstraintSet(containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = newSet
            // Both start and end point to the same first snapshot.
            end.value = start.value
        } else {
            // trySend does not suspend, which fits SideEffect because it is not a coroutine.
            channel.trySend(newSet)
        }
    }
}
