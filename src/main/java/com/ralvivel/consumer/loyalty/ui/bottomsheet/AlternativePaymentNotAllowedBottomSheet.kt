/*
 * Shows a bottom sheet dialog whose image, title, description and button label come from
 * resources, with the title and description drawn from the payment_not_accepted strings. Callers
 * go through the companion's show, which adds the sheet under a fixed tag only when the fragment
 * manager holds no fragment with that tag. The sheet's view is a Compose tree built in
 * onCreateView and wrapped in SatisTheme. The single button closes the sheet through the
 * fragment's dismiss.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Spacer
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class AlternativePaymentNotAllowedBottomSheet : BottomSheetDialogFragment() {

  /**
   * content returns a view hosting the composition, so the whole sheet is drawn inside SatisTheme.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    content {
      SatisTheme {
        AlternativePaymentNotAllowedContent()
      }
    }

  /**
   * Declared as a member so the button's onClick can reach this fragment's dismiss().
   */
  @Composable
  private fun AlternativePaymentNotAllowedContent() {
    StandardBottomSheetContent {
      Column(
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Spacers set uneven gaps: spacing_4 above and below the image, spacing_2 between title
        // and description, and spacing_5 before the button.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
        Image(
          painter = painterResource(R.drawable.img_ticket),
          contentDescription = "img_ticket",
          alignment = Alignment.TopCenter
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

        Text(
          text = stringResource(R.string.payment_not_accepted_title),
          style = SatisTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
          textAlign = TextAlign.Center,
          modifier = Modifier.maestroTag("payment_not_accepted_title")
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        Text(
          text = stringResource(R.string.payment_not_accepted_description),
          style = SatisTheme.typography.bodySmall,
          textAlign = TextAlign.Center,
          modifier = Modifier.maestroTag("payment_not_accepted_description")
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
        // The button fills the width left inside the Column's horizontal padding. Clicking it only
        // dismisses the sheet and reports nothing back to the caller.
        StandardPrimaryButton(
          text = stringResource(R.string.button_got_it_title),
          onClick = { dismiss() },
          modifier = Modifier
            .fillMaxWidth()
            .maestroTag("button_got_it_title")
        )
      }
    }
  }

  /**
   * Renders the same content inside SatisTheme for the preview.
   */
  @Preview
  @Composable
  private fun AlternativePaymentNotAllowedContentPreview() {
    SatisTheme {
      AlternativePaymentNotAllowedContent()
    }
  }

  companion object {
    /**
     * Serves both as the lookup key for the duplicate check in show and as the tag the sheet is
     * shown under.
     */
    private const val TAG = "AlternativePaymentNotAllowedBottomSheet"

    private fun newInstance(): AlternativePaymentNotAllowedBottomSheet {
      return AlternativePaymentNotAllowedBottomSheet()
    }

    fun show(fragmentManager: FragmentManager) {
      // If a fragment with TAG is already present, the call does nothing, so a second call while
      // the sheet is up adds no second sheet.
      if (fragmentManager.findFragmentByTag(TAG) == null) {
        newInstance()
          .show(fragmentManager, TAG)
      }
    }
  }
}
