/*
 * Chooses the layout for one instalment row. Rows whose icon type is paid, scheduled, canceled or
 * refunded go to InstallmentSimpleData along with their own isLast flag. Every other icon type
 * goes to InstallmentWithMoreData, which also receives the onClick callback.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.models.BnplIconType
import com.ralvivel.shared.bnpl.ui.models.InstallmentData

@Composable
fun InstalmentFull(
    installmentData: InstallmentData,
    onClick: (Installment.Actions?) -> Unit
) {
    // Any icon type other than these four falls through to the detailed branch.
    val isSimpleInstallment: Boolean =
        installmentData.verticalProgressConfig.bnplIconType == BnplIconType.PAID ||
            installmentData.verticalProgressConfig.bnplIconType == BnplIconType.SCHEDULED ||
            installmentData.verticalProgressConfig.bnplIconType == BnplIconType.CANCELED ||
            installmentData.verticalProgressConfig.bnplIconType == BnplIconType.REFUNDED

    if (isSimpleInstallment) {
        // Only this branch drops onClick, so simple rows get no click handler from here.
        InstallmentSimpleData(installmentData, installmentData.isLast)
    } else {
        InstallmentWithMoreData(installmentData, onClick)
    }
}

@Preview(showBackground = true)
@Composable
private fun InstalmentFullPreview() {
    SatisTheme {

    }
}
