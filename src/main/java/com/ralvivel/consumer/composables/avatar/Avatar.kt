/*
 * Draws a circular avatar image, cropped to fill the circle, with an optional circular badge at
 * its bottom-end corner. It accepts either a Painter or an Android Bitmap. The public functions
 * only pick a size constant and forward to one of two private AvatarImpl overloads. Those
 * overloads differ only in wrapping bitmaps in BitmapPainter. When colored is false, both the
 * avatar and its badge get the filter from rememberBWColorFilter; otherwise neither is filtered.
 */
package com.ralvivel.consumer.composables.avatar

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.composables.rememberBWColorFilter
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardAvatar(
  painter: Painter,
  modifier: Modifier = Modifier,
  badge: Painter? = null,
  colored: Boolean = true
) {
  AvatarImpl(painter, modifier, AvatarSize.standard, badge, colored)
}

@Composable
fun StandardAvatar(
  bitmap: Bitmap,
  modifier: Modifier = Modifier,
  badge: Bitmap? = null,
  colored: Boolean = true
) {
  // The Bitmap arguments select the Bitmap overload of AvatarImpl, which converts them to
  // painters.
  AvatarImpl(bitmap, modifier, AvatarSize.standard, badge, colored)
}

@Composable
fun SmallAvatar(
  painter: Painter,
  modifier: Modifier = Modifier,
  badge: Painter? = null,
  colored: Boolean = true
) {
  AvatarImpl(painter, modifier, AvatarSize.small, badge, colored)
}

@Composable
fun SmallAvatar(
  bitmap: Bitmap,
  modifier: Modifier = Modifier,
  badge: Bitmap? = null,
  colored: Boolean = true
) {
  AvatarImpl(bitmap, modifier, AvatarSize.small, badge, colored)
}

@Composable
private fun AvatarImpl(
  painter: Painter,
  modifier: Modifier = Modifier,
  size: Dp = AvatarSize.standard,
  badge: Painter? = null,
  colored: Boolean = true
) {
  // The filter is obtained whatever colored is, so one remembered filter serves both images and
  // flipping colored only toggles its use.
  val bwFilter = rememberBWColorFilter()
  Box(modifier) {
    // This image is declared first, so the badge declared later in the same Box paints over it. A
    // null content description leaves it unlabeled for accessibility services.
    Image(
      painter,
      null,
      modifier = Modifier
        .size(size)
        .clip(CircleShape),
      contentScale = ContentScale.Crop,
      colorFilter = if (colored) null else bwFilter
    )
    if (badge != null) {
      // The badge is always AvatarSize.small, whatever size the avatar is, and BottomEnd pins it
      // to the Box's bottom corner on the end side.
      Image(
        badge,
        null,
        modifier = Modifier
          .size(AvatarSize.small)
          .clip(CircleShape)
          .align(Alignment.BottomEnd),
        contentScale = ContentScale.Crop,
        colorFilter = if (colored) null else bwFilter
      )
    }
  }
}

@Composable
private fun AvatarImpl(
  bitmap: Bitmap,
  modifier: Modifier = Modifier,
  size: Dp = AvatarSize.standard,
  badge: Bitmap? = null,
  colored: Boolean = true
) {
  val bwFilter = rememberBWColorFilter()
  Box(modifier) {
    // Each composition wraps the bitmap in a new BitmapPainter via asImageBitmap; otherwise this
    // matches the Painter overload.
    Image(
      BitmapPainter(bitmap.asImageBitmap()),
      null,
      modifier = Modifier
        .size(size)
        .clip(CircleShape),
      contentScale = ContentScale.Crop,
      colorFilter = if (colored) null else bwFilter
    )
    if (badge != null) {
      Image(
        BitmapPainter(badge.asImageBitmap()),
        null,
        modifier = Modifier
          .size(AvatarSize.small)
          .clip(CircleShape)
          .align(Alignment.BottomEnd),
        contentScale = ContentScale.Crop,
        colorFilter = if (colored) null else bwFilter
      )
    }
  }
}

@Preview
@Composable
private fun AvatarPreview() {
  SatisTheme {
    Column {
      // One gray ColorPainter serves as both avatar and badge, covering each badge and colored
      // combination.
      val icon = ColorPainter(Color.Gray)
      StandardAvatar(icon, badge = icon)
      StandardAvatar(icon, badge = icon, colored = false)
      StandardAvatar(icon)
      StandardAvatar(icon, colored = false)
      StandardAvatar(icon, badge = icon)
      StandardAvatar(icon, badge = icon, colored = false)
      StandardAvatar(icon)
      StandardAvatar(icon, colored = false)
    }
  }
}
