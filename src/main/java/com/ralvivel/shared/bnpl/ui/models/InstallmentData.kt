/*
 * Carries one installment's display fields, serializable both by kotlinx.serialization and as
 * java.io.Serializable, and derives a status label from its icon type and date.
 */
package com.ralvivel.shared.bnpl.ui.models

import android.content.Context
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.shared.bnpl.ui.getStatusString
import kotlinx.serialization.Serializable

@Serializable
data class InstallmentData(
    val id: String,
    var verticalProgressConfig: VerticalConfig,
    var isLast: Boolean? = false,
    val originalAmount: String? = null,
    val totalAmount: String? = null,
    val title: String? = null,
    val description: String,
    val failedTry: String? = "",
    val sddTitle: String? = null,
    val sddDescription: String? = null,
    val status: Installment.InstallmentStatus? = null,
    val isRefund: Boolean = false,
    val actionChips: List<Installment.ActionChip> = emptyList(),
    val accordionData: List<String> = emptyList(),
    val date: Long? = null,
    val statusReason: Installment.InstallmentStatusReason? = null,
) : java.io.Serializable {
    /**
     * A null date is passed as 0, and the label is built from verticalProgressConfig's icon type
     * rather than from the status field.
     */
    fun getStatus(context: Context): String = getStatusString(verticalProgressConfig.bnplIconType, date ?: 0, context)
}
