/*
 * Maps a PagoPA entity's status to the drawable and color resource ids shown for it, and FAILED
 * and UNKNOWN give the same result in both mappings.
 */
package com.ralvivel.consumer.pagopa

import com.ralvivel.consumer.models.pagopa.entity.PagoPAEntity
import com.ralvivel.consumer.resources.R

fun PagoPAEntity.getImageResourceByStatus(): Int {
    return when(status) {
        PagoPAEntity.Status.PENDING -> R.drawable.ic_check_done_16
        PagoPAEntity.Status.DONE -> R.drawable.ic_double_check_16
        PagoPAEntity.Status.FAILED -> R.drawable.ic_x_close_16
        PagoPAEntity.Status.UNKNOWN -> R.drawable.ic_x_close_16
    }
}

/**
 * PENDING and DONE share one color, so only the icon from the function above tells them apart.
 */
fun PagoPAEntity.getSignColorByStatus(): Int {
    return when(status) {
        PagoPAEntity.Status.PENDING -> R.color.txt_action_secondary
        PagoPAEntity.Status.DONE -> R.color.txt_action_secondary
        PagoPAEntity.Status.FAILED -> R.color.txt_copy_title
        PagoPAEntity.Status.UNKNOWN -> R.color.txt_copy_title
    }
}
