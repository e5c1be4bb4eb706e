package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileState
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.theme.SatisTheme

// Sample content of the upload certificate screen with an already uploaded document.
internal object ComposableSingletons_FamilyUploadCertificateScreenKt_1 {
  
  
  @Composable
  fun Invoke() {
     Column(modifier = Modifier.background(color = SatisTheme.colorScheme.background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A file name paired with DONE status renders the screen with the upload already finished.
        val state = FamilyUploadCertificateState(pdfFileName = "Document.pdf", uploadDocumentStatus = UploadDocumentStatus.DONE)
        // rememberModalBottomSheetState is composable, so the sheet state must be created inside
        // composition.
        val modalBottomSheetState = rememberModalBottomSheetState()
        // Every callback is a no-op and the bottom sheet is hidden, so only static content shows.
        UploadCertificateScreenContent(state = state, onConfirmButtonPress = {}, modalBottomSheetState = modalBottomSheetState, isUploadDocumentBottomSheetVisible = false, onUploadDocumentSourceClicked = {}, onHideUploadDocumentBottomSheetClicked = {}, familyProfileState = FlexbenFamilyProfileState())
     }
  }
}
