package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

// Centered "select beneficiary" title followed by a divider, shown at the top of the bottom sheet.
internal val beneficiariesBottomSheetHeader: @Composable (ColumnScope.() -> Unit) = {
    Text(text = stringResource(R.string.flexben_select_beneficiary), modifier = Modifier.align(Alignment.CenterHorizontally).padding(dimensionResource(R.dimen.spacing_6)).maestroTag("flexben_select_beneficiary"), style = SatisTheme.typography.bodyMedium.copy(color = colorResource(R.color.txt_copy_title), fontWeight = FontWeight.Medium), textAlign = TextAlign.Center)
    SatisDivider()
}
