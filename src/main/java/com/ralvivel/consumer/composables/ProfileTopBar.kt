/*
 * Lays out the Profile page's top bar as a full-width, transparent surface that holds one padded
 * row. The row shows the caller's avatar, an optional single-line user name and the caller's end
 * button. The caller passes in the avatar, the end content and the click callback, so the bar
 * keeps no state of its own. A separate helper gives an alert badge a minimum size and shifts it
 * up and to the right.
 */
package com.ralvivel.consumer.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.badge.MediumAlertBadge
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * TopBar usata nella pagina Profilo.
 *
 * @param userName è il nome dell'utente; se vuoto non viene mostrato.
 * @param avatar è il contenuto mostrato all'inizio della bar.
 * @param endButton è il contenuto mostrato alla fine della bar.
 * @param onUserClick è il click listener applicato al nome dell'utente.
 * @param modifier è il modificatore applicato al [Surface].
 * @param scrolled mostra il contenuto animato sotto la bar.
 * @param verticalContentPadding è il padding verticale della bar.
 */
@Composable
fun ProfileTopBar(
    userName: String = "",
    avatar: @Composable () -> Unit,
    endButton: @Composable () -> Unit,
    onUserClick: () -> Unit,
    modifier: Modifier = Modifier,
    scrolled: Boolean = false,
    verticalContentPadding: Dp = 7.dp
) {
    // The caller's modifier is applied before fillMaxWidth, so the caller's settings run first and
    // the surface still spans the full width. The transparent color lets whatever is behind the
    // bar show through.
    Surface(
        modifier.fillMaxWidth(),
        color = Color.Transparent
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top Bar
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.spacing_4),
                        top = verticalContentPadding,
                        end = dimensionResource(R.dimen.spacing_4),
                        bottom = verticalContentPadding
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight 1f, this inner row takes all the width left over once the end button
                // and its spacer are measured. This keeps the end button at the right edge however
                // long the name is.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Contenuto della bar
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        avatar()
                    }
                    // This gap is added even when the name is hidden, so an empty userName leaves
                    // the avatar followed by blank space.
                    Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))

                    // Nome dell'utente
                    if (userName.isNotEmpty()) {
                        // Weight 1f lets a long name shrink to the remaining width. With maxLines
                        // 1, it ends in an ellipsis instead of wrapping and making the bar taller.
                        // Only this text area calls onUserClick; the avatar does not.
                        Text(
                            text = userName,
                            style = SatisTheme.typography.mosaicoTitleMd.copy(
                                color = colorResource(R.color.text_color_title)
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .clickableWithoutRipple(onClick = { onUserClick() }),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))

                // The end button is placed last and sizes itself, so its width is taken out before
                // the weighted inner row is measured.
                endButton()
            }

            // Bottom bar
            AnimatedVisibility(
                visible = scrolled,
                content = {
                }
            )
        }
    }
}

/**
 * Gives the badge a minimum 16dp square and moves it 14dp right and 14dp up, because the y offset
 * is negative. Offset only moves where the badge is drawn, so it can overlap nearby content
 * without changing the layout's size.
 */
@Composable
fun NotificationBadge(count: Int = 0) {
    val size = 16.dp
    val offset = 14.dp
    MediumAlertBadge(
        count = count,
        modifier = Modifier
            .defaultMinSize(size, size)
            .offset(offset, -offset)
    )
}

@PreviewLightDark
@Composable
private fun ProfileTopBarPreview() {
    SatisTheme {
    }
}
