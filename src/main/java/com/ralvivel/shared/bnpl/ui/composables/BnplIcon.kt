/*
 * Draws a 40dp status image for one BnplIconType. Each thin wrapper passes one fixed type to
 * BnplIcon, which picks a drawable by type and draws it, so callers can also call BnplIcon
 * directly with any type. All the wrappers are internal; BnplIcon is public.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.models.BnplIconType
import com.ralvivel.shared.ui.R

@Composable
internal fun PaidBnplIcon() = BnplIcon(type = BnplIconType.PAID)

@Composable
internal fun ProgressBnplIcon() = BnplIcon(type = BnplIconType.PROGRESS)

@Composable
internal fun ScheduledBnplIcon() = BnplIcon(type = BnplIconType.SCHEDULED)

@Composable
internal fun CanceledBnplIcon() = BnplIcon(type = BnplIconType.CANCELED)

@Composable
internal fun ProgressAfterFailed() = BnplIcon(type = BnplIconType.PROGRESS_AFTER_FAILED)

@Composable
internal fun FailedBnplIcon() = BnplIcon(type = BnplIconType.FAILED)

@Composable
internal fun RefundedBnplIcon() = BnplIcon(type = BnplIconType.REFUNDED)
@Composable
fun BnplIcon(type: BnplIconType) {
    // The when is used as a value, so it must cover every BnplIconType value; adding a value will
    // not compile until it gets its own drawable branch here.
    Image(
        painter = when (type) {
            BnplIconType.PAID -> painterResource(id = R.drawable.ic_bnpl_paid)
            BnplIconType.PROGRESS -> painterResource(id = R.drawable.ic_bnpl_progress)
            BnplIconType.PROGRESS_AFTER_FAILED -> painterResource(id = R.drawable.ic_bnpl_progress_after_failed)
            BnplIconType.FAILED -> painterResource(id = R.drawable.ic_bnpl_failed)
            BnplIconType.CANCELED -> painterResource(id = R.drawable.ic_bnpl_canceled)
            BnplIconType.SCHEDULED -> painterResource(id = R.drawable.ic_bnpl_scheduled)
            BnplIconType.REFUNDED -> painterResource(id = R.drawable.ic_bnpl_refunded)
        },
        contentDescription = "Bnpl Icon",
        modifier = Modifier
            .size(40.dp)
    )
}

@Composable
private fun BnplIconPreview() {
    // SatisTheme wraps the icon so it renders as it would inside the themed app.
    SatisTheme {
        BnplIcon(
            type = BnplIconType.PAID
        )
    }
}
