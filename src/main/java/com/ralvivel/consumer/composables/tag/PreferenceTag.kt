/*
 * Draws a text label on a rounded Surface filled with the secondary action background, with fixed
 * inner padding and small semibold theme text in the secondary action text color. A preview shows
 * it inside SatisTheme.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PreferenceTag(
  text: String,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier goes on the Surface, so any size or margin it sets applies to the
  // colored shape, not to the inner padding.
  Surface(
    modifier = modifier,
    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1)),
    color = colorResource(R.color.bg_action_secondary),
  ) {
    Box(
      contentAlignment = Alignment.TopStart,
      modifier =
        Modifier.padding(
          horizontal = dimensionResource(R.dimen.spacing_2),
          vertical = dimensionResource(R.dimen.spacing_1),
        ),
    ) {
      // Centering only shows when the text wraps or is given extra width, because the Box places
      // the Text at top start.
      Text(
        text = text,
        textAlign = TextAlign.Center,
        style =
          SatisTheme.typography.bodySmall.copy(
            color = colorResource(R.color.txt_action_secondary),
            fontWeight = FontWeight.SemiBold,
          ),
      )
    }
  }
}

@Preview
@Composable
private fun StatusTagPreview() {
  SatisTheme {
    // SatisTheme wraps the tag because the tag reads SatisTheme.typography.
    PreferenceTag(text = "test")
  }
}
